/*
 * Turns the base choices of a product builder query into BaseInfo models, copying display fields
 * and converting tags through convertToTagsFragment and the injected tag mapper. The upcharge
 * label is filled only while the price transparency release flag is enabled.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.convertToTagsFragment
import com.bralenor.domcommons.domain.models.BaseInfo
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.usecase.releaseFlag.PriceTransparencyUseCase
import com.bralenor.domnetworksdk.graphql.model.ProductBuilderQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.TagsFragment

class BasesMapper(
    private val tagDataMapper: Mapper<TagsFragment?, TagData?>,
    private val priceTransparencyUseCase: PriceTransparencyUseCase
) {

    /**
     * Suspends because the release flag check does, and returns null whenever the flag is off or
     * the item is missing.
     */
    private suspend fun getUpChargePriceLabel(baseItem: ProductBuilderQuery.Base1?): String? {
        return if (priceTransparencyUseCase.isReleaseFlagEnabled() && baseItem != null) {
            baseItem.upChargeDisclaimerLabel
        } else {
            null
        }
    }

    suspend fun map(from: List<ProductBuilderQuery.Base1?>?): List<BaseInfo>? {
        // A null list maps to null, while a null entry still yields a BaseInfo with null fields
        // and whatever the tag mapper returns for null.
        return from?.let { listOfBases ->
            listOfBases.map { item ->
                BaseInfo(
                    value = item?.value,
                    label = item?.label,
                    upChargeLabel = if (item != null) {
                        getUpChargePriceLabel(item)
                    } else {
                        null
                    },
                    image = item?.image,
                    description = item?.description,
                    disabled = item?.disabled,
                    disabledReason = item?.disabledReason,
                    tagInfo = tagDataMapper.map(item?.tags?.convertToTagsFragment())
                )
            }
        }
    }
}
