package com.bralenor.domanalyticssdk.data

import android.content.Context

import androidx.compose.foundation.pager.x

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData

import io.branch.referral.Defines
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.CurrencyType

/**
 * Branch analytics implementation that sends events with the application context.
 */
class BranchAnalyticsProviderImpl(
    context: Context,
) : BranchAnalyticsProvider {

    /**
     * The application context is held instead of the passed one, so an Activity handed in is not
     * kept alive by this provider.
     */
    private val appContext: Context = context.applicationContext

    /**
     * Tracks account creation action.
     */
    override fun trackAccountCreated() {
        x(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .e(appContext)
    }

    /**
     * Tracks new loyalty program enrollment.
     */
    override fun trackEnrolledInLoyalty() {
        // A custom event name is used here, unlike the standard Branch events in the other
        // methods.
        x(LOYALTY_ENROLMENT)
            .e(appContext)
    }

    /**
     * Sends purchase completion data to Branch.
     */
    override fun trackPlaceOrder(data: AnalyticsPlaceOrderData) {
        val event = x(BRANCH_STANDARD_EVENT.PURCHASE)
            .b(CurrencyType.USD.toString(), Defines.Jsonkey.Currency.key)
            .b(data.orderTotal, Defines.Jsonkey.Revenue.key)
            .b(data.orderId, Defines.Jsonkey.TransactionID.key)

        // The coupon key is set only when there are deal codes, so an order without deals sends no
        // coupon field rather than an empty string.
        if (data.dealCodes.isNotEmpty()) {
            event.b(data.dealCodes.joinToString(","), Defines.Jsonkey.Coupon.key)
        }

        // Custom keys from the companion object carry the buyer's email, phone, loyalty flag,
        // service method and product families; product types are joined with commas, for example
        // "pizza,wings".
        event.a(E_ADDRESS, data.email)
            .a(PHONE_NUMBER, data.phoneNumber)
            .a(HAS_LOYALTY, data.hasLoyalty.toString())
            .a(MY_SERVICE_METHOD, data.serviceMethod)
            .a(PRODUCT_FAMILY, data.productTypes.joinToString(","))

        // Nothing is sent until this last call, so every field must be added before it.
        event.e(appContext)
    }

    /**
     * Tracks e-mail subscription.
     */
    override fun trackSubscribeToEmail() {
        x(BRANCH_STANDARD_EVENT.SUBSCRIBE)
            .e(appContext)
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
