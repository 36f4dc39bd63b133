/*
 * Renders the checkout screen and chooses between the single-page layout and the step-based one.
 * CheckoutContentView collects many state flows from CheckoutViewModel and runs setup effects
 * keyed on the cart id, the store profile and card data. It then lays out a scrolling column of
 * form sections, and each section sends user input back to the view model through callbacks.
 * Navigation events from the view model may start one of four activity-result launchers, whose
 * results return to the view model through the matching result handler. Scroll events move the
 * contact or payment section into view, and toasts and dialogs after the column appear purely from
 * state flags.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.extensions.getGenericErrorMessage
import com.bralenor.domcheckout.extensions.serverMessageOrDefault
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState
import com.bralenor.domcheckout.presentation.components.AllergenWarning
import com.bralenor.domcheckout.presentation.components.ContactInformationComponent
import com.bralenor.domcheckout.presentation.components.CopyAndPayDisclaimer
import com.bralenor.domcheckout.presentation.components.DeliveryInstructionComponent
import com.bralenor.domcheckout.presentation.components.DominosRewards
import com.bralenor.domcheckout.presentation.components.LegalDisclaimerMinimumAgeComponent
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponent
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponentShimmer
import com.bralenor.domcheckout.presentation.components.PointRedemptionVerificationComponent
import com.bralenor.domcheckout.presentation.components.RemoveDealDialog
import com.bralenor.domcheckout.presentation.components.TipComponent
import com.bralenor.domcheckout.presentation.components.VehicleInfoComponent
import com.bralenor.domcheckout.presentation.components.YourOrderComponent
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialog
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogActionState
import com.bralenor.domcheckout.presentation.components.errorDialog.ErrorDialogState
import com.bralenor.domcheckout.presentation.components.payment.CreatePaymentShimmer
import com.bralenor.domcheckout.presentation.components.payment.PaymentActionState
import com.bralenor.domcheckout.presentation.components.payment.PaymentComponent
import com.bralenor.domcheckout.presentation.components.payment.PaymentState
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsActionState
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsComponent
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.ThirdPartyPaymentErrorsManagement
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.extensions.contactInfoActions
import com.bralenor.domcheckout.presentation.extensions.stJudeRoundUpActions
import com.bralenor.domcheckout.presentation.state.CheckoutViewState
import com.bralenor.domcheckout.presentation.state.DealUIState
import com.bralenor.domcheckout.presentation.state.PlaceOrderComponentState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcheckout.presentation.view.StJudeCheckoutView
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBanner
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.InfoToast
import com.bralenor.dompiecraftdsm.components.toast.SuccessToast
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Single-page checkout body. The view model owns all state; this composable only reads flows,
 * starts effects and forwards callbacks. The cart parameter drives only setup, through the cart-id
 * effect, while rendered amounts come from uiState.cart. The data parameter defaults to null,
 * which is passed on as-is to setupToast and, through the safe call, as a null intent list to
 * fetchCheckoutInfo.
 */
