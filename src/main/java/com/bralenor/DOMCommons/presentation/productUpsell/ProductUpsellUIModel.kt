/*
 * Holds an upsell's display values under productUpsellCode; unlike ProductUpsellData, its header
 * tag cannot be null and its description is named descriptionMd.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Data-class equality compares the products lists element by element, so two models are equal only
 * when they hold equal cells in the same order.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellUIModel(
    val productUpsellCode: String,
    val title: String,
    val headerTag: TagDataUI,
    val headerDescription: String,
    val headerBackgroundImage: String,
    val descriptionMd: String?,
    val products: List<ProductUpsellCellUIModel>,
    val callout: String
)
