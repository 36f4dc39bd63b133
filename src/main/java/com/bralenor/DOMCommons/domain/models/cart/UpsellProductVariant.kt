package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Represents an upsell product variant for a product.
 *
 * @param code The product variant code.
 * @param price The product variant price.
 * @param shortName The product variant short name.
 */
@ExcludeFromJacocoGeneratedReport
data class UpsellProductVariant(
    val code: String? = null,
    val price: String? = null,
    val shortName: String? = null
)
