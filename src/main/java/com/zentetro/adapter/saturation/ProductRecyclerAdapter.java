/*
 * Shows a list of Product rows where position 0 gets an editable quantity field and every later
 * position gets an on/off switch. Each bind attaches listeners that write user edits straight into
 * the Product objects held in mDataset, so the caller reads results back from that same list.
 * Binding the first row also forces its product active. Holders are marked non-recyclable after
 * binding so listeners added in one bind stay tied to the product they were created for.
 */
package com.zentetro.adapter.saturation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.adapter.competition.Product;
import com.zentetro.databinding.ItemProductBinding;
import com.zentetro.databinding.ItemProductSwitchBinding;

import java.util.List;

public class ProductRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference directly, so quantity and active changes made through the
     * rows update the caller's Product objects in place.
     */
    public List<Product> mDataset;
    private LayoutInflater mInflater;
    private final int QUANTITY_ITEM = 1;
    private final int SWITCH_ITEM = 2;

    public ProductRecyclerAdapter(Context context,List<Product> dataset) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataset = dataset;
    }
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type depends only on position: for a list of three products the types are 1, 2, 2,
        // so only the first product can have its quantity edited.
        if (position == 0)
            return QUANTITY_ITEM;
        return SWITCH_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Product product = mDataset.get(position);
        switch (holder.getItemViewType()) {
            case QUANTITY_ITEM:
                final AvgSaleHolder avgSaleHolder = ((AvgSaleHolder) holder);
                avgSaleHolder.binding.tvProduct.setText(product.getProductName());
                // The first product has no switch, so it is set active on every bind and cannot be
                // turned off from this list.
                product.setActive(1);
                // A quantity of 0 leaves the field empty instead of showing "0".
                if(product.getQty() != 0){
                    avgSaleHolder.binding.etQty.setText(String.valueOf(product.getQty()));
                }
                avgSaleHolder.binding.etQty.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty field stores 0; otherwise the field's text is parsed, so typing
                        // "12" sets the quantity to 12.
                        if(editable.length()!=0) {
                            product.setQty(Integer.parseInt(avgSaleHolder.binding.etQty.getText().toString()));
                        }else{
                            product.setQty(0);
                        }
                    }

                });
                break;
            case SWITCH_ITEM:
                final ProductHolder switchHolder = ((ProductHolder) holder);
                switchHolder.binding.tvSProduct.setText(product.getProductName());
                // Only an active value of exactly 1 shows as on; any other value shows as off.
                switchHolder.binding.switchId.setChecked(product.getActive() == 1);
                switchHolder.binding.switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Stores 1 for checked and 0 for unchecked, the same encoding that the
                        // line above reads back.
                        product.setActive(switchHolder.binding.switchId.isChecked() ? 1 : 0);
                    }
                });
                break;
        }
        // Stops this holder from being reused for another position, so the listeners attached
        // above never write into a different product.
        holder.setIsRecyclable(false);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case QUANTITY_ITEM:
                return new AvgSaleHolder(mInflater.inflate(R.layout.item_product, parent, false));
            case SWITCH_ITEM:
                return new ProductHolder(mInflater.inflate(R.layout.item_product_switch, parent, false));
            // Not reached with the types returned by getItemViewType; any other type falls back to
            // the switch layout.
            default:
                return new ProductHolder(mInflater.inflate(R.layout.item_product_switch, parent, false));
        }
    }

    public class ProductHolder extends RecyclerView.ViewHolder {
        private ItemProductSwitchBinding binding;
        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProductSwitchBinding.bind(itemView);
        }
    }

    public class AvgSaleHolder extends RecyclerView.ViewHolder {
        private ItemProductBinding binding;
        public AvgSaleHolder(@NonNull View itemView) {
            super(itemView);
            binding  = ItemProductBinding.bind(itemView);
        }
    }
}
