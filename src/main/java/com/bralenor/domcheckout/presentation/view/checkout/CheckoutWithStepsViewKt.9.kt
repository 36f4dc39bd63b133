package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.AllergenWarning
import com.bralenor.domcheckout.presentation.components.CopyAndPayDisclaimer
import com.bralenor.domcheckout.presentation.components.LegalDisclaimerMinimumAgeComponent
import com.bralenor.domcheckout.presentation.components.YourOrderComponent
import com.bralenor.domcheckout.presentation.components.payment.CreatePaymentShimmer
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState
import com.bralenor.domcheckout.presentation.components.payment.PaymentComponent
import com.bralenor.domcheckout.presentation.components.payment.PaymentState
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsActionState
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponent
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Lays out the payment, gift card, order summary, legal and place-order sections of the checkout screen.

/**
 * Composable function to display the payment method section.
 *
 * This section allows users to choose a payment method during checkout.
 * It includes UI for gift cards, saved credit cards, PayPal, Venmo, Cash App, Paze and tips,
 * followed by the order summary, disclaimers and the place order button.
 *
 * @param uiState the overall UI state of the checkout screen
 * @param giftCardsUIState the gift card state, which includes a flag determining whether the payment
 *                         component should be shown
 * @param paymentActions the set of callbacks for user actions related to payment (e.g., selecting or submitting payment)
 * @param bringIntoViewRequester passed to the payment component to bring its content into view
 */
