/*
 * Bundles a sauce section's title, option group and the sauces on offer with the current selection
 * and optional flags.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions

/**
 * The selection, type and the three Boolean flags are all nullable, so readers must handle their
 * absent case.
 */
data class SauceSectionUIModel(
    val title: String,
    val optionGroup: ProductBuilderOptions,
    val availableSauces: List<Value>,
    val additional: Boolean?,
    val type: String?,
    val selectedSauces: List<SelectedValueItem>?,
    val hasParts: Boolean?,
    val hasPortions: Boolean?,
)
