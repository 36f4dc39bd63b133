/*
 * Builds the checkout screen as one scrolling Compose column whose content comes from the
 * CheckoutViewModel's state flows. Each form section gets a group of callbacks that route user
 * input back into view model methods. One-time effects run setup and the first data fetch, and
 * keyed effects rebuild validation rules whenever store, card or tip data change. Toasts and
 * dialogs are drawn after the column, and each one's visibility comes from a flag in the collected
 * state. An activity-result launcher is handed to external navigation, and its result is decoded
 * into Venmo success or sign-in error updates on the view model.
 */
package com.bralenor.domcheckout.presentation.view

import android.app.Activity
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
import com.bralenor.domcheckout.presentation.actions.ContactInformationFormActions
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.actions.DominosRewardsAction
import com.bralenor.domcheckout.presentation.actions.PointsRedemption2FAActionState
import com.bralenor.domcheckout.presentation.components.ContactInformationComponent
import com.bralenor.domcheckout.presentation.components.DeliveryInstructionComponent
import com.bralenor.domcheckout.presentation.components.DominosRewards
import com.bralenor.domcheckout.presentation.components.LegalDisclaimerMinimumAgeComponent
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponent
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponentShimmer
import com.bralenor.domcheckout.presentation.components.PointRedemptionVerificationComponent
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
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcheckout.presentation.state.PlaceOrderComponentState
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcheckout.presentation.state.TipActionState
import com.bralenor.domcheckout.presentation.state.utils.DominosRewardValidationType
import com.bralenor.domcheckout.presentation.state.utils.PresentationUtils
import com.bralenor.domcheckout.presentation.state.utils.giftCardValidation
import com.bralenor.domcheckout.presentation.state.utils.pointsRedemption2FAValidations
import com.bralenor.domcheckout.presentation.state.utils.rewardsValidation
import com.bralenor.domcheckout.presentation.state.utils.tipValidation
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domcommons.presentation.AllFieldsAreRequiredMessage
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoAction
import com.bralenor.domcommons.presentation.storeInfo.StoreInfoCard
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.toast.InfoToast
import com.bralenor.dompiecraftdsm.components.toast.SuccessToast
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.DOMCommons.R as LocalizableR

/**
 * Test tags for the screen root and its toasts; the root's semantics block below exposes them as
 * resource ids so UI tests outside Compose can find them.
 */
internal const val CHECKOUT_VIEW_TAG = "checkView"
internal const val ALL_FIELDS_REQUIRED_SHIMMER_TAG = "AllFieldsRequiredShimmerTag"
internal const val ST_JUDE_DONATION_ADDED_TOAST_TAG = "StJudeDonationAddedToastTag"
internal const val DCD_ERROR_TOAST_TAG = "DcdErrorToastTag"
internal const val REQUEST_ERROR_TOAST_TAG = "RequestErrorToastTag"
internal const val ALL_REQUIRED_FIELDS_ERROR_TOAST_TAG = "AllRequiredFieldsErrorToastTag"
internal const val PLACE_ORDER_REQUEST_STATE_ERROR_TOAST_TAG = "PlaceOrderRequestStateErrorToastTag"
internal const val FETCH_CHECKOUT_DATA_REQUEST_STATE_ERROR_TOAST_TAG = "FetchCheckoutDataRequestStateErrorToastTag"
internal const val UPDATE_CARD_ERROR_TOAST_TAG = "UpdateCardErrorToastTag"
internal const val DELETE_CARD_ERROR_TOAST_TAG = "DeleteCardErrorToastTag"

// Result code the Venmo flow returns when sign-in failed
private const val VENMO_ERROR_RESULT_CODE = -1000

