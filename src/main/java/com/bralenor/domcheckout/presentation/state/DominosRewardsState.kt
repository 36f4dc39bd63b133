/*
 * Holds the rewards sign-up form inputs and their validation rules, and derives from them whether
 * sign-up may proceed and which password error to show. validate checks one form field against its
 * rule list and validatePassword checks one strict password requirement. canSignUp and
 * passwordErrorAccordingToPolicy combine those results, using passwordPolicy to choose which
 * checks apply. The validations map must be filled before canSignUp can become true.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType.CONFIRM_EMAIL
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType.CONFIRM_PASSWORD
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType.EMAIL_OPT_IN
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType.PASSWORD
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.SignUpInput
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domcommons.presentation.components.strictPassword.RequirementType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.atoms.genericInput.toError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.Validation

import java.io.Serializable

/**
 * All properties are read-only except validations, which is a var. Because the class implements
 * Serializable, every property type must also be serializable for serialization to succeed.
 */
data class DominosRewardsState(
    val password: String = "",
    val selectedSignupOption: Int? = null,
    var validations: Map<DominosRewardValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<DominosRewardValidationType, GenericInputErrorInfo?> = emptyMap(),
    val confirmPassword: String = "",
    val confirmEmail: String = "",
    val shouldShowDominosRewardsShimmer: Boolean = false,
    val isConfirmEmailRewardsEnabled: Boolean = false,
    val emailOptIn: Boolean? = null,
    val requiresEmailOptInSelection: Boolean = false,
    val shouldUseV2: Boolean = false,
    val passwordPolicy: PasswordPolicy = PasswordPolicy.REGULAR,
    val strictPasswordValidation: Map<RequirementType, Validation> = emptyMap(),
    val imagePath: String? = null,
) : Serializable {
    // Signup option 1 means the user chose to sign up later
    val isSignUpLater: Boolean get() = selectedSignupOption == 1

    /**
     * True only when validations is non-empty and no field reports an enabled error. Under the
     * regular policy that is the whole answer. Otherwise strictPasswordValidation must also be
     * non-empty and every requirement must pass; for example, a strict policy with an empty
     * requirement map always yields false.
     */
    val canSignUp: Boolean
        get() {
                val validationsPassed = validations.isEmpty().not() &&
                        DominosRewardValidationType.entries.map { type -> validate(type) }
                            .any { error ->
                                error?.enabled.isTrue()
                            }.not()

                if (passwordPolicy.isRegular()) {
                    return validationsPassed
                }

                val strongPasswordRequirementsPassed =
                    strictPasswordValidation.isNotEmpty() &&
                            RequirementType.entries.map {
                                validatePassword(it)
                            }
                                .any { error ->
                                    error?.enabled.isTrue()
                                }.not()

                return validationsPassed && strongPasswordRequirementsPassed
            }

    /**
     * Under a strict policy, any failing requirement produces a bare enabled error. A blank
     * password gets no requirement checks, because validatePassword returns null, so it falls back
     * to the stored PASSWORD error. A non-blank password that meets every requirement yields null.
     */
    fun passwordErrorAccordingToPolicy(): GenericInputErrorInfo? {
        return if (passwordPolicy.isRegular()) {
            errorInfo[PASSWORD]
        } else {
            val hasErrors = RequirementType.entries
                .map { validatePassword(it) }
                .any { it?.enabled.isTrue() }

            if (hasErrors) GenericInputErrorInfo(true)
            else if (password.isBlank()) errorInfo[PASSWORD]
            else {
                null
            }
        }
    }

    /**
     * Takes the email, names, phone and opt-in from the contact form and the password from the
     * argument, not from this state's password or emailOptIn.
     */
    fun toSignUpInput(
        contactInfoFormState: ContactInfoFormState,
        password: String,
        orderId: String?
    ): SignUpInput {
        return SignUpInput(
            contactInfoFormState.email,
            password,
            contactInfoFormState.firstName,
            contactInfoFormState.lastName,
            contactInfoFormState.phoneNumber,
            contactInfoFormState.emailOptIn,
            orderId
        )
    }

    /**
     * Returns null when the type has no rule list. The confirm-email check runs only while
     * isConfirmEmailRewardsEnabled is set, so canSignUp ignores it otherwise.
     */
    fun validate(type: DominosRewardValidationType): GenericInputErrorInfo? {
        return when (type) {
            PASSWORD -> validations[type]?.let { it.firstError(password) }
            CONFIRM_PASSWORD -> validations[type]?.let { it.firstError(confirmPassword) }
            // A null opt-in choice is checked as an empty string.
            EMAIL_OPT_IN -> validations[type]?.let { it.firstError(emailOptIn?.toString() ?: "") }
            CONFIRM_EMAIL -> {
                if(isConfirmEmailRewardsEnabled) {
                    validations[type]?.let { it.firstError(confirmEmail) }
                } else {
                    null
                }
            }
        }
    }

    /**
     * A blank password, or a requirement missing from strictPasswordValidation, yields null, so
     * requirement errors appear only once the password has non-blank content.
     */
    fun validatePassword(type: RequirementType): GenericInputErrorInfo? {
        return if (password.isBlank()) {
            null
        } else {
            strictPasswordValidation[type]?.let {
                it.toError(password)
            }
        }
    }
}
