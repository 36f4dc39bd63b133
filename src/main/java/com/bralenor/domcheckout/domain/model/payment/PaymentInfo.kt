/*
 * Groups one payment's required amount and payment method with optional tip, card, gift card,
 * wallet and token-type details.
 */
package com.bralenor.domcheckout.domain.model.payment

import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domnetworksdk.graphql.model.type.TokenType

data class PaymentInfo(
    val amount: Double,
    val tipAmount: Double? = null,
    val creditCardInfo: CreditCardInfo? = null,
    val giftCardInfo: GiftCardBalanceInput? = null,
    val paymentType: PaymentMethodItem,
    val walletInfo: WalletInfo? = null,
    val tokenType: TokenType? = null
)
