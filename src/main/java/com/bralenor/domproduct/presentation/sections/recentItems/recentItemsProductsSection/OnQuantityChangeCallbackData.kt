/*
 * Bundles one product quantity change into a single value: the product's key, name and builder
 * info, the quantity before and after, and a label.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo

@ExcludeFromJacocoGeneratedReport
data class OnQuantityChangeCallbackData(
    val productBuilderInfo: ProductBuilderInfo,
    val productKey: String,
    val productName: String,
    val oldValue: Int,
    val newValue: Int,
    val label: String,
)
