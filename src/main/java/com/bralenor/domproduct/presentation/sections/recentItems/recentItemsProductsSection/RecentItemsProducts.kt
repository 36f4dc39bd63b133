/*
 * Groups a list of recently seen products under one category name, in the order the caller
 * supplies.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RecentItemsProducts(
        val categoryName: String,
        val products: List<RecentItemsProduct>
)
