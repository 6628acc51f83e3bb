/*
 * Gives typed access to the recycler view in fragment_competition_intel. The layout defines no
 * variables, so only that view and the inflate and bind entry points are exposed. Every entry
 * point goes to the data binding library with R.layout.fragment_competition_intel, and the library
 * returns the concrete subclass, which fills the field.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetro.R;

/**
 * Binding for fragment_competition_intel: the expandable action list, no variables.
 */
public abstract class FragmentCompetitionIntelBinding extends ViewDataBinding {
  /**
   * Set once from the inflated tree by the subclass constructor and final; callers attach the
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvCompetitionIntel;

  protected FragmentCompetitionIntelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCompetitionIntel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCompetitionIntel = rvCompetitionIntel;
  }

  /**
   * Uses the library's default component; if attachToRoot is false, root gives layout parameters
   * only and does not receive the view.
   */
  @NonNull
  public static FragmentCompetitionIntelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionIntelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompetitionIntelBinding>inflateInternal(inflater, R.layout.fragment_competition_intel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view comes back detached and without parent
   * layout parameters.
   */
  @NonNull
  public static FragmentCompetitionIntelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionIntelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompetitionIntelBinding>inflateInternal(inflater, R.layout.fragment_competition_intel, null, false, component);
  }

  /**
   * Wraps an already-inflated fragment_competition_intel view instead of inflating a new tree.
   */
  public static FragmentCompetitionIntelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library returns this layout's binding type for the view.
   */
  @Deprecated
  public static FragmentCompetitionIntelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompetitionIntelBinding)ViewDataBinding.bind(component, view, R.layout.fragment_competition_intel);
  }
}
