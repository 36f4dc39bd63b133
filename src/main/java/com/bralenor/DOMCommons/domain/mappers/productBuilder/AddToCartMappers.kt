/*
 * Groups four selection-to-input mappers into one value so they can be passed as a single
 * dependency; it holds no logic of its own.
 */
package com.bralenor.domcommons.domain.mappers.productBuilder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class AddToCartMappers(
    val selectedOptionsToOptionInputMapper: SelectedOptionsToOptionInputMapper,
    val selectedCookingOptionToProductInstructionInputMapper: SelectedCookingOptionToProductInstructionInputMapper,
    val selectedValueItemToSideOptionInputMapper: SelectedValueItemToSideOptionInputMapper,
    val selectedSideOptionsToSideOptionInputMapper: SelectedSideOptionsToSideOptionInputMapper,
)
