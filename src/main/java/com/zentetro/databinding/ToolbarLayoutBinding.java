/*
 * Exposes the toolbar_layout views as typed fields. The instance comes from inflating the layout
 * or from binding a view already built from it. Overloads without a component use
 * DataBindingUtil's default component. Each call ends in ViewDataBinding with the toolbar_layout
 * id, which returns the concrete binding whose constructor assigns all four fields.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for toolbar_layout: the Toolbar (the root), its title and date labels and the sync
 * icon.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSync;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNavDate;

  @NonNull
  public final TextView tvNavTitle;

  /**
   * Fields are passed in alphabetical order: imgSync, toolbar, tvNavDate, tvNavTitle. toolbar is
   * the same object as the layout root.
   */
  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSync, Toolbar toolbar, TextView tvNavDate, TextView tvNavTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSync = imgSync;
    this.toolbar = toolbar;
    this.tvNavDate = tvNavDate;
    this.tvNavTitle = tvNavTitle;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached Toolbar because there is no parent and attachToRoot is false, so the
    // caller must add it to a layout.
    return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
  }

  public static ToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarLayoutBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_layout);
  }
}
