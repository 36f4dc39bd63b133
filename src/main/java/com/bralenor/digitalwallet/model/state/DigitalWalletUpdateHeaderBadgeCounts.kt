package com.bralenor.digitalwallet.model.state

/** Updates the rewards and deals badge counts shown in the header */
data class DigitalWalletUpdateHeaderBadgeCounts(
    val rewardsCount: Int?,
    val dealsCount: Int?
) : DigitalWalletState
