package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Defaults to focused, so a new state without arguments starts focused.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderToppingsSectionViewState(
    /**
     * Whether the toppings section is focused
     */
    val focused: Boolean = true
)
