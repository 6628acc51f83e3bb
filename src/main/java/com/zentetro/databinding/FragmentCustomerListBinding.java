/*
 * Declares the typed view handles for the customer-list layout and the static entry points that
 * build a binding for it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart. That counterpart hands
 * R.layout.fragment_customer_list to ViewDataBinding, which inflates or binds the view tree and
 * returns the binding the data binding library maps to that layout id, cast to this type. The
 * fragment variable is held here as mFragment, while storing it is left to the subclass's
 * setFragment.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;
import com.zentetro.activity.fragments.baseLevel.CustomerListFragment;

/**
 * Binding for fragment_customer_list: filters, search boxes, the list and its empty text; the add
 * button calls the fragment's addCustomer.
 */
public abstract class FragmentCustomerListBinding extends ViewDataBinding {
  /**
   * The seven view fields are final and set only in the constructor, from views the subclass has
   * already located in the tree.
   */
  @NonNull
  public final SearchView customerSearchView;

  @NonNull
  public final SearchView customerSearchViewCity;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCustomer;

  @NonNull
  public final Spinner spinnerCom;

  @NonNull
  public final Spinner spinnerDepot;

  @NonNull
  public final TextView tvEmpty;

  @Bindable
  protected CustomerListFragment mFragment;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected FragmentCustomerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView customerSearchView, SearchView customerSearchViewCity, LinearLayout rootView,
      RecyclerView rvCustomer, Spinner spinnerCom, Spinner spinnerDepot, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerSearchView = customerSearchView;
    this.customerSearchViewCity = customerSearchViewCity;
    this.rootView = rootView;
    this.rvCustomer = rvCustomer;
    this.spinnerCom = spinnerCom;
    this.spinnerDepot = spinnerDepot;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Abstract so the subclass can set a dirty flag and schedule a rebind along with storing the
   * value; null is allowed and makes the add button do nothing.
   */
  public abstract void setFragment(@Nullable CustomerListFragment fragment);

  @Nullable
  public CustomerListFragment getFragment() {
    // Returns whatever setFragment last stored, or null before the first call.
    return mFragment;
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root; with false, root only supplies
    // layout parameters and the tree is returned detached.
    return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so LayoutInflater ignores the root element's layout_ attributes; use
    // the three-argument form when they matter.
    return ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, R.layout.fragment_customer_list, null, false, component);
  }

  public static FragmentCustomerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_customer_list tree; ViewDataBinding.bind
    // looks up the binding for that layout id.
    return (FragmentCustomerListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_customer_list);
  }
}
