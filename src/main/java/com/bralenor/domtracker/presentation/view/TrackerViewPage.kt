/*
 * Builds the order tracker screen as a lazy column of rows, with sign-up, bounce-back and
 * order-rating sheets and an error toast over it. A non-null orderInformation chooses the
 * order-confirmation row set; otherwise the tracker row set is used. TrackerViewPage binds the
 * view model's UI state flow and lifecycle events to loading, polling and the
 * notification-permission request. It wraps each user action in a TrackerViewPageAction that calls
 * the view model. The row builders fill an insertion-ordered map from item key to composable, and
 * populateLazyColumn turns each entry into one keyed item. Insertion order is therefore the
 * on-screen order.
 */
package com.bralenor.domtracker.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.presentation.components.PaymentMessage
import com.bralenor.domtracker.presentation.components.redesign.dcd.CarsideDeliveryView
import com.bralenor.domtracker.presentation.components.redesign.stayconnected.StayConnectedTile
import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBanner
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerActionState
import com.bralenor.domtracker.presentation.components.redesign.pushnotification.PushNotificationOptInTile
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateState
import com.bralenor.domtracker.presentation.components.redesign.realtime.RealTimeUpdateView
import com.bralenor.domtracker.presentation.components.redesign.reviewTile.ReviewTile
import com.bralenor.domtracker.presentation.state.shouldShowPushOptInTile
import com.bralenor.domtracker.presentation.state.shouldShowTechTesterTile
import com.bralenor.domtracker.presentation.state.toTechTesterTileState
import com.bralenor.domtracker.presentation.components.stJudeTile.StJudeTile
import com.bralenor.domtracker.presentation.components.techTesterTile.TechTesterTile
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domcommons.domain.models.tracker.toSimplifiedSignUpData
import com.bralenor.domcommons.extensions.defaultErrorMessage
import com.bralenor.domcommons.extensions.openMaps
import com.bralenor.domcommons.extensions.openUrl
import com.bralenor.domtracker.presentation.components.eaPacksTile.EAPacksTile
import com.bralenor.domtracker.presentation.components.eaPacksTile.toEAPacksTileState
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpView
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerOrderSummaryAction
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheet
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetAction
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheet
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetState
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.ConfirmationCardView
import com.bralenor.domtracker.presentation.components.CreateCOT3OfferView
import com.bralenor.domtracker.presentation.components.FAQBanner
import com.bralenor.domtracker.presentation.components.OrderConfirmationSummary
import com.bralenor.domtracker.presentation.components.OrderSettingsComponent
import com.bralenor.domtracker.presentation.components.TrackOrderComponent
import com.bralenor.domtracker.presentation.components.redesign.tracker.TrackOrderComponentV2
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domtracker.presentation.components.TrackerOrderSummary
import com.bralenor.domtracker.presentation.components.buildOrderSettingsData
import com.bralenor.domtracker.presentation.state.PresentationUtils
import com.bralenor.domtracker.presentation.state.TrackerState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel

/**
 * Centres the carside delivery view across the full width, with a regular gap above it.
 */
@Composable
fun composeCarsideDeliveryView() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = DomSize.regular), contentAlignment = Alignment.Center) {
        CarsideDeliveryView()
    }
}

/**
 * The spacer and the tile are emitted straight into the caller's layout, with no wrapper, so the
 * gap sits between the tile and the preceding sibling.
 */
@Composable
fun composeStayConnectedTile() {
    Spacer(modifier = Modifier.height(DomSize.regular))
    StayConnectedTile()
}

/**
 * Same layout as composeCarsideDeliveryView.
 */
@Composable
fun composeCarsideDeliveryViewAlt() {
    Box(modifier = Modifier.fillMaxWidth().padding(top = DomSize.regular), contentAlignment = Alignment.Center) {
        CarsideDeliveryView()
    }
}

/**
 * Payment message row used by the tracker flow.
 */
@Composable
fun composePaymentMessageAlt() {
    PaymentMessage()
}

/**
 * Payment message row used by the order-confirmation flow. It renders the same PaymentMessage as
 * the tracker flow's version.
 */
