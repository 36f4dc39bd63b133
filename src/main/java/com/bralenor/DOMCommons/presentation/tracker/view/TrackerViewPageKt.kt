/*
 * Renders the order tracker screen as one LazyColumn and ties its data loading and status polling
 * to the host lifecycle. TrackerViewPage collects the view model's UI state, maps lifecycle events
 * to view-model calls, and hands rendering to TrackerViewPageContent. TrackerViewPageContent picks
 * one of two item builders by whether the page state carries an OrderInformation. Each builder
 * returns an insertion-ordered map from a key constant to a composable, and populateLazyColumn
 * turns every entry into one keyed list item in that order. Button presses go back to the view
 * model through TrackerViewPageAction lambdas, while the previews feed fixed data straight into
 * TrackerViewPageContent with no view model.
 */
package com.bralenor.domcommons.presentation.tracker.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavController

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.defaultErrorMessage
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domcommons.domain.models.AutoClaimedOffer
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.toSimplifiedSignUpData
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderStateProduct
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummaryPart
import com.bralenor.domcommons.domain.models.tracker.TrackerProductPart
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpView
import com.bralenor.domcommons.presentation.tracker.TrackerActionState
import com.bralenor.domcommons.presentation.tracker.TrackerState
import com.bralenor.domcommons.presentation.tracker.components.ConfirmationCardView
import com.bralenor.domcommons.presentation.tracker.components.CreateCOT3OfferView
import com.bralenor.domcommons.presentation.tracker.components.FAQBanner
import com.bralenor.domcommons.presentation.tracker.components.OrderConfirmationSummary
import com.bralenor.domcommons.presentation.tracker.components.OrderSettingsComponent
import com.bralenor.domcommons.presentation.tracker.components.TrackOrderComponent
import com.bralenor.domcommons.presentation.tracker.components.TrackerOrderSummary
import com.bralenor.domcommons.presentation.tracker.components.buildOrderSettingsData
import com.bralenor.domcommons.presentation.tracker.state.PresentationUtils
import com.bralenor.domcommons.presentation.tracker.state.TrackerViewPageUIState
import com.bralenor.domcommons.presentation.tracker.viewModel.TrackerPageViewModel
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.tracker.DeliveryStatus
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag set on the page's LazyColumn, so UI tests can find the whole list.
 */
const val TRACKER_PAGE_LIST_TAG = "TrackerPageList"

/**
 * The keys below each name one entry of a page map and are also passed to LazyColumn as item keys.
 * LazyColumn needs keys to be unique within one list, and the map enforces that: storing under an
 * existing key replaces the entry in place instead of adding a second one.
 */
const val TRACKER_COMPONENT_KEY = "TrackerComponent"
/**
 * Only the OCP flow adds a divider, so a tracker-flow list never has an item with this key.
 */
const val DIVIDER = "Divider"
const val ORDER_CONFIRMATION_SUMMARY_KEY = "OrderConfirmationSummary"
const val ORDER_SETTINGS_KEY = "OrderSettingsComponent"
const val PAYMENT_MESSAGE_KEY = "PaymentMessage"
const val FAQ_BANNER_KEY = "FAQBanner"
/**
 * This entry exists only when the OCP flow both enables the offer and has an auto-claimed offer.
 * When present, it shifts every later item down by one.
 */
const val COT3_OFFER_KEY = "CreateCOT3OfferView"
const val CONFIRMATION_ORDER_KEY = "ConfirmationOrder"
/**
 * Used only by the tracker flow, and only when the order summary is both enabled and loaded.
 */
const val TRACKER_ORDER_SUMMARY_KEY = "TrackerOrderSummary"

/**
 * Entry point of the page. state holds the caller's fixed inputs: ids, phone data, dispatch and
 * delivery types and an optional OrderInformation. viewModel owns everything that changes over
 * time. navController is optional, and without it the sign-up sheet is never composed.
 */
