/*
 * Binds a product row with a switch: the switch shows whether the product's active value is
 * exactly 1, and toggling it writes 1 or 0 back to the product.
 */
package com.zentetro.adapter.competition;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.zentetro.databinding.ItemProductSwitchBinding;

import hgil.actionrecyclerview.ChildViewHolder;

public class ProductHolder extends ChildViewHolder {

    private ItemProductSwitchBinding binding;

    public ProductHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemProductSwitchBinding.bind(itemView);
    }

    public void bind(@NonNull final Product product){
        binding.tvSProduct.setText(product.getProductName());
        // Only 1 counts as on; any other stored value shows the switch off.
        binding.switchId.setChecked(product.getActive() == 1);

        binding.switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                product.setActive(binding.switchId.isChecked() ? 1 : 0);
            }
        });

        setIsRecyclable(false);
    }

}
