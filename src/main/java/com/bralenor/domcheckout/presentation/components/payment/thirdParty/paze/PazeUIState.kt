/*
 * Holds the Paze payment state that the UI shows, and turns its card and session fields into a
 * WalletInfo for the payment domain layer.
 */
package com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze

import com.bralenor.domcheckout.domain.model.payment.WalletInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PazeUIState(
    val isLoading: Boolean = false,
    val isEnabled: Boolean = false,
    val lastFour: String? = null,
    val cardType: String? = null,
    val nonce: String = "",
    val deviceData: String? = null,
    val providerSideErrorMessage: String? = null,
    var shouldShowSignInPazeErrorMessage: Boolean = false
) {
    /**
     * Set once when the object is built, and copy() builds it again. It is true only when a
     * session nonce is present and lastFour has non-blank text, so nonce "abc" with lastFour null
     * gives false.
     */
    val isAuthorized: Boolean = nonce.isNotEmpty() && !lastFour.isNullOrBlank()

    /**
     * Copies lastFour, cardType and deviceData across unchanged and passes the nonce as the
     * session.
     */
    fun toWalletInfo(): WalletInfo {
        return WalletInfo(
            backingCardNumber = lastFour,
            backingCardType = cardType,
            deviceData = deviceData,
            session = nonce
        )
    }
}
