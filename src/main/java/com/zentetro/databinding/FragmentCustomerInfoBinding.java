/*
 * Gives typed access to the customer-info form: an edit button and nine text fields for owner,
 * shop name and code, route, address, city, state, pincode and contact. It also holds the fragment
 * whose onEdit the button calls. Every inflate and bind overload passes
 * R.layout.fragment_customer_info to the data binding library. The library returns the concrete
 * subclass, which sorts the inflated views into these fields. Clicks reach the fragment only after
 * setFragment has stored one.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.CustomerInfoFragment;

/**
 * Binding for fragment_customer_info: the shop fields; the edit button calls the fragment's
 * onEdit.
 */
public abstract class FragmentCustomerInfoBinding extends ViewDataBinding {
  /**
   * The subclass attaches its click callback to this button during the first rebind, so setting
   * another OnClickListener on it replaces the route to onEdit.
   */
  @NonNull
  public final Button btnEdit;

  /**
   * Like the other EditText fields, this one is set once in the constructor and final; reading and
   * writing its text is up to callers.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etCustomerContact;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etRouteName;

  @NonNull
  public final EditText etShopCode;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etState;

  /**
   * The click callback reads this field at click time, so replacing the fragment needs no rebind;
   * it is null until setFragment runs.
   */
  @Bindable
  protected CustomerInfoFragment mFragment;

  /**
   * The parameters are in alphabetical field order, which the subclass must match when it hands
   * over views from its slot array.
   */
  protected FragmentCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, EditText etAddress, EditText etCity, EditText etCustomerContact,
      EditText etOwnerName, EditText etPincode, EditText etRouteName, EditText etShopCode,
      EditText etShopName, EditText etState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etCustomerContact = etCustomerContact;
    this.etOwnerName = etOwnerName;
    this.etPincode = etPincode;
    this.etRouteName = etRouteName;
    this.etShopCode = etShopCode;
    this.etShopName = etShopName;
    this.etState = etState;
  }

  /**
   * Implemented by the subclass, which stores the fragment and notifies listeners of the property
   * change.
   */
  public abstract void setFragment(@Nullable CustomerInfoFragment fragment);

  @Nullable
  public CustomerInfoFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default component; with attachToRoot false, root supplies layout parameters only and
   * is not given the inflated view.
   */
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_customer_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is detached and has no parent layout parameters.
   */
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInfoBinding>inflateInternal(inflater, R.layout.fragment_customer_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_customer_info instead of inflating a new one.
   */
  public static FragmentCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomerInfoBinding)ViewDataBinding.bind(component, view, R.layout.fragment_customer_info);
  }
}
