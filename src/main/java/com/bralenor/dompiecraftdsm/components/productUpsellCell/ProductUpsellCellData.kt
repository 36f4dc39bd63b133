/*
 * Carries what one upsell cell shows: the product code and optional id, title, price strings,
 * image path with its loading params, two callout texts, and an optional tag and variant name.
 */
package com.bralenor.dompiecraftdsm.components.productUpsellCell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * discountPrice is nullable but has no default, so callers must pass it, even as null.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellCellData(
    val code: String,
    val productId: String? = null,
    val title: String,
    val price: String,
    val discountPrice: String?,
    val imagePath: String,
    val imageParams: DOMAsyncImageParams,
    val callout: String,
    val calloutInProgress: String,
    val tag: TagDataUI? = null,
    val variantName:String?=null
)
