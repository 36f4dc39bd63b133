/*
 * Holds what one recently seen product's tile needs: its identity, text, image, tile type,
 * optional disclaimer icons, and current and maximum quantity.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo

/**
 * isLoading is false unless a caller passes it; productId and disclaimerIcons may be null, while
 * productKey is non-null.
 */
@ExcludeFromJacocoGeneratedReport
data class RecentItemsProduct(
    val productId: String?,
    val productKey: String,
    val name: String,
    val description: String,
    val quantity: Int,
    val maxQuantity: Int,
    val tileType: String,
    val imageUrl: String,
    val productBuilderInfo: ProductBuilderInfo,
    val isLoading: Boolean = false,
    val disclaimerIcons: List<String>?
)
