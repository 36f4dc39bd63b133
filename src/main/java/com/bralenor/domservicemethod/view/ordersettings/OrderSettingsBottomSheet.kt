/*
 * Renders an order-settings bottom sheet where the user picks order timing (now or later, with a
 * future date and time), sees an estimated wait, reviews the pickup or delivery location and
 * continues. Timing state comes from OrderSettingsViewModel flows collected at the top of
 * OrderSettingsBottomSheet. Each timing action is first dispatched to the view model as an
 * OrderSettingsEvent and then forwarded to the matching OrderSettingsActions callback, so the view
 * model and the caller see the same change in the same order. An Initialize event seeds the view
 * model once, on first composition. The location card's address comes from the store for carryout
 * and from the customer's address otherwise.
 */
package com.bralenor.domservicemethod.view.ordersettings

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.servicemethod.toDsmModel
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheet
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCard
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardActionState
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSection

// Order Settings Composable AXS testTags
const val ORDER_SETTINGS_CONTINUE_BUTTON_TAG = "orderSettingsContinueButtonTag"
const val ORDER_SETTINGS_ETA_ROW_TAG = "order_settings_eta_row_tag"

// Implementation constants
private const val BOTTOM_SHEET_HEIGHT_FRACTION = 0.9f
/**
 * The estimated-time text is split on single spaces and only its last token is parsed as minutes;
 * for example "15 - 25" splits into "15", "-", "25" and yields 25.
 */
private const val SPLIT_DELIMITERS = " "
private const val EMPTY_CONTENT_DESCRIPTION = ""
private val DELIVERY_ETA_IMAGE_SIZE = DomSize.Regular
/**
 * Takes the caller's initial values in data and its callbacks in actions; storeInfo's open flag
 * and dispatch type change both the initial timing and the address shown, and addressInfo may be
 * null.
 */
