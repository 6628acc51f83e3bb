/*
 * Carries one option's id, name, on/off status and remark; its string form is just the option
 * name.
 */
package com.zentetro.adapter.actionPlan;

import androidx.annotation.NonNull;

import lombok.Data;

@Data
public class ActionOption {

    private int optionId;
    private String optionName;
    private int status;
    private String remark;

    @NonNull
    @Override
    public String toString() {
        return optionName;
    }
}
