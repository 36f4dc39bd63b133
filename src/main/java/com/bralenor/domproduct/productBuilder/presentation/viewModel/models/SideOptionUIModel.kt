/*
 * Describes one side option by name and count, with optional disclaimer icon strings.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

data class SideOptionUIModel(
    val name: String,
    val quantity: Int,
    val disclaimerIcons: List<String>?,
)
