/*
 * Builds the callback bundles that the checkout screen sections receive. Each slot is wired to a
 * CheckoutViewModel method, or to a navigation call on DOMCheckoutExternalActions. Every public
 * builder returns a new holder, and its lambdas and function references are bound to the receiver
 * view model, so UI events change that view model's state. Private helpers adapt method signatures
 * to the slots: they drop unused arguments, fix the validation delay to DpzConstants.NO_DELAY, or
 * pair navigation with click tracking. Nothing is stored here, so the builders can be called in
 * any order and more than once.
 */
package com.bralenor.domcheckout.presentation.extensions

import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.utils.ContactInfoValidationType

/**
 * Reports a click in the BUTTON analytics category, using the label that the St. Jude card passes
 * in.
 */
private fun CheckoutViewModel.trackStJudeRoundUpClick(label: String) = trackElementClicked(AnalyticsCategory.BUTTON,label)

/**
 * The validation type is accepted only to fit the onStateChanged slot and is never passed on; only
 * the new form state reaches the view model.
 */
private fun CheckoutViewModel.onContactInfoChanged(newState: ContactInfoFormState, type: ContactInfoValidationType) = onContactInfoStateChanged(newState)

/**
 * Fires contact-info validation at once with NO_DELAY, because it is wired to focus loss rather
 * than to typing.
 */
private fun CheckoutViewModel.triggerContactInfoValidation(validationType: ContactInfoValidationType) = triggerContactInfoAsyncValidation(validationType, DpzConstants.NO_DELAY)

/**
 * Passes true to stJudeRoundUpAction, while the round-up-today slot calls it with its default
 * argument, so the two buttons differ only by this flag.
 */
private fun CheckoutViewModel.triggerStJudeRoundUp() = this.stJudeRoundUpAction(true)

/**
 * Same BUTTON tracking as the St. Jude helper, kept under a separate name for the contact form's
 * tracking slot.
 */
private fun CheckoutViewModel.trackContactInfoClick(label: String) = trackElementClicked(AnalyticsCategory.BUTTON,label)

/**
 * Declared on the external actions rather than the view model, so that gift card info navigation
 * leaves the checkout view model.
 */
private fun DOMCheckoutExternalActions.giftCardInfoAction() = navigateToGiftCardInfo()

/**
 * Rewards validation always runs with NO_DELAY, unlike the gift card and card validation slots,
 * whose lambdas forward the delay the caller supplies.
 */
private fun CheckoutViewModel.triggerRewardsValidation(type: DominosRewardValidationType) = triggerRewardsAsyncValidation(type, DpzConstants.NO_DELAY)

/**
 * onEdit always passes true, so editing can only show the form; nothing here hides it.
 */
fun CheckoutViewModel.contactInfoActions(): ContactInformationFormActions = ContactInformationFormActions(
    onStateChanged = ::onContactInfoChanged,
    onFocusLost = ::triggerContactInfoValidation,
    onEdit = { showContactInformationForm(true) },
    onSignInButtonClicked = ::signInButtonClicked,
    onTrackElementClicked = ::trackContactInfoClick,
    autofillContact = ::autoFillContact
)

/**
 * Only the info navigation goes through externalActions; every other slot calls back into this
 * view model.
 */
fun CheckoutViewModel.giftCardsActions(externalActions: DOMCheckoutExternalActions): GiftCardActions = GiftCardActions(
    onApplyGiftCard = { applyGiftCard() },
    onRemoveGiftCard = { this.removeGiftCard(it) },
    onGiftCardSelectedChanged = { this.onGiftCardSelectedChanged(it) },
    onAddAnotherGiftCard = { this.addAnotherGiftCard() },
    onNavigateToGiftCardInfo = {externalActions.giftCardInfoAction()},
    onTriggerGiftCardInfoAsyncValidation = { type, delay -> this.triggerGiftCardInfoAsyncValidation(type, delay) },
    onGiftCardStateChanged = { this.onGiftCardStateChanged(it) },
)

/**
 * checkStatus, checkExpirationDate and checkTitle are read from the view model once, when the
 * bundle is built. Every other slot is a lambda that calls the view model, or externalActions,
 * only when invoked.
 */