@Suppress("LongMethod")
@Composable
fun CheckoutContentView(
    cart: Cart,
    data: CheckoutViewData? = null,
    viewModel: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    actions: DOMCheckoutExternalActions,
) {
    // Captured during composition because effects and callbacks below need a Context, and
    // LocalContext can only be read in a composable scope.
    val context = LocalContext.current

    // The State holder is kept as well as the delegated value, so the navigation handler can be
    // given the holder itself and read the current uiState when an event arrives, not a snapshot
    // from an earlier composition.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    // Each collectAsStateWithLifecycle stops collecting when the lifecycle drops below its active
    // state, so these values freeze while the screen is in the background and resume on return.
    val cardState by viewModel.cardInfoFormState.collectAsStateWithLifecycle()
    val editingCardState by viewModel.editingCardFormState.collectAsStateWithLifecycle()
    val vehicleInfoFormState by viewModel.vehicleInfoFormState.collectAsStateWithLifecycle()
    val contactInfoFormState by viewModel.contactInfoFormState.collectAsStateWithLifecycle()
    val deliveryInfoFormState by viewModel.deliveryInfoFormState.collectAsStateWithLifecycle()
    val dominosRewardsState by viewModel.dominosRewardsState.collectAsStateWithLifecycle()
    val stJudeState by viewModel.stJudeCheckoutCardState.collectAsStateWithLifecycle()
    val tipState by viewModel.tipState.collectAsStateWithLifecycle()
    val giftCardUIState by viewModel.giftCardState.collectAsStateWithLifecycle()
    val thirdPartyUIState by viewModel.thirdPartyUIState.collectAsStateWithLifecycle()
    // Form state for the points-redemption verification code, read by
    // PointRedemptionVerificationComponent further down.
    val pointsRedemption2FAFormState by viewModel
        .pointsRedemption2FA
        .collectAsStateWithLifecycle()

    // The four launchers are registered during composition so they survive recomposition, but
    // nothing here launches them; they are handed to handleCheckoutNavigationEvent, which starts
    // the one that matches the event. Venmo, Cash App and Paze use a plain activity-for-result
    // contract.
    val venmoActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            handleVenmoResult(viewModel, result)
        },
    )

    val cashAppActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            handleCashAppResult(viewModel, result)
        },
    )

    val pazeLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result ->
            handlePazeResult(viewModel, result)
        },
    )

    // Google Pay is the only launcher built on the IntentSender contract, and its result handler
    // also receives googlePayViewModel in addition to the checkout view model.
    val googlePayLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { activityResult ->
            handleGooglePayResult(viewModel, googlePayViewModel, activityResult)
        },
    )

    // Remembered so the same requester instance stays attached to the contact section across
    // recompositions; the scroll-event handler uses this exact instance to bring that section into
    // view.
    val contactBringIntoViewRequester: BringIntoViewRequester =
        remember { BringIntoViewRequester() }
    // Same role for the payment section; it is passed to PaymentComponent as
    // bringIntoViewRequester.
    val paymentBringIntoViewRequester: BringIntoViewRequester = remember { BringIntoViewRequester() }

    // Keyed on the lifecycle owner, so onDispose runs when this content leaves the composition and
    // also when a different lifecycle owner is supplied.
    DisposableEffect(LocalLifecycleOwner.current) {
        onDispose {
            // Clears form validation state whenever this content is disposed.
            viewModel.resetFormValidations()
        }
    }

    // These calls run in order once per cart: again when the loaded cart replaces the empty one
    // the checkout may first show with. The cart and toast setup come before the checkout-info
    // fetch and before the validation setup at the end. Reordering them may make validation or
    // the fetch run against state that is not yet set.
    LaunchedEffect(cart.cartId) {
        viewModel.setupGiftCard()
        viewModel.setupCart(cart, context)
        viewModel.setupToast(data)
        // The check-intent list comes from the optional view data; with no data the call receives
        // null.
        viewModel.fetchCheckoutInfo(data?.checkIntentList)
        viewModel.getStJudeRoundUpCheckoutData()
        viewModel.setConfirmEmailRewardsState()
        viewModel.setupValidations()
    }

    // Re-runs new-card validation setup when the store profile arrives or changes, or when the
    // entered card's type changes. For example, if the type changes from one brand to another, the
    // key changes and the rules are rebuilt for the new type.
    LaunchedEffect(uiState.storeProfileInfo, cardState.cardInfo?.cardType) {
        viewModel.setupCardInfoValidations()
    }

    // Same trigger pattern for the card being edited, so its rules follow that card's own type
    // independently of the new-card form.
    LaunchedEffect(uiState.storeProfileInfo, editingCardState.cardInfo?.cardType) {
        viewModel.setupEditingCardInfoValidations()
    }

    // Keyed on the list of card ids rather than the cards themselves, so it re-runs only when
    // cards are added, removed or reordered, not when other card fields change. With a null list
    // the key is null and no card is set up.
    LaunchedEffect(uiState.customerCards?.map { it.id }) {
        val customerCards = uiState.customerCards
        customerCards?.forEach {
            viewModel.setupSelectedCardInfoValidations(it)
        }
    }

    // Collects for as long as this content stays composed. Each revalidation event rebuilds only
    // the new-card rules, not the editing or saved-card rules.
    LaunchedEffect(Unit) {
        viewModel.revalidateCardsEvent.collect {
            viewModel.setupCardInfoValidations()
        }
    }

    // Runs when the tip visibility flag flips. tipData is read at that moment, so a later tipData
    // change without a flag change does not call setupTip again, and a null tipData skips setup
    // entirely.
    LaunchedEffect(uiState.shouldShowTip) {
        uiState.tipData?.let { tipData ->
            viewModel.setupTip(tipData)
        }
    }

    // The navigation handler receives the launchers, context, both view models and the uiState
    // holder, because its events can start activity flows or external navigation.
    LaunchedEffect(Unit) {
        viewModel.checkoutNavigationEvents.collectLatestNotNull { event ->
            handleCheckoutNavigationEvent(
                event,
                actions,
                venmoActivityLauncher,
                context,
                cashAppActivityLauncher,
                pazeLauncher,
                googlePayViewModel,
                googlePayLauncher,
                uiStateHolder,
            )
        }
    }

    // Scroll events select which of the two remembered requesters to use; the column below must
    // stay scrollable for bring-into-view to have any effect.
    LaunchedEffect(Unit) {
        viewModel.checkoutScrollEvents.collectLatestNotNull { event ->
            handleCheckoutScrollEvent(event, contactBringIntoViewRequester, paymentBringIntoViewRequester)
        }
    }

    // verticalScroll is what lets the bring-into-view requests scroll the contact and payment
    // sections; the test tag names the whole checkout column.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(vertical = DomSize.large)
            .testTag("checkView")
            .semantics {
                // Exposes Compose test tags as Android resource ids so UI automation outside
                // Compose can locate these nodes.
                testTagsAsResourceId = true
            },
    ) {
        // The St. Jude round-up card sits at the top, with its actions built by the
        // stJudeRoundUpActions extension on the view model.
        StJudeCheckoutView(
            Modifier.padding(horizontal = DomSize.large),
            stJudeState,
            actionState = viewModel.stJudeRoundUpActions(),
        )

        // The placeholder box is followed by an XXLarge spacer, matching the bottom padding of the
        // real message, so the fields below keep the same vertical position when loading ends.
        if (uiState.shouldShowAllRequiredFieldsMessageShimmer) {
            Box(
                Modifier
                    .padding(horizontal = DomSize.large)
                    .width(DomSize.spacing300)
                    .height(DomSize.medium)
                    .testTag("AllFieldsRequiredShimmerTag")
                    .shimmer(),
            )
            Spacer(Modifier.height(DomSize.XXLarge))
        } else {
            AllFieldsAreRequiredMessage(
                Modifier.padding(start = DomSize.large, end = DomSize.large, bottom = DomSize.XXLarge),
            )
        }

        DeliveryInstructionComponent(
            modifier = Modifier.padding(horizontal = DomSize.large),
            uiState = uiState,
            state = deliveryInfoFormState,
            onStateChanged = { newState -> viewModel.onDeliveryInfoStateChanged(newState) },
        )

        ContactInformationComponent(
            Modifier.padding(horizontal = DomSize.large),
            contactInfoFormState,
            viewModel.contactInfoActions(),
            contactBringIntoViewRequester,
        )

        // Rewards sign-up is offered only to guests; AnimatedVisibility animates the section in
        // and out when the login state changes.
        AnimatedVisibility(visible = !uiState.isUserLoggedIn) {
            DominosRewards(
                Modifier.padding(horizontal = DomSize.large),
                dominosRewardsState,
                action = DominosRewardsAction(
                    { newState, validationType ->
                        if (validationType == DominosRewardValidationType.PASSWORD ||
                            validationType == DominosRewardValidationType.CONFIRM_EMAIL
                        ) {
                            // For PASSWORD and CONFIRM_EMAIL changes, the new password and
                            // confirm-email values are sent with a rules result computed from that
                            // password, the contact form's email and the password policy. The
                            // whole newState does not go through onDominosRewardsStateChanged in
                            // this branch.
                            viewModel.updateValidations(
                                newState.password,
                                newState.confirmEmail,
                                rewardsValidation(
                                    newState.password,
                                    contactInfoFormState.email,
                                    dominosRewardsState.passwordPolicy,
                                ),
                            )
                            // Runs right after the values are stored, so the strict password check
                            // sees the password just entered.
                            viewModel.triggerStrictPasswordDominosRewardsValidation()
                        } else {
                            // All other field types replace the rewards state directly.
                            viewModel.onDominosRewardsStateChanged(newState)
                        }
                        // Both branches end here, so overall input validity is recomputed after
                        // every rewards field change.
                        viewModel.validateInput()
                    },
                    { viewModel.onSignupSelectionChanged(it) },
                    { validationType -> viewModel.triggerRewardsAsyncValidation(validationType, DpzConstants.NO_DELAY) },
                    { confirmEmail ->
                        viewModel.updateValidations(
                            dominosRewardsState.password,
                            confirmEmail,
                            rewardsValidation(
                                dominosRewardsState.password,
                                contactInfoFormState.email,
                                dominosRewardsState.passwordPolicy,
                            ),
                        )
                        // The rules are updated with the autofilled confirm email and the existing
                        // password before the value itself is stored.
                        viewModel.autofillConfirmEmailDominosRewards(confirmEmail)
                    },
                    { password ->
                        viewModel.updateValidations(
                            password,
                            dominosRewardsState.confirmEmail,
                            rewardsValidation(
                                password,
                                contactInfoFormState.email,
                                dominosRewardsState.passwordPolicy,
                            ),
                        )
                        // Mirrors the confirm-email autofill: the rules are computed from the
                        // autofilled password, then the password is stored.
                        viewModel.autofillPasswordDominosRewards(password)
                    },
                    { confirmPassword -> viewModel.autofillConfirmPasswordDominosRewards(confirmPassword) },
                    { elementName -> viewModel.trackElementClicked(AnalyticsCategory.BUTTON, elementName) },
                    actions::navigateToTermsAndConditions,
                    actions::navigateToTermsOfUse,
                ),
            )
        }

        Spacer(Modifier.height(DomSize.XXLarge))

        // The change callback ignores its second argument, so vehicle edits only replace state,
        // while the focus callback validates at once with NO_DELAY.
        VehicleInfoComponent(
            Modifier.padding(horizontal = DomSize.large),
            vehicleInfoFormState,
            { newState, _ -> viewModel.onVehicleOptionsStateChanged(newState) },
            { validationType -> viewModel.triggerVehicleInfoAsyncValidation(validationType, DpzConstants.NO_DELAY) },
            uiState.vehicleOptions,
        )

        // Focus loss validates the entered code, code changes update the form, and resend asks for
        // a new code; startCountdown lets the component begin the resend timer through the view
        // model.
        PointRedemptionVerificationComponent(
            modifier = Modifier.padding(horizontal = DomSize.large),
            state = pointsRedemption2FAFormState,
            action = PointsRedemption2FAActionState(
                onFocusLost = { viewModel.validatePointsRedemption2FAInput() },
                onCodeChanged = { viewModel.pointsRedemption2FAInputChanged(it) },
                onResendCode = { viewModel.send2FAVerificationCode() },
                startCountdown = { viewModel.start2FACountdown() },
            ),
        )

        // GiftCardsActionState receives positional lambdas, so their order must match its
        // constructor parameters. Reordering would wire apply, remove, info navigation, selection,
        // validation, state change and add-another to the wrong actions.
        GiftCardsComponent(
            modifier = Modifier.padding(horizontal = DomSize.large),
            state = giftCardUIState,
            actions = GiftCardsActionState(
                { viewModel.applyGiftCard() },
                { viewModel.removeGiftCard(it) },
                { actions.navigateToGiftCardInfo() },
                { viewModel.onGiftCardSelectedChanged(it) },
                { validationType -> viewModel.triggerGiftCardInfoAsyncValidation(validationType, DpzConstants.NO_DELAY) },
                { viewModel.onGiftCardStateChanged(it) },
                { viewModel.addAnotherGiftCard() },
            ),
        )

        // While payment data loads, a shimmer is shown. Otherwise the payment section renders only
        // when storeProfileInfo is non-null, so a null profile leaves no payment UI at all.
        if (uiState.shouldShowPaymentShimmer) {
            CreatePaymentShimmer(Modifier.padding(horizontal = DomSize.large))
        } else {
            // A null customer-card list becomes an empty list, and the accepted card brands come
            // from the store profile captured by this let.
            uiState.storeProfileInfo?.let { storeProfileInfo ->
                PaymentComponent(
                    Modifier.padding(horizontal = DomSize.large),
                    PaymentState(
                        giftCardUIState.shouldShowPaymentComponent,
                        giftCardUIState.selectedWithOneCardAtLeast,
                        isUserLoggedIn = uiState.isUserLoggedIn,
                        cardChargeDateDisclaimer = uiState.cardChargeDateDisclaimer,
                        isFutureOrderChargeMessageEnabled = uiState.isFutureOrderChargeMessageEnabled,
                    ),
                    uiState.paymentOptions,
                    SelectableCardsListState(
                        uiState.selectedCustomerCard,
                        uiState.isReachedSavedCardLimit,
                        uiState.customerCards ?: emptyList(),
                        storeProfileInfo.acceptableCreditCards,
                        uiState.isCarSide(),
                        uiState.shouldShowSavedCards,
                        uiState.shouldShowPaymentMethodErrorMessage,
                        uiState.shouldShowSecurityCodeErrorMessage,
                        uiState.shouldShowCvvAtSavedCreditCard.isTrue(),
                        uiState.loadingState,
                        uiState.shouldShowCustomizedCard,
                        viewModel.checkStatus,
                        viewModel.checkExpirationDate,
                        viewModel.checkTitle,
                    ),
                    cardState,
                    editingCardState,
                    thirdPartyUIState.paypalState,
                    thirdPartyUIState.venmoState,
                    PaymentActionState(
                        viewModel::onSelectedPaymentMethod,
                        { actions.navigateToCVVInfo() },
                        { actions.navigateToBillingZipCodeInfo() },
                        { card -> viewModel.onSelectedCardClicked(card) { actions.navigateToVerifyAccount() } },
                        viewModel::onAddNewCardClicked,
                        { newSecurityCode ->
                            viewModel.onSecurityCodeChanged(newSecurityCode.cvvNumber)
                            // The security code is stored first, so the validation that follows
                            // sees the new value. The NO_DELAY variant used on focus loss appears to
                            // validate without delay.
                            viewModel.triggerSecurityCodeValidation(DpzConstants.VALIDATION_DELAY)
                        },
                        { _ -> viewModel.triggerSecurityCodeValidation(DpzConstants.NO_DELAY) },
                        viewModel::clearSecurityCode,
                        viewModel::showSecurityCodeErrorMessage,
                        { newState, type ->
                            viewModel.onCardPaymentChanged(newState)
                            // A null validation type means the change only updates state. For
                            // example, a number edit with a type validates that field after
                            // VALIDATION_DELAY, while the focus-loss callbacks below use NO_DELAY.
                            if (type != null) {
                                viewModel.triggerCardInfoAsyncValidation(type, DpzConstants.VALIDATION_DELAY)
                            }
                        },
                        { newState, type ->
                            viewModel.onEditingCardPaymentChanged(newState)
                            // Same pattern for the edited card, but here handleCardEditing also
                            // runs after the state is stored and validation is queued.
                            if (type != null) {
                                viewModel.triggerEditingCardInfoAsyncValidation(type, DpzConstants.VALIDATION_DELAY)
                            }
                            viewModel.handleCardEditing(newState)
                        },
                        { validationType -> viewModel.triggerCardInfoAsyncValidation(validationType, DpzConstants.NO_DELAY) },
                        { validationType -> viewModel.triggerEditingCardInfoAsyncValidation(validationType, DpzConstants.NO_DELAY) },
                        { viewModel.showDeleteCardDialog(true) },
                        { viewModel.updateCreditCard() },
                        { viewModel.navigateToPaypal() },
                        { viewModel.navigateToVenmoAuthenticationFlow() },
                        { viewModel.navigateToCashAppFlow() },
                        { viewModel.startPazeCheckout() },
                        viewModel::onAutofillCard,
                        { viewModel.startGooglePayCheckout() },
                    ),
                    thirdPartyUIState.cashAppState,
                    thirdPartyUIState.pazeState,
                    bringIntoViewRequester = paymentBringIntoViewRequester,
                )
            }
        }

        // The flag alone does not guarantee content: a true flag with null tipData makes the
        // animated area empty.
        AnimatedVisibility(visible = uiState.shouldShowTip) {
            val tipData = uiState.tipData
            if (tipData != null) {
                Column(
                    Modifier
                        .padding(horizontal = DomSize.large)
                        .semantics(mergeDescendants = true) {},
                ) {
                    // The surrounding column merges descendant semantics into one accessibility
                    // node. The last tip action converts null input to an empty string before
                    // custom-tip validation.
                    TipComponent(
                        tipState,
                        TipActionState(
                            ClearCustomTipInputAction(viewModel),
                            OnCustomTipChangedAction(viewModel),
                            OnCustomTipFocusedAction(viewModel),
                            { input -> viewModel.validateCustomInputBeforeProceeding(input.orEmpty()) },
                        ),
                        tipData,
                        SetTipAmountAction(viewModel),
                    )
                    Spacer(Modifier.height(DomSize.XXLarge))
                }
            }
        }

        // The summary mixes checkout totals from uiState with gift-card applied and remainder
        // amounts from the gift-card state; the shimmer flag controls its loading look.
        YourOrderComponent(
            modifier = Modifier.padding(horizontal = DomSize.large),
            state = OrderSummaryComponentState(
                cart = uiState.cart,
                tip = uiState.tip,
                totalCharge = uiState.totalCharge,
                title = cmsString(DOMCMSEnumKeys.YOUR_ORDER),
                isLoading = uiState.shouldShowYourOrderShimmer,
                giftCardAmount = giftCardUIState.giftCardAmount,
                remainderAmount = giftCardUIState.remainderAmount,
                shouldShowSavingsEnhancements = uiState.shouldShowSavingsEnhancements,
            ),
        )

        // Shows the formatted youSaved amount from the cart's order summary when savings
        // enhancements are on.
        AnimatedVisibility(visible = uiState.shouldShowSavingsEnhancements) {
            SavingsBanner(
                Modifier.padding(top = DomSize.regular, bottom = DomSize.xSmall),
                formatPrice(uiState.cart.orderSummary.youSaved),
            )
        }

        Spacer(Modifier.height(DomSize.XXLarge))

        // The order-settings callback navigates only for non-null store info; a null value is
        // ignored.
        StoreInfoCardView(
            Modifier.padding(horizontal = DomSize.large),
            uiState,
            viewModel::trackElementClicked,
            actions::navigateToServiceMethod,
            { storeInfo -> storeInfo?.let(actions::navigateToOrderSettings) },
            actions::navigateToStoreInfo,
        )

        Spacer(Modifier.height(DomSize.XXLarge))

        // A missing allergen warning is passed as an empty string, not skipped.
        AllergenWarning(
            Modifier.padding(horizontal = DomSize.regular),
            uiState.allergenWarning ?: "",
        )

        LegalDisclaimerMinimumAgeComponent(
            Modifier.padding(horizontal = DomSize.large),
            { actions.navigateToTermsOfUse() },
            uiState.shouldShowLegalDisclaimerMinimumAgeComponentShimmer,
        )

        Spacer(Modifier.height(DomSize.xLarge))

        // Visibility depends on whether the current payment uses the copy-and-pay flow, as
        // reported by uiState.
        CopyAndPayDisclaimer(uiState.isCopyAndPay())

        // The place-order button is swapped for a shimmer while its data loads.
        if (uiState.shouldShowPlaceOrderButtonShimmer) {
            PlaceOrderComponentShimmer(Modifier.padding(horizontal = DomSize.large))
        } else {
            // The button's loading state is true only while placeOrderRequestState is Loading. The
            // check-intent loading flag and the gift-card toggle and remainder are passed
            // separately.
            PlaceOrderComponent(
                modifier = Modifier.padding(horizontal = DomSize.large),
                onPlaceOrder = { viewModel.onPlaceOrder() },
                state = PlaceOrderComponentState(
                    orderSummaryTotal = uiState.totalCharge,
                    remainderAmount = giftCardUIState.remainderAmount,
                    isGiftCardToggleEnabled = giftCardUIState.isSelected,
                    placeOrderIsLoading = uiState.placeOrderRequestState is PresentationRequestState.Loading,
                    checkIntentIsLoading = uiState.checkoutIntentIsLoading,
                ),
            )
        }

        Spacer(Modifier.height(DomSize.xLarge))
    }

    // Toasts and dialogs are emitted after the scrolling column, so they sit outside the scroll
    // area. Each one is driven only by its flag, and closing any toast calls dismissToast.
    ErrorToast(
        getGenericErrorMessage(uiState.storeInfo?.phone),
        uiState.errorDcdToastShouldShow,
        true,
        "DcdErrorToastTag",
        { viewModel.dismissToast() },
    )

    // The message falls back through serverMessageOrDefault with the store phone, and becomes an
    // empty string when no delete request state exists.
    ErrorToast(
        editingCardState.deleteCardRequestState?.serverMessageOrDefault(uiState.storeInfo?.phone).orEmpty(),
        editingCardState.deleteCardRequestState.isError(),
        true,
        "DeleteCardErrorToastTag",
        { viewModel.dismissToast() },
    )

    SuccessToast(
        cmsString(DOMCMSEnumKeys.ST_JUDE_DONATION_ADDED_TO_CART),
        stJudeState.showStAddingSuccessToast,
        true,
        "StJudeDonationAddedToastTag",
        { viewModel.dismissToast() },
    )

    SuccessToast(
        cmsString(DOMCMSEnumKeys.DEAL_SUCCESSFULLY_REMOVED_FROM_CART),
        uiState.dealRemovalSuccessToastShouldShow,
        true,
        onToastClosed = { viewModel.dismissToast() },
    )

    // Uses the call-the-store message with the phone number when one is known; otherwise the
    // generic try-again text.
    val requestErrorMessage = uiState.storeInfo?.phone?.let { phone ->
        cmsString(DOMCMSEnumKeys.ERROR_CALL_STORE_TO_PLACE_ORDER, phone)
    } ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
    ErrorToast(
        requestErrorMessage,
        uiState.showGenericError,
        true,
        "RequestErrorToastTag",
        { viewModel.dismissToast() },
    )

    ErrorToast(
        editingCardState.updateCardRequestState?.serverMessageOrDefault(uiState.storeInfo?.phone).orEmpty(),
        editingCardState.updateCardRequestState.isError(),
        true,
        "UpdateCardErrorToastTag",
        { viewModel.dismissToast() },
    )

    // Third-party payment errors are shown by a separate component fed the store phone and the
    // whole third-party state.
    ThirdPartyPaymentErrorsManagement(
        uiState.storeInfo?.phone,
        thirdPartyUIState,
        { viewModel.dismissToast() },
    )

    // Place-order failures show the server message or the phone-based default.
    ErrorToast(
        uiState.placeOrderRequestState?.serverMessageOrDefault(uiState.storeInfo?.phone).orEmpty(),
        uiState.placeOrderRequestState.isError(),
        true,
        "PlaceOrderRequestStateErrorToastTag",
        { viewModel.dismissToast() },
    )

    // Fetch failures for checkout data are shown the same way, from their own request state.
    ErrorToast(
        uiState.fetchCheckoutDataRequestState?.serverMessageOrDefault(uiState.storeInfo?.phone).orEmpty(),
        uiState.fetchCheckoutDataRequestState.isError(),
        true,
        "FetchCheckoutDataRequestStateErrorToastTag",
        { viewModel.dismissToast() },
    )

    ErrorToast(
        cmsString(DOMCMSEnumKeys.FILL_ALL_REQUIRED_FIELDS_MESSAGE),
        uiState.showErrorMessageForAllRequiredFields,
        true,
        "AllRequiredFieldsErrorToastTag",
        { viewModel.dismissToast() },
    )

    ErrorToast(
        cmsString(DOMCMSEnumKeys.PAZE_REQUIRED_FIELDS_ERROR),
        uiState.shouldShowPazeRequiredFieldsError,
        true,
        "PazeContactInfoRequiredFieldsToastTag",
        { viewModel.dismissToast() },
    )

    ErrorToast(
        cmsString(DOMCMSEnumKeys.COULD_NOT_ADD_THE_SELECTED_ITEM_TO_CART),
        uiState.showWaterfallAddToCartError,
        true,
        onToastClosed = { viewModel.dismissToast() },
    )

    // Shown whenever a product name is present and not blank; a null name is substituted as an
    // empty string in the message.
    SuccessToast(
        cmsString(DOMCMSEnumKeys.PRODUCTNAME_WAS_ADDED_TO_YOUR_CART, uiState.waterfallProductAdded ?: ""),
        !uiState.waterfallProductAdded.isNullOrBlank(),
        true,
        onToastClosed = { viewModel.dismissToast() },
    )

    InfoToast(
        cmsString(DOMCMSEnumKeys.IN_STORE_CARRYOUT_TOAST),
        uiState.confirmationServiceMethodChanged,
        true,
        onToastClosed = { viewModel.dismissToast() },
    )

    // The update-card result has two toasts: the error toast above and this success toast, each
    // gated by its own check on updateCardRequestState.
    SuccessToast(
        cmsString(DOMCMSEnumKeys.YOUR_ORDER_PAYMENT_WAS_UPDATED_SUCCESSFULLY),
        editingCardState.updateCardRequestState.isSuccess(),
        true,
        "UpdateCardSuccessToastTag",
        { viewModel.dismissToast() },
    )

    // The positive button changes the service method; the negative one closes the dialog and
    // switches payment to credit card.
    ErrorDialog(
        ErrorDialogState(
            cmsString(DOMCMSEnumKeys.ATTENTION),
            cmsString(DOMCMSEnumKeys.DCD_PREPAYMENT_MESSAGE),
            cmsString(DOMCMSEnumKeys.YES),
            cmsString(DOMCMSEnumKeys.NO),
            uiState.dcdDialogShouldShow,
        ),
        ErrorDialogActionState(
            {
                // The dialog is hidden before the payment method changes.
                viewModel.showDcdWarningDialog(false)
                viewModel.onPaymentMethodChanged(PaymentMethodItem.CREDIT_CARD)
            },
            { viewModel.onServiceMethodChanged() },
        ),
    )

    // Delete-card confirmation: the first action only hides the dialog, while the second performs
    // the deletion.
    ErrorDialog(
        ErrorDialogState(
            cmsString(DOMCMSEnumKeys.DELETE_CARD),
            cmsString(DOMCMSEnumKeys.DELETE_CARD_CONFIRMATION_MESSAGE),
            cmsString(DOMCMSEnumKeys.DELETE),
            cmsString(DOMCMSEnumKeys.CANCEL),
            editingCardState.shouldShowDeleteDialog,
        ),
        ErrorDialogActionState(
            { viewModel.showDeleteCardDialog(false) },
            { viewModel.deleteCreditCard() },
        ),
    )

    // Cash restriction dialog: closing and confirming are reported as separate view model calls.
    ErrorDialog(
        ErrorDialogState(
            cmsString(DOMCMSEnumKeys.ATTENTION),
            cmsString(DOMCMSEnumKeys.TO_PAY_WITH_CASH_MEET_DRIVER),
            cmsString(DOMCMSEnumKeys.CASH_AT_DOOR),
            cmsString(DOMCMSEnumKeys.ILL_PREPAY),
            uiState.cashPaymentRestrictionsDialogShouldShow,
        ),
        ErrorDialogActionState(
            { viewModel.onCashPaymentRestrictionsDialogClosed() },
            { viewModel.onCashPaymentRestrictionsDialogConfirmed() },
        ),
    )

    // Only the visibility part of DealUIState comes from uiState; closing and confirming go to the
    // view model's deal-removal handlers.
    RemoveDealDialog(
        DealUIState(uiState.dealRemovalDialogShouldShow, false),
        cmsString(DOMCMSEnumKeys.REMOVE_DEAL_INSIDE_CHECKOUT),
        cmsString(DOMCMSEnumKeys.REMOVE),
        cmsString(DOMCMSEnumKeys.CANCEL),
        viewModel::onDealRemovalDialogClosed,
        viewModel::onDealRemovalDialogConfirmed,
    )

    // Errors from creating a copy-and-pay session come from the new-card form state rather than
    // uiState.
    ErrorToast(
        cardState.createCopyAndPaySessionState?.serverMessageOrDefault(uiState.storeInfo?.phone).orEmpty(),
        cardState.createCopyAndPaySessionState.isError(),
        true,
        "CreateCopyAndPayRequestStateErrorToastTag",
        { viewModel.dismissToast() },
    )
}

/**
 * Entry point that picks the checkout layout from the view model's viewState and forwards all
 * arguments unchanged to the chosen view.
 */
@Composable
fun CheckoutView(
    cart: Cart,
    data: CheckoutViewData? = null,
    viewModel: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    actions: DOMCheckoutExternalActions,
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // The when covers the two view states handled here, Regular and WithSteps; any new state must
    // be added here.
    when (viewState) {
        CheckoutViewState.Regular ->
            CheckoutContentView(cart, data, viewModel, googlePayViewModel, actions)
        // The step-based layout receives the same view models and actions, so both layouts share
        // one state source.
        CheckoutViewState.WithSteps -> CheckoutWithStepsView(cart, data, viewModel, googlePayViewModel, actions)
    }
}
