/*
 * Implements the capture-image binding. The constructor pulls the root, two buttons, spinner and
 * image out of the inflated tree, creates two click callbacks numbered 1 and 2, and marks the
 * variable-free bindings dirty. On the next rebind, executeBindings attaches those callbacks to
 * the buttons. A click then goes through _internalCallbackOnClick, which reads the current
 * fragment and calls its onCaptureProduct or onSkip. setFragment only stores the fragment and sets
 * its dirty bit, because the listeners look the fragment up when clicked. Reads and writes of
 * mDirtyFlags happen while holding the binding's own lock.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.BR;
import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.walkthrough.CaptureImageFragment;
import com.zentetro.generated.callback.OnClickListener;

public class FragmentCaptureImageBindingImpl extends FragmentCaptureImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 is the root, and slots 1 and 2 are
        // absent because the buttons are found by binding tags rather than ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerCI, 3);
        sViewsWithIds.put(R.id.imgCaptured, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentCaptureImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 5 slots: root 0, the two buttons 1 and 2, spinner 3 and image 4, which is the
        // highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCaptureImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (Spinner) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag used to locate this view now that a field holds it; the same is
        // done for each tagged view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Called only after both callbacks exist, so the rebind it schedules has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 1 (0x2), the bit for bindings that depend on no
                // variable; a pending fragment bit is dropped, which changes nothing because
                // executeBindings never tests bit 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setFragment or invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.fragment so the caller knows the variable was not
        // used; a non-matching type under BR.fragment throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CaptureImageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable CaptureImageFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Example: flags 0x0 become 0x1; the next executeBindings reads 0x1, finds 0x1 & 0x2
            // == 0, leaves the listeners untouched and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that the fragment changed.
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a change that arrives while
            // bindings run sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set only when bit 1 is present, which means after construction or
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CaptureImageFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // With no fragment set, the click does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.onCaptureProduct(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CaptureImageFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSkip(callbackArg_0);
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
