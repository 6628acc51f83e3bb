/*
 * Binds the activity_get_location layout, exposing its LinearLayout activityMain and its
 * ProgressBar pBar as public final fields. The inflate overloads inflate that layout and the bind
 * overloads wrap an existing view. Versions without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The constructor stores the two views a
 * subclass passes in.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public abstract class ActivityGetLocationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ProgressBar pBar;

  protected ActivityGetLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, ProgressBar pBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.pBar = pBar;
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_get_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view comes back with no parent, and the caller
    // must place it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_get_location, null, false, component);
  }

  public static ActivityGetLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGetLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating one; the layout id selects the binding built
    // for it.
    return ViewDataBinding.bind(component, view, R.layout.activity_get_location);
  }
}
