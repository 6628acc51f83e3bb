/*
 * Builds the concrete binding for fragment_supervision_home and routes taps on six buttons to
 * handler methods of the bound fragment. Construction maps the tree into 14 slots, creates one
 * click listener per button with a source id, and requests a first pass. executeBindings installs
 * those listeners only when bit 0x2 is set, which invalidateAll does. A click reaches
 * _internalCallbackOnClick with its source id, which reads mFragment at that moment and calls the
 * matching handler. setFragment only marks bit 0x1 and notifies observers, because the handlers
 * look up the fragment when a click happens.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentetro.BR;
import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.SupervisionHomeFragment;
import com.zentetro.generated.callback.OnClickListener;

public class FragmentSupervisionHomeBindingImpl extends FragmentSupervisionHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 13 hold views found by id, slots 1 to 6 are the six buttons, and slot 0 is
        // the root, hence the size 14 passed to mapBindings.
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.cardAttendence, 8);
        sViewsWithIds.put(R.id.cardSaturationTop, 9);
        sViewsWithIds.put(R.id.cardCompetition, 10);
        sViewsWithIds.put(R.id.cardCompetitionIntel, 11);
        sViewsWithIds.put(R.id.cardCaptureImage, 12);
        sViewsWithIds.put(R.id.cardRemark, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback7;
    /**
     * Each listener is created with a source id one less than the digit in its name; for example
     * mCallback5 carries id 4, which _internalCallbackOnClick maps to onCompetitionIntel.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentSupervisionHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSupervisionHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is btnAttendence, 2 btnSaturationTop, 3 btnCompetition, 4 btnCompetitionIntel, 5
        // btnCaptureImage and 6 btnRemark. The cards and tvName come from id slots 7 to 13.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (Button) bindings[2]
            , (CardView) bindings[8]
            , (CardView) bindings[12]
            , (CardView) bindings[10]
            , (CardView) bindings[11]
            , (CardView) bindings[13]
            , (CardView) bindings[9]
            , (TextView) bindings[7]
            );
        // Clears the tags that marked the buttons for mapping; the id-found cards and tvName are
        // not touched.
        this.btnAttendence.setTag(null);
        this.btnCaptureImage.setTag(null);
        this.btnCompetition.setTag(null);
        this.btnCompetitionIntel.setTag(null);
        this.btnRemark.setTag(null);
        this.btnSaturationTop.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 6);
        // Listeners are built before invalidateAll, so they already exist when a pass installs
        // them on the buttons.
        mCallback5 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        // Sets only bit 0x2, so the first pass installs all six click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so a pending fragment bit 0x1 is dropped;
                // executeBindings acts only on 0x2.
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
        // BR.fragment is the id of the fragment variable. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.fragment == variableId) {
            // The cast throws ClassCastException for a non-null value of another type; null is
            // accepted and clears the fragment.
            setFragment((SupervisionHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable SupervisionHomeFragment fragment) {
        this.mFragment = fragment;
        // The lock covers only the flag update, matching executeBindings, which reads and resets
        // mDirtyFlags under the same lock so a bit set during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers registered on this binding, separately from the rebind
        // request that follows.
        notifyPropertyChanged(BR.fragment);
        // Schedules a pass even though bit 0x1 drives no view update: flags 0x1 give 0x1 & 0x2 ==
        // 0, so that pass only resets the flags.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; fragment changes arrive only
        // through setFragment.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setFragment or invalidateAll
            // arriving while views update sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll; the listeners are fixed objects, so installing
        // them once is enough and later fragment changes need no reinstall.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAttendence.setOnClickListener(mCallback2);
            this.btnCaptureImage.setOnClickListener(mCallback6);
            this.btnCompetition.setOnClickListener(mCallback4);
            this.btnCompetitionIntel.setOnClickListener(mCallback5);
            this.btnRemark.setOnClickListener(mCallback7);
            this.btnSaturationTop.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the id each listener was created with; an id outside 1 to 6 matches no case
        // and the click is ignored.
        switch(sourceId) {
            // Id 1 comes from mCallback2, installed on btnAttendence.
            case 1: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                // A click that arrives before setFragment, or after the fragment was set to null,
                // does nothing.
                if (fragmentJavaLangObjectNull) {
                    fragment.onAttendance(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mCallback3, installed on btnSaturationTop.
            case 2: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onSaturationTop(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mCallback4, installed on btnCompetition.
            case 3: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCompetition(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mCallback5, installed on btnCompetitionIntel.
            case 4: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCompetitionIntel(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mCallback6, installed on btnCaptureImage.
            case 5: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onCaptureImage(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback7, installed on btnRemark.
            case 6: {
                // localize variables for thread safety
                SupervisionHomeFragment fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.onRemark(callbackArg_0);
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
