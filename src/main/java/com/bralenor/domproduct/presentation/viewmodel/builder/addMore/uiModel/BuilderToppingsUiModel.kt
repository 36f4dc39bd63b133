/*
 * Holds the display state of one builder option group: its title, the values offered and picked,
 * the portion and part choices, and flags for visibility and the pizza-builder checkbox.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Only available, isVisible and the pizza-builder checkbox flag have defaults, so callers must
 * pass every other field.
 */
data class BuilderToppingsUiModel(
    val optionGroup: BuilderOptionsEnum,
    val title: String,
    val available: List<Value> = listOf(),
    val options: List<Value>,
    val selectedOptions: List<SelectedValueItem>,
    val portions: List<PortionOption>,
    val parts: List<PartOption>,
    val isVisible: Boolean = true,
    val isCheckboxEnabledForPizzaBuilders: Boolean = false
)
