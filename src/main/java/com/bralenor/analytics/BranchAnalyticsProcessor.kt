/*
 * Turns events published through AnalyticsManager into Branch events. setUp stores the application
 * and subscribes this processor. After that, each event whose type is not 2 is matched on its
 * event_name entry and logged to Branch, and any unmatched name is ignored.
 */
package com.bralenor.analytics

import android.app.Application
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType

/**
 * Analytics Processor implementation for Branch
 */
class BranchAnalyticsProcessor : AnalyticsProcessor() {
    /**
     * Set only by setUp, which must run before any event arrives, or reading it in processEvent
     * throws.
     */
    private lateinit var application: Application

    override fun processEvent(event: AnalyticsEvent) {
        if (event.eventType != 2) {
            when (event.eventData["event_name"] as String?) {
                "Account Created" -> {
                    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).logEvent(application)
                }
                "Enrolled in Loyalty" -> {
                    BranchEvent(LOYALTY_ENROLMENT).logEvent(application)
                }
                "Place Order" -> {
                    BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE).run {
                        setCurrency(CurrencyType.USD)
                        // Revenue is optional; when present it is parsed as a number, so for
                        // example "12.50" becomes 12.5.
                        val revenue = event.eventData["food_and_beverage"] as String?
                        if (revenue != null) setRevenue(revenue.toDouble())

                        // Unlike revenue, these keys must be present as Strings, because a plain
                        // cast of a missing value throws.
                        setTransactionID(event.eventData["pulse_order_id"] as String)
                        setCoupon(event.eventData["coupon_code"] as String)
                        addCustomDataProperty("e_address", event.eventData["e_address"] as String)
                        addCustomDataProperty("p_number", event.eventData["p_number"] as String)
                        addCustomDataProperty("has_loyalty", event.eventData["has_loyalty"] as String)
                        addCustomDataProperty(MY_SERVICE_METHOD, event.eventData["my_srv_methd"] as String)
                        addCustomDataProperty("product_family", event.eventData["product_family"] as String)

                        logEvent(application)
                    }
                }
                "Subscribe To Email" -> {
                    BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE).logEvent(application)
                }
            }
        }
    }

    /**
     * Setup method to register with AnalyticsManager and store references
     */
    internal fun setUp(application: Application) {
        // Assigned before registering, so an event delivered right after registration finds the
        // application set.
        this.application = application
        AnalyticsManager.register(this)
    }

    /**
     * Custom Branch names used alongside the standard event constants.
     */
    private companion object {
        // Branch
        @Deprecated(message = "Branch Deprecation")
        const val LOYALTY_ENROLMENT = "New Loyalty Enrollment"
        @Deprecated(message = "Branch Deprecation")
        const val MY_SERVICE_METHOD = "my_srv_method"
    }
}
