/*
 * Builds the stepped checkout screen with Jetpack Compose. CheckoutWithStepsView collects every
 * state flow of the checkout view model and registers the activity-result launchers for outside
 * payment flows. Its effects set up the cart, validations and tip, and route navigation and scroll
 * events. It then passes the collected states and callbacks down to CheckoutWithStepsContent,
 * which lays out three numbered steps in one scrolling column, and to Messages, which draws the
 * toasts and dialogs raised by state flags. User input goes back up through action bundles and
 * method references to the view model, and form validations are reset when the screen leaves
 * composition.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.domain.model.vehicle.VehicleOptions
import com.bralenor.domcheckout.domain.paymentlimit.PaymentLimitState
import com.bralenor.domcheckout.extensions.getGenericErrorMessage
import com.bralenor.domcheckout.extensions.serverMessageOrDefault
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction
import com.bralenor.domcheckout.presentation.actions.DominosRewardsSectionAction
import com.bralenor.domcheckout.presentation.actions.GiftCardActions
import com.bralenor.domcheckout.presentation.actions.PaymentActions
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState
import com.bralenor.domcheckout.presentation.actions.PointsRedemptionAction
import com.bralenor.domcheckout.presentation.actions.TipActions
import com.bralenor.domcheckout.presentation.components.AllergenWarning
import com.bralenor.domcheckout.presentation.components.ContactInformationComponent
import com.bralenor.domcheckout.presentation.components.CopyAndPayDisclaimer
import com.bralenor.domcheckout.presentation.components.DeliveryInstructionComponent
import com.bralenor.domcheckout.presentation.components.DominosRewards
import com.bralenor.domcheckout.presentation.components.LegalDisclaimerMinimumAgeComponent
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponent
import com.bralenor.domcheckout.presentation.components.PointRedemptionVerificationComponent
import com.bralenor.domcheckout.presentation.components.RemoveDealDialog
import com.bralenor.domcheckout.presentation.components.SignUpLaterToggleComponent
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
import com.bralenor.domcheckout.presentation.components.payment.giftcard.GiftCardsUIState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardsListState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.ThirdPartyUIState
import com.bralenor.domcheckout.presentation.components.payment.thirdParty.venmo.ThirdPartyPaymentErrorsManagement
import com.bralenor.domcheckout.presentation.components.payment.type.PaymentMethodState
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.extensions.contactInfoActions
import com.bralenor.domcheckout.presentation.extensions.giftCardsActions
import com.bralenor.domcheckout.presentation.extensions.paymentActions
import com.bralenor.domcheckout.presentation.extensions.pointsRedemptionAction
import com.bralenor.domcheckout.presentation.extensions.rewardsDominosActions
import com.bralenor.domcheckout.presentation.extensions.stJudeRoundUpActions
import com.bralenor.domcheckout.presentation.extensions.tipActions
import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.CheckoutStep
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.ContactInfoFormState
import com.bralenor.domcheckout.presentation.state.DealUIState
import com.bralenor.domcheckout.presentation.state.DeliveryInfoFormState
import com.bralenor.domcheckout.presentation.state.DominosRewardsState
import com.bralenor.domcheckout.presentation.state.PlaceOrderComponentState
import com.bralenor.domcheckout.presentation.state.PointsRedemption2FAFormState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.TipUIState
import com.bralenor.domcheckout.presentation.state.VehicleInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.VehicleValidationType
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcheckout.presentation.view.StJudeCheckoutView
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.components.strictPassword.StrictPasswordState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.dompiecraftdsm.components.savingsBanner.SavingsBanner
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.step.Step
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.InfoToast
import com.bralenor.dompiecraftdsm.components.toast.SuccessToast
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.google.android.gms.wallet.AutoResolveHelper
import kotlinx.coroutines.flow.filterNotNull

/**
 * Design-time preview of the stepped content built only from fixed sample states, so it can be
 * rendered without a view model, flows or launchers.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheckoutWithStepsProfiledPreview() {
    // The PAYPAL entry is left unselected so the preview shows one selected method among
    // unselected ones.
    val payPalPaymentMethodItem =
        PaymentMethodState(
            paymentMethod = PaymentMethodItem.PAYPAL,
            selected = false,
        )
    // Credit card is the only entry with isSelected = true, so exactly one of the three methods is
    // selected.
    val creditCardPaymentMethodItem =
        PaymentMethodState(
            paymentMethod = PaymentMethodItem.CREDIT_CARD,
            selected = true,
        )
    // Cash carries a LimitReached reason, so this preview also covers a limited payment method
    // next to normal ones. The fallback callback is wrapped in remember so that the same
    // empty lambda is kept across recompositions instead of a new one being made each time.
    // Because remember can only be called from a composable, this state has to be built inside
    // this function.
    val cashPaymentMethodItem =
        PaymentMethodState(
            paymentMethod = PaymentMethodItem.CASH,
            selected = false,
            paymentLimitState =
                PaymentLimitState.LimitReached(
                    message = "Your store is currently requiring prepayment for orders more than $100.",
                    fallback = remember { { null } },
                ),
        )
    // Every action and callback passed here is a no-op, so any click in the preview does nothing.
    // The context comes from LocalContext.current, which only works inside composition.
    // isUserLoggedIn is true both in CheckoutUIState and in ContactInfoFormState, so the
    // profiled view is shown throughout. The one saved card is AMEX while acceptableCreditCards lists
    // only VISA, so a saved card and the accepted-card list can disagree. The three payment method
    // states go into paymentOptions in the order PayPal, credit card, cash. The St. Jude card
    // state is a Success with the donation not yet in the cart, so the round-up offer appears
    // unanswered. deliveryInstructions is empty, so the delivery form shows open with no text.
    CheckoutWithStepsContent(
        context = LocalContext.current,
        uiState =
            CheckoutUIState(
                storeInfo =
                    StoreInfo(
                        id = "id",
                        address = "address",
                        eta = "12",
                        estimatedWaitMinutes = "estimatedWaitMinutes",
                        city = "city",
                        street = "100 Sample Ave, Apt 1A",
                        region = "region",
                        postalCode = "postalCode",
                        openLabel = "openLabel",
                        isOpen = true,
                        serviceMethodType = ServiceMethodType.HAND_DELIVER,
                        dispatchType = DispatchType.DELIVERY,
                        phone = "phone",
                        carryoutHours = "carryoutHours",
                        deliveryHours = "deliveryHours",
                        carsideHours = "carsideHours",
                        deliveryFeeNotice = "deliveryFeeNotice",
                    ),
                vehicleOptions = VehicleOptions(),
                storeProfileInfo =
                    StoreProfileInfo(
                        phone = "(555) 010-4477",
                        address = "dolores",
                        city = "consectetur",
                        streetName = "Elmwood",
                        region = "praesent",
                        postalCode = null,
                        coordinates = null,
                        acceptablePaymentTypes = emptyList(),
                        acceptableCreditCards =
                            listOf(
                                AcceptableCard.VISA,
                            ),
                        acceptableTipPaymentTypes = emptyList(),
                    ),
                customerCards =
                    listOf(
                        SavedCustomerCard(
                            id = "Id",
                            billingZip = "billingZip",
                            cardType = AcceptableCard.AMEX,
                            cardInfo = CardInfo.AMEX,
                            expirationMonth = 12,
                            expirationYear = 2030,
                            isDefault = false,
                            isExpired = false,
                            nameOnCard = "nameOnCard",
                            provider = "provider",
                            lastFour = "lastFour",
                        ),
                    ),
                isUserLoggedIn = true,
                allergenWarning =
                    "Before placing your order, please inform your server if a person in your party has a food allergy.",
                paymentOptions =
                    listOf(
                        payPalPaymentMethodItem,
                        creditCardPaymentMethodItem,
                        cashPaymentMethodItem,
                    ),
            ),
        contactBringIntoViewRequester = remember { BringIntoViewRequester() },
        paymentBringIntoViewRequester = remember { BringIntoViewRequester() },
        stJudeCheckoutCardState =
            StJudeCheckoutCardState(
                shouldShowStJudeRoundUpCartOnCheckout = true,
                stJudeRoundUpRequestState =
                    PresentationRequestState.Success(
                        data =
                            StJudeCheckoutCardData(
                                isStJudeDonationInCart = false,
                                imageUrl = "imageUrl",
                                heading = "Be the hero, Round up for St. Jude",
                                description =
                                    "Would you like to donate to St. Jude and join their lifesaving mission by " +
                                        "rounding up your order total to the nearest dollar?",
                                roundUpToday = "yes, round up today",
                                roundUpAlways = "Always, Round Up my order",
                            ),
                    ),
            ),
        stJudeCheckoutCardActionState = StJudeCheckoutCardActionState(),
        contactInfoFormState =
            ContactInfoFormState(
                firstName = "First Name",
                lastName = "Last Name",
                email = "user@mail.example",
                phoneNumber = "(999) 999-9999",
                phoneExtension = "9999",
                isUserLoggedIn = true,
            ),
        contactInfoActions =
            ContactInformationFormActions(
                autofillContact = { _, _ -> },
            ),
        dominosRewardsState = DominosRewardsState(),
        strictPasswordState = StrictPasswordState(),
        dominosRewardsActions =
            DominosRewardsSectionAction(
                onDominosRewardsStateChanged = {},
                onUpdateValidations = { _, _, _ -> },
                validateInput = {},
                onSignupSelectionChanged = {},
                triggerRewardsAsyncValidation = {},
                autofillPasswordDominosRewards = {},
                autofillConfirmPasswordDominosRewards = {},
                autofillConfirmEmailDominosRewards = {},
            ),
        trackElementClicked = { _, _ -> },
        navigateToServiceMethod = {},
        navigateToOrderSettings = {},
        navigateToStoreInfo = {},
        deliveryInfoFormState = DeliveryInfoFormState(),
        onDeliveryInfoStateChanged = {},
        vehicleInfoFormState = VehicleInfoFormState(),
        onVehicleOptionsStateChanged = {},
        triggerVehicleInfoAsyncValidation = { _, _ -> },
        triggerStrictPasswordValidation = {},
        giftCardsUIState = GiftCardsUIState(),
        giftCardActions =
            GiftCardActions(
                onApplyGiftCard = {},
                onRemoveGiftCard = {},
                onGiftCardSelectedChanged = {},
                onAddAnotherGiftCard = {},
                onNavigateToGiftCardInfo = {},
                onTriggerGiftCardInfoAsyncValidation = { _, _ -> },
                onGiftCardStateChanged = {},
            ),
        cardInfoFormState = CardInfoFormState(),
        editingCardFormState = CardInfoFormState(),
        thirdPartyUIState = ThirdPartyUIState(),
        paymentActions =
            PaymentActions(
                checkStatus = { _, _ -> CardStatus.DEFAULT },
                checkExpirationDate = { "" },
                checkTitle = { _, _ -> "" },
                navigateToBillingZipCodeInfo = {},
                navigateToCVVInfo = {},
                onSelectedCardClicked = { _, _ -> },
                onAddNewCardClicked = {},
                onSecurityCodeChanged = {},
                triggerSecurityCodeValidation = {},
                clearSecurityCode = {},
                onSelectedPaymentMethod = {},
                showSecurityCodeErrorMessage = {},
                onCardPaymentChanged = {},
                triggerCardInfoAsyncValidation = { _, _ -> },
                onEditingCardPaymentChanged = {},
                triggerEditingCardInfoAsyncValidation = { _, _ -> },
                handleCardEditing = {},
                showDeleteCardDialog = {},
                navigateToVerifyAccount = {},
                updateCreditCard = {},
                navigateToPaypal = {},
                navigateToVenmoAuthenticationFlow = {},
                navigateToCashAppFlow = {},
                navigateToPaze = {},
                navigateToGooglePay = {},
            ),
        pointsRedemption2FAFormState = PointsRedemption2FAFormState(),
        pointsRedemptionAction =
            PointsRedemptionAction(
                pointsRedemption2FAInputChanged = {},
                send2FAVerificationCode = {},
                validatePointsRedemption2FAInput = {},
                start2FACountdown = {},
            ),
        tipUIState = TipUIState(),
        tipActions =
            TipActions(
                clearCustomTipInput = {},
                onCustomTipChanged = {},
                onCustomTipFocused = {},
                validateCustomInputBeforeProceeding = { true },
                setTipAmount = { _, _ -> },
            ),
        navigateToTermsAndConditions = {},
        navigateToTermsOfUse = {},
        onPlaceOrder = {},
        onSignUpLaterToggleChanged = {},
    )
}

// Wires the checkout view model, its state flows, launchers and scroll requesters together,
// then renders the checkout content and its messages.
@Composable
fun CheckoutWithStepsView(
    cart: Cart,
    data: CheckoutViewData? = null,
    viewModel: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    actions: DOMCheckoutExternalActions,
) {
    // Read once during composition and captured by the effects below, because LocalContext can
    // only be read from composable code and the effects run outside it; setupCart, the navigation
    // handler and the content all get this same context.
    val context = LocalContext.current
    // The State holder is kept alongside the delegated value because it is passed to
    // handleCheckoutNavigationEvent. That collector runs in a LaunchedEffect(Unit) that never
    // restarts, so a plain value captured there would stay at its first emission, while the holder
    // always gives the latest one.
    val uiStateHolder = viewModel.uiState.collectAsState()
    // Reading through the delegate makes this composable recompose on every new uiState emission.
    val uiState by uiStateHolder
    // Each collectAsState below subscribes for as long as this composable stays in composition,
    // and every emission of any of these flows recomposes this function and passes the new value
    // down to the content and the messages.
    val cardInfoFormState by viewModel.cardInfoFormState.collectAsState()
    val editingCardFormState by viewModel.editingCardFormState.collectAsState()
    val vehicleInfoFormState by viewModel.vehicleInfoFormState.collectAsState()
    val contactInfoFormState by viewModel.contactInfoFormState.collectAsState()
    val deliveryInfoFormState by viewModel.deliveryInfoFormState.collectAsState()
    val dominosRewardsState by viewModel.dominosRewardsState.collectAsState()
    val strictPasswordDominosRewardsState by viewModel.strictPasswordDominosRewardsState.collectAsState()
    val stJudeCheckoutCardState by viewModel.stJudeCheckoutCardState.collectAsState()
    val tipState by viewModel.tipState.collectAsState()
    val giftCardState by viewModel.giftCardState.collectAsState()
    val thirdPartyUIState by viewModel.thirdPartyUIState.collectAsState()
    val pointsRedemption2FA by viewModel.pointsRedemption2FA.collectAsState()

    // Launcher whose result goes to onVenmoActivityResult. It is registered on every composition,
    // never inside a condition, so the registry keeps the same launcher across recompositions; it
    // is started from the navigation handler, not from here.
    val startForResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onVenmoActivityResult(viewModel, result)
        }

    // Same pattern as startForResult, but results are routed to onCashAppActivityResult.
    val cashAppActivityLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onCashAppActivityResult(viewModel, result)
        }

    // Same pattern again, with results routed to onPazeActivityResult.
    val pazeLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onPazeActivityResult(viewModel, result)
        }

    // Uses StartIntentSenderForResult, so this launcher must be given an IntentSenderRequest
    // rather than a plain Intent; the result, including cancel and error codes, is sorted by
    // onGooglePayActivityResult with both view models.
    val googlePayLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            onGooglePayActivityResult(viewModel, googlePayViewModel, result)
        }

    // Remembered so the same two requesters live across recompositions: the content attaches them
    // to the contact and payment sections, and the scroll-event handler asks them to bring those
    // sections into view.
    val contactBringIntoViewRequester = remember { BringIntoViewRequester() }
    val paymentBringIntoViewRequester = remember { BringIntoViewRequester() }

    // Used only as the key of the DisposableEffect below.
    val lifecycleOwner = LocalLifecycleOwner.current

    // When the lifecycle owner changes or this composable leaves composition, the effect is
    // disposed and the form validations are reset; with a new owner the effect then starts again.
    DisposableEffect(lifecycleOwner) {
        // checkoutDisposeEffect returns the onDispose result that DisposableEffect requires as the
        // last value of its block.
        checkoutDisposeEffect(viewModel)
    }

    // Runs once per cart: again when the loaded cart replaces the empty one the checkout may first
    // show with. Gift cards, cart and toast are set up before checkout info is fetched, and
    // validations are set up last, after the data they validate has been requested.
    LaunchedEffect(cart.cartId) {
        // Keyed on cart.cartId, so every step in this block runs again for a new cart id but not
        // when the same cart is recomposed with other contents.
        viewModel.setupGiftCard()
        viewModel.setupCart(cart, context)
        // data is optional, so with no view data setupToast gets null and fetchCheckoutInfo below
        // gets a null intent list.
        viewModel.setupToast(data)

        viewModel.fetchCheckoutInfo(data?.checkIntentList)

        viewModel.getStJudeRoundUpCheckoutData()
        viewModel.setConfirmEmailRewardsState()

        // Validations are set up after the fetch has been started, as the comment above explains.
        viewModel.setupValidations()
    }

    // Reruns card-info validation setup whenever the store profile or the detected card type of
    // the new-card form changes. A null cardInfo gives a null key, so going from no card info to a
    // detected type also reruns it.
    LaunchedEffect(uiState.storeProfileInfo, cardInfoFormState.cardInfo?.cardType) {
        viewModel.setupCardInfoValidations()
    }

    // Same as the effect above, but for the form that edits a saved card.
    LaunchedEffect(uiState.storeProfileInfo, editingCardFormState.cardInfo?.cardType) {
        viewModel.setupEditingCardInfoValidations()
    }

    // Keyed on the list of saved card ids, not the cards, so it reruns only when ids are added,
    // removed or reordered. For ids [a, b] becoming [a, b, c], all three cards are set up again,
    // not only c; a null list gives no setup.
    LaunchedEffect(uiState.customerCards?.map { it.id }) {
        uiState.customerCards?.forEach {
            viewModel.setupSelectedCardInfoValidations(it)
        }
    }

    // Started once for the life of this composable; null values from revalidateCardsEvent are
    // dropped, and every other value goes to a CardsFlowCollector built with the view model.
    LaunchedEffect(Unit) {
        viewModel.revalidateCardsEvent.filterNotNull().collect(CardsFlowCollector(viewModel))
    }

    // Keyed only on shouldShowTip, so setupTip runs when that flag flips, with whatever tipData
    // holds at that moment; a later change to tipData alone does not rerun it, and null tipData
    // skips the call.
    LaunchedEffect(key1 = uiState.shouldShowTip) {
        uiState.tipData?.let {
            viewModel.setupTip(it)
        }
    }

    // Every launcher, the Google Pay view model and the uiState holder are handed over so the
    // handler can start any outside payment flow. Their results then come back through the
    // launcher callbacks registered above.
    LaunchedEffect(Unit) {
        viewModel.checkoutNavigationEvents.collectLatestNotNull { screen ->
            handleCheckoutNavigationEvent(
                screen,
                actions,
                startForResult,
                context,
                cashAppActivityLauncher,
                pazeLauncher,
                googlePayViewModel,
                googlePayLauncher,
                uiStateHolder,
            )
        }
    }

    // Runs as its own coroutine next to the navigation collector, so scroll events and navigation
    // events are collected independently and one never waits for the other.
    LaunchedEffect(Unit) {
        // Each scroll event brings the section it names into view: the contact section or the
        // payment section.
        viewModel.checkoutScrollEvents.collectLatestNotNull { event ->
            handleCheckoutScrollEvent(event, contactBringIntoViewRequester, paymentBringIntoViewRequester)
        }
    }

    // The action bundles are built by extension functions on the view model each time this
    // composable runs, while the plain callbacks are bound method references on the view model or
    // the external actions.
    CheckoutWithStepsContent(
        context = context,
        uiState = uiState,
        contactBringIntoViewRequester = contactBringIntoViewRequester,
        paymentBringIntoViewRequester = paymentBringIntoViewRequester,
        stJudeCheckoutCardState = stJudeCheckoutCardState,
        stJudeCheckoutCardActionState = viewModel.stJudeRoundUpActions(),
        contactInfoFormState = contactInfoFormState,
        contactInfoActions = viewModel.contactInfoActions(),
        dominosRewardsState = dominosRewardsState,
        strictPasswordState = strictPasswordDominosRewardsState,
        dominosRewardsActions = viewModel.rewardsDominosActions(),
        trackElementClicked = viewModel::trackElementClicked,
        navigateToServiceMethod = actions::navigateToServiceMethod,
        navigateToOrderSettings = actions::navigateToOrderSettings,
        navigateToStoreInfo = actions::navigateToStoreInfo,
        deliveryInfoFormState = deliveryInfoFormState,
        onDeliveryInfoStateChanged = viewModel::onDeliveryInfoStateChanged,
        vehicleInfoFormState = vehicleInfoFormState,
        onVehicleOptionsStateChanged = viewModel::onVehicleOptionsStateChanged,
        triggerVehicleInfoAsyncValidation = viewModel::triggerVehicleInfoAsyncValidation,
        triggerStrictPasswordValidation = viewModel::triggerStrictPasswordDominosRewardsValidation,
        giftCardsUIState = giftCardState,
        giftCardActions = viewModel.giftCardsActions(actions),
        cardInfoFormState = cardInfoFormState,
        editingCardFormState = editingCardFormState,
        thirdPartyUIState = thirdPartyUIState,
        paymentActions = viewModel.paymentActions(actions),
        pointsRedemption2FAFormState = pointsRedemption2FA,
        pointsRedemptionAction = viewModel.pointsRedemptionAction(),
        tipUIState = tipState,
        tipActions = viewModel.tipActions(),
        navigateToTermsAndConditions = actions::navigateToTermsAndConditions,
        navigateToTermsOfUse = actions::navigateToTermsOfUse,
        onPlaceOrder = viewModel::onPlaceOrder,
        onSignUpLaterToggleChanged = viewModel::onSignUpLaterToggleChanged,
    )

    // Reads the same collected states as the content, so toasts and dialogs follow the same
    // emissions; its callbacks go straight to view model methods.
    Messages(
        uiState = uiState,
        stJudeCheckoutCardState = stJudeCheckoutCardState,
        cardInfoFormState = cardInfoFormState,
        editingCardFormState = editingCardFormState,
        thirdPartyUIState = thirdPartyUIState,
        dismissToast = viewModel::dismissToast,
        showDcdWarningDialog = viewModel::showDcdWarningDialog,
        onPaymentMethodChanged = viewModel::onPaymentMethodChanged,
        onServiceMethodChanged = viewModel::onServiceMethodChanged,
        showDeleteCardDialog = viewModel::showDeleteCardDialog,
        deleteCreditCard = viewModel::deleteCreditCard,
        onCashPaymentRestrictionsDialogClosed = viewModel::onCashPaymentRestrictionsDialogClosed,
        onCashPaymentRestrictionsDialogConfirmed = viewModel::onCashPaymentRestrictionsDialogConfirmed,
        onDealRemovalDialogClosed = viewModel::onDealRemovalDialogClosed,
        onDealRemovalDialogConfirmed = viewModel::onDealRemovalDialogConfirmed,
    )
}

// Shows the step header only when the step has a non-blank title
@Composable
private fun Step(state: CheckoutUIState, step: CheckoutStep) {
    // This private Step takes a state and a step and calls the design-system Step with a modifier,
    // label, title and shimmer flag; overload resolution picks the right one by argument types.
    // The label comes from cmsString with the step's cmsKey and stepNumber, so each header shows
    // its own number.
    getTitleForStep(state, step).TakeIfNotNullOrBlank { title ->
        Step(
            Modifier.padding(DomSize.large),
            cmsString(step.cmsKey, step.stepNumber),
            title,
            state.shouldShowStepsShimmer,
        )
    }
}

/**
 * Lays out the stepped checkout in one scrolling column. Which block follows each step header
 * depends on whether the user is logged in, but each block is shown exactly once because its two
 * guards are opposites. The bring-into-view requesters are handed to the contact and payment
 * sections so those sections can be scrolled into view inside this column.
 */
