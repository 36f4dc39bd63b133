/*
 * Resolves the current customer for a session. It reads the customer from the session itself when
 * it is a MultiCustomerSession, and from the customer data source's persisted entity otherwise.
 */
package com.bralenor.mobile.sdk.manager.impl;

import com.bralenor.mobile.sdk.data.DataProvider;
import com.bralenor.ecommerce.order.models.customer.Customer;

public class CustomerAgent {

	public static Customer getCustomer(Session session) {
		Customer customer;
		boolean isMultiSession = session instanceof MultiCustomerSession;
		if (isMultiSession) {
			MultiCustomerSession mcSession = (MultiCustomerSession) session;
			customer = mcSession.getCustomer();
		} else {
			customer = (Customer) DataProvider.getCustomerDataSource().getPersistedEntity();
		}

		// A missing customer is replaced by a new empty Customer, stored back through the same
		// route it was read from before being returned, so callers never get null.
		if (customer == null) {
			customer = new Customer();
			if (isMultiSession) {
				MultiCustomerSession mcSession = (MultiCustomerSession) session;
				mcSession.setCustomer(customer);
			} else {
				DataProvider.getCustomerDataSource().persistEntity(customer);
			}
		}

		return customer;
	}

	/**
	 * Writes through the same two routes as getCustomer, chosen by the session type.
	 */
	public static void setCustomer(Session session, Customer customer) {
		if (session instanceof MultiCustomerSession) {
			MultiCustomerSession mcSession = (MultiCustomerSession) session;
			mcSession.setCustomer(customer);
		} else {
			DataProvider.getCustomerDataSource().persistEntity(customer);
		}
	}

}
