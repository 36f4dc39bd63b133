/*
 * Builds toppings section data from the add-more toppings UI model by copying its nine fields
 * unchanged.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

/**
 * Fields not passed here, such as addMoreToppings, shouldAllowEdit and showToppingHelperText, take
 * the section data constructor's defaults.
 */
fun BuilderToppingsUiModel.toBuilderToppingsSectionData():
        BuilderToppingsSectionData = BuilderToppingsSectionData(
            optionGroup = this.optionGroup,
            title = this.title,
            available = this.available,
            options = this.options,
            selectedOptions = this.selectedOptions,
            portions = this.portions,
            parts = this.parts,
            isVisible = this.isVisible,
            isCheckboxEnabledForPizzaBuilders = this.isCheckboxEnabledForPizzaBuilders,
        )
