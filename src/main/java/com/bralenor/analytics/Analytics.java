/*
 * Turns app interactions into flat key-value maps and hands them to
 * AnalyticsManager.INSTANCE.publishEvent with an integer type code: 0 from trackEvent, 1 from
 * trackPageView and 2 from trackFirebaseEvent. Each helper creates a Builder. Its constructor
 * first fills session-wide keys read from the current app session: device id, app version, test
 * names, customer, service method, store, products, totals and coupons. Page and event keys and
 * any chained setters follow, and build() returns the result. Static fields hold the device id and
 * the last known products string and order amounts, so earlier values can stand in when the
 * current order total is negative.
 */
package com.bralenor.analytics;

import com.bralenor.MobileAppSession;
import com.bralenor.android.sdk.data.retrofitdata.ResponseData;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.utils.BuildConfigUtil;
import com.bralenor.utils.CustomerUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Analytics {

    /**
     * Used as the map key for the login status by both initializeBuild and userStatus, so the two
     * always write the same entry.
     */
    private static String mLoggedIn = "logged_in";
    /**
     * Cached value for the "x_dpz_d" key; it stays null until Builder.getXDpzId or setXDpzId fills
     * it.
     */
    private static String mXDpzD;
    /**
     * Last food-and-beverage amount seen with an order total above -1. It is reused when a later
     * total is negative and reset to 0 when the order has no products.
     */
    private static double foodAndBeverageAndDeliveryFeeLastKnownValue = 0;
    /**
     * Same lifecycle as the food-and-beverage field, but for the order grand total.
     */
    private static double orderGrandTotalLastKnownValue = 0;
    /**
     * Last non-blank products string. It is reused only while the current string is blank, the
     * total is exactly -1 and the order still has products.
     */
    private static String productsStringLastKnownValue = "";
    /**
     * Value written under the "purchase" key by setPurchaseEvent.
     */
    private static final String PURCHASE_EVENT_FLAG = "1";

    private Analytics() {}

    public static double getFoodAndBeverageAndDeliveryFeeLastKnownValue() {
        return foodAndBeverageAndDeliveryFeeLastKnownValue;
    }

    public static String getLoggedIn() {
        return mLoggedIn;
    }

    public static String getXDpzId2() {
        return mXDpzD;
    }

    public static double getOrderGrandTotalLastKnownValue() {
        return orderGrandTotalLastKnownValue;
    }

    public static String getProductsStringLastKnownValue() {
        return productsStringLastKnownValue;
    }

    public static void setFoodAndBeverageAndDeliveryFeeLastKnownValue(
            double foodAndBeverageAndDeliveryFeeLastKnownValue) {
        Analytics.foodAndBeverageAndDeliveryFeeLastKnownValue = foodAndBeverageAndDeliveryFeeLastKnownValue;
    }

    /**
     * Builder.getXDpzId also calls this to cache the Android ID fallback; storing null or an empty
     * string makes the next build look the ID up again.
     */
    public static void setXDpzId(String id) {
        mXDpzD = id;
    }

    public static void setOrderGrandTotalLastKnownValue(double orderGrandTotalLastKnownValue) {
        Analytics.orderGrandTotalLastKnownValue = orderGrandTotalLastKnownValue;
    }

    public static void setProductsStringLastKnownValue(String productsStringLastKnownValue) {
        Analytics.productsStringLastKnownValue = productsStringLastKnownValue;
    }

    /**
     * Back button tap tracker
     */
    public static void trackBackButtonEvent(String pageName) {
        // The five-argument constructor sets category, action and label explicitly; here only the
        // page name varies between calls.
        trackEvent(new Builder(pageName, "Back Button", "Button", "Tap", "None").build());
    }

    /**
     * Home button tap tracker
     */
    public static void trackHomeButtonEvent(String pageName) {
        trackEvent(new Builder(pageName, "Home Button", "Button", "Tap", "None").build());
    }

    public static void postSubMenuPageView(String pageName, String pageUrl, String productName) {
        // Published as a page view (type 1), not an event. The product goes under product_name,
        // while postSubMenuProductPageView puts the same argument under sub_group.
        trackPageView(new Builder(pageName, pageUrl).productName(productName).productRelatedEvent("v").build());
    }

    public static void postSubMenuProductPageView(String pageName, String pageUrl, String productName) {
        trackPageView(new Builder(pageName, pageUrl).subgroup(productName).productRelatedEvent("v").build());
    }

    public static void postSaveButtonClicked(String page) {
        // Reuses the Tap button shape, so the event name is "Save" and the category is "Button".
        trackProductSelected(page, "Save");
    }

    public static void postDeleteConfirmationButtonClicked(String page) {
        // Reported as a button tap on a pop-up, whereas postDeleteConfirmationEvent reports the
        // pop-up itself under category "Alert".
        trackEvent(new Builder(page, "Delete", "Button", "Tap", "Pop up").build());
    }

    public static void postDeleteConfirmationEvent(String page) {
        trackEvent(new Builder(page, "Delete Confirmation", "Alert", "None", "Pop up").build());
    }

    public static void postRateAppEvent(String page) {
        // The argument order is swapped relative to the other helpers: "Rate Our App" becomes
        // page_name and the page argument becomes event_name.
        trackProductSelected("Rate Our App", page);
    }

    public static void postLoyaltyEnrolledEvent(String page) {
        trackEvent(new Builder(page, "Enrolled in Loyalty", "Load", "None", "None").build());
    }

    public static void postNewOrderEvent(String page, String name) {
        // The name goes into both event_name and order_type, and the group is fixed to "Order
        // Settings".
        Map<String, Object> event = new Builder(page, name, "Tap").orderType(name).group("Order Settings").build();
        trackEvent(event);
    }

    public static void postStoreListEvent(String page, String name) {
        // page_name is always "Store Details". The page argument lands in event_name and name in
        // store_id, which overwrites any store_id that initializeBuild took from the session.
        Map<String, Object> event = new Builder("Store Details", page, "Tap").storeId(name).subgroup("Store Details").build();
        trackEvent(event);
    }

    /**
     * With the three-argument constructor, the category is always "Button" and no event_label key
     * is set.
     */
    public static void postEvent(String page, String name, String action) {
        trackEvent(new Builder(page, name, action).build());
    }

    public static void postSwipeEvent(String page, String name, String category, String action, String label) {
        trackEvent(new Builder(page, name, category, action, label).build());
    }

    /**
     * POST A USER ACTION
     *
     * @param page       the page name
     * @param actionName the name of the event
     */
    public static void trackProductSelected(String page, String actionName) {
        // Every caller of this method produces category "Button" and action "Tap", with actionName
        // as event_name.
        trackEvent(new Builder(page, actionName, "Tap").build());
    }

    /**
     * POST PROFILE USER ACTION
     *
     * @param actionName the name of the event
     */
    public static void trackProfileEvent(String actionName) {
        trackProductSelected("Pizza Profile", actionName);
    }

    /**
     * POST CART BUTTON USER ACTION
     *
     * @param actionName the name of the event
     */
    public static void trackCartEvent(String actionName) {
        trackProductSelected("Cart", actionName);
    }

    /**
     * POST ERROR
     */
    public static void trackError(String page, String name) {
        trackEvent(buildErrorEvent(page, name).build());
    }

    /**
     * POST ERROR
     */
    public static void trackError(String page, String name, String group) {
        // The group is added after the base error fields and goes through the same map, so the
        // published event carries all of them.
        trackEvent(buildErrorEvent(page, name).group(group).build());
    }

    public static void trackCheckboxEvent(String page, String name) {
        trackEvent(new Builder(page, name, "Checkbox", "Tap", "None").build());
    }

    /** A view of a part of a page (its name under the page). */
    public static void trackPage(String page, String name) {
        // Published as a page view whose page_url key holds the name of the part.
        trackPageView(new Builder(page, name).build());
    }

    public static void trackAlert(String page, String name) {
        trackEvent(new Builder(page, name, "Alert", "None", "Pop up").build());
    }

    /**
     * Shared by both trackError overloads, so errors carry category "Error", action "None" and
     * label "Pop up". The returned Builder stays open for extra setters such as group.
     */
    private static Builder buildErrorEvent(String page, String name) {
        return new Builder(page, name, "Error", "None", "Pop up");
    }

    /**
     * POST EVENT
     */
    public static void trackEvent(Map<String, Object> data) {
        // The map is passed through unchanged; only the leading type code separates these from
        // page views (1) and trackFirebaseEvent (2).
        AnalyticsManager.INSTANCE.publishEvent(0, data);
    }

    /**
     * POST PAGE VIEW
     */
    public static void trackPageView(Map<String, Object> data) {
        AnalyticsManager.INSTANCE.publishEvent(1, data);
    }

    /**
     * POST FIREBASE EVENT
     */
    public static void trackFirebaseEvent(Map<String, Object> data) {
        AnalyticsManager.INSTANCE.publishEvent(2, data);
    }

    /**
     * Every constructor calls initializeBuild first, so session-wide keys are written before page
     * or event keys. A setter using the same key later overwrites them; for example storeId,
     * serviceMethod, userStatus and hasCashAppABTest replace values read from the session.
     */
    public static final class Builder {

        /**
         * Each Builder creates a new one in initializeBuild; build() hands out this same instance.
         */
        private Map<String, Object> map;

        /**
         * Holds only the session-wide keys; callers add page_name and event keys through setters.
         */
        public Builder() {
            initializeBuild();
        }

        public Builder(String pageName) {
            initializeBuild();
            map.put("page_name", pageName);
        }

        public Builder(String pageName, String pageUrl) {
            initializeBuild();
            map.put("page_name", pageName);
            map.put("page_url", pageUrl);
        }

        /**
         * Shorthand for a button event: event_category is always "Button" and no event_label key
         * is set.
         */
        public Builder(String pageName, String eventName, String eventAction) {
            initializeBuild();
            map.put("page_name", pageName);
            map.put("event_name", eventName);
            map.put("event_category", "Button");
            map.put("event_action", eventAction);
        }

        public Builder(String pageName, String eventName, String eventCategory, String eventAction, String eventLabel) {
            initializeBuild();
            map.put("page_name", pageName);
            map.put("event_name", eventName);
            map.put("event_category", eventCategory);
            map.put("event_action", eventAction);
            map.put("event_label", eventLabel);
        }

        /**
         * Returns the cached id, filling it from the app manager's Android ID when it is empty.
         * The result is kept in the static field, so later builders skip the lookup unless the
         * Android ID itself came back empty.
         */
        private static String getXDpzId() {
            String id = Analytics.getXDpzId2();
            if (StringUtil.isEmpty(id)) {
                // Falls back to the device's Android ID
                Analytics.setXDpzId(Factory.INSTANCE.getAppManager().getAndroidId());
            }
            return Analytics.getXDpzId2();
        }

        /**
         * Copies state from the current MobileAppSession into the map. It also updates Analytics'
         * static last-known values, so building a map, even one that is never published, changes
         * what later maps report.
         */
        private void initializeBuild() {
            this.map = new HashMap<>();
            this.map.put("site_id", "Sample Shop Android");
            map.put("x_dpz_d", getXDpzId());
            map.put("app_version", BuildConfigUtil.getVersionName());
            // Logic to add multiple AB Tests if in effect
            map.put("ab_test", Factory.remoteConfiguration.getAllActiveABTestNames());
            // Logic to add Targeted Offers
            map.put("targeted_offer_test_flag", Factory.remoteConfiguration.getAllTargetedOfferTestNames());

            // The session and its order data are dereferenced below without a null check.
            MobileAppSession mobileAppSession
                    = Factory.INSTANCE.getAppManager().getSession();
            // Add customer ID
            if (CustomerUtil.isProfiledCustomer(mobileAppSession)) {
                // Only profiled customers get this key; for other sessions the map has no
                // ecomm_customer_id entry at all.
                map.put("ecomm_customer_id",
                        CustomerAgent.getCustomer(mobileAppSession).getCustomerId());
            }

            // Add service method
            ServiceMethod serviceMethod =
                    mobileAppSession.getOrderData().getServiceMethod();
            // A delivery order with a hotspot set is reported as HOTSPOT, and other methods pass
            // through. The first entry of getNames() becomes the reported name, and a null method
            // becomes the empty string.
            if (mobileAppSession.getOrderData().getServiceMethod() ==
                    ServiceMethod.DELIVERY
                    && mobileAppSession.getOrderData().getDeliveryHotspot() != null) {
                serviceMethod = ServiceMethod.HOTSPOT;
            }
            map.put("my_srv_methd", (serviceMethod != null) ? serviceMethod.getNames()[0] : "");

            // Add logged in or logged out suffix status
            map.put(Analytics.getLoggedIn(),
                    AnalyticsUtil.getLoggedInStatus(mobileAppSession));

            // Always global the store ID for all events when it's present
            String storeId = AnalyticsUtil.getStoreId(mobileAppSession);
            if (StringUtil.isNotBlank(storeId)) {
                storeId(storeId);
            }

            // Adds product IDs and amounts
            String productsString = AnalyticsUtil.getProductsString(mobileAppSession);
            // A fresh non-blank string is published and stored. Otherwise the stored string is
            // republished only when the total is exactly -1 and the order still has products. For
            // example, a stored string S, a total of -1 and two products give "&&products" = S.
            if (StringUtil.isNotBlank(productsString)) {
                productsArray(productsString);
                Analytics.setProductsStringLastKnownValue(productsString);
            } else if (StringUtil.isNotBlank(Analytics.getProductsStringLastKnownValue()) &&
                    mobileAppSession.getOrderData().getAmountsBreakdown() != null &&
                    mobileAppSession.getOrderData().getAmountsBreakdown().getTotal() == -1 &&
                    mobileAppSession.getOrderProducts() != null &&
                    !mobileAppSession.getOrderProducts().isEmpty()) {
                productsArray(Analytics.getProductsStringLastKnownValue());
            }

            // Totals are written only when an amounts breakdown exists; without one, neither
            // order_grand_total nor food_and_beverage is set.
            if (mobileAppSession.getOrderData().getAmountsBreakdown() != null) {
                // An empty or null product list clears all three stored values and reports "0.0",
                // which has one decimal, unlike the two-decimal format in the other branch.
                if (mobileAppSession.getOrderProducts() == null ||
                        mobileAppSession.getOrderProducts().isEmpty()) {
                    Analytics.setProductsStringLastKnownValue("");
                    Analytics.setOrderGrandTotalLastKnownValue(0);
                    Analytics.setFoodAndBeverageAndDeliveryFeeLastKnownValue(0);
                    orderGrandTotal("0.0");
                    foodAndBeverageAndDeliveryFee("0.0");
                } else {
                    // Locale.US keeps a dot as the decimal separator. A negative total makes both
                    // keys use the stored values. For example, total 18.456 and food 15.2 give
                    // "18.46" and "15.20"; a later total of -1 reports "18.46" and "15.20" again
                    // from storage.
                    orderGrandTotal(
                            String.format(Locale.US, "%.2f", (mobileAppSession.getOrderData()
                                    .getAmountsBreakdown().getTotal() < 0) ?
                                    Analytics.getOrderGrandTotalLastKnownValue() : mobileAppSession.getOrderData()
                                    .getAmountsBreakdown().getTotal()));
                    // The fallback is chosen by the sign of the total, not by the
                    // food-and-beverage amount itself.
                    foodAndBeverageAndDeliveryFee(
                            String.format(Locale.US, "%.2f", (mobileAppSession.getOrderData()
                                    .getAmountsBreakdown().getTotal() < 0) ?
                                    Analytics.getFoodAndBeverageAndDeliveryFeeLastKnownValue() : mobileAppSession.getOrderData()
                                    .getAmountsBreakdown().getFoodAndBeverage()));
                    // Only totals above -1 are stored, so a total of -1 never overwrites the last
                    // known amounts.
                    if (mobileAppSession.getOrderData()
                            .getAmountsBreakdown().getTotal() > -1) {
                        Analytics.setOrderGrandTotalLastKnownValue(mobileAppSession.getOrderData()
                                .getAmountsBreakdown().getTotal());
                        Analytics.setFoodAndBeverageAndDeliveryFeeLastKnownValue(mobileAppSession
                                .getOrderData().getAmountsBreakdown().getFoodAndBeverage());
                    }
                }
            }

            // Each code is followed by a comma, so codes "A" and "B" give "A,B,". With no coupons,
            // the coupon_code key is absent.
            List<OrderCoupon> couponList = mobileAppSession.getOrderCoupons();
            if (couponList != null && !couponList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (OrderCoupon coupon : couponList) {
                    builder.append(coupon.getCouponCode());
                    builder.append(",");
                }
                couponCode(builder.toString());
            }
        }

        /**
         * Returns the builder's own map, so further setter calls on the same builder change a map
         * that was already returned.
         */
        public Map<String, Object> build() {
            return map;
        }

        public Builder cashPaymentAmount(String payAmtCash) {
            map.put("cash_payment_amount", payAmtCash);
            return this;
        }

        public Builder cookingInstructions(String cookingInst) {
            map.put("cooking_instructions", cookingInst);
            return this;
        }

        public Builder couponCode(String code) {
            map.put("coupon_code", code);
            return this;
        }

        public Builder creditCardPaymentAmount(String payAmtCredit) {
            map.put("credit_card_payment_amount", payAmtCredit);
            return this;
        }

        /**
         * Takes any key, so it can also overwrite the session-wide keys written by
         * initializeBuild.
         */
        public Builder custom(String name, String value) {
            map.put(name, value);
            return this;
        }

        public Builder customerLatitude(String cusLat) {
            map.put("customer_latitude", cusLat);
            return this;
        }

        public Builder customerLongitude(String cusLong) {
            map.put("customer_longitude", cusLong);
            return this;
        }

        /** Group ordering (dinner bell): the customer's role in the group, "Owner" or "Member". */
        public Builder dinnerBellCustomer(String role) {
            map.put("dinner_bell_customer", role);
            return this;
        }

        public Builder deeplink(String deeplink) {
            map.put("deeplink", deeplink);
            return this;
        }

        public Builder deeplinkType(String deeplinkType) {
            map.put("deeplink_type", deeplinkType);
            return this;
        }

        public Builder email(String email) {
            map.put("e_address", email);
            return this;
        }

        /**
         * isHotspot picks between two key families. estimatedDeliveryTimeLow follows the same
         * rule, so calling both with the same flag fills a matching high and low pair.
         */
        public Builder estimatedDeliveryTimeHigh(String estTimeHigh, boolean isHotspot) {
            if (isHotspot) {
                map.put("hotspot_est_del_time_high", estTimeHigh);
            } else {
                map.put("est_service_time_high", estTimeHigh);
            }
            return this;
        }

        public Builder estimatedDeliveryTimeLow(String estTimeLow, boolean isHotspot) {
            if (isHotspot) {
                map.put("hotspot_est_del_time_low", estTimeLow);
            } else {
                map.put("est_service_time_low", estTimeLow);
            }
            return this;
        }

        public Builder eventAction(String pageAction) {
            map.put("event_action", pageAction);
            return this;
        }

        public Builder eventCategory(String pageCategory) {
            map.put("event_category", pageCategory);
            return this;
        }

        public Builder eventLabel(String label) {
            map.put("event_label", label);
            return this;
        }

        public Builder eventName(String name) {
            map.put("event_name", name);
            return this;
        }

        /**
         * Writes "food_and_beverage", which initializeBuild already fills from the session; this
         * call replaces that value.
         */
        public Builder foodAndBeverageAndDeliveryFee(String foodBev) {
            map.put("food_and_beverage", foodBev);
            return this;
        }

        public Builder gclid(String gclid) {
            map.put("gclid", gclid);
            return this;
        }

        public Builder giftCardPaymentAmount(String payAmtGiftCard) {
            map.put("gift_card_payment_amount", payAmtGiftCard);
            return this;
        }

        public Builder group(String group) {
            map.put("group", group);
            return this;
        }

        public Builder hasCashAppABTest(boolean inExperimentGroup) {
            // Overwrites the "ab_test" entry, the active test names from initializeBuild, with one
            // of two fixed labels chosen by the flag.
            map.put("ab_test", inExperimentGroup ? "ECOM-96216-ExpB" : "ECOM-96216-Ctrl");
            return this;
        }

        public Builder hasLoyalty(String hasLoyalty) {
            map.put("has_loyalty", hasLoyalty);
            return this;
        }

        public Builder hotspotDistance(String distance) {
            map.put("hotspot_distance", distance);
            return this;
        }

        public Builder hotspotDriveTime(String driveTime) {
            map.put("hotspot_drive_time", driveTime);
            return this;
        }

        public Builder hotspotId(String hotspotId) {
            map.put("hotspot_id", hotspotId);
            return this;
        }

        public Builder hotspotWalkTime(String walkTime) {
            map.put("hotspot_walk_time", walkTime);
            return this;
        }

        public Builder isEasyOrder(String isEasyOrder) {
            map.put("is_easy_order", isEasyOrder);
            return this;
        }

        public Builder isFutureOrder(String isFutureOrder) {
            map.put("is_future_order", isFutureOrder);
            return this;
        }

        public Builder limitAdTracking(String adTrackingLimit) {
            map.put("limit_ad_tracking", adTrackingLimit);
            return this;
        }

        public Builder localTimestamp(String currentLocalTimestamp) {
            map.put("timestamp_local", currentLocalTimestamp);
            return this;
        }

        public Builder numberOfResults(String numOfResults) {
            map.put("number_of_results", numOfResults);
            return this;
        }

        public Builder onSiteSearch(String onSiteSearch) {
            map.put("on_site_search", onSiteSearch);
            return this;
        }

        public Builder orderDate(String orderDate) {
            map.put("order_date", orderDate);
            return this;
        }

        public Builder orderDiscount(String orderDiscount) {
            map.put("order_discount", orderDiscount);
            return this;
        }

        /**
         * initializeBuild also writes this key from the session amounts, so an explicit call here
         * wins.
         */
        public Builder orderGrandTotal(String orderTotal) {
            map.put("order_grand_total", orderTotal);
            return this;
        }

        public Builder orderId(String orderId) {
            map.put("order_id", orderId);
            return this;
        }

        public Builder orderSubtotal(String orderSub) {
            map.put("order_subtotal", orderSub);
            return this;
        }

        public Builder orderTime(String orderTime) {
            map.put("order_time", orderTime);
            return this;
        }

        public Builder orderTiming(String orderTiming) {
            map.put("order_timing", orderTiming);
            return this;
        }

        public Builder orderType(String orderType) {
            map.put("order_type", orderType);
            return this;
        }

        public Builder originalOrderId(String origOrderId) {
            map.put("original_order_id", origOrderId);
            return this;
        }

        public Builder pageLoadTime(String pageLoadTime) {
            map.put("page_load_time", pageLoadTime);
            return this;
        }

        public Builder pageName(String pageName) {
            map.put("page_name", pageName);
            return this;
        }

        /**
         * Writes "phone", while phoneNumber writes "p_number"; the two are separate keys.
         */
        public Builder phone(String phoneNumber) {
            map.put("phone", phoneNumber);
            return this;
        }

        public Builder phoneNumber(String phoneNumber) {
            map.put("p_number", phoneNumber);
            return this;
        }

        public Builder placeOrderCallDuration(String placeOrderCallDuration) {
            map.put("place_order_call_time", placeOrderCallDuration);
            return this;
        }

        public Builder productCode(String productCode) {
            map.put("product_code", productCode);
            return this;
        }

        public Builder productFamily(String productFamily) {
            map.put("product_family", productFamily);
            return this;
        }

        public Builder productFamilySku(String productFamilySkuId) {
            map.put("product_family_sku_id", productFamilySkuId);
            return this;
        }

        public Builder productLocation(String productLoc) {
            map.put("product_location", productLoc);
            return this;
        }

        public Builder productName(String productName) {
            map.put("product_name", productName);
            return this;
        }

        /**
         * The quantity is stored under "units", not under a product-prefixed key.
         */
        public Builder productQuantity(String productQuantity) {
            map.put("units", productQuantity);
            return this;
        }

        public Builder productRelatedEvent(String productRelatedEvent) {
            map.put("product_related_event", productRelatedEvent);
            return this;
        }

        public Builder productSalt(String productSalt) {
            map.put("product_salt", productSalt);
            return this;
        }

        /**
         * Stored under "sku_id", while productFamilySku uses "product_family_sku_id".
         */
        public Builder productSku(String productSku) {
            map.put("sku_id", productSku);
            return this;
        }

        /**
         * initializeBuild may already have filled "&&products" from the session or from the stored
         * string; this call replaces it.
         */
        public Builder productsArray(String prdArr) {
            map.put("&&products", prdArr);
            return this;
        }

        public Builder pulseOrderId(String pulseOrdId) {
            map.put("pulse_order_id", pulseOrdId);
            return this;
        }

        public Builder purchaseId(String purchaseId) {
            map.put("purchaseid", purchaseId);
            return this;
        }

        public Builder saveEasyOrder(String saveEasyOrder) {
            map.put("save_as_easy_order", saveEasyOrder);
            return this;
        }

        /**
         * Replaces the my_srv_methd value computed in initializeBuild, including the HOTSPOT
         * substitution.
         */
        public Builder serviceMethod(String serviceMethod) {
            map.put("my_srv_methd", serviceMethod);
            return this;
        }

        /**
         * A null response leaves the map untouched. Without extra data, only cst_tokenize_flag is
         * written, as Boolean false. With extra data, the response time is converted from
         * milliseconds to seconds, e.g. 1250 becomes 1.25.
         */
        public Builder setCSTData(ResponseData response) {
            if (response == null) {
                return this;
            }

            if (response.getExtra() == null) {
                map.put("cst_tokenize_flag", Boolean.FALSE);
            } else {
                map.put("cst_response_code", response.getResponseCode());
                map.put("cst_repsonse_time", response.getResponseTimeInMilliSec() / 1000.0);
                map.put("cst_gateway", response.getExtra());
                map.put("cst_tokenize_flag", Boolean.TRUE);
            }
            return this;
        }

        /**
         * Writes the constant "1" under "purchase".
         */
        public Builder setPurchaseEvent() {
            map.put("purchase", PURCHASE_EVENT_FLAG);
            return this;
        }

        public Builder storeDate(String storeDateString) {
            map.put("store_date", storeDateString);
            return this;
        }

        /**
         * initializeBuild also calls this with the session's store id when it is not blank, so a
         * later explicit call wins.
         */
        public Builder storeId(String storeId) {
            map.put("store_id", storeId);
            return this;
        }

        public Builder storeTime(String storeTimeString) {
            map.put("store_time", storeTimeString);
            return this;
        }

        /** Pizza points: how long the scan took until a pizza was found (P4PUtil.getFormattedScanTime). */
        public Builder scanTime(String scanTime) {
            map.put("scan_time", scanTime);
            return this;
        }

        public Builder subgroup(String subGroup) {
            map.put("sub_group", subGroup);
            return this;
        }

        /**
         * Writes under the key from Analytics.getLoggedIn(), replacing the status that
         * initializeBuild got from AnalyticsUtil.getLoggedInStatus.
         */
        public Builder userStatus(String userStatus) {
            map.put(Analytics.getLoggedIn(), userStatus);
            return this;
        }

        public Builder utmAgy(String utmAgy) {
            map.put("utm_agy", utmAgy);
            return this;
        }

        public Builder utmCampaign(String utmCampaign) {
            map.put("utm_campaign", utmCampaign);
            return this;
        }

        public Builder utmContent(String utmContent) {
            map.put("utm_content", utmContent);
            return this;
        }

        public Builder utmMedium(String utmMedium) {
            map.put("utm_medium", utmMedium);
            return this;
        }

        public Builder utmSource(String utmSource) {
            map.put("utm_source", utmSource);
            return this;
        }

        public Builder utmTerm(String utmTerm) {
            map.put("utm_term", utmTerm);
            return this;
        }

        /**
         * Like the other setters, this stores the value as given, with no null or blank check, and
         * returns the builder for chaining.
         */
        public Builder visibleHotspotCount(String visibleHotspotCount) {
            map.put("hotspot_visible_count", visibleHotspotCount);
            return this;
        }
    }
}
