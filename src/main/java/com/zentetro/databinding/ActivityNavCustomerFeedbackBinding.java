/*
 * Declares the fields of the feedback screen's drawer layout and the static inflate and bind entry
 * points, all of which resolve to activity_nav_customer_feedback. Two of the fields are bindings
 * for included layouts rather than plain views. The constructor registers those two as contained
 * bindings, which makes an include's rebind request go through this binding. The overloads without
 * a component pass DataBindingUtil's default component on to the deprecated ones.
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
 * Binding for activity_nav_customer_feedback: the drawer (the root), its navigation view with the
 * included footer, the included toolbar and flContent, which holds the current fragment.
 */
public abstract class ActivityNavCustomerFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final NavFooterBinding footerLayout;

  @NonNull
  public final NavigationView nvView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  protected ActivityNavCustomerFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout flContent, NavFooterBinding footerLayout,
      NavigationView nvView, ToolbarLayoutBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.flContent = flContent;
    this.footerLayout = footerLayout;
    // Each include is registered right after it is assigned. Without this call the footer binding
    // would not know that this binding contains it, and its rebind requests would not pass through
    // here.
    setContainedBinding(this.footerLayout);
    this.nvView = nvView;
    this.toolbarLayout = toolbarLayout;
    setContainedBinding(this.toolbarLayout);
  }

  @NonNull
  public static ActivityNavCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller must add the returned root to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id is what the binding mapper uses to choose which binding class to build.
    return ViewDataBinding.<ActivityNavCustomerFeedbackBinding>inflateInternal(inflater, R.layout.activity_nav_customer_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNavCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNavCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout_ attributes of the drawer root wait until the view is added
    // to a parent.
    return ViewDataBinding.<ActivityNavCustomerFeedbackBinding>inflateInternal(inflater, R.layout.activity_nav_customer_feedback, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_nav_customer_feedback tree, for
   * example one set with setContentView.
   */
  public static ActivityNavCustomerFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNavCustomerFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNavCustomerFeedbackBinding)ViewDataBinding.bind(component, view, R.layout.activity_nav_customer_feedback);
  }
}
