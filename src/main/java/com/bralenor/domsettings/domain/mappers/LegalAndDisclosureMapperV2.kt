/*
 * Converts GraphQL legal and disclosure entries into UI models, one per non-null entry, in input
 * order. Missing title or content becomes empty text.
 */
package com.bralenor.domsettings.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureV2Query
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel

class LegalAndDisclosureMapperV2 :
    Mapper<List<LegalAndDisclosureV2Query.LegalAndDisclosureV2>, List<LegalAndDisclosureUiModel>> {
    override fun map(from: List<LegalAndDisclosureV2Query.LegalAndDisclosureV2>): List<LegalAndDisclosureUiModel> {
        // Nothing is sorted or deduplicated here, and an empty input list yields an empty list.
        return from.filterNotNull().map {
            // The position goes through orZero, so a null position does not stop the mapping.
            LegalAndDisclosureUiModel(
                title = it.title.orEmpty(),
                content = it.content.orEmpty(),
                position = it.position.orZero()
            )
        }
    }
}
