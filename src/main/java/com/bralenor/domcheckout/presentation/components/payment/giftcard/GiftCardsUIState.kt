/*
 * Holds the gift card payment section's screen state as an immutable data class and derives
 * display and checkout flags from it. shouldShowFeature, shouldShowList, canPlaceOrder and
 * requestInput are computed once at construction, so only copy() refreshes them, while the getters
 * are recomputed on each read. Field checks go through validateFields, which applies each type's
 * validations to its matching input.
 */
package com.bralenor.domcheckout.presentation.components.payment.giftcard

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard
import com.bralenor.domcheckout.domain.model.giftcard.GiftCardBalanceInput
import com.bralenor.domcheckout.presentation.state.utils.GiftCardValidationType
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * Cap on applied cards; once two are applied, shouldShowAddAnotherGiftCard turns false.
 */
private const val MAXIMUM_GC_APPLIED = 2

data class GiftCardsUIState(
    val isEnabled: Boolean = false,
    val isAccepted: Boolean = false,
    val isSelected: Boolean = false,
    val isFutureOrderGiftCardDisabled: Boolean = false,
    val numberInput: String = "",
    val pinInput: String = "",
    val shouldShowGiftCardForm: Boolean = false,
    val giftCardPresentation: GiftCardPresentation = GiftCardPresentation(),
    val fieldValidations: Map<GiftCardValidationType, List<Validation>> = mapOf(),
    val errorInfo: Map<GiftCardValidationType, GenericInputErrorInfo> = mapOf(),
    val requestState: PresentationRequestState<Unit>? = null,
    val addGiftCardErrorMessage: String? = null,
    val isThirdPartySelected: Boolean = false,
    val shouldShowGiftCardsShimmer: Boolean = false,
    val shouldShowInsufficientBalance: Boolean = false,
    val removeGiftCardErrorMessage: String? = null,
    val remainderAmount: Double? = null,
    val illustrationPaths: List<String> = listOf(),
    val shouldUseV2: Boolean = false,
) {
    val shouldShowFeature = (isEnabled && isAccepted && !isThirdPartySelected)
    val cardsApplied: List<GiftCard>
        get() = giftCardPresentation.giftCards
    val shouldShowList = cardsApplied.isNotEmpty()
    val didGiftCardCoverEntireOrder: Boolean
        get() = cardsApplied.isNotEmpty() && giftCardPresentation.orderBalanceDue == 0.0
    val canPlaceOrder = shouldShowFeature && didGiftCardCoverEntireOrder
    /**
     * Only the number is reduced to digits; the pin is sent as typed.
     */
    val requestInput = listOf(
        GiftCardBalanceInput(number = numberInput.digitsOnly(), pin = pinInput),
    )
    val areFieldsValid
        get() =
            GiftCardValidationType.entries.map { validateFields(it) }.let { errorInfo ->
                errorInfo.isEmpty() || errorInfo.all { it?.enabled != true }
            }

    val giftCardAmount: Double?
        get() = if (isSelected && cardsApplied.isNotEmpty()) {
            giftCardPresentation.totalApplied()
        } else {
            null
        }
    val selectedWithOneCardAtLeast: Boolean
        get() = isSelected && cardsApplied.isNotEmpty()

    val shouldShowAddAnotherGiftCard: Boolean
        get() = !(didGiftCardCoverEntireOrder || shouldShowGiftCardForm || cardsApplied.size >= MAXIMUM_GC_APPLIED)

    val shouldShowPaymentComponent: Boolean
        get() = !isSelected || !didGiftCardCoverEntireOrder

    fun validateFields(type: GiftCardValidationType): GenericInputErrorInfo? =
        when (type) {
            GiftCardValidationType.CARD_NUMBER -> fieldValidations[type]?.firstError(numberInput)
            GiftCardValidationType.PIN -> fieldValidations[type]?.firstError(pinInput)
        }
}
