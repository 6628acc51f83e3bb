/*
 * Holds a depot's id and name; Lombok supplies the accessors, equality and both constructors.
 */
package com.zentetro.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class DepotModel {
    private String depotId;
    private String depotName;

    /**
     * Spinners show the depot name.
     */
    @Override
    public String toString() {
        return depotName;
    }
}
