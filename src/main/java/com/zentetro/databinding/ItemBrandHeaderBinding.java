/*
 * Carries the two text views of the brand header row and the static factories that inflate
 * R.layout.item_brand_header or bind an existing root. The overloads without a component forward
 * DataBindingUtil's default component. The deprecated ones call ViewDataBinding directly and cast
 * its result.
 */
package com.zentetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentetro.R;

/**
 * Binding for item_brand_header. It holds the views its holder reads and has no variables.
 */
public abstract class ItemBrandHeaderBinding extends ViewDataBinding {
    /**
     * showInfo comes from slot 2 and tvBrand from slot 1 of the subclass's view map; both are
     * fixed after construction.
     */
    @NonNull
    public final TextView showInfo;
    @NonNull
    public final TextView tvBrand;

    /**
     * Parameters follow the order of the fields, so the subclass passes slot 2 before slot 1.
     */
    protected ItemBrandHeaderBinding(Object bindingComponent, View root, int localFieldCount, TextView showInfo, TextView tvBrand) {
        super(bindingComponent, root, localFieldCount);
        this.showInfo = showInfo;
        this.tvBrand = tvBrand;
    }

    @NonNull
    public static ItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For rows in a RecyclerView, attachToRoot must be false, because the list attaches item
        // views itself.
        return ViewDataBinding.<ItemBrandHeaderBinding>inflateInternal(inflater, R.layout.item_brand_header, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemBrandHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so LayoutInflater ignores the header's root layout attributes.
        return ViewDataBinding.<ItemBrandHeaderBinding>inflateInternal(inflater, R.layout.item_brand_header, null, false, component);
    }

    public static ItemBrandHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBrandHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_brand_header tree for the cast to succeed.
        return (ItemBrandHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_brand_header);
    }
}
