/*
 * Holds Venmo sign-in state for the checkout UI, and turns a signed-in email, nonce and optional
 * device data into a WalletInfo.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo

import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class VenmoUIState(
    val isLoading: Boolean = false,
    val isPaymentEnabled: Boolean = false,
    val email: String = "",
    val nonce: String = "",
    val deviceData: String? = null,
    val providerSideErrorMessage: String? = null,
    val shouldShowSignInVenmoErrorMessage: Boolean = false,
) {

    /**
     * This is set once per instance from the constructor values, so each copy() works it out
     * again; it is false when either email or nonce is empty.
     */
    val isSignedInVenmo: Boolean = email.isNotEmpty() && nonce.isNotEmpty()

    /**
     * Maps nonce to the wallet token and email to venmoEmail, and passes deviceData through even
     * when it is null.
     */
    fun toWalletInfo() = WalletInfo(
        venmoEmail = email,
        token = nonce,
        deviceData = deviceData,
    )
}
