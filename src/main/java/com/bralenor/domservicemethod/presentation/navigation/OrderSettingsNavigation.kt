/*
 * Hosts the order settings flow, in which the customer picks carryout or delivery, finds a store
 * or enters an address, confirms it and then leaves the fullscreen flow. One NavHost holds every
 * step, and each destination reads its inputs from the Bundle arguments that the step before it
 * passed. Results flow back through the shared view models and `fullScreenDelegate`, not through
 * the back stack. The order settings view model's `actionState` drives some of the navigation and
 * closing from outside the screens. A map sits above the NavHost and is shown only for some
 * routes. Each destination also registers its own back press and pop handlers, which often clear
 * the map markers before popping.
 */
package com.bralenor.domservicemethod.presentation.navigation

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.extensions.getBoolean
import com.bralenor.domcommons.extensions.getString
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapView
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewActions
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewState
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsCarryoutTypeActionState
import com.bralenor.domservicemethod.data.ordersettings.OrderSettingsEvent
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewData
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreView
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeView
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressView
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormView
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodAction
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodView
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsActions
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsData
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsView
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreTypeaheadView
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreView
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoView

@Composable
fun OrderSettingsNavigation(
    action: OrderSettingsNavigationAction,
    state: OrderSettingsNavigationState,
    viewModels: OrderSettingsNavigationViewModels,
    searchCarryoutNotificationType: DispatchType? = null,
    navController: NavHostController = rememberAutoTaggingNavController(),
) {
    // A fresh appearance object is built on every recomposition and handed to the back stack
    // collector below.
    val orderSettingsNavigationAppearance = OrderSettingsNavigationAppearance()
    // Both flows are collected as Compose state, so any new ui state or action recomposes this
    // function and, for `actionState`, restarts the effect keyed on it.
    val orderSettingsUiState by viewModels.orderSettingsViewModel.uiState.collectAsState()
    val actionState by viewModels.orderSettingsViewModel.actionState.collectAsState()
    val localKeyboard = LocalSoftwareKeyboardController.current
    // A remembered holder that the back stack collector can write to as destinations change.
    // `remember` keeps the same holder across recompositions, so the collector and this composable
    // always see one shared instance.
    val currentFullScreenDataState = remember { mutableStateOf(FullScreenDataState("")) }

    // These flags are read once per composition and captured by the close callbacks below. Back
    // and success closes can send the customer to different places.
    val shouldReturnToCartOnBack = state.shouldReturnToCartOnBack
    val shouldReturnToCartOnSuccess = state.shouldReturnToCartOnSuccess
    // `currentBackStackEntryAsState` recomposes this function on every destination change, and
    // that recomputes `showDetailsInFullScreen` and so shows or hides the map.
    val currentBackStackEntry = navController.currentBackStackEntryAsState().value
    // The route is null while the back stack has no entry. A null route is not in the list below,
    // so the map stays hidden.
    val navkitRouteShowDetailsInFullScreen =
        currentBackStackEntry?.destination?.route
    // The store map is only shown above the screens that display store details
    val showDetailsInFullScreen = navkitRouteShowDetailsInFullScreen in listOf(
        OrderSettingsRoutes.ChooseCarryoutStore.route,
        OrderSettingsRoutes.ConfirmCarryoutType.route,
        OrderSettingsRoutes.ConfirmDeliveryAddress.route, OrderSettingsRoutes.ShowStoreInfo.route
    )

    // A newly added lifecycle observer receives the events up to the owner's current state, so
    // this setup runs when the composable first enters an owner that is already created.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        viewModels.orderSettingsViewModel.setupBasedOnStoreAvailability(state.storeInfo)
    }

    // Keyed on the nav controller, so the collection starts once and is cancelled only when the
    // controller changes or this composable leaves.
    LaunchedEffect(navController) {
        // Keeps the fullscreen container's appearance in sync with the current destination
        navController.currentBackStackEntryFlow.collect(
            OrderSettingsNavigationCollector(orderSettingsNavigationAppearance, action, currentFullScreenDataState)
        )
    }

    // Keyed on the action value, so each new action restarts the effect. A null action does
    // nothing.
    LaunchedEffect(actionState) {
        // Two branches end the whole flow and the other three navigate. Each navigating branch
        // then calls `clearAction`, while the two ending branches dispatch `ClearAll` instead.
        actionState?.let { currentActionState ->
            when (currentActionState) {
                is OrderSettingsCarryoutTypeActionState.OnChangeOrderSettingsCompleted -> {
                    // Completion and an explicit close are handled the same way: state is cleared
                    // first and then the fullscreen flow is closed using the success redirect
                    // flag, not the back flag.
                    viewModels.orderSettingsViewModel.dispatch(OrderSettingsEvent.ClearAll)
                    viewModels.closeFullscreenFlow(shouldReturnToCartOnSuccess)
                }

                is OrderSettingsCarryoutTypeActionState.OnCloseOrderSettingsFlow -> {
                    viewModels.orderSettingsViewModel.dispatch(OrderSettingsEvent.ClearAll)
                    viewModels.closeFullscreenFlow(shouldReturnToCartOnSuccess)
                }

                OrderSettingsCarryoutTypeActionState.OnNavigateToCarryoutAddressSettings -> {
                    // For example, `OnNavigateToCarryoutAddressSettings` opens the carryout store
                    // search with `DISPATCH_TYPE_DATA` set to `CARRYOUT`, passing the edit service
                    // method route as the second route.
                    navController.navigateTo(
                        bundleOf("DISPATCH_TYPE_DATA" to DispatchType.CARRYOUT),
                        OrderSettingsRoutes.CarryoutAddressSettings.route,
                        OrderSettingsRoutes.EditServiceMethodSettings.route
                    )
                    viewModels.orderSettingsViewModel.clearAction()
                }

                OrderSettingsCarryoutTypeActionState.OnNavigateToDeliveryAddressSettings -> {
                    // This is the delivery counterpart of the branch above: it opens the address
                    // form with `DISPATCH_TYPE_DATA` set to `DELIVERY`.
                    navController.navigateTo(
                        bundleOf("DISPATCH_TYPE_DATA" to DispatchType.DELIVERY),
                        OrderSettingsRoutes.DeliveryAddressSettings.route,
                        OrderSettingsRoutes.EditServiceMethodSettings.route
                    )
                    viewModels.orderSettingsViewModel.clearAction()
                }

                OrderSettingsCarryoutTypeActionState.OnNavigateBackToOrderSettingsDetails -> {
                    // Pops one destination off the back stack, and then clears the action so the
                    // same value is not handled again.
                    navController.popBackStack()
                    viewModels.orderSettingsViewModel.clearAction()
                }
            }
        }
    }

    // The optional map sits above the NavHost in one column, so the navigated screens take up the
    // space left below it.
    Column(modifier = Modifier.fillMaxSize()) {
        // `hideMap` and `isExpanded` are read through `.value`, so toggling either recomposes this
        // block and shows, hides or resizes the map.
        if (showDetailsInFullScreen && !state.hideMap.value) {
            DomDynamicMapView(
                Modifier,
                viewModels.dynamicMapViewModel,
                DomDynamicMapViewState(
                    isExpanded = state.isExpanded.value,
                    isExpandable = state.isExpandable,
                ),
                DomDynamicMapViewActions(
                    onExpandClicked = {
                        if (state.isExpanded.value.isFalse()) {
                            // The keyboard is hidden only when a collapsed map is about to expand,
                            // so it does not cover the larger map. Collapsing the map leaves the
                            // keyboard alone.
                            localKeyboard?.hide()
                        }
                        state.isExpanded.value = !state.isExpanded.value
                    }
                )
            )
        }
        // No pop transitions are given, so popping reuses these 500 ms horizontal slides.
        NavHost(
            navController = navController,
            startDestination = OrderSettingsRoutes.OrderSettingsDetails.route,
            enterTransition = { slideInHorizontally(tween(500)) },
            exitTransition = { slideOutHorizontally(tween(500)) }
        ) {
            composable(route = OrderSettingsRoutes.OrderSettingsDetails.route) {
                // While the service method change request is loading, the private handler at the
                // end of the file drops back presses, so the flow cannot be closed in the middle
                // of a request.
                val isLoading = orderSettingsUiState.changeServiceMethodRequestState.isLoading()
                BackPressHandler(isLoading) {
                    // A back press on the first screen closes the whole fullscreen flow as not
                    // successful. It fetches no new data and uses the back redirect flag; the
                    // confirm screens close with the success flag instead.
                    viewModels.fullScreenDelegate.dispatch(
                        FullScreenEvent.CloseFullScreenFlow(
                            successfullyClosed = false,
                            shouldFetchNewData = false,
                            serviceMethodOnBackClosed = true,
                            shouldRedirectToCart = shouldReturnToCartOnBack,
                        )
                    )
                }
                // The estimated time and wait minutes come from the store info passed in with
                // `state`, while the time choice, fullscreen mode and user address come from the
                // view model's ui state.
                OrderSettingsDetailsView(
                    OrderSettingsData(
                        isLaterOptionSelected = orderSettingsUiState.isLaterOptionSelected,
                        estimatedTime = state.storeInfo.eta,
                        futureTimeState = orderSettingsUiState.futureTimeState,
                        isFullscreenMode = orderSettingsUiState.isFullscreenMode,
                        estimatedWaitMinutes = state.storeInfo.estimatedWaitMinutes,
                        storeInfo = state.storeInfo,
                        userAddress = orderSettingsUiState.userAddress
                    ),
                    OrderSettingsActions(
                        onEditServiceMethodClick = {
                            navController.navigate(OrderSettingsRoutes.EditServiceMethodSettings.route)
                        },
                        onEditAddressClick = {
                            if (orderSettingsUiState.dispatchType.isCarryout()) {
                                // The current dispatch type picks the editor. Carryout opens the
                                // store search and anything else opens the delivery address form.
                                // In both cases the details route is passed as the second route.
                                navController.navigateTo(
                                    bundleOf("DISPATCH_TYPE_DATA" to DispatchType.CARRYOUT),
                                    OrderSettingsRoutes.CarryoutAddressSettings.route,
                                    OrderSettingsRoutes.OrderSettingsDetails.route
                                )
                            } else {
                                navController.navigateTo(
                                    bundleOf("DISPATCH_TYPE_DATA" to DispatchType.DELIVERY),
                                    OrderSettingsRoutes.DeliveryAddressSettings.route,
                                    OrderSettingsRoutes.OrderSettingsDetails.route
                                )
                            }
                        },
                        blockIteration = { action.blockIteration(it) }
                    ),
                    viewModels.orderSettingsViewModel,
                )
            }

            composable(route = OrderSettingsRoutes.EditServiceMethodSettings.route) {
                // This state is collected only while this destination is composed.
                val editServiceMethodState by viewModels.orderSettingsViewModel.editServiceMethodState.collectAsState()
                // Every destination registers its own pop override when it is composed, so the
                // host's pop action follows the screen currently shown. Here it only pops.
                action.overridePopBack {
                    navController.popBackStack()
                }
                // The system back press does the same thing as the overridden pop.
                BackPressHandler {
                    navController.popBackStack()
                }

                EditServiceMethodView(
                    editServiceMethodState,
                    EditServiceMethodAction(
                        onContinueButtonClicked = { selectedMethod ->
                            viewModels.orderSettingsViewModel.updateSelectedServiceMethod(
                                selectedMethod
                            )
                        },
                    ),
                )
            }

            // The store search screen chooses between the classic search form and the typeahead
            // search, and both continue to the store list.
            composable(route = OrderSettingsRoutes.CarryoutAddressSettings.route) { navBackStackEntry ->
                val autoFillZipCode by rememberSaveable {
                    // `rememberSaveable` reads the auto fill zip code once and keeps it across
                    // configuration changes. Later changes to the entry's arguments are not picked
                    // up.
                    mutableStateOf(navBackStackEntry.getString("AUTO_FILL_CARRYOUT_ZIP_CODE"))
                }
                action.overridePopBack {
                    // Leaving by either pop path clears the map markers before popping, so markers
                    // from this step do not stay on the map for the previous screen.
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }
                BackPressHandler {
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }

                Box(modifier = Modifier.padding(horizontal = DomSize.regular)) {
                    // This flag uses plain `remember`, so it resets to false whenever this
                    // destination leaves composition, for example when the customer navigates
                    // forward and comes back.
                    val isTypeaheadLandingPage = remember {
                        mutableStateOf(false)
                    }

                    // With typeahead disabled the classic form is always used. With it enabled the
                    // typeahead is shown until its bottom button sets the landing flag, and after
                    // that the classic form replaces it.
                    if (!state.isTypeaheadEnabled || isTypeaheadLandingPage.value) {
                        SearchCarryoutStoreView(
                            SearchCarryoutStoreViewData(autoFillZipCode),
                            SearchCarryoutStoreViewState(
                                isMapExpanded = state.isExpanded.value,
                                deeplinkDispatchType = searchCarryoutNotificationType
                            ),
                            SearchCarryoutStoreAction(
                                navigateToChooseCarryoutStore = { formData ->
                                    navController.navigateTo(
                                        bundleOf("CARRYOUT_FORM_DATA" to formData),
                                        OrderSettingsRoutes.ChooseCarryoutStore.route,
                                        OrderSettingsRoutes.CarryoutAddressSettings.route
                                    )
                                },
                                showToast = { toastData ->
                                    viewModels.toastQueueViewModel.dispatch(
                                        ToastQueueEvent.AddToastNotification(
                                            ToastQueueSourceData(toastData = toastData)
                                        )
                                    )
                                },
                            ),
                            viewModels.searchCarryoutStoreViewModel,
                        )
                    } else {
                        // Both branches share `searchCarryoutStoreViewModel` and navigate to the
                        // store list in the same way, passing the form data under
                        // `CARRYOUT_FORM_DATA`.
                        SearchCarryoutStoreTypeaheadView(
                            viewModel = viewModels.searchCarryoutStoreViewModel,
                            action = SearchCarryoutStoreAction(
                                navigateToChooseCarryoutStore = {
                                    navController.navigateTo(
                                        bundleOf("CARRYOUT_FORM_DATA" to it),
                                        OrderSettingsRoutes.ChooseCarryoutStore.route,
                                        OrderSettingsRoutes.CarryoutAddressSettings.route
                                    )
                                },
                                showToast = { toastData ->
                                    viewModels.toastQueueViewModel.dispatch(
                                        ToastQueueEvent.AddToastNotification(
                                            ToastQueueSourceData(toastData = toastData)
                                        )
                                    )
                                },
                            ),
                            startingCarryoutType = searchCarryoutNotificationType,
                            onBottomButtonClicked = {
                                isTypeaheadLandingPage.value = true
                            },
                        )
                    }
                }
            }

            // The store list reads the search form data passed by the search step and hands it to
            // `ChooseCarryoutStoreView`.
            composable(route = OrderSettingsRoutes.ChooseCarryoutStore.route) { navBackStackEntry ->
                val autoFillZipCode by rememberSaveable {
                    // This zip code is used only when no form data arrived, as the fallback below
                    // shows.
                    mutableStateOf(navBackStackEntry.getString("AUTO_FILL_CARRYOUT_ZIP_CODE"))
                }
                // From API 33 the typed `getParcelable` is used. Older versions use the deprecated
                // untyped call with a safe cast, so a value of the wrong type becomes null instead
                // of throwing.
                val carryoutFormData = navBackStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("CARRYOUT_FORM_DATA", SearchCarryoutStoreFormData::class.java)
                    } else {
                        // The suppression covers only the pre-API 33 branch, where the typed
                        // overload does not exist.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("CARRYOUT_FORM_DATA") as? SearchCarryoutStoreFormData
                    }
                }
                // Both back paths clear the markers first, because this screen draws store markers
                // on the shared map view model.
                BackPressHandler {
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }
                action.overridePopBack {
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }

                Box(modifier = Modifier.padding(horizontal = DomSize.regular)) {
                    // With no form data the view gets the auto fill zip code, empty state and city
                    // strings, and null store lists and coordinates. With form data, each field is
                    // taken from that data.
                    ChooseCarryoutStoreView(
                        ChooseCarryoutStoreViewData(
                            carryoutFormData?.zipCode ?: autoFillZipCode,
                            carryoutFormData?.state ?: "",
                            carryoutFormData?.city ?: "",
                            carryoutFormData?.storeList,
                            carryoutFormData?.latLngList,
                            customerLatitude = carryoutFormData?.customerLatitude,
                            customerLongitude = carryoutFormData?.customerLongitude
                        ),
                        ChooseCarryoutStoreViewAction(
                            onStoreSelected = { selectedStore ->
                                navController.navigateTo(
                                    bundleOf(
                                        "SELECTED_STORE_DATA" to selectedStore,
                                        "DISPATCH_TYPE_DATA" to DispatchType.CARRYOUT
                                    ),
                                    OrderSettingsRoutes.ConfirmCarryoutType.route,
                                    OrderSettingsRoutes.ChooseCarryoutStore.route
                                )
                            },
                            onBackPressed = {
                                viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                                navController.popBackStack()
                            },
                            redirectToDeliveryAddressForm = {
                                navController.navigateTo(
                                    bundleOf("DISPATCH_TYPE_DATA" to DispatchType.DELIVERY),
                                    OrderSettingsRoutes.DeliveryAddressSettings.route,
                                    OrderSettingsRoutes.EditServiceMethodSettings.route
                                )
                            },
                        ),
                        viewModels.chooseCarryoutStoreViewModel,
                        viewModels.dynamicMapViewModel,
                    )
                }
            }
            // The confirm step for carryout receives the chosen store and the dispatch type from
            // the store list.
            composable(route = OrderSettingsRoutes.ConfirmCarryoutType.route) { navBackStackEntry ->
                val selectedStore = navBackStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("SELECTED_STORE_DATA", StoreUiModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("SELECTED_STORE_DATA") as? StoreUiModel
                    }
                }
                // A missing or unreadable dispatch type falls back to `CARRYOUT`, so the confirm
                // view always gets a non-null type.
                val dispatchType = navBackStackEntry.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("DISPATCH_TYPE_DATA", DispatchType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("DISPATCH_TYPE_DATA") as? DispatchType
                    }
                } ?: DispatchType.CARRYOUT
                // This screen overrides only the host pop and registers no `BackPressHandler` of
                // its own, unlike the store list and search screens.
                action.overridePopBack {
                    navController.popBackStack()
                }

                Box(modifier = Modifier.padding(horizontal = DomSize.regular, vertical = DomSize.regular)) {
                    // Confirming closes the flow as successful: it fetches new data, passes on the
                    // missing products and deals flags from the view, and redirects using the
                    // success flag.
                    ConfirmCarryoutTypeView(
                        ConfirmCarryoutTypeViewData(
                            store = selectedStore,
                            dispatchType = dispatchType
                        ),
                        ConfirmCarryoutTypeViewAction(
                            onCompleteServiceMethod = { isMissingProducts, isMissingDeals ->
                                viewModels.fullScreenDelegate.dispatch(
                                    FullScreenEvent.CloseFullScreenFlow(
                                        successfullyClosed = true,
                                        isMissingProducts = isMissingProducts,
                                        isMissingDeals = isMissingDeals,
                                        shouldFetchNewData = true,
                                        shouldRedirectToCart = shouldReturnToCartOnSuccess
                                    )
                                )
                            },
                            onShowStoreInfoClick = { storeInfo ->
                                navController.navigateTo(
                                    bundleOf(
                                        "SELECTED_STORE_DATA" to storeInfo?.id,
                                        "DISPATCH_TYPE_DATA" to dispatchType,
                                        "SELECTED_STORE_OPEN_STATUS" to storeInfo?.isOpen
                                    ),
                                    OrderSettingsRoutes.ShowStoreInfo.route,
                                    OrderSettingsRoutes.ConfirmCarryoutType.route
                                )
                            },
                            onErrorUpdatingContent = {
                                navController.popBackStack()
                            },
                            blockIteration = { iterationFlag ->
                                action.blockIteration.invoke(iterationFlag)
                            }
                        ),
                        viewModels.confirmCarryoutTypeViewModel,
                    )
                }
            }

            // The delivery address form is where the customer types an address and chooses its
            // address type before confirming it.
            composable(route = OrderSettingsRoutes.DeliveryAddressSettings.route) {
                // The dispatch type is read once and saved, defaulting to `DELIVERY`, and is
                // passed on to the confirm step.
                val dispatchType by rememberSaveable {
                    mutableStateOf(
                        it.arguments?.let { bundle ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable("DISPATCH_TYPE_DATA", DispatchType::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable<Parcelable>("DISPATCH_TYPE_DATA") as? DispatchType
                            }
                        } ?: DispatchType.DELIVERY
                    )
                }
                // Neither back path here clears the map markers, unlike the store list and confirm
                // delivery screens.
                action.overridePopBack {
                    navController.popBackStack()
                }
                BackPressHandler {
                    navController.popBackStack()
                }

                Box(modifier = Modifier.padding(horizontal = DomSize.regular)) {
                    // These three values track the address type choice and are handed to the form
                    // together with three callbacks that change them. Plain `remember` resets them
                    // when the destination leaves composition.
                    var isAddressTypeSelected by remember { mutableStateOf(false) }
                    var selectedAddressType by remember { mutableStateOf(AddressType.HOUSE) }
                    var isCampusBaseSelected by remember { mutableStateOf(false) }

                    DeliveryAddressFormView(
                        DeliveryAddressFormViewState(
                            isMapExpanded = state.isExpanded.value,
                            deeplinkDispatchType = searchCarryoutNotificationType
                        ),
                        DeliveryAddressFormViewAction(
                            navigateToConfirmDeliveryType = { fullAddress ->
                                navController.navigateTo(
                                    bundleOf(
                                        "DELIVERY_FORM_DATA" to fullAddress,
                                        "DISPATCH_TYPE_DATA" to dispatchType
                                    ),
                                    OrderSettingsRoutes.ConfirmDeliveryAddress.route,
                                    OrderSettingsRoutes.DeliveryAddressSettings.route
                                )
                            },
                            showToast = { toastData ->
                                viewModels.toastQueueViewModel.dispatch(
                                    ToastQueueEvent.AddToastNotification(
                                        ToastQueueSourceData(toastData = toastData)
                                    )
                                )
                            }
                        ),
                        viewModels.deliveryAddressFormViewModel,
                        state.isTypeaheadEnabled,
                        isAddressTypeSelected,
                        selectedAddressType,
                        isCampusBaseSelected,
                        {
                            // The first callback changes only the selected type and leaves the two
                            // flags as they are.
                            selectedAddressType = it
                        },
                        { addressType ->
                            if (addressType != null) {
                                selectedAddressType = addressType
                            }
                            // The campus flag is true only for `CAMPUS_BASE`. Passing
                            // `CAMPUS_BASE` selects it, sets the campus flag and marks a type as
                            // selected.
                            isCampusBaseSelected = addressType == AddressType.CAMPUS_BASE
                            isAddressTypeSelected = true
                        },
                        { selectedType ->
                            selectedAddressType = selectedType
                            // The third callback resets the choice: it stores the given type and
                            // clears both flags.
                            isCampusBaseSelected = false
                            isAddressTypeSelected = false
                        },
                    )
                }
            }
            // The confirm step for delivery receives the full address and the dispatch type from
            // the address form.
            composable(route = OrderSettingsRoutes.ConfirmDeliveryAddress.route) {
                val deliveryFormData = it.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("DELIVERY_FORM_DATA", DeliveryAddressFullAddressData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("DELIVERY_FORM_DATA") as? DeliveryAddressFullAddressData
                    }
                }
                // A missing or unreadable dispatch type falls back to `DELIVERY` here, while the
                // carryout confirm step falls back to `CARRYOUT`.
                val dispatchType = it.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("DISPATCH_TYPE_DATA", DispatchType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("DISPATCH_TYPE_DATA") as? DispatchType
                    }
                } ?: DispatchType.DELIVERY
                // Both back paths clear the markers before popping, the same way the store list
                // does.
                BackPressHandler {
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }
                action.overridePopBack {
                    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
                    navController.popBackStack()
                }

                Box(
                    modifier = Modifier
                        .padding(top = DomSize.regular)
                        .padding(horizontal = DomSize.regular)
                ) {
                    // This screen can finish the flow, open store info, or send the customer over
                    // to carryout with their zip code filled in.
                    ConfirmDeliveryAddressView(
                        ConfirmDeliveryAddressViewData(
                            fullAddressData = deliveryFormData,
                            dispatchType = dispatchType
                        ),
                        ConfirmDeliveryAddressViewAction(
                            onFinishServiceMethod = { isMissingProducts, isMissingDeals ->
                                viewModels.fullScreenDelegate.dispatch(
                                    FullScreenEvent.CloseFullScreenFlow(
                                        successfullyClosed = true,
                                        isMissingProducts = isMissingProducts,
                                        isMissingDeals = isMissingDeals,
                                        shouldFetchNewData = true,
                                        shouldRedirectToCart = shouldReturnToCartOnSuccess
                                    )
                                )
                            },
                            onShowStoreInfoClick = { storeId, isStoreOpen ->
                                navController.navigateTo(
                                    bundleOf(
                                        "SELECTED_STORE_DATA" to storeId,
                                        "DISPATCH_TYPE_DATA" to dispatchType,
                                        "SELECTED_STORE_OPEN_STATUS" to isStoreOpen
                                    ),
                                    OrderSettingsRoutes.ShowStoreInfo.route,
                                    OrderSettingsRoutes.ConfirmCarryoutType.route
                                )
                            },
                            blockIteration = { iterationFlag ->
                                action.blockIteration.invoke(iterationFlag)
                            },
                            backToSelectCarryoutStore = { deliveryAddress ->
                                navController.navigateTo(
                                    bundleOf(
                                        "DISPATCH_TYPE_DATA" to DispatchType.CARRYOUT,
                                        "AUTO_FILL_CARRYOUT_FORM" to true,
                                        "AUTO_FILL_CARRYOUT_ZIP_CODE" to deliveryAddress.zipCode
                                    ),
                                    OrderSettingsRoutes.CarryoutAddressSettings.route,
                                    OrderSettingsRoutes.EditServiceMethodSettings.route
                                )
                            }
                        ),
                        viewModels.confirmDeliveryAddressViewModel,
                    )
                }
            }
            // The store info screen reads the store id and open status that either confirm step
            // passed in.
            composable(route = OrderSettingsRoutes.ShowStoreInfo.route) {
                val selectedStoreId = it.getString("SELECTED_STORE_DATA")
                val isStoreOpen = it.getBoolean("SELECTED_STORE_OPEN_STATUS")
                action.overridePopBack {
                    navController.popBackStack()
                }

                Box(modifier = Modifier.padding(horizontal = DomSize.regular)) {
                    // Both outcomes pop back to the confirm step. On error the toast is queued
                    // before the pop.
                    ShowStoreInfoView(
                        ShowStoreInfoViewData(selectedStoreId, isStoreOpen),
                        ShowStoreInfoViewAction(
                            onError = { toastQueueSourceData ->
                                viewModels.toastQueueViewModel.dispatch(
                                    ToastQueueEvent.AddToastNotification(toastQueueSourceData)
                                )
                                navController.popBackStack()
                            },
                            onFinished = {
                                navController.popBackStack()
                            }
                        ),
                        viewModels.showStoreInfoViewModel
                    )
                }
            }
        }
    }
}

// Ignores back presses while a request is in progress
@Composable
private fun BackPressHandler(isLoading: Boolean, onBackPressed: () -> Unit) {
    // Wraps the library handler with a single lambda, so the check is made when back is pressed,
    // against the `isLoading` value from the last composition.
    BackPressHandler {
        if (!isLoading) {
            onBackPressed()
        }
    }
}
