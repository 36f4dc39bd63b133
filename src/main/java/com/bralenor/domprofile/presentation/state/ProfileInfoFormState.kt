/*
 * Holds the profile contact form for the presentation layer: the name, email and phone values, the
 * editing, dialog and toast flags, the update request state, and the validation rules and error
 * info for each field. canSave is worked out once, when the object is built, from validations
 * through validateFields. Each changed copy therefore works it out again from its own values.
 * equals and hashCode compare every constructor property. isEqual compares only the four contact
 * values, and toUpdateContactInfoInput packs those same four values into the network input.
 */
package com.bralenor.domprofile.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.graphql.model.type.UpdateContactInfoInput
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.presentation.utils.UpdateValidationType

@ExcludeFromJacocoGeneratedReport
data class ProfileInfoFormState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val emailChangeEnabled: Boolean = false,
    val phoneNumber: String = "",
    val isEditing: Boolean = false,
    var phoneMask: GenericInputMask = GenericInputMask.PHONE_NUMBER,
    val updateProfileRequestState: PresentationRequestState<Unit>? = null,
    val showExitDialog: Boolean = false,
    val showErrorToast: Boolean = false,
    val validations: Map<UpdateValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<UpdateValidationType, GenericInputErrorInfo> = emptyMap(),
) {
    /**
     * Determines whether the form can be saved based on the validation rules.
     *
     * `true` when [validations] is not empty and [validateFields] reports no enabled error
     * for any [UpdateValidationType], `false` otherwise.
     */
    val canSave: Boolean = validations.isNotEmpty() &&
            UpdateValidationType.entries.map { validateFields(it) }.none { it?.enabled == true }

    /**
     * canSave is left out of the comparison, but it is worked out only from properties that are
     * compared, so two equal states always agree on it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileInfoFormState) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (email != other.email) return false
        if (emailChangeEnabled != other.emailChangeEnabled) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isEditing != other.isEditing) return false
        if (phoneMask != other.phoneMask) return false
        if (updateProfileRequestState != other.updateProfileRequestState) return false
        if (showExitDialog != other.showExitDialog) return false
        if (showErrorToast != other.showErrorToast) return false
        if (validations != other.validations) return false
        if (errorInfo != other.errorInfo) return false

        return true
    }

    /**
     * Combines the same properties that equals checks, in the same order, using 31 as the
     * multiplier. A null request state adds 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + emailChangeEnabled.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isEditing.hashCode()
        result = 31 * result + phoneMask.hashCode()
        result = 31 * result + (updateProfileRequestState?.hashCode() ?: 0)
        result = 31 * result + showExitDialog.hashCode()
        result = 31 * result + showErrorToast.hashCode()
        result = 31 * result + validations.hashCode()
        result = 31 * result + errorInfo.hashCode()
        return result
    }

    /**
     * Returns true if the provided form state has the same first name, last name, email and phone number
     * as this [ProfileInfoFormState] instance
     */
    fun isEqual(profileInfoFormState: ProfileInfoFormState): Boolean {
        // Flags, mask, request state, validations and errors are ignored here, so two states that
        // differ only in isEditing or errorInfo count as equal.
        return firstName == profileInfoFormState.firstName &&
                lastName == profileInfoFormState.lastName &&
                email == profileInfoFormState.email &&
                phoneNumber == profileInfoFormState.phoneNumber
    }

    fun toUpdateContactInfoInput(): UpdateContactInfoInput {
        // The arguments are passed by position, so their order must match the parameter order of
        // UpdateContactInfoInput.
        return UpdateContactInfoInput(
            email,
            firstName,
            lastName,
            phoneNumber
        )
    }

    /**
     * Returns null when validations has no entry for the type. For example, with rules only for
     * EMAIL, the FIRST_NAME check returns null and does not block canSave. The when covers every
     * entry of the enum, so adding a new entry needs a new branch here.
     */
    fun validateFields(type: UpdateValidationType): GenericInputErrorInfo? {
        return when (type) {
            UpdateValidationType.FIRST_NAME -> validations[type]?.firstError(firstName)
            UpdateValidationType.LAST_NAME -> validations[type]?.firstError(lastName)
            UpdateValidationType.EMAIL -> validations[type]?.firstError(email)
            UpdateValidationType.PHONE_NUMBER -> validations[type]?.firstError(phoneNumber)
        }
    }
}