@Composable
private fun CheckoutWithStepsContent(
    context: Context,
    uiState: CheckoutUIState,
    contactBringIntoViewRequester: BringIntoViewRequester,
    paymentBringIntoViewRequester: BringIntoViewRequester,
    stJudeCheckoutCardState: StJudeCheckoutCardState,
    stJudeCheckoutCardActionState: StJudeCheckoutCardActionState,
    contactInfoFormState: ContactInfoFormState,
    contactInfoActions: ContactInformationFormActions,
    dominosRewardsState: DominosRewardsState,
    strictPasswordState: StrictPasswordState,
    dominosRewardsActions: DominosRewardsSectionAction,
    trackElementClicked: (AnalyticsCategory, String) -> Unit,
    navigateToServiceMethod: () -> Unit,
    navigateToOrderSettings: (StoreInfo) -> Unit,
    navigateToStoreInfo: () -> Unit,
    deliveryInfoFormState: DeliveryInfoFormState,
    onDeliveryInfoStateChanged: (DeliveryInfoFormState) -> Unit,
    vehicleInfoFormState: VehicleInfoFormState,
    onVehicleOptionsStateChanged: (VehicleInfoFormState) -> Unit,
    triggerVehicleInfoAsyncValidation: (VehicleValidationType, Long) -> Unit,
    triggerStrictPasswordValidation: () -> Unit,
    giftCardsUIState: GiftCardsUIState,
    giftCardActions: GiftCardActions,
    cardInfoFormState: CardInfoFormState,
    editingCardFormState: CardInfoFormState,
    thirdPartyUIState: ThirdPartyUIState,
    paymentActions: PaymentActions,
    pointsRedemption2FAFormState: PointsRedemption2FAFormState,
    pointsRedemptionAction: PointsRedemptionAction,
    tipUIState: TipUIState,
    tipActions: TipActions,
    navigateToTermsAndConditions: () -> Unit,
    navigateToTermsOfUse: () -> Unit,
    onPlaceOrder: () -> Unit,
    onSignUpLaterToggleChanged: (Boolean) -> Unit,
) {
    // Short local alias for the design-system sizes used throughout the padding below.
    val size = DomSize
    // The whole column scrolls as one, so the bring-into-view requests from the contact and
    // payment sections scroll this column. testTagsAsResourceId exposes the test tags below it as
    // resource ids to UI automation.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .testTag("checkView")
            .semantics { testTagsAsResourceId = true }
    ) {
        // Every child state is copied with shouldUseV2 = true. The same components can then tell
        // this stepped layout apart from other callers, whatever flag the incoming state carries.
        StJudeCheckoutView(
            Modifier.padding(start = size.regular, top = size.xLarge, end = size.regular, bottom = size.xSmall),
            stJudeCheckoutCardState.copy(isCheckoutWithSteps = true),
            stJudeCheckoutCardActionState
        )
        // Shown above the first step header, so the required-fields note or its shimmer is the
        // first text in the column after the round-up card.
        AllFieldsAreRequired(uiState)
        // With a blank title for step one, this header is skipped and the contact section follows
        // the required-fields note directly.
        Step(uiState, CheckoutStep.One)
        // The contact requester is attached here, so a scroll event naming the contact section
        // brings this form into view.
        ContactInformationComponent(
            Modifier.padding(horizontal = size.regular),
            contactInfoFormState.copy(shouldUseV2 = true),
            contactInfoActions,
            contactBringIntoViewRequester
        )
        // Logged-in users get the order confirmation right after the contact section
        if (uiState.isUserLoggedIn) {
            // This spacer is only in the logged-in path; guests get the rewards form here instead,
            // which has its own top padding.
            Spacer(modifier = Modifier.height(size.large))
            // Worked layout, logged in: step one holds contact and order confirmation, step two
            // holds payment, and only the header of step three is shown. Guest: step one holds
            // contact and rewards, step two holds order confirmation, and step three holds
            // payment.
            OrderConfirmationComponents(
                uiState,
                trackElementClicked,
                navigateToServiceMethod,
                navigateToOrderSettings,
                navigateToStoreInfo,
                deliveryInfoFormState,
                onDeliveryInfoStateChanged,
                vehicleInfoFormState,
                onVehicleOptionsStateChanged,
                triggerVehicleInfoAsyncValidation,
                pointsRedemption2FAFormState,
                pointsRedemptionAction
            )
        }
        // Unlike the plain if blocks around it, which switch at once, the rewards form animates in
        // and out when the login state flips. Inside the Column this resolves to the column-scoped
        // AnimatedVisibility.
        AnimatedVisibility(visible = !uiState.isUserLoggedIn) {
            // The first callback decides how each rewards change is stored: whole-state updates
            // for most fields, or a targeted validation update for the password and confirm email
            // fields.
            DominosRewards(
                Modifier.padding(start = size.regular, top = size.large, end = size.regular),
                dominosRewardsState.copy(shouldUseV2 = true),
                strictPasswordState,
                DominosRewardsAction(
                    { newState: DominosRewardsState, validationType: DominosRewardValidationType ->
                        if (validationType != DominosRewardValidationType.PASSWORD &&
                            validationType != DominosRewardValidationType.CONFIRM_EMAIL
                        ) {
                            // For every field other than password and confirm email, the whole new
                            // rewards state is handed to the view model.
                            dominosRewardsActions.onDominosRewardsStateChanged(newState)
                        } else {
                            // For password or confirm email, only those two values are stored,
                            // together with a rewardsValidation result. That result is computed
                            // from the new password, the email of the contact form and the
                            // passwordPolicy of the rewards state from this composition, not from
                            // newState.
                            dominosRewardsActions.onUpdateValidations(
                                newState.password,
                                newState.confirmEmail,
                                rewardsValidation(
                                    newState.password,
                                    contactInfoFormState.email,
                                    dominosRewardsState.passwordPolicy
                                )
                            )
                            // The strict password check runs only on the password and confirm
                            // email path.
                            triggerStrictPasswordValidation()
                        }
                        // validateInput runs after either branch, so every change in the rewards
                        // form ends with an input check.
                        dominosRewardsActions.validateInput()
                    },
                    { dominosRewardsActions.onSignupSelectionChanged(it) },
                    { onRewardsValidationTriggered(dominosRewardsActions, it) },
                    { onRewardsConfirmEmailChanged(dominosRewardsActions, dominosRewardsState, contactInfoFormState, it) },
                    { onRewardsPasswordChanged(dominosRewardsActions, dominosRewardsState, contactInfoFormState, it) },
                    { onRewardsConfirmPasswordChanged(dominosRewardsActions, it) },
                    { onRewardsElementClicked(trackElementClicked, it) },
                    navigateToTermsAndConditions,
                    navigateToTermsOfUse
                )
            )
        }
        // Step two's header sits between the rewards form and the order confirmation for guests,
        // and between order confirmation and payment for logged-in users.
        Step(uiState, CheckoutStep.Two)
        // Guests get order confirmation under step two; logged-in users already got it after the
        // contact section, so it is drawn once for either state.
        if (!uiState.isUserLoggedIn) {
            OrderConfirmationComponents(
                uiState,
                trackElementClicked,
                navigateToServiceMethod,
                navigateToOrderSettings,
                navigateToStoreInfo,
                deliveryInfoFormState,
                onDeliveryInfoStateChanged,
                vehicleInfoFormState,
                onVehicleOptionsStateChanged,
                triggerVehicleInfoAsyncValidation,
                pointsRedemption2FAFormState,
                pointsRedemptionAction
            )
        }
        // Logged-in users get payment under step two, so for them step three has no content of its
        // own.
        if (uiState.isUserLoggedIn) {
            PaymentMethodComponents(
                uiState,
                giftCardsUIState,
                giftCardActions,
                cardInfoFormState,
                editingCardFormState,
                thirdPartyUIState,
                paymentActions,
                tipUIState,
                tipActions,
                navigateToTermsOfUse,
                onPlaceOrder,
                dominosRewardsState,
                onSignUpLaterToggleChanged,
                paymentBringIntoViewRequester
            )
        }
        // For logged-in users nothing follows this header inside the column but the closing
        // spacer, unless getTitleForStep returns a blank title and hides it.
        Step(uiState, CheckoutStep.Three)
        // Guests get the payment block under step three, paired with the logged-in branch above so
        // it is drawn once.
        if (!uiState.isUserLoggedIn) {
            PaymentMethodComponents(
                uiState,
                giftCardsUIState,
                giftCardActions,
                cardInfoFormState,
                editingCardFormState,
                thirdPartyUIState,
                paymentActions,
                tipUIState,
                tipActions,
                navigateToTermsOfUse,
                onPlaceOrder,
                dominosRewardsState,
                onSignUpLaterToggleChanged,
                paymentBringIntoViewRequester
            )
        }
        // Leaves space below the last section so the place-order block does not end flush with the
        // bottom of the scroll.
        Spacer(modifier = Modifier.height(size.large))
    }
}