/**
 * Entry composable for checkout. A null data argument passes null to both setupToast and
 * fetchCheckoutInfo. The view model owns all state; this function only reads it and forwards
 * events back.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckoutView(
    cart: Cart,
    data: CheckoutViewData? = null,
    viewModel: CheckoutViewModel,
    actions: DOMCheckoutExternalActions
) {
    val context = LocalContext.current
    // Each collectAsState subscribes to one view model flow, so a change in any of them recomposes
    // the whole screen.
    val uiState by viewModel.uiState.collectAsState()
    val cardInfoFormState by viewModel.cardInfoFormState.collectAsState()
    val editingCardFormState by viewModel.editingCardFormState.collectAsState()
    val vehicleInfoFormState by viewModel.vehicleInfoFormState.collectAsState()
    val contactInfoFormState by viewModel.contactInfoFormState.collectAsState()
    val deliveryInfoFormState by viewModel.deliveryInfoFormState.collectAsState()
    val dominosRewardsState by viewModel.dominosRewardsState.collectAsState()
    val stJudeCheckoutCardState by viewModel.stJudeCheckoutCardState.collectAsState()
    val tipState by viewModel.tipState.collectAsState()
    val giftCardState by viewModel.giftCardState.collectAsState()
    val thirdPartyPaymentUIState by viewModel.thirdPartyUIState.collectAsState()
    val pointsRedemption2FAFormState by viewModel.pointsRedemption2FA.collectAsState()
    // The launcher is registered once per composition and passed to the external navigation
    // handler, so any activity started through it returns its result to handleVenmoResult.
    val startForResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        handleVenmoResult(viewModel, it)
    }
    // Keyed on the lifecycle owner, so onDispose runs when the screen leaves composition or the
    // owner changes, letting the view model release what it holds.
    DisposableEffect(LocalLifecycleOwner.current) {
        onDispose {
            viewModel.onDispose()
        }
    }
    // Runs once when the screen enters composition, with the calls made one after another in this
    // order. The rewards rules are built from the password and email held at first composition;
    // later edits rebuild them through updateValidations in the rewards callbacks.
    LaunchedEffect(Unit) {
        viewModel.setupGiftCard()
        viewModel.setupCart(cart)
        viewModel.setupToast(data)
        // With no data, null is passed as the intent list.
        viewModel.fetchCheckoutInfo(data?.checkIntentList)
        viewModel.getStJudeRoundUpCheckoutData()
        viewModel.setConfirmEmailRewardsState()
        // Validation rules are built here with the Android context before the view model receives
        // them.
        viewModel.setupContactInfoValidations(PresentationUtils.contactInfoValidations(context))
        viewModel.setupVehicleOptionsValidations(PresentationUtils.vehicleInfoValidations(context))
        viewModel.setUpRewardValidations(
            rewardsValidation(context, dominosRewardsState.password, contactInfoFormState.email),
        )
        viewModel.setupGiftCardValidation(giftCardValidation(context))
        viewModel.setupPointsRedemption2FAValidations(pointsRedemption2FAValidations(context))
    }
    // Restarts whenever the store profile arrives or the new card's type changes, so the rules are
    // rebuilt against the store's accepted cards. For example, typing a number that changes
    // cardType from null to a detected type reruns this effect. Nothing happens while
    // storeProfileInfo is null.
    LaunchedEffect(uiState.storeProfileInfo, cardInfoFormState.cardInfo?.cardType) {
        uiState.storeProfileInfo?.let { storeProfileInfo ->
            viewModel.setupCardInfoValidations(
                PresentationUtils.cardInfoValidations(
                    context,
                    cardInfoFormState.cardInfo,
                    storeProfileInfo.acceptableCreditCards,
                ),
            )
        }
    }
    // Same rebuild as above, but for the card being edited, keyed on that form's card type.
    LaunchedEffect(uiState.storeProfileInfo, editingCardFormState.cardInfo?.cardType) {
        uiState.storeProfileInfo?.let { storeProfileInfo ->
            viewModel.setupEditingCardInfoValidations(
                PresentationUtils.editingCardInfoValidations(
                    context,
                    editingCardFormState.cardInfo,
                    storeProfileInfo.acceptableCreditCards,
                ),
            )
        }
    }
    // Registers security-code rules for each saved card and runs again whenever the card list
    // changes; a null list registers nothing.
    LaunchedEffect(uiState.customerCards) {
        uiState.customerCards?.forEach { card ->
            viewModel.setupSelectedCardInfoValidations(
                card,
                PresentationUtils.securityCodeValidations(context, card.cardInfo),
            )
        }
    }
    // Rerun only when shouldShowTip changes. It reads tipData at that moment, so a change to
    // tipData alone does not rerun it, and a null tipData skips setup.
    LaunchedEffect(uiState.shouldShowTip) {
        uiState.tipData?.let { tipData ->
            viewModel.setupTip(tipData, tipValidation(context, tipData))
        }
    }
    // Forwards each navigation event from the view model to the host, together with the launcher
    // and context, for the whole life of the composition.
    LaunchedEffect(Unit) {
        viewModel.checkoutNavigationEvents.collectLatestNotNull { navigationEvent ->
            actions.onCheckoutNavigationEvent(navigationEvent, startForResult, context)
        }
    }
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .padding(DomSize.Large)
            .testTag(tag = CHECKOUT_VIEW_TAG)
            .semantics {
                // Turns test tags into resource ids for everything under this column.
                testTagsAsResourceId = true
            },
    ) {
        // The St Jude card always renders first; its two callbacks come from stJudeRoundUpActions.
        StJudeCheckoutView(
            stJudeCheckoutCardState,
            viewModel.stJudeRoundUpActions(),
        )
        // While loading, a shimmer box plus a spacer of the same XXLarge height stands in for the
        // message, so the layout below does not jump when the message replaces it.
        if (uiState.shouldShowAllRequiredFieldsMessageShimmer) {
            Box(
                modifier = Modifier
                    .width(DomSize.Spacing300)
                    .height(DomSize.Medium)
                    .testTag(ALL_FIELDS_REQUIRED_SHIMMER_TAG)
                    .shimmer(),
            )
            Spacer(modifier = Modifier.height(height = DomSize.XXLarge))
        } else {
            AllFieldsAreRequiredMessage(
                modifier = Modifier.padding(bottom = DomSize.XXLarge),
            )
        }
        // Each new delivery-instruction state replaces the old one in the view model.
        DeliveryInstructionComponent(
            uiState,
            deliveryInfoFormState,
            { newState -> viewModel.onDeliveryInfoStateChanged(newState) },
        )
        ContactInformationComponent(
            contactInfoFormState,
            viewModel.contactInfoActions(),
        )
        // The rewards sign-up block is shown only to users who are not logged in, and it animates
        // in and out as that flag changes.
        AnimatedVisibility(visible = !uiState.isUserLoggedIn) {
            DominosRewards(
                dominosRewardsState,
                DominosRewardsAction(
                    { newState, validationType ->
                        if (validationType != DominosRewardValidationType.PASSWORD &&
                            validationType != DominosRewardValidationType.CONFIRM_EMAIL
                        ) {
                            viewModel.onDominosRewardsStateChanged(newState)
                        } else {
                            viewModel.updateValidations(
                                newState.password,
                                newState.confirmEmail,
                                rewardsValidation(context, newState.password, contactInfoFormState.email),
                            )
                        }
                        // Runs after either branch, so the overall input check always sees the
                        // latest rules or state.
                        viewModel.validateInput()
                    },
                    { selection -> viewModel.onSignupSelectionChanged(selection) },
                    { validationType -> viewModel.triggerRewardsAsyncValidation(validationType, 0L) },
                    { confirmEmail ->
                        viewModel.updateValidations(
                            dominosRewardsState.password,
                            confirmEmail,
                            rewardsValidation(context, dominosRewardsState.password, contactInfoFormState.email),
                        )
                        // The rules are rebuilt with the stored password and the autofilled email
                        // before the autofill value is applied.
                        viewModel.autofillConfirmEmailDominosRewards(confirmEmail)
                    },
                    { password ->
                        viewModel.updateValidations(
                            password,
                            dominosRewardsState.confirmEmail,
                            rewardsValidation(context, password, contactInfoFormState.email),
                        )
                        // Mirrors the confirm-email case: the rules use the autofilled password
                        // and the stored confirm email.
                        viewModel.autofillPasswordDominosRewards(password)
                    },
                    { confirmPassword -> viewModel.autofillConfirmPasswordDominosRewards(confirmPassword) },
                ),
            )
        }
        Spacer(modifier = Modifier.height(height = DomSize.XXLarge))
        // The validation type from the change callback is ignored; only the new vehicle state is
        // forwarded.
        VehicleInfoComponent(
            vehicleInfoFormState,
            { newState, _ -> viewModel.onVehicleOptionsStateChanged(newState) },
            { validationType -> viewModel.triggerVehicleInfoAsyncValidation(validationType, 0L) },
            uiState.vehicleOptions,
        )
        // Two-factor actions in order: validate input, code changed, send code, start the resend
        // countdown.
        PointRedemptionVerificationComponent(
            pointsRedemption2FAFormState,
            PointsRedemption2FAActionState(
                { viewModel.validatePointsRedemption2FAInput() },
                { code -> viewModel.pointsRedemption2FAInputChanged(code) },
                { viewModel.send2FAVerificationCode() },
                { viewModel.start2FACountdown() },
            ),
        )
        // Gift card info navigation leaves the module through the external actions; every other
        // gift card action stays in the view model.
        GiftCardsComponent(
            giftCardState,
            GiftCardsActionState(
                { viewModel.applyGiftCard() },
                { viewModel.removeGiftCard(it) },
                { actions.navigateToGiftCardInfo() },
                { selected -> viewModel.onGiftCardSelectedChanged(selected) },
                { validationType -> viewModel.triggerGiftCardInfoAsyncValidation(validationType, 0L) },
                { viewModel.onGiftCardStateChanged(it) },
                { viewModel.addAnotherGiftCard() },
            ),
        )
        // The payment area shows a shimmer while loading. After that it renders only once the
        // store profile exists; until then the slot stays empty.
        if (uiState.shouldShowPaymentShimmer) {
            CreatePaymentShimmer()
        } else {
            // A null saved-card list becomes an empty list, and the store's accepted card types
            // drive which cards can be selected.
            uiState.storeProfileInfo?.let { storeProfileInfo ->
                PaymentComponent(
                    PaymentState(
                        giftCardState.shouldShowPaymentComponent,
                        giftCardState.selectedWithOneCardAtLeast,
                    ),
                    uiState.paymentOptions,
                    SelectableCardsListState(
                        uiState.selectedCustomerCard,
                        uiState.isReachedSavedCardLimit,
                        uiState.customerCards ?: emptyList(),
                        storeProfileInfo.acceptableCreditCards,
                        uiState.isCarSide,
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
                    cardInfoFormState,
                    editingCardFormState,
                    thirdPartyPaymentUIState.paypalState,
                    thirdPartyPaymentUIState.venmoState,
                    PaymentActionState(
                        viewModel::onSelectedPaymentMethod,
                        { actions.navigateToCVVInfo() },
                        { actions.navigateToBillingZipCodeInfo() },
                        { card ->
                            viewModel.onSelectedCardClicked(card) { actions.navigateToVerifyAccount() }
                        },
                        viewModel::onAddNewCardClicked,
                        { newSecurityCode ->
                            viewModel.onSecurityCodeChanged(newSecurityCode.cvvNumber)
                            // Typing a security code triggers validation with its default second
                            // argument, while the next callback forces 0L.
                            viewModel.triggerSecurityCodeValidation()
                        },
                        { viewModel.triggerSecurityCodeValidation(0L) },
                        viewModel::clearSecurityCode,
                        viewModel::showSecurityCodeErrorMessage,
                        { newState, type ->
                            viewModel.onCardPaymentChanged(newState)
                            // The new-card state is always stored, but async validation runs only
                            // when the change names a field type.
                            type?.let { viewModel.triggerCardInfoAsyncValidation(it) }
                        },
                        { newState, type ->
                            viewModel.onEditingCardPaymentChanged(newState)
                            type?.let { viewModel.triggerEditingCardInfoAsyncValidation(it) }
                            // For the edited card, handleCardEditing runs after the state update
                            // and any validation, so it sees the stored new state.
                            viewModel.handleCardEditing(newState)
                        },
                        { validationType -> viewModel.triggerCardInfoAsyncValidation(validationType, 0L) },
                        { validationType -> viewModel.triggerEditingCardInfoAsyncValidation(validationType, 0L) },
                        { viewModel.showDeleteCardDialog(true) },
                        { viewModel.updateCreditCard() },
                        { viewModel.navigateToPaypal() },
                        { viewModel.navigateToVenmoAuthenticationFlow() },
                    ),
                )
            }
        }

        // Even when visible, nothing is drawn if tipData is null. Merging descendants makes
        // accessibility services treat the tip controls as one node.
        AnimatedVisibility(visible = uiState.shouldShowTip) {
            uiState.tipData?.let { tipData ->
                Column(
                    modifier = Modifier.semantics(mergeDescendants = true) { },
                ) {
                    TipComponent(
                        tipState,
                        TipActionState(
                            viewModel::onCustomTipSelected,
                            viewModel::onPercentageTipSelected,
                            viewModel::onRemoveTipFocus,
                            viewModel::onTipInputChanged,
                        ),
                        tipData,
                        viewModel::trackElementClicked,
                    )
                    Spacer(modifier = Modifier.height(height = DomSize.XXLarge))
                }
            }
        }

        // The summary combines cart totals from the UI state with gift card amounts, so both
        // sources must be current for the remainder to show correctly.
        YourOrderComponent(
            OrderSummaryComponentState(
                cart = uiState.cart,
                tip = uiState.tip,
                totalCharge = uiState.totalCharge,
                shouldShowYourOrderShimmer = uiState.shouldShowYourOrderShimmer,
                giftCardAmount = giftCardState.giftCardAmount,
                remainderAmount = giftCardState.remainderAmount,
            ),
        )
        Spacer(modifier = Modifier.height(height = DomSize.XXLarge))
        // Passes the view model's tracker so the store card can log analytics without knowing the
        // view model.
        StoreInfoCardView(
            storeInfoUIState = uiState,
            trackElement = viewModel::trackElementClicked,
            externalActions = actions,
        )
        // The terms link navigates outside the module; the flag swaps the disclaimer for a
        // shimmer.
        LegalDisclaimerMinimumAgeComponent(
            { actions.navigateToTermsOfUse() },
            uiState.shouldShowLegalDisclaimerMinimumAgeComponentShimmer,
        )
        Spacer(modifier = Modifier.height(height = DomSize.XLarge))
        // The button's loading flag comes from the place-order request being in the Loading state,
        // alongside a separate intent-loading flag.
        if (uiState.shouldShowPlaceOrderButtonShimmer) {
            PlaceOrderComponentShimmer()
        } else {
            PlaceOrderComponent(
                { viewModel.onPlaceOrder() },
                PlaceOrderComponentState(
                    uiState.totalCharge,
                    giftCardState.remainderAmount,
                    giftCardState.isSelected,
                    uiState.placeOrderRequestState is PresentationRequestState.Loading,
                    uiState.checkoutIntentIsLoading,
                ),
            )
        }
        Spacer(modifier = Modifier.height(height = DomSize.XLarge))
    }
    // Recomputed on each recomposition, so it follows the current store phone.
    val genericErrorMessage = getGenericErrorMessage(uiState.storeInfo?.phone)
    // The toasts below are drawn outside the scrolling column. Every one dismisses through
    // viewModel.dismissToast.
    ErrorToast(
        genericErrorMessage,
        uiState.errorDcdToastShouldShow,
        true,
        DCD_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Shows the server's message for a failed card delete, or the generic text when none is
    // available.
    ErrorToast(
        serverMessageOrDefault(
            presentationRequestState = editingCardFormState.deleteCardRequestState,
            storePhoneNumber = uiState.storeInfo?.phone,
        ),
        editingCardFormState.deleteCardRequestState.isError(),
        true,
        DELETE_CARD_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )
    SuccessToast(
        stringResource(R.string.dom_st_jude_donation_added_to_cart),
        stJudeCheckoutCardState.showStAddingSuccessToast,
        true,
        ST_JUDE_DONATION_ADDED_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Unlike getGenericErrorMessage, this keeps an empty phone string and falls back to a
    // different commons string when the phone is null.
    ErrorToast(
        uiState.storeInfo?.phone?.let {
            stringResource(
                id = R.string.dom_generic_error_toast_checkout,
                it,
            )
        } ?: stringResource(id = LocalizableR.string.dom_default_not_located_user_message),
        uiState.showGenericError,
        true,
        REQUEST_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Same pattern as the delete toast, applied to the card update request.
    ErrorToast(
        serverMessageOrDefault(
            presentationRequestState = editingCardFormState.updateCardRequestState,
            storePhoneNumber = uiState.storeInfo?.phone,
        ),
        editingCardFormState.updateCardRequestState.isError(),
        true,
        UPDATE_CARD_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Errors from the third-party payment flows are drawn by their own component, which uses the
    // store phone for its fallback text.
    ThirdPartyPaymentErrorsManagement(
        uiState.storeInfo?.phone,
        thirdPartyPaymentUIState,
        { viewModel.dismissToast() },
    )
    // Shown when placing the order fails, using the server message when the error carries one.
    ErrorToast(
        serverMessageOrDefault(
            presentationRequestState = uiState.placeOrderRequestState,
            storePhoneNumber = uiState.storeInfo?.phone,
        ),
        uiState.placeOrderRequestState.isError(),
        true,
        PLACE_ORDER_REQUEST_STATE_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Shown when the first checkout data fetch fails.
    ErrorToast(
        serverMessageOrDefault(
            presentationRequestState = uiState.fetchCheckoutDataRequestState,
            storePhoneNumber = uiState.storeInfo?.phone,
        ),
        uiState.fetchCheckoutDataRequestState.isError(),
        true,
        FETCH_CHECKOUT_DATA_REQUEST_STATE_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )

    // Shown when the user tries to continue with required fields still empty.
    ErrorToast(
        stringResource(R.string.dom_error_message_on_all_required_fields),
        uiState.showErrorMessageForAllRequiredFields,
        true,
        ALL_REQUIRED_FIELDS_ERROR_TOAST_TAG,
        { viewModel.dismissToast() },
    )
    // This toast and the next two pass no test tag.
    ErrorToast(
        stringResource(R.string.dom_waterfall_upsell_quick_add_error_message),
        uiState.showWaterfallAddToCartError,
        true,
        onDismiss = { viewModel.dismissToast() },
    )
    // Visible only when the added product name is non-blank. The empty-string fallback only fills
    // the format argument while the toast is hidden.
    SuccessToast(
        stringResource(LocalizableR.string.dom_commons_product_added_to_cart_toast_success_message, uiState.waterfallProductAdded ?: ""),
        !uiState.waterfallProductAdded.isNullOrBlank(),
        true,
        onDismiss = { viewModel.dismissToast() },
    )
    // Confirms a service method change after the view model sets the flag.
    InfoToast(
        stringResource(R.string.dom_success_service_method_changed),
        uiState.confirmationServiceMethodChanged,
        true,
        onDismiss = { viewModel.dismissToast() },
    )

    // Strings are passed in order: title, message, then the two button labels. The first action
    // hides the dialog before switching payment to credit card; the second changes the service
    // method instead.
    ErrorDialog(
        ErrorDialogState(
            stringResource(id = R.string.dom_error_message_title),
            stringResource(id = R.string.dom_dialog_carside_message_title),
            stringResource(id = R.string.dom_dialog_carside_message_yes),
            stringResource(id = R.string.dom_dialog_carside_message_no),
            uiState.dcdDialogShouldShow,
        ),
        ErrorDialogActionState(
            {
                // Hidden first, so the dialog does not stay open while the payment method change
                // is processed.
                viewModel.showDcdWarningDialog(false)
                viewModel.onPaymentMethodChanged(PaymentMethodItem.CREDIT_CARD)
            },
            { viewModel.onServiceMethodChanged() },
        ),
    )

    // The first action only closes the dialog; the second deletes the card under edit.
    ErrorDialog(
        ErrorDialogState(
            stringResource(id = R.string.dom_checkout_edit_card_delete_card_button),
            stringResource(id = R.string.dom_checkout_edit_card_delete_card_dialog_title),
            stringResource(id = R.string.dom_checkout_edit_card_delete_card_dialog_confirmation),
            stringResource(id = R.string.dom_cancel),
            editingCardFormState.shouldShowDeleteDialog,
        ),
        ErrorDialogActionState(
            { viewModel.showDeleteCardDialog(false) },
            { viewModel.deleteCreditCard() },
        ),
    )
    // The first action closes the cash restriction dialog; the second confirms it. Each is handled
    // by its own view model method.
    ErrorDialog(
        ErrorDialogState(
            stringResource(id = R.string.dom_dialog_cash_payment_title),
            stringResource(id = R.string.dom_dialog_cash_payment_message),
            stringResource(id = R.string.dom_dialog_cash_payment_message_yes),
            stringResource(id = R.string.dom_dialog_cash_payment_message_no),
            uiState.cashPaymentRestrictionsDialogShouldShow,
        ),
        ErrorDialogActionState(
            { viewModel.onCashPaymentRestrictionsDialogClosed() },
            { viewModel.onCashPaymentRestrictionsDialogConfirmed() },
        ),
    )
}

/**
 * Renders the store card only when its action state is present. The trailing spacer is always
 * added, so the gap remains even when the card is absent.
 */
