/*
 * Immutable view state for crust seasoning: title, option list, selected option or null, and
 * visibility.
 */
package com.bralenor.domproduct.presentation.data.builder.crust

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

data class CrustSeasoningViewData(
    val title: String,
    val options: List<Value>,
    val selectedOption: SelectedValueItem?,
    val isVisible: Boolean,
)
