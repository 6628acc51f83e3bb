/*
 * Lombok-generated mutable holder pairing one SupHeader with a list of ActionHeader entries.
 */
package com.zentetro.bean.syncBean;

import com.zentetro.adapter.actionPlan.ActionHeader;

import java.util.List;

import lombok.Data;

@Data
public class ActionUpdate {
    private SupHeader supHeader;
    private List<ActionHeader> actionList;
}
