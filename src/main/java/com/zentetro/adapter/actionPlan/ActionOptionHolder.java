/*
 * Binds one action option row, where a switch mirrors the option's status and a remark field
 * appears only while the switch is on. Edits write straight back into the bound ActionOption, so
 * the adapter's list holds the user's choices. Turning the switch off hides the field and clears
 * the stored remark.
 */
package com.zentetro.adapter.actionPlan;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.zentetro.databinding.ItemActionOptionBinding;

import hgil.actionrecyclerview.ChildViewHolder;

import java.util.List;

public class ActionOptionHolder extends ChildViewHolder {

    private ItemActionOptionBinding binding;
    private Context mContext;

    public ActionOptionHolder(@NonNull View itemView, Context mContext) {
        super(itemView);
        binding = ItemActionOptionBinding.bind(itemView);
        this.mContext = mContext;
    }

    public void bind(@NonNull final ActionOption option){
        // Keeps RecyclerView from handing this holder to another item, so the listeners added
        // below stay tied to this one option.
        setIsRecyclable(false);

        binding.tvLabel.setText(option.getOptionName());
        // Any status of 1 or more counts as on, so a stored 2 shows the switch checked. The switch
        // is set before its listener is attached, so this does not run the listener created below.
        binding.switchId.setChecked(option.getStatus() >= 1);

        registerVisibility(option.getStatus() >= 1,option);

        binding.switchId.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores only 0 or 1, so a stored 2 that is switched off and back on becomes 1.
                option.setStatus(binding.switchId.isChecked()?1:0);
                registerVisibility(isChecked,option);
            }
        });

        binding.inputRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                option.setRemark(binding.inputRemark.getText().toString());
            }
        });
    }

    private void registerVisibility(boolean isChecked,ActionOption option) {
        if(isChecked)
        {
            addExpand(option);
        }
        else{
            removeExpand(option);
        }
    }

    private void addExpand(ActionOption option) {
        binding.inputLayoutRemark.setVisibility(View.VISIBLE);
        // Restores the saved remark when the field reappears.
        binding.inputRemark.setText(option.getRemark());
    }

    private void removeExpand(ActionOption option) {
        binding.inputLayoutRemark.setVisibility(View.GONE);
        binding.inputRemark.setText("");
        option.setRemark("");
    }


    private int getIndex(List<ActionOption> options,int id){
        int index = 0;
        for(int i=0;i<options.size();i++){
            if(options.get(i).getOptionId() == id)
                index = i;
        }
        return index;
    }

}
