/*
 * Gives typed access to the switch and the brand label of the item_brand_switch layout, either by
 * inflating that layout or by binding a view that is already inflated. The short inflate and bind
 * overloads fill in DataBindingUtil's default component and pass the call on to the overloads that
 * take one. Those hand the layout id to ViewDataBinding, and the object that comes back is the
 * concrete binding for this layout, whose constructor fills both fields.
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

/**
 * Binding for item_brand_switch. It holds the views its holder reads and has no variables.
 */
public abstract class ItemBrandSwitchBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchId;
    @NonNull
    public final TextView tvBrand;

    /**
     * The concrete subclass calls this after it has mapped the views. localFieldCount is the
     * number of observed fields, and the two views arrive in the order of the fields here, not in
     * the order of their ids.
     */
    protected ItemBrandSwitchBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchId, TextView tvBrand) {
        super(bindingComponent, root, localFieldCount);
        this.switchId = switchId;
        this.tvBrand = tvBrand;
    }

    @NonNull
    public static ItemBrandSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBrandSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBrandSwitchBinding>inflateInternal(inflater, R.layout.item_brand_switch, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemBrandSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a view tree itself.
        return ViewDataBinding.<ItemBrandSwitchBinding>inflateInternal(inflater, R.layout.item_brand_switch, null, false, component);
    }

    public static ItemBrandSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBrandSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemBrandSwitchBinding) ViewDataBinding.bind(component, view, R.layout.item_brand_switch);
    }
}
