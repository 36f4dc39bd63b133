/*
 * Carries the offered sizes, the selected size as a nullable String, and an optional
 * unavailable-sizes message.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.models

import com.bralenor.domproduct.domain.model.Size

data class SizeSectionUIModel(
    val availableSizes : List<Size>,
    val selectedSize: String?,
    val unavailableSizesMessage: String?
)
