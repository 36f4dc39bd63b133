/*
 * Groups the callbacks the builder cheese section calls when a cheese option is selected, edited,
 * removed or clicked.
 */
package com.bralenor.domproduct.presentation.data.builder.cheese

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Each default callback does nothing, so callers pass only the events they handle.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderCheeseViewAction(
    val onSelected: (String?, String?, String?, String) -> Unit = { _, _, _, _ -> },
    val onEdited: (String?, String?, String?, String) -> Unit = { _, _, _, _ -> },
    val onRemoved: (String?) -> Unit = {},
    val notifyClick: (String) -> Unit = {}
)
