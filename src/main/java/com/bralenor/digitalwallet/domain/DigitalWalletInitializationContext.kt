/*
 * Pairs the wallet start decision with the A/B experience read from remote configuration.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.model.experience.DigitalWalletExperience

data class DigitalWalletInitializationContext(
    val shouldInitialize: Boolean,
    val experience: DigitalWalletExperience
)
