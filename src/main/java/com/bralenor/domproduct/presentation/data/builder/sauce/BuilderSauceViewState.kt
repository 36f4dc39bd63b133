/*
 * Holds the sauce view's focus flag.
 */
package com.bralenor.domproduct.presentation.data.builder.sauce

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Focused unless created with focused = false.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderSauceViewState(
    val focused: Boolean = true
)
