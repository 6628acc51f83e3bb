/*
 * Gives typed access to the drawer header's icon, depot label and header label from nav_header.
 * The instance comes from inflating that layout or from binding an already inflated view. The
 * short overloads supply DataBindingUtil's default component. Every overload delegates to
 * ViewDataBinding with the nav_header layout id, and that returns the concrete binding, whose
 * constructor fills the three fields.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for nav_header, the drawer header: icon, depot line and header line.
 */
public abstract class NavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNavIcon;

  @NonNull
  public final TextView tvNavDepot;

  @NonNull
  public final TextView tvNavHeader;

  /**
   * The subclass calls this with the views in field order: icon, depot label, then header label.
   * localFieldCount is the number of observed fields.
   */
  protected NavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNavIcon, TextView tvNavDepot, TextView tvNavHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNavIcon = imgNavIcon;
    this.tvNavDepot = tvNavDepot;
    this.tvNavHeader = tvNavHeader;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, root, attachToRoot, component);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // its view tree.
    return ViewDataBinding.<NavHeaderBinding>inflateInternal(inflater, R.layout.nav_header, null, false, component);
  }

  public static NavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (NavHeaderBinding)ViewDataBinding.bind(component, view, R.layout.nav_header);
  }
}
