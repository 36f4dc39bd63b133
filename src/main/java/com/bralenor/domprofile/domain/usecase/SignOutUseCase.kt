/*
 * Declares a suspending sign-out that returns a DomainResult carrying only success or error.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface SignOutUseCase {
    suspend fun signOut(): DomainResult<Unit>
}
