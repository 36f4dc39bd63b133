/*
 * Immutable state for one crust seasoning section: a title, the offered Value choices, an optional
 * current selection and a visibility flag.
 */
package com.bralenor.domproduct.presentation.data.builder.crust

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

/**
 * No field has a default, so callers must pass all four; selectedOption may be null.
 */
@ExcludeFromJacocoGeneratedReport
data class CrustSeasoningSectionData(
    val title : String,
    val options: List<Value>,
    val selectedOption: SelectedValueItem?,
    val isVisible: Boolean
)
