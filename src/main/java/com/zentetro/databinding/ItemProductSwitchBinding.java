/*
 * Typed access to item_product_switch: a SwitchCompat and a TextView set once, with static
 * factories that inflate the layout or wrap an existing view of it. Overloads without a component
 * fall back to DataBindingUtil's default and call the deprecated overloads, which alone call into
 * ViewDataBinding.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

public abstract class ItemProductSwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchId;
    @NonNull
    public final TextView tvSProduct;

    /**
     * The subclass passes slot 2 as switchId and slot 1 as tvSProduct, so this order differs from
     * the array order.
     */
    protected ItemProductSwitchBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchId, TextView tvSProduct) {
        super(bindingComponent, root, localFieldCount);
        this.switchId = switchId;
        this.tvSProduct = tvSProduct;
    }

    @NonNull
    public static ItemProductSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemProductSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemProductSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemProductSwitchBinding>inflateInternal(inflater, R.layout.item_product_switch, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemProductSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a root the caller must attach itself.
        return ViewDataBinding.<ItemProductSwitchBinding>inflateInternal(inflater, R.layout.item_product_switch, null, false, component);
    }

    public static ItemProductSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from item_product_switch instead of inflating anew.
        return (ItemProductSwitchBinding) ViewDataBinding.bind(component, view, R.layout.item_product_switch);
    }
}
