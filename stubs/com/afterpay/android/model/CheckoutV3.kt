// Stand-in for Afterpay's Android SDK (not served): the V3 checkout model classes the app builds and reads.
package com.afterpay.android.model

import com.afterpay.android.AfterpayEnvironment
import java.math.BigDecimal

enum class AfterpayRegion(val currencyCode: String) { US("USD"), CA("CAD"), AU("AUD"), NZ("NZD"), GB("GBP") }

data class CheckoutV3Configuration(
    val shopDirectoryMerchantId: String,
    val region: AfterpayRegion,
    val environment: AfterpayEnvironment,
)

data class MerchantConfigurationV3(val currencyCode: String, val environment: AfterpayEnvironment)

data class CheckoutV3Consumer(var email: String = "")

data class OrderTotal(val total: BigDecimal, val shipping: BigDecimal, val tax: BigDecimal)

interface CheckoutV3Item

data class CheckoutV3CashAppPay(
    val token: String,
    val singleUseCardToken: String,
    val amount: Double,
    val redirectUri: String,
    val brandId: String,
    val jwt: String,
)

data class CheckoutV3Tokens(val token: String, val singleUseCardToken: String, val ppaConfirmToken: String)

data class CheckoutV3Data(val cardDetails: VirtualCard, val cardValidUntil: String?, val tokens: CheckoutV3Tokens)

sealed class VirtualCard {
    data class Card(
        val cardType: String,
        val cardNumber: String,
        val cvc: String,
        val expiryMonth: Int,
        val expiryYear: Int,
    ) : VirtualCard()

    data class TokenizedCard(
        val paymentGatewayToken: String,
        val cardType: String,
        val expiryMonth: Int,
        val expiryYear: Int,
    ) : VirtualCard()
}
