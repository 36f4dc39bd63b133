/*
 * Renders the order-settings screen, where the user picks now or later timing, sees an ETA and
 * checks a location card before continuing. OrderSettingsDetailsView collects three view-model
 * flows and sends one Initialize event on first composition. It then routes user actions back
 * either as OrderSettingsEvent values or as direct view-model calls. While the store request is
 * loading, a shimmer replaces the content; otherwise OrderSettingContent stacks the header, timing
 * section, ETA row, location card and continue button. getAddressForDispatch chooses store or user
 * address fields by dispatch type, and getEtaString builds the ETA text.
 */
package com.bralenor.domservicemethod.view.ordersettings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.extensions.icon
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.extensions.title
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCard
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardActionState
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys as ServiceMethodCMSEnumKeys
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent
import com.bralenor.domservicemethod.presentation.viewModel.OrderSettingsViewModel
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSection

/**
 * Used for the clock icon, which is decorative because the whole ETA row is already hidden from
 * accessibility.
 */
private const val EMPTY_CONTENT_DESCRIPTION = ""

/**
 * Applied with testTag so tests can find the scrolling content column and the ETA row.
 */
const val ORDER_SETTINGS_CONTENT_TAG = "orderSettingsContentTag"
const val ORDER_SETTINGS_ETA_ROW_TAG = "order_settings_eta_row_tag"

private val DELIVERY_ETA_IMAGE_SIZE = DomSize.regular
/**
 * estimatedTime is split on this space and only the first token is parsed, so "25 min" yields 25.
 */
private const val SPLIT_DELIMITERS: String = " "

// region View
@Composable
internal fun OrderSettingsDetailsView(
    data: OrderSettingsData,
    actions: OrderSettingsActions,
    viewModel: OrderSettingsViewModel
) {
    // Each collectAsState subscription recomposes the view whenever its flow emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    LocalContext.current
    val futureTimeState by viewModel.futureTimeState.collectAsState()

    // Both labels are captured by the timing-change callback below, which passes laterLabel when
    // isLater is true and nowLabel otherwise.
    val nowLabel = cmsString(ServiceMethodCMSEnumKeys.NOW)
    val laterLabel = cmsString(ServiceMethodCMSEnumKeys.LATER)

    // Keyed on viewModel, so the same dispatch lambda is reused across recompositions and rebuilt
    // only if a different view model is passed.
    val onEvent: (OrderSettingsEvent) -> Unit = remember(viewModel) { { event -> viewModel.dispatch(event) } }

    // Restarts every time the change-request state changes, so the host is blocked while that
    // request is loading and unblocked once it leaves loading.
    LaunchedEffect(uiState.changeServiceMethodRequestState) {
        actions.blockIteration(uiState.changeServiceMethodRequestState.isLoading())
    }

    // The Unit key runs this once per entry into composition. Later timing is forced when the data
    // asks for it, the store is closed or fullscreen mode is on; an open store with both flags
    // false initializes with false.
    LaunchedEffect(Unit) {
        onEvent(
            OrderSettingsEvent.Initialize(
                isLaterOptionSelected = data.isLaterOptionSelected || !data.storeInfo.isOpen ||
                    data.isFullscreenMode,
                futureTimeState = data.futureTimeState,
            )
        )
    }

    // The first callback confirms removing a carryout deal, while the other two both just clear
    // the notification.
    OrderSettingsNotification(
        notificationState,
        viewModel.toastQueueHandler,
        { onEvent(OrderSettingsEvent.OnConfirmCarryoutRemovingDeal) },
        { onEvent(OrderSettingsEvent.ClearNotification) },
        { onEvent(OrderSettingsEvent.ClearNotification) }
    )

    // Only the loading state of the store request shows the shimmer; every other state, including
    // a failed one, falls through to the content.
    when {
        uiState.getStoreRequestState.isLoading() -> OrderSettingsShimmer()
        else -> OrderSettingContent(
            data = data,
            state = uiState,
            futureTimeState = futureTimeState,
            confirmLocationCardState = getAddressForDispatch(
                address = data.userAddress,
                storeInfo = data.storeInfo,
                selectedMethod = uiState.selectedMethod
            ),
            confirmLocationCardActionState = ConfirmLocationCardActionState(
                {
                    // With later timing selected, methods available for the chosen future time are
                    // fetched before the edit action runs; with now selected, only the edit click
                    // is forwarded.
                    if (uiState.isLaterOptionSelected) {
                        viewModel.fetchAvailableMethodsForSelectedTime(
                            data.storeInfo.id,
                            futureTimeState.getFutureTime()
                        )
                    }
                    actions.onEditServiceMethodClick()
                },
                actions.onEditAddressClick
            ),
            confirmServiceMethodFutureTimeSectionData = ConfirmServiceMethodFutureTimeSectionData(
                isOrderTimingEnabled = uiState.isOrderTimingEnabled,
                shouldShowFutureTimeDateAndTime = uiState.shouldShowFutureTimeDateAndTime,
                isLaterOptionSelected = uiState.isLaterOptionSelected,
                isFullscreenMode = !data.storeInfo.isOpen,
                storeHours = if (!data.storeInfo.isOpen) {
                    data.storeInfo.openLabel
                } else {
                    null
                }
            ),
            onChangeOrderTimeSectionActions = ConfirmServiceMethodFutureTimeSectionActions(
                { isLater ->
                    onEvent(OrderSettingsEvent.OnOrderTimingChanged(isLater, if (isLater) laterLabel else nowLabel))
                },
                { date: Long?, selectedFutureTime: FutureTimeState ->
                    onEvent(OrderSettingsEvent.OnFutureTimeChangedDate(selectedFutureTime, date))
                },
                { time: String, selectedFutureTime: FutureTimeState ->
                    onEvent(OrderSettingsEvent.OnFutureTimeChangedTime(selectedFutureTime, time))
                }
            ),
            onContinueClick = { viewModel.completeOrderSettings() }
        )
    }
}

