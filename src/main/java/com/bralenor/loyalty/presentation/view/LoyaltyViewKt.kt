/*
 * Composable loyalty rewards screen that collects the view model's StateFlows and renders a top
 * bar with a cart button, followed by profiled content, guest content or a blank placeholder.
 * One-shot action and notification states become navigation, toasts and dialogs, and each is
 * cleared once handled. Responses from the full-screen delegate trigger a deal retry, a redirect
 * to the menu or a data refetch. A cart tap goes through the waterfall upsell first, and every
 * outcome of that upsell then opens the cart. The cart is fetched once, the profile and deeplink
 * are refreshed on every resume, and the deeplink is cleared on dispose.
 */
package com.bralenor.loyalty.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenResponse
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.dialog.Dialog
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.components.topNavigation.TopNavigation
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationActionState
import com.bralenor.dompiecraftdsm.components.topNavigation.data.TopNavigationStates
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions
import com.bralenor.loyalty.presentation.data.LoyaltyNonProfiledActions
import com.bralenor.loyalty.presentation.data.LoyaltyProfiledActions
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels
import com.bralenor.loyalty.presentation.states.CartState
import com.bralenor.loyalty.presentation.states.DeeplinkState
import com.bralenor.loyalty.presentation.states.LoyaltyActionState
import com.bralenor.loyalty.presentation.states.LoyaltyNonProfiledRewardState
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyStates
import com.bralenor.loyalty.presentation.states.LoyaltyViewState
import com.bralenor.loyalty.presentation.viewModel.LoyaltyEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Pause in milliseconds between clearing the full-screen response and opening the menu in
 * handleSuccessfulClosureWithRedirect.
 */
private const val DELAY_MIN = 100L