@Composable
fun TrackerViewPage(
    state: TrackerViewPageState,
    viewModel: TrackerPageViewModel,
    navController: NavController? = null
) {
    // collectAsState subscribes to the view model's StateFlow, so every new UI state value
    // recomposes this page and everything below it.
    val uiState by viewModel.uiState.collectAsState()
    val orderInformation = state.orderInformation
    // Key of the dispose effect below. If the lifecycle owner changes, the old effect is disposed
    // (stopping polling and clearing details) and a new one is registered.
    val lifecycle = LocalLifecycleOwner.current

    // Does nothing on entry. Its only job is the onDispose cleanup when the page leaves
    // composition or the lifecycle owner changes.
    DisposableEffect(lifecycle){ onDisposeTrackerEffect(viewModel) }

    // LifecycleEventEffect adds a lifecycle observer, and a newly added observer is replayed the
    // events up to the current state. So setup also runs when the page enters composition while
    // its host is already resumed, not only at the host's real creation.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) { setupTrackerData(orderInformation, viewModel, state) }

    // Polling starts on every ON_RESUME, including returns from the background. It pairs with the
    // ON_PAUSE stop below, so polling runs only while the screen is in the foreground.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) { startPolling(viewModel, state) }

    // Polling stops on pause, not on stop, so it halts as soon as the screen loses focus. The next
    // ON_RESUME starts it again.
    LifecycleEventEffect(event = Lifecycle.Event.ON_PAUSE) { stopPolling(viewModel) }

    // A new TrackerViewPageAction with new lambdas is built on every recomposition. Each lambda
    // reads storeId and storeOrderId from state only when the button is pressed.
    TrackerViewPageContent(
        uiState = uiState,
        pageState = state,
        pageAction = TrackerViewPageAction(
            onImHereClick = { notifyIamHere(viewModel, state) },
            onImGoingClick = { notifyPickUpWindow(viewModel, state) }
        )
    )

    // The sign-up sheet needs both an OCP order and a NavController to navigate with. In the plain
    // tracker flow, or with no controller, it is never composed.
    if (orderInformation != null && navController != null) {
        // In this branch the sheet is composed on every pass. The view model's
        // showSignUpBottomSheet flag is handed to it through withVisibility.
        val simplifiedSignUpData = orderInformation.toSimplifiedSignUpData()
            .withVisibility(uiState.showSignUpBottomSheet)

        SimplifiedSignUpView(
            data = simplifiedSignUpData,
            bottomNavController = navController,
            onDismissBottomSheet = { dismissSignUpBottomSheet(viewModel) }
        )
    }

    // storeProfileInfo stays null until the store profile fetch started at ON_CREATE delivers a
    // result, so until then the message is built with a null phone.
    val errorMessage = defaultErrorMessage(uiState.storeProfileInfo?.phone)

    // ErrorToast is composed on every pass and gets, as its second argument, whether the current
    // request state is an error. Closing it calls dismissErrorToast on the view model.
    ErrorToast(
        errorMessage,
        uiState.requestState.isError(),
        true,
        onToastClosed = { dismissErrorToast(viewModel) }
    )
}

/**
 * Stateless body of the page: it reads only its parameters, which is what lets the previews render
 * it without a view model. A page state with OrderInformation takes the OCP flow; otherwise the
 * tracker flow is used.
 */
@Composable
private fun TrackerViewPageContent(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
) {
    // This is the same null test as isOCPFlow in CreateTrackerItem, so the list layout and the
    // tracker component always agree on which flow is active.
    val pageData: Map<String, @Composable () -> Unit> = if (pageState.orderInformation != null) {
        createItemsForOCPFlow(uiState, pageState, pageAction)
    } else {
        createItemsForTrackerFlow(uiState, pageState, pageAction)
    }

    // contentPadding insets the scrolling content, not the list bounds. The background therefore
    // fills the whole screen while items sit DomSize.Medium in from the edges.
    LazyColumn(
        modifier = Modifier
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
            .fillMaxSize()
            .testTag(TRACKER_PAGE_LIST_TAG),
        contentPadding = PaddingValues(DomSize.Medium)
    ) {
        populateLazyColumn(pageData)
    }
}

