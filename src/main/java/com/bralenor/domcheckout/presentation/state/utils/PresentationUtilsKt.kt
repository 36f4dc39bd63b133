/*
 * Top-level validation builders for gift cards, account passwords, re-login, rewards sign-up,
 * points redemption two-factor entry and tips, plus the accepted-card list formatter used by
 * PresentationUtils. The JvmName annotation sets the class name Java callers see for these
 * functions. Password rules depend on PasswordPolicy: only a policy for which isRegular() is true
 * adds the 8 and 40 length bounds. The re-login builder always applies those bounds. Confirmation
 * fields compare against a value passed in when the rules are built.
 */
@file:JvmName("PresentationUtilsKt")

package com.bralenor.domcheckout.presentation.state.utils

import android.content.Context
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.tipvalidation.TipInputInvalidValidator
import com.bralenor.domcheckout.domain.tipvalidation.TipMaxPercentageValidator
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.PasswordPolicy
import com.bralenor.domcommons.domain.models.isRegular
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.EmailValidation
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.ValueEqualsValidation

/**
 * Maps each card to its title and joins the titles with ", ". When there are two or more, the last
 * title gets the CMS AND text in front, so titles A, B, C give "A, B, <and> C". A single title
 * comes back unchanged, and an empty list gives an empty string.
 */
internal fun formatAcceptableCardErrorMessage(acceptedCards: List<AcceptableCard>): String =
    acceptedCards
        .map {
            it.title
        }.toMutableList()
        .apply {
            if (size > 1) {
                set(size - 1, "${stringFromCMS(DOMCMSEnumKeys.AND)} ${last()}")
            }
        }.joinToString()

/**
 * Gift card number and PIN each need a value and a minimum length taken from PresentationUtils, 19
 * and 4 respectively.
 */
internal fun giftCardValidation(): Map<GiftCardValidationType, List<Validation>> =
    mapOf(
        GiftCardValidationType.CARD_NUMBER to
            listOf(
                NotEmptyValidation(
                    errorMessage = stringFromCMS(DOMCMSEnumKeys.GIFT_CARD_NUMBER_REQUIRED),
                ),
                NotSmallerValidation(
                    lowestSize = PresentationUtils.GIFT_CARD_NUMBER_SIZE,
                    error = stringFromCMS(DOMCMSEnumKeys.ENTER_VALID_GIFT_CARD_NUMBER),
                ),
            ),
        GiftCardValidationType.PIN to
            listOf(
                NotEmptyValidation(
                    errorMessage = stringFromCMS(DOMCMSEnumKeys.GIFT_CARD_PIN_REQUIRED),
                ),
                NotSmallerValidation(
                    lowestSize = PresentationUtils.GIFT_CARD_PIN_SIZE,
                    error = stringFromCMS(DOMCMSEnumKeys.GIFT_CARD_PIN_INVALID),
                ),
            ),
    )

/**
 * Every policy gets the required check. The length bounds are added only when isRegular() is true,
 * so any other policy gets the required check alone.
 */
private fun passwordValidationsForPolicy(passwordPolicy: PasswordPolicy): List<Validation> =
    buildList {
        add(
            NotEmptyValidation(
                errorMessage = stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED),
            ),
        )
        if (passwordPolicy.isRegular()) {
            add(
                NotBiggerValidation(
                    highestSize = 40,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED),
                ),
            )
            add(
                NotSmallerValidation(
                    lowestSize = 8,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID),
                ),
            )
        }
    }

/**
 * Starts with the same checks as passwordValidationsForPolicy, then adds an equality check that
 * applies under every policy.
 */
private fun confirmPasswordValidationsForPolicy(
    currentPasswordValue: String,
    passwordPolicy: PasswordPolicy,
): List<Validation> =
    buildList {
        add(
            NotEmptyValidation(
                errorMessage = stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED),
            ),
        )
        if (passwordPolicy.isRegular()) {
            add(
                NotBiggerValidation(
                    highestSize = 40,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED),
                ),
            )
            add(
                NotSmallerValidation(
                    lowestSize = 8,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID),
                ),
            )
        }
        // The comparison value is the String given when the list is built. A list built before the
        // password field changes still compares against the old password.
        add(
            ValueEqualsValidation(
                comparableValue = currentPasswordValue,
                errorMessage = stringFromCMS(DOMCMSEnumKeys.ENTER_SAME_VALUE),
            ),
        )
    }

/**
 * Unlike the policy-based builders, this always applies the 40 and 8 length bounds, with no policy
 * check.
 */
internal fun Context.reLoginPasswordValidation(): Map<ReLoginValidationType, List<Validation>> {
    return mapOf(
        ReLoginValidationType.PASSWORD to
            listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED)),
                NotBiggerValidation(
                    highestSize = 40,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_REQUIRED)
                ),
                NotSmallerValidation(
                    lowestSize = 8,
                    error = stringFromCMS(DOMCMSEnumKeys.PASSWORD_LENGTH_INVALID)
                ),
            ),
    )
}

/**
 * A two-factor code entry gets only a required check.
 */
internal fun pointsRedemption2FAValidations(): List<Validation> =
    listOf(
        NotEmptyValidation(
            errorMessage = stringFromCMS(DOMCMSEnumKeys.THIS_FIELD_IS_REQUIRED),
        ),
    )

/**
 * The policy defaults to REGULAR, so the length bounds apply unless a caller passes another
 * policy. Confirm email needs a value, a valid format and equality with currentEmailValue as
 * captured when the map is built.
 */
internal fun rewardsValidation(
    currentPasswordValue: String,
    currentEmailValue: String,
    passwordPolicy: PasswordPolicy = PasswordPolicy.REGULAR,
): Map<DominosRewardValidationType, List<Validation>> =
    mapOf(
        DominosRewardValidationType.PASSWORD to passwordValidationsForPolicy(passwordPolicy),
        DominosRewardValidationType.CONFIRM_PASSWORD to confirmPasswordValidationsForPolicy(currentPasswordValue, passwordPolicy),
        DominosRewardValidationType.CONFIRM_EMAIL to
            listOf(
                NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_NOT_VALID)),
                ValueEqualsValidation(
                    comparableValue = currentEmailValue,
                    errorMessage = stringFromCMS(DOMCMSEnumKeys.ENTER_SAME_VALUE),
                ),
            ),
    )

/**
 * Checks the tip input format first, then the maximum percentage taken from preTipData. Its error
 * message is formatted with maxPercentageAllowed from the same data.
 */
internal fun tipValidation(
    preTipData: TipData,
): List<Validation> =
    listOf(
        TipInputInvalidValidator(
            errorMessage = stringFromCMS(DOMCMSEnumKeys.INVALID_FORMAT),
        ),
        TipMaxPercentageValidator(
            tipData = preTipData,
            errorMessage =
                stringFromCMS(
                    DOMCMSEnumKeys.TIP_MAX_PERCENTAGE_ERROR,
                    preTipData.maxPercentageAllowed,
                ),
        ),
    )
