/*
 * Names the Firebase event types, each paired with the underscore-joined event name string it
 * reports.
 */
package com.bralenor.domanalyticssdk.domain.model.analytics

// Firebase event types
@Suppress("MaxLineLength")
enum class FirebaseEventType(val eventName: String) {
    PURCHASE("Purchase"),
    ADD_TO_CART("Add_To_Cart"),
    LOYALTY_ENROLLMENT("Loyalty_Enrollment"),
    /**
     * The FIRST_ entries have names distinct from their repeat counterparts such as CARRYOUT_ORDER
     * and DELIVERY_ORDER.
     */
    FIRST_APP_ORDER("First_App_Order"),
    FIRST_LOYALTY_REDEMPTION("First_Loyalty_Redemption"),
    FIRST_DELIVERY_ORDER("First_Delivery_Order"),
    FIRST_CARRYOUT_ORDER("First_Carryout_Order"),
    PUSH_OPT_IN("Push_Opt_In"),
    SMS_OPT_IN("SMS_Opt_In"),
    EMAIL_OPT_IN("Email_Opt_In"),
    LOYALTY_REDEMPTION("Loyalty_Redemption"),
    CARRYOUT_ORDER("Carryout_Order"),
    DELIVERY_ORDER("Delivery_Order")
}
