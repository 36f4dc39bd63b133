/*
 * Declares a suspending step that takes an email and returns a DomainResult holding a string.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface AuthenticateDataPrivacyUseCase {
    suspend fun execute(email: String): DomainResult<String>
}
