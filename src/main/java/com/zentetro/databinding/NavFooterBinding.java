/*
 * Typed access to nav_footer through two TextView fields fixed at construction, with static
 * factories that inflate the layout or attach to a view already inflated from it. The overloads
 * without a component use DataBindingUtil's default one and call the deprecated overloads, which
 * alone call into ViewDataBinding with the nav_footer resource. Inflating with a null parent and
 * no attach step returns a detached root the caller places itself.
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

public abstract class NavFooterBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCashierName;
    @NonNull
    public final TextView tvCashierNo;

    /**
     * Called by the concrete subclass with the two TextViews it found while mapping the inflated
     * tree.
     */
    protected NavFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCashierName, TextView tvCashierNo) {
        super(bindingComponent, root, localFieldCount);
        this.tvCashierName = tvCashierName;
        this.tvCashierNo = tvCashierNo;
    }

    @NonNull
    public static NavFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NavFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NavFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new tree to root; false only takes layout parameters from
        // root.
        return ViewDataBinding.<NavFooterBinding>inflateInternal(inflater, R.layout.nav_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NavFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<NavFooterBinding>inflateInternal(inflater, R.layout.nav_footer, null, false, component);
    }

    public static NavFooterBinding bind(@NonNull View view) {
        // Uses the default component to bind a view already inflated from nav_footer.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NavFooterBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding by the nav_footer resource and casts it to this type.
        return (NavFooterBinding) ViewDataBinding.bind(component, view, R.layout.nav_footer);
    }
}
