/*
 * Pairs the side-option values offered in a section with those already selected, plus its display
 * text.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value

/**
 * Here optionGroup is a plain String rather than ProductBuilderOptions, and both lists are
 * non-null.
 */
data class SideOptionsSectionUIModel(
    val title: String,
    val description: String?,
    val optionGroup: String,
    val isHorizontalScroll: Boolean,
    val available: List<Value>,
    val selected: List<SelectedValueItem>,
)
