/*
 * Lombok @Data generates accessors, equals, hashCode and toString for these product fields.
 */
package com.zentetro.bean.syncBean;

import lombok.Data;

@Data
public class NewProduct {
    private int groupId;
    private int companyId;
    private String productName;
    private double price;
    private double weight;
    private String productHgSimilar;
    private String refItemId;
    private String groupType;
    private String updatedBy;
    /**
     * Lombok names the accessors for this field getPImage and setPImage.
     */
    private String pImage;


}
