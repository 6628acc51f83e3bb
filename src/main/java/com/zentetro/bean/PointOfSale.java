package com.zentetro.bean;

import lombok.Data;

/**
 * One switch row of a module: result is 1 when switched on, 0 when off.
 */
@Data
public class PointOfSale {
    private int mType;
    private int id;
    private String label;
    private int result;
}
