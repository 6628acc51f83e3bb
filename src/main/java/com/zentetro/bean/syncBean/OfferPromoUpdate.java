/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these offer and promotion
 * fields, from depot and route down to product.
 */
package com.zentetro.bean.syncBean;

import lombok.Data;

@Data
public class OfferPromoUpdate {
    private String depotId;
    private String route;
    private String customer;
    private int groupId;
    private int companyId;
    private String companyName;
    private int productId;
    private String productName;
    private double price;
    private int promoTypeId;
    private String description;
    private String updatedBy;
    /**
     * Lombok names the accessors for this field getPImage and setPImage.
     */
    private String pImage;
}