/**
 * The order information block of the stepped checkout: store card, vehicle, points verification
 * and delivery instructions, each in its V2 look.
 */
@Composable
private fun OrderConfirmationComponents(
    state: CheckoutUIState,
    trackElementClicked: (AnalyticsCategory, String) -> Unit,
    navigateToServiceMethod: () -> Unit,
    navigateToOrderSettings: (StoreInfo) -> Unit,
    navigateToStoreInfo: () -> Unit,
    deliveryInfoState: DeliveryInfoFormState,
    onDeliveryInfoChange: (DeliveryInfoFormState) -> Unit,
    vehicleInfoState: VehicleInfoFormState,
    onVehicleInfoChange: (VehicleInfoFormState) -> Unit,
    onVehicleValidate: (VehicleValidationType, Long) -> Unit,
    pointsRedemptionState: PointsRedemption2FAFormState,
    action: PointsRedemptionAction,
) {
    // The order-settings callback is wrapped so a null store info does nothing, while a non-null
    // one is passed to navigateToOrderSettings.
    StoreInfoCardView(
        Modifier.padding(horizontal = DomSize.regular),
        state,
        trackElementClicked,
        navigateToServiceMethod,
        { storeInfo -> storeInfo?.let(navigateToOrderSettings) },
        navigateToStoreInfo,
        true,
    )
    // The validation type is dropped here; only the new form state is passed on, and validation
    // is always requested with NO_DELAY.
    VehicleInfoComponent(
        Modifier.padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular),
        vehicleInfoState.copy(shouldUseV2 = true),
        { newState, _ -> onVehicleInfoChange(newState) },
        { validationType -> onVehicleValidate(validationType, DpzConstants.NO_DELAY) },
        state.vehicleOptions,
    )
    // The four lambdas are passed by position as validate input, input changed, send code and
    // start countdown, so reordering the constructor parameters of PointsRedemption2FAActionState
    // would rewire them without a compile error.
    PointRedemptionVerificationComponent(
        Modifier.padding(horizontal = DomSize.regular),
        pointsRedemptionState.copy(shouldUseV2 = true),
        PointsRedemption2FAActionState(
            { action.validatePointsRedemption2FAInput() },
            { code -> action.pointsRedemption2FAInputChanged(code) },
            { action.send2FAVerificationCode() },
            { action.start2FACountdown() },
        ),
    )
    // Gets the whole checkout state as well as its own form state, and reports each change through
    // onDeliveryInfoChange unchanged.
    DeliveryInstructionComponent(
        Modifier.padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular),
        state,
        deliveryInfoState.copy(shouldUseV2 = true),
        onDeliveryInfoChange,
    )
}

