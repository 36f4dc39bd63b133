/*
 * Builds the checkout's payment section from view-model state: a loading shimmer, and the section
 * itself with its payment method rows and, under each row, the content for that row's method.
 * State flows down, since PaymentComponent passes every UI state to each row's
 * PaymentMethodContent, which picks one method's content by its PaymentMethodItem. Taps and edits
 * flow back up through the callbacks in PaymentActionState and the tip states. The tip callback is
 * adapted per content: card and Paze contents get a version that takes a nullable amount, and the
 * others get setTipAmount as is. The V2 look is forced onto every row when the section's state
 * asks for it.
 */
package com.bralenor.domcheckout.presentation.components.payment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppActionState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppContent
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayActionState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.googlepay.GooglePayContent
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalActionState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalContent
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeActionState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeContent
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoActionState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoContent
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.presentation.components.payment.payatthedoor.PayAtTheDoorContent
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CopyAndPayContent
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group.CreditCardContent
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.cashapp.CashAppUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paypal.PaypalUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.paze.PazeUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.VenmoUIState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodActionState
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodRadioButton
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodLimitWarning
import com.bralenor.domcheckout.presentation.components.payment.warnings.PaymentMethodMessages
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.validations.Validation
import com.bralenor.dompiecraftdsm.atoms.HeaderText
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * Test tags for the shimmer, the whole section and its header.
 */
internal const val PAYMENT_SHIMMER_TAG = "PaymentShimmerTag"
internal const val PAYMENT_COMPONENT_TAG = "PaymentComponentTag"
internal const val PAYMENT_HEADER_TAG = "PaymentHeaderTag"

/** Placeholder rows the payment shimmer draws, one per payment method it stands in for. */
private const val PAYMENT_SHIMMER_ROWS = 3

/**
 * Stands in for the payment section while the checkout data loads: a title bar and one bar per
 * payment method row.
 */
@Composable
fun CreatePaymentShimmer(modifier: Modifier = Modifier) {
    // The shimmer fills the width it is given, like the real section it stands in for.
    Column(modifier = modifier.fillMaxWidth().testTag(PAYMENT_SHIMMER_TAG)) {
        // Title bar with a fixed width, unlike the method bars below it.
        Box(modifier = Modifier.width(DomSize.mega10).height(DomSize.large).shimmer())
        // Each pass adds a gap and then a bar, so three rows give a title bar followed by three
        // gap-and-bar pairs.
        repeat(PAYMENT_SHIMMER_ROWS) {
            Spacer(Modifier.height(DomSize.regular))
            Box(modifier = Modifier.fillMaxWidth().height(DomSize.xXLarge).shimmer())
        }
    }
}

