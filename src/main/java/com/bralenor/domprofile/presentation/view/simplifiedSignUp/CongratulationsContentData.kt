/*
 * Holds the optional strings for the congratulations screen, and every field defaults to null.
 */
package com.bralenor.domprofile.presentation.view.simplifiedSignUp

data class CongratulationsContentData(
    val signUpClaimTitle: String? = null,
    val signUpClaimSubtitle: String? = null,
    val signUpClaimText: String? = null,
    val rewardsLogo: String? = null,
)
