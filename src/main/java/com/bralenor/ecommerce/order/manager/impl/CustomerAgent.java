package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.exception.customer.UnauthorizedCustomerException;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;

import lombok.Generated;

public final class CustomerAgent {

    @Generated
    private CustomerAgent() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static AuthorizedCustomer getAuthorizedCustomer(Session session)
            throws UnauthorizedCustomerException {
        AuthorizedCustomer authorizedCustomer;
        try {
            authorizedCustomer = (AuthorizedCustomer) getCustomer(session);
        } catch (ClassCastException e) {
            throw new UnauthorizedCustomerException();
        }
        return authorizedCustomer;
    }

    public static Customer getCustomer(Session session) {
        Customer customer;
        boolean isMultiCustomerSession = session instanceof MultiCustomerSession;
        if (isMultiCustomerSession) {
            customer = ((MultiCustomerSession) session).getCustomer();
        } else {
            customer = DataProvider.getCustomerDataSource().getPersistedEntity();
        }

        // if customer is null, create a default object
        if (customer == null) {
            customer = new Customer();

            // persist our customer
            if (isMultiCustomerSession) {
                ((MultiCustomerSession) session).setCustomer(customer);
            } else {
                DataProvider.getCustomerDataSource().persistEntity(customer);
            }

        }

        return customer;
    }

    public static void setCustomer(Session session, Customer customer) {
        if (session instanceof MultiCustomerSession) {
            ((MultiCustomerSession) session).setCustomer(customer);
        } else {
            DataProvider.getCustomerDataSource().persistEntity(customer);
        }
    }
}