@Composable
fun composePaymentMessage() {
    PaymentMessage()
}

/**
 * Test tag set on the page's LazyColumn, so UI tests can find the list.
 */
const val TRACKER_PAGE_LIST_TAG = "TrackerPageList"

/**
 * Item keys for the LazyColumn. Each key names one row, so it must be unique within a page.
 */
const val TRACKER_COMPONENT_KEY = "TrackerComponent"
/**
 * A second divider would need its own key, because assigning DIVIDER again replaces the map entry
 * instead of adding a row.
 */
const val DIVIDER = "Divider"
const val ORDER_CONFIRMATION_SUMMARY_KEY = "OrderConfirmationSummary"
const val ORDER_SETTINGS_KEY = "OrderSettingsComponent"
const val PAYMENT_MESSAGE_KEY = "PaymentMessage"
const val FAQ_BANNER_KEY = "FAQBanner"
const val COT3_OFFER_KEY = "CreateCOT3OfferView"
const val CONFIRMATION_ORDER_KEY = "ConfirmationOrder"
const val TRACKER_ORDER_SUMMARY_KEY = "TrackerOrderSummary"
const val CLAIM_REWARDS_BANNER_KEY = "ClaimRewardsBanner"
const val REAL_TIME_UPDATE_KEY = "RealTimeUpdateView"
const val PUSH_OPT_IN_KEY = "PushNotificationOptInTile"
const val REVIEW_TILE_KEY = "ReviewTile"
const val DIG_CARD_KEY = "DeliveryInsuranceGuaranteeCard"
const val EA_PACKS_TILE_KEY = "EAPacksTile"
const val ST_JUDE_TILE_KEY = "StJudeTile"
const val TECH_TESTER_TILE_KEY = "TechTesterTile"
/**
 * Thickness of the rule drawn by CreateDivider.
 */
private val DIVIDER_HEIGHT = 1.dp

/**
 * Tracker screen entry point, reached from the order confirmation (with order information) and
 * from the tracker flow (with the tracker details of the selected order). A non-null
 * orderInformation selects the order-confirmation layout.
 */
