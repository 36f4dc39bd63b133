/*
 * Builds, for each form screen, a map from that screen's field enum to an ordered list of
 * validation rules. Every error message is read through stringFromCMS when the map is built. Most
 * builders are Context extensions, but sendResetPasswordValidations is a plain function keyed by
 * the sign-up ValidationType enum. Password and name fields are capped at 40 characters, and where
 * a password has a minimum length it is 8.
 */
package com.bralenor.domprofile.presentation.utils

import android.content.Context

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.EmailValidation
import com.bralenor.dompiecraftdsm.validations.NameValidation
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotMatchSizeValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.ValueEqualsValidation

object PresentationUtils {

    /**
     * EMAIL and OTCEMail receive identical rule lists, so both email entries are checked the same
     * way. PASSWORD has a 40-character cap but no minimum, unlike the reset and delete-account
     * password rules. ONE_TIME_PASSCODE uses NotMatchSizeValidation with 6, and its message is
     * fetched with 6 passed as an extra argument to stringFromCMS.
     */
    fun Context.signInValidations(): Map<SignInValidationType, List<Validation>> =
            mapOf(
                    SignInValidationType.EMAIL to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                            EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_INVALID))
                    ),
                    SignInValidationType.OTCEMail to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                            EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_INVALID))
                    ),
                    SignInValidationType.PASSWORD to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                            NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED))
                    ),
                    SignInValidationType.ONE_TIME_PASSCODE to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.ONE_TIME_PASSCODE_REQUIRED)),
                            NotMatchSizeValidation(6,
                                    stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_AT_LEAST, 6)))
            )

    /**
     * Produces only an EMAIL entry, keyed by the sign-up ValidationType enum instead of a
     * screen-specific one, and needs no Context receiver.
     */
    fun sendResetPasswordValidations() : Map<ValidationType, List<Validation>> =
            mapOf(
                    ValidationType.EMAIL to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                            EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_INVALID))
                    )
            )

    /**
     * currentPasswordValue is an immutable String captured when the map is built, so
     * CONFIRM_PASSWORD's equality rule keeps comparing against that value, and the map has to be
     * rebuilt after the password field changes. Both password entries require 8 to 40 characters,
     * but their minimum-length messages differ: PASSWORD uses PLEASE_ENTER_AT_LEAST with 8, and
     * CONFIRM_PASSWORD uses PASSWORD_LENGTH_INVALID. TOKEN is only checked for being non-empty.
     */
    fun Context.resetPasswordValidations(currentPasswordValue: String) : Map<ResetPasswordValidationType, List<Validation>> =
           mapOf(
                   ResetPasswordValidationType.PASSWORD to listOf(
                           NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                           NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                           NotSmallerValidation(8, stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_AT_LEAST ,
                                   8))),
                   ResetPasswordValidationType.CONFIRM_PASSWORD to listOf(
                           NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                           NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                           NotSmallerValidation(8, stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID)),
                           ValueEqualsValidation(currentPasswordValue, stringFromCMS(DOMCMSEnumKeys.ENTER_SAME_VALUE))),
                   ResetPasswordValidationType.TOKEN to listOf(
                           NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED))
                   )
           )

    /**
     * The single PASSWORD entry requires 8 to 40 characters. Its minimum-length message key is
     * taken from the profile module's own DOMCMSEnumKeys, named in full, rather than the imported
     * domcommons one, and 8 is passed as the message argument.
     */
    fun Context.deleteAccountValidations(): Map<DeleteAccountValidationType, List<Validation>> =
            mapOf(
                    DeleteAccountValidationType.PASSWORD to listOf(
                            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                            NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)),
                            NotSmallerValidation(8, stringFromCMS(
                                    com.bralenor.domprofile.DOMCMSEnumKeys.PASSWORD_LENGTH_MESSAGE, 8)))
            )

    /**
     * Each name gets a non-empty check, a 40-character cap and NameValidation. The phone minimum
     * here is a fixed 13, whereas SignUpValidationFactory derives its minimum from the phone mask
     * length.
     */
    fun Context.updateProfileInfoValidations(): Map<UpdateValidationType, List<Validation>> =
        mapOf(UpdateValidationType.FIRST_NAME to listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_REQUIRED)),
                NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_REQUIRED)),
                NameValidation(stringFromCMS(DOMCMSEnumKeys.INVALID_CHARACTER_WAS_ENTERED))),
                UpdateValidationType.LAST_NAME to listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.LAST_NAME_REQUIRED)),
                NotBiggerValidation(40, stringFromCMS(DOMCMSEnumKeys.LAST_NAME_REQUIRED)),
                NameValidation(stringFromCMS(DOMCMSEnumKeys.INVALID_CHARACTER_WAS_ENTERED))),
                UpdateValidationType.EMAIL to listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_INVALID))),
                UpdateValidationType.PHONE_NUMBER to listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PHONE_NUMBER_IS_REQUIRED)),
                NotSmallerValidation(13, stringFromCMS(DOMCMSEnumKeys.PHONE_INVALID))))

    /**
     * Two Long constants, 0 and 1000, are kept alongside the rule builders, which do not read
     * them.
     */
    const val NO_DELAY = 0L
    const val VALIDATION_DELAY = 1000L
}
