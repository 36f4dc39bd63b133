/*
 * Upsell product tile data; only imageBase is required to be non-null, and upsellQuantity defaults
 * to zero when omitted.
 */
package com.bralenor.domcommons.domain.models

data class UpsellProduct(
    val code: String?,
    val name: String?,
    val imageCode: String?,
    val tileType: String?,
    val imageBase: ImageBase,
    val imageUrl: String?,
    val upsellQuantity: Int? = 0,
    val productId: String?,
    val productInstanceId: String?,
)
