/*
 * Holds the sign-up screen's field values and validation rules as an immutable snapshot, and
 * derives from it whether submission is allowed, which password error to show and the request
 * payload. validateFields runs each field's rule list, and validatePassword checks one
 * strict-password requirement. canSignUp combines both checks according to the password policy.
 * toSignUpInput builds the outgoing SignUpInput and resolves the email opt-in on the way.
 */
package com.bralenor.domprofile.presentation.state

import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.SignUpClaimMessage
import com.bralenor.domcommons.domain.models.SignUpInput
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.RequirementType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.atoms.genericInput.toError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.presentation.utils.ValidationType

/**
 * Every property except phoneMask is read-only, so updates produce a new state through copy().
 */
data class SignUpFormState(
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val orderId: String = "",
    var phoneMask: GenericInputMask = GenericInputMask.PHONE_NUMBER,
    val passwordPolicy: PasswordPolicy = PasswordPolicy.REGULAR,
    val validations: Map<ValidationType, List<Validation>> = emptyMap(),
    val strictPasswordValidation: Map<RequirementType, Validation> = emptyMap(),
    val signupFinished: Boolean = false,
    val emailOptIn: Boolean? = null,
    val requiresEmailOptInSelection: Boolean = false,
    val signupRequestState: PresentationRequestState<Unit>? = null,
    val errorInfo: Map<ValidationType, GenericInputErrorInfo> = emptyMap(),
    val showCongratulations: Boolean = false,
    val signUpClaimMessage: SignUpClaimMessage? = null,
    val imagePath: String? = null
) {
    // When no explicit selection is required, only a positive opt-in is sent.
    private fun resolveEmailOptInForRequest(): Boolean? =
        if (requiresEmailOptInSelection) emailOptIn
        else emailOptIn?.takeIfTrueOrNull()

    /**
     * Keeps true and turns false into null, so an unchecked box is left out of the request rather
     * than sent as false.
     */
    private fun Boolean.takeIfTrueOrNull(): Boolean? = if (this) this else null

    /**
     * Returns false when no validations are configured. Otherwise every ValidationType is checked,
     * and any result with enabled true blocks sign-up. Under a non-regular policy, strict
     * requirements must also be present and all passing; for example, field checks that pass with
     * an empty strictPasswordValidation still give false.
     */
    fun canSignUp(): Boolean {
        val hasNoErrors = if (validations.isNotEmpty()) {
            val fieldsErrorInfo = ValidationType.entries.map { validateFields(it) }
            // A null result, meaning that type has no rules, counts as passing.
            fieldsErrorInfo.isEmpty() || !fieldsErrorInfo.any { it?.enabled.isTrue() }
        } else false

        if (passwordPolicy.isRegular()) {
            return hasNoErrors
        }
        if (!hasNoErrors || strictPasswordValidation.isEmpty()) return false

        val passwordErrorInfo = RequirementType.entries.map { validatePassword(it) }
        return passwordErrorInfo.isEmpty() || !passwordErrorInfo.any { it?.enabled.isTrue() }
    }

    /**
     * A regular policy uses the stored PASSWORD error. Otherwise any failing requirement becomes a
     * generic enabled error.
     */
    fun passwordErrorAccordingToPolicy(): GenericInputErrorInfo? {
        return if (passwordPolicy.isRegular()) {
            errorInfo[ValidationType.PASSWORD]
        } else {
            val passwordErrorInfo = RequirementType.entries.map { validatePassword(it) }
            if (passwordErrorInfo.isNotEmpty() && passwordErrorInfo.any { it?.enabled.isTrue() }) {
                GenericInputErrorInfo(enabled = true)
            } else if (password.isBlank()) {
                errorInfo[ValidationType.PASSWORD]
            } else {
                null
            }
        }
    }

    fun toSignUpInput(): SignUpInput =
        SignUpInput(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            phone = phoneNumber,
            emailOptIn = resolveEmailOptInForRequest(),
            orderId = orderId
        )

    /**
     * Each type checks its own field, and types without a rule list give null. EMAIL_OPT_IN is
     * validated as "true", "false" or "" when unset.
     */
    fun validateFields(type: ValidationType): GenericInputErrorInfo? =
        when (type) {
            ValidationType.EMAIL -> validations[type]?.firstError(email)
            ValidationType.PASSWORD -> validations[type]?.firstError(password)
            ValidationType.CONFIRM_PASSWORD -> validations[type]?.firstError(confirmPassword)
            ValidationType.FIRST_NAME -> validations[type]?.firstError(firstName)
            ValidationType.LAST_NAME -> validations[type]?.firstError(lastName)
            ValidationType.PHONE_NUMBER -> validations[type]?.firstError(phoneNumber)
            ValidationType.EMAIL_OPT_IN -> validations[type]?.firstError(
                emailOptIn?.toString().orEmpty()
            )
        }

    /**
     * Returns null for a blank password, so an empty field isn't flagged by every requirement. A
     * requirement with no configured validation also gives null.
     */
    fun validatePassword(type: RequirementType): GenericInputErrorInfo? {
        return if (password.isNotBlank()) {
            strictPasswordValidation[type]?.toError(password)
        } else {
            null
        }
    }
}
