/*
 * Groups the callbacks a toppings selector invokes when a topping, portion or part is chosen.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BuilderToppingsSelectorAction(
    val onToppingSelected: () -> Unit,
    val onPortionSelected: (selectedPortion: String) -> Unit,
    val onPartSelected: (selectedPart: String) -> Unit,
)