// Shows a shimmer placeholder while loading, otherwise the "all fields are required" note
@Composable
private fun AllFieldsAreRequired(state: CheckoutUIState) {
    // The shimmer box uses the same padding as the text below, so its start edge matches where the
    // note appears once loading ends; its fixed width and height only stand in for the text.
    if (state.shouldShowAllRequiredFieldsMessageShimmer) {
        Box(
            modifier = Modifier
                .padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular)
                .width(DomSize.spacing300)
                .height(DomSize.medium)
                .testTag("AllFieldsRequiredShimmerTag")
                .shimmer(),
        )
    } else {
        // The note text comes from CMS, not from a string resource, so its wording follows the CMS
        // key.
        Text(
            text = cmsString(DOMCMSEnumKeys.ALL_FIELDS_MARKED_WITH_ASTERISK_ARE_REQUIRED),
            modifier = Modifier
                .padding(start = DomSize.regular, top = DomSize.large, end = DomSize.regular)
                .testTag("AllFieldsRequiredTag"),
            color = DomColor.textPrimary,
            style = DomTextStyle.bodyBody2,
        )
    }
}

// Callbacks of the rewards section shown by CheckoutWithStepsContent.

private fun onRewardsValidationTriggered(
    action: DominosRewardsSectionAction,
    validationType: DominosRewardValidationType
) {
    // Forwards the validation type unchanged.
    action.triggerRewardsAsyncValidation(validationType)
}

