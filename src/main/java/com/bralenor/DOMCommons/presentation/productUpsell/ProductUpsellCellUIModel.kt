/*
 * Holds one upsell product cell as immutable display values, and both upsell containers in this
 * package list these cells.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Only productId, discountPrice, tag and variantName may be null, and of these only tag and
 * variantName default to null when omitted.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellUIModel(
    val code: String,
    val productId: String?,
    val name: String,
    val imagePath: String,
    val price: String,
    val discountPrice: String?,
    val callout: String,
    val calloutInProgress: String,
    val tag: TagDataUI? = null,
    val variantName: String? = null
)
