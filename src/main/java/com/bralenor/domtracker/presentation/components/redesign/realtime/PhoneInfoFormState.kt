/*
 * Holds the phone form's number, input mask, validation rules and error, and works out whether
 * real-time updates can be enrolled by checking the number against those rules.
 */
package com.bralenor.domtracker.presentation.components.redesign.realtime

import com.bralenor.domlocationsdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class PhoneInfoFormState(
    var phoneNumber: String = "",
    var phoneMask: GenericInputMask = GenericInputMask.PHONE_NUMBER,
    val validations: List<Validation> = emptyList(),
    val phoneNumberError: GenericInputErrorInfo? = null,
) : Serializable {
    /**
     * Computed once when the object is built, so later writes to phoneNumber leave it unchanged;
     * an empty validations list always yields false.
     */
    val canEnrollRealTimeUpdates = validations.isNotEmpty() && validatePhoneNumber() == null

    fun validatePhoneNumber(): GenericInputErrorInfo? {
        return validations.firstError(phoneNumber)
    }
}
