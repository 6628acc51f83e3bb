/*
 * Carries one customer with its route. The two-argument constructor fills only the customer id and
 * name and leaves every other field null.
 */
package com.zentetro.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class RouteCustomerModel {
    private String routeId, routeName, comId;
    private String customerId, customerName;
    private String cType;
    private String customer_city;

    public RouteCustomerModel(String customerId, String customerName) {
        this.customerId = customerId;
        this.customerName = customerName;
    }

    /**
     * Spinners show the customer name.
     */
    @Override
    public String toString() {
        return customerName;
    }
}
