package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.loyalty.CustomerDetail;

import java.util.Map;

/**
 * Implementation of data source should be able to retrieve customer detail.
 */
public abstract class CustomerDetailDataSource extends HttpDataSource {

    /**
     * Base URL passed through to HttpDataSource for the detail request.
     */
    public CustomerDetailDataSource(String baseUrl) {
        super(baseUrl);
    }

    /**
     * Retrieves the customer details for the customer's orders. The map has
     * the order number as the key and CustomerDetail as the value.
     *
     * @param orderId - The order Id to query for
     * @param customer - Customer data object
     * @return Map of orderID -> CustomerDetail
     */
    public abstract Map<String, CustomerDetail> getCustomerDetail(String orderId, Customer customer);
}
