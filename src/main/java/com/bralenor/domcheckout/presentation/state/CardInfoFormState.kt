/*
 * Holds the card entry form's field values and request states, and derives from them the card
 * type, the digits-only number, edit mode and whether the order can be placed. The derived vals
 * are computed once, when the instance is built. Changing a var field in place leaves cardType,
 * canPlaceOrder, isEdit and isMaskedCvv as they were, so updates go through copy() to refresh
 * them. basedOnSavedCard fills the form from a saved card with a masked CVV, and validateFields
 * checks each field against its rules. The two converters build the CreditCardInfo sent with
 * either a card token or a CopyAndPay session.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.CardToken
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.payment.CopyAndPaySession
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domconfiguration.domain.model.ZipCodeConfiguration
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.validations.formatToLastFour

import java.io.Serializable

data class CardInfoFormState(
    var cardNumber: String = "",
    var cardExpirationDate: String = "",
    var cardCvvNumber: String = "",
    var cardHolder: String = "",
    var billingZipCode: String = "",
    var zipCodeConfiguration: ZipCodeConfiguration = ZipCodeConfiguration(),
    var validations: Map<CardValidationType, List<Validation>> = mapOf(),
    val errorInfo: Map<CardValidationType, GenericInputErrorInfo> = mapOf(),
    var cardInfo: CardInfo? = null,
    var cardNickname: String? = null,
    var saveCardToggle: Boolean = false,
    var saveAsPrimaryCardToggle: Boolean = false,
    var isAddEditCardOnCheckoutEnabled: Boolean = false,
    val editingCard: SavedCustomerCard? = null,
    var cardTitle: String = "",
    val accountVerified: Boolean = false,
    val deleteCardRequestState: PresentationRequestState<Unit>? = null,
    val updateCardRequestState: PresentationRequestState<Unit>? = null,
    val createCopyAndPaySessionState: PresentationRequestState<Unit>? = null,
    val shouldShowDeleteDialog: Boolean = false,
    val isUserLoggedIn: Boolean = false,
    val isCvvEdited: Boolean = false,
    val copyAndPaySession: CopyAndPaySession? = null,
) : Serializable {
    /**
     * Falls back to UNKNOWN__ while no CardInfo has been set.
     */
    val cardType: CardType = cardInfo?.cardType ?: CardType.UNKNOWN__
    /**
     * This is the number value that toCopyAndPayCreditCardInfo sends.
     */
    val cardNumberRectified: String = cardNumber.digitsOnly()

    /**
     * Validates all [CardValidationType].
     */
    val canPlaceOrder =
        validations.isNotEmpty() &&
            CardValidationType.entries
                .map { validateFields(it) }.none { it?.enabled == true }

    /**
     * Edit mode needs both a saved card and a verified account; with accountVerified false, a
     * saved card is handled like a new entry and its CVV is validated.
     */
    val isEdit = editingCard != null && accountVerified

    /**
     * True while the field still holds the bullet placeholder from basedOnSavedCard, such as "•••"
     * for a code size of 3; once isCvvEdited is set it becomes false.
     */
    val isMaskedCvv = isEdit && !isCvvEdited && cardCvvNumber.contains("•")

    /**
     * Runs firstError over the rules stored for the field's type against that field's value, and
     * returns null when the type has no rules. canPlaceOrder passes every type through here and
     * blocks only on a result whose enabled flag is true, so a type with no rules never blocks.
     */
    fun validateFields(type: CardValidationType): GenericInputErrorInfo? {
        return when (type) {
            CardValidationType.CARD_NUMBER -> {
                validations[type]?.let { validations -> validations.firstError(cardNumber) }
            }
            CardValidationType.EXPIRATION_DATE -> {
                validations[type]?.let { validations -> validations.firstError(cardExpirationDate) }
            }
            CardValidationType.CVV -> {
                // In edit mode the untouched CVV is the bullet placeholder, so it is not checked
                // against the rules.
                if (isEdit && !isCvvEdited) {
                    null
                } else {
                    validations[type]?.let { validations -> validations.firstError(cardCvvNumber) }
                }
            }
            CardValidationType.CARD_HOLDER -> {
                validations[type]?.let { validations -> validations.firstError(cardHolder) }
            }
            CardValidationType.ZIP_CODE -> {
                validations[type]?.let { validations -> validations.firstError(billingZipCode) }
            }
        }
    }

    fun basedOnSavedCard(
        savedCustomerCard: SavedCustomerCard,
        expirationDate: (SavedCustomerCard) -> String,
        title: (SavedCustomerCard) -> String,
    ): CardInfoFormState {
        // A card with no type passes an empty name to safeValueOf.
        val savedCardInfo = CardInfo.safeValueOf(savedCustomerCard.cardType?.name ?: "")
        // copy rebuilds the derived vals, so isEdit turns true here only if accountVerified is
        // already set. Old field errors are also cleared.
        return copy(
            cardNumber = savedCardInfo.displayFormat.formatToLastFour(savedCustomerCard.lastFour),
            cardExpirationDate = expirationDate(savedCustomerCard),
            // The stored CVV is never shown: one bullet per digit of the card's code size
            cardCvvNumber = "•".repeat(savedCardInfo.codeSize),
            billingZipCode = savedCustomerCard.billingZip,
            errorInfo = emptyMap(),
            cardInfo = savedCardInfo,
            cardNickname = savedCustomerCard.nickName,
            saveAsPrimaryCardToggle = savedCustomerCard.isDefault ?: false,
            editingCard = savedCustomerCard,
            cardTitle = title(savedCustomerCard),
            isCvvEdited = false,
        )
    }

    /**
     * Keeps only the last digit of the new value: "•••5" gives "5", and a value with no digits
     * gives "".
     */
    fun resolveMaskedFieldEdit(newFormattedValue: String) =
        newFormattedValue.filter { it.isDigit() }.takeIf { it.isNotEmpty() }?.last()?.toString() ?: ""

    /**
     * Token path: the number is the token's maskedPan and no card holder is sent. The save flags
     * are sent only when add/edit on checkout is enabled, and are null otherwise.
     */
    fun toCreditCardInfo(cardToken: CardToken): CreditCardInfo =
        CreditCardInfo(
            cardInfo = CardInfo.safeValueOf(cardInfo?.name ?: ""),
            expiration = cardExpirationDate.digitsOnly(),
            number = cardToken.maskedPan,
            postalCode = billingZipCode,
            securityCode = cardCvvNumber,
            token = cardToken.token,
            nickName = cardNickname,
            saveCard = if (isAddEditCardOnCheckoutEnabled) saveCardToggle else null,
            saveAsPrimaryCard = if (isAddEditCardOnCheckoutEnabled) saveAsPrimaryCardToggle else null,
        )

    /**
     * CopyAndPay path: sends the digits-only number and card holder with no token, plus the
     * current session, which may still be null.
     */
    fun toCopyAndPayCreditCardInfo(): CreditCardInfo =
        CreditCardInfo(
            cardInfo = CardInfo.safeValueOf(cardInfo?.name ?: ""),
            expiration = cardExpirationDate.digitsOnly(),
            cardHolder = cardHolder,
            number = cardNumberRectified,
            postalCode = billingZipCode,
            securityCode = cardCvvNumber,
            nickName = cardNickname,
            saveCard = if (isAddEditCardOnCheckoutEnabled) saveCardToggle else null,
            saveAsPrimaryCard = if (isAddEditCardOnCheckoutEnabled) saveAsPrimaryCardToggle else null,
            copyAndPaySession = copyAndPaySession,
        )
}
