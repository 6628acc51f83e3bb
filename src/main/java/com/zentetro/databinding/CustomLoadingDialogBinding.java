/*
 * Abstract binding for custom_loading_dialog that exposes one TextView, tvTitle. Every inflate and
 * bind factory ends in ViewDataBinding with R.layout.custom_loading_dialog, and uses
 * DataBindingUtil's default component when none is passed. The concrete subclass resolves the view
 * and passes it to the protected constructor.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for custom_loading_dialog. tvTitle shows the progress dialog's message.
 */
public abstract class CustomLoadingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Receives tvTitle already found by the subclass. This class does not look up views itself.
   */
  protected CustomLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * With a null root, there are no parent layout params, and attachToRoot has nothing to attach
   * to.
   */
  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomLoadingDialogBinding>inflateInternal(inflater, R.layout.custom_loading_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the tree unattached.
   */
  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomLoadingDialogBinding>inflateInternal(inflater, R.layout.custom_loading_dialog, null, false, component);
  }

  /**
   * view must come from custom_loading_dialog, because the lookup is keyed by that layout id.
   */
  public static CustomLoadingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomLoadingDialogBinding)ViewDataBinding.bind(component, view, R.layout.custom_loading_dialog);
  }
}