@Composable
fun OrderSettingsBottomSheet(
    data: OrderSettingsData,
    actions: OrderSettingsActions,
    storeInfo: StoreInfo,
    addressInfo: AddressInfo?,
    viewModel: OrderSettingsViewModel
) {
    val context = LocalContext.current
    // Each collectAsState subscribes this composable to one view model flow, so any flow change
    // recomposes the whole sheet with the latest value read here.
    val shouldDisplay = viewModel.shouldShowFutureTimeDateAndTime.collectAsState().value
    val isOrderTimingEnabled = viewModel.isOrderTimingEnabled.collectAsState().value
    val isLaterOptionSelected = viewModel.isLaterOptionSelected.collectAsState().value
    val futureTimeState = viewModel.futureTimeState.collectAsState().value

    // Keyed on viewModel so every callback below captures one stable lambda, rebuilt only if a
    // different view model instance is passed in.
    val dispatch = remember(viewModel) {
        { event: OrderSettingsEvent -> viewModel.dispatch(event) }
    }

    // Runs once when the sheet enters composition; later changes to data or storeInfo do not
    // re-initialize. A closed store or fullscreen mode forces the later option: with isOpen false
    // and data.isLaterOptionSelected false, Initialize still receives true.
    LaunchedEffect(Unit) {
        dispatch(
            OrderSettingsEvent.Initialize(
                isLaterOptionSelected = data.isLaterOptionSelected || !storeInfo.isOpen || data.isFullscreenMode,
                futureTimeState = data.futureTimeState
            )
        )
    }

    val state = BottomSheetDataState(
        title = stringResource(R.string.dom_service_method_order_settings_bottom_sheet_header),
        isHalfScreenSize = true,
        bottomSheetHeightFraction = BOTTOM_SHEET_HEIGHT_FRACTION
    )
    // Dismissing the sheet reports through actions.onDismiss; the first action slot is given a
    // no-op.
    BottomSheet(
        bottomSheetDataState = state,
        bottomSheetActionState = BottomSheetActionState(
            {},
            actions.onDismiss
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DomSize.Medium,
                    top = DomSize.Large,
                    end = DomSize.Medium,
                    bottom = DomSize.Regular
                )
        ) {
            OrderSettingsHeader()
            // weight(1f) lets the list take the height left between the header and the continue
            // button, so the button stays at the bottom while the items scroll.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Each item has a fixed key so the ETA item keeps its identity and animation state
                // when it appears or disappears between the other two.
                LazyColumn {
                    item(key = CONFIRM_LOCATION_AND_TIMING_KEY) {
                        // Store hours are passed as the fullscreen message only when the store is
                        // closed, otherwise null. Timing messages use context.getString because
                        // stringResource cannot be called inside a non-composable callback.
                        ConfirmServiceMethodFutureTimeSection(
                            futureTimeState = futureTimeState,
                            data = ConfirmServiceMethodFutureTimeSectionData(
                                shouldDisplay = shouldDisplay,
                                isOrderTimingEnabled = isOrderTimingEnabled,
                                isLaterOptionSelected = isLaterOptionSelected,
                                isFullscreenMode = data.isFullscreenMode,
                                fullScreenApiMessage = if (!storeInfo.isOpen) data.storeHours else null
                            ),
                            actions = ConfirmServiceMethodFutureTimeSectionActions(
                                onOrderTimingChanged = { isLater: Boolean ->
                                    val message = if (isLater) context.getString(R.string.dom_order_later) else context.getString(R.string.dom_order_now)
                                    dispatch(OrderSettingsEvent.OnOrderTimingChanged(isLater, message))
                                    actions.onOrderTimingChange(isLater)
                                },
                                onChangeDate = { timeInMillis: Long?, futureTimeState: FutureTimeState ->
                                    dispatch(OrderSettingsEvent.OnFutureTimeChangedDate(futureTimeState, timeInMillis))
                                    actions.onChangeDate(timeInMillis, futureTimeState)
                                },
                                onChangeTime = { time: String, futureTimeState: FutureTimeState ->
                                    dispatch(OrderSettingsEvent.OnFutureTimeChangedTime(futureTimeState, time))
                                    actions.onChangeTime(time, futureTimeState)
                                },
                                onEditCheckoutEstimatedTime = {},
                            )
                        )
                        Spacer(modifier = Modifier.height(DomSize.XSmall))
                    }
                    item(key = ORDER_SETTINGS_ETA_KEY) {
                        // The ETA row is hidden when ordering later, since a future time replaces
                        // the estimate. The row and OrderSettingsEta both read the view model flag.
                        AnimatedVisibility(
                            visible = !isLaterOptionSelected
                        ) {
                            Column {
                                // AnimatedVisibility keeps this content composed while it animates
                                // out, so right after switching to later it can recompose with the
                                // flag true and briefly show the selected future time.
                                OrderSettingsEta(data, isLaterOptionSelected)
                                Spacer(modifier = Modifier.height(DomSize.XSmall))
                            }
                        }
                    }
                    item(key = CONFIRM_LOCATION_CARD_KEY) {
                        Spacer(modifier = Modifier.height(DomSize.XSmall))
                        // The edit-service-method callback is wrapped in a lambda while the
                        // edit-address callback is passed through as is; both reach the caller
                        // directly without a view model event.
                        ConfirmLocationCard(
                            getAddressForDispatch(addressInfo, storeInfo),
                            ConfirmLocationCardActionState(
                                onEditServiceMethodClick = { actions.onEditServiceMethodClick() },
                                onEditAddressClick = actions.onEditAddressClick
                            )
                        )
                    }
                }
            }
            // Kept outside the LazyColumn so continuing never requires scrolling.
            OrderSettingsContinueButton {
                actions.onContinueClick()
            }
        }
    }
}

// Implementation constants
private const val CONFIRM_LOCATION_AND_TIMING_KEY = "confirm_location_and_timing"
/**
 * The three item keys must stay distinct, since LazyColumn throws at runtime on duplicate keys.
 */
