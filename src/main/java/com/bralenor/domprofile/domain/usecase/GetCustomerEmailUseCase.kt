/*
 * Declares an invokable suspending step that returns a DomainResult holding a string.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface GetCustomerEmailUseCase {
    suspend operator fun invoke(): DomainResult<String>
}
