/*
 * Abstract binding for fragment_brands_available that exposes its RecyclerView as rvBrands. The
 * inflate and bind factories all pass R.layout.fragment_brands_available to ViewDataBinding, and
 * supply DataBindingUtil's default component when none is given. The concrete subclass resolves
 * the list view for the protected constructor.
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
 * Binding for fragment_brands_available: the brand list, no variables.
 */
public abstract class FragmentBrandsAvailableBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBrands;

  /**
   * Keeps the RecyclerView the subclass resolved in a final field for the binding's whole life.
   */
  protected FragmentBrandsAvailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBrands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBrands = rvBrands;
  }

  /**
   * attachToRoot decides whether the new tree is added to root. The binding is returned either
   * way.
   */
  @NonNull
  public static FragmentBrandsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsAvailableBinding>inflateInternal(inflater, R.layout.fragment_brands_available, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static FragmentBrandsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrandsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsAvailableBinding>inflateInternal(inflater, R.layout.fragment_brands_available, null, false, component);
  }

  /**
   * view must come from fragment_brands_available, because the lookup is keyed by that layout id.
   */
  public static FragmentBrandsAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrandsAvailableBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrandsAvailableBinding)ViewDataBinding.bind(component, view, R.layout.fragment_brands_available);
  }
}
