/*
 * Concrete binding for layout_cancel_submit: mapping gives three slots, the root LinearLayout at 0
 * and the two buttons at 1 and 2. With no variables the binding has nothing to compute; it only
 * tracks, through one flag under the lock on this, whether a pass is pending after construction or
 * invalidateAll.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public class LayoutCancelSubmitBindingImpl extends LayoutCancelSubmitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Briefly -1 inside the constructor, 1 while a pass is pending and 0 after executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnSubmit, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    public LayoutCancelSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 sizes the array for the root and the two ids listed in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutCancelSubmitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: btnCancel maps to 1 and btnSubmit to 2, so the slots go in the base
        // constructor's order.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the mapping tag from the root view.
        this.mboundView0.setTag(null);
        // Lets a later bind on root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this pairs with hasPendingBindings and executeBindings(), so none of them sees a stale
        // flag.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock so the scheduled pass is free to take it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction until executeBindings first runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
