/*
 * Gives typed access to the supervision capture layout's type spinner and image preview, and holds
 * the fragment that the layout's single capture button calls. Every inflate and bind overload ends
 * in the data binding library with R.layout.fragment_capture_image_supervision. The library
 * returns the concrete subclass, which fills the two view fields and wires the button. Clicks
 * reach the fragment only after setFragment has stored a non-null fragment.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;
import com.zentetro.activity.fragments.customerLevel.supervision.CaptureImageSupervisionFragment;

/**
 * Binding for fragment_capture_image_supervision: type spinner and preview; the capture button
 * calls the fragment.
 */
public abstract class FragmentCaptureImageSupervisionBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from the inflated tree and final afterwards, so the same
   * preview view serves the binding's whole life.
   */
  @NonNull
  public final ImageView imgCaptured;

  @NonNull
  public final Spinner spinnerCI;

  /**
   * The click callback reads this field when the button is clicked, so swapping fragments needs no
   * rebind; it remains null until setFragment is called.
   */
  @Bindable
  protected CaptureImageSupervisionFragment mFragment;

  protected FragmentCaptureImageSupervisionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCaptured, Spinner spinnerCI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCaptured = imgCaptured;
    this.spinnerCI = spinnerCI;
  }

  public abstract void setFragment(@Nullable CaptureImageSupervisionFragment fragment);

  @Nullable
  public CaptureImageSupervisionFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the library's default component; with attachToRoot false, root contributes layout
   * parameters only and is not given the new view as a child.
   */
  @NonNull
  public static FragmentCaptureImageSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through the library with an explicit component, which the other three-argument
   * overload supplies as the default.
   */
  @Deprecated
  @NonNull
  public static FragmentCaptureImageSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureImageSupervisionBinding>inflateInternal(inflater, R.layout.fragment_capture_image_supervision, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view comes back detached and without parent layout
   * parameters.
   */
  @NonNull
  public static FragmentCaptureImageSupervisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCaptureImageSupervisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureImageSupervisionBinding>inflateInternal(inflater, R.layout.fragment_capture_image_supervision, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_capture_image_supervision instead of creating a
   * new tree.
   */
  public static FragmentCaptureImageSupervisionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptureImageSupervisionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaptureImageSupervisionBinding)ViewDataBinding.bind(component, view, R.layout.fragment_capture_image_supervision);
  }
}
