/*
 * Runs the service method flow as one composable: a NavHost whose routes each build a view, with
 * the dynamic map drawn above it only when the current route and the hideMap state both allow it.
 * Screens pass data forward only as Bundle arguments, under the private string keys at the end of
 * the file. The private navigate helpers write these arguments and the routes read them back with
 * getString, getBoolean or readParcelable. Back actions on the inner form and list screens clear
 * the map markers before popping. The flow is closed through closeFullScreenFlow, which tells the
 * full-screen delegate whether a choice was completed.
 */
package com.bralenor.domservicemethod.presentation.navigation

import android.os.Build
import android.os.Parcelable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.bralenor.domanalyticssdk.presentation.rememberAutoTaggingNavController
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.extensions.getBoolean
import com.bralenor.domcommons.extensions.getString
import com.bralenor.domcommons.extensions.navigateTo
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapView
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewActions
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewState
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.dompiecraftdsm.components.BackPressHandler
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewAction
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeViewData
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewAction
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreFormData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewData
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewData
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel
import com.bralenor.domservicemethod.view.ChooseDispatchTypeView
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreView
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeView
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressView
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormView
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreView
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoView
import org.koin.androidx.compose.koinViewModel

/**
 * Full-screen flow for choosing delivery or carryout: dispatch type, then the address form or the
 * carryout search, the store list, and the confirmation screens. The map sits above the nav host
 * and is shown only on the child routes that ask for it (see setMapVisibleForChildRoute).
 */
