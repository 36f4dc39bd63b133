/*
 * Holds the click callback that BonusChallengePressStartButton.bind sets on its root view.
 */
package com.bralenor.digitalwallet.components

data class BonusChallengePressStartButtonContext(
    val onClick : () -> Unit
)
