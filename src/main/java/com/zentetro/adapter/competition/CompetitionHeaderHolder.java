/*
 * Shows one brand header row: bind writes the brand name, and setExpanded, called by the
 * expandable list, switches the toggle between an up arrow with "Hide" when open and a down arrow
 * with "Show" when closed.
 */
package com.zentetro.adapter.competition;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentetro.R;
import com.zentetro.databinding.ItemBrandHeaderBinding;

import hgil.actionrecyclerview.ParentViewHolder;

public class CompetitionHeaderHolder extends ParentViewHolder {

    private ItemBrandHeaderBinding binding;

    public CompetitionHeaderHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemBrandHeaderBinding.bind(itemView);
    }

    public void bind(@NonNull Brand brand){
        binding.tvBrand.setText(brand.getBrandName());
        // Turning off recycling keeps this holder bound to this brand's row.
        setIsRecyclable(false);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        if(expanded)
        {
            // Only the right-hand drawable is set; the zeros clear the other three sides.
            binding.showInfo.setCompoundDrawablesWithIntrinsicBounds(0,0,
                    R.drawable.ic_keyboard_arrow_up_black_24dp,0);
            binding.showInfo.setText("Hide");
        }
        else
        {
            binding.showInfo.setCompoundDrawablesWithIntrinsicBounds(0,0,
                    R.drawable.ic_keyboard_arrow_down_black_24dp,0);
            binding.showInfo.setText("Show");
        }
    }


}
