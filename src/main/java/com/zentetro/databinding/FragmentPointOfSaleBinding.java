/*
 * Holds the one list view of the point-of-sale layout and offers inflate and bind factories for
 * R.layout.fragment_point_of_sale. The overloads without a component pass DataBindingUtil's
 * default component on. The overloads that take one call ViewDataBinding, which builds the tree or
 * binds an existing one and returns the binding cast to this type.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;

/**
 * Binding for fragment_point_of_sale: the point-of-sale list, no variables.
 */
public abstract class FragmentPointOfSaleBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's slot 1.
   */
  @NonNull
  public final RecyclerView rvPointOfSale;

  protected FragmentPointOfSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPointOfSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPointOfSale = rvPointOfSale;
  }

  @NonNull
  public static FragmentPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentPointOfSaleBinding>inflateInternal(inflater, R.layout.fragment_point_of_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPointOfSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root's layout attributes are not applied.
    return ViewDataBinding.<FragmentPointOfSaleBinding>inflateInternal(inflater, R.layout.fragment_point_of_sale, null, false, component);
  }

  public static FragmentPointOfSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointOfSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_point_of_sale tree, or the cast fails.
    return (FragmentPointOfSaleBinding)ViewDataBinding.bind(component, view, R.layout.fragment_point_of_sale);
  }
}
