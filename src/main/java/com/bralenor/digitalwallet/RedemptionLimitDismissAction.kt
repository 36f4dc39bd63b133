/*
 * Tracks GotItTrack through the injected analytics each time it is invoked, taking no arguments.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics

internal class RedemptionLimitDismissAction(
    private val analytics: DigitalWalletAnalytics
) : () -> Unit {

    override fun invoke() {
        analytics.track(GotItTrack)
    }
}