/**
 * Called when the confirm email field changes. The validation result is computed from the stored
 * password and the contact email, never from confirmEmail, so for stored password p and new value
 * e it stores (p, e, rewardsValidation(p, contact email, policy)).
 */
private fun onRewardsConfirmEmailChanged(
    action: DominosRewardsSectionAction,
    rewardsState: DominosRewardsState,
    contactState: ContactInfoFormState,
    confirmEmail: String
) {
    action.onUpdateValidations(
        rewardsState.password,
        confirmEmail,
        rewardsValidation(rewardsState.password, contactState.email, rewardsState.passwordPolicy)
    )
    // Autofill is updated after the validations are stored.
    action.autofillConfirmEmailDominosRewards(confirmEmail)
}

/**
 * Called when the password field changes. It checks the new password against the contact email and
 * policy while keeping the stored confirm email, then updates autofill. It is the only rewards
 * handler here that also starts a PASSWORD async validation.
 */
private fun onRewardsPasswordChanged(
    action: DominosRewardsSectionAction,
    rewardsState: DominosRewardsState,
    contactState: ContactInfoFormState,
    password: String
) {
    action.onUpdateValidations(
        password,
        rewardsState.confirmEmail,
        rewardsValidation(password, contactState.email, rewardsState.passwordPolicy)
    )
    action.autofillPasswordDominosRewards(password)
    // Runs last, after the new password has been stored.
    action.triggerRewardsAsyncValidation(DominosRewardValidationType.PASSWORD)
}

/**
 * Only updates autofill; unlike the password and confirm email handlers, it stores no validation
 * result.
 */
private fun onRewardsConfirmPasswordChanged(
    action: DominosRewardsSectionAction,
    confirmPassword: String
) {
    action.autofillConfirmPasswordDominosRewards(confirmPassword)
}

// Reports a click on a rewards section element as a button event.
private fun onRewardsElementClicked(
    onAnalyticsEvent: (AnalyticsCategory, String) -> Unit,
    elementName: String
) {
    // Always reported under AnalyticsCategory.BUTTON, with the element name as the label.
    onAnalyticsEvent(AnalyticsCategory.BUTTON, elementName)
}

