/*
 * Contract for asking, from a coroutine, whether one-time passcode sign-in is enabled.
 */
package com.bralenor.domprofile.domain.usecase

interface OneTimePasscodeSignInUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
