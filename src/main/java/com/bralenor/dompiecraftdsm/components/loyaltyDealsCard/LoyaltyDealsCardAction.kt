package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

/**
 * Defines all possible actions that can be performed on the Loyalty Deals Card.
 */
data class LoyaltyDealsCardAction(
    val onButtonClick: () -> Unit = {},

    /**
     * Action to perform when the footer text/link is clicked.
     *
     * @property onFooterClick Callback triggered when the user taps the footer action.
     */
    val onFooterClick: () -> Unit = {},
)
