/*
 * Holds the RecyclerView of the fragment_saturation_top layout as a typed field and offers static
 * ways to get a binding. A binding comes either from inflating that layout or from wrapping a view
 * already built from it. Overloads without a component take DataBindingUtil.getDefaultComponent()
 * and delegate. The deprecated overloads give R.layout.fragment_saturation_top to ViewDataBinding,
 * which returns the matching concrete binding.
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

public abstract class FragmentSaturationTopBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under the rvSaturation id.
   */
  @NonNull
  public final RecyclerView rvSaturation;

  protected FragmentSaturationTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSaturation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSaturation = rvSaturation;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout params and may be null.
   */
  @NonNull
  public static FragmentSaturationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaturationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaturationTopBinding>inflateInternal(inflater, R.layout.fragment_saturation_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaturationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaturationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaturationTopBinding>inflateInternal(inflater, R.layout.fragment_saturation_top, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating, using the default binding component.
   */
  public static FragmentSaturationTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaturationTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_saturation_top, because that layout id decides
    // which binding class is created.
    return (FragmentSaturationTopBinding)ViewDataBinding.bind(component, view, R.layout.fragment_saturation_top);
  }
}
