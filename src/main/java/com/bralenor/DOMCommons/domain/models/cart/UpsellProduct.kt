package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ImageBase
import com.bralenor.domcommons.domain.models.tag.TagData

/**
 * Represents upsell product for a cart.
 *
 * @param code The product code.
 * @param name The product name.
 * @param imageCode The product image code.
 * @param tileType The tile product type.
 * @param imageBase The product image base information.
 * @param imageUrl The product image url.
 * @param upsellQuantity The upsell quantity.
 * @param productId The unique product id.
 * @param productInstanceId The product instance id.
 * @param tag The tag information.
 */
@ExcludeFromJacocoGeneratedReport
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
    val tag: TagData? = null
)
