/*
 * Contract for fetching the terms of use content as a DomainResult.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface GetTermsUseCase {
    suspend fun getTermsOfUse(): DomainResult<String>
}