@Composable
internal fun ServiceMethodNavigation(
    action: ServiceMethodAction,
    state: ServiceMethodStates,
    viewModels: ServiceMethodNavigationViewModels,
    deeplinkDispatchType: DispatchType? = null,
    navController: NavHostController = rememberAutoTaggingNavController(true),
) {
    // The controller can be null, so the expand action below calls hide() through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The delivery coordinates found for an address are shown on the map once they arrive.
    val deliveryLatLng = viewModels.confirmDeliveryAddressViewModel.deliveryAddressLatLngState.collectAsState().value
    // The effect is keyed on the coordinates, so it restarts for each new value; a null value
    // dispatches nothing to the map.
    LaunchedEffect(deliveryLatLng) {
        deliveryLatLng?.let {
            viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.OnShowDeliveryLocation(it))
        }
    }

    // Keeps the map visibility in step with the current child route.
    val isMapVisibleInChildRoute = remember { mutableStateOf(false) }
    // Keyed on navController, so one collector runs for the life of this controller.
    // currentBackStackEntryFlow emits the current entry and every later change, and a route of
    // null is passed on as an empty string.
    LaunchedEffect(navController) {
        navController.currentBackStackEntryFlow.collect { backStackEntry ->
            setMapVisibleForChildRoute(isMapVisibleInChildRoute, backStackEntry.destination.route.orEmpty())
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // Both flags must agree: on a route that allows the map, a true hideMap still removes it,
        // and the NavHost below then fills the column from the top.
        if (isMapVisibleInChildRoute.value && !state.hideMap.value) {
            DomDynamicMapView(
                Modifier,
                viewModels.dynamicMapViewModel,
                DomDynamicMapViewState(
                    isExpanded = state.isExpanded.value,
                    isExpandable = state.isExpandable,
                ),
                DomDynamicMapViewActions(
                    onExpandClicked = {
                        // The keyboard is hidden only when the map gets expanded.
                        if (state.isExpanded.value.isFalse()) {
                            // The check reads isExpanded before the toggle below, so false here
                            // means the map is about to expand and the keyboard is hidden first.
                            keyboardController?.hide()
                        }
                        state.isExpanded.value = !state.isExpanded.value
                    }
                )
            )
        }
        // The flow always starts on ChooseDispatchType, and each route change fades out and in
        // over CONTENT_ANIMATION_DURATION milliseconds.
        NavHost(
            navController = navController,
            startDestination = ServiceMethodRoutes.ChooseDispatchType.route,
            modifier = Modifier.padding(horizontal = DomSize.regular),
            enterTransition = { fadeIn(tween(durationMillis = CONTENT_ANIMATION_DURATION)) },
            exitTransition = { fadeOut(tween(durationMillis = CONTENT_ANIMATION_DURATION)) },
        ) {
            composable(route = ServiceMethodRoutes.ChooseDispatchType.route) {
                // Back on the first step closes the flow.
                action.overridePopBack {
                    // No missing-items flags are passed, so closeFullScreenFlow treats this as an
                    // unfinished close: successfullyClosed is false and serviceMethodOnBackClosed
                    // is true.
                    closeFullScreenFlow(viewModels, state.isServiceMethodToCartFlow)
                }
                ChooseDispatchTypeView(
                    deeplinkDispatchType,
                    ChooseDispatchTypeAction(
                        onDispatchCardClicked = { dispatchType -> navigateToDispatchType(navController, dispatchType) },
                        collapseMapOnScroll = { state.isExpanded.value = false },
                        updateTopBarData = action.updateTopBarData,
                    ),
                    viewModels.chooseDispatchTypeViewModel,
                )
            }

            // One route hosts two screens, and the DISPATCH_TYPE_DATA argument chooses between
            // them. System back through BackPressHandler and the flow's own back through
            // overridePopBack both clear the map markers and then pop.
            composable(route = ServiceMethodRoutes.DispatchTypeForm.route) { backStackEntry ->
                action.overridePopBack { clearMarkersAndPopBack(viewModels, navController) }
                BackPressHandler { clearMarkersAndPopBack(viewModels, navController) }
                // readDispatchType falls back to DELIVERY, so the carryout search shows only when
                // CARRYOUT was put in the arguments.
                if (readDispatchType(backStackEntry) == DispatchType.CARRYOUT) {
                    // An empty zip code string becomes null before it reaches the view.
                    // AUTO_FILL_CARRYOUT_FORM is true only when this entry comes from
                    // backToSelectCarryoutStore. In that case the location permission is not
                    // requested automatically, and the flag is forwarded to the store list.
                    SearchCarryoutStoreView(
                        SearchCarryoutStoreViewData(backStackEntry.getString(AUTO_FILL_CARRYOUT_ZIP_CODE).ifEmpty { null }),
                        SearchCarryoutStoreViewState(
                            isMapExpanded = state.isExpanded.value,
                            deeplinkDispatchType = deeplinkDispatchType,
                        ),
                        SearchCarryoutStoreAction(
                            navigateToChooseCarryoutStore = { formData ->
                                navigateToChooseCarryout(navController, formData, backStackEntry.getBoolean(AUTO_FILL_CARRYOUT_FORM))
                            },
                            updateTopBarData = action.updateTopBarData,
                            showToast = { toastData -> showToastNotification(viewModels, toastData) },
                        ),
                        viewModels.searchCarryoutStoreViewModel,
                        autoRequestLocationPermission = !backStackEntry.getBoolean(AUTO_FILL_CARRYOUT_FORM),
                    )
                } else {
                    // This branch also covers any dispatch type other than CARRYOUT, including a
                    // missing argument.
                    DeliveryAddressFormView(
                        DeliveryAddressFormViewState(
                            isMapExpanded = state.isExpanded.value,
                            deeplinkDispatchType = deeplinkDispatchType,
                        ),
                        DeliveryAddressFormViewAction(
                            updateTopBarData = action.updateTopBarData,
                            navigateToConfirmDeliveryType = { fullAddress -> navigateToConfirmDelivery(navController, fullAddress) },
                            showToast = { toastData -> showToastNotification(viewModels, toastData) },
                        ),
                        viewModels.deliveryAddressFormViewModel,
                    )
                }
            }

            // formData is null when the argument is missing. Then the text fields fall back to
            // empty strings, and the lists and coordinates fall back to null.
            composable(route = ServiceMethodRoutes.ChooseCarryoutStore.route) { backStackEntry ->
                val formData = backStackEntry.readParcelable(CARRYOUT_FORM_DATA, SearchCarryoutStoreFormData::class.java)
                action.overridePopBack { clearMarkersAndPopBack(viewModels, navController) }
                BackPressHandler { clearMarkersAndPopBack(viewModels, navController) }
                ChooseCarryoutStoreView(
                    ChooseCarryoutStoreViewData(
                        zipCode = formData?.zipCode.orEmpty(),
                        state = formData?.state.orEmpty(),
                        city = formData?.city.orEmpty(),
                        storeList = formData?.storeList,
                        latLngList = formData?.latLngList,
                        customerLatitude = formData?.customerLatitude,
                        customerLongitude = formData?.customerLongitude,
                        // reached from a delivery address no store delivers to: the store list tells so
                        isDeliveryNotAvailable = backStackEntry.getBoolean(AUTO_FILL_CARRYOUT_FORM),
                    ),
                    ChooseCarryoutStoreViewAction(
                        onStoreSelected = { store -> onStoreSelected(navController, state, store) },
                        onBackPressed = { clearMarkersAndPopBack(viewModels, navController) },
                        updateTopBarData = action.updateTopBarData,
                        redirectToDeliveryAddressForm = { navigateToDispatchType(navController, DispatchType.DELIVERY) },
                    ),
                    viewModels.chooseCarryoutStoreViewModel,
                    viewModels.dynamicMapViewModel,
                )
            }

            // The store may be null if the argument is missing. Back here pops without dispatching
            // ClearMarkers, unlike the list and form routes.
            composable(route = ServiceMethodRoutes.ConfirmCarryoutType.route) { backStackEntry ->
                val selectedStore = backStackEntry.readParcelable(SELECTED_STORE_DATA, StoreUiModel::class.java)
                action.overridePopBack { navController.popBackStack() }
                // The whole confirmation view is padded vertically by DomSize.regular inside a
                // Box.
                Box(modifier = Modifier.padding(vertical = DomSize.regular)) {
                    ConfirmCarryoutTypeView(
                        ConfirmCarryoutTypeViewData(store = selectedStore, dispatchType = DispatchType.CARRYOUT),
                        ConfirmCarryoutTypeViewAction(
                            onCompleteServiceMethod = { isMissingProducts, isMissingDeals ->
                                closeFullScreenFlow(viewModels, state.isServiceMethodToCartFlow, isMissingProducts, isMissingDeals)
                            },
                            onShowStoreInfoClick = { store ->
                                navigateToShowStoreInfo(navController, store?.id, store?.isOpen)
                            },
                            updateTopBarData = action.updateTopBarData,
                            onErrorUpdatingContent = { navController.popBackStack() },
                            blockIteration = action.blockIteration,
                        ),
                        viewModels.confirmCarryoutTypeViewModel,
                    )
                }
            }

            // The address arrives as a DeliveryAddressFullAddressData Parcelable under
            // DELIVERY_FORM_DATA, written by navigateToConfirmDelivery.
            composable(route = ServiceMethodRoutes.ConfirmDeliveryAddress.route) { backStackEntry ->
                val fullAddressData =
                    backStackEntry.readParcelable(DELIVERY_FORM_DATA, DeliveryAddressFullAddressData::class.java)
                action.overridePopBack { clearMarkersAndPopBack(viewModels, navController) }
                BackPressHandler { clearMarkersAndPopBack(viewModels, navController) }
                Box(modifier = Modifier.padding(top = DomSize.regular)) {
                    // backToSelectCarryoutStore reopens DispatchTypeForm with CARRYOUT, the
                    // delivery address's zip code and AUTO_FILL_CARRYOUT_FORM set to true. From
                    // there, navigateToChooseCarryout forwards that flag, and the store list reads
                    // it as isDeliveryNotAvailable.
                    ConfirmDeliveryAddressView(
                        ConfirmDeliveryAddressViewData(fullAddressData = fullAddressData, dispatchType = DispatchType.DELIVERY),
                        ConfirmDeliveryAddressViewAction(
                            onFinishServiceMethod = { isMissingProducts, isMissingDeals ->
                                closeFullScreenFlow(viewModels, state.isServiceMethodToCartFlow, isMissingProducts, isMissingDeals)
                            },
                            onShowStoreInfoClick = { storeId, isOpen -> navigateToShowStoreInfo(navController, storeId, isOpen) },
                            updateTopBarData = action.updateTopBarData,
                            blockIteration = action.blockIteration,
                            // No store delivers to the address: carryout is offered with its zip code.
                            backToSelectCarryoutStore = { deliveryAddress ->
                                navController.navigateTo(
                                    bundleOf(
                                        DISPATCH_TYPE_DATA to DispatchType.CARRYOUT,
                                        AUTO_FILL_CARRYOUT_FORM to true,
                                        AUTO_FILL_CARRYOUT_ZIP_CODE to deliveryAddress.zipCode,
                                    ),
                                    ServiceMethodRoutes.DispatchTypeForm.route,
                                    ServiceMethodRoutes.ChooseDispatchType.route,
                                )
                            },
                        ),
                        viewModels.confirmDeliveryAddressViewModel,
                    )
                }
            }

            // SELECTED_STORE_DATA holds a String store id here but a StoreUiModel on
            // ConfirmCarryoutType. Each route reads only its own entry's arguments, so the two
            // uses do not meet. This route's view model comes straight from Koin instead of the
            // shared viewModels holder.
            composable(route = ServiceMethodRoutes.ShowStoreInfo.route) { backStackEntry ->
                action.overridePopBack { navController.popBackStack() }
                ShowStoreInfoView(
                    ShowStoreInfoViewData(
                        storeId = backStackEntry.getString(SELECTED_STORE_DATA),
                        selectedStoreOpenStatus = backStackEntry.getBoolean(SELECTED_STORE_OPEN_STATUS),
                    ),
                    ShowStoreInfoViewAction(
                        onError = { toastQueueSourceData -> popOnToastDismiss(viewModels, navController, toastQueueSourceData) },
                        updateTopBarData = action.updateTopBarData,
                        onFinished = { navController.popBackStack() },
                    ),
                    koinViewModel<ShowStoreInfoViewModel>(),
                )
            }
        }
    }
}

