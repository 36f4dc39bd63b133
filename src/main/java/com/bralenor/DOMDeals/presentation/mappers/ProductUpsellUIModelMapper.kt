/*
 * Builds the full upsell screen model from a domain upsell detail plus a separately supplied
 * upsell code. The nested product list goes through the cell mapper, so a null product list
 * becomes an empty list. The header image URL comes from the first image config entry.
 */
package com.bralenor.domdeals.presentation.mappers

import com.bralenor.domcommons.presentation.extension.assembleUrlFromFragment
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellUIModel
import com.bralenor.domdeals.domain.model.ProductUpsellDetail
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI

class ProductUpsellUIModelMapper(
    private val productUpsellCellUIModelMapper: ProductUpsellCellUIModelMapper
) {

    fun map(
        from: ProductUpsellDetail,
        productUpsellCode: String
    ): ProductUpsellUIModel {
        // The header tag style falls back to StyleA2Blue when there is no tag data or its
        // converted style is null. descriptionMd passes through as is and may be null, while the
        // other text fields default to empty strings.
        return ProductUpsellUIModel(
            productUpsellCode = productUpsellCode,
            title = from.title.orEmpty(),
            headerTag = TagDataUI(
                text = from.tagData?.text.orEmpty(),
                style = from.tagData?.toTagDataUI()?.style ?: TagStyleUI.StyleA2Blue,
            ),
            headerDescription = from.description.orEmpty(),
            headerBackgroundImage = assembleUrlFromFragment(from.componentImagesConfig?.firstOrNull()),
            descriptionMd = from.descriptionMd,
            products = productUpsellCellUIModelMapper.map(from.products),
            callout = from.callout.orEmpty()
        )
    }
}