// Activity result callback for the Venmo launcher
private fun onVenmoActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handleVenmoResult(model, result)
}

// Activity result callback for the Cash App launcher
private fun onCashAppActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handleCashAppResult(model, result)
}

// Activity result callback for the Paze launcher
private fun onPazeActivityResult(model: CheckoutViewModel, result: ActivityResult) {
    handlePazeResult(model, result)
}

// Activity result callback for the Google Pay launcher
private fun onGooglePayActivityResult(
    model: CheckoutViewModel,
    googlePayViewModel: GooglePayViewModel,
    result: ActivityResult
) {
    // The when is used as a statement, so any result code other than these three is ignored and
    // neither view model is told.
    when (result.resultCode) {
        Activity.RESULT_OK -> handleGooglePayResult(model, googlePayViewModel, result)
        Activity.RESULT_CANCELED -> googlePayViewModel.onGooglePayCancelled()
        AutoResolveHelper.RESULT_ERROR -> {
            // getStatusFromIntent may give no status, for example when the result carries no data;
            // the fixed text is then sent as the error message.
            val statusMessage = AutoResolveHelper.getStatusFromIntent(result.data)?.statusMessage
                ?: "Unknown error"
            googlePayViewModel.onGooglePayError(statusMessage)
        }
    }
}

/**
 * Written as an extension on DisposableEffectScope so that onDispose is in scope, and as an
 * expression body so its result is what the DisposableEffect block returns.
 */
private fun DisposableEffectScope.checkoutDisposeEffect(viewModel: CheckoutViewModel): DisposableEffectResult = onDispose {
    // Logs at debug level on every dispose.
    android.util.Log.d("CheckoutContent", "Leaving checkout - resetting form validations")
    // Runs when the effect leaves composition, so the form validations reset whenever the screen
    // is disposed (as ResetFormValidationsOnDispose does).
    viewModel.resetFormValidations()
}

/**
 * Every toast and dialog is composed on each recomposition, and each is shown or hidden only by
 * its own state flag. All toasts close through the same dismissToast, so one view model method
 * handles every toast dismissal.
 */
