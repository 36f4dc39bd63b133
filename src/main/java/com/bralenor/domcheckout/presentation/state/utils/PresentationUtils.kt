/*
 * Builds the per-field validation rules for checkout forms: card entry, card editing, security
 * code, contact details and vehicle details. Each builder returns a map, or a list, of validations
 * keyed by a field type enum, in order. Error texts are looked up with stringFromCMS when the
 * builder runs, so messages and card-dependent limits reflect the arguments passed at that moment.
 * editingCardInfoValidations reuses cardInfoValidations and drops one entry. The card-number rule
 * calls formatAcceptableCardErrorMessage from the top-level utilities to list the accepted card
 * titles.
 */
package com.bralenor.domcheckout.presentation.state.utils

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.presentation.components.payment.AcceptedCardValidation
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.validations.EmailValidation
import com.bralenor.dompiecraftdsm.validations.ExpirationDateValidation
import com.bralenor.dompiecraftdsm.validations.NameValidation
import com.bralenor.dompiecraftdsm.validations.NotBiggerValidation
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation
import com.bralenor.dompiecraftdsm.validations.NotSmallerValidation
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Holds the gift card length limits and the form validation builders; giftCardValidation reads the
 * two limits as minimum lengths.
 */
internal object PresentationUtils {
    /**
     * Minimum length passed to NotSmallerValidation for a gift card number.
     */
    internal const val GIFT_CARD_NUMBER_SIZE = 19
    /**
     * Minimum length passed to NotSmallerValidation for a gift card PIN.
     */
    internal const val GIFT_CARD_PIN_SIZE = 4

