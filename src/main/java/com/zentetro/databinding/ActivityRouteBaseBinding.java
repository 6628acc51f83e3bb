/*
 * Abstract binding for activity_route_base that exposes one FrameLayout, frameContainer. The
 * inflate and bind factories route through ViewDataBinding with R.layout.activity_route_base, and
 * fill in DataBindingUtil's default component when none is passed. The subclass supplies the
 * resolved view to the protected constructor.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for activity_route_base. Its root frameContainer holds the layout a screen inflates
 * into it.
 */
public abstract class ActivityRouteBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  /**
   * The local field count comes from the subclass, which passes 0 because nothing is observed.
   */
  protected ActivityRouteBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. The binding is returned either
   * way.
   */
  @NonNull
  public static ActivityRouteBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteBaseBinding>inflateInternal(inflater, R.layout.activity_route_base, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached, the same as the four-argument form
   * with null and false.
   */
  @NonNull
  public static ActivityRouteBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRouteBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRouteBaseBinding>inflateInternal(inflater, R.layout.activity_route_base, null, false, component);
  }

  /**
   * view must be the root inflated from activity_route_base, because the lookup is keyed by that
   * layout id.
   */
  public static ActivityRouteBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRouteBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRouteBaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_route_base);
  }
}
