/*
 * Carries a badge's title, enabled flag and the badgeBinding used by DigitalWalletBadge.bind.
 */
package com.bralenor.digitalwallet.components

data class DigitalWalletBadgeContext (
    val title: String,
    val enable: Boolean,
    val badgeBinding: DigitalWalletBadgeBinding)
