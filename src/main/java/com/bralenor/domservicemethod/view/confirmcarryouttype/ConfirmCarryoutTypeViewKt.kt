/*
 * Builds the Compose screen where the user confirms a carryout order: the store, an optional later
 * date and time, and the carryout method. ConfirmCarryoutTypeView collects the view model's state
 * flows, dispatches Initialize when it enters composition, and dispatches ClearAll when it leaves.
 * Every interaction in the store, future-time and carryout-method sections is sent to
 * viewModel.dispatch as a ConfirmCarryoutTypeEvent, either directly or through the private helper
 * functions at the end. When the view model publishes a completed or error action state, the view
 * dispatches ClearAll, waits DELAY_MIN, and then calls the matching callback on the action object.
 */
package com.bralenor.domservicemethod.view.confirmcarryouttype

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.component.ButtonFlow
import com.bralenor.domservicemethod.component.ConfirmServiceMethodNotification
import com.bralenor.domservicemethod.component.ConfirmServiceMethodTypeButton
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeActionState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmCarryoutTypeViewModel
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSection
import com.bralenor.domservicemethod.view.ConfirmServiceMethodStoreSection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds, because kotlinx delay takes milliseconds. Both the completion and the error paths
 * suspend 100 ms between dispatching ClearAll and calling the action callback.
 */
private const val DELAY_MIN: Long = 100

/**
 * Draws no UI and only turns the current action state into one of the two callbacks. The completed
 * state passes its isMissingProducts and isMissingDeals flags in that order, and the error state
 * takes no arguments.
 */
@Composable
private fun ConfirmCarryoutTypeActionState(
    actionState: ConfirmCarryoutTypeActionState,
    onCarryoutConfirmationCompleted: (Boolean, Boolean) -> Unit,
    onErrorUpdatingContent: () -> Unit
) {
    // This runs in an effect keyed on the action state, so a callback fires once per state change,
    // not on every recomposition that still sees the same completed or error state.
    LaunchedEffect(actionState) {
    // Any other action state matches the else branch, so no callback runs until the view model
    // publishes a completed or error state.
    when (actionState) {
        is ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted -> {
            onCarryoutConfirmationCompleted.invoke(
                actionState.isMissingProducts,
                actionState.isMissingDeals
            )
        }
        is ConfirmCarryoutTypeActionState.OnErrorUpdatingContent -> {
            onErrorUpdatingContent.invoke()
        }
        else -> Unit
    }
    }
}

/**
 * Public entry point for the screen. data supplies the store and dispatch type, action supplies
 * the top-bar, navigation and interaction-blocking callbacks, and viewModel owns all state and
 * receives every event.
 */
