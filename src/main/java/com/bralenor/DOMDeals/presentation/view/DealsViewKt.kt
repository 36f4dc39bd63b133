/*
 * Renders the deals screen and connects it to its view models, the full-screen delegate and the
 * toast queue. Each view model flow is collected as Compose state. The nullable action state is
 * turned into navigation, sheets or toasts through handleActionState, and every resulting callback
 * except blockIterationAddingDeal dispatches ClearActionState afterwards. Results from the
 * full-screen delegate come back into the view model through a LaunchedEffect. The cart button
 * opens the waterfall upsell, and each upsell outcome ends in onOpenCart. The saved selected-deal
 * code is shared by the action callbacks, the content list and the dispose cleanup.
 */
package com.bralenor.domdeals.presentation.view

import android.annotation.SuppressLint

import androidx.compose.foundation.focusable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domcommons.presentation.extension.getTitle
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.SAMLocationState
import com.bralenor.domdeals.presentation.viewAction.DealsAction
import com.bralenor.domdeals.presentation.viewModel.DealsEvent
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.SAMData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.StoredTimeInfoData
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delay in milliseconds before navigating to deal details. It runs after iteration is unblocked
 * and ClearActionState has been dispatched.
 */
private const val DELAY_MIN = 100L

/**
 * Applied to the TopNavigation modifier so tests can find the top bar by tag.
 */
const val DEALS_VIEW_TOP_BAR_TAG = "DealsViewTopBar"

