/*
 * Holds the checkout contact form's field values, validation rules and display flags, and turns
 * them into a ContactInfo for the order. validateFields checks one field's current value against
 * its rules. canPlaceOrder runs that check over every field type when the object is built.
 * toContactInfo strips the phone fields to digits and picks the email opt-in value for the given
 * login state.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.vehicle.VehicleInfo
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domcommons.utils.ContactInfoValidationType.EMAIL
import com.bralenor.domcommons.utils.ContactInfoValidationType.EMAIL_OPT_IN
import com.bralenor.domcommons.utils.ContactInfoValidationType.FIRST_NAME
import com.bralenor.domcommons.utils.ContactInfoValidationType.LAST_NAME
import com.bralenor.domcommons.utils.ContactInfoValidationType.PHONE_EXTENSION
import com.bralenor.domcommons.utils.ContactInfoValidationType.PHONE_NUMBER
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import java.io.Serializable

/**
 * Derived vals are set only when an instance is built, so changing a var afterwards leaves them as
 * they were. A copy() builds a new instance and computes them again.
 */
@ExcludeFromJacocoGeneratedReport
data class ContactInfoFormState(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var phoneNumber: String = "",
    var phoneExtension: String = "",
    var phoneMask: GenericInputMask = GenericInputMask.PHONE_NUMBER,
    var isPhoneNumberEditable: Boolean = true,
    var initialEmailOptIn: Boolean? = null,
    var emailOptIn: Boolean? = null,
    val requiresEmailOptInSelection: Boolean = false,
    val shouldShowEmailOptIn: Boolean = false,
    val shouldShowContactInfoForm: Boolean = false,
    val isUserLoggedIn: Boolean = false,
    val validations: Map<ContactInfoValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<ContactInfoValidationType, GenericInputErrorInfo> = emptyMap(),
    val shouldShowContactInfoShimmer: Boolean = false,
    val shouldUseV2: Boolean = false,
) : Serializable {

    // Evaluated once at construction: true only when validations exist and no field reports an enabled error.
    val canPlaceOrder: Boolean =
        if (validations.isEmpty()) false
        else ContactInfoValidationType.entries.map { validateFields(it) }
            .none { it != null && it.enabled }

    /**
     * Determines the email offer opt-in value to send for the given login state.
     */
    private fun getEmailOfferOptInAndOutValue(isUserLoggedIn: Boolean): Boolean? =
        when {
            // Logged-in users send true only for a change from false to true. Any other pair, such
            // as true to false, goes to else and sends null. The isUserLoggedIn here is the
            // argument from toContactInfo, which defaults to false, not the property.
            isUserLoggedIn && initialEmailOptIn.isFalse() && emailOptIn.isTrue() -> {
                true
            }

            // Both guest branches return emailOptIn whichever way requiresEmailOptInSelection is
            // set, so a guest who chose nothing sends null.
            !isUserLoggedIn && this.requiresEmailOptInSelection -> {
                this.emailOptIn
            }

            !isUserLoggedIn && !this.requiresEmailOptInSelection -> {
                this.emailOptIn
            }

            else -> null
        }

    /**
     * Returns the full name of the contact by concatenating the first and last names.
     */
    val fullName: String get() = "$firstName $lastName"

    /**
     * Converts the current state into a ContactInfo domain model.
     */
    fun toContactInfo(vehicleInfo: VehicleInfo? = null, isUserLoggedIn: Boolean = false): ContactInfo =
        ContactInfo(
            firstName = firstName,
            lastName = lastName,
            email = email,
            phoneNumber = phoneNumber.digitsOnly(),
            phoneExtension = phoneExtension.digitsOnly().takeIf { it.isNotEmpty() },
            emailOfferOptInAndOut = getEmailOfferOptInAndOutValue(isUserLoggedIn),
            vehicleInfo = vehicleInfo
        )

    /**
     * Validates the fields based on the specified ValidationType.
     */
    fun validateFields(type: ContactInfoValidationType): GenericInputErrorInfo? =
        when (type) {
            // A type with no entry in validations yields null, and canPlaceOrder counts that as no
            // error.
            FIRST_NAME -> validations[type]?.let { it.firstError(firstName) }
            LAST_NAME -> validations[type]?.let { it.firstError(lastName) }
            EMAIL -> validations[type]?.let { it.firstError(email) }
            // Validation sees phoneNumber as stored. toContactInfo strips it to digits, and it
            // turns an extension with no digits into null.
            PHONE_NUMBER -> validations[type]?.let { it.firstError(phoneNumber) }
            PHONE_EXTENSION -> validations[type]?.let { it.firstError(phoneExtension) }
            // The opt-in is checked as text: "true", "false", or an empty string when it is
            // unanswered.
            EMAIL_OPT_IN -> validations[type]?.let { it.firstError(emailOptIn?.toString() ?: "") }
        }

    /**
     * A helper property to determine if we should show the "Simplify Contact Info" banner.
     */
    val showSimplifyContactInfoBanner: Boolean = shouldShowContactInfoForm && !isUserLoggedIn

}
