/*
 * Typed access to layout_cancel_submit: two Button fields fixed at construction and static
 * factories that inflate the layout or attach to an existing instance of it. The short overloads
 * supply DataBindingUtil's default component and call the deprecated overloads, which make the
 * only call into ViewDataBinding.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public abstract class LayoutCancelSubmitBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSubmit;

    /**
     * The subclass fills btnCancel from slot 1 and btnSubmit from slot 2, the same order as these
     * parameters.
     */
    protected LayoutCancelSubmitBinding(Object bindingComponent, View root, int localFieldCount, Button btnCancel, Button btnSubmit) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
    }

    @NonNull
    public static LayoutCancelSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCancelSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCancelSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // parameters.
        return ViewDataBinding.<LayoutCancelSubmitBinding>inflateInternal(inflater, R.layout.layout_cancel_submit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutCancelSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root with no parent layout parameters.
        return ViewDataBinding.<LayoutCancelSubmitBinding>inflateInternal(inflater, R.layout.layout_cancel_submit, null, false, component);
    }

    public static LayoutCancelSubmitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCancelSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_cancel_submit instead of inflating a new one.
        return (LayoutCancelSubmitBinding) ViewDataBinding.bind(component, view, R.layout.layout_cancel_submit);
    }
}
