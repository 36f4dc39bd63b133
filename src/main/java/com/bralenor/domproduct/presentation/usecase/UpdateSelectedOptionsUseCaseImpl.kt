/*
 * Rebuilds the list of selected builder options after one value is chosen, then reports the new
 * list through a callback. Single-choice groups (CHEESE, SAUCE) have their values replaced
 * outright. Multi-choice groups replace only the entry whose value matches and keep the rest. When
 * a non-included group changes and the selection also holds included items, the method calls
 * itself once with INCLUDED, so that group gets the same value before onSuccess fires.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.ADDONCHEESES
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.CHEESE
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.INCLUDED
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.MEAT
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.SAUCE
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.SAUCES
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.TOPPINGS
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum.VEGEMORE

class UpdateSelectedOptionsUseCaseImpl : UpdateSelectedOptionsUseCase {
    override fun execute(
        selectedItems: List<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        shouldUseRecursiveMode: Boolean,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit,
    ) {
        // Each branch delivers its list through onSuccess or onPartialSuccess from inside the
        // branch. The final else branch builds an empty list and invokes neither callback.
        val updatedItems = when (group) {
            // The matched option keeps only the new value, so a previous cheese or sauce choice is
            // dropped rather than kept alongside it.
            CHEESE, SAUCE -> mutableListOf<SelectedOption>().apply {
                selectedItems.find {
                    it.optionGroup == group.optionId
                }?.let { foundItem ->
                    foundItem.copy(
                        values = listOf(
                            SelectedValue(
                                value,
                                value = SelectedValueItem(
                                    part = part,
                                    portion = portion,
                                    value = value,
                                ),
                            ),
                        ),
                    ).let { updatedOption ->
                        add(updatedOption)
                        // The updated option goes first, and every other group follows in its
                        // original order. If no option matches the group, nothing is added, and
                        // onSuccess receives an empty list.
                        addAll(
                            selectedItems.filter { it.optionGroup != group.optionId },
                        )
                    }
                }

                onSuccess(this)
            }

            MEAT, VEGEMORE, ADDONCHEESES, TOPPINGS, SAUCES, INCLUDED -> mutableListOf<SelectedOption>().apply {
                selectedItems.find {
                    it.optionGroup == group.optionId
                }?.let { itemToUpdate ->
                    itemToUpdate.copy(
                        values = itemToUpdate.values
                            ?.filter {
                                // Removing the entry with the same value before appending turns a
                                // repeat selection into an update of its part and portion, not a
                                // duplicate. For example, values [A, B] with value B become [A, B
                                // with the new part and portion]. Null values stay null.
                                it?.value?.value != value
                            }?.plus(
                                SelectedValue(
                                    value,
                                    value = SelectedValueItem(
                                        part = part,
                                        portion = portion,
                                        value = value,
                                    ),
                                ),
                            ),
                    ).let { itemToAdd ->
                        add(itemToAdd)
                    }
                }

                // Other groups are appended even when nothing matched, so an unmatched group
                // yields the input options in their original order.
                addAll(
                    selectedItems.filter {
                        it.optionGroup != group.optionId
                    },
                )

                when {
                    // with(BuilderOptionsEnum) brings the companion's isIncluded and
                    // containsIncludedItems extensions into scope. The nested call passes
                    // shouldUseRecursiveMode = true, which makes it skip this branch and the next
                    // one and end in onSuccess.
                    with(BuilderOptionsEnum) { group?.isIncluded() }.isFalse() &&
                        with(BuilderOptionsEnum) { selectedItems.containsIncludedItems() } &&
                        shouldUseRecursiveMode.isFalse() ->
                        execute(
                            selectedItems = this,
                            part = part,
                            portion = portion,
                            value = value,
                            group = INCLUDED,
                            shouldUseRecursiveMode = true,
                            onSuccess = { onSuccess(it) },
                        )

                    // An INCLUDED change made directly, rather than from the recursion above,
                    // reports through onPartialSuccess.
                    with(BuilderOptionsEnum) { group?.isIncluded() }.isTrue() &&
                        shouldUseRecursiveMode.isFalse() ->
                        onPartialSuccess(this)

                    else ->
                        onSuccess(this)
                }
            }

            else -> mutableListOf<SelectedOption>()
        }
    }
}
