/*
 * Gives typed access to the single RecyclerView in the fragment_rusks layout. Its static factories
 * either inflate that layout or wrap a view already inflated from it. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding, which builds the concrete binding for that layout.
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

public abstract class FragmentRusksBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass finds under the rvRusks id.
   */
  @NonNull
  public final RecyclerView rvRusks;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the subclass passes
   * zero because this layout observes none.
   */
  protected FragmentRusksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRusks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRusks = rvRusks;
  }

  @NonNull
  public static FragmentRusksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRusksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRusksBinding>inflateInternal(inflater, R.layout.fragment_rusks, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached, the same as passing null and false.
   */
  @NonNull
  public static FragmentRusksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRusksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRusksBinding>inflateInternal(inflater, R.layout.fragment_rusks, null, false, component);
  }

  public static FragmentRusksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRusksBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_rusks layout, since that layout id chooses which
    // binding class is built and cast here.
    return (FragmentRusksBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rusks);
  }
}