@Composable
fun ConfirmCarryoutTypeView(
    data: ConfirmCarryoutTypeViewData,
    action: ConfirmCarryoutTypeViewAction,
    viewModel: ConfirmCarryoutTypeViewModel
) {
    // This scope belongs to the composition. If the view leaves composition during the 100 ms
    // delay, the launched coroutine is cancelled and onCompleteServiceMethod or
    // onErrorUpdatingContent never runs.
    val scope: CoroutineScope = rememberCoroutineScope()
    val buttonState: ConfirmServiceMethodButtonState by viewModel.buttonState.collectAsState()
    // Read on every recomposition, but the Unit-keyed effect below uses only the value from the
    // composition in which that effect was launched.
    val carryoutPreferenceString = DOMCMSStrings.get(DOMCMSEnumKeys.CONFIRM_CARRYOUT_PREFERENCE)
    val state by viewModel.state.collectAsState()
    val carryoutMethodState by viewModel.confirmCarryoutTypeCarryoutMethodState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    val shouldShowFutureTimeDateAndTime by viewModel.shouldShowFutureTimeDateAndTime.collectAsState()
    val isOrderTimingEnabled by viewModel.isOrderTimingEnabled.collectAsState()
    val isLaterOptionSelected by viewModel.isLaterOptionSelected.collectAsState()
    val futureTimeState by viewModel.futureTimeState.collectAsState()

    val context = LocalContext.current

    // The Unit key runs this block once per entry into composition. The view model receives
    // Initialize with data.store before the top bar title is set.
    LaunchedEffect(key1 = Unit) {
        viewModel.dispatch(
            ConfirmCarryoutTypeEvent.Initialize(
                storeUiModel = data.store
            )
        )
        action.updateTopBarData(
            FullScreenDataState(
                title = carryoutPreferenceString,
                showBack = true
            )
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // onDispose runs when the view leaves composition, or when a different lifecycle owner
    // restarts the effect, so the view model receives ClearAll in both cases.
    DisposableEffect(key1 = lifecycleOwner) {
        onDispose {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearAll)
        }
    }

    // A local function so the content can take it as a plain function reference
    // (::onConfirmCarryoutEvent). Every event from this screen passes through the one dispatch
    // call.
    fun onConfirmCarryoutEvent(event: ConfirmCarryoutTypeEvent) {
        viewModel.dispatch(event)
    }

    // Completion first releases the interaction block synchronously. It then launches ClearAll,
    // the 100 ms wait and onCompleteServiceMethod. The error path follows the same order but does
    // not touch blockIteration.
    ConfirmCarryoutTypeActionState(
        actionState,
        onCarryoutConfirmationCompleted = { isMissingProducts, isMissingDeals ->
            action.blockIteration(false)
            scope.launch {
                onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.ClearAll)
                delay(DELAY_MIN)
                action.onCompleteServiceMethod(
                    isMissingProducts,
                    isMissingDeals
                )
            }
        },
        onErrorUpdatingContent = {
            scope.launch {
                onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.ClearAll)
                delay(DELAY_MIN)
                action.onErrorUpdatingContent()
            }
        }
    )

    // Confirming the deal removal sends OnConfirmCarryoutRemovingDeal, while both cancelling and
    // clearing send ClearNotification. blockIteration is handed through unchanged.
    ConfirmServiceMethodNotification(
        notificationState = notificationState,
        toastQueueHandler = viewModel.toastQueueHandler,
        onConfirmCarryoutRemovingDeal = { onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.OnConfirmCarryoutRemovingDeal) },
        onCancelDealInvalidServiceMethod = {
            onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.ClearNotification)
        },
        onClearNotificationState = {
            onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.ClearNotification)
        },
        blockIteration = action.blockIteration
    )

    // The button's onConfirm blocks interaction, dispatches OnConfirmCarryout and unblocks
    // straight after that call returns. The later completion callback calls blockIteration(false)
    // again. shouldShowFutureTimeDateAndTime is passed to the content as isStoreClosed.
    Scaffold(
        floatingActionButton = {
            ConfirmServiceMethodTypeButton(
                state = buttonState,
                flow = ButtonFlow.CARRYOUT,
                onConfirm = {
                    action.blockIteration(true)
                    onConfirmCarryoutEvent(ConfirmCarryoutTypeEvent.OnConfirmCarryout)
                    action.blockIteration(false)
                }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.RegularPrimaryBackground,
        content = { innerPadding ->
            ConfirmCarryoutTypeViewContent(
                confirmServiceMethodStoreState = state,
                confirmServiceMethodCarryoutMethodState = carryoutMethodState,
                action = action,
                viewData = data,
                isStoreClosed = shouldShowFutureTimeDateAndTime,
                isOrderTimingEnabled = isOrderTimingEnabled,
                onConfirmCarryoutEvent = ::onConfirmCarryoutEvent,
                isLaterOptionSelected = isLaterOptionSelected,
                futureTimeState = futureTimeState,
                innerPadding = innerPadding
            )
        }
    )
}

/**
 * Stateless: every value it shows comes in as a parameter, and every change goes out through
 * onConfirmCarryoutEvent or action.
 */
@Composable
private fun ConfirmCarryoutTypeViewContent(
    confirmServiceMethodStoreState: ConfirmServiceMethodStoreState,
    confirmServiceMethodCarryoutMethodState: ConfirmCarryoutTypeCarryoutMethodState,
    action: ConfirmCarryoutTypeViewAction,
    viewData: ConfirmCarryoutTypeViewData,
    isStoreClosed: Boolean,
    isOrderTimingEnabled: Boolean,
    onConfirmCarryoutEvent: (ConfirmCarryoutTypeEvent) -> Unit,
    isLaterOptionSelected: Boolean,
    futureTimeState: ConfirmServiceMethodFutureTimeState,
    innerPadding: PaddingValues
) {
    // Start and end insets are resolved with the current layout direction, so each side keeps
    // the inset the Scaffold gave it.
    val layoutDirection = LocalLayoutDirection.current
    val startPadding = innerPadding.calculateStartPadding(layoutDirection)
    val endPadding = innerPadding.calculateEndPadding(layoutDirection)
    val topPadding = innerPadding.calculateTopPadding()
    // The Mega4 token is added on top of the Scaffold's bottom inset, so the list stops that much
    // above the space the Scaffold reserves at the bottom.
    val bottomPadding = innerPadding.calculateBottomPadding() + DomSize.Mega4

    LazyColumn(
        modifier = Modifier
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = bottomPadding
            )
    ) {
        // The store section receives isLaterOptionSelected under the name
        // isDontKnowServiceMethodSelected. Its info click passes viewData.store, which may be
        // null, to the action.
        item {
            ConfirmServiceMethodStoreSection(
                contentState = confirmServiceMethodStoreState,
                isDontKnowServiceMethodSelected = isLaterOptionSelected,
                onStoreInfo = {
                    action.onShowStoreInfoClick(viewData.store)
                },
                dispatchType = viewData.dispatchType
            )
        }
        // isStoreClosed goes back out as shouldShowFutureTimeDateAndTime. Order-timing, date and
        // time changes go through the helpers below, and only the date change also needs viewData
        // for the store id.
        item {
            ConfirmServiceMethodFutureTimeSection(
                futureTimeState = futureTimeState,
                data = ConfirmServiceMethodFutureTimeSectionData(
                    isOrderTimingEnabled = isOrderTimingEnabled,
                    isLaterOptionSelected = isLaterOptionSelected,
                    shouldShowFutureTimeDateAndTime = isStoreClosed
                ),
                actions = ConfirmServiceMethodFutureTimeSectionActions(
                    onOrderTimingChange = {
                        onOrderTimingChanged(
                            onConfirmCarryoutEvent,
                            isLaterOptionSelected,
                            it
                        )
                    },
                    onChangeDate = { date: Long?, futureTimeState: FutureTimeState ->
                        onFutureTimeDateChanged(
                            onConfirmCarryoutEvent,
                            viewData,
                            date,
                            futureTimeState
                        )
                    },
                    onChangeTime = { time, futureTimeState ->
                        onFutureTimeChangedTime(
                            onConfirmCarryoutEvent,
                            time,
                            futureTimeState
                        )
                    },
                    blockIteration = action.blockIteration
                )
            )
        }
        // Only the clicked cell's valueClicked reaches the view model, not the whole
        // RadioButtonCellData.
        item {
            ConfirmCarryoutTypeCarryoutMethodSection(
                state = confirmServiceMethodCarryoutMethodState,
                onCarryoutMethodChanged = { selectedItem: RadioButtonCellData ->
                    onCarryoutMethodSelected(
                        onConfirmCarryoutEvent,
                        selectedItem
                    )
                }
            )
        }
    }
}

