/*
 * Connects a fragment_customer_list view tree to its binding: the constructor maps the tree into
 * an eight-slot array, hands the mapped views to the base class and creates a click callback for
 * the add button. Its state is a single dirty-flag word guarded by synchronized(this). Setters and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the bits
 * and does only the work they call for. The only binding work is attaching the click listener
 * after a full invalidation; each click then reaches the current fragment through
 * _internalCallbackOnClick.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.BR;
import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.CustomerListFragment;
import com.zentetro.generated.callback.OnClickListener;

public class FragmentCustomerListBindingImpl extends FragmentCustomerListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 are found by view id; slot 0 (the root) and slot 1 (the add button) are not
        // in this table and are located by mapBindings separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerDepot, 2);
        sViewsWithIds.put(R.id.spinnerCom, 3);
        sViewsWithIds.put(R.id.customerSearchView, 4);
        sViewsWithIds.put(R.id.customerSearchView_city, 5);
        sViewsWithIds.put(R.id.rvCustomer, 6);
        sViewsWithIds.put(R.id.tvEmpty, 7);
    }
    // views
    @NonNull
    private final Button mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentCustomerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the button and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are matched to parameters by role, not by position: for example spinnerCom takes
        // bindings[3] and spinnerDepot takes bindings[2], following the put calls above.
        super(bindingComponent, root, 0
            , (SearchView) bindings[4]
            , (SearchView) bindings[5]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (Spinner) bindings[3]
            , (Spinner) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate the views; setRootTag then tags the root with
        // this binding so the binding can be looked up from the root view.
        this.rootView.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word with just bit 0x2, so a pending 0x1 from
                // setFragment is dropped along with any other bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment variable id is accepted and any other id returns false; null passes
        // the cast, but a value of another type throws ClassCastException.
        if (BR.fragment == variableId) {
            setFragment((CustomerListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CustomerListFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed; executeBindings does not test it, since the
            // click callback reads mFragment only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so the listener is attached; a later
        // setFragment alone leaves the flags at 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only case 1 exists; any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CustomerListFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment turns the click into a no-op rather than throwing.
                if (fragmentJavaLangObjectNull) {
                    fragment.addCustomer(callbackArg_0);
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
