/*
 * Removes one value from a list of selected options and returns the result through callbacks, not
 * a return value. Cheese is cleared as a whole, while the other listed groups lose only the
 * matching value. A null group or any unlisted group calls neither callback.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

class RemoveSelectedOptionsUseCaseImpl : RemoveSelectedOptionsUseCase {
    override fun execute(
        selectedItems: List<SelectedOption>,
        value: String?,
        group: BuilderOptionsEnum?,
        shouldUseRecursiveMode: Boolean,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit
    ) {
        val finalList = mutableListOf<SelectedOption>()
        when (group) {
            BuilderOptionsEnum.CHEESE -> {
                // All cheese entries are dropped and one empty entry for the group is appended,
                // whatever value is; for example, [cheese, meat] becomes [meat, cheese with no
                // values].
                finalList.addAll(selectedItems.filterNot { it.optionGroup == group.optionId } + SelectedOption(group.optionId, values = emptyList()))
                onSuccess(finalList)
            }

            BuilderOptionsEnum.SAUCES,
            BuilderOptionsEnum.MEAT,
            BuilderOptionsEnum.VEGEMORE,
            BuilderOptionsEnum.ADDONCHEESES,
            BuilderOptionsEnum.INCLUDED,
            BuilderOptionsEnum.TOPPINGS -> {
                // The group's first entry, minus items whose nested value equals value, goes ahead
                // of all other groups' entries, and a missing group adds nothing.
                finalList.addAll(
                    selectedItems.find { it.optionGroup == group.optionId }?.let { option ->
                        listOf(
                            option.copy(
                                values = option.values?.filter { it?.value?.value != value }
                            )
                        )
                    }.orEmpty()
                    +
                            selectedItems.filter { it.optionGroup != group.optionId }
                )

                // Removing a regular topping also removes it from the included group.
                if (with(BuilderOptionsEnum) { group.isIncluded() }.isFalse() && with(BuilderOptionsEnum) { selectedItems.containsIncludedItems() } && shouldUseRecursiveMode.isFalse()) {
                    // The recursive call passes true, so it reaches the final else and reports
                    // through onSuccess, which stops any further recursion.
                    execute(
                        finalList, value, group = BuilderOptionsEnum.INCLUDED, true, { onSuccess(it) }
                    )
                }
                else if(with(BuilderOptionsEnum) { group.isIncluded() }.isTrue() && shouldUseRecursiveMode.isFalse()){
                    // Removing directly from the included group reports through onPartialSuccess,
                    // which does nothing by default.
                    onPartialSuccess(finalList)
                }
                else {
                    onSuccess(finalList)
                }

            }

            else -> {}
        }
    }
}
