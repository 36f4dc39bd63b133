/*
 * Holds PayPal button and sign-in state, works out whether sign-in has finished, and maps the
 * nonce, email and device data into a WalletInfo.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal

import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PaypalUIState(
    val isLoading: Boolean = false,
    val isEnabled: Boolean = false,
    val email: String = "",
    val nonce: String = "",
    val deviceData: String? = null,
    val providerSideErrorMessage: String? = null,
    var shouldShowSignInPaypalErrorMessage: Boolean = false
) {
    /**
     * True only when nonce and email are non-empty and deviceData is non-null; a nonce with an
     * empty email gives false.
     */
    val isSignedInPaypal = nonce.isNotEmpty() && email.isNotEmpty() && deviceData != null

    fun toWalletInfo(): WalletInfo {
        return WalletInfo(
            deviceData = deviceData,
            paypalEmail = email,
            token = nonce
        )
    }
}