@Composable
private fun PaymentMethodComponents(
    uiState: CheckoutUIState,
    giftCardsUIState: GiftCardsUIState,
    giftCardActions: GiftCardActions,
    cardInfoFormState: CardInfoFormState?,
    previousCardInfo: CardInfoFormState?,
    thirdPartyUIState: ThirdPartyUIState,
    paymentActions: PaymentActions,
    tipUIState: TipUIState,
    tipActions: TipActions,
    navigateToDominosRewardsSavingsActivity: () -> Unit,
    onCardAddedClick: () -> Unit,
    dominosRewardsState: DominosRewardsState,
    onSignUpLaterToggled: (Boolean) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester? = null
) {
    // The gift card section always renders, even while the payment shimmer is showing, so applied
    // gift cards stay visible during loading. Its state is copied with isCardInfoFragmentRemoved
    // set to true on every recomposition, overriding whatever the caller passed.
    GiftCardsComponent(
        modifier = Modifier
            .padding(horizontal = DomSize.regular),
        giftCardsUIState = giftCardsUIState.copy(
            isCardInfoFragmentRemoved = true
        ),
        giftCardsActionState = giftCardActions.run {
            // onCheckGiftCardStateAtInitialRendering is passed as a function reference, while the
            // other handlers are passed as stored lambdas from GiftCardActions.
            GiftCardsActionState(
                onApplyGiftCard = onApplyGiftCard,
                onRemoveGiftCard = onRemoveGiftCard,
                onNavigateToGiftCardInfo = onNavigateToGiftCardInfo,
                onGiftCardSelectedChanged = onGiftCardSelectedChanged,
                onCheckGiftCardStateAtInitialRendering = ::onCheckGiftCardStateAtInitialRendering,
                onGiftCardStateChanged = onGiftCardStateChanged,
                onAddAnotherGiftCard = onAddAnotherGiftCard
            )
        }
    )

    // The shimmer and the payment component are mutually exclusive. While shouldShowPaymentShimmer
    // is true, PaymentComponent is not composed at all, so none of its internal state survives the
    // loading phase.
    if (uiState.shouldShowPaymentShimmer) {
        CreatePaymentShimmer(
            modifier = Modifier.padding(horizontal = DomSize.regular)
        )
    } else {
        // No payment section, not even an empty placeholder, is drawn while storeProfileInfo is
        // null; the trailing run {} only makes that branch an explicit no-op. Inside apply,
        // acceptableCreditCards is read from the store profile.
        uiState.storeProfileInfo?.apply {
            // Visibility of the payment methods is driven by the gift card state, not by uiState.
            // When gift cards cover the order, shouldShowPaymentComponent can hide the card and
            // wallet options. PayPal validity likewise depends on at least one gift card being
            // selected.
            PaymentComponent(
                modifier = Modifier
                    .padding(horizontal = DomSize.regular),
                paymentState = PaymentState(
                    isPaymentComponentVisible = giftCardsUIState.shouldShowPaymentComponent,
                    isValidForPayPal = giftCardsUIState.selectedWithOneCardAtLeast,
                    shouldRefreshWallets = true,
                    isUserLoggedIn = uiState.isUserLoggedIn,
                    cardChargeDateDisclaimer = uiState.cardChargeDateDisclaimer,
                    shouldShowFutureChargeMessage = uiState.isFutureOrderChargeMessageEnabled
                ),
                paymentMethods = uiState.paymentOptions.map { it.copy(isDelivery = uiState.isDelivery()) },
                selectableCards = SelectableCardsListState(
                    selectedCustomerCard = uiState.selectedCustomerCard,
                    shouldShowMaximumCardsAddedErrorMessage = uiState.isReachedSavedCardLimit,
                    customerCardsList = uiState.customerCards ?: listOf(),
                    acceptableCards = acceptableCreditCards,
                    isCarSide = uiState.isCarSide,
                    shouldShowSavedCards = uiState.shouldShowSavedCards,
                    shouldShowSavedCardValidationErrorMessage = uiState.shouldShowPaymentMethodErrorMessage,
                    shouldShowSavedCardSecurityCodeErrorMessage = uiState.shouldShowSecurityCodeErrorMessage,
                    shouldShowSavedCreditCardCvv = uiState.shouldShowCvvAtSavedCreditCard.isTrue(),
                    loadingState = uiState.loadingState,
                    shouldShowCustomizedCard = uiState.shouldShowCustomizedCard,
                    onCheckCardStatus = paymentActions.checkStatus,
                    onCheckCardExpiration = paymentActions.checkExpirationDate,
                    onCheckCardTitle = paymentActions.checkTitle
                ),
                cardInfoFormState = cardInfoFormState,
                cardInfoFormStateCvv = previousCardInfo,
                paypal = thirdPartyUIState.paypalState,
                venmo = thirdPartyUIState.venmoState,
                savedCardsActions = PaymentActionState(
                    paymentActions.onSelectedPaymentMethod,
                    { paymentActions.checkIfUserCanProceedBeforeFaceToFaceComponent() },
                    { paymentActions.onSecurityCodeValidationErrorMessageShown() },
                    { paymentActions.onValidationCardNumber(it) },
                    paymentActions.onAddNewCardClicked,
                    { paymentActions.onValidSecurityCode(it) },
                    { paymentActions.onRemoveCard(it) },
                    paymentActions.clearSecurityCode,
                    paymentActions.showSecurityCodeErrorMessage,
                    { card, isEnabled -> paymentActions.onLongPressEnabled(card, isEnabled) },
                    { card, message -> paymentActions.shouldDisplayMessage(card, message) },
                    { paymentActions.error(it) },
                    { paymentActions.onAutoFillOptionSelected(it) },
                    { paymentActions.onRemoveAll() },
                    { paymentActions.onConfirmRemoveAll() },
                    { paymentActions.onDismissRemoveCardDialog() },
                    { paymentActions.onCancelLongPress() },
                    { paymentActions.onDismissError() },
                    { paymentActions.onAutoFillDismissed() },
                    paymentActions.onAutofillCard,
                    { paymentActions.onAutoFillLoaded() }
                ),
                cashApp = thirdPartyUIState.cashAppState,
                paze = thirdPartyUIState.pazeState,
                tipUIState = if (uiState.shouldShowTip) tipUIState.copy(isCardInfoFragmentRemoved = true) else null,
                tipActionState = if (uiState.shouldShowTip) {
                    // Tip state, actions, data and setTipAmount are each gated on shouldShowTip
                    // separately. All four become null together when tips are hidden, so the
                    // payment component never receives a partial tip setup.
                    tipActions.run {
                        TipActionState(
                            onClearCustomTipInput = clearCustomTipInput,
                            onCustomTipChanged = onCustomTipChanged,
                            onCustomTipFocused = onCustomTipFocused,
                            validateCustomInputBeforeProceeding = validateCustomInputBeforeProceeding
                        )
                    }
                } else null,
                tipData = if (uiState.shouldShowTip) uiState.tipData else null,
                setTipAmount = tipActions.takeIf { uiState.shouldShowTip }?.setTipAmount,
                bringIntoViewRequester = bringIntoViewRequester
            )
        } ?: run {}
    }

    // The order summary follows the payment section regardless of whether the payment shimmer or
    // the payment component was drawn above it.
    Spacer(modifier = Modifier.height(DomSize.regular))
    // Gift card amount and remainder come from giftCardsUIState, not uiState, so the summary
    // reflects gift card changes applied in the section above. Free delivery and tip rows are
    // forced visible here.
    YourOrderComponent(
        modifier = Modifier.padding(start = DomSize.regular, top = DomSize.regular, end = DomSize.regular),
        orderSummaryState = OrderSummaryComponentState(
            uiState.cart,
            uiState.tip,
            uiState.totalCharge,
            null,
            uiState.shouldShowYourOrderShimmer,
            giftCardsUIState.giftCardAmount,
            giftCardsUIState.remainderAmount,
            isFreeDeliveryVisible = true,
            isTipVisible = true,
            shouldShowSavingsEnhancements = uiState.shouldShowSavingsEnhancements
        ),
    )
    // This call is fully qualified, unlike the other AnimatedVisibility calls, because it resolves
    // inside a ColumnScope-free context. Both forms refer to the same imported animation API.
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.shouldShowSavingsEnhancements
    ) {
        // Savings enhancements are shown both inside the order summary, through
        // shouldShowSavingsEnhancements, and in this animated block driven by the same flag.
        SavingsEnhancementsComponent(uiState = uiState)
    }
    AnimatedVisibility(
        visible = uiState.shouldShowSignUpLaterToggleComponent(
            dominosRewardsState = dominosRewardsState
        )
    ) {
        // Visibility of the sign-up-later toggle depends on both the checkout state and the
        // rewards state, evaluated on each recomposition.
        SignUpLaterToggleComponent(
            uiState = uiState,
            dominosRewardsState = dominosRewardsState,
            onSignUpLaterToggled = onSignUpLaterToggled
        )
    }

    // Spacing between sections uses regular, large and xLarge tokens, so these spacers set the
    // vertical rhythm between the summary, the legal text and the place-order area.
    Spacer(modifier = Modifier.height(DomSize.large))
    // Allergen warning
    AllergenWarning(
        modifier = Modifier.padding(horizontal = DomSize.regular),
        allergenWarning = uiState.allergenWarning.orEmpty()
    )

    // Legal disclaimer (minimum age)
    LegalDisclaimerMinimumAgeComponent(
        modifier = Modifier.padding(
            horizontal = DomSize.regular
        ),
        navigateToDominosRewardsSavingsActivity = { navigateToDominosRewardsSavingsActivity() },
        shouldShowShimmer = uiState.shouldShowLegalDisclaimerMinimumAgeComponentShimmer
    )

    // This gap separates the legal disclaimers from the copy-and-pay disclaimer and the
    // place-order button.
    Spacer(modifier = Modifier.height(DomSize.xLarge))

    // The disclaimer is hidden when no payment type is selected, because a null isCopyAndPay
    // collapses to false through isTrue().
    CopyAndPayDisclaimer(
        isVisible = uiState.selectedPaymentType?.isCopyAndPay.isTrue()
    )

    // The place-order shimmer and the place-order button use complementary flags, so exactly one
    // of them is visible at a time. During the animation both may briefly overlap.
    AnimatedVisibility(
        visible = uiState.shouldShowPlaceOrderButtonShimmer
    ) {
        PlaceOrderShimmer(Modifier.padding(bottom = DomSize.regular))
    }

    // The button's click is wired to onCardAddedClick, so placing the order runs the caller's
    // card-added handler.
    AnimatedVisibility(
        visible = !uiState.shouldShowPlaceOrderButtonShimmer
    ) {
        // Place order button
        PlaceOrderComponent(
            modifier = Modifier.padding(horizontal = DomSize.regular),
            uiState = uiState,
            giftCardsUIState = giftCardsUIState,
            onPlaceOrderClick = onCardAddedClick
        )
    }

    // The trailing spacer leaves room below the button at the end of the scrollable content.
    Spacer(modifier = Modifier.height(DomSize.xLarge))
}
