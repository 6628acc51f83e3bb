/*
 * Typed access to item_product: an EditText and a TextView assigned once, plus static factories
 * that inflate the layout or attach to an already inflated view. Overloads lacking a component
 * insert DataBindingUtil's default and call the deprecated overload, the only place that reaches
 * ViewDataBinding.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public abstract class ItemProductBinding extends ViewDataBinding {
    @NonNull
    public final EditText etQty;
    @NonNull
    public final TextView tvProduct;

    /**
     * The subclass passes etQty from slot 2 and tvProduct from slot 1 of its mapped array, in this
     * parameter order.
     */
    protected ItemProductBinding(Object bindingComponent, View root, int localFieldCount, EditText etQty, TextView tvProduct) {
        super(bindingComponent, root, localFieldCount);
        this.etQty = etQty;
        this.tvProduct = tvProduct;
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached view with no parent layout parameters.
        return ViewDataBinding.<ItemProductBinding>inflateInternal(inflater, R.layout.item_product, null, false, component);
    }

    public static ItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view inflated earlier from item_product rather than building a new one.
        return (ItemProductBinding) ViewDataBinding.bind(component, view, R.layout.item_product);
    }
}
