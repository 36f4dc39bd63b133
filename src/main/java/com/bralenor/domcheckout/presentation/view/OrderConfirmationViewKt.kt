/*
 * Renders the order confirmation screen as one scrolling list: a confirmation card, an optional
 * auto-claimed offer tile, the order tracker, a divider, the order summary, an order settings
 * block and a FAQ banner, followed by an error toast. The public entry point collects the view
 * model's UI state and passes it to a private content composable, together with the view model's
 * action methods as plain lambdas. The content composable only reads that state and calls back.
 * The order information is handed to the view model on ON_START, and offer tiles are requested
 * from a LaunchedEffect. Helper composables turn the cart, tip, total and store data into the
 * display models the design-system components take.
 */
package com.bralenor.domcheckout.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle

import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.model.AutoClaimedOffer
import com.bralenor.domcheckout.domain.model.OrderInformation
import com.bralenor.domcheckout.presentation.components.CreateCOT3OfferView
import com.bralenor.domcheckout.presentation.components.FAQBanner
import com.bralenor.domcheckout.presentation.components.orderconfirmation.OrderSettingItemData
import com.bralenor.domcheckout.presentation.components.orderconfirmation.OrderSettingsComponent
import com.bralenor.domcheckout.presentation.components.orderconfirmation.OrderSettingsData
import com.bralenor.domcheckout.presentation.components.orderconfirmation.TrackOrderComponent
import com.bralenor.domcheckout.presentation.state.OrderConfirmationUIState
import com.bralenor.domcheckout.presentation.state.utils.autoClaimedOfferTile
import com.bralenor.domcheckout.presentation.viewModel.OrderConfirmationViewModel
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.OnLifecycleEvent
import com.bralenor.domcommons.common.defaultErrorMessage
import com.bralenor.domcommons.common.formatPrice
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.OrderSummary
import com.bralenor.domcommons.domain.models.OrderSummaryDetail
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.Product
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.StoreServiceMethodType
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.extension.toStoreServiceMethodType
import com.bralenor.domcommons.presentation.tracker.TrackerActionState
import com.bralenor.domcommons.presentation.tracker.TrackerState
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCard
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardState
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummary
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryItem
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryProductItem
import com.bralenor.dompiecraftdsm.components.toast.ErrorToast
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag attached to the lazy list so UI tests can locate this screen.
 */
const val ORDER_CONFIRMATION_VIEW_TAG = "orderConfirmationView"
/**
 * Divider thickness, turned into dp where the divider is built.
 */
private const val DIVIDER_HEIGHT = 1.0f

@Composable
fun OrderConfirmationView(
    orderInformation: OrderInformation,
    viewModel: OrderConfirmationViewModel
) {
    // Each new value emitted by uiState recomposes the content below with the latest snapshot.
    val orderConfirmationUIState by viewModel.uiState.collectAsState()

    // Tied to the ON_START lifecycle event rather than to the first composition, unlike the
    // LaunchedEffect below.
    OnLifecycleEvent(Lifecycle.Event.ON_START) {
        viewModel.setupOrderInformation(orderInformation)
    }

    // Keyed on Unit, so Compose starts this coroutine once when the composable enters composition
    // and does not restart it on recomposition; it is cancelled when the composable leaves.
    LaunchedEffect(Unit) {
        viewModel.fetchAutoClaimedOfferTileIfNeeds()
    }

    // Passing method references keeps the content composable free of the view model, which is what
    // lets the preview drive it with no-op lambdas.
    OrderConfirmationViewContent(orderConfirmationUIState = orderConfirmationUIState,
        notifyIamHere = viewModel::notifyIamHere,
        notifyPickUpWindow = viewModel::notifyPickUpWindow,
        startTrackerPolling = viewModel::startTrackerPolling,
        stopTrackerPolling = viewModel::stopTrackerPolling,
        dismissToast = viewModel::dismissErrorToast)
}

