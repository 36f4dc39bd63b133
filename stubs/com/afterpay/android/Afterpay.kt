// Stand-in for Afterpay's Android SDK (com.afterpay:afterpay-android is not served): the V3 checkout calls the
// app makes for Cash App Pay. A payment stand-in: the merchant configuration and the checkout are answered
// locally, and confirming a Cash App Pay grant fails unless a test sets `confirmedCheckout`.
package com.afterpay.android

import com.afterpay.android.model.CheckoutV3CashAppPay
import com.afterpay.android.model.CheckoutV3Configuration
import com.afterpay.android.model.CheckoutV3Consumer
import com.afterpay.android.model.CheckoutV3Data
import com.afterpay.android.model.CheckoutV3Item
import com.afterpay.android.model.MerchantConfigurationV3
import com.afterpay.android.model.OrderTotal

object Afterpay {
    /** Set by a test to let confirmCheckoutV3WithCashAppPay succeed with this card. */
    @Volatile
    var confirmedCheckout: CheckoutV3Data? = null

    suspend fun fetchMerchantConfigurationV3(configuration: CheckoutV3Configuration): Result<MerchantConfigurationV3> =
        Result.success(MerchantConfigurationV3(configuration.region.currencyCode, configuration.environment))

    fun setConfigurationV3(configuration: MerchantConfigurationV3) {
    }

    suspend fun beginCheckoutV3WithCashAppPay(
        consumer: CheckoutV3Consumer,
        orderTotal: OrderTotal,
        items: Array<CheckoutV3Item>,
        configuration: CheckoutV3Configuration,
    ): Result<CheckoutV3CashAppPay> = Result.success(
        CheckoutV3CashAppPay(
            token = "checkout-" + consumer.email.hashCode().toUInt(),
            singleUseCardToken = "single-use-card",
            amount = orderTotal.total.toDouble(),
            redirectUri = "",
            brandId = configuration.shopDirectoryMerchantId,
            jwt = "",
        )
    )

    suspend fun confirmCheckoutV3WithCashAppPay(
        grantId: String,
        customerId: String,
        token: String,
        singleUseCardToken: String,
        jwt: String,
        configuration: CheckoutV3Configuration,
    ): Result<CheckoutV3Data> =
        confirmedCheckout?.let { Result.success(it) }
            ?: Result.failure(IllegalStateException("Cash App Pay grant declined"))
}
