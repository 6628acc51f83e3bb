/*
 * Shows one action header row: bind puts the action name into the header text, and the expandable
 * list calls setExpanded to switch the toggle between an up arrow with "Hide" and a down arrow
 * with "Show".
 */
package com.zentetro.adapter.actionPlan;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentetro.R;
import com.zentetro.databinding.ItemActionHeaderBinding;

import hgil.actionrecyclerview.ParentViewHolder;

public class ActionHeaderHolder extends ParentViewHolder {

    private ItemActionHeaderBinding binding;

    public ActionHeaderHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemActionHeaderBinding.bind(itemView);
    }

    public void bind(@NonNull ActionHeader header){
        binding.tvHeader.setText(header.getActionName());
        setIsRecyclable(false);
    }

    @SuppressLint("NewApi")
    @Override
    public void setExpanded(boolean expanded) {
        if(expanded)
        {
            // The arguments are left, top, right and bottom drawable ids; 0 leaves a side empty,
            // so only the arrow at the right is drawn.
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
