/*
 * Holds an action's id, name and options as one parent row for the expandable list, handing the
 * options back as its children and asking to start expanded.
 */
package com.zentetro.adapter.actionPlan;

import hgil.actionrecyclerview.model.Parent;

import java.util.List;

import lombok.Data;

@Data
public class ActionHeader implements Parent<ActionOption> {

    private int actionId;
    private String actionName;
    private List<ActionOption> actionOptions;

    @Override
    public List<ActionOption> getChildList() {
        return actionOptions;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
