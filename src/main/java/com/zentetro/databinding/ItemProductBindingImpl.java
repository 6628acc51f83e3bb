/*
 * Concrete binding for item_product: mapping yields three slots, the root LinearLayout at 0, the
 * product TextView at 1 and the quantity EditText at 2. With no variables or observed fields,
 * binding reduces to a dirty flag: set by invalidateAll during construction, cleared by
 * executeBindings, read by hasPendingBindings, each under the lock on this.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public class ItemProductBindingImpl extends ItemProductBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 only inside the constructor, then 1 while a pass is due and 0 after it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    // Maps view ids to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tvProduct, 1);
        sViewsWithIds.put(R.id.etQty, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No fields are observed, so changes are never reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    public ItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 3 sizes the array for the root and the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: etQty maps to 2 in the table, so bindings[2] is cast to EditText for the etQty
        // parameter.
        super(bindingComponent, root, 0, (EditText) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag used to find the root while mapping.
        this.mboundView0.setTag(null);
        // Lets a later bind on root return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so the scheduled pass can take the lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so a pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }
}
