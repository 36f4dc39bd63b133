/*
 * Renders the home screen in Compose by feeding the HomeViewModel state flows into the stateless
 * HomeContent, and by turning the view model's action state into calls on HomeViewAction. HomeView
 * collects every flow, dispatches the startup events once, fetches home data again on each resume,
 * and sends reset events after it consumes one-shot signals such as navigation and full-screen
 * delegate responses. Notification permission is driven by view model state: CanCheckPermission
 * starts the runtime request in CheckNotificationPermission, and ShowPermissionDenied shows a
 * dialog. Results from the waterfall upsell are shown as toasts and always end with a
 * HideWaterfall event.
 */
package com.bralenor.domhomepage.presentation.view

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.extensions.isNotificationPermissionGranted
import com.bralenor.domcommons.extensions.shouldShowRequestPermissionRationale
import com.bralenor.domcommons.extensions.showWaterfallUpsellErrorToast
import com.bralenor.domcommons.extensions.showWaterfallUpsellSuccessToast
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domhomepage.domain.model.NotificationDialogAction
import com.bralenor.domhomepage.presentation.permission.NotificationPermissionDialog
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domhomepage.presentation.actions.HomeViewAction
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.models.HomeHeaderUIModel
import com.bralenor.domhomepage.presentation.viewModel.states.HomeActionState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeHeaderState

/**
 * Applied to the Scaffold through testTag so UI tests can locate the home page root.
 */
const val HOME_PAGE_TAG = "homePage"
/**
 * Acts only while the state is CanCheckPermission, on API 33 (TIRAMISU) or higher, and only when
 * the permission is not yet granted. If a rationale should be shown, it reports a denial without
 * asking. Otherwise it launches the system request and dispatches the result it gets back. Below
 * API 33, or when the permission is already granted, nothing is dispatched.
 */
@Composable
private fun CheckNotificationPermission(
    viewModel: HomeViewModel,
    notificationPermissionState: NotificationPermissionState
) {
    val context = LocalContext.current
    // Created outside the conditional so the launcher stays registered across recompositions while
    // the permission state changes. Its callback forwards the user's choice as the granted flag.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            viewModel.dispatch(HomeEvent.OnNotificationPermissionRequested(granted = true))
        } else {
            viewModel.dispatch(HomeEvent.OnNotificationPermissionRequested(granted = false))
        }
    }

    if (notificationPermissionState == NotificationPermissionState.CanCheckPermission) {
        // Keyed on the state, so the check runs once each time the state becomes
        // CanCheckPermission rather than on every recomposition.
        LaunchedEffect(notificationPermissionState) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!context.isNotificationPermissionGranted()) {
                    // Precondition: LocalContext must be an Activity here, because the rationale
                    // check needs one and the cast throws otherwise.
                    val activity = context as Activity
                    val shouldShowRequestPermissionRationale = activity.shouldShowRequestPermissionRationale()
                    // When a rationale is due, the system prompt is skipped and the outcome is
                    // reported the same way as a refusal.
                    if (shouldShowRequestPermissionRationale) {
                        viewModel.dispatch(HomeEvent.OnNotificationPermissionRequested(granted = false))
                    } else {
                        notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }
}

/**
 * Stateless layout that draws the background behind a full-size column, with the header at the top
 * and the cards at the bottom. The header's Initial, Loading and Error states, and the cards'
 * Loading and Error states, render nothing. Every user interaction goes out through onHomeEvent.
 */
@Composable
fun HomeContent(
    onHomeEvent: (HomeEvent) -> Unit,
    homeHeaderState: HomeHeaderState,
    homeBackgroundState: HomeBackgroundState,
    homeCardState: HomeCardState,
    cartNavBarEnabled: Boolean
) {
    Scaffold(modifier = Modifier.fillMaxSize().testTag(HOME_PAGE_TAG)) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            HomeBackground(homeBackgroundState)
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (homeHeaderState) {
                    is HomeHeaderState.Initial -> {}
                    is HomeHeaderState.Loading -> {}
                    is HomeHeaderState.ShowHeader -> HomeHeaderContent(homeHeaderState.homeHeaderUIModel, onHomeEvent = onHomeEvent)
                    is HomeHeaderState.Error -> {}
                }
                // Pushes the cards to the bottom of the screen
                Spacer(modifier = Modifier.weight(1f))
                when (homeCardState) {
                    is HomeCardState.Loading -> {}
                    is HomeCardState.Success -> {
                        // A null card list becomes an empty list, so HomeCardsContent always
                        // receives a non-null list.
                        val cards = homeCardState.cards ?: listOf()
                        HomeCardsContent(
                            onHomeEvent = onHomeEvent,
                            cards = cards,
                            isEnabled = cartNavBarEnabled
                        )
                    }
                    is HomeCardState.Error -> {}
                }
            }
        }
    }
}

