/*
 * Turns the upsell products of a cart query result into UpsellProduct models, one per input entry
 * in the same order, copying each field with null-safe access. Image fields are wrapped in a new
 * ImageBase whose fourth value is null. Tags go through the injected tag mapper only when the step
 * upsell flag check returns true; otherwise the tag stays null.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.cart.UpsellProduct
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

class UpsellProductMapper (
    private val tagDataMapper: Mapper<TagsFragment, TagData>,
    private val stepAndWaterfallUpsellNewTagUseCase: StepAndWaterfallUpsellNewTagUseCase
) {

    /**
     * The step upsell flag is read again for each product that has a tags fragment, so this
     * suspends once per tagged product.
     */
    private suspend fun mapToTagData(tagsFragment: TagsFragment): TagData? =
        if (stepAndWaterfallUpsellNewTagUseCase.isStepUpsellFeatureEnabled())
            tagDataMapper.map(tagsFragment) else
                null

    suspend fun map(from: List<CartByIdQuery.UpsellProduct?>?): List<UpsellProduct?>? {
        // A null list gives an empty list, so this method never returns null.
        if (from == null) return emptyList()

        val upsellProductList = mutableListOf<UpsellProduct?>()

        // A null entry still adds an UpsellProduct whose fields are all null, so the output is the
        // same size as the input.
        from.forEach {
            upsellProductList.add(
                UpsellProduct(
                    it?.code,
                    it?.name,
                    it?.imageCode,
                    it?.tileType,
                    ImageBase(
                        it?.imageBase?.url,
                        it?.imageBase?.focalPointX,
                        it?.imageBase?.focalPointY,
                        null
                    ),
                    it?.imageUrl,
                    it?.upsellQuantity,
                    it?.productId,
                    it?.productInstanceId,
                    it?.tags?.tagsFragment?.let { tagMapper -> mapToTagData(tagMapper) },
                )
            )
        }
        return upsellProductList
    }
}
