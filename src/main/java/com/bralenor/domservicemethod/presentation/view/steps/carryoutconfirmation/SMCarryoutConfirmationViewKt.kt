/*
 * Renders the carryout confirmation step from the view model's state, drawing the store view only
 * while carryout store info data is present. Each user action is passed down as a callback that
 * dispatches an SMEvent. Confirming a location and the deal-invalid secondary action both set the
 * local selection flag before dispatching, and hand the view model a result callback that may end
 * the service method flow. On entry it may seed a future time for a closed store and then requests
 * store info; on leaving composition it clears the order type and order flags.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.pluralStringResource
import androidx.navigation.NavHostController
import com.bralenor.domcommons.domain.models.OrderType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.presentation.view.navigation.SMRoutes
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMNotificationState
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData
import com.bralenor.domservicemethod.presentation.view.viewmodel.defaultServiceMethodType
import com.bralenor.domservicemethod.presentation.view.viewmodel.serviceMethodTypes

@Composable
fun SMCarryoutConfirmationView(
    viewModel: SMViewModel,
    navController: NavHostController,
    onFinishServiceMethod: (cancel: Boolean, doNotOpenMenu: Boolean?, keepLocation: Boolean?) -> Unit
) {
    // Local flag that is set to true just before each confirm or secondary dispatch, then replaced
    // with the showServiceMethod value the view model reports back, so it returns to false after a
    // result that does not finish the flow.
    val locationSelected = remember { mutableStateOf(false) }
    val state = viewModel.state.collectAsState()
    val notificationState = viewModel.notificationState.collectAsState()
    val data = state.value.asData()
    val carryoutStoreInfoData = data?.carryoutStoreInfoData
    val orderTypeSelected = viewModel.orderTypeSelected.collectAsState()

    // The nested function is passed as a function reference, so the view model decides when the
    // flow ends by calling it with its result.
    val onServiceMethod = remember(viewModel) {
        { selectedItem: ServiceMethodType, isStoreOpen: Boolean ->
            fun onConfirmLocationResult(
                showServiceMethod: Boolean,
                doNotOpenMenu: Boolean?,
                keepLocation: Boolean?
            ) {
                // Finishing from this screen always passes cancel as true, forwarding the view
                // model's menu and location flags unchanged.
                if (showServiceMethod) onFinishServiceMethod(true, doNotOpenMenu, keepLocation)
                locationSelected.value = showServiceMethod
            }

            locationSelected.value = true
            viewModel.dispatch(
                SMEvent.ConfirmCarryoutLocation(
                    selectedItem,
                    isStoreOpen,
                    ::onConfirmLocationResult
                )
            )
        }
    }

    val onStoreInfo = remember(navController) {
        { navController.navigate(SMRoutes.SMStoreInfo.route) }
    }

    // Keyed on carryoutStoreInfoData so the dispatched store id follows the current store; a
    // change is dropped while that data is null.
    val onFutureDateTime = remember(viewModel, carryoutStoreInfoData) {
        { it: FutureTimeState ->
            carryoutStoreInfoData?.let { data ->
                viewModel.dispatch(
                    SMEvent.FutureDateTimeChange(
                        it,
                        data.storeId
                    )
                )
            }
        }
    }

    // Same result handling as onServiceMethod, but reached from the deal-invalid notification's
    // secondary action, and also re-created when onFinishServiceMethod changes.
    val onSecondary = remember(viewModel, onFinishServiceMethod) {
        { selectedItem: ServiceMethodType ->
            fun onDealInvalidResult(
                showServiceMethod: Boolean,
                doNotOpenMenu: Boolean?,
                keepLocation: Boolean?
            ) {
                if (showServiceMethod) onFinishServiceMethod(true, doNotOpenMenu, keepLocation)
                locationSelected.value = showServiceMethod
            }

            locationSelected.value = true
            viewModel.dispatch(
                SMEvent.OnDealInvalidServiceMethodSecondaryAction(
                    selectedItem,
                    ::onDealInvalidResult
                )
            )
        }
    }

    val onClear = remember(viewModel) {
        { viewModel.dispatch(SMEvent.ClearNotificationState) }
    }

    // OrderType.valueOf needs the exact enum constant name and throws IllegalArgumentException for
    // any other string.
    val onOrderType = remember(viewModel) {
        { orderType: String -> viewModel.dispatch(SMEvent.SelectOrderType(orderType = OrderType.valueOf(orderType))) }
    }

    // The Unit key runs this once per entry into composition, and the order type is cleared before
    // the order flags when it leaves.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.dispatch(SMEvent.ClearOrderType)
            viewModel.dispatch(SMEvent.ClearOrderFlags)
        }
    }

    // For a closed store without a chosen time, start the future time at its next opening
    LaunchedEffect(Unit) {
        val selectedStore = state.value.asData()?.selectedStore
        // An empty string stands in when there is no selected store or it has no next open time.
        val availableDate = selectedStore?.storeAvailability?.nextOpenDateTime ?: ""
        val futureTimeState =
            state.value.asData()?.futureTimeState ?: run { FutureTimeState() }
        futureTimeState.nextOpenDateTime = availableDate
        if (selectedStore?.let { !it.isOpen } == true) {
            // A zero dateInMilliSec is treated as no time chosen, so a time the user already
            // picked is not overwritten.
            if (futureTimeState.dateInMilliSec == 0L) {
                viewModel.dispatch(
                    SMEvent.FutureDateTimeChange(
                        futureTimeState,
                        carryoutStoreInfoData?.storeId
                    )
                )
            }
        }
        // Store info is requested on every entry, whether the store is open or closed.
        viewModel.dispatch(SMEvent.FetchStoreInfo)
    }

    // Without a stored future time, a fresh default FutureTimeState is built on each
    // recomposition.
    val futureTimeState = state.value.asData()?.futureTimeState ?: run { FutureTimeState() }

    carryoutStoreInfoData?.let { data ->
        val etaNumber = data.etaTimeStore.toIntOrNull() ?: 0
        // Only a DealInvalidServiceMethod notification is mapped to a view notification; every
        // other notification state shows none. The order toggle and future order values may be
        // null when the state is not data.
        CarryoutConfirmationView(
            states = CarryoutStates(
                street = data.street,
                addressStore = data.addressStore,
                etaTime = pluralStringResource(R.plurals.store_eta_minutes, etaNumber, etaNumber),
                storeName = data.openStoreLabel,
                serviceMethodTypes = data.serviceMethodTypes,
                defaultServiceMethodType = data.defaultServiceMethodType,
                isStoreOpen = data.isStoreOpen,
                locationSelected = locationSelected.value,
                futureTimeState = futureTimeState,
                futureDateTimeError = state.value.asData()?.futureDateTimeError ?: false,

                notification = when (notificationState.value) {
                    is SMNotificationState.DealInvalidServiceMethod ->
                        CarryoutDealInvalidServiceMethod(
                            message = (notificationState.value as SMNotificationState.DealInvalidServiceMethod).message,
                            primary = (notificationState.value as SMNotificationState.DealInvalidServiceMethod).primary,
                            secondary = (notificationState.value as SMNotificationState.DealInvalidServiceMethod).secondary
                        )

                    else -> null
                },
                orderTypeSelected = orderTypeSelected.value,
                showOrderToggle = state.value.asData()?.showOrderToggle,
                isFutureOrder = state.value.asData()?.showFutureTimeView
            ),
            actionStates = CarryoutActionState(
                onServiceMethod = onServiceMethod,
                onStoreInfo = onStoreInfo,
                onFutureDateTime = onFutureDateTime,
                onSecondary = onSecondary,
                onClear = onClear,
                onOrderType = onOrderType
            )
        )
    }
}
