/*
 * Holds whether the anchor can be presented; this flag is false unless it is set.
 */
package com.bralenor.domproduct.presentation.data.builder.anchor

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderAnchorViewState(
    val isAnchorAbleToPresent: Boolean = false
)
