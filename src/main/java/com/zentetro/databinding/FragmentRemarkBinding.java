/*
 * Provides the remark EditText of fragment_remark and the static factories that inflate that
 * layout or bind an existing root to it. The overloads without a component use DataBindingUtil's
 * default one. The others pass the layout id to ViewDataBinding and cast the binding it returns.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for fragment_remark: the remark field, no variables.
 */
public abstract class FragmentRemarkBinding extends ViewDataBinding {
  /**
   * Final and set from slot 1 by the subclass; the binding itself never reads or writes the
   * field's text.
   */
  @NonNull
  public final EditText inputRemark;

  protected FragmentRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputRemark = inputRemark;
  }

  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is returned detached, and root supplies only layout
    // parameters.
    return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root's layout_ attributes are ignored.
    return ViewDataBinding.<FragmentRemarkBinding>inflateInternal(inflater, R.layout.fragment_remark, null, false, component);
  }

  public static FragmentRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_remark tree.
    return (FragmentRemarkBinding)ViewDataBinding.bind(component, view, R.layout.fragment_remark);
  }
}
