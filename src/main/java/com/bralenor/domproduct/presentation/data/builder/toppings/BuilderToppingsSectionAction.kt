package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Action bundle for toppings sections.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderToppingsSectionAction(
    val onSelected: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    val onEdited: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    val onRemoved: (String?) -> Unit = { },
    val onAddMoreToppingClick: () -> Unit = { },
    val notifyClick: (String) -> Unit = { },
)
