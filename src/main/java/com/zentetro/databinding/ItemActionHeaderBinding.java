/*
 * Exposes the root RelativeLayout and two TextViews of item_action_header as typed fields, with
 * static methods that inflate that layout or bind an existing view of it. The overloads without a
 * component forward with DataBindingUtil.getDefaultComponent(). The deprecated overloads pass the
 * layout id to ViewDataBinding, which picks the concrete binding. No bindable variables are
 * declared here, so the type offers only view access.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public abstract class ItemActionHeaderBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, because the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final TextView showInfo;

  @NonNull
  public final TextView tvHeader;

  /**
   * The argument order is root layout, showInfo, tvHeader; the subclass passes them from slots 0,
   * 2 and 1.
   */
  protected ItemActionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout firstLayout, TextView showInfo, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.showInfo = showInfo;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemActionHeaderBinding>inflateInternal(inflater, R.layout.item_action_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the returned root is unattached and has no container layout params.
   */
  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemActionHeaderBinding>inflateInternal(inflater, R.layout.item_action_header, null, false, component);
  }

  public static ItemActionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemActionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from item_action_header, since that layout id decides which
    // binding class the cast receives.
    return (ItemActionHeaderBinding)ViewDataBinding.bind(component, view, R.layout.item_action_header);
  }
}
