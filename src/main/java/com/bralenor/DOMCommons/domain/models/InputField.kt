/*
 * Bundles the settings for one form field, using the design-system keyboard, mask, validation and
 * required-state types.
 */
package com.bralenor.domcommons.domain.models

import androidx.compose.ui.text.input.KeyboardType
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Only text and hasError are var, so they can change after construction; both take part in equals
 * and hashCode, which then change as well.
 */
data class InputField(
    val id: InputFieldID,
    val type: InputFieldType,
    var text: String = "",
    val defaultValue: String? = null,
    val hint: String = "",
    val testTag: String,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val mask: GenericInputMask? = null,
    val hasFilter: Boolean = false,
    var hasError: Boolean = false,
    val errorMessage: String? = null,
    val validations: List<Validation> = emptyList(),
    val fieldRequired: FieldRequiredState,
    val placeHolder: String? = null,
    val readOnly: Boolean = false,
    val maxLength: Int? = null
)
