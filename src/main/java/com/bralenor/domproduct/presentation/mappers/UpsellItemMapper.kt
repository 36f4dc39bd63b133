/*
 * Converts the GraphQL upsell query data into one UpSellItemResponse per returned entry, keeping
 * their order. A null entry still produces a response, with null texts and an empty-URL,
 * zero-focal-point image.
 */
package com.bralenor.domproduct.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery
import com.bralenor.domproduct.presentation.data.builder.UpSellItemResponse

class UpsellItemMapper : Mapper<UpsellProductOptionsQuery.Data, List<UpSellItemResponse>> {
    override fun map(from: UpsellProductOptionsQuery.Data): List<UpSellItemResponse> {
        // Any exception thrown while mapping is caught here and turned into an empty list, the
        // same result as a null upsellProductOptions.
        return Result.runCatching {
            (from.upsellProductOptions)?.map {
                // upsellIds drops null ids. The fourth ImageBase argument is passed positionally
                // as null, and the focal points default to zero when absent.
                UpSellItemResponse(
                    title = it?.title,
                    message = it?.message,
                    acceptMessage = it?.acceptMessage,
                    denyMessage = it?.denyMessage,
                    upsellIds = it?.upsellIds?.filterNotNull(),
                    imageBase = ImageBase(
                        url = it?.imageBase?.url.orEmpty(),
                        focalPointX = it?.imageBase?.focalPointX.orZero(),
                        focalPointY = it?.imageBase?.focalPointY.orZero(),
                        null
                    )
                )
            }.orEmpty()
        }.getOrDefault(emptyList())
    }
}
