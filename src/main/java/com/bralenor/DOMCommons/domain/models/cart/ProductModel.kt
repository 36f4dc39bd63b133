/*
 * Holds one cart product as an immutable data class with identifiers, quantity, display text,
 * price, sides, nutrition and upsell details, plus a derived round-up flag. Omitted optional
 * fields default to null, false, 0.0 or an empty list.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.dompiecraftdsm.components.productCell.CartStJudeAlwaysRoundUpControl

data class ProductModel(
    val quantity: Int,
    val sku: String,
    val name: String?,
    val productCode: String,
    val productType: String?,
    val description: String?,
    val imageUrl: String?,
    val tileType: String? = null,
    val id: String?,
    val price: Double = 0.0,
    val freeProductLabel: String? = null,
    val sides: List<Side> = emptyList(),
    val nutrition: Nutrition? = null,
    val sodiumWarningEnabled: Boolean? = false,
    val specialInstructions: String? = null,
    val inlineUpsell: InlineUpsell? = null,
    val disclaimerIcons: List<String>? = null,
    val customerProfileFlagControl: CartStJudeAlwaysRoundUpControl? = null,
) {
    /**
     * Recomputed on every read, and true only when sku matches this literal exactly, case
     * included.
     */
    val isStRoundUpProduct: Boolean
        get() = sku == "STJUDERU"
}
