package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData

/**
 * Firebase analytics bridge for selected ordering and loyalty events.
 */
interface FirebaseAnalyticsProvider {
    /**
     * Tracks add-to-cart action.
     */
    fun trackAddToCart()

    /**
     * Tracks carryout order.
     */
    fun trackCarryoutOrder(data: AnalyticsPlaceOrderData)

    /**
     * Tracks delivery order.
     */
    fun trackDeliveryOrder(data: AnalyticsPlaceOrderData)

    /**
     * Tracks email opt-in action.
     */
    fun trackEmailOptIn()

    /**
     * Tracks first app order.
     */
    fun trackFirstAppOrder(data: AnalyticsPlaceOrderData)

    /**
     * Tracks first carryout order.
     */
    fun trackFirstCarryoutOrder(data: AnalyticsPlaceOrderData)

    /**
     * Tracks first delivery order.
     */
    fun trackFirstDeliveryOrder(data: AnalyticsPlaceOrderData)

    /**
     * Tracks first loyalty redemption.
     */
    fun trackFirstLoyaltyRedemption()

    /**
     * Tracks loyalty enrollment event.
     */
    fun trackLoyaltyEnrollment()

    /**
     * Tracks loyalty redemption.
     */
    fun trackLoyaltyRedemption()

    /**
     * Tracks purchase action.
     */
    fun trackPurchase(data: AnalyticsPlaceOrderData)

    /**
     * Tracks push opt-in action.
     */
    fun trackPushOptIn()

    /**
     * Tracks sms opt-in action.
     */
    fun trackSmsOptIn()
}