/**
 * The checkout's payment section: the payment method rows of [paymentOptions] (each row opens the
 * selected method's content below it), the gift card disclaimer while a gift card pays part of the
 * order, the card charge date note and the carside/missing-method messages.
 *
 * @param paymentState what the section shows (hidden while gift cards cover the order)
 * @param paymentOptions the rows, as the view model marks them (selected, enabled, limit)
 * @param selectableCardsListState the customer's saved cards and their checks
 * @param cardInfoFormState the new-card form
 * @param editingCardInfoFormState the form of the saved card being edited
 * @param setTipAmount tip callback passed to the contents that show the tip with the payment
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaymentComponent(
    modifier: Modifier = Modifier,
    paymentState: PaymentState,
    paymentOptions: List<PaymentMethodState>,
    selectableCardsListState: SelectableCardsListState,
    cardInfoFormState: CardInfoFormState,
    editingCardInfoFormState: CardInfoFormState,
    paypalUIState: PaypalUIState,
    venmoUIState: VenmoUIState,
    paymentActionState: PaymentActionState,
    cashAppUIState: CashAppUIState,
    pazeUIState: PazeUIState,
    tipUIState: TipUIState? = null,
    tipActionState: TipActionState? = null,
    tipData: TipData? = null,
    setTipAmount: ((Double, Validation?) -> Unit)? = null,
    bringIntoViewRequester: BringIntoViewRequester = remember { BringIntoViewRequester() },
) {
    // The requester sits on the whole section, so a caller can scroll the section into view even
    // while only the disclaimer shows.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .bringIntoViewRequester(bringIntoViewRequester)
            .testTag(PAYMENT_COMPONENT_TAG),
    ) {
        // The gift card disclaimer shows whenever a gift card is selected, also when it covers the
        // whole order and the payment rows are hidden.
        AnimatedVisibility(
            visible = paymentState.showGiftCardPaymentDisclaimer,
            content = ComposableSingletonsPaymentComponentKt.giftCardDisclaimer,
        )
        // Header, messages and rows are all skipped when shouldShowPayment is false; the
        // disclaimer above stays outside this check.
        if (paymentState.shouldShowPayment) {
            // Locale.ROOT makes the uppercase text the same on every device locale. Heading
            // semantics with merged descendants let screen readers announce the header as one
            // heading.
            HeaderText(
                text = DOMCMSEnumKeys.PAYMENT_METHOD.cmsString().uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(vertical = DomSize.regular)
                    .testTag(PAYMENT_HEADER_TAG)
                    .semantics(mergeDescendants = true) { heading() },
                color = DomColor.checkoutHeaderTextColor,
            )
            // Messages built from the saved cards state sit between the header and the first row.
            PaymentMethodMessages(data = selectableCardsListState)
            Column(
                modifier = Modifier.semantics {
                    // Tells accessibility services the rows form a list of one column; for
                    // example, four options give rowCount 4.
                    collectionInfo = CollectionInfo(rowCount = paymentOptions.size, columnCount = 1)
                },
            ) {
                // The index goes both to the radio row and to the limit warning as its labelId.
                paymentOptions.forEachIndexed { index, option ->
                    // The stepped checkout (shouldUseV2) shows every row in its V2 look.
                    val paymentMethod = if (paymentState.shouldUseV2) option.copy(shouldUseV2 = true) else option
                    // The row state is the V2-adjusted copy, and a tap forwards only the row's
                    // PaymentMethodItem.
                    PaymentMethodRadioButton(
                        state = paymentMethod,
                        actionState = PaymentMethodActionState { selectPaymentMethod(paymentActionState, it.paymentMethod) },
                        index = index,
                    ) {
                        // Every row gets the full set of states, and PaymentMethodContent keeps
                        // only what its method needs.
                        PaymentMethodContent(
                            paymentMethod = paymentMethod,
                            paymentState = paymentState,
                            selectableCardsListState = selectableCardsListState,
                            cardInfoFormState = cardInfoFormState,
                            editingCardInfoFormState = editingCardInfoFormState,
                            paymentActionState = paymentActionState,
                            paypalUIState = paypalUIState,
                            venmoUIState = venmoUIState,
                            cashAppUIState = cashAppUIState,
                            pazeUIState = pazeUIState,
                            tipUIState = tipUIState,
                            tipActionState = tipActionState,
                            tipData = tipData,
                            setTipAmount = setTipAmount,
                        )
                    }
                    // Drawn after each row with the same V2-adjusted state and the row's index.
                    PaymentMethodLimitWarning(paymentMethod = paymentMethod, labelId = index)
                    // Added after every row, the last one included.
                    Spacer(modifier = Modifier.height(DomSize.small))
                }
            }
        }
    }
}

/** A row tap selects its method; the view model ignores methods it does not allow. */
private fun selectPaymentMethod(actions: PaymentActionState, paymentMethod: PaymentMethodItem) {
    // Only the PaymentMethodItem reaches the view model, not the row's other state.
    actions.onSelectedPaymentMethod(paymentMethod)
}

/**
 * What opens below the selected payment row: the card forms or saved cards, the wallet's sign-in
 * or signed-in account, or the pay-at-the-door note for cash at the door.
 */
