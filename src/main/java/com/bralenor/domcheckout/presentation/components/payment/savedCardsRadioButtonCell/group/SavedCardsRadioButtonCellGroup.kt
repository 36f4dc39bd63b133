/*
 * Renders saved cards as a vertical list of radio-button cells, choosing an expired, invalid or
 * selectable cell for each card by its status against the accepted card types. The current
 * selection lives in local remembered state seeded from data.defaultCard. Choosing a card updates
 * that state, notifies the optional action state, passes a copy of the card with its security code
 * and errors cleared to onStateChanged, and hides the security-code error message. Only selectable
 * cells receive the shared action state and callbacks. A preview composes three sample cards
 * against a list that accepts only AMEX.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.SavedCardsRadioButtonActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.SavedCardsRadioButtonCellGroupData
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.SavedCardsRadioButtonCellState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.DefaultSavedCardRadioButtonCell
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.ExpiredSavedCardRadioButtonCell
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.InvalidSavedCardRadioButtonCell
import androidx.compose.ui.platform.LocalContext
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.expirationDate
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.status
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension.title
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun SavedCardsRadioButtonCellGroup(
    modifier: Modifier = Modifier,
    data: SavedCardsRadioButtonCellGroupData,
    state: SavedCardsRadioButtonCellGroupActionState? = null,
    onStateChanged: (SavedCustomerCard) -> Unit,
    onFocusLost: (CardValidationType) -> Unit,
    onShouldShowSecurityCodeErrorMessage: (Boolean) -> Unit,
) {
    // remember has no key, so a later change to data.defaultCard does not reset the selection once
    // composed. A null value leaves every cell unselected, because no card id matches.
    var selectedSavedCard by remember {
        mutableStateOf(data.defaultCard)
    }

    // This is rebuilt on each recomposition, and one instance is shared by every selectable cell.
    // The order matters: local selection changes first so the radio state flips, then the external
    // listener runs, and then the parent gets the cleared copy with the error message turned off.
    val actionState = SelectableCardItemActionState(
        onSelectedItem = {
            selectedSavedCard = it
            state?.selectedCard?.invoke(it)
            // A newly selected card starts with no security code and no errors.
            onStateChanged(it.copy(cvvNumber = "", errorInfo = emptyMap()))
            onShouldShowSecurityCodeErrorMessage(false)
        },
    )

    val context = LocalContext.current
    Column(
        modifier = modifier,
    ) {
        Spacer(modifier = Modifier.height(DomSize.regular))
        // Status is worked out again for every card on each composition, so a change to
        // acceptableCreditCards can move a card between cell variants.
        data.customerCards.forEach { card ->
            when (card.status(data.acceptableCreditCards)) {
                CardStatus.INVALID -> InvalidSavedCardRadioButtonCell(card, card.title(context))
                CardStatus.EXPIRED -> ExpiredSavedCardRadioButtonCell(card, card.title(context))
                else -> {
                    // The selected flag compares ids rather than whole objects, so it still
                    // matches a copy that differs only in its cvvNumber or errorInfo.
                    DefaultSavedCardRadioButtonCell(
                        state = SelectableCardItemState(
                            selected = card.id == selectedSavedCard?.id,
                            shouldShowSecurityCodeErrorMessage = data.shouldShowSecurityCodeErrorMessage,
                            shouldPromptSecurityCode = data.shouldShowCvvAtSavedCreditCard,
                            savedCustomerCard = card,
                            expirationDate = card.expirationDate(),
                            title = card.title(context),
                        ),
                        actionState = actionState,
                        onStateChanged = onStateChanged,
                        onFocusLost = onFocusLost,
                    )
                }
            }
            // A small gap follows every card, including the last, while a single regular gap sits
            // above the first.
            Spacer(modifier = Modifier.height(DomSize.xSmall))
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun SavedCardsRadioButtonCellGroupPreview() {
    // With only AMEX accepted, the two AMEX cards render as selectable, and the CARTEBLANCHE card
    // with id 333 resolves to INVALID.
    val acceptableCards = listOf(
        AcceptableCard.AMEX,
    )
    val customerCards = listOf(
        SavedCustomerCard(
            id = "111",
            billingZip = "12323",
            cardType = AcceptableCard.AMEX,
            cardInfo = CardInfo.AMEX,
            expirationMonth = 2,
            expirationYear = 2029,
            isExpired = false,
            isDefault = false,
            nameOnCard = null,
            provider = null,
            lastFour = "2399",
        ),
        SavedCustomerCard(
            id = "222",
            billingZip = "12323",
            cardType = AcceptableCard.AMEX,
            cardInfo = CardInfo.AMEX,
            expirationMonth = 2,
            expirationYear = 2036,
            isExpired = false,
            isDefault = true,
            nameOnCard = null,
            provider = null,
            lastFour = "2399",
        ),
        SavedCustomerCard(
            id = "333",
            billingZip = "12323",
            cardType = AcceptableCard.CARTEBLANCHE,
            cardInfo = CardInfo.CARTEBLANCHE,
            expirationMonth = 2,
            expirationYear = 2033,
            isExpired = false,
            isDefault = false,
            nameOnCard = null,
            provider = null,
            lastFour = "2399",
        ),
    )
    // state is left null and every callback is a no-op, so a tap in the preview changes only the
    // local selection.
    SavedCardsRadioButtonCellGroup(
        data = SavedCardsRadioButtonCellGroupData(
            customerCards = customerCards,
            acceptableCreditCards = acceptableCards,
        ),
        onStateChanged = {},
        onFocusLost = {},
        onShouldShowSecurityCodeErrorMessage = {},
    )
}
