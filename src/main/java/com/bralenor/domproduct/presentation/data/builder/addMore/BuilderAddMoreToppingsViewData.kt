package com.bralenor.domproduct.presentation.data.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

/**
 * @property builderToppingsUiModel - This is the list of add more toppings to display
 * @property productCode - This is the product code of the underlying item
 * @property isTalkbackEnabled - This property indicates if talkback activated
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderAddMoreToppingsViewData(
    val builderToppingsUiModel: List<BuilderToppingsUiModel>,
    val productCode: String,
    val isTalkbackEnabled: Boolean
)