@Composable
private fun PaymentMethodContent(
    paymentMethod: PaymentMethodState,
    paymentState: PaymentState,
    selectableCardsListState: SelectableCardsListState,
    cardInfoFormState: CardInfoFormState,
    editingCardInfoFormState: CardInfoFormState,
    paymentActionState: PaymentActionState,
    paypalUIState: PaypalUIState,
    venmoUIState: VenmoUIState,
    cashAppUIState: CashAppUIState,
    pazeUIState: PazeUIState,
    tipUIState: TipUIState?,
    tipActionState: TipActionState?,
    tipData: TipData?,
    setTipAmount: ((Double, Validation?) -> Unit)?,
) {
    // The card and Paze forms report "no tip" as a null amount.
    val onTipAmount: ((Double?, Validation?) -> Unit)? =
        setTipAmount?.let { setTip -> { amount, validation -> setTip(amount ?: 0.0, validation) } }
    // One branch per PaymentMethodItem. onTipAmount turns a null amount into 0.0, so (null, v)
    // becomes setTipAmount(0.0, v) while (5.0, v) passes through unchanged. When setTipAmount is
    // null, onTipAmount is null too.
    when (paymentMethod.paymentMethod) {
        // Card content gets the nullable-amount tip callback.
        PaymentMethodItem.CREDIT_CARD -> CreditCardContent(
            paymentState = paymentState,
            selectableCardsListState = selectableCardsListState,
            cardInfoFormState = cardInfoFormState,
            editingCardInfoFormState = editingCardInfoFormState,
            actions = paymentActionState,
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            onTipAmount = onTipAmount,
        )
        // Takes the same arguments as the card branch; only the content it calls differs.
        PaymentMethodItem.COPY_AND_PAY -> CopyAndPayContent(
            paymentState = paymentState,
            selectableCardsListState = selectableCardsListState,
            cardInfoFormState = cardInfoFormState,
            editingCardInfoFormState = editingCardInfoFormState,
            actions = paymentActionState,
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            onTipAmount = onTipAmount,
        )
        // Wallet contents from here on, except Paze, get setTipAmount unadapted, and each gets one
        // button callback from PaymentActionState wrapped in its own action state.
        PaymentMethodItem.PAYPAL -> PaypalContent(
            payPalUiState = paypalUIState,
            paypalActionState = PaypalActionState(paymentActionState.onPaypalButtonClicked),
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            onTipChanged = setTipAmount,
        )
        // Venmo's button callback is taken from onVenmoButtonClicked, and its tip callback is
        // setTipAmount as is.
        PaymentMethodItem.VENMO -> VenmoContent(
            venmoState = venmoUIState,
            actionState = VenmoActionState(paymentActionState.onVenmoButtonClicked),
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            setTipOrTipError = setTipAmount,
        )
        // Cash App follows the same pattern, with its button callback from onCashAppButtonClicked.
        PaymentMethodItem.CASH_APP -> CashAppContent(
            uiState = cashAppUIState,
            actionState = CashAppActionState(paymentActionState.onCashAppButtonClicked),
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            tipContent = setTipAmount,
        )
        // Paze is the only wallet content given the nullable-amount adapter.
        PaymentMethodItem.PAZE -> PazeContent(
            state = pazeUIState,
            actionState = PazeActionState(paymentActionState.onPazeButtonClicked),
            tipUIState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            onCalculateTip = onTipAmount,
        )
        // Google Pay has no UI state of its own here; the tip UI state is passed as its uiState.
        PaymentMethodItem.GOOGLE_PAY -> GooglePayContent(
            action = GooglePayActionState(paymentActionState.onGooglePayButtonClicked),
            uiState = tipUIState,
            tipActionState = tipActionState,
            tipData = tipData,
            content = setTipAmount,
        )
        // Cash shows the pay-at-the-door note only when the row asks for it; otherwise nothing
        // opens below the row, as for every method not listed.
        PaymentMethodItem.CASH -> if (paymentMethod.shouldShowPayAtDoor) {
            PayAtTheDoorContent(modifier = Modifier.padding(top = DomSize.small))
        }
        else -> Unit
    }
}