/**
 * Preview showing the header and three identical OrderOnline cards, built with mostly null fields
 * and an image background.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun HomeContentPreview() {
    val orderOnline = CardUIModel.OrderOnline(
        BackgroundMediaType.Video,
        false,
        false,
        null,
        Pair(null, null),
        null,
        null,
        null,
        null,
        null,
        null
    )
    HomeContent(
        onHomeEvent = {},
        homeHeaderState = HomeHeaderState.ShowHeader(
            HomeHeaderUIModel(
                cartFeatureAvailable = true
            )
        ),
        homeBackgroundState = HomeBackgroundState.Image,
        homeCardState = HomeCardState.Success(
            listOf(
                orderOnline,
                orderOnline,
                orderOnline
            )
        ),
        cartNavBarEnabled = false
    )
}

/**
 * Preview of the Success state with an empty card list, showing only the header over the
 * background.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun HomeContentWithoutCardsPreview() {
    HomeContent(
        onHomeEvent = {},
        homeHeaderState = HomeHeaderState.ShowHeader(
            HomeHeaderUIModel(
                cartFeatureAvailable = true
            )
        ),
        homeBackgroundState = HomeBackgroundState.Image,
        homeCardState = HomeCardState.Success(listOf()),
        cartNavBarEnabled = false
    )
}

/**
 * Stateful entry point that collects every view model and delegate flow into Compose state, runs
 * the lifecycle-bound effects, and then composes the dialog, content, permission check and upsell
 * handler. Composing the screen has side effects: the startup events, a data fetch on each resume,
 * and cleanup when the screen leaves composition.
 */
