/*
 * Renders a vertical radio-style list of a customer's saved payment cards, followed by a button
 * for adding a new card. The list keeps the chosen card in local Compose state, seeded from the
 * state's default card. Each row gets a cell state built from the list state and a selection check
 * against that local value. When a row is picked, the local value is updated first and then the
 * action callbacks are told. The two add-card buttons both lead to the same add-new-card action.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells.SelectableCardItem
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.warnings.CreateAddNewCardButton
import com.bralenor.domcheckout.presentation.components.payment.warnings.UseOtherCardButton
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun SelectableCardsList(
    state: SelectableCardsListState,
    actionState: SelectableCardsListActionState,
    itemIndex: Int = 0,
) {

    val context = LocalContext.current
    // Currently selected card, starting with the default card
    val selectedCard = remember { mutableStateOf(state.defaultCard) }
    Column(
        modifier = Modifier.testTag("paymentMethodSavedCardsRadioGroup")
    ) {
        Spacer(modifier = Modifier.height(DomSize.regular))
        // Every row receives the same itemIndex, and a small spacer follows each card, including
        // the last one.
        state.customerCards.forEach { paymentCard ->

            SelectableCardItem(
                state = buildCellState(
                    state = state,
                    paymentCard = paymentCard,
                    isSelected = { isSelectedCard(paymentCard, state, selectedCard) },
                    context = context,
                ),
                actionState = buildCellActionState(actionState) { updateSelectedCard(selectedCard, it)},
                index = itemIndex,
            )
            Spacer(modifier = Modifier.height(DomSize.xSmall))
        }
        // Both branches end in onAddNewCardClicked; only the enhanced variant also gets the
        // showLink flag.
        if (state.enhancedAddExperience) {
            UseOtherCardButton(
                reachedLimit = state.isReachedSavedCardLimit,
                showLink = state.shouldShowSavedCards,
                onAddNewCard = { triggerAddNewCardUseOther(actionState) },
            )
        } else {
            CreateAddNewCardButton(
                reachedLimit = state.isReachedSavedCardLimit,
                onAddNewCard = { triggerAddNewCardCreate(actionState) },
            )
        }
    }
}

/**
 * Maps one saved card plus the list-wide flags into a cell state. isSelected is called once here,
 * so the result reflects the selection at this composition. Status, expiration date and title come
 * from the lambdas held in the list state.
 */
private fun buildCellState(
    state: SelectableCardsListState,
    paymentCard: SavedCustomerCard,
    isSelected: () -> Boolean,
    context: Context,
) = SelectableCardItemState(
    selected = isSelected(),
    shouldShowSecurityCodeErrorMessage = state.shouldShowSecurityCodeErrorMessage,
    shouldPromptSecurityCode = state.shouldShowCvvAtSavedCreditCard,
    shouldShowEditButton = state.canEdit,
    savedCustomerCard = paymentCard,
    status = state.checkStatus(paymentCard, state.acceptableCreditCards),
    expirationDate = state.checkExpirationDate(paymentCard),
    title = state.checkTitle(paymentCard, context),
)

/**
 * Wraps the list's callbacks for one cell: selection goes through handleCardSelected, while the
 * other three callbacks are forwarded unchanged.
 */
private fun buildCellActionState(
    actionState: SelectableCardsListActionState,
    updateSelectedCard: (SavedCustomerCard) -> Unit,
) = SelectableCardItemActionState(
    onSelectedItem = {
        handleCardSelected(
            state = actionState,
            card = it,
            updateSelectedCard = updateSelectedCard,
        )
    },
    onStateChanged = actionState.onStateChanged,
    onFocusLost = actionState.onFocusLost,
    editLinkClicked = actionState.editLinkClicked,
)


private fun triggerAddNewCardCreate(
    state: SelectableCardsListActionState,
) {
    state.onAddNewCardClicked()
}

private fun triggerAddNewCardUseOther(
    state: SelectableCardsListActionState,
) {
    state.onAddNewCardClicked()
}

/**
 * Updates the local selection before calling the external callbacks, so the mark moves even if a
 * callback does nothing. The card sent to onStateChanged has an empty CVV and no error entries, so
 * a security code or error from an earlier entry is not carried into the new choice. The
 * security-code error message is then hidden.
 */
private fun handleCardSelected(
    state: SelectableCardsListActionState,
    card: SavedCustomerCard,
    updateSelectedCard: (SavedCustomerCard) -> Unit,
) {
    updateSelectedCard(card)
    state.selectedCard(card)
    state.onStateChanged(
        card.copy(
            cvvNumber = "",
            errorInfo = emptyMap(),
        )
    )
    state.notifySecurityCodeErrorMessage(false)
}

/**
 * True only if the ids match and shouldShowSavedCards is set. When that flag is false, no row
 * shows as selected whatever is stored. With no stored card, the id is compared against null.
 */
private fun isSelectedCard(
    paymentCard: SavedCustomerCard,
    state: SelectableCardsListState,
    selectedCard: MutableState<SavedCustomerCard?>,
) = paymentCard.id == selectedCard.value?.id && state.shouldShowSavedCards

private fun updateSelectedCard(
    selectedCard: MutableState<SavedCustomerCard?>,
    card: SavedCustomerCard,
) {
    selectedCard.value = card
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun SelectablePaymentCardsPreview() {
    // Preview data: three cards with ids "111", "222" and "333", where only AMEX is listed as
    // acceptable. The status, date and title lambdas are fixed stubs.
    val acceptableCard = AcceptableCard.AMEX
    val cardInfo = CardInfo.AMEX

    val paymentCard = SavedCustomerCard(
        "111",
        "12323",
        acceptableCard,
        cardInfo,
        2,
        2029,
        false,
        false,
        null,
        null,
        "2399",
    )
    val paymentCard1 = SavedCustomerCard(
        "222",
        "12323",
        acceptableCard,
        cardInfo,
        2,
        2036,
        false,
        true,
        null,
        null,
        "2399",
    )
    val paymentCard2 = SavedCustomerCard(
        "333",
        "12323",
        AcceptableCard.CARTEBLANCHE,
        CardInfo.CARTEBLANCHE,
        2,
        2033,
        false,
        false,
        null,
        null,
        "2399",
    )
    // Uses SelectableCardsListActionState with its default arguments, so the preview shows the
    // layout with whatever callbacks those defaults give.
    SelectableCardsList(
        state =
            SelectableCardsListState(
                customerCards = listOf(paymentCard, paymentCard1, paymentCard2),
                acceptableCreditCards = listOf(acceptableCard),
                checkStatus = { _, _ -> CardStatus.DEFAULT },
                checkExpirationDate = { "12/23" },
                checkTitle = { _, _ -> "Card Title" },
            ),
        actionState = SelectableCardsListActionState(),
        itemIndex = 0,
    )
}
