package com.bralenor.utils;

import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;

import java.util.Collections;
import java.util.List;

/**
 * The session's customer as the older screens ask about it: signed in with a profile (an
 * AuthorizedCustomer) or a guest, and the profile's saved addresses and past orders.
 */
public final class CustomerUtil {

    private CustomerUtil() {
    }

    /** The customer is signed in with a profile. */
    public static boolean isProfiledCustomer(Session session) {
        return CustomerAgent.getCustomer(session) instanceof AuthorizedCustomer;
    }

    /** The profile's saved addresses; null for a guest. */
    public static List<CustomerAddress> getSavedAddresses(Session session) {
        AuthorizedCustomer customer = authorizedCustomer(session);
        return customer == null ? null : customer.getAddresses();
    }

    public static boolean isSavedAddressExists(Session session) {
        List<CustomerAddress> addresses = getSavedAddresses(session);
        return addresses != null && !addresses.isEmpty();
    }

    /** The profile's easy order (the order saved for one-tap reordering); null if none or a guest. */
    public static EasyOrder getEasyOrder(Session session) {
        AuthorizedCustomer customer = authorizedCustomer(session);
        return customer == null ? null : customer.getEasyOrder();
    }

    /** The profile's recent orders, newest first as the service lists them; empty for a guest. */
    public static List<HistoricalOrder> getRecentOrders(Session session) {
        AuthorizedCustomer customer = authorizedCustomer(session);
        if (customer == null || customer.getHistoricalOrderList() == null) {
            return Collections.emptyList();
        }
        return customer.getHistoricalOrderList();
    }

    /** A signed-in customer with an easy order or any recent order. */
    public static boolean isCustomerWithOrderHistory(Session session) {
        return getEasyOrder(session) != null || !getRecentOrders(session).isEmpty();
    }

    /** The customer chose to be remembered: a refresh token is stored (OAuthUtil.setRefreshOAuthToken). */
    public static boolean isCustomerRemembered() {
        return getOAuthToken() != null;
    }

    /** The remembered customer's stored token (refresh token only); null when nobody is remembered. */
    public static OAuthToken getOAuthToken() {
        return OAuthUtil.getRefreshOAuthToken();
    }

    private static AuthorizedCustomer authorizedCustomer(Session session) {
        Customer customer = CustomerAgent.getCustomer(session);
        return customer instanceof AuthorizedCustomer ? (AuthorizedCustomer) customer : null;
    }

    /**
     * Drops the customer from the session (leaving the home screen, a session time-out): the session
     * then holds a new guest customer. A remembered customer's refresh token stays, so the next start
     * signs them in again.
     */
    public static void clearCustomerDetails(Session session) {
        CustomerAgent.setCustomer(session, null);
    }
}