@Composable
private fun Messages(
    uiState: CheckoutUIState,
    stJudeCheckoutCardState: StJudeCheckoutCardState,
    cardInfoFormState: CardInfoFormState,
    editingCardFormState: CardInfoFormState,
    thirdPartyUIState: ThirdPartyUIState,
    dismissToast: () -> Unit,
    showDcdWarningDialog: (Boolean) -> Unit,
    onPaymentMethodChanged: (PaymentMethodItem?) -> Unit,
    onServiceMethodChanged: () -> Unit,
    showDeleteCardDialog: (Boolean) -> Unit,
    deleteCreditCard: () -> Unit,
    onCashPaymentRestrictionsDialogClosed: () -> Unit,
    onCashPaymentRestrictionsDialogConfirmed: () -> Unit,
    onDealRemovalDialogClosed: () -> Unit,
    onDealRemovalDialogConfirmed: () -> Unit,
) {
    // Uses the generic error text built from the store phone, which may be null when store info
    // has not loaded.
    ErrorToast(
        text = getGenericErrorMessage(uiState.storeInfo?.phone),
        visible = uiState.errorDcdToastShouldShow,
        true,
        tag = "DcdErrorToastTag",
        onToastClosed = { dismissToast() }
    )
    // Text and visibility come from the same delete request state: a null state gives empty text
    // through orEmpty, and isError on it decides visibility.
    ErrorToast(
        text = editingCardFormState.deleteCardRequestState?.serverMessageOrDefault(
            phone = uiState.storeInfo?.phone
        ).orEmpty(),
        visible = editingCardFormState.deleteCardRequestState.isError(),
        true,
        tag = "DeleteCardErrorToastTag",
        onToastClosed = { dismissToast() },
    )

    // Success toast for the round-up donation, driven by showStAddingSuccessToast on the round-up
    // card state.
    SuccessToast(
        text = cmsString(DOMCMSEnumKeys.ST_JUDE_DONATION_ADDED_TO_CART),
        visible = stJudeCheckoutCardState.showStAddingSuccessToast,
        true,
        tag = "StJudeDonationAddedToastTag",
        onToastClosed = { dismissToast() },
    )

    // With a store phone the message is the call-the-store text formatted with that number; with
    // no store info or no phone it falls back to the unknown-error text.
    ErrorToast(
        text = uiState.storeInfo?.phone
            ?.let {
                cmsString(
                    DOMCMSEnumKeys.ERROR_CALL_STORE_TO_PLACE_ORDER,
                    it
                )
            }
            ?: cmsString(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE),
        visible = uiState.showGenericError,
        true,
        tag = "RequestErrorToastTag",
        onToastClosed = { dismissToast() },
    )

    // Built like the delete-card toast, but from the update request state of the card being
    // edited.
    ErrorToast(
        text = editingCardFormState.updateCardRequestState?.serverMessageOrDefault(
            phone = uiState.storeInfo?.phone
        ).orEmpty(),
        visible = editingCardFormState.updateCardRequestState.isError(),
        true,
        tag = "UpdateCardErrorToastTag",
        onToastClosed = { dismissToast() },
    )

    // add third party or venmo payment error as a toast
    ThirdPartyPaymentErrorsManagement(
        uiState.storeInfo?.phone,
        thirdPartyUIState,
        dismissToast
    )

    // The server message of a failed place-order request, falling back through
    // serverMessageOrDefault with the store phone.
    ErrorToast(
        text = uiState.placeOrderRequestState?.serverMessageOrDefault(
            phone = uiState.storeInfo?.phone
        ).orEmpty(),
        visible = uiState.placeOrderRequestState.isError(),
        true,
        tag = "PlaceOrderRequestStateErrorToastTag",
        onToastClosed = { dismissToast() }
    )
    // Same pattern for a failed checkout data fetch.
    ErrorToast(
        text = uiState.fetchCheckoutDataRequestState?.serverMessageOrDefault(
            phone = uiState.storeInfo?.phone
        ).orEmpty(),
        visible = uiState.fetchCheckoutDataRequestState.isError(),
        true,
        tag = "FetchCheckoutDataRequestStateErrorToastTag",
        onToastClosed = { dismissToast() }
    )
    // Raised by showErrorMessageForAllRequiredFields, with fixed CMS text.
    ErrorToast(
        text = cmsString(
            DOMCMSEnumKeys.FILL_ALL_REQUIRED_FIELDS_MESSAGE
        ),
        visible = uiState.showErrorMessageForAllRequiredFields,
        true,
        tag = "AllRequiredFieldsErrorToastTag",
        onToastClosed = { dismissToast() }
    )
    // Its own flag and text, separate from the general required-fields toast above.
    ErrorToast(
        text = cmsString(
            DOMCMSEnumKeys.PAZE_REQUIRED_FIELDS_ERROR
        ),
        visible = uiState.shouldShowPazeRequiredFieldsError,
        true,
        tag = "PazeContactInfoRequiredFieldsToastTag",
        onToastClosed = { dismissToast() }
    )
    // This toast and the two after it have no tag, so tests cannot find them by tag.
    ErrorToast(
        text = cmsString(
            DOMCMSEnumKeys.COULD_NOT_ADD_THE_SELECTED_ITEM_TO_CART
        ),
        visible = uiState.showWaterfallAddToCartError,
        true,
        onToastClosed = { dismissToast() },
    )
    // Visible only for a non-blank product name. A null name formats with an empty string, but the
    // toast is hidden then; a name such as "Salad" is shown inside the CMS message.
    SuccessToast(
        text = cmsString(
            DOMCMSEnumKeys.PRODUCTNAME_WAS_ADDED_TO_YOUR_CART,
            uiState.waterfallProductAdded ?: ""
        ),
        visible = !uiState.waterfallProductAdded.isNullOrBlank(),
        true,
        onToastClosed = { dismissToast() },
    )
    // Info toast shown while confirmationServiceMethodChanged is set.
    InfoToast(
        text = cmsString(
            DOMCMSEnumKeys.IN_STORE_CARRYOUT_TOAST
        ),
        visible = uiState.confirmationServiceMethodChanged,
        true,
        onToastClosed = { dismissToast() },
    )
    // Reads the same update request state as the update error toast, here through isSuccess.
    SuccessToast(
        text = cmsString(
            DOMCMSEnumKeys.YOUR_ORDER_PAYMENT_WAS_UPDATED_SUCCESSFULLY
        ),
        visible = editingCardFormState.updateCardRequestState.isSuccess(),
        true,
        tag = "UpdateCardSuccessToastTag",
        onToastClosed = { dismissToast() },
    )
    // Confirming hides the dialog and then switches payment to credit card. Dismissing changes
    // the service method instead.
    ErrorDialog(
        ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.ATTENTION),
            message = cmsString(DOMCMSEnumKeys.DCD_PREPAYMENT_MESSAGE),
            yesLabel = cmsString(
                DOMCMSEnumKeys.YES
            ),
            noLabel = cmsString(DOMCMSEnumKeys.NO),
            show = uiState.dcdDialogShouldShow
        ),
        ErrorDialogActionState(
            onDialogClosed = {
                showDcdWarningDialog(false)
                onPaymentMethodChanged(PaymentMethodItem.CREDIT_CARD)
            },
            onDialogConfirmed = { onServiceMethodChanged() }
        )
    )

    // Unlike the DCD dialog, confirming here does not hide the dialog itself. It stays up until
    // the state behind shouldShowDeleteDialog clears it.
    ErrorDialog(
        ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.DELETE_CARD),
            message = cmsString(DOMCMSEnumKeys.DELETE_CARD_CONFIRMATION_MESSAGE),
            yesLabel = cmsString(
                DOMCMSEnumKeys.DELETE
            ),
            noLabel = cmsString(DOMCMSEnumKeys.CANCEL),
            show = editingCardFormState.shouldShowDeleteDialog
        ),
        ErrorDialogActionState(
            onDialogClosed = { showDeleteCardDialog(false) },
            onDialogConfirmed = { deleteCreditCard() }
        )
    )

    // The cash-at-door label is the confirm action and the prepay label is the close action. Both
    // only forward to the view model, so the dialog hides only when
    // cashPaymentRestrictionsDialogShouldShow becomes false.
    ErrorDialog(
        ErrorDialogState(
            title = cmsString(DOMCMSEnumKeys.ATTENTION),
            message = cmsString(DOMCMSEnumKeys.TO_PAY_WITH_CASH_MEET_DRIVER),
            yesLabel = cmsString(DOMCMSEnumKeys.CASH_AT_DOOR),
            noLabel = cmsString(DOMCMSEnumKeys.ILL_PREPAY),
            show = uiState.cashPaymentRestrictionsDialogShouldShow
        ),
        ErrorDialogActionState(
            onDialogClosed = { onCashPaymentRestrictionsDialogClosed() },
            onDialogConfirmed = { onCashPaymentRestrictionsDialogConfirmed() }
        )
    )

    // The error flag is always false here, so this dialog only ever shows the removal prompt,
    // never its error variant.
    RemoveDealDialog(
        DealUIState(uiState.dealRemovalDialogShouldShow, false),
        cmsString(DOMCMSEnumKeys.REMOVE_DEAL_INSIDE_CHECKOUT),
        cmsString(
            DOMCMSEnumKeys.REMOVE
        ),
        cmsString(DOMCMSEnumKeys.CANCEL),
        { onDealRemovalDialogClosed() },
        { onDealRemovalDialogConfirmed() }
    )

    // Copy-and-pay session errors come from the new-card form state, not the edited card's, so they
    // are reported separately from the saved-card update and delete errors.
    ErrorToast(
        text = cardInfoFormState.createCopyAndPaySessionState?.serverMessageOrDefault(
            phone = uiState.storeInfo?.phone
        ).orEmpty(),
        visible = cardInfoFormState.createCopyAndPaySessionState.isError(),
        true,
        tag = "CreateCopyAndPayRequestStateErrorToastTag",
        onToastClosed = { dismissToast() }
    )
}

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
    cardInfoFormState: CardInfoFormState,
    editingCardFormState: CardInfoFormState,
    thirdPartyUIState: ThirdPartyUIState,
    paymentActions: PaymentActions,
    tipUIState: TipUIState,
    tipActions: TipActions,
    navigateToTermsOfUse: () -> Unit,
    onPlaceOrder: () -> Unit,
    dominosRewardsState: DominosRewardsState,
    onSignUpLaterToggled: (Boolean) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
) {
    // The gift card section always renders, even while the payment shimmer is showing, so applied
    // gift cards stay visible during loading. Its state is copied with shouldUseV2 set to true on
    // every recomposition, overriding whatever the caller passed.
    GiftCardsComponent(
        modifier = Modifier
            .padding(horizontal = DomSize.regular),
        state = giftCardsUIState.copy(
            shouldUseV2 = true
        ),
        actions = giftCardActions.run {
            // run puts giftCardActions in scope so its callbacks are passed by name. Every
            // callback is forwarded unchanged except focus loss, which starts the async gift card
            // validation with NO_DELAY.
            GiftCardsActionState(
                onApply = onApplyGiftCard,
                onRemove = onRemoveGiftCard,
                onTooltipClicked = onNavigateToGiftCardInfo,
                onToggleSelectedChanged = onGiftCardSelectedChanged,
                onFocusLost = { validationType -> onTriggerGiftCardInfoAsyncValidation(validationType, DpzConstants.NO_DELAY) },
                onStateChanged = onGiftCardStateChanged,
                onAddAnotherGiftCard = onAddAnotherGiftCard
            )
        }
    )

    // The shimmer replaces only the payment component; the gift cards above and the summary and
    // place-order blocks below are still drawn.
    if (uiState.shouldShowPaymentShimmer) {
        CreatePaymentShimmer(
            modifier = Modifier.padding(horizontal = DomSize.regular)
        )
    } else {
        // With no store profile info nothing is drawn here, since the run block after apply is
        // empty. Inside apply, acceptableCreditCards is read from the store profile, so the
        // preview's profile with only VISA gives a one-card list.
        uiState.storeProfileInfo?.apply {
            // Visibility of the payment methods is driven by the gift card state, not by uiState.
            // When gift cards cover the order, shouldShowPaymentComponent can hide the card and
            // wallet options.
            PaymentComponent(
                modifier = Modifier
                    .padding(horizontal = DomSize.regular),
                paymentState = PaymentState(
                    shouldShowPayment = giftCardsUIState.shouldShowPaymentComponent,
                    showGiftCardPaymentDisclaimer = giftCardsUIState.selectedWithOneCardAtLeast,
                    shouldUseV2 = true,
                    isUserLoggedIn = uiState.isUserLoggedIn,
                    cardChargeDateDisclaimer = uiState.cardChargeDateDisclaimer,
                    isFutureOrderChargeMessageEnabled = uiState.isFutureOrderChargeMessageEnabled
                ),
                paymentOptions = uiState.paymentOptions.map { it.copy(isDelivery = uiState.isDelivery()) },
                selectableCardsListState = SelectableCardsListState(
                    defaultCard = uiState.selectedCustomerCard,
                    isReachedSavedCardLimit = uiState.isReachedSavedCardLimit,
                    customerCards = uiState.customerCards ?: listOf(),
                    acceptableCreditCards = acceptableCreditCards,
                    isCarSide = uiState.isCarSide(),
                    shouldShowSavedCards = uiState.shouldShowSavedCards,
                    shouldShowErrorMessage = uiState.shouldShowPaymentMethodErrorMessage,
                    shouldShowSecurityCodeErrorMessage = uiState.shouldShowSecurityCodeErrorMessage,
                    shouldShowCvvAtSavedCreditCard = uiState.shouldShowCvvAtSavedCreditCard.isTrue(),
                    loading = uiState.loadingState,
                    canEdit = uiState.shouldShowCustomizedCard,
                    checkStatus = paymentActions.checkStatus,
                    checkExpirationDate = paymentActions.checkExpirationDate,
                    checkTitle = paymentActions.checkTitle
                ),
                cardInfoFormState = cardInfoFormState,
                editingCardInfoFormState = editingCardFormState,
                paypalUIState = thirdPartyUIState.paypalState,
                venmoUIState = thirdPartyUIState.venmoState,
                paymentActionState = PaymentActionState(
                    paymentActions.onSelectedPaymentMethod,
                    paymentActions.navigateToCVVInfo,
                    paymentActions.navigateToBillingZipCodeInfo,
                    { card -> paymentActions.onSelectedCardClicked(card, paymentActions.navigateToVerifyAccount) },
                    paymentActions.onAddNewCardClicked,
                    { card ->
                        paymentActions.onSecurityCodeChanged(card.cvvNumber)
                        // While typing, the security code is stored and then validated with
                        // VALIDATION_DELAY. The next callback ignores its argument and validates
                        // at once with NO_DELAY.
                        paymentActions.triggerSecurityCodeValidation(DpzConstants.VALIDATION_DELAY)
                    },
                    { _ -> paymentActions.triggerSecurityCodeValidation(DpzConstants.NO_DELAY) },
                    paymentActions.clearSecurityCode,
                    paymentActions.showSecurityCodeErrorMessage,
                    { newState, type ->
                        paymentActions.onCardPaymentChanged(newState)
                        // A null validation type stores the new card form state without starting
                        // any validation.
                        if (type != null) paymentActions.triggerCardInfoAsyncValidation(type, DpzConstants.VALIDATION_DELAY)
                    },
                    { newState, type ->
                        paymentActions.onEditingCardPaymentChanged(newState)
                        // Same as the new-card path above, but for the edited card.
                        if (type != null) paymentActions.triggerEditingCardInfoAsyncValidation(type, DpzConstants.VALIDATION_DELAY)
                        // Runs for every change to the edited card, whether or not a validation
                        // was started.
                        paymentActions.handleCardEditing(newState)
                    },
                    { type -> paymentActions.triggerCardInfoAsyncValidation(type, DpzConstants.NO_DELAY) },
                    { type -> paymentActions.triggerEditingCardInfoAsyncValidation(type, DpzConstants.NO_DELAY) },
                    { paymentActions.showDeleteCardDialog(true) },
                    paymentActions.updateCreditCard,
                    paymentActions.navigateToPaypal,
                    paymentActions.navigateToVenmoAuthenticationFlow,
                    paymentActions.navigateToCashAppFlow,
                    paymentActions.navigateToPaze,
                    paymentActions.onAutofillCard,
                    paymentActions.navigateToGooglePay
                ),
                cashAppUIState = thirdPartyUIState.cashAppState,
                pazeUIState = thirdPartyUIState.pazeState,
                tipUIState = if (uiState.shouldShowTip) tipUIState.copy(shouldUseV2 = true) else null,
                tipActionState = if (uiState.shouldShowTip) {
                    // With shouldShowTip false, the tip state, actions, data and setter are all
                    // null together, so the payment component gets no tip inputs at all.
                    tipActions.run {
                        // A null custom tip input is checked as an empty string.
                        TipActionState(
                            clearCustomTipInput = clearCustomTipInput,
                            onCustomTipChanged = onCustomTipChanged,
                            onCustomTipFocused = onCustomTipFocused,
                            validateCustomInputBeforeProceeding = { validateCustomInputBeforeProceeding(it.orEmpty()) }
                        )
                    }
                } else null,
                tipData = if (uiState.shouldShowTip) uiState.tipData else null,
                setTipAmount = tipActions.takeIf { uiState.shouldShowTip }?.setTipAmount,
                bringIntoViewRequester = bringIntoViewRequester
            )
        } ?: run {}
    }

    // Spacer between the payment block, or its shimmer, and the order summary.
    Spacer(modifier = Modifier.height(DomSize.regular))
    // Gift card amount and remainder come from giftCardsUIState, not uiState, so the summary
    // reflects gift card changes applied in the section above.
    YourOrderComponent(
        modifier = Modifier.padding(start = DomSize.regular, top = DomSize.regular, end = DomSize.regular),
        state = OrderSummaryComponentState(
            uiState.cart,
            uiState.tip,
            uiState.totalCharge,
            null,
            uiState.shouldShowYourOrderShimmer,
            giftCardsUIState.giftCardAmount,
            giftCardsUIState.remainderAmount,
            shouldUseV2 = true,
            shouldShowSavingsEnhancements = uiState.shouldShowSavingsEnhancements
        ),
    )
    // Written fully qualified and outside any ColumnScope receiver, so this is the top-level
    // AnimatedVisibility; the banner shows the cart's youSaved amount formatted as a price.
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.shouldShowSavingsEnhancements
    ) {
        SavingsBanner(
            Modifier.padding(top = DomSize.regular, bottom = DomSize.xSmall),
            formatPrice(uiState.cart.orderSummary.youSaved),
        )
    }
    // Visibility and the toggle's own state are both derived from uiState together with the
    // rewards state, so the toggle reflects the same rewards choices that decide whether it shows.
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.shouldShowSignUpLaterToggleComponent(
            dominosRewardsState = dominosRewardsState
        )
    ) {
        // Toggle changes go straight to onSignUpLaterToggled with the new value.
        SignUpLaterToggleComponent(
            state = uiState.getSignUpLaterToggleState(dominosRewardsState),
            onToggleChanged = onSignUpLaterToggled
        )
    }

    // The allergen warning is always drawn; a null warning gives it an empty string rather than
    // hiding it.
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
        onTermsOfUseClick = { navigateToTermsOfUse() },
        isLoading = uiState.shouldShowLegalDisclaimerMinimumAgeComponentShimmer
    )

    // Extra space above the copy-and-pay disclaimer and the place-order block.
    Spacer(modifier = Modifier.height(DomSize.xLarge))

    // The disclaimer is hidden when no payment type is selected.
    CopyAndPayDisclaimer(
        visible = uiState.isCopyAndPay()
    )

    // The shimmer and the button use opposite flags, so once the animations settle exactly one of
    // them is visible; during a switch, the exiting one can still be on screen while the other
    // enters.
    androidx.compose.animation.AnimatedVisibility(
        visible = uiState.shouldShowPlaceOrderButtonShimmer
    ) {
        // placeOrderShimmer is called with CheckoutWithStepsViewSingletons as its receiver.
        with(CheckoutWithStepsViewSingletons) { placeOrderShimmer() }
    }

    // placeOrderIsLoading is true only while placeOrderRequestState is Loading; the remainder and
    // toggle flags come from the gift card state, matching the order summary above.
    androidx.compose.animation.AnimatedVisibility(
        visible = !uiState.shouldShowPlaceOrderButtonShimmer
    ) {
        // Place order button
        PlaceOrderComponent(
            modifier = Modifier.padding(horizontal = DomSize.regular),
            onPlaceOrder = onPlaceOrder,
            state = PlaceOrderComponentState(
                orderSummaryTotal = uiState.totalCharge,
                remainderAmount = giftCardsUIState.remainderAmount,
                isGiftCardToggleEnabled = giftCardsUIState.isSelected,
                placeOrderIsLoading = uiState.placeOrderRequestState is PresentationRequestState.Loading,
                checkIntentIsLoading = uiState.checkoutIntentIsLoading,
            )
        )
    }

    // Bottom spacer after the place-order block.
    Spacer(modifier = Modifier.height(DomSize.xLarge))
}
