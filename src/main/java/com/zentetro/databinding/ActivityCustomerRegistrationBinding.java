/*
 * Binds the activity_customer_registration form and exposes its views as public final fields.
 * These are an image capture button with its preview, six text inputs each inside a
 * TextInputLayout, three LinearLayout sections and five spinners. The static inflate overloads
 * inflate the layout and the bind overloads wrap an inflated view. Overloads without a component
 * add DataBindingUtil.getDefaultComponent() and delegate. A subclass maps the views and passes
 * them to the constructor in one fixed order, and the constructor copies them field by field.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetro.R;

public abstract class ActivityCustomerRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCaptureImage;

  @NonNull
  public final ImageView imgCaptured;

  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputEditText inputContact;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutContact;

  @NonNull
  public final TextInputLayout inputLayoutOwnerName;

  @NonNull
  public final TextInputLayout inputLayoutPinCode;

  @NonNull
  public final TextInputLayout inputLayoutRemark;

  @NonNull
  public final TextInputLayout inputLayoutShopName;

  @NonNull
  public final TextInputEditText inputOwnerName;

  @NonNull
  public final TextInputEditText inputPinCode;

  @NonNull
  public final TextInputEditText inputRemark;

  @NonNull
  public final TextInputEditText inputShopName;

  /**
   * The three section containers layoutCity, layoutReference and layoutState are plain
   * LinearLayouts. The Impl finds them by binding tag rather than by id.
   */
  @NonNull
  public final LinearLayout layoutCity;

  @NonNull
  public final LinearLayout layoutReference;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerDepot;

  @NonNull
  public final Spinner spinnerDepotDealer;

  @NonNull
  public final Spinner spinnerRoute;

  @NonNull
  public final Spinner spinnerState;

  /**
   * Parameters are in alphabetical order of field name, not in the order of the Impl's slots. A
   * subclass must pass each view in exactly this position: several neighbours share a type (six
   * TextInputEditText, six TextInputLayout, five Spinner), so a swap would still compile.
   */
  protected ActivityCustomerRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCaptureImage, ImageView imgCaptured,
      TextInputEditText inputAddress, TextInputEditText inputContact,
      TextInputLayout inputLayoutAddress, TextInputLayout inputLayoutContact,
      TextInputLayout inputLayoutOwnerName, TextInputLayout inputLayoutPinCode,
      TextInputLayout inputLayoutRemark, TextInputLayout inputLayoutShopName,
      TextInputEditText inputOwnerName, TextInputEditText inputPinCode,
      TextInputEditText inputRemark, TextInputEditText inputShopName, LinearLayout layoutCity,
      LinearLayout layoutReference, LinearLayout layoutState, Spinner spinnerCity,
      Spinner spinnerDepot, Spinner spinnerDepotDealer, Spinner spinnerRoute,
      Spinner spinnerState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCaptureImage = btnCaptureImage;
    this.imgCaptured = imgCaptured;
    this.inputAddress = inputAddress;
    this.inputContact = inputContact;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutContact = inputLayoutContact;
    this.inputLayoutOwnerName = inputLayoutOwnerName;
    this.inputLayoutPinCode = inputLayoutPinCode;
    this.inputLayoutRemark = inputLayoutRemark;
    this.inputLayoutShopName = inputLayoutShopName;
    this.inputOwnerName = inputOwnerName;
    this.inputPinCode = inputPinCode;
    this.inputRemark = inputRemark;
    this.inputShopName = inputShopName;
    this.layoutCity = layoutCity;
    this.layoutReference = layoutReference;
    this.layoutState = layoutState;
    this.spinnerCity = spinnerCity;
    this.spinnerDepot = spinnerDepot;
    this.spinnerDepotDealer = spinnerDepotDealer;
    this.spinnerRoute = spinnerRoute;
    this.spinnerState = spinnerState;
  }

  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, which passes a null root and false, so the
    // returned view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot; with attachToRoot false, the root still supplies
    // layout parameters to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_registration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_customer_registration, null, false, component);
  }

  public static ActivityCustomerRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the layout id picks which binding the library builds for it.
    return ViewDataBinding.bind(component, view, R.layout.activity_customer_registration);
  }
}