/**
 * Screen entry point. deepLinkParams is sent once through DealsEvent.Initialize, viewModels
 * supplies every flow and handler read here, and action receives navigation requests that leave
 * the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DealsView(
    deepLinkParams: DeepLinkParams,
    viewModels: DealsViewModels,
    action: DealsAction
) {
    // Used only for the delayed deal-details navigation. It is kept apart from coroutineScope,
    // which only scrolls the list.
    val navigationScope = rememberCoroutineScope()
    val dealsState by viewModels.viewModel.state.collectAsState()
    val notificationState by viewModels.viewModel.notificationState.collectAsState()
    val actionState by viewModels.viewModel.actionState.collectAsState()
    // Read through .value rather than a delegate, because a delegated local cannot be smart-cast
    // for the `is SAMLocationState.Success` check in the top bar.
    val samLocationState = viewModels.viewModel.samLocationState.collectAsState().value
    val locationState by viewModels.viewModel.locationState.collectAsState()
    val delegateResponse by viewModels.fullScreenDelegate.responseState.collectAsState()
    val cartQuantity by viewModels.viewModel.cartQuantity.collectAsState()
    val dealsPageRevampEnabled by viewModels.viewModel.dealsPageRevampFeatureFlagEnabled.collectAsState()
    val segmentedControlState by viewModels.viewModel.segmentedControlState.collectAsState()
    val cartNavBarFeatureFlagEnabled by viewModels.viewModel.cartNavBarFeatureFlagEnabled.collectAsState()
    val waterfallUpsellState by viewModels.viewModel.waterfallUpsellState.collectAsState()
    // Code of the deal currently being added; an empty string means none. Being saveable, it
    // survives configuration changes. It is set by blockIterationAddingDeal, read by the content,
    // and cleared when the service method opens and on dispose.
    val onDealSelectedCode = rememberSaveable {
        mutableStateOf("")
    }
    val topBarState = rememberTopAppBarState()
    // With enterAlways the bar collapses as content scrolls and comes back on any reverse scroll.
    // It only works because the Scaffold modifier below attaches its nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarState)
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusRequester = remember { FocusRequester() }
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Remembered per view model instance so children get the same lambda across recompositions. A
    // new lambda is created only if the view model itself changes.
    val onDealsEvent: (DealsEvent) -> Unit = remember(viewModels.viewModel) {
        { event -> viewModels.viewModel.dispatch(event) }
    }

    // scrollToItem suspends, so it is launched on the composition scope. It is called after a
    // successful full-screen close and when the content asks to scroll to the top.
    fun resetLazyListState() {
        coroutineScope.launch {
            lazyListState.scrollToItem(0)
        }
    }

    // Zeroing both offsets fully expands the top bar, undoing any collapse left from an earlier
    // visit. It is called once when the screen starts.
    fun resetTopBarState() {
        topBarState.heightOffset = 0f
        topBarState.contentOffset = 0f
    }

    // Runs during composition rather than in an effect. Clearing the action state in each handler
    // makes the next recomposition see null, so the same action is not handled twice.
    // blockIterationAddingDeal does not clear it.
    actionState?.let {
        handleActionState(
            actionState = it,
            openServiceMethod = { showLocalDealsMessage ->
                val toastMessage = if (dealsPageRevampEnabled && showLocalDealsMessage) {
                    // For example, with the revamp flag on and showLocalDealsMessage true, the
                    // local-deals prompt is shown. If either is false, the generic "select your
                    // location" prompt is used.
                    cmsString(DOMCMSEnumKeys.SELECT_LOCATION_TO_SEE_LOCAL_DEALS)
                } else {
                    cmsString(DOMCMSEnumKeys.SELECT_YOUR_LOCATION_TO_GET_STARTED_BUILDING_YOUR_DEAL)
                }
                onDealSelectedCode.value = ""
                viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                viewModels.toastQueueHandler.dispatch(
                    ToastQueueEvent.AddToastNotification(
                        ToastQueueSourceData(
                            toastData = ToastData(
                                text = toastMessage,
                                toastType = ToastType.DEAL
                            )
                        )
                    )
                )
                onDealsEvent(DealsEvent.ClearActionState)
            },
            openDeeplinkServiceMethod = { orderType ->
                viewModels.fullScreenDelegate.open(
                    FullScreenState.SERVICE_METHOD.apply {
                        // The order type from the deep link is set as arguments on the
                        // SERVICE_METHOD state itself, through apply, before it is handed to open.
                        setFullScreenArgs(FullScreenArgs.ServiceMethod(orderType = orderType))
                    }
                )
                onDealsEvent(DealsEvent.ClearActionState)
            },
            navigateToDDP = { code, deal ->
                action.blockIterationAddingDeal(false)
                onDealsEvent(DealsEvent.ClearActionState)
                navigationScope.launch {
                    // Waits DELAY_MIN (100 ms) in a coroutine, so navigation happens after the
                    // clear event and the unblock call instead of during composition.
                    delay(DELAY_MIN)
                    action.navigateToDealDetails(code, deal)
                }
            },
            navigateToLoyalty = { dealsCode ->
                action.blockIterationAddingDeal(false)
                onDealsEvent(DealsEvent.ClearActionState)
                action.navigateToLoyalty(dealsCode)
            },
            navigateToMenu = {
                onDealsEvent(DealsEvent.ClearActionState)
                action.navigateToMenu()
            },
            navigateToServiceMethod = {
                viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                onDealsEvent(DealsEvent.ClearActionState)
            },
            navigateToOrderSettings = { storeInfo ->
                viewModels.fullScreenDelegate.open(
                    FullScreenState.ORDER_SETTINGS.apply {
                        // The store info is attached as ORDER_SETTINGS arguments before opening,
                        // in the same way as the deep-link service method.
                        setFullScreenArgs(FullScreenArgs.OrderSettings(storeInfo))
                    }
                )
                onDealsEvent(DealsEvent.ClearActionState)
            },
            blockIterationAddingDeal = { currentSelectedDeal ->
                onDealSelectedCode.value = currentSelectedDeal
                action.blockIterationAddingDeal(currentSelectedDeal.isNotEmpty())
            },
            onDealAdded = { toastData ->
                action.onDealAdded(toastData)
                onDealsEvent(DealsEvent.ClearActionState)
            }
        )
    }

    // Restarts whenever any of the three response flags changes; nothing runs while the response
    // is null. A successful close takes priority over a back-close. serviceMethodOnBackClosed is
    // nullable, so it must be exactly true. Each handled flag is reset through the delegate so
    // that it can fire again later.
    LaunchedEffect(
        key1 = delegateResponse?.successfullyClosed,
        key2 = delegateResponse?.shouldFetchNewData,
        key3 = delegateResponse?.serviceMethodOnBackClosed,
        block = {
            delegateResponse?.let { response ->
                if (response.successfullyClosed) {
                    // Retries the deal tile click that needed the full screen. The response is
                    // then reset, and the list scrolls back to the first item.
                    onDealsEvent(DealsEvent.TryAgainOnDealTileClicked)
                    viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
                    resetLazyListState()
                } else if (response.serviceMethodOnBackClosed == true) {
                    // The deep-link event is sent before OnServiceMethodClosed. This is the same
                    // event the fallback branch sends alone, so the two branches differ only by
                    // the close notification and the flag reset.
                    onDealsEvent(DealsEvent.HandleOpenedServiceMethodDeeplink)
                    onDealsEvent(DealsEvent.OnServiceMethodClosed)
                    viewModels.fullScreenDelegate.dispatch(FullScreenEvent.ResetServiceMethodOnBackClosed)
                } else {
                    onDealsEvent(DealsEvent.HandleOpenedServiceMethodDeeplink)
                }
            }
        }
    )

    // Unit key, so it runs once each time DealsView enters composition. It gives initial focus to
    // the focusable top bar.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocusDelayed()
    })

    //To initialize viewModel with deeplink params and reset topbar on the deals screen
    LaunchedEffect(key1 = Unit, block = {
        onDealsEvent(DealsEvent.Initialize(deepLinkParams))
        resetTopBarState()
    })

    // onDispose runs when DealsView leaves composition or the lifecycle owner changes. It drops
    // the selected deal and the deep-link state, so a later visit starts fresh.
    DisposableEffect(key1 = lifecycleOwner, effect = {
        onDispose {
            onDealSelectedCode.value = ""
            onDealsEvent(DealsEvent.ClearDeeplinkState)
        }
    })

    // Hooking up nestedScroll here lets scrolling in the content drive the top bar's
    // scrollBehavior.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val samData = when (samLocationState) {
                is SAMLocationState.Success -> {
                    // The address box is built only in the Success state; any other state passes
                    // null samData. storedTimeInfo is a pair: its first item is the stored time,
                    // and the name of its second item is used as the type name.
                    SAMData(
                        showInfoBox = true,
                        isLocated = true,
                        storedTimeInfoData = StoredTimeInfoData(
                            storedTime = samLocationState.storedTimeInfo.first,
                            storedTimeTypeName = samLocationState.storedTimeInfo.second.name
                        ),
                        address = samLocationState.address,
                        storeCity = samLocationState.storeCity,
                        storeState = samLocationState.storeState,
                        storeZipCode = samLocationState.storeZipCode,
                        deliveryFee = samLocationState.deliveryFee,
                        dispatchType = samLocationState.dispatchType.getTitle()
                    )
                }

                else -> null
            }
            TopNavigation(
                // Focusable so the top bar can take the initial focus
                modifier = Modifier
                    .testTag(DEALS_VIEW_TOP_BAR_TAG)
                    .semantics { heading() }
                    .focusRequester(focusRequester)
                    .focusable(),
                states = TopNavigationStates(
                    title = cmsString(DOMCMSEnumKeys.DEALS).uppercase(),
                    scrollBehavior = scrollBehavior,
                    cartQuantity = cartQuantity,
                    showCart = true,
                    samData = samData
                ),
                action = TopNavigationActionState(
                    onCartButtonClicked = { label ->
                        onDealsEvent(DealsEvent.TrackOnCartButtonClicked(label))
                        onDealsEvent(DealsEvent.ShowWaterfall)
                    },
                    onAddressBarClick = {
                        viewModels.viewModel.dispatch(DealsEvent.OnAddressBarClicked)
                    }
                )
            )
        },
        content = { paddingValues ->
            DealsViewContent(
                paddingValues = paddingValues,
                state = dealsState,
                segmentedControlType = segmentedControlState,
                dealsPageRevampEnabled = dealsPageRevampEnabled,
                locationState = locationState,
                selectedDealDetailsCode = onDealSelectedCode,
                scrollState = lazyListState,
                onDealsEvent = onDealsEvent,
                scrollListToTop = { resetLazyListState() }
            )
        }
    )

    // Placed after the Scaffold, so its output is composed on top of the screen. It receives the
    // same event lambda and back action as the rest of the screen.
    DealsViewNotification(
        state = notificationState,
        toastQueueHandler = viewModels.toastQueueHandler,
        onBack = action.onBack,
        onDealsEvent = onDealsEvent
    )

    // Hides the waterfall first. If the cart nav-bar flag is on, the host's cart callback is used;
    // otherwise the full-screen cart opens with Cart(null) arguments.
    val onOpenCart: () -> Unit = {
        onDealsEvent(DealsEvent.HideWaterfall)
        if (cartNavBarFeatureFlagEnabled) {
            action.onOpenCartRequested()
        } else {
            viewModels.fullScreenDelegate.open(FullScreenState.CART.apply { setFullScreenArgs(FullScreenArgs.Cart(null)) })
        }
    }

    // All three outcomes finish by opening the cart. Success first shows a toast with the product
    // name, and error first shows the error toast.
    WaterfallUpsellHandler(
        viewModel = viewModels.waterfallUpsellViewModel,
        waterfallUpsellState = waterfallUpsellState,
        onProductAdded = { productName ->
            viewModels.toastQueueHandler.showWaterfallUpsellSuccessToast(productName)
            onOpenCart()
        },
        onDismiss = { onOpenCart() },
        onError = {
            viewModels.toastQueueHandler.showWaterfallUpsellErrorToast()
            onOpenCart()
        },
    )
}

/**
 * Lower-case, Unit-returning composable, hence the suppressed naming lint. It maps each
 * DealsActionState subtype to exactly one callback and passes along that subtype's fields.
 * openServiceMethod is itself composable, so it is invoked inside this composition.
 */
