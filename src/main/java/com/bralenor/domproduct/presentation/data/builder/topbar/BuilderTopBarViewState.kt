/*
 * Holds top bar display flags; by default the bar is shown and full-screen mode is off.
 */
package com.bralenor.domproduct.presentation.data.builder.topbar

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderTopBarViewState(
    val showTopBar: Boolean = true,
    val isFullScreenMode: Boolean = false
)
