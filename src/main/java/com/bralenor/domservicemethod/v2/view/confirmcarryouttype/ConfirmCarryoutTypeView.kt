/*
 * Drives the carryout confirmation step as a Compose screen that reads its display state from
 * ConfirmCarryoutTypeViewModel flows and sends each user choice back as a ConfirmCarryoutTypeEvent
 * dispatch. On first composition it initializes the view model with data.store and sets the host's
 * top bar. When it leaves composition it dispatches ClearAll. Completed confirmations and update
 * errors come back through the view model's action state and become one callback per state. Each
 * callback reaches the host action after state is cleared and a DELAY_MIN pause. The floating
 * button blocks interaction before it dispatches the confirm event, and the completed-confirmation
 * callback unblocks it.
 */
package com.bralenor.domservicemethod.v2.view.confirmcarryouttype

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.component.ButtonFlow
import com.bralenor.domservicemethod.v2.component.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.v2.component.ConfirmServiceMethodTypeButton
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeActionState
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeEvent
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.v2.view.ConfirmServiceMethodFutureTimeSection
import com.bralenor.domservicemethod.v2.view.ConfirmServiceMethodStoreSection
import com.bralenor.domservicemethod.v2.viewmodel.ConfirmCarryoutTypeViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the step: data supplies the store, action is the host's callback surface,
 * and viewModel owns all state and handles every event dispatched here.
 */
