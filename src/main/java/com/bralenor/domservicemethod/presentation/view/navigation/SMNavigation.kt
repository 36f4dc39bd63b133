/*
 * Hosts the service-method flow: a map view above a nested navigation graph with five step
 * destinations, all sharing one SMViewModel and one NavHostController. Each time the current
 * destination changes, a FullScreenDataState is sent to the caller's top bar, with the title
 * derived from the route and the view model state. A local shouldBlockScreen flag is set only by
 * the delivery-confirmation step. It is copied into every top bar update and stops the selector's
 * back press from closing the flow. Closing the flow goes through fullScreenDelegate, and toasts
 * are driven by the view model's error and notification state.
 */
package com.bralenor.domservicemethod.presentation.view.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.bralenor.domcommons.FullScreenDelegate
import com.bralenor.domcommons.FullScreenEvent
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.presentation.toast.ShowToast
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastDuration
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.commons.isTrue
import com.bralenor.domservicemethod.domain.ServiceMethodNavigationData
import com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation.SMCarryoutConfirmationView
import com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation.SMDeliveryConfirmationView
import com.bralenor.domservicemethod.presentation.view.steps.method.SMMethodView
import com.bralenor.domservicemethod.presentation.view.steps.selector.SMSelectorView
import com.bralenor.domservicemethod.presentation.view.steps.storeinfo.SMStoreInfoView
import com.bralenor.domservicemethod.presentation.view.ui.SMMapView
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMDataState
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMNotificationState
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData

/**
 * The default navController comes from rememberAutoTaggingNavController(true). The
 * setChildNavController default does nothing, so passing a callback is the only way a caller
 * receives the controller this graph uses.
 */