    /**
     * Builds rules for card number, expiration date, CVV and billing zip code, plus card holder
     * only when shouldValidateCardHolder is true. The card number minimum is the lower bound of
     * cardInfo's range, falling back to 13 when cardInfo or its range is null. The same codeSize
     * is given as both the CVV lower and upper bound. The CVV required message uses cardInfo's
     * codeType, or the CMS CVV text when that is null. The zip minimum is the mask length, so a
     * five-character mask gives 5. getCardType defaults to a lambda over this cardInfo argument.
     */
    fun cardInfoValidations(
        cardInfo: CardInfo?,
        zipCodeMask: String,
        acceptedCards: List<AcceptableCard>,
        getCardType: () -> String? = { cardInfo?.cardType?.name },
        shouldValidateCardHolder: Boolean = false,
    ): Map<CardValidationType, List<Validation>> =
        mutableMapOf(
            CardValidationType.CARD_NUMBER to
                listOf(
                    NotEmptyValidation(
                        errorMessage = stringFromCMS(DOMCMSEnumKeys.CARD_NUMBER_REQUIRED),
                    ),
                    NotSmallerValidation(
                        lowestSize = cardInfo?.cardRange?.lower ?: 13,
                        error = stringFromCMS(DOMCMSEnumKeys.ENTER_VALID_CARD_NUMBER),
                    ),
                    AcceptedCardValidation(
                        acceptedCards = acceptedCards,
                        getCardType = getCardType,
                        errorMessage =
                            stringFromCMS(
                                DOMCMSEnumKeys.STORE_ACCEPTS_CARDS,
                                formatAcceptableCardErrorMessage(acceptedCards),
                            ),
                    ),
                ),
            CardValidationType.EXPIRATION_DATE to
                listOf(
                    NotEmptyValidation(
                        errorMessage =
                            stringFromCMS(
                                DOMCMSEnumKeys.CARD_EXPIRATION_DATE_REQUIRED,
                            ),
                    ),
                    ExpirationDateValidation(
                        errorMessage =
                            stringFromCMS(
                                DOMCMSEnumKeys.PLEASE_ENTER_VALID_EXPIRATION_DATE,
                            ),
                    ),
                ),
            CardValidationType.CVV to
                listOf(
                    NotEmptyValidation(
                        errorMessage =
                            stringFromCMS(
                                DOMCMSEnumKeys.CODE_TYPE_NUMBER_REQUIRED,
                                cardInfo?.codeType ?: stringFromCMS(DOMCMSEnumKeys.CVV),
                            ),
                    ),
                    NotSmallerValidation(
                        lowestSize = cardInfo?.codeSize,
                        error = stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_VALID_CODE),
                    ),
                    NotBiggerValidation(
                        highestSize = cardInfo?.codeSize,
                        error = stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_VALID_CODE),
                    ),
                ),
            CardValidationType.ZIP_CODE to
                listOf(
                    NotEmptyValidation(
                        errorMessage = stringFromCMS(DOMCMSEnumKeys.BILLING_ZIP_CODE_REQUIRED),
                    ),
                    NotSmallerValidation(
                        lowestSize = zipCodeMask.length,
                        error = stringFromCMS(DOMCMSEnumKeys.BILLING_POSTAL_CODE_INVALID),
                    ),
                ),
        ).apply {
            // mutableMapOf keeps insertion order, so the card holder entry, when added, comes
            // after zip code.
            if (shouldValidateCardHolder) {
                this[CardValidationType.CARD_HOLDER] =
                    listOf(
                        NotEmptyValidation(
                            errorMessage = stringFromCMS(DOMCMSEnumKeys.CARD_HOLDER_REQUIRED),
                        ),
                    )
            }
        }

    /**
     * Email and both names get a required check plus a format check, and the email opt-in gets
     * only a required check. The phone minimum is phoneMask.length - 1, so a 14-character mask
     * gives 13.
     */
    fun contactInfoValidations(phoneMask: String): Map<ContactInfoValidationType, List<Validation>> =
        mapOf(
            ContactInfoValidationType.EMAIL to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_REQUIRED)),
                    EmailValidation(stringFromCMS(DOMCMSEnumKeys.EMAIL_NOT_VALID)),
                ),
            ContactInfoValidationType.FIRST_NAME to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_REQUIRED)),
                    NameValidation(
                        stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_INVALID_CHARACTER_ENTERED),
                    ),
                ),
            ContactInfoValidationType.LAST_NAME to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.LAST_NAME_REQUIRED)),
                    NameValidation(
                        stringFromCMS(DOMCMSEnumKeys.FIRST_NAME_INVALID_CHARACTER_ENTERED),
                    ),
                ),
            ContactInfoValidationType.PHONE_NUMBER to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PHONE_REQUIRED)),
                    NotSmallerValidation(
                        phoneMask.length - 1,
                        stringFromCMS(DOMCMSEnumKeys.PHONE_INVALID),
                    ),
                ),
            ContactInfoValidationType.EMAIL_OPT_IN to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.PLEASE_SELECT_AN_EMAIL_OPTION)),
                ),
        )

    /**
     * Builds the full card rule map with the default getCardType, then copies every entry except
     * CARD_NUMBER into a new map in the same order. With shouldValidateCardHolder true, the result
     * holds EXPIRATION_DATE, CVV, ZIP_CODE and CARD_HOLDER.
     */
    fun editingCardInfoValidations(
        cardInfo: CardInfo?,
        zipCodeMask: String,
        acceptedCards: List<AcceptableCard>,
        shouldValidateCardHolder: Boolean = false,
    ): Map<CardValidationType, List<Validation>> {
        val cardInfoValidations = cardInfoValidations(cardInfo, zipCodeMask, acceptedCards, shouldValidateCardHolder = shouldValidateCardHolder)
        val validations = mutableMapOf<CardValidationType, List<Validation>>()
        for ((validationType, typeValidations) in cardInfoValidations) {
            if (validationType == CardValidationType.CARD_NUMBER) continue
            validations[validationType] = typeValidations
        }
        return validations
    }

    /**
     * Same three code checks as the CVV entry of cardInfoValidations, with one difference in the
     * required message. That message uses codeType with every asterisk removed, so "CID*" becomes
     * "CID". When cardInfo or its codeType is null, it uses an empty string rather than the CMS
     * CVV text.
     */
    fun securityCodeValidations(cardInfo: CardInfo?): List<Validation> =
        listOf(
            NotEmptyValidation(
                errorMessage =
                    stringFromCMS(
                        DOMCMSEnumKeys.CODE_TYPE_NUMBER_REQUIRED,
                        cardInfo?.codeType?.replace("*", "") ?: "",
                    ),
            ),
            NotSmallerValidation(
                lowestSize = cardInfo?.codeSize,
                error = stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_VALID_CODE),
            ),
            NotBiggerValidation(
                highestSize = cardInfo?.codeSize,
                error = stringFromCMS(DOMCMSEnumKeys.PLEASE_ENTER_VALID_CODE),
            ),
        )

    /**
     * Each vehicle field gets a single required check, with no length or format rule.
     */
    fun vehicleInfoValidations(): Map<VehicleValidationType, List<Validation>> =
        mapOf(
            VehicleValidationType.VEHICLE_MAKE to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.VEHICLE_MAKE_REQUIRED)),
                ),
            VehicleValidationType.VEHICLE_MODEL to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.VEHICLE_MODEL_REQUIRED)),
                ),
            VehicleValidationType.VEHICLE_COLOR to
                listOf(
                    NotEmptyValidation(stringFromCMS(DOMCMSEnumKeys.VEHICLE_COLOR_REQUIRED)),
                ),
            VehicleValidationType.DROP_OFF_LOCATION to
                listOf(
                    NotEmptyValidation(
                        stringFromCMS(DOMCMSEnumKeys.PREFERRED_DROP_OFF_LOCATION_IS_REQUIRED),
                    ),
                ),
        )
}
