/*
 * Declares a suspending fetch that returns a DomainResult holding a string.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface TermsAndConditionsUseCase {
    suspend fun getTermsAndCondition(): DomainResult<String>
}
