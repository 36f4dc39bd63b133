/*
 * Maps item summaries from a product builder query to ItemSummary models, with side options
 * handled by the injected SideOptionMapper.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ItemSummary
import com.bralenor.domcommons.domain.models.SideOption
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery

class ItemSummaryMapper(
    private val sideOptionMapper: SideOptionMapper
) : Mapper<List<ProductBuilderQuery.ItemSummary?>?, List<ItemSummary>?> {
    /**
     * Null entries are kept as summaries with null fields, and null item names inside a summary
     * become empty strings.
     */
    override fun map(from: List<ProductBuilderQuery.ItemSummary?>?): List<ItemSummary>? = from?.map {
        ItemSummary(
            name = it?.name,
            items = it?.items?.map { itemName -> itemName.orEmpty() },
            quantity = it?.quantity,
            sideOption = sideOptionMapper.map(it?.sideOption)
        )
    }
}
