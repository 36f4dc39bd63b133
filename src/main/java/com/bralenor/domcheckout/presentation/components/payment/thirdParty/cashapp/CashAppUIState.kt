/*
 * Holds the Cash App payment screen's state and turns it into the checkout's card or wallet
 * payment model. Both conversions share one postal-code rule: a null or blank code is replaced by
 * this file's default constant.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * Used by getPostalCode whenever the caller's postal code is null or blank.
 */
private const val POSTAL_CODE = "33606"

@ExcludeFromJacocoGeneratedReport
data class CashAppUIState(
    val isLoading: Boolean = false,
    val isPaymentEnabled: Boolean = false,
    val cashAppTag: String = "",
    val customerId: String = "",
    val deviceData: String? = null,
    val backingCardNumber: String? = null,
    val backingCardType: String? = null,
    val token: String? = null,
    val tip: Double? = null,
    val total: Double? = null,
    val expiration: String = "",
    val securityCode: String = "",
    val shouldShowLinkCashAppErrorMessage: Boolean = false,
    val shouldShowSignInCashAppErrorMessage: Boolean = false,
) {
    /**
     * Computed once per instance, so copy() with a new tag or id recomputes it; both must be
     * non-empty.
     */
    val isSignedInCashApp = cashAppTag.isNotEmpty() && customerId.isNotEmpty()

    /**
     * Null card type is passed as an empty string to safeValueOf; saving is always off here.
     */
    fun toCreditCardInfo(postalCode: String?) = CreditCardInfo(
        cardInfo = CardInfo.safeValueOf(backingCardType ?: ""),
        expiration = expiration,
        number = backingCardNumber,
        postalCode = getPostalCode(postalCode),
        securityCode = securityCode,
        saveCard = false,
        saveAsPrimaryCard = false
    )

    /**
     * The token parameter, not the state's own token field, goes into WalletInfo; a null masked
     * number falls back to backingCardNumber.
     */
    fun toWalletInfo(
        postalCode: String?,
        maskedCreditCardNumber: String?,
        token: String?
    ): WalletInfo = WalletInfo(
        backingCardNumber = maskedCreditCardNumber ?: backingCardNumber,
        backingCardType = backingCardType,
        token = token,
        postalCode = getPostalCode(postalCode),
        cashAppCustomerId = customerId,
    )

    // Falls back to the default postal code when none or a blank one is given
    private fun getPostalCode(postalCode: String?) = postalCode.takeIf {
        // For example, "  " is blank, so takeIf yields null and the constant is used.
        postalCode?.isNotBlank().isTrue()
    } ?: POSTAL_CODE
}
