/*
 * Turns GraphQL legal-and-disclosure items into UI models, dropping null entries, replacing a
 * missing title or content with an empty string, and passing position through orZero.
 */
package com.bralenor.domsettings.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.LegalAndDisclosureQuery
import com.bralenor.domsettings.domain.LegalAndDisclosureUiModel

class LegalAndDisclosureMapper : Mapper<
    List<LegalAndDisclosureQuery.LegalAndDisclosure>,
    List<LegalAndDisclosureUiModel>> {
    override fun map(
        from: List<LegalAndDisclosureQuery.LegalAndDisclosure>
    ): List<LegalAndDisclosureUiModel> {
        // filterNotNull removes null elements first, so the output can be shorter than the input,
        // and the remaining items keep their order.
        return from.filterNotNull().map { legalAndDisclosure ->
            legalAndDisclosure.let {
                LegalAndDisclosureUiModel(
                    title = legalAndDisclosure.title ?: "",
                    content = legalAndDisclosure.content ?: "",
                    position = legalAndDisclosure.position.orZero()
                )
            }
        }
    }
}
