/*
 * Has the same fields as the other product builder info model, except that side options are
 * selected value items rather than selected options.
 */
package com.bralenor.domcommons.data.builder.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ProductBuilderV2Info(
    val productCode: String,
    val baseCode: String,
    val sizeCode: String,
    val selectedOptions: List<SelectedOption>?,
    val selectedSideOptions: List<SelectedValueItem>?,
    val selectedCookingInstructions: List<CookingOption>?,
)
