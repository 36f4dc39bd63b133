/*
 * Bundles an upsell section's title, header values and product cells into one immutable value.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Only description has a default, so the nullable headerTag must still be passed, even as null.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellData(
    val title: String,
    val description: String? = null,
    val headerTag: TagDataUI?,
    val headerDescription: String,
    val headerBackgroundImagePath: String,
    val products: List<ProductUpsellCellUIModel>,
    val callout: String
)
