/*
 * Pairs the categories to show with a LazyListState, so the caller rather than the section owns
 * the list's scroll position.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import androidx.compose.foundation.lazy.LazyListState

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class RecentItemsProductsSectionData(
    val categories: List<RecentItemsProducts>,
    val lazyListState: LazyListState,
)