fun CheckoutViewModel.paymentActions(externalActions: DOMCheckoutExternalActions): PaymentActions {
    return PaymentActions(
        checkStatus = this.checkStatus,
        checkExpirationDate = this.checkExpirationDate,
        checkTitle = this.checkTitle,
        navigateToBillingZipCodeInfo = { externalActions.navigateToBillingZipCodeInfo() },
        navigateToCVVInfo = { externalActions.navigateToCVVInfo() },
        onSelectedCardClicked = { card, onDone -> this.onSelectedCardClicked(card,onDone) },
        onAddNewCardClicked = { this.onAddNewCardClicked() },
        onSecurityCodeChanged = { this.onSecurityCodeChanged(it) },
        triggerSecurityCodeValidation = { this.triggerSecurityCodeValidation(it) },
        clearSecurityCode = { clearSecurityCode() },
        onSelectedPaymentMethod = { this.onSelectedPaymentMethod(it) },
        showSecurityCodeErrorMessage = { this.showSecurityCodeErrorMessage(it) },
        onCardPaymentChanged = { this.onCardPaymentChanged(it) },
        triggerCardInfoAsyncValidation = { type, delay -> this.triggerCardInfoAsyncValidation(type, delay) },
        onEditingCardPaymentChanged = { this.onEditingCardPaymentChanged(it) },
        onAutofillCard = { cardInfo, type -> this.onAutofillCard(cardInfo, type) },
        triggerEditingCardInfoAsyncValidation = { type, delay -> this.triggerEditingCardInfoAsyncValidation(type, delay) },
        handleCardEditing = { this.handleCardEditing(it) },
        showDeleteCardDialog = { this.showDeleteCardDialog(it) },
        navigateToVerifyAccount = { externalActions.navigateToVerifyAccount() },
        updateCreditCard = { this.updateCreditCard() },
        navigateToPaypal = { this.navigateToPaypal() },
        navigateToVenmoAuthenticationFlow = { this.navigateToVenmoAuthenticationFlow() },
        navigateToCashAppFlow = { this.navigateToCashAppFlow() },
        navigateToPaze = { this.startPazeCheckout() },
        navigateToGooglePay = { this.startGooglePayCheckout() }
    )
}

/**
 * All slots are function references, so their signatures must match the view model methods
 * exactly; the async validation slot goes through the NO_DELAY helper.
 */
fun CheckoutViewModel.rewardsDominosActions(): DominosRewardsSectionAction = DominosRewardsSectionAction(
    onDominosRewardsStateChanged = ::onDominosRewardsStateChanged,
    onUpdateValidations = ::updateValidations,
    validateInput = ::validateInput,
    onSignupSelectionChanged = ::onSignupSelectionChanged,
    triggerRewardsAsyncValidation = ::triggerRewardsValidation,
    autofillPasswordDominosRewards = ::autofillPasswordDominosRewards,
    autofillConfirmPasswordDominosRewards = ::autofillConfirmPasswordDominosRewards,
    autofillConfirmEmailDominosRewards = ::autofillConfirmEmailDominosRewards
)

/**
 * Both round-up buttons call stJudeRoundUpAction and differ only in the flag that the always path
 * sets.
 */
fun CheckoutViewModel.stJudeRoundUpActions() : StJudeCheckoutCardActionState = StJudeCheckoutCardActionState(
    onRoundUpTodayClick = { this.stJudeRoundUpAction() },
    onRoundUpAlwaysClick = { this.triggerStJudeRoundUp() },
    trackElementClicked = { this.trackStJudeRoundUpClick(it) },
)

/**
 * setTipAmount forwards the amount together with its validation value unchanged.
 */
fun CheckoutViewModel.tipActions(): TipActions = TipActions(
    clearCustomTipInput = { this.clearCustomTipInput() },
    onCustomTipChanged = { this.onCustomTipChanged(it) },
    onCustomTipFocused = { this.onCustomTipFocused() },
    validateCustomInputBeforeProceeding = { this.validateCustomInputBeforeProceeding(it) },
    setTipAmount = { amount, validation -> setTipAmount(amount, validation) }
)

/**
 * The bundle only forwards calls to the view model, and the order of code sending, countdown and
 * validation is left to the caller.
 */
fun CheckoutViewModel.pointsRedemptionAction() : PointsRedemptionAction = PointsRedemptionAction(
    pointsRedemption2FAInputChanged = { pointsRedemption2FAInputChanged(it) },
    send2FAVerificationCode = { send2FAVerificationCode() },
    validatePointsRedemption2FAInput = { validatePointsRedemption2FAInput() },
    start2FACountdown = { start2FACountdown() }
)

/**
 * Navigation to sign-in happens before the click is tracked, and the button text doubles as the
 * analytics label.
 */
private fun CheckoutViewModel.signInButtonClicked(buttonText: String) {
    this.navigateToSignIn()
    trackElementClicked(AnalyticsCategory.BUTTON,buttonText)
}
