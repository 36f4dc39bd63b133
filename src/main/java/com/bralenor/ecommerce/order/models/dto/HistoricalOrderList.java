/*
 * Bundles past orders with the products they reference, an easy order and a list of products
 * ranked by frequency and recency, read by Gson under keys that differ from some field names.
 */
package com.bralenor.ecommerce.order.models.dto;

import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.order.ProductFrequency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HistoricalOrderList implements Serializable {
    @SerializedName("products")
    private Map<String, OrderProduct> products;
    /**
     * Read from the key customerOrders; the field can be renamed freely, but changing the
     * annotation would stop existing payloads from parsing.
     */
    @SerializedName("customerOrders")
    private List<HistoricalOrder> historicalOrders;
    @SerializedName("easyOrder")
    private EasyOrder easyOrder;
    @SerializedName("productsByFrequencyRecency")
    private List<ProductFrequency> productFrequencies;
}
