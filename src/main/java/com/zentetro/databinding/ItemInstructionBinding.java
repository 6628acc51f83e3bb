/*
 * Wraps item_instruction so a caller gets its header and instruction labels as typed fields. The
 * instance comes from inflating the layout or from binding an existing view. Short overloads add
 * DataBindingUtil's default component and delegate to the overloads that take one. ViewDataBinding
 * then resolves the concrete binding for the layout id, and that binding's constructor sets both
 * labels.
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
 * Binding for item_instruction. It holds the views its holder reads and has no variables.
 */
public abstract class ItemInstructionBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvInstruction;

    /**
     * The subclass supplies tvHeader and tvInstruction after mapping them from the view tree.
     * localFieldCount is the count of observed fields, which that subclass passes as 0.
     */
    protected ItemInstructionBinding(Object bindingComponent, View root, int localFieldCount, TextView tvHeader, TextView tvInstruction) {
        super(bindingComponent, root, localFieldCount);
        this.tvHeader = tvHeader;
        this.tvInstruction = tvInstruction;
    }

    @NonNull
    public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemInstructionBinding>inflateInternal(inflater, R.layout.item_instruction, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the view is returned detached and must be
        // added somewhere by the caller.
        return ViewDataBinding.<ItemInstructionBinding>inflateInternal(inflater, R.layout.item_instruction, null, false, component);
    }

    public static ItemInstructionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemInstructionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemInstructionBinding) ViewDataBinding.bind(component, view, R.layout.item_instruction);
    }
}
