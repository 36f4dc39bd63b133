/*
 * Holds the click callback for the builder base section.
 */
package com.bralenor.domproduct.presentation.data.builder.base

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The default callback ignores every click.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderBaseViewAction(
    val onClick: (String) -> Unit = {}
)
