/*
 * Lombok data holder pairing one SupHeader with a list of Product entries.
 */
package com.zentetro.bean.syncBean;

import com.zentetro.adapter.competition.Product;

import java.util.List;

import lombok.Data;

@Data
public class SaturationTopUpdate {
    private SupHeader supHeader;
    private List<Product> productList;
}
