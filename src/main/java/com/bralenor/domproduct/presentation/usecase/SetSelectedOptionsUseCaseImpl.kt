/*
 * Builds an updated list of selected product options after one part/portion/value is picked in an
 * option group, and hands it to a callback. execute picks a strategy by group: single-choice
 * groups replace the group's values, multi-choice groups append to them, and sauces choose either
 * way from optionsType. Each strategy puts the touched group's option first in a fresh result
 * list, then appends every other group's option unchanged. When a new group option is created, it
 * is also added to the caller's selectedItems list, so that list is changed in place. Multi-value
 * picks may repeat once, with the result list as input, to record the same pick in the INCLUDED
 * group.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValue
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Implementation of SetSelectedOptionsUseCase that handles different option types.
 *
 * Features:
 * - Handles different option types (single/multiple)
 * - Manages included items
 * - Recursive handling of included items
 */
class SetSelectedOptionsUseCaseImpl : SetSelectedOptionsUseCase {


    /**
     * Groups not listed in the when fall to the else branch, which does nothing, so neither
     * callback is invoked for them.
     */
    override fun execute(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        optionsType:String?,
        shouldUseRecursiveMode: Boolean,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit,
    ) {
        // Each call, including the recursive one from handleMultiValueOptions, starts from its own
        // empty result list.
        val updatedOptionList = mutableListOf<SelectedOption>()

        when (group) {

            // Only sauces pass optionsType on, because only they switch between single and
            // multiple selection at run time.
            BuilderOptionsEnum.SAUCES,
            BuilderOptionsEnum.SAUCE,-> {
                handleSauceOptions(
                    selectedItems = selectedItems,
                    part = part,
                    portion = portion,
                    value = value,
                    group = group,
                    optionsType=optionsType,
                    updatedOptionList = updatedOptionList,
                    onSuccess = onSuccess,
                )
            }

            BuilderOptionsEnum.CHEESE,
            BuilderOptionsEnum.SEASONING,
            -> {
                handleSingleValueOptions(
                    selectedItems = selectedItems,
                    part = part,
                    portion = portion,
                    value = value,
                    group = group,
                    updatedOptionList = updatedOptionList,
                    onSuccess = onSuccess,
                )
            }

            BuilderOptionsEnum.MEAT,
            BuilderOptionsEnum.VEGEMORE,
            BuilderOptionsEnum.ADDONCHEESES,
            BuilderOptionsEnum.TOPPINGS,
            BuilderOptionsEnum.INCLUDED,
            -> {
                handleMultiValueOptions(
                    selectedItems = selectedItems,
                    part = part,
                    portion = portion,
                    value = value,
                    group = group,
                    optionsType=optionsType,
                    shouldUseRecursiveMode = shouldUseRecursiveMode,
                    updatedOptionList = updatedOptionList,
                    onSuccess = onSuccess,
                    onPartialSuccess = onPartialSuccess
                )
            }

            else -> Unit

        }
    }

    /**
     * Only the exact string "MULTIPLE" appends values; null or any other optionsType replaces the
     * group's values with the single new pick.
     */
    private fun handleSauceOptions(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum,
        optionsType: String?,
        updatedOptionList: MutableList<SelectedOption>,
        onSuccess: (List<SelectedOption>) -> Unit,
    ) {
        if(optionsType == "MULTIPLE"){
            handleMultipleOptions(
                selectedItems = selectedItems,
                part = part,
                portion = portion,
                value = value,
                group = group,
                updatedOptionList = updatedOptionList,
            )
        }else{
            handleSingleOption(
                selectedItems = selectedItems,
                part = part,
                portion = portion,
                value = value,
                group = group,
                updatedOptionList = updatedOptionList,
            )
        }


        // The group's own option is already in updatedOptionList, so it is added before the other
        // groups. This keeps it first and skips any group entries in selectedItems, including one
        // just added there.
        addNonGroupItems(selectedItems, group, updatedOptionList)
        onSuccess(updatedOptionList)
    }

    private fun handleSingleValueOptions(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum,
        updatedOptionList: MutableList<SelectedOption>,
        onSuccess: (List<SelectedOption>) -> Unit,
    ) {
        handleSingleOption(
            selectedItems = selectedItems,
            part = part,
            portion = portion,
            value = value,
            group = group,
            updatedOptionList = updatedOptionList
        )
        addNonGroupItems(selectedItems, group, updatedOptionList)
        onSuccess(updatedOptionList)
    }