@Composable
fun ConfirmCarryoutTypeView(
    data: ConfirmCarryoutTypeViewData,
    action: ConfirmCarryoutTypeViewAction,
    viewModel: ConfirmCarryoutTypeViewModel,
) {
    val buttonState by viewModel.buttonState.collectAsState()

    // The title is resolved here because stringResource is composable and cannot be called inside
    // the LaunchedEffect block below, which captures the resolved string instead.
    val topBarTitle: String = stringResource(R.string.step_confirm_carryout_preference)

    // Each collectAsState subscribes to a view model flow, and any new emission recomposes the
    // parts of the screen that read that value.
    val state by viewModel.state.collectAsState()
    val futureTimeState by viewModel.futureTimeState.collectAsState()
    val showNowLaterEnabled by viewModel.nowLaterToggleEnabled.collectAsState()
    val showFutureOrder by viewModel.showFutureOrder.collectAsState()
    val isLaterSelected by viewModel.isLaterSelected.collectAsState()
    val carryoutMethodState by viewModel.carryoutMethodState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()

    // Jobs launched in this scope are cancelled when the screen leaves composition, so a pending
    // host callback still in its delay is dropped.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this runs once each time the screen enters composition, not on recomposition,
    // so a later change to data.store is not dispatched again.
    LaunchedEffect(Unit) {
        viewModel.dispatch(
            ConfirmCarryoutTypeEvent.Initialize(store = data.store)
        )

        action.updateTopBarData(
            FullScreenDataState(
                title = topBarTitle,
                hasBackButton = true,
                hasCloseButton = true,
            )
        )
    }

    // Leaving composition for any reason, including back or close, dispatches ClearAll so the view
    // model is reset outside of the action callbacks too.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearAll)
        }
    }

    // Callbacks run in an effect keyed on the action state, so each completed or error state
    // invokes them once. Each handler still clears state first.
    ConfirmCarryoutTypeActionState(
        actionState = actionState,
        onConfirmCarryout = { missingProduct, missingDeal ->
            action.blockIteration(false)
            coroutineScope.launch {
                // State is cleared before the callback so the action state that triggered it is
                // reset.
                viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearAll)
                // The host is called only after ClearAll is dispatched and DELAY_MIN (100 ms) has
                // passed; if the screen is disposed first, the launch is cancelled and the call
                // never happens.
                delay(DELAY_MIN)
                action.onCompleteServiceMethod(
                    missingProduct,
                    missingDeal,
                )
            }
        },
        onErrorUpdatingContent = { toastData ->
            coroutineScope.launch {
                // Same clear-then-wait order as the confirm path, but interaction blocking is left
                // unchanged here.
                viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearAll)
                delay(DELAY_MIN)
                action.onErrorUpdatingContent(
                    toastData
                )
            }
        },
    )

    // Notification dialogs: confirming a store change or deal removal dispatches the matching
    // event, failure and cancel both just clear the notification, and errors go straight to the
    // host's unknown-error handler without clearing anything.
    ConfirmServiceMethodNotificationState(
        notificationState = notificationState,
        onConfirmChangeStore = {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.OnConfirmChangeStore)
        },
        onConfirmRemoveDeal = {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.OnConfirmCarryoutRemovingDeal)
        },
        onFailure = {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearNotification)
        },
        onDismissCancel = {
            viewModel.dispatch(ConfirmCarryoutTypeEvent.ClearNotification)
        },
        onError = { toastMessageData ->
            action.showUnknownError(toastMessageData)
        },
        blockIteration = action.blockIteration,
    )

    // The confirm button sits as a centered floating action button over a white container, and the
    // content padding below accounts for it.
    Scaffold(
        floatingActionButton = {
            ConfirmServiceMethodTypeButton(
                buttonState = buttonState,
                buttonFlow = ButtonFlow.CARRYOUT,
                onClick = {
                    action.blockIteration(true)
                    viewModel.dispatch(ConfirmCarryoutTypeEvent.OnConfirmCarryout)
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.White,
    ) { paddingValues ->
        val dir = LocalLayoutDirection.current

        // Start and end padding are resolved with the current layout direction. The extra Mega4
        // bottom padding keeps the last item clear of the centered floating button.
        LazyColumn(
            modifier = Modifier.padding(
                start = paddingValues.calculateStartPadding(dir),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(dir),
                bottom = paddingValues.calculateBottomPadding() + DomSize.Mega4,
            ),
        ) {
            // The store-info tap hands the host the same data.store that was used to initialize
            // the view model.
            item {
                ConfirmServiceMethodStoreSection(
                    viewState = state,
                    isCarryoutSelected = isLaterSelected,
                    onShowStoreInfoClick = {
                        action.onShowStoreInfoClick(data.store)
                    },
                )
            }

            // The time and date callbacks forward the section's own futureTimeState along with the
            // new value, so the view model sees the state the change was made against; that lambda
            // parameter shadows the collected value of the same name.
            item {
                ConfirmServiceMethodFutureTimeSection(
                    viewState = futureTimeState,
                    showNowLaterEnabled = showNowLaterEnabled,
                    showFutureOrder = showFutureOrder,
                    onTimeChange = { newTime, futureTimeState ->
                        viewModel.dispatch(
                            ConfirmCarryoutTypeEvent.OnFutureTimeChangedTime(
                                futureTimeState = futureTimeState,
                                selectedTime = newTime,
                            )
                        )
                    },
                    onDateChange = { newDate, futureTimeState ->
                        viewModel.dispatch(
                            ConfirmCarryoutTypeEvent.OnFutureTimeChangedDate(
                                futureTimeState = futureTimeState,
                                selectedDate = newDate,
                            ),
                        )
                    },
                    onNowLaterChange = { showNow ->
                        viewModel.dispatch(
                            ConfirmCarryoutTypeEvent.OnNowLaterChanged(
                                showNow = showNow,
                            )
                        )
                    },
                    blockIteration = action.blockIteration,
                )
            }

            // Only the clicked value of the changed item is forwarded; the rest of the selection
            // object is dropped here.
            item {
                ConfirmCarryoutTypeCarryoutMethodSection(
                    carryoutMethodState = carryoutMethodState,
                    onCarryoutMethodChange = { changedItemSelected ->
                        viewModel.dispatch(
                            ConfirmCarryoutTypeEvent.OnCarryoutMethodChanged(
                                valueClicked = changedItemSelected.valueClicked,
                            )
                        )
                    },
                )
            }
        }
    }
}

/**
 * Maps each action state to a host-facing callback; the callback parameters isClearTransfer and
 * isDealMissing receive isMissingProducts and isMissingDeals in that order.
 */
@Composable
fun ConfirmCarryoutTypeActionState(
    actionState: ConfirmCarryoutTypeActionState,
    onConfirmCarryout: (isClearTransfer: Boolean, isDealMissing: Boolean) -> Unit,
    onErrorUpdatingContent: (toastMessageData: ToastQueueSourceData) -> Unit,
) {
    // Exhaustive over the action states. A completed confirmation passes the missing-products and
    // missing-deals flags through, and an update error becomes a DANGER toast carrying the state's
    // message. This runs in an effect keyed on the action state, so a callback fires once per
    // state change, not on every recomposition.
    LaunchedEffect(actionState) {
        when (actionState) {
            is ConfirmCarryoutTypeActionState.OnCarryoutConfirmationCompleted -> {
                // For example, isMissingProducts = true and isMissingDeals = false arrive as
                // missingProduct = true and missingDeal = false, which ends as
                // onCompleteServiceMethod(true, false).
                onConfirmCarryout(
                    actionState.isMissingProducts,
                    actionState.isMissingDeals,
                )
            }

            is ConfirmCarryoutTypeActionState.OnErrorUpdatingContent -> {
                // The message is wrapped in a ToastQueueSourceData, so the host receives a
                // queue-ready toast rather than a raw string.
                onErrorUpdatingContent(
                    ToastQueueSourceData(
                        toastData = ToastData(
                            message = actionState.message,
                            toastType = ToastType.DANGER,
                        ),
                    )
                )
            }
        }
    }

}

/**
 * Pause in milliseconds between dispatching ClearAll and calling the host, shared by both
 * action-state handlers.
 */
private const val DELAY_MIN = 100L
