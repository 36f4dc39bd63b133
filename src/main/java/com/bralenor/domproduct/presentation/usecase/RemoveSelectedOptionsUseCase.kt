/*
 * Contract for removing one value from a list of selected options within a group, with the
 * resulting list reported through onSuccess or, optionally, onPartialSuccess.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

interface RemoveSelectedOptionsUseCase {
    fun execute(
        selectedItems: List<SelectedOption>,
        value: String?,
        group: BuilderOptionsEnum?,
        shouldUseRecursiveMode: Boolean = false,
        onSuccess: (List<SelectedOption>) -> Unit,
        onPartialSuccess: (List<SelectedOption>) -> Unit = {},
    )
}
