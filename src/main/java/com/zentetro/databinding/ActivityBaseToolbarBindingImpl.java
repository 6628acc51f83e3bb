/*
 * Concrete binding for activity_base_toolbar that maps three views and forwards its work to the
 * included toolbar binding. The constructor maps the view tree into a three-slot array, hands the
 * frame and toolbar binding to the superclass, records itself on the root and marks everything
 * dirty. Dirty state lives in mDirtyFlags under this object's lock. invalidateAll and toolbar
 * change notices set bits, hasPendingBindings reads them together with the toolbar's own state,
 * and executeBindings clears them and then runs the toolbar's bindings.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zentetro.R;

public class ActivityBaseToolbarBindingImpl extends ActivityBaseToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot layout for mapBindings: 0 is the root, 1 is the toolbar included inside slot 0, and 2
    // is the baseTContent frame found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.baseTContent, 2);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;

  public ActivityBaseToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityBaseToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the included toolbar is local field 0, which matches case 0 in
    // onFieldChange(int, Object, int).
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarLayoutBinding) bindings[1]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag that located the root during mapping; setRootTag then stores this binding on
    // the view passed in.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1 (0x2), the whole-layout bit, which replaces the all-ones initial value;
        // the toolbar is invalidated separately on the next line.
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
    // Stores nothing and answers true for any id.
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
   * Only a whole-object change (BR._all) counts. It sets bit 0, so flags of 0 become 0x1 and
   * hasPendingBindings turns true; any other fieldId is ignored.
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
      // Flags are cleared before the toolbar runs, so a change raised during that run sets a bit
      // again and is not wiped.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.toolbarLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
