/*
 * Implements the customer-info binding. The constructor places the root scroll view, the edit
 * button and the nine text fields from the inflated tree, creates one click callback numbered 1,
 * and marks the variable-free bindings dirty. On the next rebind, executeBindings attaches that
 * callback to the edit button. A click calls onEdit on whichever fragment is stored at that
 * moment. setFragment stores the fragment and sets its own dirty bit but never re-wires the
 * button. The dirty flags are read and written only under the binding's lock.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.BR;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.CustomerInfoFragment;
import com.zentetro.generated.callback.OnClickListener;

public class FragmentCustomerInfoBindingImpl extends FragmentCustomerInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The nine text fields take slots 2 to 10 by id; slot 0 is the root, and the edit button,
        // slot 1, is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOwnerName, 2);
        sViewsWithIds.put(R.id.etShopName, 3);
        sViewsWithIds.put(R.id.etShopCode, 4);
        sViewsWithIds.put(R.id.etRouteName, 5);
        sViewsWithIds.put(R.id.etAddress, 6);
        sViewsWithIds.put(R.id.etCity, 7);
        sViewsWithIds.put(R.id.etState, 8);
        sViewsWithIds.put(R.id.etPincode, 9);
        sViewsWithIds.put(R.id.etCustomerContact, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentCustomerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 11 slots: root 0, button 1 and text fields 2 to 10, the highest index above
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order;
        // for example, etAddress is slot 6 while etOwnerName is slot 2.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[10]
            , (EditText) bindings[2]
            , (EditText) bindings[9]
            , (EditText) bindings[5]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            );
        // Clears the binding tag used to find the button; this is done through the base field,
        // which the super call has already set.
        this.btnEdit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the library can find the binding from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly bit 1 (0x2), the bit for the variable-free listener binding; a
                // pending fragment bit is overwritten, which has no effect because executeBindings
                // never tests bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setFragment or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.fragment and returns false for any other id; a non-CustomerInfoFragment
        // object under BR.fragment throws at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CustomerInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CustomerInfoFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Example: flags 0x0 become 0x1; the next pass sees 0x1 & 0x2 == 0, so the button
            // listener stays as it was, and the flags go back to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps bits set during the pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only when bit 1 is set, which happens after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnEdit.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CustomerInfoFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, pressing edit does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.onEdit(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
