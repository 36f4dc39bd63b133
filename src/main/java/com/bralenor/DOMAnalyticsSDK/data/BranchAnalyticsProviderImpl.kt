/*
 * Turns account, loyalty, subscription and order actions into Branch events and sends each one
 * right away through logEvent with the stored application context. Account creation, subscription
 * and purchase use Branch standard events, while loyalty enrollment uses a custom event name. A
 * purchase event is built in stages: commerce fields, an optional coupon, then custom string
 * properties, and only then logged. The class holds no state besides the context.
 */
package com.bralenor.domanalyticssdk.data

import android.content.Context

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.CurrencyType

/**
 * Branch analytics implementation that sends events with the application context.
 */
class BranchAnalyticsProviderImpl(
    context: Context,
) : BranchAnalyticsProvider {

    /**
     * Keeping the application context instead of the given one stops the provider from holding an
     * Activity alive for as long as it exists.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Tracks account creation action.
     */
    override fun trackAccountCreated() {
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .logEvent(appContext)
    }

    /**
     * Tracks new loyalty program enrollment.
     */
    override fun trackEnrolledInLoyalty() {
        BranchEvent(LOYALTY_ENROLMENT)
            .logEvent(appContext)
    }

    /**
     * Sends purchase completion data to Branch.
     */
    override fun trackPlaceOrder(data: AnalyticsPlaceOrderData) {
        val event = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
            .setCurrency(CurrencyType.USD)
            .setRevenue(data.orderTotal)
            .setTransactionID(data.orderId)

        // The coupon is set only when at least one deal code exists, so codes ["A", "B"] become
        // "A,B" and an empty list leaves the coupon unset.
        if (data.dealCodes.isNotEmpty()) {
            event.setCoupon(data.dealCodes.joinToString(","))
        }

        // Custom data properties are strings, so hasLoyalty true is sent as "true", and an empty
        // product type list is sent as an empty string.
        event.addCustomDataProperty(E_ADDRESS, data.email)
            .addCustomDataProperty(PHONE_NUMBER, data.phoneNumber)
            .addCustomDataProperty(HAS_LOYALTY, data.hasLoyalty.toString())
            .addCustomDataProperty(MY_SERVICE_METHOD, data.serviceMethod)
            .addCustomDataProperty(PRODUCT_FAMILY, data.productTypes.joinToString(","))

        // The calls before this one only build the event, so nothing reaches Branch until this
        // line runs.
        event.logEvent(appContext)
    }

    /**
     * Tracks e-mail subscription.
     */
    override fun trackSubscribeToEmail() {
        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
            .logEvent(appContext)
    }

    companion object {
        private const val LOYALTY_ENROLMENT = "New Loyalty Enrollment"
        private const val E_ADDRESS = "e_address"
        private const val PHONE_NUMBER = "p_number"
        private const val HAS_LOYALTY = "has_loyalty"
        private const val MY_SERVICE_METHOD = "my_srv_methd"
        private const val PRODUCT_FAMILY = "product_family"
    }
}
