package com.bralenor.domcheckout.presentation.view.checkout

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.data.CheckoutViewData
import com.bralenor.domcheckout.presentation.extensions.contactInfoActions
import com.bralenor.domcheckout.presentation.extensions.giftCardsActions
import com.bralenor.domcheckout.presentation.extensions.paymentActions
import com.bralenor.domcheckout.presentation.extensions.pointsRedemptionAction
import com.bralenor.domcheckout.presentation.extensions.rewardsDominosActions
import com.bralenor.domcheckout.presentation.extensions.stJudeRoundUpActions
import com.bralenor.domcheckout.presentation.extensions.tipActions
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.collectLatestNotNull
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel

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
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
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

    // Each payment flow uses its own launcher so that every result goes to its matching handler.
    // All of them are created up front because launchers must be registered during composition.
    val startForResult =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleCheckoutActivityResult(viewModel, result)
        }

    val cashAppActivityLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleCashAppResult(viewModel, result)
        }

    val pazeLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handlePazeResult(viewModel, result)
        }

    // Google Pay resolves through an IntentSender, so it uses the IntentSender contract rather
    // than StartActivityForResult.
    val googlePayLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            handleGooglePayResult(viewModel, googlePayViewModel, result)
        }

    // Remembered so the same requesters survive recomposition. They are shared by the content,
    // which attaches them, and the scroll effect below, which uses them.
    val contactBringIntoViewRequester = remember { BringIntoViewRequester() }
    val paymentBringIntoViewRequester = remember { BringIntoViewRequester() }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner. A new owner disposes the old effect, which notifies the view
    // model as if the view had left.
    DisposableEffect(lifecycleOwner) {
        onDispose { viewModel.onCheckoutViewDisposed() }
    }

    // Runs once per composition entry. Gift cards, cart and toast are set up before checkout info
    // is fetched, and validations are set up last, after the data they validate has been
    // requested.
    LaunchedEffect(Unit) {
        viewModel.setupGiftCard()
        viewModel.setupCart(cart, context)
        viewModel.setupToast(data)

        // A null data gives a null intent list.
        viewModel.fetchCheckoutInfo(data?.checkIntentList)

        viewModel.getStJudeRoundUpCheckoutData()
        viewModel.setConfirmEmailRewardsState()

        viewModel.setupValidations()
    }

    // Card validations depend on the store profile and the detected card type, so they are rebuilt
    // whenever either changes. A null card info gives a null type key.
    LaunchedEffect(uiState.storeProfileInfo, cardInfoFormState.cardInfo?.cardType) {
        viewModel.setupCardInfoValidations()
    }

    // Same rule as the new-card form, applied to the card being edited.
    LaunchedEffect(uiState.storeProfileInfo, editingCardFormState.cardInfo?.cardType) {
        viewModel.setupEditingCardInfoValidations()
    }

    // Keyed on the list of card ids rather than the cards themselves, so validations are rebuilt
    // only when cards are added, removed or reordered, not when other card fields change. A null
    // list maps to a null key and sets up nothing.
    LaunchedEffect(uiState.customerCards?.map { it.id }) {
        uiState.customerCards?.forEach {
            viewModel.setupSelectedCardInfoValidations(it)
        }
    }

    // Collects revalidation events for the whole time this view stays composed.
    LaunchedEffect(Unit) {
        viewModel.revalidateCardsEvent.collect { viewModel.revalidateCard() }
    }

    // Keyed on shouldShowTip, so the tip is set up again when visibility flips. It is skipped
    // while tipData is null.
    LaunchedEffect(key1 = uiState.shouldShowTip) {
        uiState.tipData?.let {
            viewModel.setupTip(it)
        }
    }

    LaunchedEffect(Unit) {
        // Navigation is collected with collectLatestNotNull, so a new event cancels handling of
        // the previous one. The uiState passed here is the value captured when this effect
        // started, because the effect is keyed on Unit and does not restart when state changes.
        viewModel.checkoutNavigationEvents.collectLatestNotNull { screen ->
            handleCheckoutNavigation(
                screen,
                actions,
                startForResult,
                context,
                cashAppActivityLauncher,
                pazeLauncher,
                googlePayViewModel,
                googlePayLauncher,
                uiState,
            )
        }
    }

    LaunchedEffect(Unit) {
        // Each scroll event brings the contact section into view first, then the payment section.
        // Because the calls suspend in order, the payment section is the one left in view.
        viewModel.checkoutScrollEvents.collectLatestNotNull {
            contactBringIntoViewRequester.bringIntoView()
            paymentBringIntoViewRequester.bringIntoView()
        }
    }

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

    // Drawn after the content so dialogs and toasts appear above it.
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
