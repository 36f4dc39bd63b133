package com.bralenor.domproduct.presentation.data.builder.addMore

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Data class holding the actions the add-more-toppings view sends out
 *
 * @property onAddMoreToppingsConfirmed - This is invoked when adding more toppings is confirmed
 *
 * @property onAddMoreToppingsCanceled - This is invoked when adding more toppings is canceled
 *
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderAddMoreToppingsViewAction(
    val onAddMoreToppingsConfirmed: (List<SelectedOption>) -> Unit,
    val onAddMoreToppingsCanceled: () -> Unit
)
