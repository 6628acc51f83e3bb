/*
 * Turns a list of PointOfSale items into switch rows under their labels; flipping a switch writes
 * 1 or 0 into that item's result. Nothing is copied: the adapter binds straight from the caller's
 * list and edits its objects, so the caller sees the answers in its own list. Each position gets a
 * separate view type, and holders are kept out of recycling.
 */
package com.zentetro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.bean.PointOfSale;
import com.zentetro.databinding.ItemPointOfSaleBinding;

import java.util.List;

public class PointOfSaleAdapter extends RecyclerView.Adapter<PointOfSaleAdapter.ViewHolder> {

    private List<PointOfSale> mModelList;

    public PointOfSaleAdapter(List<PointOfSale> mModelList) {
        this.mModelList = mModelList;
    }

    @Override
    public int getItemCount() {
        // If no list was given, the adapter reports no rows.
        return mModelList == null ? 0 : mModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so views are created per row instead of being
        // shared across positions.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final PointOfSaleAdapter.ViewHolder holder, int position) {

        final PointOfSale model = mModelList.get(position);

        holder.binding.tvLabel.setText(model.getLabel());

        // Only a stored result of 1 turns the switch on; every other value leaves it off.
        boolean isChecked = model.getResult() == 1;

        // Set before the listener below is attached, so the initial state is not written back.
        holder.binding.switchId.setChecked(isChecked);

        holder.binding.switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Writes 1 or 0 into the bound item, changing the caller's list entry directly;
                // the adapter is not notified.
                model.setResult(holder.binding.switchId.isChecked() ? 1 : 0);
            }
        });

        holder.setIsRecyclable(false);
    }

    @Override
    public PointOfSaleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_of_sale, parent, false);

        return new PointOfSaleAdapter.ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemPointOfSaleBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = ItemPointOfSaleBinding.bind(view);
        }
    }
}
