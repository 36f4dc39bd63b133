/*
 * Holds the phone number and extension typed into the contact form, each field's validation rules
 * and error info, and whether an order search may start. validateFields looks up the rule list for
 * a field type and checks the matching text. canSearchOrders runs that check for every type.
 * Because that flag is set once at construction, assigning phoneNumber or phoneExtension in place
 * leaves it stale, while a copy() re-evaluates it.
 */
package com.bralenor.domsettings.presentation.state

import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domsettings.presentation.state.utils.ContactInfoValidationType
import java.io.Serializable

data class ContactInfoFormState(
    var phoneNumber: String = "",
    var phoneExtension: String = "",
    val validations: Map<ContactInfoValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<ContactInfoValidationType, GenericInputErrorInfo> = emptyMap(),
) : Serializable {

    // Computed once at construction: true only when validations exist and no field reports an enabled error.
    val canSearchOrders: Boolean =
        validations.isNotEmpty() &&
                ContactInfoValidationType.values()
                    .map {
                        // A type with no rule list yields null, which counts as no error.
                        validateFields(it)
                    }.none {
                        // An error whose enabled flag is false does not block the search.
                        it?.enabled == true
                    }

    /**
     * Gives null when the type has no rule list, so callers must treat null as valid.
     */
    fun validateFields(type: ContactInfoValidationType) = when (type) {
        ContactInfoValidationType.PHONE_NUMBER ->
            validations[type]?.firstError(phoneNumber)
        ContactInfoValidationType.PHONE_EXTENSION ->
            validations[type]?.firstError(phoneExtension)
    }
}
