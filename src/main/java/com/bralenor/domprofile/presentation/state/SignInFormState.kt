/*
 * Holds sign-in screen state for both password and one-time-passcode sign-in, and can be saved and
 * restored as a Parcelable. Flags such as canSignIn, canFetchOTC and isEmailValid are computed
 * once when an instance is built, by running the stored rules through the validate methods, so
 * updates must go through copy to refresh them. The to...Input methods turn current values into
 * request inputs for the two sign-in paths.
 */
package com.bralenor.domprofile.presentation.state

import android.os.Parcelable
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.domprofile.domain.model.OTPType
import com.bralenor.domprofile.domain.model.SignInWithPasscodeInput
import com.bralenor.domprofile.presentation.utils.SignInValidationType
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInFormState(
    val email: String = "", //should email as a separate thing or combine them as one ?
    val otcEmail: String = "",
    val password: String = "",
    val oneTimePasscode: String = "",
    val maskedPhone: String? = null,
    val chosenOTPMethod: OTPType? = null,
    val showOTCTextMe: Boolean = false,
    @IgnoredOnParcel
    val validations: Map<SignInValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<SignInValidationType, GenericInputErrorInfo> = emptyMap(),
    @IgnoredOnParcel
    val signinRequestState: PresentationRequestState<Unit>? = null,
    val emailMeButtonLoading: Boolean = false,
    val textMeButtonLoading: Boolean = false,
    @IgnoredOnParcel
    val maskedPhoneRequestState: PresentationRequestState<Unit>? = null,
    @IgnoredOnParcel
    val chooseOtpRequestState: PresentationRequestState<Unit>? = null,
    @IgnoredOnParcel
    val signInWithPasscodeRequestState: PresentationRequestState<Unit>? = null,
    val shouldShowResendCodeView: Boolean = false,
    val isOneTimePasswordFeatureEnabled: Boolean = false,
    val showResetPasswordDialog: Boolean = false,
    val rewardImagePath: String? = null
) : Parcelable {

    @IgnoredOnParcel
    val isEmailTypeChosen = chosenOTPMethod?.let { it == OTPType.EMAIL }.isTrue()

    val OTCEmail: String get() = otcEmail

    /**
     * Takes the last four characters, e.g. "***-***-1234" gives "1234"; relies on maskedPhone
     * having at least four characters, and null gives an empty string.
     */
    val lastDigitsPhone: String
        get() = maskedPhone?.substring(maskedPhone.length - 4, maskedPhone.length).orEmpty()

    /**
     * NO_PHONE_NUMBER_REGEX matches only values with no digit, so a masked phone like
     * "***-***-1234" lets the option show while one without digits hides it.
     */
    val shouldShowTextMeOption: Boolean
        get() = showOTCTextMe.isTrue() && maskedPhone?.let(NO_PHONE_NUMBER_REGEX::containsMatchIn).isFalse()

    /**
     * An error from the passcode request is shown only while the reset-password dialog is not
     * open.
     */
    @IgnoredOnParcel
    val shouldShowInvalidPasscodeError = showResetPasswordDialog.isFalse()
            && signInWithPasscodeRequestState.isError()

    /**
     * Only the types listed in signInValidationFields are checked; one error with enabled true
     * blocks sign-in, and an empty rule map blocks it too.
     */
    @IgnoredOnParcel
    val canSignIn: Boolean = when {
        validations.isEmpty() -> false
        else -> !SignInValidationType.signInValidationFields
            .map(::validateFields)
            .any { it != null && it.enabled }
    }

    /**
     * Same rule as canSignIn, applied to otcValidationFields instead.
     */
    @IgnoredOnParcel
    val canFetchOTC: Boolean = when {
        validations.isEmpty() -> false
        else -> !SignInValidationType.otcValidationFields
            .map(::validateFields)
            .any { it != null && it.enabled }
    }

    /**
     * Valid only when validations exist and the email has no enabled error (firstError gives null
     * when every check passes).
     */
    @IgnoredOnParcel
    val isEmailValid: Boolean = when {
        validations.isNotEmpty() -> validateEmail()?.enabled != true
        else -> false
    }

    @IgnoredOnParcel
    val canSendOneTimePasscode: Boolean = when {
        // A missing or non-enabled passcode error allows sending; an empty rule map never does.
        validations.isNotEmpty() -> validateOneTimePasscode()?.enabled != true
        else -> false
    }

    fun validateEmail(): GenericInputErrorInfo? {
        return validations[SignInValidationType.EMAIL]
            ?.firstError(
                email
            )
    }

    /**
     * EMAIL and OTCEMail validate different values, email and otcEmail.
     */
    fun validateFields(type: SignInValidationType): GenericInputErrorInfo? {
        return when (type) {
            SignInValidationType.EMAIL -> {
                validations[type]
                    ?.firstError(
                        email
                    )
            }

            SignInValidationType.OTCEMail -> {
                validations[type]
                    ?.firstError(
                        otcEmail
                    )
            }

            SignInValidationType.PASSWORD -> {
                validations[type]
                    ?.firstError(
                        password
                    )
            }

            else -> {
                // Any other type checks no field and yields a default-constructed
                // GenericInputErrorInfo, so whether it blocks canSignIn or canFetchOTC depends on
                // that default's enabled value.
                GenericInputErrorInfo()
            }
        }
    }

    fun validateOneTimePasscode(): GenericInputErrorInfo? {
        return validations[SignInValidationType.ONE_TIME_PASSCODE]
            ?.firstError(
                oneTimePasscode
            )
    }

    fun validatePassword(): GenericInputErrorInfo? {
        return validations[SignInValidationType.PASSWORD]
            ?.firstError(password)
    }

    fun toSignInInput() = SignInInput(email, password)

    /**
     * Uses otcEmail rather than email, and falls back to EMAIL when no method is chosen.
     */
    fun toSignInWithPasscodeInput() =
        SignInWithPasscodeInput(
            email = OTCEmail,
            oneTimeCode = oneTimePasscode,
            type = chosenOTPMethod ?: OTPType.EMAIL
        )
}

/**
 * Anchored at both ends and matching non-digits only, so containsMatchIn is true just for strings
 * with no digit.
 */
val NO_PHONE_NUMBER_REGEX = "^[\\D]*$".toRegex()