private const val ORDER_SETTINGS_ETA_KEY = "order_settings_eta"
private const val CONFIRM_LOCATION_CARD_KEY = "confirm_location_card"

/**
 * Design-time preview; the view model is built directly, which the lint suppression allows. It
 * differs from the next preview only in the second and last OrderSettingsData arguments and the
 * tenth StoreInfo argument.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
@SuppressLint("ViewModelConstructorInComposable")
private fun OrderSettingsBottomSheetPreview() {
    OrderSettingsBottomSheet(
        data =
        OrderSettingsData(
            true,
            false,
            "12",
            "Apartment",
            "100 Sample Ave, Apt 1A",
            "Sampletown",
            "OH",
            "00000",
            FutureTimeState(),
            "Opens at 10 am",
            false,
        ),
        actions =
        OrderSettingsActions(
            onDismiss = {},
            onContinueClick = {},
            onEditServiceMethodClick = {},
            onEditAddressClick = {},
            onOrderTimingChange = {},
            onChangeTime = { _, _ -> },
            onChangeDate = { _, _ -> },
            onEditCheckoutEstimatedTime = {},
            onSubmitSelectedServiceMethod = {},
        ),
        storeInfo =
        StoreInfo(
            "9011",
            "200 Example Rd\nSampletown, MI 00000",
            "14",
            null,
            "city",
            "street",
            "region",
            "postalCode",
            "openLabel",
            true,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            dispatchType = DispatchType.CARRYOUT
        ),
        addressInfo = null,
        viewModel = OrderSettingsViewModel()
    )
}

/**
 * Same inputs as the previous preview with those three arguments flipped, named for the
 * store-closed layout so both can be checked side by side.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
@SuppressLint("ViewModelConstructorInComposable")
private fun OrderSettingsBottomSheetStoreClosedPreview() {
    OrderSettingsBottomSheet(
        data =
        OrderSettingsData(
            true,
            true,
            "12",
            "Apartment",
            "100 Sample Ave, Apt 1A",
            "Sampletown",
            "OH",
            "00000",
            FutureTimeState(),
            "Opens at 10 am",
            true,
        ),
        actions =
        OrderSettingsActions(
            onDismiss = {},
            onContinueClick = {},
            onEditServiceMethodClick = {},
            onEditAddressClick = {},
            onOrderTimingChange = {},
            onChangeTime = { _, _ -> },
            onChangeDate = { _, _ -> },
            onEditCheckoutEstimatedTime = {},
            onSubmitSelectedServiceMethod = {},
        ),
        storeInfo =
        StoreInfo(
            "9011",
            "200 Example Rd\nSampletown, MI 00000",
            "14",
            null,
            "city",
            "street",
            "region",
            "postalCode",
            "openLabel",
            false,
            serviceMethodType = ServiceMethodType.CARSIDE_DELIVERY,
            dispatchType = DispatchType.CARRYOUT
        ),
        addressInfo = null,
        viewModel = OrderSettingsViewModel()
    )
}

@Composable
private fun OrderSettingsContinueButton(onContinueClick: () -> Unit = {}) {
    // Fixed styling with a localized title; only the click handler varies per call.
    val states = RoundedButtonStates(
        title = stringResource(R.string.dom_service_method_order_settings_bottom_sheet_button),
        containerColor = DomColor.Red,
        contentColor = DomColor.White,
        style = DomTextStyle.LabelLabel2,
    )
    // The test tag lets UI tests find the button without relying on its localized title.
    RoundedButton(
        states = states,
        RoundedButtonActionState(onContinueClick),
        Modifier.fillMaxWidth()
            .testTag(ORDER_SETTINGS_CONTINUE_BUTTON_TAG),
    )
}

/**
 * Shows either the selected future time or the estimate in minutes. The minutes parse never fails:
 * an estimate of "" or "20-30 min" has no numeric last token, so time is null, orZero turns it
 * into 0, and the row reads a zero-minute plural.
 */
