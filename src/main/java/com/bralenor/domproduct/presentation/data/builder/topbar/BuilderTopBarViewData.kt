/*
 * Holds what the builder's top bar shows: its title, the back label, a flag and the scroll
 * behavior that links the bar to content scrolling.
 */
package com.bralenor.domproduct.presentation.data.builder.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The opt-in is needed because TopAppBarScrollBehavior is an experimental Material 3 API.
 */
@ExcludeFromJacocoGeneratedReport
@OptIn(ExperimentalMaterial3Api::class)
data class BuilderTopBarViewData(
    val title: String,
    val backText: String,
    val scrollBehavior: TopAppBarScrollBehavior,
    val isFromMenu: Boolean
)
