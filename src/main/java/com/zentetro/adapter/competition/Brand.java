/*
 * Holds a brand's id, name, active flag and products as one parent row for the expandable list. It
 * starts expanded, its products are its children, and it prints as its name.
 */
package com.zentetro.adapter.competition;

import androidx.annotation.NonNull;

import hgil.actionrecyclerview.model.Parent;

import java.util.List;

import lombok.Data;

@Data
public class Brand implements Parent<Product> {

    private int brandId;
    private String brandName;
    private int active;
    private List<Product> products;

    @Override
    public List<Product> getChildList() {
        return products;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        return brandName;
    }
}
