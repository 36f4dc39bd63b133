/*
 * Suspending switch that TakeOverSignInUseCaseImpl checks before its guest-user test.
 */
package com.bralenor.domhomepage.domain.usecase.featureFlag

interface SignInTakeOverToggleUseCase {
    suspend fun isEnabled(): Boolean
}
