/*
 * Binds the drawer screen together with its two included layouts, whose bindings it owns. The
 * static tables place each include in a slot inside its parent view, mapBindings fills six slots,
 * and the constructor hands those slots to the base fields. Each include counts as one observed
 * local field, 0 for the footer and 1 for the toolbar, and each has its own dirty bit.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are all passed on to both
 * includes, so this binding drives them together.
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
 * Slot 0 is the drawer, 1 the content layout holding the toolbar include (2), 3 the navigation
 * view holding the footer include (4) and 5 flContent.
 */
public class ActivityNavCustomerFeedbackBindingImpl extends ActivityNavCustomerFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. setIncludes ties an include's name, slot and layout to the slot of the
        // view that contains it: slot 1 holds the toolbar include and slot 3 holds the footer
        // include.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {2},
            new int[] {R.layout.toolbar_layout});
        sIncludes.setIncludes(3, 
            new String[] {"nav_footer"},
            new int[] {4},
            new int[] {R.layout.nav_footer});
        sViewsWithIds = new SparseIntArray();
        // flContent, in slot 5, is the only plain view looked up by id. The drawer, content layout
        // and navigation view reach their slots without an entry in this table.
        sViewsWithIds.put(R.id.flContent, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityNavCustomerFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNavCustomerFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is one observed local field per include, which matches the localFieldId cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (NavFooterBinding) bindings[4]
            , (NavigationView) bindings[3]
            , (ToolbarLayoutBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.nvView.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit. The includes' bits 0x1 and 0x2 stay clear because
                // each include is invalidated directly in the next lines.
                mDirtyFlags = 0x4L;
        }
        footerLayout.invalidateAll();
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
        // Pending work in either include counts too, even when this binding's own flags are zero.
        if (footerLayout.hasPendingBindings()) {
            return true;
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
        // The same owner is passed to both includes so that they observe under the same lifecycle
        // as this binding.
        footerLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterLayout((NavFooterBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterLayout(NavFooterBinding FooterLayout, int fieldId) {
        // Only BR._all, a change of all fields, marks the include dirty; for any other field id
        // the method returns false and sets no bit.
        if (fieldId == com.zentetro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == com.zentetro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so a change raised while they execute
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerLayout
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