@Composable
private fun OrderConfirmationViewContent(
    orderConfirmationUIState: OrderConfirmationUIState,
    notifyIamHere: () -> Unit,
    notifyPickUpWindow: () -> Unit,
    startTrackerPolling: () -> Unit,
    stopTrackerPolling: () -> Unit,
    dismissToast: () -> Unit
) {
    // Null until store info is present; the FAQ banner then receives an empty string, and the
    // error toast builds its message from this nullable value.
    val storePhoneNumber = orderConfirmationUIState.storeInfo?.phone
    // Missing store info falls back to carryout and in-store, the same fallbacks
    // buildOrderSettingsData applies, so the tracker and the settings block agree before store
    // info arrives.
    val dispatchType = orderConfirmationUIState.storeInfo?.dispatchType ?: DispatchType.CARRYOUT
    val deliveryType = orderConfirmationUIState.storeInfo?.deliveryType ?: DeliveryType.IN_STORE
    val shouldShowCOT3Offer = orderConfirmationUIState.shouldShowCOT3Offer
    val orderInformation = orderConfirmationUIState.orderInformation
    // Read in composable scope because the LazyColumn builder lambda is not composable; the offer
    // fallback below calls into this captured context.
    val context = LocalContext.current
    LazyColumn(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxWidth()
            .testTag(ORDER_CONFIRMATION_VIEW_TAG),
        contentPadding = PaddingValues(DomSize.large)
    ) {
        // The order of the item blocks is the top-to-bottom order on screen.
        item {
            CreateConfirmationCard(orderNumber = orderInformation.orderId)
        }

        // Both the state flag and a non-null offer are required, and the null check lets Kotlin
        // smart-cast autoClaimedOffer so cotPromoCode can be read below without a safe call.
        if (shouldShowCOT3Offer && orderInformation.autoClaimedOffer != null) {
            // Used when the UI state has no tiles of its own
            val fallBackAutoClaimedOffer = context.autoClaimedOfferTile(orderEmail = orderInformation.email)
            // Tiles from the UI state are used whenever they are non-null; the context-built
            // fallback is used only when they are null.
            item {
                CreateCOT3OfferView(cotAutoClaimTiles = orderConfirmationUIState.cotAutoClaimTiles
                    ?: fallBackAutoClaimedOffer,
                    cotPromoCode = orderInformation.autoClaimedOffer.cotPromoCode)
            }
        }

        item {
            // Store-derived dispatch and delivery types and the loading flags go into
            // TrackerState. The user actions and the start and cancel polling calls go into
            // TrackerActionState and are handed to the tracker component; this screen never calls
            // them directly.
            TrackOrderComponent(
                trackerState = TrackerState(
                    dispatchType = dispatchType,
                    deliveryType = deliveryType,
                    orderTrackerDetails = orderConfirmationUIState.orderTrackerDetails,
                    isPullOrderEnabled = orderConfirmationUIState.isPickUpWindowAvailable,
                    notifyStoreAction = orderConfirmationUIState.notifyStoreAction,
                    storeLocation = orderConfirmationUIState.storeInfo?.coordinate,
                    isPickUpWindowLoading = orderConfirmationUIState.isPickUpWindowLoading,
                    isIAmHereLoading = orderConfirmationUIState.isIamHereLoading,
                    shouldShowMapOverlay = orderConfirmationUIState.shouldShowMapOverlay,
                ),
                trackerActionState = TrackerActionState(
                    notifyIamHere = notifyIamHere,
                    onRequestPickUpWindowClick = notifyPickUpWindow,
                    fetchOrderTracker = startTrackerPolling,
                    cancelOrderTrackerPolling = stopTrackerPolling,
                )
            )
        }

        // Line Divider
        item {
            CreateDivider()
        }

        item {
            // The total charge and the tip come from the UI state separately from the cart, so
            // they are not recomputed from the cart's products.
            CreateOrderSummary(
                cart = orderConfirmationUIState.cart,
                tip = orderConfirmationUIState.tip,
                totalCharge = orderConfirmationUIState.totalCharge
            )
        }

        item {
            // The address, service method and payment rows are all derived in
            // buildOrderSettingsData below.
            OrderSettingsComponent(
                orderSettingsData = buildOrderSettingsData(
                    storeInfo = orderConfirmationUIState.storeInfo,
                    orderInformation = orderConfirmationUIState.orderInformation,
                    deliveryAddress = orderConfirmationUIState.deliveryAddress
                )
            )
        }

        item {
            // A missing phone number becomes an empty string here.
            FAQBanner(phoneNumber = storePhoneNumber.orEmpty())
        }

        item {
            // Extra space after the banner, on top of the list's own content padding.
            Spacer(modifier = Modifier.height(DomSize.XXSmall))
        }
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(DomSize.XSmall), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Visibility depends only on the request state: the toast shows while requestState is an
        // Error, and dismissToast asks the view model to clear it.
        ErrorToast(
            toastMessage = storePhoneNumber.defaultErrorMessage(),
            visible = orderConfirmationUIState.requestState is PresentationRequestState.Error,
            icon = true,
            dismissToast = dismissToast
        )
    }
}

