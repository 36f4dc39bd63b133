/*
 * Picks which card UI to draw from the editing form state, the saved cards list state and the
 * new-card form state, with the order of the checks setting priority. Callbacks from
 * PaymentActionState are regrouped into CardPaymentActionState or SelectableCardsListActionState.
 * The editing form uses the editing callbacks, while both new-card forms share newCardActions.
 * Starting and leaving an edit both go through onEditingCardStateChanged, with a state built from
 * the saved card on the way in and a copy without editingCard on the way out. Tip state reaches
 * only the two new-card forms.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState
import com.bralenor.domcheckout.presentation.components.payment.PaymentState
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentActionState
import com.bralenor.domcheckout.presentation.components.payment.card.CardPaymentComponent
import com.bralenor.domcheckout.presentation.components.payment.card.CustomizedCardPaymentComponent
import com.bralenor.domcheckout.presentation.components.payment.loading.PaymentMethodLoading
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.dompiecraftdsm.validations.Validation

/**
 * The card section: the saved card being edited, else the loading note while the saved cards are
 * refreshed, else the customer's saved cards while they are shown, else the new-card form (the
 * customizable one with nickname and save options where the app offers it). The card charge date
 * note goes with the card forms.
 */
@Composable
fun CreditCardContent(
    paymentState: PaymentState,
    selectableCardsListState: SelectableCardsListState,
    cardInfoFormState: CardInfoFormState,
    editingCardInfoFormState: CardInfoFormState,
    actions: PaymentActionState,
    tipUIState: TipUIState?,
    tipActionState: TipActionState?,
    tipData: TipData?,
    onTipAmount: ((Double?, Validation?) -> Unit)?,
    paymentMethod: PaymentMethodItem = PaymentMethodItem.CREDIT_CARD,
) {
    // Read during composition because LocalContext.current cannot be read inside the edit-link
    // callback, which runs outside composition and later passes this context to checkTitle.
    val context = LocalContext.current
    // Editing wins even while the cards are loading, and loading hides both the list and the
    // forms. The list needs shouldShowSavedCards and at least one card; with shouldShowSavedCards
    // true and no cards, the new-card form is shown instead.
    when {
        // The editing form gets no tip state. Its changes and focus losses go to the editing
        // callbacks, and the second argument is null in each call made here.
        editingCardInfoFormState.isEdit -> CustomizedCardPaymentComponent(
            state = editingCardInfoFormState,
            action = CardPaymentActionState(
                onCardCVVInfoClicked = actions.onCvvInfoClicked,
                onBillingZipCodeInfoClicked = actions.onBillingZipCodeInfoClicked,
                // Back to the saved cards: no card is being edited any more.
                onReturnButtonClicked = {
                    actions.onEditingCardStateChanged(editingCardInfoFormState.copy(editingCard = null), null)
                },
                onStateChanged = actions.onEditingCardStateChanged,
                onFocusLost = actions.onEditingFocusLost,
                onDeleteCardClicked = actions.onDeleteCardClicked,
                onSaveCardClicked = actions.onSaveCardClicked,
                onAutofillCard = actions.onAutofillCard,
            ),
            paymentMethod = paymentMethod,
        )
        // The saved cards are being refreshed (after a card was updated).
        selectableCardsListState.loading -> PaymentMethodLoading()
        // The edit link builds the editing state from the tapped card, the list's
        // checkExpirationDate and a title function that calls checkTitle with the captured
        // context.
        selectableCardsListState.shouldShowSavedCards && selectableCardsListState.customerCards.isNotEmpty() ->
            SelectableCardsList(
                state = selectableCardsListState,
                actionState = SelectableCardsListActionState(
                    selectedCard = actions.onSelectedCardClicked,
                    onStateChanged = actions.onSecurityCodeChanged,
                    onFocusLost = actions.onSecurityCodeFocusLost,
                    notifySecurityCodeErrorMessage = actions.showSecurityCodeErrorMessage,
                    onAddNewCardClicked = actions.onAddNewCardClicked,
                    // Editing starts from the saved card's data; the view model asks for the
                    // account check before the form opens.
                    editLinkClicked = { card ->
                        actions.onEditingCardStateChanged(
                            editingCardInfoFormState.basedOnSavedCard(
                                card,
                                selectableCardsListState.checkExpirationDate,
                            ) { selectableCardsListState.checkTitle(it, context) },
                            null,
                        )
                    },
                ),
            )
        // When canEdit is set, the customizable form receives the tip states and the
        // nullable-amount tip callback along with the card actions.
        selectableCardsListState.canEdit -> CustomizedCardPaymentComponent(
            state = cardInfoFormState,
            action = newCardActions(actions),
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            selectedTipData = tipData,
            onGetValidPrice = onTipAmount,
            domCardTypeIconResId = paymentState.cardChargeDateDisclaimer,
            hideCardholderNameField = paymentState.isFutureOrderChargeMessageEnabled,
            paymentMethod = paymentMethod,
        )
        else -> CardPaymentComponent(
            state = cardInfoFormState,
            action = newCardActions(actions),
            tipUiState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            onTipAmountSelected = onTipAmount,
            disclaimerText = paymentState.cardChargeDateDisclaimer,
            showDisclaimer = paymentState.isFutureOrderChargeMessageEnabled,
            paymentMethodItem = paymentMethod,
        )
    }
}

/**
 * Only five callbacks are wired for new cards, so return, delete and save keep
 * CardPaymentActionState's defaults. Changes go to onStateChanged and onFocusLost, not to the
 * editing callbacks.
 */
internal fun newCardActions(actions: PaymentActionState) = CardPaymentActionState(
    onCardCVVInfoClicked = actions.onCvvInfoClicked,
    onBillingZipCodeInfoClicked = actions.onBillingZipCodeInfoClicked,
    onStateChanged = actions.onStateChanged,
    onFocusLost = actions.onFocusLost,
    onAutofillCard = actions.onAutofillCard,
)
