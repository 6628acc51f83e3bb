/*
 * Lombok bean of five string fields with generated accessors, equals, hashCode and toString.
 */
package com.zentetro.bean.syncBean;

import lombok.Data;

@Data
public class SupHeader {
  private String routeId, customerId, shopName, observation, updatedBy;
}
