/*
 * Lombok-generated mutable holder linking an image string to a customer, module type and option.
 */
package com.zentetro.bean.syncBean;

import lombok.Data;

@Data
public class CapturedImage {
    private String customerId;
    private int moduleType;
    private int moduleOption;
    private String remarkImage;
    private String updatedBy;
}
