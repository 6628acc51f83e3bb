/*
 * Binds the activity_check_contact_available layout, exposing a contact text input and its
 * enclosing TextInputLayout as public final fields. The inflate overloads inflate that layout and
 * the bind overloads wrap an existing view. The shorter overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to the longer ones. The constructor only
 * stores the two views handed in by a subclass.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetro.R;

public abstract class ActivityCheckContactAvailableBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputContact;

  @NonNull
  public final TextInputLayout inputLayoutContact;

  protected ActivityCheckContactAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText inputContact, TextInputLayout inputLayoutContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContact = inputContact;
    this.inputLayoutContact = inputLayoutContact;
  }

  @NonNull
  public static ActivityCheckContactAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the two-argument overload, so root is null and the inflated view is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCheckContactAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckContactAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_contact_available, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCheckContactAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_contact_available, null, false, component);
  }

  public static ActivityCheckContactAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckContactAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that already exists rather than inflating one; the layout id tells the
    // library which binding to build for it.
    return ViewDataBinding.bind(component, view, R.layout.activity_check_contact_available);
  }
}
