package com.zentetro.bean;

import lombok.Data;

@Data
public class DepotRouteModel {
    private String routeId;
    private String routeName;

    /**
     * Spinners show the route name.
     */
    @Override
    public String toString() {
        return routeName;
    }
}
