package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.models.customer.Customer;

import lombok.Getter;
import lombok.Setter;

/**
 * A session that holds its own customer, for hosts that serve more than one customer at once;
 * other sessions share the customer of the SDK's customer data source.
 */
@Getter
@Setter
public class MultiCustomerSession extends Session {

    private Customer customer;
}
