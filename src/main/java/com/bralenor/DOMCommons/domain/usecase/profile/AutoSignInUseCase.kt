/*
 * Contract for a suspending attempt to sign the customer in without user input.
 */
package com.bralenor.domcommons.domain.usecase.profile

interface AutoSignInUseCase {
    suspend fun autoSignIn()
}
