/*
 * Holds the immutable values a product cell is built from (optional texts, quantity bounds, image
 * settings, size, upsell state and display flags) as one data class with defaults.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.addInlineUpsellCTA.AddInlineUpsellCTAState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

/**
 * Only buttonEditText, buttonRemoveText, imagePath and disclaimerIcons lack defaults, so every
 * caller must pass them, though imagePath and disclaimerIcons may be null. All three quantity
 * fields default to 1, so initial, minimum and maximum are equal unless set, and size defaults to
 * infinite width by 456 dp height.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductCellData(
    val sku: String = "",
    val title: String? = null,
    val specialInstructions: String? = null,
    val description: String? = null,
    val calories: String? = null,
    val price: String? = null,
    val quantity: String? = null,
    val quantityContentDescription: String? = null,
    val sides: List<ProductSide>? = null,
    val buttonEditText: String,
    val buttonRemoveText: String,
    val initialQuantity: Int = 1,
    val minQuantity: Int = 1,
    val maxQuantity: Int = 1,
    val imagePath: String?,
    val imageParams: DOMAsyncImageParams? = null,
    val size: DpSize = DpSize(Dp.Infinity, 456.dp),
    val inlineUpsellCTAState: AddInlineUpsellCTAState? = null,
    val disclaimerIcons: List<String>?,
    val customerProfileFlagControl: CartStJudeAlwaysRoundUpControl? = null,
    val priceColor: Color? = null,
    val showDealIcon: Boolean = false,
    val showRemoveIcons: Boolean = true,
    val showQuantity: Boolean = true,
    val descriptionMd: String? = null,
)
