/*
 * UI state for a product upsell: header tag, text and background, an optional markdown
 * description, product cells and a callout.
 */
package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * descriptionMd is the only nullable field, so every other value must be supplied.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellUIModel(
    val productUpsellCode: String,
    val title: String,
    val headerTag: TagDataUI,
    val headerDescription: String,
    val headerBackground: String,
    val descriptionMd: String?,
    val products: List<ProductUpsellCellUIModel>,
    val callout: String
)