@Composable
fun TrackerViewPage(
    state: TrackerViewPageState,
    viewModel: TrackerPageViewModel,
    navController: NavController? = null,
    fullScreenDelegate: FullScreenDelegate? = null,
) {
    // collectAsState recomposes the page every time the view model emits a new UI state.
    val uiState by viewModel.uiState.collectAsState()
    val orderInformation = state.orderInformation
    // The DisposableEffect below is keyed on this owner, so its setup and disposal run again if
    // the owner changes.
    val lifecycle = LocalLifecycleOwner.current
    val context = LocalContext.current

    // Leaving the page detaches the tracker observer and clears the details, so no poll outlives
    // the page.
    DisposableEffect(lifecycle) { TrackerViewPageDisposableEffect(viewModel) }

    // Loads the initial data for whichever flow applies, once per lifecycle creation.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        // A newly added lifecycle observer is replayed the events up to the current state. This
        // therefore also runs when the page enters composition under an owner that is already
        // created. Inputs for both flows are passed together.
        viewModel.fetchInitialData(
            orderInformation = orderInformation,
            tip = state.tip,
            giftCardAmount = state.giftCardAmount,
            remainderAmount = state.remainderAmount,
            actionTrack = state.actionTrack,
            orderTrackerDetails = state.orderTrackerDetails,
            storeId = state.storeId,
        )
        // Called after fetchInitialData in the same ON_CREATE callback.
        viewModel.setupContactInfoValidations()
    }

    // The sign-up request made from the confirmation page updates the rewards banner.
    LaunchedEffect(state.signupRequestState) {
        // The effect restarts for each new sign-up request state, and a null state does nothing.
        state.signupRequestState?.let { viewModel.handleSignUpRequest(it) }
    }

    // The tracker session is observed while the page is in the foreground.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        // The order guid is taken from the tracker details when they exist. Otherwise it comes
        // from the confirmation order, and it is empty when neither is present.
        viewModel.startTrackerPolling(
            storeOrderId = state.storeOrderId,
            storeOrderGuid = state.orderTrackerDetails?.storeOrderGuid
                ?: orderInformation?.storeOrderGuid.orEmpty(),
            phoneNumber = state.phoneNumber,
            phoneExtension = state.phoneExtension,
            actionTrack = state.actionTrack,
        )
        // Read again on every resume, so a permission granted or revoked outside the app is picked
        // up when the page returns to the foreground.
        viewModel.refreshNotificationPermissionState()
    }
    // Pairs with the resume effect: observation runs only between ON_RESUME and ON_PAUSE.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) { viewModel.detachTrackerObserver() }

    // The push opt-in asks for the notification permission first; the answer subscribes the order.
    val storeOrderGuid = uiState.orderTrackerDetails?.storeOrderGuid ?: orderInformation?.storeOrderGuid.orEmpty()
    // The launcher is registered during composition, before any click can launch it. Its result
    // reaches onNotificationPermissionResult with the granted flag and the storeOrderGuid computed
    // above. That guid uses the same fallback as polling but reads the collected UI state.
    val notificationPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.onNotificationPermissionResult(granted, storeOrderGuid, isFutureOrder = false)
    }

    // A new action bundle is built on each recomposition. storeId, storeOrderId and actionTrack
    // from the page state identify the order in store notifications.
    TrackerViewPageContent(
        uiState = uiState,
        pageState = state,
        pageAction = TrackerViewPageAction(
            // With an action track (an order found by the tracker) the store is told through it;
            // otherwise through the order's cart, which the order confirmation's local order holds.
            onImHereClick = {
                if (state.actionTrack.isNotBlank()) viewModel.notifyIamHereV2(state.storeId, state.actionTrack)
                else viewModel.notifyIamHere(state.storeId, state.storeOrderId)
            },
            onImHereClickV2 = { viewModel.notifyIamHereV2(state.storeId, state.actionTrack) },
            onImGoingClick = { viewModel.notifyPickUpWindow(state.storeId, state.storeOrderId) },
            onTrackerOrderSummaryClick = { },
            onDirectStoreClick = { label ->
                viewModel.trackButtonClick(label)
                uiState.storeProfileInfo?.coordinates?.let { context.openMaps(it.latitude, it.longitude) }
            },
            onPhoneNumberClick = { label -> viewModel.trackButtonClick(label) },
            onAddressFormatterCall = { pageState, ui -> viewModel.getAddressToShowOnTile(pageState, ui) },
            onReportIssueButtonClicked = { viewModel.onReportIssue(context) },
            onShowOrderRatingBottomSheet = { viewModel.showOrderRatingBottomSheet() },
            onTextYourDriverClick = { viewModel.onTextYourDriverClick(context) },
            claimRewardsBannerActions = ClaimRewardsBannerActionState(onCreateProfileClick = { viewModel.showSignUpView() }),
            onClaimTechTesterPromo = { viewModel.claimTechTesterPromo() },
            onPhoneInfoChanged = { viewModel.updatePhoneInfoFormState(it) },
            onEnrollRealTimeUpdate = { viewModel.optInOffers(state.storeId, state.storeOrderId, state.orderId.orEmpty()) },
            onSubscribePostOrderPush = {
                if (uiState.notificationPermissionGranted || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    // The permission is already held, or the device is below Android 13, where
                    // POST_NOTIFICATIONS is not a runtime permission. In either case the order
                    // subscribes straight away.
                    viewModel.subscribePostOrderPush(storeOrderGuid, isFutureOrder = false)
                } else {
                    // On Android 13 and above without the grant, the app asks first and the
                    // launcher's callback takes over from there.
                    notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            },
        )
    )

    // The sign-up sheet needs the order data it is built from and a controller to navigate with.
    if (orderInformation != null && navController != null) {
        // The view is composed whenever order data and a controller both exist.
        // uiState.showSignUpBottomSheet decides through withVisibility whether the sheet is shown.
        SimplifiedSignUpView(
            data = orderInformation.toSimplifiedSignUpData().withVisibility(uiState.showSignUpBottomSheet),
            bottomNavController = navController,
            onDismissBottomSheet = { viewModel.dismissSignUpBottomSheet() }
        )
    }

    // Post-order offer: shown once the order's bounce-back eligibility came back.
    if (uiState.showBounceBackOffer) {
        // The title falls back in three steps: the CMS content title, then the offer's own title,
        // then the thank-you CMS string. For example, an offer with a title but no CMS content
        // shows its own title, and a null offer shows the thank-you text.
        val offer = uiState.bounceBackOfferEligibility
        BounceBackBottomSheet(
            data = BounceBackBottomSheetData(
                title = offer?.cmsContent?.title ?: offer?.title ?: DOMCMSStrings.get(DOMCMSEnumKeys.THANK_YOU_FOR_YOUR_ORDER),
                termAndConditionTitle = DOMCMSStrings.get(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
                bounceBackOfferEligibility = offer,
                bounceBackOfferClaim = uiState.bounceBackOfferClaim,
                bounceBackOfferTermsConditions = uiState.bounceBackOfferTermsConditions,
                bounceBackOfferClaimRequestState = uiState.bounceBackOfferClaimRequestState,
                bounceBackOfferTermsConditionsRequestState = uiState.bounceBackOfferTermsConditionsRequestState,
            ),
            action = BounceBackBottomSheetAction(
                onClose = { viewModel.closeBounceBackOffer() },
                onGetCodeButtonClicked = { viewModel.claimBounceBackOffer() },
                onTermsAndConditionsClicked = { viewModel.bounceBackOfferTermsConditions() },
            )
        )
    }

    // Rate the order: the questions are fetched when the sheet opens, each answer is sent as given.
    if (uiState.showOrderRatingBottomSheet) {
        // The sheet leaves composition as soon as showOrderRatingBottomSheet turns false. The
        // phone number and extension go with each question fetch and each answer.
        OrderRatingBottomSheet(
            OrderRatingBottomSheetState(
                ratingQuestions = uiState.ratingQuestions,
                isLoading = uiState.loadingRatingQuestions,
                getRatingQuestions = {
                    viewModel.getRatingQuestions(state.storeId, state.storeOrderId, state.phoneNumber, state.phoneExtension)
                },
                onDismiss = { viewModel.closeOrderRatingBottomSheet() },
                onSubmitAnswer = { questionId, answer ->
                    viewModel.submitRatingAnswer(
                        state.storeId, state.storeOrderId, questionId, answer, state.phoneNumber, state.phoneExtension
                    )
                },
            )
        )
    }

    // The toast is always composed, and it shows whenever the request state is an error. Its
    // message is built from the store phone, which is null until the store profile loads.
    ErrorToast(
        defaultErrorMessage(uiState.storeProfileInfo?.phone),
        uiState.requestState.isError(),
        true,
        onToastClosed = { viewModel.dismissErrorToast() }
    )
}

@Composable
private fun TrackerViewPageContent(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
) {
    // The same non-null check as in TrackerViewPage picks the flow, and the row map is rebuilt on
    // every recomposition.
    val pageData: Map<String, @Composable () -> Unit> = if (pageState.orderInformation != null) {
        createItemsForOCPFlow(uiState, pageState, pageAction)
    } else {
        createItemsForTrackerFlow(uiState, pageState, pageAction)
    }

    LazyColumn(
        modifier = Modifier
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
            .fillMaxSize()
            .testTag(TRACKER_PAGE_LIST_TAG),
        contentPadding = PaddingValues(DomSize.medium)
    ) {
        // Each entry in the map becomes one lazy item, in the map's order.
        populateLazyColumn(pageData)
    }
}

/**
 * Rows for the order-confirmation flow, in display order: confirmation card, optional COT3 offer,
 * tracker, divider, summary, settings, FAQ banner and the payment message.
 */
@Composable
private fun createItemsForOCPFlow(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
): Map<String, @Composable () -> Unit> {
    val orderInformation = pageState.orderInformation
    val autoClaimedOffer = orderInformation?.autoClaimedOffer
    // mutableMapOf keeps insertion order, so the assignments below set the on-screen order.
    val pageData = mutableMapOf<String, @Composable () -> Unit>()

    // The order number is shown as an empty string when orderInformation or its id is missing.
    pageData[CONFIRMATION_ORDER_KEY] = {
        ConfirmationCardView(
            orderNumber = orderInformation?.orderId ?: "",
            action = ConfirmationCardActionState(onDirectStoreClick = pageAction.onDirectStoreClick)
        )
    }
    // The row needs both the UI flag and an auto-claimed offer, because the offer supplies the
    // promo code.
    if (uiState.shouldShowCOT3Offer && autoClaimedOffer != null) {
        // Tiles from the UI state are preferred. Without them the tile is built from the context
        // and the order's email, which is empty when absent.
        pageData[COT3_OFFER_KEY] = {
            val data = uiState.cotAutoClaimTiles
                ?: with(PresentationUtils) { LocalContext.current.autoClaimedOfferTile(orderInformation?.email.orEmpty()) }
            CreateCOT3OfferView(data, autoClaimedOffer.cotPromoCode.orEmpty())
        }
    }
    // In this flow the rewards banner is always added, between the optional offer and the tracker.
    pageData[CLAIM_REWARDS_BANNER_KEY] = {
        ClaimRewardsBanner(state = uiState.claimRewardsBannerState, actionState = pageAction.claimRewardsBannerActions)
    }
    pageData[TRACKER_COMPONENT_KEY] = { CreateTrackerItem(uiState, pageState, pageAction) }
    // The opt-in and follow-up rows land between the tracker and the divider.
    addOptInAndFollowUpItems(pageData, uiState, pageState, pageAction)
    pageData[DIVIDER] = { CreateDivider() }
    // Amounts come from the UI state, not from the page state passed in.
    pageData[ORDER_CONFIRMATION_SUMMARY_KEY] = {
        OrderConfirmationSummary(
            OrderSummaryComponentState(
                cart = uiState.cart,
                tip = uiState.tip,
                totalCharge = uiState.totalCharge,
                giftCardAmount = uiState.giftCardAmount,
                remainderAmount = uiState.remainderAmount,
            )
        )
    }
    // Combines the service and dispatch types from the page state with the store, tracker and
    // address data from the UI state.
    pageData[ORDER_SETTINGS_KEY] = {
        OrderSettingsComponent(
            buildOrderSettingsData(
                deliveryType = pageState.serviceMethodType,
                dispatchType = pageState.dispatchType,
                storeProfileInfo = uiState.storeProfileInfo,
                trackerInformation = uiState.orderInformation,
                deliveryAddress = uiState.deliveryAddress
            )
        )
    }
    // The phone is empty until the store profile loads.
    pageData[FAQ_BANNER_KEY] = {
        FAQBanner(
            phoneNumber = uiState.storeProfileInfo?.phone ?: "",
            onPhoneNumberClick = pageAction.onPhoneNumberClick
        )
    }
    pageData[PAYMENT_MESSAGE_KEY] = { composePaymentMessage() }
    return pageData
}

/**
 * Rows for the tracker flow: the tracker, the payment message and, once loaded, the order summary.
 */
@Composable
private fun createItemsForTrackerFlow(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
): Map<String, @Composable () -> Unit> {
    val pageData = mutableMapOf<String, @Composable () -> Unit>()
    pageData[TRACKER_COMPONENT_KEY] = { CreateTrackerItem(uiState, pageState, pageAction) }
    addOptInAndFollowUpItems(pageData, uiState, pageState, pageAction)
    // The payment message is added before the summary check, so a loaded summary is appended last,
    // below it.
    pageData[PAYMENT_MESSAGE_KEY] = { composePaymentMessageAlt() }
    uiState.trackerOrderSummary?.let { summary ->
        pageData[TRACKER_ORDER_SUMMARY_KEY] = {
            TrackerOrderSummary(
                summary = summary,
                action = TrackerOrderSummaryAction { pageAction.onTrackerOrderSummaryClick(true) }
            )
        }
    }
    return pageData
}

/**
 * Rows under the tracker in both flows: SMS updates, push opt-in, the review tile once the order is
 * complete and the delivery guarantee card.
 */
private fun addOptInAndFollowUpItems(
    pageData: MutableMap<String, @Composable () -> Unit>,
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction,
) {
    // The SMS row shows while the feature is on and the opt-in has not succeeded. The idle,
    // loading and error states all keep it visible, and success removes it.
    if (uiState.realTimeUpdateEnabled && uiState.optInOffersRequestState !is PresentationRequestState.Success) {
        pageData[REAL_TIME_UPDATE_KEY] = {
            RealTimeUpdateView(
                state = RealTimeUpdateState(uiState.optInOffersRequestState.isLoading(), uiState.phoneInfoFormState),
                onPhoneNumberChanged = pageAction.onPhoneInfoChanged,
                onAction = pageAction.onEnrollRealTimeUpdate,
            )
        }
    }
    // Same guid fallback as in TrackerViewPage: tracker details first, then the confirmation
    // order, then empty.
    val storeOrderGuid = uiState.orderTrackerDetails?.storeOrderGuid ?: pageState.orderInformation?.storeOrderGuid.orEmpty()
    if (uiState.shouldShowPushOptInTile(storeOrderGuid)) {
        pageData[PUSH_OPT_IN_KEY] = {
            PushNotificationOptInTile(uiState.postOrderPushRequestState.isLoading(), pageAction.onSubscribePostOrderPush)
        }
    }
    // isTrue turns a null status (missing details) into false. The tile therefore needs loaded
    // details with a completed status as well as both flags.
    if (uiState.reviewTileFeatureEnabled && uiState.showReviewTile && uiState.orderTrackerDetails?.orderStatus?.isCompleted().isTrue()) {
        pageData[REVIEW_TILE_KEY] = { ReviewTile(onAction = pageAction.onShowOrderRatingBottomSheet) }
    }
    if (uiState.showDIGCard) {
        pageData[DIG_CARD_KEY] = { DeliveryInsuranceGuaranteeCard(pageAction.onReportIssueButtonClicked) }
    }
    // The row is added only when a St. Jude tile state exists.
    uiState.stJudeTileState?.let { stJudeTileState ->
        pageData[ST_JUDE_TILE_KEY] = { StJudeTile(stJudeTileState) }
    }
    if (uiState.shouldShowTechTesterTile()) {
        pageData[TECH_TESTER_TILE_KEY] = {
            TechTesterTile(state = uiState.toTechTesterTileState(), onPrimary = pageAction.onClaimTechTesterPromo)
        }
    }
    // The EA packs campaign tile of the page's location: the confirmation page's or the tracker's.
    val isOcp = pageState.orderInformation != null
    val eaPacksTile = if (isOcp) uiState.eaPacksOcpCampaignTile else uiState.eaPacksPhoneCampaignTile
    val eaPacksLoading = if (isOcp) uiState.eaPacksOcpCampaignTileLoading else uiState.eaPacksPhoneCampaignTileLoading
    val eaPacksError = if (isOcp) uiState.eaPacksOcpCampaignTileError else uiState.eaPacksPhoneCampaignTileError
    // The row is added while the tile is loading, even with no tile yet, so it can show its
    // loading state. With the feature on, a tile that is null and not loading adds no row, even
    // when the error flag is set.
    if (uiState.eaPacksTileEnabled && (eaPacksTile != null || eaPacksLoading)) {
        // The context is read inside the item's own composition and used to open the CTA url.
        pageData[EA_PACKS_TILE_KEY] = {
            val context = LocalContext.current
            EAPacksTile(
                state = eaPacksTile.toEAPacksTileState(isLoading = eaPacksLoading, hasError = eaPacksError),
                onCtaClicked = { url -> context.openUrl(url) },
            )
        }
    }
}

/**
 * Maps page and UI state into the tracker component; both flows use it.
 */
@Composable
private fun CreateTrackerItem(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
) {
    // The store address and phone are empty until the store profile loads. The fallback location
    // prefers the page's orderTrackDetailFallback over the UI state's.
    val state = TrackerState(
            dispatchType = pageState.dispatchType,
            serviceMethodType = pageState.serviceMethodType,
            orderTrackerDetails = uiState.orderTrackerDetails,
            storeCoordinate = uiState.storeProfileInfo?.coordinates,
            storePhone = uiState.storeProfileInfo?.phone.orEmpty(),
            storeAddress = uiState.storeProfileInfo?.toFormattedAddress.orEmpty(),
            address = pageAction.onAddressFormatterCall(pageState, uiState),
            isIamHereLoading = uiState.isIamHereLoading,
            isPickUpWindowLoading = uiState.isPickUpWindowLoading,
            isPickupWindowAvailable = uiState.storeProfileInfo?.isPickupWindowAvailable.isTrue(),
            notifyStoreAction = uiState.notifyStoreAction,
            shouldShowMapOverlay = uiState.shouldShowMapOverlay,
            isOCPFlow = pageState.orderInformation != null,
            trackerOrderSummary = uiState.trackerOrderSummary,
            carsideDeliveryV2Enabled = uiState.carsideDeliveryViewV2FeatureEnabled,
            carProgressBarEnabled = uiState.carProgressBarEnabled,
            recenterButtonEnabled = uiState.recenterButtonEnabled,
            thirdPartyPhoneNumber = uiState.thirdPartyPhoneNumberEnabled,
            textDriverFeatureEnabled = uiState.textDriverFeatureEnabled,
            orderSummaryChargesEnabled = uiState.orderSummaryChargesEnabled,
            digOnTrackerEnabled = uiState.digOnTrackerEnabled,
            shouldShowDeliveryInsuranceGuarantee = uiState.shouldShowDeliveryInsuranceGuarantee,
            surveyInfo = uiState.surveyInfo,
            fallbackLocation = pageState.orderTrackDetailFallback ?: uiState.fallbackLocation,
        )
    // The same action bundle goes to both tracker components.
    val action = TrackerActionState(
            onImHereClick = pageAction.onImHereClick,
            onImHereClickV2 = pageAction.onImHereClickV2,
            onImGoingClick = pageAction.onImGoingClick,
            onReportIssueButtonClicked = pageAction.onReportIssueButtonClicked,
            onSurveyButtonClicked = pageAction.onSurveyButtonClicked,
            onTextYourDriverClick = pageAction.onTextYourDriverClick,
        )
    // The redesigned card (steps that open the order tray) while the tracker view V2 flag is on.
    if (uiState.trackerViewV2Enabled) {
        // In the tracker flow, V2 receives an empty OrderInformation instead of null.
        TrackOrderComponentV2(state, action, uiState.themeOption, pageState.orderInformation ?: OrderInformation())
    } else {
        // The previous tracker card is used while the V2 flag is off.
        TrackOrderComponent(state = state, action = action)
    }
}

/**
 * A one-pixel rule with extra-large spacing above and below; it separates the tracker from the
 * order summary in the confirmation flow.
 */
@Composable
internal fun CreateDivider() {
    // Padding comes before height and background in the modifier chain. The 1 dp height and the
    // grey fill apply inside the padding, and the two XXLarge paddings add to the row's total
    // height.
    HorizontalDivider(
        modifier = Modifier
            .padding(top = DomSize.XXLarge, bottom = DomSize.XXLarge)
            .fillMaxWidth()
            .height(DIVIDER_HEIGHT)
            .background(color = DomColor.coolGray200, shape = RectangleShape)
    )
}

/**
 * Each map key becomes the LazyColumn item key, keeping row identity stable when rows appear or
 * disappear.
 */
private fun LazyListScope.populateLazyColumn(pageData: Map<String, @Composable () -> Unit>) {
    // LazyColumn rejects duplicate item keys. Map keys are unique, so every row key appears at
    // most once.
    pageData.forEach { (key, content) ->
        item(key = key) { content() }
    }
}
