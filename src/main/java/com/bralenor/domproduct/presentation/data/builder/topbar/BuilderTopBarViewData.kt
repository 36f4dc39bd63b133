package com.bralenor.domproduct.presentation.data.builder.topbar

import androidx.compose.material3.TopAppBarScrollBehavior
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The scroll behavior comes from the caller so the top bar can collapse with the screen's
 * scrolling content.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderTopBarViewData(
    val title: String,
    val backText: String,
    val scrollBehavior: TopAppBarScrollBehavior,
    val isFromMenu: Boolean
)
