/*
 * Holds one ordered product with its part breakdown and optional prices, and picks a display label
 * from its two nullable name fields.
 */
package com.bralenor.domtracker.domain.model

data class TrackerOrderStateProduct(
    val id: String?,
    val code: String,
    val quantity: String,
    val name: String?,
    val variantName: String?,
    val instructions: String?,
    val parts: List<TrackerProductPart>,
    val finalPrice: Double?,
    val priceAfterCoupons: Double?,
    val price: Double?,
    val image: String?
) {
    /**
     * Uses variantName only when name is null or empty, so name "" with variantName null gives "".
     */
    fun nameOrVariantName(): String {
        return if (name.isNullOrEmpty()) {
            variantName ?: ""
        } else name
    }

    /**
     * Same fallback with the order swapped, so variantName wins when both are set.
     */
    fun variantNameOrName(): String {
        return if (variantName.isNullOrEmpty()) {
            name ?: ""
        } else variantName
    }
}
