/*
 * Carries prefilled sign-up fields, an order id and a bottom-sheet visibility flag; every field
 * has a default, so a no-argument instance starts hidden.
 */
package com.bralenor.domcommons.presentation.simplifiedsignup

data class SimplifiedSignUpData(
    val email: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val orderId: String = "",
    val shouldDisplayBottomSheet: Boolean = false,
) {
    /**
     * Copies, leaving every other field unchanged.
     */
    fun withVisibility(shouldDisplayBottomSheet: Boolean): SimplifiedSignUpData =
        this.copy(
            shouldDisplayBottomSheet = shouldDisplayBottomSheet,
        )
}