/**
 * Lays out a padded, vertically scrolling column: the inner column holds the editable sections and
 * the continue button follows it.
 */
@Composable
private fun OrderSettingContent(
    data: OrderSettingsData,
    state: OrderSettingsUiState,
    futureTimeState: ConfirmServiceMethodFutureTimeState,
    confirmLocationCardState: ConfirmLocationCardState,
    confirmLocationCardActionState: ConfirmLocationCardActionState,
    confirmServiceMethodFutureTimeSectionData: ConfirmServiceMethodFutureTimeSectionData,
    onChangeOrderTimeSectionActions: ConfirmServiceMethodFutureTimeSectionActions,
    onContinueClick: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                start = DomSize.medium,
                top = DomSize.large,
                end = DomSize.medium,
                bottom = DomSize.regular
            )
            .testTag(ORDER_SETTINGS_CONTENT_TAG)
    ) {
        // weight(1f) lets this group take the column's leftover space ahead of the continue
        // button.
        Column(modifier = Modifier.weight(1f)) {
            OrderSettingsHeader()
            ConfirmServiceMethodFutureTimeSection(
                futureTimeState = futureTimeState,
                data = confirmServiceMethodFutureTimeSectionData,
                actions = onChangeOrderTimeSectionActions
            )
            // View section
            Spacer(modifier = Modifier.height(DomSize.xSmall))
            // The ETA row animates out when later is chosen. During the exit animation its content
            // is still composed with the new flag, so getEtaString briefly returns the selected
            // future time.
            AnimatedVisibility(visible = !state.isLaterOptionSelected) {
                Column {
                    OrderSettingsEta(orderSettingsData = data, isLaterOptionSelected = state.isLaterOptionSelected)
                    Spacer(modifier = Modifier.height(DomSize.xSmall))
                }
            }
            Spacer(modifier = Modifier.height(DomSize.xSmall))
            ConfirmLocationCard(
                state = confirmLocationCardState,
                confirmLocationCardActionState = confirmLocationCardActionState
            )
        }

        // Actions section
        OrderSettingsContinueButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onContinueClick,
            isLoading = state.changeServiceMethodRequestState.isLoading()
        )
    }
}

