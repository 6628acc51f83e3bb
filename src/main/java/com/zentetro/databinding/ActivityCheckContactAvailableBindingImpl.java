/*
 * Concrete binding for activity_check_contact_available with five mapped slots, one of them the
 * included layout_cancel_submit binding. The constructor maps the tree, passes the two text views
 * up, clears tags, registers the included binding as contained and marks everything dirty. Nothing
 * is observed, so mDirtyFlags changes only through invalidateAll and executeBindings.
 * hasPendingBindings also asks the included binding for its state.
 */
package com.zentetro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetro.R;

public class ActivityCheckContactAvailableBindingImpl extends ActivityCheckContactAvailableBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 0 is the root, 1 the inner LinearLayout that holds the include, 2 the included
    // binding, and 3 and 4 the input layout and edit text found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
            new String[] {"layout_cancel_submit"},
            new int[] {2},
            new int[] {R.layout.layout_cancel_submit});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_layout_contact, 3);
    sViewsWithIds.put(R.id.inputContact, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final LayoutCancelSubmitBinding layoutCancelSubmit;
  @NonNull
  private final LinearLayout mboundView1;

  public ActivityCheckContactAvailableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCheckContactAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because nothing is observed here, so onFieldChange(int, Object, int) returns false
    // for every field.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.layoutCancelSubmit = (LayoutCancelSubmitBinding) bindings[2];
    // Links the included binding to this one, so its rebind requests go through this binding.
    setContainedBinding(this.layoutCancelSubmit);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; setting it and invalidating the child means the next pass redoes
        // both bindings.
        mDirtyFlags = 0x1L;
    }
    layoutCancelSubmit.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here even when this binding's own
    // flags are 0.
    if (layoutCancelSubmit.hasPendingBindings()) {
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
    layoutCancelSubmit.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No view of this layout takes an expression, so the pass only clears the flag and runs the
    // included binding.
    ViewDataBinding.executeBindingsOn(this.layoutCancelSubmit);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
