/*
 * Lists analytics event types, each carrying the display string reported for it;
 * SERVICE_METHOD_CHANGED reports as "Order Settings Change", not its own name.
 */
package com.bralenor.domcommons.domain.models.analytics

enum class AnalyticsEvent(val raw: String) {
    PAGE_VIEW("Page View"),
    CLICK("Click"),
    MODAL_LOAD("Modal Load"),
    MODAL_CHANGE("Modal Change"),
    MODAL_CLOSED("Modal Closed"),
    SERVICE_METHOD_CHANGED("Order Settings Change"),
    AUTHENTICATION_CHANGE("Authentication Change"),
    CART_CHANGE("Cart Change"),
    ERROR_MESSAGE("Error Message"),
    AB_TEST_BRANCH_EXPERIENCED("AB Test Branch Experienced"),
    ORDER_PLACED("Order Placed"),
    PAYMENT_SELECTION("Payment Selection"),
}