/**
 * Wraps the selected radio value in OnCarryoutMethodChanged. The view model decides what the value
 * maps to.
 */
private fun onCarryoutMethodSelected(
    onConfirmCarryoutEvent: (ConfirmCarryoutTypeEvent) -> Unit,
    selectedItem: RadioButtonCellData
) {
    onConfirmCarryoutEvent(
        ConfirmCarryoutTypeEvent.OnCarryoutMethodChanged(
            selectedCarryoutMethod = selectedItem.valueClicked
        )
    )
}

/**
 * date is nullable and is forwarded unchanged together with the FutureTimeState the section
 * reported.
 */
private fun onFutureTimeDateChanged(
    onConfirmCarryoutEvent: (ConfirmCarryoutTypeEvent) -> Unit,
    viewData: ConfirmCarryoutTypeViewData,
    date: Long?,
    futureTimeState: FutureTimeState
) {
    // A null store or a null id is sent as an empty string, so the event never carries a null
    // storeId.
    onConfirmCarryoutEvent(
        ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate(
            dateInMilliSec = date,
            storeId = viewData.store?.id.orEmpty(),
            futureTimeState = futureTimeState
        )
    )
}

/**
 * The time string from the section is passed through as is, with no parsing or checks here.
 */
private fun onFutureTimeChangedTime(
    onConfirmCarryoutEvent: (ConfirmCarryoutTypeEvent) -> Unit,
    time: String,
    futureTimeState: FutureTimeState
) {
    onConfirmCarryoutEvent(
        ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime(
            time = time,
            futureTimeState = futureTimeState
        )
    )
}

/**
 * Builds the text for the event's eventNameForAnalytics from the Talkback select label and the
 * ORDER_NUMBER string, which embeds the Later or Now text.
 */
private fun onOrderTimingChanged(
    onConfirmCarryoutEvent: (ConfirmCarryoutTypeEvent) -> Unit,
    isLaterOptionSelected: Boolean,
    optionType: Boolean
) {
    // The text follows the selection before the change, while isLaterSelected carries the new
    // optionType. For example, when Now is selected (false) and the user picks Later (true), the
    // text uses NOW and the event carries isLaterSelected = true.
    val orderText = if (isLaterOptionSelected) {
        DOMCMSStrings.get(DOMCMSEnumKeys.LATER)
    } else {
        DOMCMSStrings.get(DOMCMSEnumKeys.NOW)
    }
    val stringCMS =
        stringFromCMS(
            Talkback.generalSelectWithParamOnClickLabel,
            DOMCMSStrings.get(
                DOMCMSEnumKeys.ORDER_NUMBER,
                orderText
            )
        )
    onConfirmCarryoutEvent(
        ConfirmCarryoutTypeEvent.OnOrderTimingChanged(
            eventNameForAnalytics = stringCMS,
            isLaterSelected = optionType
        )
    )
}
