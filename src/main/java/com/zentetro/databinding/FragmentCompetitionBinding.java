/*
 * Gives typed access to the recycler view in fragment_competition. The layout declares no
 * variables, so the binding only exposes that view and the inflate and bind entry points. Each
 * entry point reaches the data binding library with R.layout.fragment_competition, and the library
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
 * Binding for fragment_competition: the expandable brand list, no variables.
 */
public abstract class FragmentCompetitionBinding extends ViewDataBinding {
  /**
   * Passed in once by the subclass constructor and final; filling it with an adapter and layout
   * manager is left to callers.
   */
  @NonNull
  public final RecyclerView rvCompetition;

  protected FragmentCompetitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCompetition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCompetition = rvCompetition;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * is not given the view.
   */
  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCompetitionBinding>inflateInternal(inflater, R.layout.fragment_competition, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompetitionBinding>inflateInternal(inflater, R.layout.fragment_competition, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_competition rather than inflating a new one.
   */
  public static FragmentCompetitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompetitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCompetitionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_competition);
  }
}
