/*
 * Declares an invokable suspending check that takes a token and returns a DomainResult holding a
 * Boolean.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface ValidateResetPasswordTokenUseCase {
    suspend operator fun invoke(token: String): DomainResult<Boolean>
}