/**
 * Takes the view models, navigation callbacks, deeplink and accessibility data, and external
 * actions such as sign-in navigation. The screen itself holds only UI state such as focus, scroll,
 * lazy list state and the last cart button label. Loyalty state changes go through the view
 * model's dispatch, and full-screen changes go through fullScreenDelegate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoyaltyView(
    viewModels: LoyaltyViewModels,
    action: LoyaltyViewAction,
    data: LoyaltyViewData,
    externalActions: DOMLoyaltyExternalActions
) {
    // The same behavior drives the Scaffold's nestedScroll connection and is handed to
    // TopNavigationStates, so list scrolling reaches the top bar. The pinned variant keeps the bar
    // in place.
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Attached to the TopNavigation modifier and requested once in the LaunchedEffect below, so
    // initial focus lands on the screen heading.
    val focusRequester = remember { FocusRequester() }
    // Used as the merged content description of the top bar. The visible title is read from the
    // same CMS key.
    val screenTitle = cmsString(DOMCMSEnumKeys.MY_REWARDS)

    val viewModel = viewModels.viewModel
    // collectAsState() without an initial value works only on a StateFlow, so each value here
    // starts from the flow's current value, and any emission recomposes this function.
    val cartState by viewModel.cartState.collectAsState()
    val loyaltyPointsState by viewModel.loyaltyPointsState.collectAsState()
    val loyaltyQuestionsAndAnswersState by viewModel.loyaltyQuestionsAndAnswersState.collectAsState()
    val loyaltyRewardsState by viewModel.loyaltyRewardsState.collectAsState()
    val loyaltyDealsState by viewModel.loyaltyDealsState.collectAsState()
    val loyaltyViewState by viewModel.loyaltyViewState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val myDealsAndRewardsGuestPageEnabled by viewModel.myDealsAndRewardsGuestPageEnabled.collectAsState()
    val notificationState by viewModel.notificationState.collectAsState()
    val deeplinkState by viewModel.deeplinkState.collectAsState()
    val fullScreenDelegate = viewModels.fullScreenDelegate
    // The response is nullable. The LaunchedEffect below reads its three flags through ?. and does
    // nothing while it is null.
    val fullScreenResponse by fullScreenDelegate.responseState.collectAsState()
    val cartNavBarFlagEnabledState by viewModel.cartNavBarFlagEnabledState.collectAsState()
    val guestBannerEnabled by viewModel.guestBannerEnabled.collectAsState()
    val guestMyDealsAndRewardsShowPageEnabled by viewModel.earlyAccessGuestPageEnabled.collectAsState()
    val upsellModalState by viewModel.waterfallUpsellState.collectAsState()
    val logoState by viewModel.rewardLogoImageState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    val dialogMessage = rememberSaveable { mutableStateOf("") }
    // Label of the top navigation cart button, reused once the waterfall upsell is done
    val cartButtonLabel = rememberSaveable { mutableStateOf("") }
    // Keyed on the view model instance, so the same lambda object survives recompositions and is
    // rebuilt only if the view model changes. It is handed on to LoyaltyProfiledActions.
    val onLoyaltyEvent: (LoyaltyEvent) -> Unit = remember(viewModels.viewModel) {
        { event -> viewModels.viewModel.dispatch(event) }
    }

    // Resetting the response changes the keys of the LaunchedEffect that calls this function,
    // which restarts that effect. Because this coroutine runs in rememberCoroutineScope, that
    // restart does not cancel it, and it still reaches openMenu.
    fun handleSuccessfulClosureWithRedirect(response: FullScreenResponse) {
        coroutineScope.launch {
            viewModels.fullScreenDelegate.dispatch(
                FullScreenEvent.ResetSuccessfullyClosedResponse
            )
            viewModels.viewModel.dispatch(LoyaltyEvent.ClearNotificationState)
            // Waits DELAY_MIN, 100 ms, after the reset and the notification clear before
            // navigating.
            delay(DELAY_MIN)
            // Redirect to menu
            action.openMenu()
        }
    }

    // Retries the deal. TryAgainOnDealClicked comes first, then the deeplink code from data is
    // stored again and validated, and the successfullyClosed response is reset last. The direct
    // dispatch and onLoyaltyEvent both reach the same view model.
    fun handleSuccessfulClosure() {
        viewModels.viewModel.dispatch(LoyaltyEvent.TryAgainOnDealClicked)
        onLoyaltyEvent(LoyaltyEvent.SetDeeplinkState(data.deeplinkDealCode))
        onLoyaltyEvent(LoyaltyEvent.ValidateLoyaltyDeeplinkDeal())
        viewModels.fullScreenDelegate.dispatch(
            FullScreenEvent.ResetSuccessfullyClosedResponse
        )
    }

    fun handleNewDataFetch() {
        // Read before SetDeeplinkState is dispatched, so the branch below depends on the deeplink
        // state this composition already held, not on the code being set now.
        val deepLinkDealCode =
            (deeplinkState as? DeeplinkState.Success)?.deeplinkDealCode
        onLoyaltyEvent(LoyaltyEvent.SetDeeplinkState(data.deeplinkDealCode))
        onLoyaltyEvent(LoyaltyEvent.HandleOpenedDeeplinkSignIn)
        onLoyaltyEvent(LoyaltyEvent.FetchUserProfiledInfo)
        // A state other than Success gives null here. The deal validation or refresh and the
        // response reset happen only for a profiled user.
        if ((loyaltyViewState as? LoyaltyViewState.Success)?.isUserProfiled.isTrue()) {
            // Validate the deeplink deal if there is one
            if (deepLinkDealCode != null) {
                // With a pending deal code the deal is validated. Without one, the content is
                // refreshed instead.
                onLoyaltyEvent(LoyaltyEvent.ValidateLoyaltyDeeplinkDeal(true))
            } else {
                onLoyaltyEvent(LoyaltyEvent.RefreshContent)
            }
            // Sits inside the profiled branch, so for a guest the shouldFetchNewData flag stays
            // set and the effect does not fire again until one of its keys changes.
            viewModels.fullScreenDelegate.dispatch(
                FullScreenEvent.ResetShouldFetchNewDataResponse
            )
        }
    }

    // Restarts whenever any of the three response flags changes.
    LaunchedEffect(
        fullScreenResponse?.successfullyClosed,
        fullScreenResponse?.shouldFetchNewData,
        fullScreenResponse?.redirectToMENUCategoryList
    ) {
        // Precedence, for example: successfullyClosed=true and redirectToMENUCategoryList=true go
        // to the menu. successfullyClosed=true and redirect=false retry the deal even if
        // shouldFetchNewData is also true. Only shouldFetchNewData=true fetches new data.
        fullScreenResponse?.let { response ->
            if (response.successfullyClosed && response.redirectToMENUCategoryList) {
                handleSuccessfulClosureWithRedirect(response)
            } else if (response.successfullyClosed) {
                handleSuccessfulClosure()
            } else if (response.shouldFetchNewData) {
                handleNewDataFetch()
            }
        }
    }
    // Runs during composition, not in an effect. Every branch that acts
    // dispatches ClearActionState, so the action is not repeated on the next recomposition.
    when (val currentActionState = actionState) {
        null -> {
            // DO NOTHING
        }
        // Queues a deal toast asking the user to pick a location, opens the service-method full
        // screen, and then clears the action.
        LoyaltyActionState.OpenServiceMethod -> {
            dialogMessage.value = ""
            viewModels.toastQueueHandler.dispatch(
                ToastQueueEvent.AddToastNotification(
                    ToastQueueSourceData(
                        toastData = ToastData(
                            text = cmsString(com.bralenor.domcommons.DOMCMSEnumKeys.SELECT_YOUR_LOCATION_TO_START_BUILDING_YOUR_DEAL),
                            toastType = ToastType.DEAL
                        )
                    )
                )
            )
            viewModels.fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
        LoyaltyActionState.NavigateToMenu -> {
            action.openMenu()
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
        is LoyaltyActionState.NavigateToSignIn -> {
            externalActions.navigateToSignIn()
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
        is LoyaltyActionState.NavigateToDealDetails -> {
            action.openExternalDealDetails(currentActionState.dealCode)
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
        is LoyaltyActionState.NavigateToProduct -> {
            // The target product is passed as a full-screen state carried by the action.
            action.openProduct(currentActionState.fullScreenState)
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
        is LoyaltyActionState.OpenWebView -> {
            action.openWebView(currentActionState.url, "", true)
            onLoyaltyEvent(LoyaltyEvent.ClearActionState)
        }
    }
    // Keyed on Unit, so the cart is fetched once each time the screen enters composition, not on
    // each recomposition.
    LaunchedEffect(Unit) {
        onLoyaltyEvent(LoyaltyEvent.FetchCart)
    }
    /**
     * Lifecycle based code
     */
    LifecycleResumeEffect(viewModels.viewModel.loyaltyViewState) {
        // Runs on every resume, including the return from sign-in, so the deeplink code from data
        // and the user's profile are fetched again. The key is the StateFlow object, so the effect
        // restarts only if that object is replaced.
        onLoyaltyEvent(LoyaltyEvent.SetDeeplinkState(data.deeplinkDealCode))
        onLoyaltyEvent(LoyaltyEvent.FetchUserProfiledInfo)
        // The LifecycleResumeEffect block must end with onPauseOrDispose. Nothing needs undoing on
        // pause here.
        onPauseOrDispose {
        }
    }
    // Keyed on the lifecycle owner, so the cleanup runs when the screen leaves composition or the
    // owner changes.
    DisposableEffect(lifecycleOwner) {
        onDispose {
            // The deeplink state is dropped here, and the resume effect sets it again from data
            // the next time the screen resumes.
            onLoyaltyEvent(LoyaltyEvent.ClearDeeplinkState)
        }
    }

    LaunchedEffect(Unit) {
        // Runs once after first composition and targets the top bar that carries focusRequester.
        focusRequester.requestFocusDelayed()
    }

    // Called only from the waterfall upsell callbacks with the label stored on the cart tap. If
    // cartNavBarFlagEnabledState is set, it opens the cart through the navigation callback.
    // Otherwise it tracks the tap and opens the CART full screen. The waterfall is hidden either
    // way.
    val onCartButtonClicked: (String) -> Unit = { label ->
        if (cartNavBarFlagEnabledState) {
            action.onOpenCart()
        } else {
            onLoyaltyEvent(LoyaltyEvent.TrackOnCartButtonClicked(label))
            val cartFullScreenState = FullScreenState.CART
            // The args are assigned on the CART state immediately before it is opened.
            cartFullScreenState.fullScreenArgs = FullScreenArgs.Cart(null)
            viewModels.fullScreenDelegate.open(cartFullScreenState)
        }
        onLoyaltyEvent(LoyaltyEvent.HideWaterfall)
    }

    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
            .testTag("LoyaltyView"),
        topBar = {
            Column {
                // mergeDescendants together with heading() makes screen readers announce the bar
                // as a single heading with the title as its description. focusable() lets the
                // focus request land on it.
                TopNavigation(
                    Modifier
                        .semantics(mergeDescendants = true) {
                            contentDescription = screenTitle
                            heading()
                        }
                        .focusRequester(focusRequester)
                        .focusable(),
                    TopNavigationStates(
                        cmsString(DOMCMSEnumKeys.MY_REWARDS),
                        scrollBehavior,
                        cartQuantity = with(CartState.Initial) { cartState.asSuccess() }?.cartQuantity ?: 0,
                        showCart = true
                    ),
                    TopNavigationActionState(
                        { label ->
                            cartButtonLabel.value = label
                            // The cart tap does not open the cart directly. It keeps the label in
                            // saveable state and shows the waterfall upsell, whose callbacks open
                            // the cart later.
                            onLoyaltyEvent(LoyaltyEvent.ShowWaterfall)
                        },
                        { onLoyaltyEvent(LoyaltyEvent.OnAddressBarClicked) },
                        {}
                    )
                )
            }
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                Column {
                    // Evaluated during composition. Toast branches show their message and clear
                    // the state at once, so they are not repeated. Dialog branches stay composed
                    // until one of their callbacks clears the state.
                    when (val currentNotificationState = notificationState) {
                        is LoyaltyNotificationState.ShowToast -> {
                            // Each message in the list becomes its own DANGER toast, and all of
                            // them go to the callback in a single call.
                            action.showToast(currentNotificationState.toastMessageList.map { message ->
                                ToastData(
                                    text = message,
                                    toastType = ToastType.DANGER
                                )
                            })
                            onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                        }
                        is LoyaltyNotificationState.ShowRedeemSuccessToast -> {
                            // Shows nothing itself and only clears the state. notificationState is
                            // also passed to LoyaltyProfiledContent below.
                            onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                        }
                        LoyaltyNotificationState.ShowDealLimitReachedToast -> {
                            val message = cmsString(DOMCMSEnumKeys.REMOVE_DEAL_INSIDE_CART)
                            action.showToast(listOf(ToastData(text = message, toastType = ToastType.DANGER)))
                            onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                        }
                        is LoyaltyNotificationState.ShowDealConflictDialog -> {
                            // Of the three dialog callbacks, only the third also dispatches
                            // RemoveDealFromCart, after clearing the notification.
                            Dialog(
                                DialogData(
                                    title = currentNotificationState.title,
                                    text = currentNotificationState.message,
                                    positiveText = currentNotificationState.primaryAction,
                                    negativeText = currentNotificationState.secondaryAction
                                ),
                                DialogActionsState(
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                    },
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                    },
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                        onLoyaltyEvent(LoyaltyEvent.RemoveDealFromCart)
                                    }
                                )
                            )
                        }
                        is LoyaltyNotificationState.ShowLoyaltyDeeplinkErrorDialog -> {
                            // Has no negative text, and all three callbacks only clear the
                            // notification.
                            Dialog(
                                DialogData(
                                    title = currentNotificationState.title,
                                    text = currentNotificationState.message,
                                    positiveText = currentNotificationState.primaryAction
                                ),
                                DialogActionsState(
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                    },
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                    },
                                    {
                                        onLoyaltyEvent(LoyaltyEvent.ClearNotificationState)
                                    }
                                )
                            )
                        }
                        null -> {
                            // No notification to show
                        }
                    }
                }
                // Loading, error and any other non-Success state render an empty full-size box in
                // the primary background color.
                if (loyaltyViewState is LoyaltyViewState.Success) {
                    // isUserProfiled must be exactly true. False or null falls through to the
                    // guest content.
                    if ((loyaltyViewState as? LoyaltyViewState.Success)?.isUserProfiled == true) {
                        LoyaltyProfiledContent(
                            viewModels.viewModel,
                            LoyaltyStates(
                                listState,
                                loyaltyPointsState,
                                loyaltyRewardsState,
                                loyaltyQuestionsAndAnswersState,
                                loyaltyDealsState,
                                data.isTalkBackEnabled,
                                logoState.imagePath
                            ),
                            notificationState,
                            LoyaltyProfiledActions(
                                onLoyaltyEvent,
                                action.openDeals,
                                action.openMenu,
                                action.openBrowser
                            ),
                            data.deeplinkDealCode
                        )
                    } else {
                        // The guest content gets the logo path and the three guest-page feature
                        // flags, and of the actions only the browser opener.
                        LoyaltyNonProfiledContent(
                            externalActions,
                            LoyaltyNonProfiledRewardState(
                                logoState.imagePath,
                                myDealsAndRewardsGuestPageEnabled,
                                guestBannerEnabled,
                                guestMyDealsAndRewardsShowPageEnabled
                            ),
                            LoyaltyNonProfiledActions(action.openBrowser)
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .background(DomColor.backgroundPrimary)
                            .fillMaxSize()
                    )
                }
            }
        }
    )
    // Composed outside the Scaffold and driven by upsellModalState. Every outcome ends in
    // onCartButtonClicked with the stored label. A successful add first shows a success toast with
    // the product name, and an error first shows an error toast.
    WaterfallUpsellHandler(
        viewModel = viewModels.waterfallUpsellViewModel,
        waterfallUpsellState = upsellModalState,
        onProductAdded = { productName ->
            viewModels.toastQueueHandler.showWaterfallUpsellSuccessToast(productName)
            onCartButtonClicked(cartButtonLabel.value)
        },
        onDismiss = {
            onCartButtonClicked(cartButtonLabel.value)
        },
        onError = {
            viewModels.toastQueueHandler.showWaterfallUpsellErrorToast()
            onCartButtonClicked(cartButtonLabel.value)
        }
    )
}
