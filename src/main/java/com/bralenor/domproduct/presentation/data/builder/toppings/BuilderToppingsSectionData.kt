/*
 * Holds, as one immutable value, the data a toppings section of a product builder works from: its
 * option group and title, the candidate and chosen values, portion and part choices, and display
 * and editing flags.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.AddMoreToppings
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Only optionGroup, title, options, selectedOptions, portions and parts must be given; available
 * defaults to an empty list, addMoreToppings to null and each Boolean flag to false.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderToppingsSectionData(
    val optionGroup: BuilderOptionsEnum,
    val title: String,
    val available: List<Value> = emptyList(),
    val options: List<Value>,
    val selectedOptions: List<SelectedValueItem>,
    val portions: List<PortionOption>,
    val parts: List<PartOption>,
    val addMoreToppings: AddMoreToppings? = null,
    val shouldShowAddMoreToppings: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val inlineEditorId: String = "",
    val isVisible: Boolean = false,
    val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    val showToppingHelperText: Boolean = false
)
