/*
 * Maps cart upsell products to domain upsell products, giving an empty list for a null input while
 * keeping null entries, which become products with every field null.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.UpsellProduct
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

class UpsellProductMapper : Mapper<List<CartFragment.UpsellProduct?>?, List<UpsellProduct>> {

    override fun map(from: List<CartFragment.UpsellProduct?>?): List<UpsellProduct> {
        return from?.map {
            // An ImageBase is always built, even when the fragment has no image base, in which
            // case its url and focal points are null; altText is always null.
            UpsellProduct(
                code = it?.code,
                name = it?.name,
                imageCode = it?.imageCode,
                tileType = it?.tileType,
                imageBase = ImageBase(
                    url = it?.imageBase?.url,
                    focalPointX = it?.imageBase?.focalPointX,
                    focalPointY = it?.imageBase?.focalPointY,
                    altText = null
                ),
                imageUrl = it?.imageUrl,
                upsellQuantity = it?.upsellQuantity,
                productId = it?.productId,
                productInstanceId = it?.productInstanceId
            )
        } ?: emptyList()
    }

}
