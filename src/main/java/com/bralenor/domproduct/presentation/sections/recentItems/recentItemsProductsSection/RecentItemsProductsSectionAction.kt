/*
 * Bundles the section's two callbacks: one receives each quantity change as a data object, the
 * other a tile click with a string and parcelable builder info.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable

@ExcludeFromJacocoGeneratedReport
data class RecentItemsProductsSectionAction(
    val onQuantityChanged: (OnQuantityChangeCallbackData) -> Unit,
    val onTileClicked: (String, ProductBuilderInfoParcelable) -> Unit,
)