@SuppressLint("ComposableNaming")
@Composable
fun handleActionState(
    actionState: DealsActionState,
    openServiceMethod: @Composable (Boolean) -> Unit,
    openDeeplinkServiceMethod: (String?) -> Unit,
    navigateToDDP: (String?, DealDetails?) -> Unit,
    navigateToLoyalty: (String?) -> Unit,
    navigateToMenu: () -> Unit,
    navigateToServiceMethod: () -> Unit,
    navigateToOrderSettings: (StoreInfo) -> Unit,
    blockIterationAddingDeal: (String) -> Unit,
    onDealAdded: (ToastData) -> Unit
) {
    when (actionState) {
        is DealsActionState.ShowServiceMethodFlow -> {
            openServiceMethod(actionState.showLocalDealsMessage)
        }

        is DealsActionState.NavigateToDDP -> navigateToDDP(actionState.dealsCode, actionState.dealDetails)
        is DealsActionState.NavigateToLoyalty -> navigateToLoyalty(actionState.dealsCode)
        is DealsActionState.NavigateToMenu -> navigateToMenu()
        is DealsActionState.BlockIterationWhileAddingDeal -> blockIterationAddingDeal(actionState.currentSelectedDealCode)
        is DealsActionState.DealAdded -> {
            // The deal-added toast is built here, with a CMS text and a check icon, so onDealAdded
            // only has to forward it.
            val dealAddedDeal = ToastData(
                text = cmsString(DOMCMSEnumKeys.DEAL_ADDED_TO_CART),
                showLeadIcon = true,
                customIconRes = R.drawable.dom_check
            )
            onDealAdded(dealAddedDeal)
        }

        is DealsActionState.OpenDeeplinkServiceMethod -> openDeeplinkServiceMethod(actionState.orderType)
        is DealsActionState.NavigateToServiceMethod -> navigateToServiceMethod()
        is DealsActionState.NavigateToOrderSettings -> navigateToOrderSettings(actionState.storeInfo)
    }
}
