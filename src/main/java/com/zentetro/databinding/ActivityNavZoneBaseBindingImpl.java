/*
 * Concrete binding for activity_nav_zone_base. It resolves five slots, including the nested
 * toolbar binding, and keeps a dirty bitmask whose only job is to run the toolbar's pending
 * bindings. The constructor maps the views, clears their tags, records the binding on the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to
 * toolbarLayout as well. onFieldChange turns a whole-toolbar change into dirty bit 0x1, which
 * executeBindings clears before it rebinds the toolbar.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.zentetro.R;

/**
 * Slot 0 is the drawer, 1 the content layout holding the include, 2 the toolbar binding, 3
 * base_frame and 4 the navigation view.
 */
public class ActivityNavZoneBaseBindingImpl extends ActivityNavZoneBaseBinding {

    /**
     * Slot 1 holds an include of toolbar_layout whose binding lands in slot 2. The array size of 5
     * must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        // Views found by id go to the given slots: base_frame to 3 and nvView to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_frame, 3);
        sViewsWithIds.put(R.id.nvView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * mapBindings walks root and returns a 5-element array indexed by slot. The private
     * constructor casts each slot to its view type, so renumbering a slot in the static block
     * needs the matching index changed there.
     */
    public ActivityNavZoneBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNavZoneBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields. Field 0 is toolbarLayout, which
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[4]
            , (ToolbarLayoutBinding) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find the drawer and the
        // content layout.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
        // Sets the invalidate bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending toolbar bit. The toolbar is then invalidated
                // directly, so its work still runs.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice, meaning the whole toolbar binding changed, sets bit 0x1 and returns
     * true. Any single-property notice returns false. For example, flags of 0x2 become 0x3.
     */
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == com.zentetro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