/**
 * Builds the OCP list; mutableMapOf keeps insertion order, and that order is the on-screen order.
 * Example: with the offer shown, the list is confirmation card, offer, tracker, divider, order
 * summary, order settings, FAQ banner and payment message, eight items. Without the offer it has
 * seven. The lambdas capture uiState as of this composition and are rebuilt on the next one.
 */
@Composable
private fun createItemsForOCPFlow(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
): Map<String, @Composable () -> Unit> {
    val orderInformation = pageState.orderInformation
    val autoClaimedOffer = orderInformation?.autoClaimedOffer

    val pageData = mutableMapOf<String, @Composable () -> Unit>()

    // orderInformation is non-null whenever this builder runs, because the caller picks it only
    // when pageState.orderInformation is set. The elvis fallback exists only because the local
    // value is typed as nullable.
    pageData[CONFIRMATION_ORDER_KEY] = {
        ConfirmationCardView(
            orderNumber = orderInformation?.orderId ?: ""
        )
    }

    // Both conditions are required: the view model's flag adds nothing when the order carries no
    // auto-claimed offer.
    if (uiState.shouldShowCOT3Offer && autoClaimedOffer != null) {
        // orderInformation!! cannot throw here, because autoClaimedOffer was read from
        // orderInformation and checked non-null above. Tiles supplied by the view model take
        // priority. Only when cotAutoClaimTiles is null is a tile built from the current Context
        // and the order's email.
        pageData[COT3_OFFER_KEY] = {
            val data = uiState.cotAutoClaimTiles
                ?: with(PresentationUtils) { LocalContext.current.autoClaimedOfferTile(
                    orderInformation!!.email
                ) }

            CreateCOT3OfferView(
                data,
                autoClaimedOffer.cotPromoCode
            )
        }
    }

    // Added after the confirmation card and any offer, so the tracker component is third in this
    // flow with the offer and second without it.
    pageData[TRACKER_COMPONENT_KEY] = { CreateTrackerItem(uiState, pageState, pageAction) }
    pageData[DIVIDER] = { CreateDivider() }
    // Cart, tip and total charge all come from the UI state, not from the page state.
    pageData[ORDER_CONFIRMATION_SUMMARY_KEY] = {
        OrderConfirmationSummary(
            cartState = uiState.cart,
            tip = uiState.tip,
            charge = uiState.totalCharge
        )
    }
    // Dispatch and delivery types come from the page state, but the order information used here is
    // uiState.orderInformation, not pageState's. The store address comes from a profile that is
    // null until its fetch completes.
    pageData[ORDER_SETTINGS_KEY] = {
        val orderSettingsData = buildOrderSettingsData(
            deliveryType = pageState.deliveryType,
            dispatchType = pageState.dispatchType,
            storeAddress = uiState.storeProfileInfo,
            orderInformation = uiState.orderInformation,
            deliveryAddress = uiState.deliveryAddress
        )
        OrderSettingsComponent(orderSettingsData)
    }
    // Until the store profile loads, the banner gets an empty phone number.
    pageData[FAQ_BANNER_KEY] = {
        FAQBanner(phoneNumber = uiState.storeProfileInfo?.phone ?: "")
    }
    pageData[PAYMENT_MESSAGE_KEY] = {}

    return pageData
}

/**
 * Builds the tracker-only list: the tracker component, the payment message item and, when enabled
 * and loaded, the order summary. That is two or three items, in that order.
 */
@Composable
private fun createItemsForTrackerFlow(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
) : Map<String, @Composable () -> Unit> {
    val pageData = mutableMapOf<String, @Composable () -> Unit>()

    pageData[TRACKER_COMPONENT_KEY] = { CreateTrackerItem(uiState, pageState, pageAction) }
    pageData[PAYMENT_MESSAGE_KEY] = {}

    // The flag and the loaded summary are both required: a loaded summary with the flag off is not
    // shown, and neither is an enabled flag whose summary has not been fetched yet.
    if (uiState.trackerOrderSummaryEnabled && uiState.trackerOrderSummary != null) {
        pageData[TRACKER_ORDER_SUMMARY_KEY] = {
            TrackerOrderSummary(uiState.trackerOrderSummary)
        }
    }

    return pageData
}

