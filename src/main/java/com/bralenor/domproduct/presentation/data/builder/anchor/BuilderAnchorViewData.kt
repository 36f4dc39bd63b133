package com.bralenor.domproduct.presentation.data.builder.anchor

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * View States / data for Anchor Layout
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderAnchorViewData(
    val selectedTabIndex: Int,
    val isTalkbackEnabled: Boolean = false
)