@Suppress("LongMethod")
@Composable
fun SMNavigation(
    serviceMethodData: ServiceMethodNavigationData,
    navController: NavHostController = rememberAutoTaggingNavController(true),
    viewModel: SMViewModel,
    updateTopBarData: (FullScreenDataState) -> Unit,
    fullScreenDelegate: FullScreenDelegate,
    setChildNavController: (NavHostController) -> Unit = { _ -> },
) {
    val context = LocalContext.current
    // The state is kept as a State rather than a value, so getTitleBasedOn reads the current value
    // each time a back-stack entry arrives instead of a value captured when the effect started.
    val stateFlow = viewModel.state.collectAsState()
    val notificationStateFlow = viewModel.notificationState.collectAsState()
    // This is read on every recomposition, and the generic-error toast at the end of the function
    // is shown only while it equals ShowToastGenericError.
    val notificationState = notificationStateFlow.value

    // This flag is a key of the top bar effect below. Changing it cancels the running collection
    // and starts a new one, so later top bar data carries the new flag.
    var shouldBlockScreen by remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once when the composable enters composition and hands the
    // controller to the caller.
    LaunchedEffect(Unit) {
        setChildNavController(navController)
    }

    // Updates the top bar whenever the current destination changes
    LaunchedEffect(navController, shouldBlockScreen) {
        // The collection suspends for as long as the effect lives. It ends only when navController
        // or shouldBlockScreen changes, or when the composable leaves composition.
        navController.currentBackStackEntryFlow.collect { backStackEntry ->
            val currentRoute = backStackEntry.destination.route
            // Entries whose destination has no route are skipped, so the top bar keeps its
            // previous data.
            if (currentRoute != null) {
                val titleTextId: Int = stateFlow.getTitleBasedOn(currentRoute)
                val text = context.getString(titleTextId)
                // Only the first step, the dispatch type selector, hides the back button; every
                // other route shows it.
                val showLeftIcon = backStackEntry.destination.route != SMRoutes.SMDispatchTypeSelector.route

                val data = FullScreenDataState(
                    text = text,
                    showBackButton = showLeftIcon,
                    showRightIconButton = true,
                    shouldBlockScreen = shouldBlockScreen
                )

                updateTopBarData(data)
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        SMMapView()
        Column {
            // The start destination is the nested graph's route, which in turn starts at the
            // selector. Popping the selector therefore leaves the graph, and its back press is
            // handled explicitly below.
            NavHost(
                navController = navController,
                startDestination = SMScreen.ServiceMethodHome.route,
                modifier = Modifier
                    .padding(DomSize.medium)
                    .zIndex(1f),
                builder = {
                    navigation(
                        route = SMScreen.ServiceMethodHome.route,
                        startDestination = SMRoutes.SMDispatchTypeSelector.route,
                    ) {
                        composable(route = SMRoutes.SMDispatchTypeSelector.route) {
                            // On the selector, back closes the whole flow with continueFlow false.
                            // While shouldBlockScreen is true, this handler does nothing at all.
                            BackPressHandler(
                                onBack = {
                                    if (!shouldBlockScreen) {
                                        fullScreenDelegate.dispatch(
                                            FullScreenEvent.CloseFullScreenFlow(false, null, null, null, false)
                                        )
                                    }
                                }
                            )

                            SMSelectorView(viewModel, navController)
                        }
                        composable(route = SMRoutes.SMDeliveryCarryoutForm.route) {
                            // This retitles the top bar when the dispatch type changes on the
                            // form. The route check keeps a callback that arrives after navigating
                            // away from overwriting another step's title. For example, a carryout
                            // type gives step_enter_carryout_address, while a delivery type or
                            // null gives step_enter_delivery_address.
                            val onDispatchTypeChange: (DispatchType?) -> Unit = {
                                navController.currentBackStackEntry?.destination?.route?.let { currentRoute ->
                                    if (currentRoute == SMRoutes.SMDeliveryCarryoutForm.route) {
                                        val text =
                                            if (it?.isCarryout().isTrue()) {
                                                context.getString(R.string.step_enter_carryout_address)
                                            } else {
                                                context.getString(R.string.step_enter_delivery_address)
                                            }
                                        val data = FullScreenDataState(
                                            text = text,
                                            showBackButton = true,
                                            showRightIconButton = true,
                                            shouldBlockScreen = shouldBlockScreen
                                        )
                                        updateTopBarData(data)
                                    }
                                }
                            }
                            // Before going back from the form, the title switches to
                            // step_select_store, but only while the form is still the current
                            // destination.
                            SMMethodView(viewModel, navController, onDispatchTypeChange, onAskBeforeGoingBack = {
                                navController.currentBackStackEntry?.destination?.route?.let { currentRoute ->
                                    if (currentRoute == SMRoutes.SMDeliveryCarryoutForm.route) {
                                        val text = context.getString(R.string.step_select_store)
                                        val data = FullScreenDataState(
                                            text,
                                            showBackButton = true,
                                            showRightIconButton = true,
                                            shouldBlockScreen = shouldBlockScreen
                                        )
                                        updateTopBarData(data)
                                    }
                                }
                            })
                        }
                        composable(route = SMRoutes.SMStoreAddressConfirmation.route) {
                            // This forwards the step's three values into CloseFullScreenFlow, with
                            // null as the third argument and false as the last. The delivery
                            // confirmation step below builds the same lambda.
                            val onClose = { continueFlow: Boolean,
                                            shouldCallPlaceOrderUseCase: Boolean?,
                                            shouldStartUpsellingLaser: Boolean?,
                                ->

                                fullScreenDelegate.dispatch(
                                    FullScreenEvent.CloseFullScreenFlow(
                                        continueFlow,
                                        shouldCallPlaceOrderUseCase,
                                        null,
                                        shouldStartUpsellingLaser,
                                        false
                                    )
                                )
                            }

                            // Only this step and the delivery confirmation step receive an onClose
                            // that ends the full-screen flow.
                            SMCarryoutConfirmationView(
                                viewModel,
                                navController,
                                onClose = onClose
                            )
                        }

                        composable(route = SMRoutes.SMDeliveryAddressConfirmLocation.route) {
                            val onClose = { continueFlow: Boolean,
                                            shouldCallPlaceOrderUseCase: Boolean?,
                                            shouldStartUpsellingLaser: Boolean?,
                                ->

                                fullScreenDelegate.dispatch(
                                    FullScreenEvent.CloseFullScreenFlow(
                                        continueFlow,
                                        shouldCallPlaceOrderUseCase,
                                        null,
                                        shouldStartUpsellingLaser,
                                        false
                                    )
                                )
                            }
                            // This step is the only writer of shouldBlockScreen. Setting it
                            // restarts the top bar effect so the flag reaches the top bar, and it
                            // also disables the selector's back-to-close.
                            SMDeliveryConfirmationView(
                                viewModel,
                                navController,
                                onClose = onClose,
                                onAskBeforeGoingBack = {
                                    shouldBlockScreen = it
                                }
                            )
                        }
                        // The store info step gets only the view model, so this graph gives it no
                        // way to navigate.
                        composable(route = SMRoutes.SMStoreInfo.route) {
                            SMStoreInfoView(
                                viewModel,
                            )
                        }
                    }
                }
            )
        }
    }
    // Runs on every composition with the navigation data. Its dismissal dispatches
    // ClearErrorMessage to the view model.
    ShowToastListener(viewModel, serviceMethodData) { viewModel.dispatch(SMEvent.ClearErrorMessage) }
    // This toast is separate from ShowToastListener. Its onClose dispatches ClearNotificationState
    // rather than ClearErrorMessage.
    if (notificationState == SMNotificationState.ShowToastGenericError) {
        val message = stringResource(id = R.string.alert_error_set_delivery_address)
        // The toast is a DANGER type with LONG duration, and the message comes from the
        // alert_error_set_delivery_address resource.
        val toastData =
            ToastData(message, ToastType.DANGER, ToastDuration.LONG, true)
        ShowToast(
            data = toastData,
            onClose = { viewModel.dispatch(SMEvent.ClearNotificationState) }
        )
    }
}

/**
 * Maps a route to a title string resource. Only the form route depends on state, so receiving the
 * State lets each call read the latest selection. Any unknown route falls back to the selector's
 * title, the same as SMDispatchTypeSelector.
 */
private fun State<SMDataState>.getTitleBasedOn(currentRoute: String): Int {
    return when (currentRoute) {
        SMRoutes.SMDispatchTypeSelector.route ->
            R.string.step_choose_delivery_or_carryout

        // If asData() or dispatchTypeSelected is null, the safe-call chain yields null before
        // reaching isTrue(). The carryout title is used only when the chain's result passes
        // isTrue(), and every other case gets the delivery title.
        SMRoutes.SMDeliveryCarryoutForm.route ->
            if (this.value
                    .asData()
                    ?.dispatchTypeSelected
                    ?.isCarryout()
                    .isTrue()
            ) {
                R.string.step_enter_carryout_address
            } else {
                R.string.step_enter_delivery_address
            }

        // Store address confirmation is the carryout branch, so its title asks for a carryout
        // preference rather than an address.
        SMRoutes.SMStoreAddressConfirmation.route ->
            R.string.step_confirm_carryout_preference

        SMRoutes.SMDeliveryAddressConfirmLocation.route ->
            R.string.step_confirm_delivery_address

        // The store info route uses a plain store_info title rather than a step prompt.
        SMRoutes.SMStoreInfo.route ->
            R.string.store_info

        else ->
            R.string.step_choose_delivery_or_carryout
    }
}