/**
 * Shared by both flows. It maps the page and UI state into a TrackerState and passes the two
 * button callbacks through unchanged.
 */
@Composable
private fun CreateTrackerItem(
    uiState: TrackerViewPageUIState,
    pageState: TrackerViewPageState,
    pageAction: TrackerViewPageAction
) {
    // storeCoordinate stays null until the store profile has coordinates; latitude, longitude and
    // bearing are then copied into a LatLng. The pickup-window flag is null while no profile is
    // loaded, and isTrue() turns that nullable value into the Boolean that TrackerState takes.
    TrackOrderComponent(
        state = TrackerState(
            dispatchType = pageState.dispatchType,
            deliveryType = pageState.deliveryType,
            orderTrackerDetails = uiState.orderTrackerDetails,
            storeCoordinate = uiState.storeProfileInfo?.coordinates?.let { LatLng(it.latitude, it.longitude, it.bearing) },
            isIamHereLoading = uiState.isIamHereLoading,
            isPickUpWindowLoading = uiState.isPickUpWindowLoading,
            isPickupWindowAvailable = uiState.storeProfileInfo?.isPickupWindowAvailable.isTrue(),
            notifyStoreAction = uiState.notifyStoreAction,
            shouldShowMapOverlay = uiState.shouldShowMapOverlay,
            isOCPFlow = pageState.orderInformation != null
        ),
        action = TrackerActionState(
            onImHereClick = pageAction.onImHereClick,
            onImGoingClick = pageAction.onImGoingClick
        )
    )
}

/**
 * Declared internal so other files in the module can reuse the same divider. Padding comes before
 * height, so the line is DIVIDER_HEIGHT tall with DomSize.XXLarge of space above and below. The
 * coolGray200 background, applied after the padding, covers only the line itself.
 */
@Composable
internal fun CreateDivider() {
    HorizontalDivider(
        modifier = Modifier
            .padding(
                top = DomSize.XXLarge,
                bottom = DomSize.XXLarge
            )
            .fillMaxWidth()
            .height(DIVIDER_HEIGHT)
            .background(color = DomColor.coolGray200, shape = RectangleShape)
    )
}

/**
 * Adds one item per map entry, in map order, using the map key as the item key. Stable keys keep
 * each item's state attached to its entry when other items come or go, for example when the offer
 * item appears once its flag turns true.
 */
private fun LazyListScope.populateLazyColumn(pageData: Map<String, @Composable () -> Unit>) {
    pageData.forEach { (key, content) ->
        item(key = key)  { content() }
    }
}

/**
 * Both notify helpers send the storeId and storeOrderId from the page state, not values from the
 * polled tracker details.
 */
private fun notifyIamHere(pageViewModel: TrackerPageViewModel, pageState: TrackerViewPageState) {
    pageViewModel.notifyIamHere(
        pageState.storeId,
        pageState.storeOrderId
    )
}

private fun notifyPickUpWindow(pageViewModel: TrackerPageViewModel, pageState: TrackerViewPageState) {
    pageViewModel.notifyPickUpWindow(
        pageState.storeId,
        pageState.storeOrderId
    )
}

private fun dismissSignUpBottomSheet(pageViewModel: TrackerPageViewModel) {
    pageViewModel.dismissSignUpBottomSheet()
}

private fun dismissErrorToast(pageViewModel: TrackerPageViewModel) {
    pageViewModel.dismissErrorToast()
}

/**
 * Builds the onDispose result for the DisposableEffect in TrackerViewPage. Polling is stopped
 * first and the tracker details are cleared afterwards. The ON_PAUSE handler may already have
 * stopped polling, so stopTrackerPolling can run twice in a row when the page is left.
 */
private fun DisposableEffectScope.onDisposeTrackerEffect(pageViewModel: TrackerPageViewModel) = onDispose {
    pageViewModel.stopTrackerPolling()
    pageViewModel.cleanTrackerDetails()
}