/**
 * This is used both for a dispatch card on the first screen and for the store list's redirect to
 * delivery. In both cases ChooseDispatchType is passed as the route it leaves from.
 */
private fun navigateToDispatchType(navController: NavHostController, dispatchType: DispatchType) {
    navController.navigateTo(
        bundleOf(DISPATCH_TYPE_DATA to dispatchType),
        ServiceMethodRoutes.DispatchTypeForm.route,
        ServiceMethodRoutes.ChooseDispatchType.route,
    )
}

/**
 * isDeliveryNotAvailable is stored under AUTO_FILL_CARRYOUT_FORM, the same key the form route read
 * it from, so the flag survives two navigations.
 */
private fun navigateToChooseCarryout(navController: NavHostController, formData: SearchCarryoutStoreFormData, isDeliveryNotAvailable: Boolean) {
    navController.navigateTo(
        bundleOf(CARRYOUT_FORM_DATA to formData, AUTO_FILL_CARRYOUT_FORM to isDeliveryNotAvailable),
        ServiceMethodRoutes.ChooseCarryoutStore.route,
        ServiceMethodRoutes.DispatchTypeForm.route,
    )
}

private fun navigateToConfirmDelivery(navController: NavHostController, fullAddress: DeliveryAddressFullAddressData) {
    navController.navigateTo(
        bundleOf(DELIVERY_FORM_DATA to fullAddress),
        ServiceMethodRoutes.ConfirmDeliveryAddress.route,
        ServiceMethodRoutes.DispatchTypeForm.route,
    )
}