@Composable
private fun OrderSettingsEta(orderSettingsData: OrderSettingsData, isLaterOptionSelected: Boolean) {
    // mergeDescendants with hideFromAccessibility keeps screen readers from announcing the icon
    // and ETA text.
    Row(
        modifier = Modifier
            .semantics(mergeDescendants = true) { hideFromAccessibility() }
            .testTag(ORDER_SETTINGS_ETA_ROW_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.dom_clock),
            contentDescription = EMPTY_CONTENT_DESCRIPTION,
            modifier = Modifier.size(DELIVERY_ETA_IMAGE_SIZE),
            tint = DomColor.text300
        )
        // The text carries its own test tag and hidden semantics in addition to the row's.
        Text(
            modifier = Modifier
                .padding(start = DomSize.tiny)
                .testTag("smsCardEta")
                .semantics(mergeDescendants = false) { hideFromAccessibility() },
            text = getEtaString(orderSettingsData, isLaterOptionSelected),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1
        )
    }
}
// endregion

// region Logic

@Composable
private fun getAddressForDispatch(
    address: AddressInfo?,
    storeInfo: StoreInfo,
    selectedMethod: ServiceMethodType
): ConfirmLocationCardState {
    // Carryout decides the source of every address field: the store for carryout, the user's
    // address otherwise.
    val isCarryout = storeInfo.dispatchType.isCarryout()
    // The address type id exists only for delivery; a null id, or a missing address, ends up as an
    // empty string through orEmpty below.
    val id = if (isCarryout) null else address?.addressType?.id
    // Each field falls back to null when dispatch is not carryout and no user address exists, so
    // the card then shows empty strings.
    val addressString = when {
        isCarryout -> storeInfo.address
        address != null -> address.getAddress()
        else -> null
    }
    val city = when {
        isCarryout -> storeInfo.city
        address != null -> address.city
        else -> null
    }
    val region = when {
        isCarryout -> storeInfo.region
        address != null -> address.state
        else -> null
    }
    val zipCode = when {
        isCarryout -> storeInfo.postalCode
        address != null -> address.zipCode
        else -> null
    }
    // An EMPTY selection falls back to the store's own service method type, so the card always has
    // a method to title and iconize.
    val serviceEnum = when (selectedMethod) {
        ServiceMethodType.EMPTY -> storeInfo.serviceMethodType
        else -> selectedMethod
    }

    // Every nullable field is flattened to an empty string, and editing is always enabled
    // regardless of dispatch type.
    return ConfirmLocationCardState(
        bottomSectionTitle = if (isCarryout) {
            cmsString(ServiceMethodCMSEnumKeys.CARRYOUT_ADDRESS)
        } else {
            cmsString(ServiceMethodCMSEnumKeys.DELIVERY_ADDRESS)
        },
        title = cmsString(ServiceMethodCMSEnumKeys.SERVICE_METHOD),
        addressType = id.orEmpty(),
        address = addressString.orEmpty(),
        city = city.orEmpty(),
        region = region.orEmpty(),
        zipCode = zipCode.orEmpty(),
        isEditEnabled = true,
        deliveryTypeTitle = serviceEnum.title(),
        deliveryTypeIcon = serviceEnum.icon(),
        dispatchType = if (isCarryout) {
            // Fully qualified because the imported DispatchType from domcommons has the same
            // simple name.
            com.bralenor.dompiecraftdsm.components.tracker.DispatchType.CARRYOUT
        } else {
            com.bralenor.dompiecraftdsm.components.tracker.DispatchType.DELIVERY
        }
    )
}

/**
 * Branches are checked in order: later selection first, then a non-empty wait-minutes string, then
 * the parsed estimatedTime.
 */
@Composable
private fun getEtaString(
    orderSettingsData: OrderSettingsData,
    isLaterOptionSelected: Boolean
) = run {
    val asapLabel = cmsString(DOMCMSEnumKeys.ASAP)
    val singularMinutesLabel = cmsString(DOMCMSEnumKeys.UPFRONT_MINUTES_ABBREVIATION)
    val minutesLabel = cmsString(DOMCMSEnumKeys.MINS)
    when {
        // This branch uses the later flag from the UI state, so it follows the current time
        // choice.
        isLaterOptionSelected -> {
            // Returns the selected future time from the passed data's futureTimeState, not from
            // the UI state's copy.
            orderSettingsData.futureTimeState.currentSelectedTime
        }

        // The raw wait string is inserted as is, while the label check trims it. For example, "1"
        // gives the ASAP label, a bullet, "1" and the singular label.
        !orderSettingsData.estimatedWaitMinutes.isNullOrEmpty() -> {
            val minutesLabelResolved = resolveMinutesLabel(
                rawMinutes = orderSettingsData.estimatedWaitMinutes,
                singularMinutesLabel = singularMinutesLabel,
                pluralMinutesLabel = minutesLabel
            )

            "$asapLabel \u2022 " +
            "${orderSettingsData.estimatedWaitMinutes} " +
            minutesLabelResolved
        }

        else -> {
            // "20 min" gives 20. A non-numeric first token such as "estimatedTime" makes
            // toIntOrNull return null, which orZero then replaces.
            val estimatedTime = orderSettingsData.estimatedTime
                .split(SPLIT_DELIMITERS).firstOrNull()?.toIntOrNull().orZero()
            val minutesLabelResolved = resolveMinutesLabel(
                rawMinutes = estimatedTime.toString(),
                singularMinutesLabel = singularMinutesLabel,
                pluralMinutesLabel = minutesLabel
            )

            "$asapLabel \u2022 " +
            "$estimatedTime $minutesLabelResolved"
        }
    }
}
// endregion

