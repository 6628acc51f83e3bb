package com.zentetro.adapter.competition;

import lombok.Data;

/**
 * A product row: qty is the entered quantity, active is 1 when switched on.
 */
@Data
public class Product {
    private int productId;
    private String productName;
    private int qty;
    private int active;
}
