/*
 * Holds a built product as product, base and size codes, plus nullable lists of chosen options,
 * side options and cooking options.
 */
package com.bralenor.domcommons.data.builder.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The annotation marks this class for exclusion from Jacoco coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductBuilderInfo(
    val productCode: String,
    val baseCode: String,
    val sizeCode: String,
    val selectedOptions: List<SelectedOption>?,
    val selectedSideOptions: List<SelectedOption>?,
    val selectedCookingInstructions: List<CookingOption>?,
)
