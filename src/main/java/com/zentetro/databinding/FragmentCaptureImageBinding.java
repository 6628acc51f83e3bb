/*
 * Gives typed access to the capture-image layout's type spinner and image preview, and holds the
 * fragment whose handlers the layout's two buttons call. Every static inflate and bind method
 * routes to the data binding library with R.layout.fragment_capture_image. The library returns the
 * concrete subclass, which fills these fields and wires the clicks. Clicks reach the fragment only
 * after setFragment, which the subclass implements, has stored a non-null fragment.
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
import com.zentetro.activity.fragments.baseLevel.walkthrough.CaptureImageFragment;

/**
 * Binding for fragment_capture_image: type spinner and preview; the capture and skip buttons call
 * the fragment.
 */
public abstract class FragmentCaptureImageBinding extends ViewDataBinding {
  /**
   * Both view fields are handed in once by the subclass constructor and are final, so they stay
   * the same views for the life of the binding.
   */
  @NonNull
  public final ImageView imgCaptured;

  @NonNull
  public final Spinner spinnerCI;

  /**
   * The click callbacks read this field at click time rather than capturing it, so replacing the
   * fragment needs no listener rebind; it stays null until setFragment runs.
   */
  @Bindable
  protected CaptureImageFragment mFragment;

  protected FragmentCaptureImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCaptured, Spinner spinnerCI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCaptured = imgCaptured;
    this.spinnerCI = spinnerCI;
  }

  public abstract void setFragment(@Nullable CaptureImageFragment fragment);

  @Nullable
  public CaptureImageFragment getFragment() {
    return mFragment;
  }

  /**
   * Delegates with the library's default component; when attachToRoot is false, root only supplies
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureImageBinding>inflateInternal(inflater, R.layout.fragment_capture_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the returned root is detached and gets no parent
   * layout parameters.
   */
  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCaptureImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCaptureImageBinding>inflateInternal(inflater, R.layout.fragment_capture_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_capture_image instead of inflating a new tree.
   */
  public static FragmentCaptureImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaptureImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaptureImageBinding)ViewDataBinding.bind(component, view, R.layout.fragment_capture_image);
  }
}
