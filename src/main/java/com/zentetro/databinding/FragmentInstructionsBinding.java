/*
 * Exposes the two views of the instructions layout and the static ways to get a binding for it,
 * either by inflating R.layout.fragment_instructions or by binding an already inflated root. The
 * overloads without a component forward DataBindingUtil's default component, and those taking one
 * call into ViewDataBinding directly. With no variables, it leaves everything after view lookup to
 * the subclass's empty binding pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;

/**
 * Binding for fragment_instructions: the instruction list and its empty text, no variables.
 */
public abstract class FragmentInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInstructions;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the views handed over by the subclass; _localFieldCount is the number of observed
   * fields, which the subclass passes as 0.
   */
  protected FragmentInstructionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInstructions, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInstructions = rvInstructions;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still lends layout parameters to the inflated root but the
    // tree is not added to it.
    return ViewDataBinding.<FragmentInstructionsBinding>inflateInternal(inflater, R.layout.fragment_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so LayoutInflater drops the layout attributes of the inflated root
    // element.
    return ViewDataBinding.<FragmentInstructionsBinding>inflateInternal(inflater, R.layout.fragment_instructions, null, false, component);
  }

  public static FragmentInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_instructions tree for the cast to hold.
    return (FragmentInstructionsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_instructions);
  }
}
