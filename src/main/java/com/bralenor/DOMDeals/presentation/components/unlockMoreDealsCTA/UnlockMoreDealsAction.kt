/*
 * Carries the click callback for the unlock-more-deals call to action.
 */
package com.bralenor.domdeals.presentation.components.unlockMoreDealsCTA

data class UnlockMoreDealsAction(val onClick: () -> Unit)
