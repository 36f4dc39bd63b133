/*
 * Declares one suspending sign-in call that takes no input and returns nothing.
 */
package com.bralenor.domprofile.domain.usecase

interface AutoSignInUseCase {
    suspend fun autoSignIn()
}
