/*
 * Fetches the terms of use through the provider's V2 call and maps the response to its content.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.profile.TermsDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult

class GetTermsUseCaseImpl(private val termsDataProvider: TermsDataProvider):
    GetTermsUseCase {
    override suspend fun getTermsOfUse(): DomainResult<String> {
        // The mapping lambda may yield null when termV2 or its content is absent.
        return termsDataProvider.fetchTermsOfUseV2().toDomainResult {
            it.termV2?.content
        }
    }
}
