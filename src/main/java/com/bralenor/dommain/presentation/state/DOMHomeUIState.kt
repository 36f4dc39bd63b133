/*
 * Immutable home-screen state in which every field has a default, so DOMHomeUIState() builds a
 * starting state and copy() changes single fields.
 */
package com.bralenor.dommain.presentation.state

import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams

data class DOMHomeUIState(
    val requiredAppUpdate: Boolean = false,
    val availableRewardsAndDealsTotalCounter: Int? = null,
    val showSignInTakeOver: Boolean = false,
    val deepLinkParams: DeepLinkParams = DeepLinkParams(),
    val isCartNavBarEnabled: Boolean = false
)
