/*
 * Gives a crust-seasoning section its title, the offered values and a nullable current selection.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

data class CrustSeasoningSectionData(
    val title: String,
    val options: List<Value>,
    val selectedOption: SelectedValueItem?,
)
