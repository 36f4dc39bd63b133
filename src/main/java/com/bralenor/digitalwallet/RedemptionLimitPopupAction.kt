/*
 * Tracks RedemptionLimitErrorTrack through the injected analytics on every invocation; it takes no
 * arguments.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics

internal class RedemptionLimitPopupAction(
    private val analytics: DigitalWalletAnalytics
) : () -> Unit {

    override fun invoke() {
        analytics.track(RedemptionLimitErrorTrack)
    }
}