@Composable
private fun StoreInfoCardView(
    storeInfoUIState: CheckoutUIState,
    trackElement: (AnalyticsCategory, String) -> Unit,
    externalActions: DOMCheckoutExternalActions,
) {
    storeInfoUIState.storeInfoCardActionState?.let { storeInfoCardActionState ->
        StoreInfoCard(
            storeInfoCardActionState,
            StoreInfoAction(
                {
                    // Navigation happens before the analytics event is sent with the fixed label.
                    externalActions.navigateToServiceMethod()
                    trackElement(AnalyticsCategory.BUTTON, "edit service method")
                },
                externalActions::navigateToStoreInfo,
            ),
        )
    }
    Spacer(modifier = Modifier.height(height = DomSize.XXLarge))
}

/**
 * A null or empty phone falls back to the generic info string. A non-empty phone is formatted into
 * the checkout error text so the user can call the store.
 */
@Composable
fun getGenericErrorMessage(storePhoneNumber: String?): String =
    storePhoneNumber?.takeIf { it.isNotEmpty() }?.let {
        stringResource(R.string.dom_generic_error_toast_checkout, it)
    } ?: stringResource(R.string.dom_generic_info_error)

/**
 * Uses errorMessage() only when the state is an Error. For any other state, or when the chain
 * gives null, the generic phone-based text is used. Callers show the toast only when isError()
 * holds, so the fallback for non-error states is built but not displayed.
 */
