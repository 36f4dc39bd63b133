/*
 * Assembles the sign-up rule map, with one ordered list of validations per ValidationType field,
 * reading every error message through stringFromCMS when get is called. The two private helpers
 * build the password and confirm-password lists. Both add the 8-to-40 length bounds only when the
 * PasswordPolicy passes isRegular; for any other policy, only presence is checked, plus equality
 * for the confirmation field. get combines these lists with fixed rules for email, names, phone
 * and email opt-in.
 */
package com.bralenor.domprofile.presentation.utils

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.EmailValidation
import com.bralenor.dompiecraftdsm.validations.NameValidation
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.ValueEqualsValidation

object SignUpValidationFactory {
    /**
     * Builds the list in the order NotEmpty, ValueEquals, then the length bounds: a policy that is
     * not regular yields two rules and a regular one yields four. currentPasswordValue is captured
     * as given, so the map has to be rebuilt after the password changes.
     */
    private fun confirmPasswordValidationsForPolicy(
        currentPasswordValue: String,
        passwordPolicy: PasswordPolicy
    ): List<Validation> {
        val validations = mutableListOf<Validation>()

        validations += NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED))

        validations += ValueEqualsValidation(
            currentPasswordValue,
            stringFromCMS(DOMCMSEnumKeys.ENTER_SAME_VALUE)
        )

        if (passwordPolicy.isRegular()) {
            validations += NotBiggerValidation(
                40,
                stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)
            )

            validations += NotSmallerValidation(
                8,
                stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID)
            )
        }

        return validations
    }

    /**
     * Follows the same shape as the confirm helper without the equality rule, giving one rule for
     * a non-regular policy and three for a regular one.
     */
    private fun passwordValidationsForPolicy(passwordPolicy: PasswordPolicy): List<Validation> {
        val validations = mutableListOf<Validation>()

        validations += NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED))

        if (passwordPolicy.isRegular()) {
            validations += NotBiggerValidation(
                40,
                stringFromCMS(DOMCMSEnumKeys.PASSWORD_IS_REQUIRED)
            )

            validations += NotSmallerValidation(
                8,
                stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID)
            )
        }

        return validations
    }

    /**
     * The phone minimum is phoneMask.length - 1, so a 14-character mask gives 13, the same fixed
     * minimum that updateProfileInfoValidations uses. EMAIL_OPT_IN is only checked for being
     * non-empty.
     */
    fun get(
        currentPasswordValue: String,
        passwordPolicy: PasswordPolicy,
        phoneMask: String
    ): Map<ValidationType, List<Validation>> = mapOf(
        ValidationType.EMAIL to listOf(
            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
            EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_INVALID))
        ),
        ValidationType.PASSWORD to passwordValidationsForPolicy(passwordPolicy),
        ValidationType.CONFIRM_PASSWORD to confirmPasswordValidationsForPolicy(
            currentPasswordValue,
            passwordPolicy
        ),
        ValidationType.FIRST_NAME to listOf(
            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_REQUIRED)),
            NotBiggerValidation(
                40,
                stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_REQUIRED)
            ),
            NameValidation(stringFromCMS(DOMCMSEnumKeys.INVALID_CHARACTER_WAS_ENTERED))
        ),
        ValidationType.LAST_NAME to listOf(
            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.LAST_NAME_REQUIRED)),
            NotBiggerValidation(
                40,
                stringFromCMS(DOMCMSEnumKeys.LAST_NAME_REQUIRED)
            ),
            NameValidation(stringFromCMS(DOMCMSEnumKeys.INVALID_CHARACTER_WAS_ENTERED))
        ),
        ValidationType.PHONE_NUMBER to listOf(
            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PHONE_NUMBER_IS_REQUIRED)),
            NotSmallerValidation(phoneMask.length - 1, stringFromCMS(DOMCMSEnumKeys.PHONE_INVALID))
        ),
        ValidationType.EMAIL_OPT_IN to listOf(
            NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PLEASE_SELECT_AN_EMAIL_OPTION))
        )
    )
}
