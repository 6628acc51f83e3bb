/*
 * Gives typed access to the item_name layout through one TextView field and static factories that
 * either inflate the layout or attach to an existing view. The short overloads fill in
 * DataBindingUtil's default component and pass the call on to the deprecated overloads, which make
 * the single call into ViewDataBinding.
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

public abstract class ItemNameBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    /**
     * Called by the concrete subclass, which passes the TextView it picked out of the mapped view
     * array.
     */
    protected ItemNameBinding(Object bindingComponent, View root, int localFieldCount, TextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters and the caller adds the view later.
     */
    @Deprecated
    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNameBinding>inflateInternal(inflater, R.layout.item_name, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached root view with no parent layout parameters.
        return ViewDataBinding.<ItemNameBinding>inflateInternal(inflater, R.layout.item_name, null, false, component);
    }

    public static ItemNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from item_name instead of inflating a new tree.
     */
    @Deprecated
    public static ItemNameBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemNameBinding) ViewDataBinding.bind(component, view, R.layout.item_name);
    }
}