    /**
     * Unlike the other handlers, this one may report through onPartialSuccess or through a second
     * execute pass instead of calling onSuccess directly.
     */
    private fun handleMultiValueOptions(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum,
        optionsType: String?,
        shouldUseRecursiveMode: Boolean,
        updatedOptionList: MutableList<SelectedOption>,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit,
    ) {
        handleMultipleOptions(
            selectedItems = selectedItems,
            part = part,
            portion = portion,
            value = value,
            group = group,
            updatedOptionList = updatedOptionList
        )

        // Non-group items must be added before the recursion, because the recursive pass takes
        // updatedOptionList as its full selection.
        addNonGroupItems(selectedItems, group, updatedOptionList)

        // Handle included items if needed
        if (
            with(BuilderOptionsEnum) { group?.isIncluded() }.isFalse() &&
            with(BuilderOptionsEnum) { selectedItems.containsIncludedItems() } &&
            shouldUseRecursiveMode.isFalse()
        ) {
            // Passing shouldUseRecursiveMode = true stops a third pass: both the recursion test
            // and the partial-success test need it false, so the inner call always ends in
            // onSuccess. The outer call then calls nothing else.
            execute(
                selectedItems = updatedOptionList,
                part = part,
                portion = portion,
                value = value,
                group = BuilderOptionsEnum.INCLUDED,
                optionsType = optionsType,
                shouldUseRecursiveMode = true,
                onSuccess = { onSuccess(it) },
                onPartialSuccess = onPartialSuccess,
            )
        } else if (with(BuilderOptionsEnum) { group?.isIncluded() }.isTrue() && shouldUseRecursiveMode.isFalse()) {
            // A direct pick in an included group, outside recursion, is reported as partial, and
            // onSuccess is not called.
            onPartialSuccess(updatedOptionList)
        } else {
            onSuccess(updatedOptionList)
        }
    }

    /**
     * Example: an existing CHEESE option with values [c1] and a new pick c2 gives a copy with
     * values [c2]. The copy goes only into the result, and selectedItems keeps the old option.
     */
    private fun handleSingleOption(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum,
        updatedOptionList: MutableList<SelectedOption>,
    ) {
        // Only the first option whose optionGroup matches the group is updated. If more than one
        // matches, addNonGroupItems drops the rest from the result.
        val existingOption = selectedItems.firstOrNull { it.optionGroup == group.optionId }
        if (existingOption != null) {
            val updatedOption: SelectedOption = existingOption.copy(
                values = listOf(createSelectedValue(part, portion, value)),
            )
            updatedOptionList.add(updatedOption)
        } else {
            val newOption = createNewSelectedOption(group, part, portion, value)
            // This adds to the caller's list as a side effect, so the caller's selection already
            // contains the new group before any callback runs.
            selectedItems.add(newOption)
            updatedOptionList.add(newOption)
        }
    }

    /**
     * Example: selectedItems [A(MEAT, [v1]), B(CHEESE)] with a MEAT pick v2 gives the result
     * [A'(MEAT, [v1, v2]), B], while selectedItems still holds the original A.
     */
    private fun handleMultipleOptions(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum,
        updatedOptionList: MutableList<SelectedOption>
    ) {
        val existingOption = selectedItems.firstOrNull { it.optionGroup == group.optionId }
        if (existingOption != null) {
            val existingValues = existingOption.values
            // The new value is appended whether or not an equal value is already in the list. If
            // the existing values are null, the safe calls leave the copy's values null.
            val updatedOption: SelectedOption = existingOption.copy(
                values = existingValues?.toMutableList()?.plus(createSelectedValue(part, portion, value)),
            )
            updatedOptionList.add(updatedOption)
        } else {
            val newOption = createNewSelectedOption(group, part, portion, value)
            selectedItems.add(newOption)
            updatedOptionList.add(newOption)
        }
    }

    private fun addNonGroupItems(
        selectedItems: List<SelectedOption>,
        group: BuilderOptionsEnum,
        updatedOptionList: MutableList<SelectedOption>,
    ) {
        // The comparison uses optionGroup against the group's optionId, the same key that
        // handleSingleOption and handleMultipleOptions use to find the existing option.
        updatedOptionList.addAll(selectedItems.filterNot { it.optionGroup == group.optionId })
    }

    private fun createNewSelectedOption(
        group: BuilderOptionsEnum,
        part: String?,
        portion: String?,
        value: String?,
    ): SelectedOption {
        return SelectedOption(
            optionGroup = group.optionId,
            values = listOf(createSelectedValue(part, portion, value))
        )
    }

    private fun createSelectedValue(
        part: String?,
        portion: String?,
        value: String?,
    ): SelectedValue {
        // The same value string is stored twice: as option and inside the SelectedValueItem, next
        // to part and portion.
        return SelectedValue(
            option = value,
            value = SelectedValueItem(part = part, portion = portion, value = value)
        )
    }
}
