/*
 * Turns loyalty-feature navigation requests into full-screen flows on the injected
 * FullScreenDelegate. Join-now and sign-in both open PROFILE and differ only in the Boolean they
 * attach.
 */
package com.bralenor.dommain.actions

import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions

internal class DOMLoyaltyExternalActionsImpl(
    private val fullScreenDelegate: FullScreenDelegate,
) : DOMLoyaltyExternalActions {
    override fun navigateToJoinNow() {
        // The args are set on the state before open receives it, so the profile flow gets its mode
        // from the state itself.
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            it.fullScreenArgs = FullScreenArgs.Profile(true)
        })
    }

    override fun navigateToSignIn() {
        fullScreenDelegate.open(FullScreenState.PROFILE.also {
            it.fullScreenArgs = FullScreenArgs.Profile(false)
        })

    }

    override fun navigateToTermsAndConditions() {
        fullScreenDelegate.open(FullScreenState.TERMS_AND_CONDITIONS)
    }
}