@Composable
private fun <T> serverMessageOrDefault(
    presentationRequestState: PresentationRequestState<T>,
    storePhoneNumber: String?,
): String =
    (presentationRequestState as? PresentationRequestState.Error)?.errorMessage()
        ?: getGenericErrorMessage(storePhoneNumber)

/**
 * Decodes the result of an activity started through the launcher. API 33 and later use the typed
 * getSerializableExtra; older versions use the untyped call and a safe cast, so an extra of the
 * wrong type becomes null.
 */
private fun handleVenmoResult(viewModel: CheckoutViewModel, result: ActivityResult) {
    val venmoInfo = result.data?.let { intent ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("venmoInfo", VenmoInfo::class.java)
        } else {
            intent.getSerializableExtra("venmoInfo") as? VenmoInfo
        }
    }
    // Success needs both RESULT_OK and a decoded VenmoInfo. A RESULT_OK with missing or mistyped
    // info falls through to the error-code check and, failing that, does nothing.
    if (result.resultCode == Activity.RESULT_OK && venmoInfo != null) {
        viewModel.updateStateWithVenmoInfo(venmoInfo)
        return
    }
    // Only this code reports a sign-in error, and the message may be null when the extra is
    // absent. Other codes, such as a cancel, are ignored.
    if (result.resultCode == VENMO_ERROR_RESULT_CODE) {
        val venmoError = result.data?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("venmoError", String::class.java)
            } else {
                intent.getSerializableExtra("venmoError") as? String
            }
        }
        viewModel.showErrorOnSignInVenmo(venmoError)
    }
}

/**
 * Bundles the contact form callbacks. The validation type in the change callback is ignored, and
 * async checks pass 0L.
 */
private fun CheckoutViewModel.contactInfoActions(): ContactInformationFormActions =
    ContactInformationFormActions(
        { newState, _ -> onContactInfoStateChanged(newState) },
        { validationType -> triggerContactInfoAsyncValidation(validationType, 0L) },
        { showContactInformationForm() },
        { buttonText ->
            navigateToSignIn()
            // The analytics event uses the tapped button's text as its label, and it is sent after
            // navigation starts.
            trackElementClicked(AnalyticsCategory.BUTTON, buttonText)
        },
        { text, validationType -> autoFillContact(text, validationType) },
    )

/**
 * Both card actions call stJudeRoundUpAction: the first with its default argument, the second with
 * true.
 */
private fun CheckoutViewModel.stJudeRoundUpActions(): StJudeCheckoutCardActionState =
    StJudeCheckoutCardActionState(
        { stJudeRoundUpAction() },
        { stJudeRoundUpAction(true) },
    )
