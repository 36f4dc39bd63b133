/*
 * Tells whether an upsell offers a deal or a product.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class CartDealUpsellType {
    DEAL,
    PRODUCT,
}
