/*
 * Declares an invokable suspending step that takes a password and returns a DomainResult holding a
 * Boolean.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface DeleteAccountUseCase {
    suspend operator fun invoke(password: String): DomainResult<Boolean>
}
