package com.bralenor.utils;

import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.TrackerManager;
import com.bralenor.ecommerce.order.manager.callback.LogoutCustomerCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderInfoCallback;
import com.bralenor.ecommerce.order.manager.callback.TrackerOrderStatusCallback;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo;
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PreferenceProvider;
import com.bralenor.tracker.TrackerUtil;
import com.bralenor.ecommerce.order.manager.impl.Session;
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.customer.OAuthToken;
import com.bralenor.ecommerce.order.models.order.EasyOrder;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The session's customer as the older screens ask about it: signed in with a profile (an
 * AuthorizedCustomer) or a guest, and the profile's saved addresses and past orders.
 */
public final class CustomerUtil {

    private static final long TWO_HOURS_IN_MILLIS = 2 * 60 * 60 * 1000L;

    private CustomerUtil() {
    }

    /** The customer is signed in with a profile. */
    public static boolean isProfiledCustomer(Session session) {
        return CustomerAgent.getCustomer(session) instanceof AuthorizedCustomer;
    }

    /**
     * A guest is eligible for the APP50 offer when this app version is the one recorded at the first start of a
     * first-time user (HomeFragment records it with the feature on).
     */
    public static boolean isCustomerEligibleApp50() {
        return StringUtil.equals(PreferenceProvider.getPreferencesHelper().getApp50EligibleVersion(),
                BuildConfigUtil.getVersionName());
    }

    /** The profile's saved addresses; null for a guest. */
    public static List<CustomerAddress> getSavedAddresses(Session session) {
        AuthorizedCustomer customer = authorizedCustomer(session);
        return customer == null ? null : customer.getAddresses();
    }

    /** The vehicle the signed-in customer saved with a carside order; null for a guest or when none is saved. */
    public static com.bralenor.ecommerce.order.models.order.Vehicle getVehicle(Session session) {
        AuthorizedCustomer customer = authorizedCustomer(session);
        return customer == null ? null : customer.getVehicle();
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

    /** The app's first home screen on this install (HomeActivity passes it to its HomeFragment). */
    public static boolean isFirstTime() {
        return PreferenceProvider.getPreferencesHelper().isFirstTimeUser();
    }

    /**
     * The signed-in customer's latest order placed in the last two hours, as the tracker finds it
     * by the profile's phone, with its current status (the older home and the profile loader
     * track it on their own); null for a guest, no such order or a failed look-up.
     */
    public static TrackerOrderStatus checkUserOrdersPlacedInLastTwoHours(Session session) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (!(customer instanceof AuthorizedCustomer) || StringUtil.isBlank(customer.getPhone())) {
            return null;
        }
        TrackerManager trackerManager = DominosSDK.getManagerFactory().getTrackerManager(session);
        final List<List<TrackerOrderInfo>> orders = new ArrayList<>();
        trackerManager.getOrderTrackInfoByPhoneV2(customer.getPhone(), customer.getExtension())
                .setCallback(new TrackerOrderInfoCallback() {
                    @Override
                    public void onTrackerNoOrdersFound() {
                    }

                    @Override
                    public void onTrackerFailure() {
                    }

                    @Override
                    public void onTrackerSuccess(List<TrackerOrderInfo> trackerOrders) {
                        orders.add(trackerOrders);
                    }
                }).execute();
        TrackerOrderInfo latest = TrackerUtil.getLatestTrackOrderInfo(orders.isEmpty() ? null : orders.get(0));
        if (latest == null || latest.getOrderTakeCompleteTime() == null
                || latest.getOrderTakeCompleteTime().getTime() < System.currentTimeMillis() - TWO_HOURS_IN_MILLIS) {
            return null;
        }
        final List<TrackerOrderStatus> status = new ArrayList<>();
        trackerManager.trackOrderByTrackInfoV2(latest).setCallback(new TrackerOrderStatusCallback() {
            @Override
            public void onTrackerFailure() {
            }

            @Override
            public void onTrackerSuccess(TrackerOrderStatus trackerOrderStatus) {
                status.add(trackerOrderStatus);
            }
        }).execute();
        return status.isEmpty() ? null : status.get(0);
    }

    /**
     * Signs the customer out: the session goes back to a guest (the ordering SDK's logout revokes the refresh token on
     * the server) and the remembered token is forgotten. Runs off the main thread (a network call).
     */
    public static Response<LogoutCustomerCallback> logOutCustomer(Session session) {
        Response<LogoutCustomerCallback> response = DominosSDK.getManagerFactory().getCustomerManager(session).logout();
        OAuthUtil.setRefreshOAuthToken(null);
        return response;
    }

    /** Drops the rewards enrolment's source (tag and organisation address) from the session's customer after a failed enrolment. */
    public static void setSourceTagAndUriNull(Session session) {
        Customer customer = CustomerAgent.getCustomer(session);
        if (customer != null) {
            customer.setEnrollmentSourceTag(null);
            customer.setEnrollmentSourceOrgUri(null);
        }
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
