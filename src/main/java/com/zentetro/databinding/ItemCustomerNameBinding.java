/*
 * Exposes the name label and the info icon of item_customer_name as typed fields. The instance
 * comes from inflating the layout or from binding a view already built from it. The overloads
 * without a component use DataBindingUtil's default component. All overloads end in
 * ViewDataBinding, which returns the concrete binding for this layout id with both fields set by
 * its constructor.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for item_customer_name. It holds the views its holder reads and has no variables.
 */
public abstract class ItemCustomerNameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    public final TextView tvName;

    /**
     * The subclass passes the views it mapped in the order of the fields, imgInfo first, whatever
     * slots they held in its mapping.
     */
    protected ItemCustomerNameBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgInfo, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.imgInfo = imgInfo;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemCustomerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCustomerNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCustomerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCustomerNameBinding>inflateInternal(inflater, R.layout.item_customer_name, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCustomerNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the layout without a parent and without attaching it. The returned root still
        // has to be placed in a view tree by the caller.
        return ViewDataBinding.<ItemCustomerNameBinding>inflateInternal(inflater, R.layout.item_customer_name, null, false, component);
    }

    public static ItemCustomerNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCustomerNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only when the view was inflated from item_customer_name,
        // because that is the layout id passed to ViewDataBinding.
        return (ItemCustomerNameBinding) ViewDataBinding.bind(component, view, R.layout.item_customer_name);
    }
}
