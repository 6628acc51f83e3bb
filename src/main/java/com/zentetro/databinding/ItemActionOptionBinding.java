/*
 * Gives the four views of item_action_option to whatever holds the binding and supplies factories
 * that inflate R.layout.item_action_option or bind an existing root. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those call
 * ViewDataBinding and cast the result to this type. Only the constructor writes the fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zentetro.R;

/**
 * Binding for item_action_option. It holds the views its holder reads and has no variables.
 */
public abstract class ItemActionOptionBinding extends ViewDataBinding {
    /**
     * Final handles, set once from the subclass's mapped slots; the binding itself never changes
     * the state of these views.
     */
    @NonNull
    public final TextInputLayout inputLayoutRemark;
    @NonNull
    public final TextInputEditText inputRemark;
    @NonNull
    public final SwitchCompat switchId;
    @NonNull
    public final TextView tvLabel;

    /**
     * Parameters follow the order of the fields, not the slots: the subclass passes slot 3 first
     * and slot 1 last.
     */
    protected ItemActionOptionBinding(Object bindingComponent, View root, int localFieldCount, TextInputLayout inputLayoutRemark, TextInputEditText inputRemark, SwitchCompat switchId, TextView tvLabel) {
        super(bindingComponent, root, localFieldCount);
        this.inputLayoutRemark = inputLayoutRemark;
        this.inputRemark = inputRemark;
        this.switchId = switchId;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static ItemActionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemActionOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemActionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the row is added under root; RecyclerView item views need false,
        // because RecyclerView attaches item views itself.
        return ViewDataBinding.<ItemActionOptionBinding>inflateInternal(inflater, R.layout.item_action_option, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemActionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row's root layout attributes are not applied.
        return ViewDataBinding.<ItemActionOptionBinding>inflateInternal(inflater, R.layout.item_action_option, null, false, component);
    }

    public static ItemActionOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemActionOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_action_option tree.
        return (ItemActionOptionBinding) ViewDataBinding.bind(component, view, R.layout.item_action_option);
    }
}