/**
 * Branches on the same OrderInformation test as the layout. An OCP order is handed to the view
 * model first, then the view model is asked to fetch the offer tile and to show sign-up if needed,
 * in that order. A tracker order instead fetches the summary by actionTrack and seeds the view
 * model with the caller's tracker details. Both branches then fetch the store profile, which
 * supplies the phone, coordinates and pickup-window flag.
 */
private fun setupTrackerData(orderInformation: OrderInformation?, pageViewModel: TrackerPageViewModel, pageState: TrackerViewPageState) {
    if (orderInformation != null) {
        pageViewModel.setupOrderInformation(orderInformation)
        pageViewModel.fetchAutoClaimedOfferTileIfNeeds()
        pageViewModel.showSignUpViewIfNeeds()
    } else {
        pageViewModel.fetchTrackerOrderSummaryIfNeeds(pageState.actionTrack)
        pageViewModel.setupOrderTrackerDetails(pageState.orderTrackerDetails)
    }

    pageViewModel.fetchStoreProfile(pageState.storeId)
}

/**
 * Polling is keyed by storeOrderId together with the caller's phone number and extension; storeId
 * is not passed.
 */
private fun startPolling(pageViewModel: TrackerPageViewModel, pageState: TrackerViewPageState) {
    pageViewModel.startTrackerPolling(
        storeOrderId = pageState.storeOrderId,
        phoneNumber = pageState.phoneNumber,
        phoneExtension = pageState.phoneExtension
    )
}

/**
 * Unlike onDisposeTrackerEffect, this does not clear the tracker details, so they are kept across
 * a pause.
 */
private fun stopPolling(pageViewModel: TrackerPageViewModel) {
    pageViewModel.stopTrackerPolling()
}

