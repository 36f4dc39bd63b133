package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domhomepage.domain.usecase.featureFlag.SignInTakeOverToggleUseCase

class TakeOverSignInUseCaseImpl constructor(
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val signInTakeOverToggleUseCase: SignInTakeOverToggleUseCase,
) : TakeOverSignInUseCase {
    /**
     * Starts true for each instance and only ever flips to false, so once suppressed the take-over
     * stays off for this instance's lifetime.
     */
    private var shouldAttemptToTakeOver = true

    private suspend fun isAGuestUser(): Boolean {
        val isLoggedIn: Boolean = customerInfoInteractor.isLoggedIn()
        return isLoggedIn.not()
    }

    /**
     * Despite the name, this turns further take-over attempts off; nothing here sets the flag back
     * to true.
     */
    override fun setAttemptToTakeOver() {
        shouldAttemptToTakeOver = false
    }

    override suspend fun shouldShowTakeOverSignIn(): Boolean {
        // The toggle is checked before the login state, so when the feature is off or suppressed
        // the customer lookup never runs.
        return if (signInTakeOverToggleUseCase.isEnabled() && shouldAttemptToTakeOver) {
            // show take over sign in if the user is a guest
            isAGuestUser()
        } else {
            // don't take over sign in if the feature is disabled or no attempt should be made
            false
        }
    }
}
