/*
 * Immutable holder that bundles the toppings list to display with its product code and talkback
 * flag.
 */
package com.bralenor.domproduct.presentation.data.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

/**
 * As a data class, two instances are equal only when all three fields match.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderAddMoreToppingUiViewData(
    val additionalToppingsList: List<BuilderToppingsUiModel>,
    val productCode: String,
    val isTalkbackEnabled: Boolean
)
