/*
 * Lays out brands and their products in an expandable RecyclerView list with two kinds of product
 * row. getChildViewType picks the kind from the child's position, onCreateChildViewHolder inflates
 * the matching layout and holder, and onBindChildViewHolder casts the holder back by its view type
 * before binding. The first product of each brand gets a quantity field, and every later product
 * gets an on/off switch.
 */
package com.zentetro.adapter.competition;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.zentetro.R;

import hgil.actionrecyclerview.ChildViewHolder;
import hgil.actionrecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class CompetitionRecyclerAdapter extends ExpandableRecyclerAdapter<Brand,Product,
        CompetitionHeaderHolder,ChildViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Child view types are 1 for the quantity row and 2 for the switch row.
     */
    private final int QUANTITY_ITEM = 1;
    private final int SWITCH_ITEM = 2;

    public CompetitionRecyclerAdapter(Context context, @NonNull List<Brand> parentList) {
        super(parentList);
        mInflater = LayoutInflater.from(context);
    }

    @UiThread
    @NonNull
    @Override
    public CompetitionHeaderHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View header = mInflater.inflate(R.layout.item_brand_header,parentViewGroup,false);
        return new CompetitionHeaderHolder(header);
    }

    @UiThread
    @NonNull
    @Override
    public ChildViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        switch (viewType){
            case QUANTITY_ITEM:
                return new AvgSaleHolder(mInflater.inflate(R.layout.item_product,childViewGroup,false));
            case SWITCH_ITEM:
                return new ProductHolder(mInflater.inflate(R.layout.item_product_switch,childViewGroup,false));
            default:
                return new ProductHolder(mInflater.inflate(R.layout.item_product_switch,childViewGroup,false));
        }
    }

    @UiThread
    @Override
    public void onBindParentViewHolder(@NonNull CompetitionHeaderHolder parentViewHolder, int parentPosition, @NonNull Brand parent) {
        parentViewHolder.bind(parent);
    }

    @UiThread
    @Override
    public void onBindChildViewHolder(@NonNull ChildViewHolder childViewHolder, int parentPosition, int childPosition, @NonNull Product child) {
        // Every type but 1 is cast to ProductHolder, matching the holders made in
        // onCreateChildViewHolder.
        if(childViewHolder.getItemViewType() != QUANTITY_ITEM)
            ((ProductHolder) childViewHolder).bind(child);
        else
            ((AvgSaleHolder) childViewHolder).bind(child);
    }

    @UiThread
    @Override
    public int getChildViewType(int parentPosition, int childPosition) {
        // For a brand with three products, position 0 gives 1 (AvgSaleHolder on item_product), and
        // positions 1 and 2 give 2 (ProductHolder on item_product_switch).
        return childPosition == 0?
                QUANTITY_ITEM : SWITCH_ITEM;
    }


    @UiThread
    @Override
    public int getParentViewType(int parentPosition) {
        // Every brand uses view type 0, apart from the child types 1 and 2.
        return 0;
    }
}