/**
 * StoreUiModel is passed whole as a Parcelable, and the confirmation route reads it back with
 * readParcelable.
 */
private fun onStoreSelected(navController: NavHostController, state: ServiceMethodStates, store: StoreUiModel) {
    // The map is collapsed so the confirmation screen has room.
    state.isExpanded.value = false
    navController.navigateTo(
        bundleOf(SELECTED_STORE_DATA to store),
        ServiceMethodRoutes.ConfirmCarryoutType.route,
        ServiceMethodRoutes.ChooseCarryoutStore.route,
    )
}

/**
 * Store info opens from either confirmation screen, so the current route is read at call time and
 * passed along. If there is no current entry or its route is null, nothing happens. A null id or
 * open status is still put in the bundle.
 */
private fun navigateToShowStoreInfo(navController: NavHostController, storeId: String?, isOpen: Boolean?) {
    navController.currentBackStackEntry?.destination?.route?.let { currentRoute ->
        navController.navigateTo(
            bundleOf(SELECTED_STORE_DATA to storeId, SELECTED_STORE_OPEN_STATUS to isOpen),
            ServiceMethodRoutes.ShowStoreInfo.route,
            currentRoute,
        )
    }
}

/**
 * The toast is queued before the pop, so it is still in the queue when the previous screen comes
 * back.
 */
