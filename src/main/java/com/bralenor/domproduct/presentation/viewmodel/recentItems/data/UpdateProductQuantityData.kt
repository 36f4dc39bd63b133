/*
 * Carries one product's identity and its quantity before and after a change, for
 * RecentItemsEvent.UpdateProductQuantity.
 */
package com.bralenor.domproduct.presentation.viewmodel.recentItems.data

import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo

data class UpdateProductQuantityData(
    val productBuilderInfo: ProductBuilderInfo,
    val productKey: String,
    val productName: String,
    val oldValue: Int,
    val newValue: Int,
)
