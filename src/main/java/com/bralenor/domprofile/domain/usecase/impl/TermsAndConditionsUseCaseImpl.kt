/*
 * Fetches the terms and conditions through the terms data provider's V2 query and exposes only the
 * term's content text as a domain result.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.data.profile.TermsDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.TermV2Query
import com.bralenor.domprofile.domain.usecase.TermsAndConditionsUseCase

class TermsAndConditionsUseCaseImpl(
    private val termsDataProvider: TermsDataProvider
) : TermsAndConditionsUseCase {

    override suspend fun getTermsAndCondition(): DomainResult<String> =
     termsDataProvider.fetchTermsAndConditionV2().toDomainResult {
        extractTermsContent(it)
     }

    /**
     * Returns null when the query has no termV2 or the term has no content.
     */
    private fun extractTermsContent(data: TermV2Query.Data) : String? = data.termV2?.content
}
