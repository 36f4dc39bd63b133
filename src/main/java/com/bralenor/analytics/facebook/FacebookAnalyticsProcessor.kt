package com.bralenor.analytics.facebook

import android.app.Application
import android.os.Bundle
import com.bralenor.analytics.AnalyticsEvent
import com.bralenor.analytics.AnalyticsManager
import com.bralenor.analytics.AnalyticsProcessor
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

/**
 * Analytics Processor implementation for Facebook app events. setUp turns Facebook's automatic
 * event logging on and registers with AnalyticsManager; setUpDisabled (customer opted out under
 * the CCPA) turns it and the advertiser id collection off and registers nothing.
 */
class FacebookAnalyticsProcessor : AnalyticsProcessor() {

    private lateinit var application: Application

    /**
     * Sends the account-created and placed-order events; nothing is sent while the Facebook SDK is not
     * initialized (no application id in the manifest).
     */
    override fun processEvent(event: AnalyticsEvent) {
        if (event.eventType == 2 || !FacebookSdk.isInitialized()) return
        val eventData = event.eventData ?: return
        val logger = AppEventsLogger.newLogger(application)
        when (eventData["event_name"] as String?) {
            "Account Created" -> logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION)
            "Place Order" -> {
                val revenue = (eventData["food_and_beverage"] as String?)?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val parameters = Bundle()
                parameters.putString(AppEventsConstants.EVENT_PARAM_ORDER_ID, eventData["pulse_order_id"] as String?)
                logger.logPurchase(revenue, Currency.getInstance("USD"), parameters)
            }
        }
    }

    fun setUp(application: Application) {
        this.application = application
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        AnalyticsManager.register(this)
    }

    fun setUpDisabled() {
        FacebookSdk.setAutoLogAppEventsEnabled(false)
        FacebookSdk.setAdvertiserIDCollectionEnabled(false)
    }
}
