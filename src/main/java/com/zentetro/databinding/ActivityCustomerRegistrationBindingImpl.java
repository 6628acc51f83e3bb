/*
 * Concrete binding for activity_customer_registration. It has no includes, ignores variables and
 * observes no fields, so its only job is mapping the view tree into 24 slots and handing the views
 * to the superclass. Slots 0 to 4 are tagged containers and slots 5 to 23 are found by id through
 * sViewsWithIds. mDirtyFlags holds one bit that invalidateAll sets and executeBindings clears.
 * hasPendingBindings just tests that bit, and onFieldChange never reports a change.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetro.R;

public class ActivityCustomerRegistrationBindingImpl extends ActivityCustomerRegistrationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout has no included layouts, so mapBindings looks for none.
    sIncludes = null;
    // Slot numbers here must match the casts in the constructor; for example, spinnerDepot is slot
    // 5 and is cast from bindings[5]. The array size passed to mapBindings is 24, one past the
    // highest slot, 23.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.spinnerDepot, 5);
    sViewsWithIds.put(R.id.spinnerRoute, 6);
    sViewsWithIds.put(R.id.spinnerDepotDealer, 7);
    sViewsWithIds.put(R.id.input_layout_shop_name, 8);
    sViewsWithIds.put(R.id.inputShopName, 9);
    sViewsWithIds.put(R.id.input_layout_owner_name, 10);
    sViewsWithIds.put(R.id.inputOwnerName, 11);
    sViewsWithIds.put(R.id.input_layout_address, 12);
    sViewsWithIds.put(R.id.inputAddress, 13);
    sViewsWithIds.put(R.id.spinnerCity, 14);
    sViewsWithIds.put(R.id.spinnerState, 15);
    sViewsWithIds.put(R.id.input_layout_pin_code, 16);
    sViewsWithIds.put(R.id.inputPinCode, 17);
    sViewsWithIds.put(R.id.input_layout_contact, 18);
    sViewsWithIds.put(R.id.inputContact, 19);
    sViewsWithIds.put(R.id.input_layout_remark, 20);
    sViewsWithIds.put(R.id.inputRemark, 21);
    sViewsWithIds.put(R.id.imgCaptured, 22);
    sViewsWithIds.put(R.id.btnCaptureImage, 23);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final LinearLayout innerLayout;

  public ActivityCustomerRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, since onFieldChange always returns false. Casts follow the superclass's
    // alphabetical parameter order, so slot numbers jump around: btnCaptureImage comes from slot
    // 23 and imgCaptured from slot 22.
    super(bindingComponent, root, 0
        , (Button) bindings[23]
        , (ImageView) bindings[22]
        , (TextInputEditText) bindings[13]
        , (TextInputEditText) bindings[19]
        , (TextInputLayout) bindings[12]
        , (TextInputLayout) bindings[18]
        , (TextInputLayout) bindings[10]
        , (TextInputLayout) bindings[16]
        , (TextInputLayout) bindings[20]
        , (TextInputLayout) bindings[8]
        , (TextInputEditText) bindings[11]
        , (TextInputEditText) bindings[17]
        , (TextInputEditText) bindings[21]
        , (TextInputEditText) bindings[9]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (Spinner) bindings[14]
        , (Spinner) bindings[5]
        , (Spinner) bindings[7]
        , (Spinner) bindings[6]
        , (Spinner) bindings[15]
        );
    // These three views and the two below were found by binding tag. Clearing the tags leaves them
    // as plain views, and setRootTag then records this binding on the root.
    this.layoutCity.setTag(null);
    this.layoutReference.setTag(null);
    this.layoutState.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.innerLayout = (LinearLayout) bindings[1];
    this.innerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the whole layout; requestRebind schedules executeBindings, which here only
        // resets the bit.
        mDirtyFlags = 0x1L;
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
    return variableSet;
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
