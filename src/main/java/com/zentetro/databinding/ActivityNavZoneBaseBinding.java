/*
 * Abstract binding for the activity_nav_zone_base layout. It exposes the drawer, the navigation
 * view, the content frame and the nested toolbar binding as final fields. Each static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_nav_zone_base, and uses DataBindingUtil's default component when the caller
 * passes none. The concrete subclass resolves the views and hands them to the protected
 * constructor.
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
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zentetro.R;

/**
 * Binding for activity_nav_zone_base: the drawer (the root), its navigation view, the
 * included toolbar and base_frame, which holds the current fragment.
 */
public abstract class ActivityNavZoneBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView nvView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Takes views the subclass has already resolved. setContainedBinding links toolbarLayout to this
   * binding, so a rebind the toolbar requests is routed through this parent.
   */
  protected ActivityNavZoneBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout baseFrame, DrawerLayout drawerLayout, NavigationView nvView,
      ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseFrame = baseFrame;
    this.drawerLayout = drawerLayout;
    this.nvView = nvView;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }

  /**
   * With attachToRoot false, the returned root is not added to root, and root only supplies layout
   * params. A null root gives no parent params.
   */
  @NonNull
  public static ActivityNavZoneBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavZoneBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which view tree is inflated. The cast to this type holds only because
    // that layout maps to this binding.
    return ViewDataBinding.<ActivityNavZoneBaseBinding>inflateInternal(inflater, R.layout.activity_nav_zone_base, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached, the same as passing a null root and
   * false.
   */
  @NonNull
  public static ActivityNavZoneBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavZoneBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNavZoneBaseBinding>inflateInternal(inflater, R.layout.activity_nav_zone_base, null, false, component);
  }

  /**
   * view must be the root of an activity_nav_zone_base tree, because the lookup is keyed by that
   * layout id.
   */
  public static ActivityNavZoneBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavZoneBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNavZoneBaseBinding)ViewDataBinding.bind(component, view, R.layout.activity_nav_zone_base);
  }
}