@Composable
fun HomeView(
    viewModel: HomeViewModel,
    data: HomeViewUiData = HomeViewUiData(),
    homeViewAction: HomeViewAction,
    fullScreenDelegate: FullScreenDelegate,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
    toastQueueHandler: ToastQueueHandler
) {
    val actionState by viewModel.actionState.collectAsState()
    val backgroundState by viewModel.backgroundState.collectAsState()
    val headerState by viewModel.headerState.collectAsState()
    val cardsState by viewModel.cardState.collectAsState()
    val cartNavBarEnabled by viewModel.newHomeCardButtonsEnabledState.collectAsState()
    val delegateResponseState by fullScreenDelegate.responseState.collectAsState()
    val notificationPermissionState by viewModel.notificationPermissionState.collectAsState()
    val waterfallUpsellState by viewModel.waterfallUpsellState.collectAsState()

    val context = LocalContext.current
    // Kept with rememberSaveable so it survives configuration changes. The resume effect below
    // sets it and uses it as one of its keys.
    var shouldRefreshCustomer by rememberSaveable { mutableStateOf(false) }


    // Remembered per viewModel so the same dispatch lambda is passed to HomeContent and captured
    // by the effects across recompositions.
    val onHomeEvent: (HomeEvent) -> Unit = remember(viewModel) { { event -> viewModel.dispatch(event) } }

    // The Unit key makes this run once when HomeView enters composition, dispatching the
    // permission check before OnViewInitialize.
    LaunchedEffect(Unit) {
        onHomeEvent(HomeEvent.CheckNotificationPermission)
        onHomeEvent(HomeEvent.OnViewInitialize)
    }

    // On each resume, and whenever a key changes, this refreshes the redesign feature flags first
    // and then fetches home data using the current cart nav bar flag from data. The first key is
    // the actionState flow object, not its current value.
    LifecycleResumeEffect(viewModel.actionState, shouldRefreshCustomer, data.isCartNavBarEnabled) {
        viewModel.updateRedesignFeatureFlags()
        val cartNavBarEnabled = data.isCartNavBarEnabled
        onHomeEvent(HomeEvent.FetchHomeData(cartNavBarEnabled))
        shouldRefreshCustomer = false
        onPauseOrDispose {
            shouldRefreshCustomer = true
        }
    }

    // Runs for every new action state, including Initial. After navigating, it always dispatches
    // OnNavigationHandled to tell the view model the action was consumed.
    LaunchedEffect(actionState) {
        handleActionState(actionState, homeViewAction, context)
        onHomeEvent(HomeEvent.OnNavigationHandled)
    }


    val owner = LocalLifecycleOwner.current
    // When the screen leaves composition, or the lifecycle owner changes, this detaches the
    // tracker observer and clears the view model's observed data.
    DisposableEffect(owner) {
        onDispose {
            viewModel.detachTrackerObserver()
            viewModel.cleanObservableData()
        }
    }

    // Keyed on both flags. Only when the response exists and both flags are true does it report
    // success and reset the flag on the delegate, so the same response is not handled again. A
    // null response does nothing.
    LaunchedEffect(
        delegateResponseState?.successfullyClosed,
        delegateResponseState?.redirectToMENUCategoryList
    ) {
        delegateResponseState?.let {
            if (it.successfullyClosed && it.redirectToMENUCategoryList) {
                onHomeEvent(HomeEvent.OnServiceMethodSuccess)
                fullScreenDelegate.dispatch(FullScreenEvent.ResetSuccessfullyClosedResponse)
            }
        }
    }

    // Same consume-then-reset pattern as above. A shouldFetchNewData signal triggers a data fetch
    // with the current cart flag, and the signal is then cleared on the delegate.
    LaunchedEffect(
        delegateResponseState?.shouldFetchNewData
    ) {
        delegateResponseState?.let {
            if (it.shouldFetchNewData) {
                val cartNavBarEnabled = data.isCartNavBarEnabled
                onHomeEvent(HomeEvent.FetchHomeData(cartNavBarEnabled))
                fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
        }
    }

    // Shown for as long as the state is ShowPermissionDenied. Each button first tracks its click
    // label and then reports the dismissal, with openSettings telling the two buttons apart.
    if (notificationPermissionState == NotificationPermissionState.ShowPermissionDenied) {
        NotificationPermissionDialog(NotificationDialogAction(
            onClose = { clickLabel ->
                onHomeEvent(HomeEvent.TrackButtonClicked(clickLabel))
                onHomeEvent(HomeEvent.OnNotificationPermissionDialogDismissed(openSettings = false))},
            onOpenSettings = { clickLabel ->
                onHomeEvent(HomeEvent.TrackButtonClicked(clickLabel))
                onHomeEvent(HomeEvent.OnNotificationPermissionDialogDismissed(openSettings = true))},
            onDialogDisplayed = { message -> onHomeEvent(HomeEvent.OnTrackDialogDisplayed(message)) }
        ))
    }

    HomeContent(
        onHomeEvent = onHomeEvent,
        homeHeaderState = headerState,
        homeBackgroundState = backgroundState,
        homeCardState = cardsState,
        cartNavBarEnabled = cartNavBarEnabled
    )

    // Composed on every pass, but its request effect only starts when the permission state is
    // CanCheckPermission.
    CheckNotificationPermission(viewModel, notificationPermissionState)

    // Every upsell outcome ends by dispatching HideWaterfall. Adding a product also shows a
    // success toast with the handler's value, and an error shows an error toast first.
    WaterfallUpsellHandler(
        viewModel = waterfallUpsellViewModel,
        waterfallUpsellState = waterfallUpsellState,
        onProductAdded = {
            toastQueueHandler.showWaterfallUpsellSuccessToast(it)
            onHomeEvent(HomeEvent.HideWaterfall)
        },
        onDismiss = { onHomeEvent(HomeEvent.HideWaterfall) },
        onError = {
            toastQueueHandler.showWaterfallUpsellErrorToast()
            onHomeEvent(HomeEvent.HideWaterfall)
        }
    )
}

/**
 * Maps each action state to a single HomeViewAction call and leaves Initial as a no-op. Cart,
 * order settings and tracker actions pass their payload fields through, and OpenNotification needs
 * the context to open the app settings.
 */
private fun handleActionState(
    actionState: HomeActionState,
    homeViewAction: HomeViewAction,
    context: Context
) {
    when (actionState) {
        HomeActionState.Initial -> {}
        is HomeActionState.OpenCart -> homeViewAction.navigateToCart(actionState.isCartNavBarEnabled)
        HomeActionState.OpenMore -> homeViewAction.navigateToMore()
        HomeActionState.OpenJoinNow -> homeViewAction.navigateToSignUp()
        HomeActionState.OpenMenu -> homeViewAction.navigateToMenu()
        HomeActionState.OpenProfiledCTA -> homeViewAction.navigateToMyDeals()
        HomeActionState.OpenServiceMethod -> homeViewAction.navigateToServiceMethod()
        is HomeActionState.OpenOrderSettings -> homeViewAction.navigateToOrderSettings(actionState.storeInfo)
        HomeActionState.OpenSignIn -> homeViewAction.navigateToSignIn()
        HomeActionState.OpenNotification -> homeViewAction.openAppSettings(context)
        is HomeActionState.OpenTrackerForMultipleOrders -> homeViewAction.openTrackerForMultipleOrders(
            actionState.phoneNumber,
            actionState.phoneExtension
        )

        is HomeActionState.OpenTrackerForSingleOrder -> homeViewAction.openTrackerForSingleOrder(
            actionState.localOrder,
            actionState.actionTracker
        )
        is HomeActionState.OpenDeals -> homeViewAction.navigateToDeals()
        is HomeActionState.OpenServiceMethodToDeals -> homeViewAction.openServiceMethodToDeals()
    }
}
