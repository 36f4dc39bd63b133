/*
 * Loyalty screen actions as a sealed hierarchy, so a when over them can be exhaustive. Menu,
 * service method and sign-in carry no data, while the other actions carry a URL, a deal code or a
 * full-screen state.
 */
package com.bralenor.loyalty.presentation.states

import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

sealed class LoyaltyActionState {

    data object NavigateToMenu : LoyaltyActionState()

    data object OpenServiceMethod : LoyaltyActionState()

    data object NavigateToSignIn : LoyaltyActionState()

    data class OpenWebView(
        val url: String
    ) : LoyaltyActionState()

    data class NavigateToDealDetails(
        val dealCode: String
    ) : LoyaltyActionState()

    data class NavigateToProduct(
        val fullScreenState: FullScreenState
    ) : LoyaltyActionState()
}