/**
 * Tracker-flow preview. orderInformation is null, so createItemsForTrackerFlow runs, and because
 * the summary is both enabled and set the list shows three items. Store coordinates are null, so
 * the tracker component gets no store coordinate.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerDeliveryPreview() {
    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD)
    )

    val deliveryType = DeliveryType.HAND_DELIVER
    val dispatchType = DispatchType.DELIVERY

    val pageState = TrackerViewPageState(
        null,
        "",
        "storeOrderId",
        "actionTrack",
        "phoneNumber",
        "phoneExtension",
        deliveryType,
        dispatchType
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    val orderTrackerDetails = OrderTrackerDetails(
        "",
        OrderStatus.BEING_TAKEN,
        "driverId",
        "driverName",
        1,
        DeliveryStatus.UNKNOWN,
        null,
        0,
        "actionTrack",
        "Current estimated delivery time 30-40 mins",
        "Your order was placed at 5:27 PM",
        "minorStatusMessage",
        dispatchType,
        deliveryType
    )

    // Both sample products use the same WHOLE part.
    val part = TrackerOrderSummaryPart.WHOLE
    val trackerOrderSummary = TrackerOrderSummary(
        "3676",
        "storeId",
        listOf(
            TrackerOrderStateProduct(
                "1", "code", "2", "X-Large (16\") Hand Tossed Pizza", null, "Extra toppings",
                listOf(TrackerProductPart(part, null, "Description 1", emptyList()))
            ),
            TrackerOrderStateProduct(
                "2", "code", "5", "X-SMALL (16\") Hand Tossed Pizza", null, "Extra onions",
                listOf(TrackerProductPart(part, null, "Description 2", emptyList()))
            )
        )
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo,
            orderTrackerDetails = orderTrackerDetails,
            trackerOrderSummary = trackerOrderSummary,
            trackerOrderSummaryEnabled = true
        ),
        pageState = pageState,
        pageAction = action
    )
}

/**
 * OCP-flow preview. The order has an auto-claimed offer but shouldShowCOT3Offer is not set here,
 * so whether the offer item appears depends on that field's default. The other OCP items render
 * from the sample store profile.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OCPNoCOTDeliveryPreview() {

    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD)
    )

    val pageState = TrackerViewPageState(
        OrderInformation(
            "3676",
            autoClaimedOffer = AutoClaimedOffer(true, "COT-GCJRG3MR7K")
        ),
        "",
        "",
        "",
        "",
        "",
        DeliveryType.HAND_DELIVER,
        DispatchType.DELIVERY
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo
        ),
        pageState = pageState,
        pageAction = action
    )

}

/**
 * Same data as the previous preview, plus shouldShowCOT3Offer = true, which together with the
 * auto-claimed offer adds the offer item. cotAutoClaimTiles is not set, so if its default is null
 * the tile is built through PresentationUtils from the preview Context.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OCPCOTDeliveryPreview() {

    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD)
    )

    val pageState = TrackerViewPageState(
        OrderInformation(
            "3676",
            autoClaimedOffer = AutoClaimedOffer(true, "COT-GCJRG3MR7K")
        ),
        "",
        "",
        "",
        "",
        "",
        DeliveryType.HAND_DELIVER,
        DispatchType.DELIVERY
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo,
            shouldShowCOT3Offer = true
        ),
        pageState = pageState,
        pageAction = action
    )
}

/**
 * Carryout variant of the OCP preview. The changed delivery and dispatch types reach both the
 * tracker component and the order settings builder.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OCPNoCOTCarryoutPreview() {
    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD)
    )

    val pageState = TrackerViewPageState(
        OrderInformation(
            "3676",
            autoClaimedOffer = AutoClaimedOffer(true, "COT-GCJRG3MR7K")
        ),
        "",
        "",
        "",
        "",
        "",
        DeliveryType.CARSIDE_DELIVERY,
        DispatchType.CARRYOUT
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo
        ),
        pageState = pageState,
        pageAction = action
    )
}

/**
 * Carryout OCP preview with the offer enabled and an OrderInformation that also carries a cart
 * title, payment type and address.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OCPCOTCarryoutPreview() {

    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD)
    )

    val deliveryType = DeliveryType.CARSIDE_DELIVERY
    // stringResource can only be called inside a composition, so the cart title is resolved here
    // within the composable preview.
    val cartTitle = stringResource(deliveryType.cartTitle)

    val details = AutoClaimedOffer(true, "COT-GCJRG3MR7K")

    val orderInformation: OrderInformation =
        OrderInformation(
            "3676",
            "2025-04-01#3676",
            cartTitle,
            PaymentType.CASH,
            "200 Sample Ave, Apt 1A, Springfield, ST 00000",
            autoClaimedOffer = details
        )

    val pageState = TrackerViewPageState(
        orderInformation,
        "",
        "",
        "",
        "",
        "",
        deliveryType,
        DispatchType.CARRYOUT
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo,
            shouldShowCOT3Offer = true
        ),
        pageState = pageState,
        pageAction = action
    )

}


/**
 * Tracker-flow carryout preview with isPickupWindowAvailable = true; CreateTrackerItem passes this
 * flag into TrackerState.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCarryoutPickupWindowPreview() {
    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD),
        isPickupWindowAvailable = true
    )

    val deliveryType = DeliveryType.CARSIDE_DELIVERY
    val dispatchType = DispatchType.CARRYOUT

    val pageState = TrackerViewPageState(
        null,
        "",
        "storeOrderId",
        "actionTrack",
        "phoneNumber",
        "phoneExtension",
        deliveryType,
        dispatchType
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    val orderTrackerDetails = OrderTrackerDetails(
        "",
        OrderStatus.BEING_TAKEN,
        "driverId",
        "driverName",
        1,
        null,
        null,
        0,
        "actionTrack",
        "Current estimated pickup time 30-40 mins",
        "Your order was placed at 5:27 PM",
        "minorStatusMessage",
        dispatchType,
        deliveryType
    )

    val part = TrackerOrderSummaryPart.WHOLE
    val trackerOrderSummary = TrackerOrderSummary(
        "3676",
        "storeId",
        listOf(
            TrackerOrderStateProduct(
                "1", "code", "2", "X-Large (16\") Hand Tossed Pizza", null, "Extra toppings",
                listOf(TrackerProductPart(part, null, "Description 1", emptyList()))
            ),
            TrackerOrderStateProduct(
                "2", "code", "5", "X-SMALL (16\") Hand Tossed Pizza", null, "Extra onions",
                listOf(TrackerProductPart(part, null, "Description 2", emptyList()))
            )
        )
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo,
            orderTrackerDetails = orderTrackerDetails,
            trackerOrderSummary = trackerOrderSummary,
            trackerOrderSummaryEnabled = true
        ),
        pageState = pageState,
        pageAction = action
    )
}

/**
 * Identical to the previous preview except that isPickupWindowAvailable is false, so the two
 * render side by side for comparison.
 */
