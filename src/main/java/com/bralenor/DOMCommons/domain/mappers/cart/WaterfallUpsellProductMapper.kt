/*
 * Builds WaterfallUpsellProduct models from an order upsell query, one per product entry in order,
 * and reuses UpsellProductVariantMapper for the variants. Tags reach the injected tag mapper only
 * when the waterfall upsell flag check returns true; otherwise the tag is null.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.cart.WaterfallUpsellProduct
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

class WaterfallUpsellProductMapper(
    private val upsellProductVariantMapper: UpsellProductVariantMapper,
    private val tagDataMapper: Mapper<TagsFragment?, TagData?>,
    private val upsellAndWaterfallUpsellNewTagUseCase: StepAndWaterfallUpsellNewTagUseCase
) {

    /**
     * The waterfall flag is read for each product that has a tags fragment, not once per list.
     */
    private suspend fun mapToTagData(tagsFragment: TagsFragment): TagData? =
        if (upsellAndWaterfallUpsellNewTagUseCase.isWaterfallUpsellFeatureEnabled())
            tagDataMapper.map(tagsFragment) else
                null

    suspend fun map(from: List<UpsellForOrderQuery.UpsellProduct?>?): List<WaterfallUpsellProduct>? {
        // A null list returns null instead of an empty list, and a null entry still yields a
        // product with null fields.
        return from?.mapNotNull {
            WaterfallUpsellProduct(
                code = it?.code,
                productId = it?.productId,
                name = it?.name,
                imageUrl = it?.imageUrl,
                variants = upsellProductVariantMapper.map(it?.variants)?.filterNotNull(),
                callout = it?.callout,
                calloutInProgress = it?.calloutInProgress,
                tag = it?.tags?.tagsFragment?.let { tagMapper -> mapToTagData(tagMapper) }
            )
        }
    }
}
