package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData

/**
 * Represents an upsell product with waterfall.
 *
 * @param code The product code.
 * @param productId The unique product id.
 * @param name The product name.
 * @param imageUrl The product image url.
 * @param callout The callout text.
 * @param calloutInProgress The in-progress callout text.
 * @param variants The product variants.
 * @param tag The tag information.
 */
@ExcludeFromJacocoGeneratedReport
data class WaterfallUpsellProduct(
    val code: String? = null,
    val productId: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val callout: String? = null,
    val calloutInProgress: String? = null,
    val variants: List<UpsellProductVariant>? = null,
    val tag: TagData? = null
)
