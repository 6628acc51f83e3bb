/*
 * Abstract binding for dialog_customer_info that exposes seven TextViews for the route, shop,
 * owner, address, city, state and contact number. The static inflate and bind factories all
 * resolve to ViewDataBinding with R.layout.dialog_customer_info, and add DataBindingUtil's default
 * component when the caller passes none. The subclass finds the views and hands them to the
 * protected constructor in its parameter order.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for dialog_customer_info: one text view per shop detail.
 */
public abstract class DialogCustomerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContactNo;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvState;

  /**
   * Parameters follow field-name order, not slot order. All seven share the TextView type, so
   * passing two of them swapped would still compile but would put text in the wrong view.
   */
  protected DialogCustomerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvCity, TextView tvContactNo, TextView tvOwnerName,
      TextView tvRouteName, TextView tvShopName, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvContactNo = tvContactNo;
    this.tvOwnerName = tvOwnerName;
    this.tvRouteName = tvRouteName;
    this.tvShopName = tvShopName;
    this.tvState = tvState;
  }

  /**
   * With attachToRoot false, the returned root is not added to root, which then only supplies
   * layout params.
   */
  @NonNull
  public static DialogCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerInfoBinding>inflateInternal(inflater, R.layout.dialog_customer_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static DialogCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCustomerInfoBinding>inflateInternal(inflater, R.layout.dialog_customer_info, null, false, component);
  }

  /**
   * view must be the root of a dialog_customer_info tree, because the lookup is keyed by that
   * layout id.
   */
  public static DialogCustomerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCustomerInfoBinding)ViewDataBinding.bind(component, view, R.layout.dialog_customer_info);
  }
}
