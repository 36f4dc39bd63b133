/*
 * Builds item summaries from the product builder query, passing each side option to
 * SideOptionMapper and wrapping disclaimer icon ids.
 */
package com.bralenor.domproduct.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domproduct.domain.model.ItemSummary

class ItemSummaryMapper(
    private val sideOptionMapper: SideOptionMapper
) : Mapper<List<ProductBuilderQuery.ItemSummary>?, List<ItemSummary>?> {

    /**
     * Null summaries are kept as entries with null fields. Null strings inside items become empty
     * strings, so ["a", null] maps to ["a", ""].
     */
    override fun map(from: List<ProductBuilderQuery.ItemSummary>?): List<ItemSummary>? =
        from?.map { itemSummary ->
            ItemSummary(
                name = itemSummary?.name,
                items = itemSummary?.items?.map { it ?: "" },
                quantity = itemSummary?.quantity,
                sideOption = sideOptionMapper.map(itemSummary?.sideOption),
                disclaimerIcons = itemSummary?.disclaimerIcons?.map {
                    // A null icon still yields a DisclaimerIcon, with a null id.
                    DisclaimerIcon(id = it?.id)
                },

                )
        }
}
