/*
 * Lombok-generated mutable holder pairing one SupHeader with a list of PointOfSale entries.
 */
package com.zentetro.bean.syncBean;

import com.zentetro.bean.PointOfSale;

import java.util.List;

import lombok.Data;

@Data
public class PointOfSaleUpdate {
    private SupHeader supHeader;
    private List<PointOfSale> pointOfSaleList;
}
