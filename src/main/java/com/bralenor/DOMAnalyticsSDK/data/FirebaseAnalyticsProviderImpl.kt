/*
 * Translates order, loyalty and opt-in actions into named Firebase events and copies each one into
 * FirebaseEventLogger. Every public method goes through the private logEvent. The order-related
 * methods first flatten AnalyticsPlaceOrderData into a typed parameter map with toFirebaseParams,
 * while the others send no parameters. When the FirebaseAnalytics instance is null, sending to
 * Firebase is skipped but the logger still records the event, so its history still lists every
 * tracked event.
 */
package com.bralenor.domanalyticssdk.data

import com.bralenor.domanalyticssdk.data.mapper.toFirebaseBundle
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domanalyticssdk.domain.model.analytics.FirebaseEventType
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase analytics provider that also records every event in [FirebaseEventLogger].
 */
class FirebaseAnalyticsProviderImpl(
    private val firebase: FirebaseAnalytics?,
    private val eventLogger: FirebaseEventLogger,
) : FirebaseAnalyticsProvider {

    /**
     * Logs add to cart event.
     */
    override fun trackAddToCart() =
        logEvent(FirebaseEventType.ADD_TO_CART)

    /**
     * Logs carryout order event.
     */
    override fun trackCarryoutOrder(data: AnalyticsPlaceOrderData) {
        // Carryout, delivery, first-order and purchase events all carry the same parameter map, so
        // only the event type tells them apart.
        logEvent(FirebaseEventType.CARRYOUT_ORDER, toFirebaseParams(data))
    }

    /**
     * Logs delivery order event.
     */
    override fun trackDeliveryOrder(data: AnalyticsPlaceOrderData) {
        logEvent(FirebaseEventType.DELIVERY_ORDER, toFirebaseParams(data))
    }

    /**
     * Logs email opt in event.
     */
    override fun trackEmailOptIn() =
        logEvent(FirebaseEventType.EMAIL_OPT_IN)

    /**
     * Logs first app order event.
     */
    override fun trackFirstAppOrder(data: AnalyticsPlaceOrderData) {
        logEvent(FirebaseEventType.FIRST_APP_ORDER, toFirebaseParams(data))
    }

    /**
     * Logs first carryout order event.
     */
    override fun trackFirstCarryoutOrder(data: AnalyticsPlaceOrderData) {
        logEvent(FirebaseEventType.FIRST_CARRYOUT_ORDER, toFirebaseParams(data))
    }

    /**
     * Logs first delivery order event.
     */
    override fun trackFirstDeliveryOrder(data: AnalyticsPlaceOrderData) {
        logEvent(FirebaseEventType.FIRST_DELIVERY_ORDER, toFirebaseParams(data))
    }

    /**
     * Logs first loyalty redemption event.
     */
    override fun trackFirstLoyaltyRedemption() =
        logEvent(FirebaseEventType.FIRST_LOYALTY_REDEMPTION)

    /**
     * Logs loyalty enrollment event.
     */
    override fun trackLoyaltyEnrollment() =
        logEvent(FirebaseEventType.LOYALTY_ENROLLMENT)

    /**
     * Logs loyalty redemption event.
     */
    override fun trackLoyaltyRedemption() =
        logEvent(FirebaseEventType.LOYALTY_REDEMPTION)

    /**
     * Logs purchase event.
     */
    override fun trackPurchase(data: AnalyticsPlaceOrderData) {
        logEvent(FirebaseEventType.PURCHASE, toFirebaseParams(data))
    }

    /**
     * Logs push opt in event.
     */
    override fun trackPushOptIn() =
        logEvent(FirebaseEventType.PUSH_OPT_IN)

    /**
     * Logs sms opt in event.
     */
    override fun trackSmsOptIn() =
        logEvent(FirebaseEventType.SMS_OPT_IN)

    /**
     * The empty-map default lets parameterless events share this path. Firebase receives a Bundle
     * built by toFirebaseBundle, while the logger receives the plain values taken out of each
     * EventData.
     */
    private fun logEvent(event: FirebaseEventType, params: Map<String, EventData> = emptyMap()) {
        // Because of the safe call, a null firebase skips only this send, and the logger line
        // below still runs for every event.
        firebase?.logEvent(event.eventName, params.toFirebaseBundle())
        // mapValues keeps each key and replaces its EventData with the wrapped value, so
        // EventData.Double(12.5) is recorded as 12.5.
        eventLogger.logEvent(event.eventName, params.mapValues { it.value.value })
    }

    /**
     * Keys come from the raw names in AnalyticsProperties. The map always holds all seven entries,
     * even when the deal code or product type lists are empty, and it leaves out the phone number.
     */
    private fun toFirebaseParams(data: AnalyticsPlaceOrderData): Map<String, EventData> {
        return mapOf(
            AnalyticsProperties.ORDER_ID.raw to EventData.String(data.orderId),
            AnalyticsProperties.ORDER_GRAND_TOTAL.raw to EventData.Double(data.orderTotal),
            AnalyticsProperties.CUSTOMER_HAS_LOYALTY.raw to EventData.Boolean(data.hasLoyalty),
            AnalyticsProperties.COUPON_CODES.raw to EventData.StringList(data.dealCodes),
            AnalyticsProperties.PRODUCT_FAMILIES.raw to EventData.StringList(data.productTypes),
            AnalyticsProperties.EMAIL_ADDRESS.raw to EventData.String(data.email),
            AnalyticsProperties.SERVICE_METHOD.raw to EventData.String(data.serviceMethod),
        )
    }
}
