/*
 * Converts upsell product options query data into a list of upsell responses, replacing missing
 * image fields with an empty URL and zero focal points.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domnetworksdk.graphql.model.UpsellProductOptionsQuery
import com.bralenor.domproduct.productBuilder.data.UpsellResponse

class UpsellMapper : Mapper<UpsellProductOptionsQuery.Data, List<UpsellResponse>> {
    override fun map(from: UpsellProductOptionsQuery.Data): List<UpsellResponse> {
        return runCatching {
            // A null options list becomes an empty list through orEmpty, and a null item still
            // yields a response whose text fields are null.
            from.upsellProductOptions?.map { item ->
                UpsellResponse(
                    title = item?.title,
                    message = item?.message,
                    acceptMessage = item?.acceptMessage,
                    denyMessage = item?.denyMessage,
                    upsellIds = item?.upsellIds?.filterNotNull(),
                    imageBase = ImageBase(
                        item?.imageBase?.url.orEmpty(),
                        item?.imageBase?.focalPointX ?: 0,
                        item?.imageBase?.focalPointY ?: 0,
                        null,
                    ),
                )
            }.orEmpty()
        }.getOrElse {
            // Any exception thrown while mapping gives an empty list rather than a partial one.
            emptyList()
        }
    }
}
