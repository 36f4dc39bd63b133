/*
 * Loads legal and disclosure content through the settings data provider's V2 query and turns the
 * response into UI models with the injected mapper.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query
import com.bralenor.domsettings.data.SettingsDataProvider
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel

class GetLegalAndDisclosureContentUseCaseImpl(
    private val domSettingsProvider: SettingsDataProvider,
    private val mapperV2: Mapper<List<LegalAndDisclosureV2Query.LegalAndDisclosureV2>, List<LegalAndDisclosureUiModel>>
) : GetLegalAndDisclosureContentUseCase {
    override suspend fun execute(): DomainResult<List<LegalAndDisclosureUiModel>> {
        return domSettingsProvider.getLegalAndDisclosureContentV2()
            .toDomainResult { mapperV2.map(it.legalAndDisclosureV2) }
    }
}
