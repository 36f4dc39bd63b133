/*
 * Helpers for form fields held in Compose MutableState, where each change writes a new InputField
 * copy so observers see it. The validate functions check every field against its own validations,
 * mark failing fields with hasError and report whether all passed. reset clears failing fields
 * instead, lookups read a field's text by id, and updateFields rebuilds an address map with chosen
 * texts replaced.
 */
package com.bralenor.domservicemethod.commons

import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.isValid

/**
 * Visits every field instead of stopping at the first failure, so all invalid fields are flagged
 * at once.
 */
fun List<MutableState<InputField>>.validate(): Boolean {
    var inputFieldsAreValid = true
    forEach { input ->
        if (input.isInvalid()) {
            input.invalidate()
            inputFieldsAreValid = false
        }
    }
    return inputFieldsAreValid
}

/**
 * A field that fails validation gets empty text and no error, and the result is false if any field
 * failed.
 */
fun List<MutableState<InputField>>.reset(): Boolean {
    var inputFieldsAreNotEmpty = true
    forEach { input ->
        if (input.isInvalid()) {
            input.updateWithoutError("")
            inputFieldsAreNotEmpty = false
        }
    }
    return inputFieldsAreNotEmpty
}

/**
 * The field's error as GenericInput shows it: visible while the field has an error, with its message.
 */
fun MutableState<InputField>.createErrorInfo(): GenericInputErrorInfo =
    GenericInputErrorInfo(enabled = value.hasError, errorMessage = value.errorMessage)

fun MutableState<InputField>.isInvalid() = !this.value.validations.isValid(this.value.text)

fun MutableState<InputField>.invalidate() {
    this.value = this.value.copy(hasError = true)
}


/**
 * Null text becomes empty; when listInput is given, those fields also have their error flag
 * cleared.
 */
fun MutableState<InputField>.updateWithoutError(text: String?, listInput: List<MutableState<InputField>>? = null) {
    this.value = this.value.copy(text = text.orEmpty(), hasError = false)
    listInput?.map {
        it.value = it.value.copy(hasError = false)
    }
}

fun MutableState<Iterable<MutableState<InputField>>>.getInputValue(inputFieldId: InputFieldID): String {
    return getInputValueOrNull(inputFieldId).orEmpty()
}

fun MutableState<Iterable<MutableState<InputField>>>.getInputValueOrNull(inputFieldId: InputFieldID): String? {
    // With duplicate ids the first match wins; null when no field has the id.
    return this.value.firstOrNull { it.value.id == inputFieldId }?.value?.text
}

fun MutableState<Iterable<MutableState<InputField>>>.validate(): Boolean {
    var inputFieldsAreValid = true
    value.forEach { input ->
        if (input.isInvalid()) {
            input.invalidate()
            inputFieldsAreValid = false
        }
    }
    return inputFieldsAreValid
}

fun LinkedHashMap<AddressType, List<InputField>>.updateFields(
    addressType: AddressType,
    fieldsToUpdate: Map<InputFieldID, String>
): LinkedHashMap<AddressType, List<InputField>> {
    // Works on a copy so the receiver stays unchanged; ids not in fieldsToUpdate keep their text,
    // and a missing address type becomes an empty list.
    return LinkedHashMap(this).also {
        it[addressType] = it[addressType]?.map { field ->
            if (fieldsToUpdate[field.id] != null) {
                return@map field.copy(text = fieldsToUpdate[field.id].orEmpty())
            }
            return@map field
        } ?: listOf()

    }
}
