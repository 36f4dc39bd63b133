/*
 * Contract for loading legal and disclosure content as UI models wrapped in a domain result.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel

interface GetLegalAndDisclosureContentUseCase {
    suspend fun execute(): DomainResult<List<LegalAndDisclosureUiModel>>
}
