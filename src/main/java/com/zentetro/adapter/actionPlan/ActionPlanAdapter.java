/*
 * Feeds a list of ActionHeader parents, each with its ActionOption children, into the expandable
 * RecyclerView adapter. Headers inflate item_action_header into ActionHeaderHolder, and options
 * inflate item_action_option into ActionOptionHolder. Each bind call hands the row's model to its
 * holder's bind, which writes user changes back into the same objects in the list.
 */
package com.zentetro.adapter.actionPlan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.zentetro.R;

import hgil.actionrecyclerview.ExpandableRecyclerAdapter;

import java.util.List;

public class ActionPlanAdapter extends ExpandableRecyclerAdapter<ActionHeader,ActionOption,
        ActionHeaderHolder,ActionOptionHolder> {

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * The context supplies the layout inflater and is passed on to each option holder.
     */
    public ActionPlanAdapter(Context context, @NonNull List<ActionHeader> parentList) {
        super(parentList);

        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @UiThread
    @NonNull
    @Override
    public ActionHeaderHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        // Inflates with attachToRoot false, so the view gets the parent's layout params but is
        // added by RecyclerView itself.
        View header = mInflater.inflate(R.layout.item_action_header,parentViewGroup,false);
        return new ActionHeaderHolder(header);
    }

    @UiThread
    @NonNull
    @Override
    public ActionOptionHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View option = mInflater.inflate(R.layout.item_action_option,childViewGroup,false);
        return new ActionOptionHolder(option,mContext);
    }

    @UiThread
    @Override
    public void onBindParentViewHolder(@NonNull ActionHeaderHolder parentViewHolder, int parentPosition, @NonNull ActionHeader parent) {
        parentViewHolder.bind(parent);
    }

    @UiThread
    @Override
    public void onBindChildViewHolder(@NonNull ActionOptionHolder childViewHolder, int parentPosition, int childPosition, @NonNull ActionOption child) {
        childViewHolder.bind(child);
    }
}
