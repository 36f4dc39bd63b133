/*
 * Renders the delivery-address confirmation step as a Compose screen backed by a view model. It
 * collects the view model's state flows, sends user input back as ConfirmDeliveryAddressEvent
 * values through dispatch, and reacts to one-shot action states by calling the host-supplied
 * action object. On entering composition it initializes the view model with the address and sets
 * the top bar. On leaving composition it clears the view model. The layout is a Scaffold with a
 * centered confirm button over a lazy list holding a store section and a future-time section.
 */
package com.bralenor.domservicemethod.v2.view.confirmdeliveryaddress

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.component.ButtonFlow
import com.bralenor.domservicemethod.v2.component.ConfirmServiceMethodNotificationState
import com.bralenor.domservicemethod.v2.component.ConfirmServiceMethodTypeButton
import com.bralenor.domservicemethod.v2.data.ConfirmDeliveryAddressActionState
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData
import com.bralenor.domservicemethod.v2.view.ConfirmServiceMethodFutureTimeSection
import com.bralenor.domservicemethod.v2.view.ConfirmServiceMethodStoreSection
import com.bralenor.domservicemethod.v2.viewmodel.ConfirmDeliveryAddressViewModel

@Composable
fun ConfirmDeliveryAddressView(
    data: ConfirmDeliveryAddressViewData,
    action: ConfirmDeliveryAddressViewAction,
    viewModel: ConfirmDeliveryAddressViewModel,
) {
    val topBarTitle = stringResource(R.string.step_confirm_delivery_address)
    // Each collectAsState subscription recomposes this view whenever its flow emits, so every
    // section below always reads current view model values.
    val buttonState by viewModel.buttonState.collectAsState()
    val storeState by viewModel.state.collectAsState()
    val futureTimeState by viewModel.futureTimeState.collectAsState()
    val nowLaterToggleEnabled by viewModel.nowLaterToggleEnabled.collectAsState()
    val isLaterSelected by viewModel.isLaterSelected.collectAsState()
    val showFutureOrder by viewModel.showFutureOrder.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()

    // Keyed on Unit, this runs once per entry into composition, not on recomposition, so a later
    // change to data.fullAddressData does not re-send Initialize.
    LaunchedEffect(Unit) {
        viewModel.dispatch(ConfirmDeliveryAddressEvent.Initialize(data.fullAddressData))
        // topBarTitle was resolved during composition because stringResource is composable and
        // cannot be called inside this coroutine.
        action.updateTopBarData(
            FullScreenDataState(title = topBarTitle, showBackButton = true, showCloseButton = true)
        )
    }

    DisposableEffect(Unit) {
        // Clearing on dispose keeps this screen's state from carrying over if the view model
        // outlives the composable.
        onDispose { viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll) }
    }

    // The same blocking function is shared by the confirm button, the completion handler, the
    // notification and the future-time section, so they all toggle one flag.
    val blockIteration = action.blockIteration

    // Callbacks are positional: the first and fourth both clear the notification, the second
    // confirms a store change, the third confirms delivery while removing a deal, and the fifth
    // forwards an error toast to the host.
    ConfirmServiceMethodNotificationState(
        notificationState,
        { viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearNotification) },
        { viewModel.dispatch(ConfirmDeliveryAddressEvent.OnConfirmChangeStore(data.fullAddressData)) },
        { viewModel.dispatch(ConfirmDeliveryAddressEvent.OnConfirmDeliveryRemovingDeal(data.fullAddressData)) },
        { viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearNotification) },
        { toastMessageData -> action.showUnknownError(toastMessageData) },
        blockIteration,
    )

    // One-shot actions are handled and then cleared in the view model
    when (actionState) {
        is ConfirmDeliveryAddressActionState.NavigateToStoreInfo -> {
            // An explicit cast is needed because actionState is a delegated property, which Kotlin
            // cannot smart-cast.
            action.onShowStoreInfoClick((actionState as ConfirmDeliveryAddressActionState.NavigateToStoreInfo).storeId)
            // This dispatch runs during composition. The event must reset actionState, or every
            // recomposition would navigate again.
            viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll)
        }

        is ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted -> {
            // Releases the block set when confirm was pressed, before handing the missing-products
            // and missing-deals flags to the host.
            action.blockIteration(false)
            action.onFinishServiceMethod(
                (actionState as ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted).isMissingProducts,
                (actionState as ConfirmDeliveryAddressActionState.OnDeliveryConfirmationCompleted).isMissingDeals
            )
            viewModel.dispatch(ConfirmDeliveryAddressEvent.ClearAll)
        }

        else -> {}
    }

    // Merges child semantics into one node marked as a selectable group for accessibility
    // services.
    val scaffoldModifier = Modifier
        .semantics(mergeDescendants = true) { selectableGroup() }
    Scaffold(
        modifier = scaffoldModifier,
        floatingActionButton = {
            ConfirmServiceMethodTypeButton(
                buttonState,
                ButtonFlow.DELIVERY,
                {
                    // Blocking comes before the dispatch, so other input stays held until the
                    // completion action releases it.
                    action.blockIteration(true)
                    viewModel.dispatch(ConfirmDeliveryAddressEvent.OnConfirmDelivery(data.fullAddressData))
                },
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = DomColor.white,
    ) { innerPadding ->
        LazyColumn(modifier = Modifier.padding(innerPadding)) {
            item {
                ConfirmServiceMethodStoreSection(
                    storeState,
                    isLaterSelected,
                    {
                        // The info tap only dispatches an event. Any navigation arrives later
                        // through actionState.
                        viewModel.dispatch(
                            ConfirmDeliveryAddressEvent.OnShowStoreInfoPressed
                        )
                    }
                )
            }
            item {
                // The date and time callbacks receive (value, state) but the events take (state,
                // value), so the arguments are reordered here.
                ConfirmServiceMethodFutureTimeSection(
                    futureTimeState,
                    nowLaterToggleEnabled,
                    showFutureOrder,
                    { date, state ->
                        viewModel.dispatch(
                            ConfirmDeliveryAddressEvent.OnFutureTimeChangedDate(
                                state,
                                date
                            )
                        )
                    },
                    { time, state ->
                        viewModel.dispatch(
                            ConfirmDeliveryAddressEvent.OnFutureTimeChangedTime(
                                state,
                                time
                            )
                        )
                    },
                    { useNow ->
                        viewModel.dispatch(
                            ConfirmDeliveryAddressEvent.OnNowLaterChanged(
                                useNow
                            )
                        )
                    },
                    action.blockIteration
                )
            }
        }
    }
}
