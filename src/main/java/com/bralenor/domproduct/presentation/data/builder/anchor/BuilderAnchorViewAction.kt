package com.bralenor.domproduct.presentation.data.builder.anchor

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Data class holding the actions the anchor view sends out
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderAnchorViewAction(
    val onTabSelected: (Int) -> Unit
)