private fun popOnToastDismiss(
    viewModels: ServiceMethodNavigationViewModels,
    navController: NavHostController,
    toastQueueSourceData: ToastQueueSourceData,
) {
    viewModels.toastQueueViewModel.dispatch(ToastQueueEvent.AddToastNotification(toastQueueSourceData))
    navController.popBackStack()
}

private fun showToastNotification(viewModels: ServiceMethodNavigationViewModels, toastData: ToastData) {
    viewModels.toastQueueViewModel.dispatch(
        ToastQueueEvent.AddToastNotification(ToastQueueSourceData(toastData = toastData))
    )
}

/**
 * Markers are cleared before the pop, so the screen returned to does not show markers left by the
 * one closed.
 */
private fun clearMarkersAndPopBack(viewModels: ServiceMethodNavigationViewModels, navController: NavHostController) {
    viewModels.dynamicMapViewModel.dispatch(DynamicMapEvent.ClearMarkers)
    navController.popBackStack()
}

/**
 * Closes the full-screen flow. A completed choice carries the cart's missing products and deals,
 * so the main screen can show the lost-items sheet, and returns to the cart when the flow came
 * from it.
 */
private fun closeFullScreenFlow(
    viewModels: ServiceMethodNavigationViewModels,
    isServiceMethodToCartFlow: Boolean,
    isMissingProducts: Boolean? = null,
    isMissingDeals: Boolean? = null,
) {
    // Completion is judged only by isMissingProducts being non-null; isMissingDeals is passed on
    // but never checked. Example: back from the first step passes (null, null), giving
    // successfullyClosed false, no data fetch and serviceMethodOnBackClosed true. A finish with
    // (false, true) in the cart flow gives successfullyClosed true, shouldFetchNewData true and
    // shouldRedirectToCart true.
    val isCompleted = isMissingProducts != null
    viewModels.fullScreenDelegate.dispatch(
        FullScreenEvent.CloseFullScreenFlow(
            successfullyClosed = isCompleted,
            isMissingProducts = isMissingProducts,
            isMissingDeals = isMissingDeals,
            shouldFetchNewData = isCompleted,
            serviceMethodOnBackClosed = !isCompleted,
            shouldRedirectToCart = isCompleted && isServiceMethodToCartFlow,
        )
    )
}

/**
 * A missing argument or a missing DISPATCH_TYPE_DATA entry both yield DELIVERY.
 */
private fun readDispatchType(backStackEntry: NavBackStackEntry): DispatchType =
    backStackEntry.readParcelable(DISPATCH_TYPE_DATA, DispatchType::class.java) ?: DispatchType.DELIVERY

/**
 * Null arguments or a missing key give null. On API 33 and above, the typed getter is used. Below
 * that, the deprecated untyped getter runs, and Class.cast passes null through but throws
 * ClassCastException when the stored value is of another type.
 */
private fun <T : Parcelable> NavBackStackEntry.readParcelable(key: String, type: Class<T>): T? =
    arguments?.let { bundle ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, type)
        } else {
            @Suppress("DEPRECATION")
            type.cast(bundle.getParcelable<Parcelable>(key))
        }
    }

/**
 * These keys link the writers in the navigate helpers and backToSelectCarryoutStore to the readers
 * in each route. A key changed on one side only makes the reader get its default value.
 */
private const val AUTO_FILL_CARRYOUT_FORM = "AUTO_FILL_CARRYOUT_FORM"
private const val AUTO_FILL_CARRYOUT_ZIP_CODE = "AUTO_FILL_CARRYOUT_ZIP_CODE"
private const val CARRYOUT_FORM_DATA = "CARRYOUT_FORM_DATA"
/**
 * The value is in milliseconds and is used for both the fade-in and the fade-out.
 */
private const val CONTENT_ANIMATION_DURATION = 500
private const val DELIVERY_FORM_DATA = "DELIVERY_FORM_DATA"
private const val DISPATCH_TYPE_DATA = "DISPATCH_TYPE_DATA"
private const val SELECTED_STORE_DATA = "SELECTED_STORE_DATA"
private const val SELECTED_STORE_OPEN_STATUS = "SELECTED_STORE_OPEN_STATUS"
