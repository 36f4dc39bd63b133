package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Use case interface for managing selected product options.
 *
 * This interface provides a single responsibility for adding or updating selected options
 * in the product builder flow.
 *
 * Responsibilities:
 * - Update selected items list
 * - Handle recursive mode for included items
 */
interface UpdateSelectedOptionsUseCase {
    /**
     * Executes the update selected options operation.
     *
     * @param selectedItems List of currently selected options.
     * @param part The selected part.
     * @param portion The selected portion.
     * @param value The selected value.
     * @param group The option group.
     * @param shouldUseRecursiveMode Whether to use recursive mode.
     * @param onSuccess Callback invoked when options are successfully updated.
     * @param onPartialSuccess Callback invoked when partial success occurs (default empty implementation).
     */
    fun execute(
        selectedItems: List<SelectedOption>,
        part: String?,
        portion: String?,
        value: String?,
        group: BuilderOptionsEnum?,
        shouldUseRecursiveMode: Boolean = false,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit = {},
    )
}
