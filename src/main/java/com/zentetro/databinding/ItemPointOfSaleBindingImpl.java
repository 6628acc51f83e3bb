/*
 * Concrete binding for item_point_of_sale: mapping fills a three-slot array, the root LinearLayout
 * from slot 0, the label from slot 1 and the switch from slot 2. The layout has no variables, so
 * binding work is only bookkeeping on one dirty flag that the constructor sets through
 * invalidateAll and executeBindings resets.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public class ItemPointOfSaleBindingImpl extends ItemPointOfSaleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Briefly -1 in the constructor, 1 once a rebind is pending, 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvLabel, 1);
        sViewsWithIds.put(R.id.switchId, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and answers true for every variable id.
        return true;
    }

    public ItemPointOfSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 covers the root plus the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPointOfSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the table puts tvLabel at 1 and switchId at 2, so bindings[2] is cast to
        // SwitchCompat and goes to the first view parameter.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the root carried for mapping.
        this.mboundView0.setTag(null);
        // Lets a later bind on root return this instance.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, like hasPendingBindings and executeBindings(), so flag reads never see a stale value.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind() runs only after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
