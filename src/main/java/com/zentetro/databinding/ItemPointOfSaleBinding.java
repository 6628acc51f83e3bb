/*
 * Typed access to item_point_of_sale: a SwitchCompat and a TextView label fixed at construction,
 * and static factories that inflate the layout or attach to a view already built from it. The
 * overloads without a component fill in DataBindingUtil's default one, so ViewDataBinding is
 * reached only through the two deprecated overloads.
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

public abstract class ItemPointOfSaleBinding extends ViewDataBinding {
    @NonNull
    public final SwitchCompat switchId;
    @NonNull
    public final TextView tvLabel;

    /**
     * The subclass passes the switch first and the label second, the reverse of their slots in its
     * mapped array, so the casts there must stay matched to these parameters.
     */
    protected ItemPointOfSaleBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat switchId, TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.switchId = switchId;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return ViewDataBinding.<ItemPointOfSaleBinding>inflateInternal(inflater, R.layout.item_point_of_sale, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent with false returns a detached root that the caller must add itself.
        return ViewDataBinding.<ItemPointOfSaleBinding>inflateInternal(inflater, R.layout.item_point_of_sale, null, false, component);
    }

    public static ItemPointOfSaleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPointOfSaleBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view of this layout instead of inflating a new one.
        return (ItemPointOfSaleBinding) ViewDataBinding.bind(component, view, R.layout.item_point_of_sale);
    }
}
