/*
 * Lombok-generated mutable holder pairing one SupHeader with a list of Brand entries.
 */
package com.zentetro.bean.syncBean;

import com.zentetro.adapter.competition.Brand;

import java.util.List;

import lombok.Data;

@Data
public class RusksUpdate {
    private SupHeader supHeader;
    private List<Brand> brandList;
}
