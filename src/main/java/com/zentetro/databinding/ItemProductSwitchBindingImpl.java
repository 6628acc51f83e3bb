/*
 * Concrete binding for item_product_switch: a three-slot mapping supplies the root LinearLayout at
 * 0, the product TextView at 1 and the SwitchCompat at 2. The layout has no variables, so all
 * binding state is one dirty flag that invalidateAll sets and executeBindings clears, guarded by
 * the lock on this so hasPendingBindings reads a current value.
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

public class ItemProductSwitchBindingImpl extends ItemProductSwitchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 briefly during construction, 1 while a pass is pending and 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvSProduct, 1);
        sViewsWithIds.put(R.id.switchId, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    public ItemProductSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 fits the root at 0 and the two table ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: switchId maps to 2 and tvSProduct to 1, so the casts follow the base
        // constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that located the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, and again after each invalidateAll.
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
