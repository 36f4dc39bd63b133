/*
 * Converts a bundle deal query into a ProductUpsellDetail, handing tags and product groups to the
 * injected mappers.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domdeals.domain.model.ProductUpsellDetail
import com.bralenor.domnetworksdk.graphql.model.BundleDealQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

class BundleDealMapper(
    private val productGroupMapper: ProductGroupMapper,
    private val tagDataMapper: Mapper<TagsFragment, TagData>
) {
    fun map(bundleDealQuery: BundleDealQuery.Data?): ProductUpsellDetail? {
        // Null query data or a null bundle yields null.
        return bundleDealQuery?.bundle?.run {
            // Null tags give null tagData, and a null image config list becomes empty with its
            // null entries dropped. Null product groups are filtered out before the list reaches
            // productGroupMapper.
            ProductUpsellDetail(
                title = title,
                description = description,
                descriptionMd = descriptionMd,
                tagData = tags?.tagsFragment?.let { tagDataMapper.map(it) },
                componentImagesConfig = componentImagesConfig?.mapNotNull { it?.componentImagesConfigFragment }
                    ?: emptyList(),
                callout = callout,
                products = productGroupMapper.map(from = productGroups?.filterNotNull())
            )
        }
    }
}