/**
 * Builds a complete sample UI state and renders the content with no-op callbacks; the annotation
 * excludes it from coverage reports.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OrderConfirmationViewContentPreview() {
    val product = Product(
        baseId = 2,
        sku = "sku",
        name = "name",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.0
    )
    val details = listOf(
        OrderSummaryDetail("Food and beverage", 2.0),
        OrderSummaryDetail("Tax", 1.21)
    )
    val orderSummary = OrderSummary(
        total = 20.0,
        details = details,
        taxes = 2.4500
    )
    val information = OrderInformation(
        orderId = "orderId",
        autoClaimedOffer = AutoClaimedOffer(true, "COT-GCJRG3MR7K"),
        email = "test@mail.example"
    )
    // Arguments are positional, so their order has to match the OrderTrackerDetails constructor.
    val trackerDetails = OrderTrackerDetails(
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
        DispatchType.CARRYOUT,
        DeliveryType.CARSIDE_DELIVERY
    )
    val cart = Cart(productList = listOf(product), orderSummary = orderSummary)
    // Fields not set here take the UI state's defaults, so the requestState shown in the preview
    // is whatever that default is.
    val state = OrderConfirmationUIState(
        cart = cart,
        orderInformation = information,
        tip = 2.02,
        orderTrackerDetails = trackerDetails,
        storeInfo = StoreInfo(
            storeId = "id",
            address = "address",
            distance = "",
            city = "city",
            streetNumber = "street",
            streetName = "region",
            zipCode = "",
            state = "",
            isCurbSideNotificationEnabled = true,
            deliveryType = DeliveryType.PICKUP_WINDOW,
            dispatchType = DispatchType.CARRYOUT,
            phone = ""
        ),
        isPickUpWindowAvailable = true
    )
    OrderConfirmationViewContent(
        orderConfirmationUIState = state,
        notifyIamHere = { },
        notifyPickUpWindow = { },
        startTrackerPolling = { },
        stopTrackerPolling = { },
        dismissToast = { }
    )
}

@Composable
fun CreateConfirmationCard(orderNumber: String) {
    val confirmationCardState = ConfirmationCardState(
        title = stringResource(R.string.dom_order_confirmation_title),
        subtitle = stringResource(R.string.dom_order_confirmation_subtitle),
        paragraph = stringResource(R.string.dom_order_confirmation_description),
        storeDirections = stringResource(R.string.dom_order_confirmation_store_directions),
        orderNumber = orderNumber,
        imageId = com.bralenor.dompiecraftdsm.R.drawable.pizza
    )
    ConfirmationCard(confirmationCardState, ConfirmationCardActionState({}))
}

@Composable
internal fun CreateOrderSummary(
    cart: Cart,
    tip: Double?,
    totalCharge: Double
) {
    // The savings line is filled in only when hasYouSaved is true; otherwise savings is passed as
    // null.
    val isSaving = cart.orderSummary.hasYouSaved()
    // Each product becomes one row with its quantity, its name and its price formatted by
    // formatPrice.
    val summaryProduct: List<SummaryProductItem> = cart.productList.map {
        SummaryProductItem(
            quantity = it.quantity, title = it.name.toString(),
            value = it.price.formatPrice()
        )
    }

    // Each detail becomes one fee or tax row; in the preview, the "Tax" detail of 1.21 becomes a
    // "Tax" row whose value is 1.21 run through formatPrice.
    val summaryList = cart.orderSummary.details.map {
        SummaryItem(
            title = it.name.toString(),
            value = it.value.formatPrice()
        )
    }

    // A null tip stays null rather than being formatted as zero, and isExpanded opens the summary
    // already expanded.
    val data = OrderSummaryData(
        title = stringResource(R.string.dom_order_summary),
        itemDetails = summaryProduct,
        taxAndFees = summaryList,
        totalCharge = totalCharge.formatPrice(),
        tip = tip?.formatPrice(),
        savings = if (isSaving) cart.orderSummary.youSaved.formatPrice() else null,
        isExpanded = true
    )
    OrderSummary(data)
}

@Composable
internal fun CreateDivider() {
    // Modifier order matters: the padding is applied first, so the 1 dp height and the gray
    // background cover only the line itself and not the XXLarge space above and below it.
    HorizontalDivider(
        modifier = Modifier
            .padding(
                top = DomSize.XXLarge,
                bottom = DomSize.XXLarge
            )
            .fillMaxWidth(1f)
            .height(DIVIDER_HEIGHT.dp)
            .background(DomColor.coolGray200)
    )
}

@Composable
fun buildOrderSettingsData(
    storeInfo: StoreInfo?,
    orderInformation: OrderInformation,
    deliveryAddress: String
): OrderSettingsData {
    val dispatchType = storeInfo?.dispatchType ?: DispatchType.CARRYOUT
    // A null storeInfo, or a storeInfo whose deliveryType is null, both end up as IN_STORE;
    // otherwise the delivery type is mapped through toStoreServiceMethodType.
    val serviceMethodType = if (storeInfo != null) storeInfo.deliveryType?.toStoreServiceMethodType() ?: StoreServiceMethodType.IN_STORE
    else StoreServiceMethodType.IN_STORE

    // A null payment type is shown as cash, and every non-cash type is labelled as credit card in
    // the third row.
    val paymentType = orderInformation.paymentType ?: PaymentType.CASH

    // An empty address is used when store info is missing; it is shown only for non-delivery
    // dispatch.
    val storeAddress = storeInfo?.toFormattedAddress ?: ""

    val settingsTitle = stringResource(R.string.dom_order_settings)
    // For delivery, the address row shows the customer's deliveryAddress under the delivery label.
    // Otherwise it shows the store address, as in the preview's carryout state.
    val addressLabel = if (dispatchType.isDelivery()) R.string.dom_delivery_to else R.string.dom_store_address

    return OrderSettingsData(
        title = settingsTitle,
        items = listOf(
            OrderSettingItemData(
                icon = com.bralenor.dompiecraftdsm.R.drawable.ic_pin_location,
                label = stringResource(addressLabel),
                value = if (dispatchType.isDelivery()) deliveryAddress else storeAddress
            ),
            OrderSettingItemData(
                icon = serviceMethodType.iconRes,
                label = stringResource(R.string.dom_service_method),
                value = stringResource(serviceMethodType.title)
            ),
            OrderSettingItemData(
                icon = com.bralenor.dompiecraftdsm.R.drawable.ic_cash,
                label = stringResource(R.string.dom_payment_method),
                value = if(paymentType == PaymentType.CASH) stringResource(R.string.dom_cash) else stringResource(R.string.dom_credit_card)
            )
        )
    )
}
