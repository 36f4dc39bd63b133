/*
 * Holds the content of a product upsell section: a title, an optional description that defaults to
 * null, a header tag, text and background, the product cells to list, and a callout.
 */
package com.bralenor.domdeals.presentation.viewData

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domdeals.presentation.uiModel.ProductUpsellCellUIModel
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

@ExcludeFromJacocoGeneratedReport
data class ProductUpsellData(
    val title: String,
    val description: String? = null,
    val headerTag: TagDataUI,
    val headerDescription: String,
    val headerBackground: String,
    val products: List<ProductUpsellCellUIModel>,
    val callout: String,
)
