/*
 * Lists Brand items with the brand name and a switch, and keeps each brand's active flag in step
 * with its switch, using 1 for on and 0 for off. Changes land directly on the Brand objects in the
 * list passed in, which is how the caller collects them. Rows use one view type per position and
 * are not recycled.
 */
package com.zentetro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.adapter.competition.Brand;
import com.zentetro.databinding.ItemBrandSwitchBinding;

import java.util.List;

public class CakesRusksAdapter extends RecyclerView.Adapter<CakesRusksAdapter.ViewHolder> {

    private List<Brand> mModelList;

    public CakesRusksAdapter(List<Brand> mModelList) {
        this.mModelList = mModelList;
    }

    @Override
    public int getItemCount() {
        // Null list means an empty list of rows.
        return mModelList == null ? 0 : mModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final Brand model = mModelList.get(position);

        holder.binding.tvBrand.setText(model.getBrandName());

        // Active counts as on only when it equals 1; for example, an active value of 2 shows the
        // switch off.
        boolean isChecked = model.getActive() == 1;

        // The state is applied before this bind attaches its listener, so showing the stored value
        // does not write it back.
        holder.binding.switchId.setChecked(isChecked);

        holder.binding.switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Reads the switch itself rather than the callback flag; both give the new state.
                // It sets 1 or 0 on the bound Brand.
                model.setActive(holder.binding.switchId.isChecked() ? 1 : 0);
            }
        });

        holder.setIsRecyclable(false);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_switch, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemBrandSwitchBinding binding;

        private ViewHolder(View view) {
            super(view);
            binding = ItemBrandSwitchBinding.bind(view);
        }
    }
}
