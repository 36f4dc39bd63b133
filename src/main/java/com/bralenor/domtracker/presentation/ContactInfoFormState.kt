/*
 * Holds phone number and extension input along with per-field validation rules and errors, and
 * works out whether an order search may proceed. validateFields checks one field against its rule
 * list, and canSearchOrders applies it to every validation type when the object is built.
 */
package com.bralenor.domtracker.presentation

import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import java.io.Serializable

data class ContactInfoFormState(
    var phoneNumber: String = "",
    var phoneExtension: String = "",
    var phoneMask: GenericInputMask = GenericInputMask.PHONE_NUMBER,
    val validations: Map<ContactInfoValidationType, List<Validation>> = mapOf(),
    val errorInfo: Map<ContactInfoValidationType, GenericInputErrorInfo> = mapOf()
) : Serializable {

    /**
     * Computed once at construction, so later changes to the var fields do not change it. It is
     * false when there are no validations; otherwise it is true only if no type yields an enabled
     * error.
     */
    val canSearchOrders: Boolean = this.let { info ->
        if (info.validations.isNotEmpty()) {
            ContactInfoValidationType.entries.map {
                validateFields(it)
            }.none { it != null && it.enabled == true }
        } else false
    }

    /**
     * Returns the firstError result for the field that matches the type, or null when the type has
     * no rule list or is neither phone number nor extension.
     */
    fun validateFields(type: ContactInfoValidationType): GenericInputErrorInfo? {
        return when (type) {
            ContactInfoValidationType.PHONE_NUMBER -> {
                val validations = validations.get(type)
                if (validations != null) {
                    validations.firstError(
                        field = phoneNumber
                    )
                } else null
            }
            ContactInfoValidationType.PHONE_EXTENSION -> {
                val validations =
                    validations.get(type)
                if (validations != null) {
                    validations.firstError(
                        field = phoneExtension
                    )
                } else null
            }
            else -> null
        }
    }
}
