/*
 * Abstract binding for fragment_cakes that exposes its RecyclerView as rvCakes. The inflate and
 * bind factories all pass R.layout.fragment_cakes to ViewDataBinding, and use DataBindingUtil's
 * default component when none is passed. The subclass resolves the list view for the protected
 * constructor.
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
 * Binding for fragment_cakes: the brand list, no variables.
 */
public abstract class FragmentCakesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCakes;

  /**
   * Stores the RecyclerView the subclass resolved from slot 1.
   */
  protected FragmentCakesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCakes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCakes = rvCakes;
  }

  /**
   * With attachToRoot true, the new tree is added to root. Otherwise root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentCakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCakesBinding>inflateInternal(inflater, R.layout.fragment_cakes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static FragmentCakesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCakesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCakesBinding>inflateInternal(inflater, R.layout.fragment_cakes, null, false, component);
  }

  /**
   * view must come from fragment_cakes, because the lookup is keyed by that layout id.
   */
  public static FragmentCakesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCakesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCakesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_cakes);
  }
}
