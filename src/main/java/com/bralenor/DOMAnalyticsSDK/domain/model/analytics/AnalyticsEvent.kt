/*
 * Lists the analytics event kinds, each carrying the display string sent as its raw value.
 */
package com.bralenor.domanalyticssdk.domain.model.analytics

@Suppress("MaxLineLength")
enum class AnalyticsEvent(val raw: String) {
    PAGE_VIEW("Page View"),
    CLICK("Click"),
    MODAL_LOAD("Modal Load"),
    MODAL_CHANGE("Modal Change"),
    MODAL_CLOSED("Modal Closed"),
    /**
     * The raw string differs from the constant name: service method changes report as Order
     * Settings Change.
     */
    SERVICE_METHOD_CHANGED("Order Settings Change"),
    AUTHENTICATION_CHANGE("Authentication Change"),
    CART_CHANGE("Cart Change"),
    ERROR_MESSAGE("Error Message"),
    AB_TEST_BRANCH_EXPERIENCED("AB Test Branch Experienced"),
    ORDER_PLACED("Order Placed"),
    PAYMENT_SELECTION("Payment Selection"),
    PERSONALIZATION_SHOWN("Personalization Shown")
}
