/*
 * Binds a product row where the user types a quantity. Binding marks the product active (1) and
 * shows any nonzero quantity, and a text watcher writes each edit back to the product.
 */
package com.zentetro.adapter.competition;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.zentetro.databinding.ItemProductBinding;

import hgil.actionrecyclerview.ChildViewHolder;

public class AvgSaleHolder extends ChildViewHolder {

    private ItemProductBinding binding;

    public AvgSaleHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemProductBinding.bind(itemView);
    }

    public void bind(@NonNull final Product product){
        binding.tvProduct.setText(product.getProductName());
        // Sets active to 1 on every bind, whatever it was before.
        product.setActive(1);

        setIsRecyclable(false);

        // A quantity of 0 leaves the field empty rather than showing 0.
        if(product.getQty() != 0)
        {
            binding.etQty.setText(String.valueOf(product.getQty()));
        }

        binding.etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field stores 0; typing "12" stores 12.
                if(s.length() != 0)
                    product.setQty(Integer.parseInt(binding.etQty.getText().toString()));
                else
                    product.setQty(0);
            }
        });
    }

}
