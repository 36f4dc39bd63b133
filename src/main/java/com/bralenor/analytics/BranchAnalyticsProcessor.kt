package com.bralenor.analytics

import android.app.Application
import androidx.compose.foundation.pager.x
import io.branch.referral.t
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.CurrencyType

/**
 * Analytics Processor implementation for Branch
 */
class BranchAnalyticsProcessor : AnalyticsProcessor() {
    /**
     * Set in setUp; an event processed before setUp throws because the property is still
     * uninitialised.
     */
    private lateinit var application: Application

    /**
     * Events of type 2 are skipped entirely; other types are matched by their "event_name" entry,
     * and unmatched names send nothing.
     */
    override fun processEvent(event: AnalyticsEvent) {
        if (event.eventType != 2) {
            when (event.eventData["event_name"] as String?) {
                "Account Created" -> {
                    x(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).e(application)
                }
                "Enrolled in Loyalty" -> {
                    x(LOYALTY_ENROLMENT).e(application)
                }
                "Place Order" -> {
                    // Order fields other than revenue are cast to non-null String, so a missing or
                    // non-string value throws and the purchase event is not sent.
                    x(BRANCH_STANDARD_EVENT.PURCHASE).run {
                        b(CurrencyType.USD.toString(), t.Currency.key)
                        val revenue = event.eventData["food_and_beverage"] as String?
                        if (revenue != null) b(revenue.toDouble(), t.Revenue.key)

                        b(event.eventData["pulse_order_id"] as String, t.TransactionID.key)
                        b(event.eventData["coupon_code"] as String, t.Coupon.key)
                        a("e_address", event.eventData["e_address"] as String)
                        a("p_number", event.eventData["p_number"] as String)
                        a("has_loyalty", event.eventData["has_loyalty"] as String)
                        a(MY_SERVICE_METHOD, event.eventData["my_srv_methd"] as String)
                        a("product_family", event.eventData["product_family"] as String)

                        e(application)
                    }
                }
                "Subscribe To Email" -> {
                    x(BRANCH_STANDARD_EVENT.SUBSCRIBE).e(application)
                }
            }
        }
    }

    /**
     * Setup method to register with AnalyticsManager and store references
     */
    internal fun setUp(application: Application) {
        // The application must be stored before registering, since events may arrive as soon as
        // registration completes.
        this.application = application
        AnalyticsManager.register(this)
    }

    private companion object {
        // Branch
        @Deprecated(message = "Branch Deprecation")
        const val LOYALTY_ENROLMENT = "New Loyalty Enrollment"
        @Deprecated(message = "Branch Deprecation")
        const val MY_SERVICE_METHOD = "my_srv_method"
    }
}