@Composable
private fun OrderSettingsEta(data: OrderSettingsData, isLaterOptionSelected: Boolean) {
    val selectedTime = if (isLaterOptionSelected) {
        data.futureTimeState.currentSelectedTime
    } else {
        // The estimated time's last word holds the number of minutes
        val time = data.estimatedTime.split(SPLIT_DELIMITERS).lastOrNull()?.toIntOrNull()

        // The same number is passed as the plural quantity and as the format argument, so it picks
        // the plural form and is also inserted into the text.
        pluralStringResource(
            com.bralenor.dompiecraftdsm.R.plurals.dom_piecraft_card_store_eta_minutes,
            time.orZero(),
            time.orZero(),
        )
    }
    // mergeDescendants makes the icon and the text one accessibility node, so the ETA is read as a
    // single item.
    Row(
        modifier =
            Modifier
                .semantics(mergeDescendants = true) {
                    androidx.compose.ui.semantics.t.s(this)
                }
                .testTag(ORDER_SETTINGS_ETA_ROW_TAG),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = com.bralenor.dompiecraftdsm.R.drawable.clock),
            modifier = Modifier.size(DELIVERY_ETA_IMAGE_SIZE),
            contentDescription = EMPTY_CONTENT_DESCRIPTION,
            tint = DomColor.Text300,
        )
        // Tagged with a literal rather than a file constant; tests that look up this text depend
        // on that exact string.
        Text(
            text = selectedTime,
            style = DomTextStyle.BodyBody1,
            color = DomColor.Text300,
            modifier =
            Modifier.padding(start = DomSize.Tiny)
                .testTag("smsCardEta")
                .semantics {
                    androidx.compose.ui.semantics.t.s(this)
                },
        )
    }
}

/**
 * Static title and subtitle above the scrolling list, both from string resources.
 */
@Composable
private fun OrderSettingsHeader() {
    Column {
        Text(
            text = stringResource(R.string.dom_service_method_order_settings_bottom_sheet_title),
            style = DomTextStyle.SubHeadSubHead1
        )
        Spacer(modifier = Modifier.height(DomSize.XSmall))
        Text(
            text = stringResource(R.string.dom_service_method_selector_title),
            style = DomTextStyle.BodyBody1
        )
    }
}

// Carryout shows the store's address, delivery shows the customer's address
@Composable
private fun getAddressForDispatch(
    addressInfo: AddressInfo?,
    storeInfo: StoreInfo
): ConfirmLocationCardState {
    // isCarryout decides the source of every field. Carryout takes street, city, region and postal
    // code from the store and drops the address type. Delivery reads addressInfo, so a null
    // addressInfo leaves every field null and the card shows blanks.
    val isCarryout = storeInfo.dispatchType.isCarryout
    val id = addressInfo?.addressType?.id
    val addressType = if (isCarryout) null else id
    val streetAddress = if (isCarryout) storeInfo.address else addressInfo?.streetAddress
    val city = if (isCarryout) storeInfo.city else addressInfo?.city
    val state = if (isCarryout) storeInfo.region else addressInfo?.state
    val zipcode = if (isCarryout) storeInfo.postalCode else addressInfo?.zipCode

    // Null fields become empty strings here, so the card always receives non-null text. It is
    // composable only because the header and label come from stringResource, and the label follows
    // the same carryout choice as the address.
    return ConfirmLocationCardState(
        serviceMethodType = storeInfo.serviceMethodType.toDsmModel(),
        addressType = addressType ?: "",
        streetName = streetAddress.orEmpty(),
        city = city.orEmpty(),
        state = state.orEmpty(),
        zipcode = zipcode.orEmpty(),
        showPizzaMakerTimer = true,
        header = stringResource(R.string.dom_service_method_order_settings_bottom_sheet_service_method),
        label = if (isCarryout) {
            stringResource(R.string.dom_service_method_carryout_address)
        } else {
            stringResource(
                R.string.dom_service_method_delivery_address
            )
        }
    )
}