@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerCarryoutNoPickUpWindowPreview() {
    val acceptableCard: ArrayList<AcceptableCard> = arrayListOf(
        AcceptableCard.AMEX,
        AcceptableCard.DISCOVER,
        AcceptableCard.MASTERCARD,
        AcceptableCard.OPTIMA,
        AcceptableCard.VISA
    )
    val paymentMethodsItems: ArrayList<PaymentMethodItem> = arrayListOf(
        PaymentMethodItem.CREDIT_CARD,
        PaymentMethodItem.CASH
    )
    val storeProfileInfo = StoreProfileInfo(
        phone = "555-555-0100",
        address = "100 Sample St\nSpringfield, ST 00000",
        city = "Springfield",
        streetName = "100 Sample St",
        region = "ST",
        postalCode = "00000",
        coordinates = null,
        acceptablePaymentTypes = paymentMethodsItems,
        acceptableCreditCards = acceptableCard,
        acceptableTipPaymentTypes = listOf(PaymentMethodItem.CREDIT_CARD),
        isPickupWindowAvailable = false
    )

    val deliveryType = DeliveryType.CARSIDE_DELIVERY
    val dispatchType = DispatchType.CARRYOUT

    val pageState = TrackerViewPageState(
        null,
        "",
        "storeOrderId",
        "actionTrack",
        "phoneNumber",
        "phoneExtension",
        deliveryType,
        dispatchType
    )
    val action = TrackerViewPageAction(
        onImHereClick = @ExcludeFromJacocoGeneratedReport {},
        onImGoingClick = @ExcludeFromJacocoGeneratedReport {}
    )

    val orderTrackerDetails = OrderTrackerDetails(
        "",
        OrderStatus.BEING_TAKEN,
        "driverId",
        "driverName",
        1,
        null,
        null,
        0,
        "actionTrack",
        "Current estimated pickup time 30-40 mins",
        "Your order was placed at 5:27 PM",
        "minorStatusMessage",
        dispatchType,
        deliveryType
    )

    val part = TrackerOrderSummaryPart.WHOLE
    val trackerOrderSummary = TrackerOrderSummary(
        "3676",
        "storeId",
        listOf(
            TrackerOrderStateProduct(
                "1", "code", "2", "X-Large (16\") Hand Tossed Pizza", null, "Extra toppings",
                listOf(TrackerProductPart(part, null, "Description 1", emptyList()))
            ),
            TrackerOrderStateProduct(
                "2", "code", "5", "X-SMALL (16\") Hand Tossed Pizza", null, "Extra onions",
                listOf(TrackerProductPart(part, null, "Description 2", emptyList()))
            )
        )
    )

    TrackerViewPageContent(
        uiState = TrackerViewPageUIState(
            orderInformation = pageState.orderInformation,
            storeProfileInfo = storeProfileInfo,
            orderTrackerDetails = orderTrackerDetails,
            trackerOrderSummary = trackerOrderSummary,
            trackerOrderSummaryEnabled = true
        ),
        pageState = pageState,
        pageAction = action
    )
}


/**
 * Read by CreateDivider. As a top-level property it is initialized before any function in this
 * file runs, so declaring it at the end has no effect on its use above.
 */
private val DIVIDER_HEIGHT = 1.dp
