package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Use case interface for managing selected product options in the product builder.
 *
 * This interface provides a single responsibility for adding or updating selected options
 * in the product builder flow. It handles different option types (single/multiple)
 * and manages the logic of option selection including included items.
 */
interface SetSelectedOptionsUseCase {
    /**
     * Executes the set selected options operation.
     *
     * @param selectedItems List of currently selected options; a newly created option group is added to it.
     * @param part The selected part.
     * @param portion The selected portion.
     * @param value The selected value.
     * @param group The option group.
     * @param optionsType The options type of the group, used to tell single from multiple sauce selection.
     * @param shouldUseRecursiveMode Whether to use recursive mode.
     * @param onSuccess Callback invoked when options are successfully set.
     * @param onPartialSuccess Callback invoked when partial success occurs (default empty implementation).
     */
    fun execute(
        selectedItems: MutableList<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        optionsType:String?=null,
        shouldUseRecursiveMode: Boolean = false,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit = {},
    )
}
