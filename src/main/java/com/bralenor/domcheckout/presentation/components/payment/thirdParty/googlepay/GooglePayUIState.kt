/*
 * Holds the Google Pay result and UI flags for checkout, and converts the wallet response into the
 * domain WalletInfo.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay

import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class GooglePayUIState(
    val isEnabled: Boolean = false,
    val googlePayWalletResponse: GooglePayWalletResponse? = null,
    val shouldShowErrorMessage: Boolean = false,
) {
    /**
     * Every field falls back to null when no wallet response is set, so this can be called before
     * Google Pay returns.
     */
    fun toWalletInfo(): WalletInfo {
        return WalletInfo(
            backingCardNumber = googlePayWalletResponse?.backingCardNumber,
            backingCardType = googlePayWalletResponse?.backingCardType,
            token = googlePayWalletResponse?.token,
            postalCode = googlePayWalletResponse?.postalCode,
            walletEmail = googlePayWalletResponse?.walletEmail,
        )
    }
}