private fun resolveMinutesLabel(
    rawMinutes: String,
    singularMinutesLabel: String,
    pluralMinutesLabel: String
): String {
    // Only a value that trims and parses to exactly 1 picks the singular label; for example, " 1 "
    // is singular, while "0", "", "abc" and "2" all take the plural label.
    val minutes = rawMinutes.trim().toIntOrNull()
    return if (minutes == 1) {
        singularMinutesLabel
    } else {
        pluralMinutesLabel
    }
}

// region Previews
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderSettingContentPreview() {
    // Seeds CMS strings so the preview shows readable text for these keys.
    DOMCMSStrings.set(DOMCMSEnumKeys.CARSIDE, "Carside")
    DOMCMSStrings.set(ServiceMethodCMSEnumKeys.SERVICE_METHOD, "Service method")

    val addressInfo = AddressInfo(
        AddressType.HOUSE,
        "100 Sample St",
        "00000",
        "Sampleville",
        "MI",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        campusId = null,
        nickname = null
    )
    // Carryout dispatch makes the preview card show the store's city, region and postal code even
    // though a user address is supplied.
    val dispatchType = DispatchType.CARRYOUT
    val selectedMethodType = ServiceMethodType.CARSIDE_DELIVERY
    val storeInfo = StoreInfo(
        "9011",
        "1 Example Ave\nExampletown, MI 00000",
        "14",
        null,
        "city",
        "street",
        "region",
        "postalCode",
        "openLabel",
        false,
        serviceMethodType = selectedMethodType,
        dispatchType = dispatchType
    )
    // estimatedWaitMinutes is empty, so the preview's ETA falls through to the estimatedTime
    // branch.
    val orderSettingsData = OrderSettingsData(
        isLaterOptionSelected = false,
        estimatedTime = "estimatedTime",
        futureTimeState = FutureTimeState(currentSelectedDate = "10/10/2010", currentSelectedTime = "12:45 PM"),
        isFullscreenMode = false,
        estimatedWaitMinutes = "",
        storeInfo = storeInfo,
        userAddress = addressInfo
    )

    val state = OrderSettingsUiState(
        futureTimeState = FutureTimeState(currentSelectedDate = "10/10/2010", currentSelectedTime = "12:45 PM"),
        isOrderTimingEnabled = true,
        isLaterOptionSelected = false
    )

    // Renders the content directly with fixed states and no-op callbacks, bypassing the view model
    // and the loading shimmer.
    OrderSettingContent(
        data = orderSettingsData,
        state = state,
        futureTimeState = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = FutureTimeState(currentSelectedDate = "10/10/2010", currentSelectedTime = "12:45 PM")
        ),
        confirmLocationCardState = getAddressForDispatch(addressInfo, storeInfo, selectedMethodType),
        confirmLocationCardActionState = ConfirmLocationCardActionState(),
        confirmServiceMethodFutureTimeSectionData = ConfirmServiceMethodFutureTimeSectionData(
            isOrderTimingEnabled = true,
            shouldShowFutureTimeDateAndTime = false,
            isLaterOptionSelected = false,
            isFullscreenMode = false,
            storeHours = "storeHours"
        ),
        onChangeOrderTimeSectionActions = ConfirmServiceMethodFutureTimeSectionActions(
            {},
            { _: Long?, _: FutureTimeState -> },
            { _: String, _: FutureTimeState -> },
            {}
        ),
        onContinueClick = {}
    )
}
// endregion
