/*
 * Renders the recent-items screen by collecting the view model's flows as lifecycle-aware state,
 * choosing one body section from the recent-items state and drawing the top bar, notifications and
 * waterfall upsell around it. User input goes either to the view model as a RecentItemsEvent or to
 * the host through RecentItemsViewAction callbacks. One-shot navigation requests are carried out
 * through FullScreenDelegate and then cleared with ClearActionState. The top bar and the product
 * list share scroll position through lazyListState, selectedTabIndex and isManualScroll, so
 * choosing a tab scrolls the list and scrolling the list updates the selected tab.
 */
package com.bralenor.domproduct.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bralenor.domcommons.extensions.observeMenuPillsVisibility
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenEvent
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellHandler
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.dompiecraftdsm.extensions.requestFocusDelayed
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction
import com.bralenor.domproduct.presentation.sections.recentItems.RecentItemsProductsShimmer
import com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection.GuestUserSection
import com.bralenor.domproduct.presentation.sections.recentItems.guestUserSection.GuestUserSectionActionState
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsAction
import com.bralenor.domproduct.presentation.sections.recentItems.noPreviousOrder.NoRecentItemsSection
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserAction
import com.bralenor.domproduct.presentation.sections.recentItems.nonLocatedUserSection.NonLocatedUserSection
import com.bralenor.domproduct.presentation.sections.recentItems.notification.RecentItemsNotificationView
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSection
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionAction
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionData
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarView
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewAction
import com.bralenor.domproduct.presentation.sections.recentItems.topBar.RecentItemsTopBarViewData
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsActionState
import com.bralenor.domproduct.presentation.states.recentItems.RecentItemsState
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsEvent
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.data.UpdateProductQuantityData
import kotlinx.coroutines.launch

/**
 * Test tag placed on the Scaffold root, so UI tests can find the whole screen.
 */
const val RECENT_ITEMS_VIEW_TAG = "recentItems"
/**
 * Test tag placed on the content Column that holds whichever body section is showing.
 */
const val RECENT_ITEMS_VIEW_CONTENT_TAG = "recentItemsContent"

/**
 * When isTalkBackEnabled is true, the scroll position controls only whether the top bar is visible
 * and does not change the selected tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecentItemsView(
    viewModel: RecentItemsViewModel,
    action: RecentItemsViewAction,
    isTalkBackEnabled: Boolean = false,
    fullScreenDelegate: FullScreenDelegate,
    waterfallUpsellViewModel: WaterfallUpsellViewModel,
) {
    // A null value means no navigation is waiting; the first LaunchedEffect below acts only on
    // non-null values.
    val actionState = viewModel.actionState.collectAsStateWithLifecycle()
    val recentItemsState = viewModel.recentItemsState.collectAsStateWithLifecycle()
    val storeInfoState = viewModel.samLocationState.collectAsStateWithLifecycle()
    val notificationState = viewModel.notificationState.collectAsStateWithLifecycle()
    val cartQuantity = viewModel.cartQuantity.collectAsStateWithLifecycle()
    val delegateResponseState = fullScreenDelegate.responseState.collectAsStateWithLifecycle()
    val waterfallUpsellState = viewModel.waterfallUpsellState.collectAsStateWithLifecycle()
    // Read by the topBar slot, which draws nothing while this is false.
    val showTopBar = remember { mutableStateOf(true) }
    // True while the user is scrolling the list; a tab tap sets it to false for the length of its
    // programmatic scroll.
    val isManualScroll = remember { mutableStateOf(true) }
    // Holds a list item index rather than a raw tab position, because a tab tap stores the tab
    // index plus one.
    val selectedTabIndex = remember { mutableIntStateOf(0) }
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on viewModel, so the same lambda instance survives recomposition and is rebuilt only
    // when a different view model is passed in.
    val onRecentItemsEvent = remember(viewModel) {
        { event: RecentItemsEvent -> viewModel.dispatch(event) }
    }
    // Its nestedScrollConnection is attached to the Scaffold, and the same behaviour is handed to
    // the top bar and used to work out showPillSlot.
    val topAppBarScrollBehaviour = TopAppBarDefaults.pinnedScrollBehavior()
    // Remembered so the same requester reaches the top bar on every recomposition and the delayed
    // focus request below targets it.
    val focusRequester = remember { FocusRequester() }

    // Runs again each time actionState changes. Resetting it to null with ClearActionState lets an
    // equal navigation value arrive later and trigger the effect again; otherwise the key would
    // not change.
    LaunchedEffect(actionState.value) {
        when (val state = actionState.value) {
            null -> {}
            is RecentItemsActionState.NavigateToOrderSettings -> {
                // The arguments are set on the ORDER_SETTINGS state before open is called, so the
                // delegate receives the store info along with the destination.
                val fullScreenState = FullScreenState.ORDER_SETTINGS
                fullScreenState.setFullScreenArgs(
                    FullScreenArgs.OrderSettings(state.storeInfo),
                )
                fullScreenDelegate.open(fullScreenState)
                onRecentItemsEvent(RecentItemsEvent.ClearActionState)
            }

            is RecentItemsActionState.NavigateToServiceMethod -> {
                // Service method needs no arguments, so the state is opened directly and then
                // cleared in the same way.
                fullScreenDelegate.open(FullScreenState.SERVICE_METHOD)
                onRecentItemsEvent(RecentItemsEvent.ClearActionState)
            }
        }
    }

    // Keeps the selected tab and the top bar in sync with the list's scroll position
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits only when firstVisibleItemIndex actually changes, so this collector
        // does nothing during scrolls that stay within the same first item.
        snapshotFlow { lazyListState.firstVisibleItemIndex }.collect { index ->
            if (isTalkBackEnabled) {
                // With TalkBack, the top bar is shown only while item 0 is first visible, for
                // example hidden at index 3 and shown again at index 0.
                showTopBar.value = index == 0
            } else {
                // While a tab-triggered jump is running, this is false and the changing indices
                // are ignored, so the tab the user tapped is not overwritten by the indices the
                // list passes through.
                if (isManualScroll.value) {
                    selectedTabIndex.intValue = index
                    showTopBar.value = true
                }
            }
        }
    }

    // The Unit key runs Initialize once, when the view first enters composition.
    LaunchedEffect(Unit) {
        onRecentItemsEvent(RecentItemsEvent.Initialize)
    }

    // Runs again whenever the full-screen delegate publishes a new response. A null response is
    // ignored.
    LaunchedEffect(delegateResponseState.value) {
        delegateResponseState.value?.let { response ->
            if (response.shouldFetchNewData || response.successfullyClosed) {
                // Loads the screen again after a full-screen flow that asked for new data or
                // closed successfully, then resets the delegate's flag so the response does not
                // stay marked for fetching.
                onRecentItemsEvent(RecentItemsEvent.Initialize)
                fullScreenDelegate.dispatch(FullScreenEvent.ResetShouldFetchNewDataResponse)
            }
        }
    }
    // The three callbacks are passed by position: fetch error, quick-add success and quick-add
    // error. Each forwards to the host and then clears the notification state in the view model.
    RecentItemsNotificationView(
        notificationState.value,
        {
            action.onErrorFetchRecentItems(it)
            viewModel.dispatch(RecentItemsEvent.ClearNotificationState)
        },
        {
            action.onQuickAddSuccess(it)
            viewModel.dispatch(RecentItemsEvent.ClearNotificationState)
        },
        {
            action.onQuickAddError(it)
            viewModel.dispatch(RecentItemsEvent.ClearNotificationState)
        },
    )
    // Derived from the pinned scroll behaviour and passed into the top bar data to control the
    // menu pill slot.
    val showPillSlot = topAppBarScrollBehaviour.observeMenuPillsVisibility()

    // Requests focus on the top bar's requester after a delay, once on first composition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocusDelayed()
    }
    Scaffold(
        modifier = Modifier
            .nestedScroll(connection = topAppBarScrollBehaviour.nestedScrollConnection)
            .fillMaxSize()
            .testTag(RECENT_ITEMS_VIEW_TAG),
        topBar = {
            if (showTopBar.value) {
                // The four action lambdas are, in order, the waterfall pill, the other pill, the
                // address bar and tab selection. Each lambda that takes a label reports a tracking
                // event before acting.
                RecentItemsTopBarView(
                    RecentItemsTopBarViewData(
                        storeInfoState.value,
                        recentItemsState.value,
                        focusRequester,
                        topAppBarScrollBehaviour,
                        cartQuantity.value,
                        showPillSlot,
                        selectedTabIndex.intValue,
                        1,
                        isTalkBackEnabled,
                    ),
                    RecentItemsTopBarViewAction(
                        { label ->
                            onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                            // Changes the view model's waterfall state, which reaches
                            // WaterfallUpsellHandler at the bottom of this function through
                            // waterfallUpsellState.
                            onRecentItemsEvent(RecentItemsEvent.ShowWaterfall)
                        },
                        { label ->
                            onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                            action.onPillClicked()
                        },
                        {
                            // Uses a fixed tracking label, because this callback receives no label
                            // from the top bar.
                            onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked("Service Method Address Bar"))
                            onRecentItemsEvent(RecentItemsEvent.OnAddressBarClicked)
                        },
                        { index ->
                            isManualScroll.value = false
                            // Tab n maps to list item n + 1; for example, tab 0 scrolls to item 1
                            // and tab 2 to item 3. The manual flag is cleared before the coroutine
                            // starts, so the scroll collector ignores the jump from the first
                            // frame.
                            selectedTabIndex.intValue = index + 1
                            scope.launch {
                                // Scrolls only if the manual flag is still cleared when the
                                // coroutine runs.
                                if (!isManualScroll.value) {
                                    try {
                                        scrollToItem(
                                            selectedTabIndex.intValue,
                                            lazyListState,
                                        )
                                    } finally {
                                        // Manual tracking resumes only after scrollToItem returns
                                        // or is cancelled, so index changes produced by this jump
                                        // never reach selectedTabIndex.
                                        isManualScroll.value = true
                                    }
                                }
                            }
                        },
                    ),
                )
            }
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DomColor.regularPrimaryBackground, shape = RectangleShape)
                    .padding(innerPadding)
                    .testTag(RECENT_ITEMS_VIEW_CONTENT_TAG),
                horizontalAlignment = Alignment.Start,
            ) {
                // Exactly one section is drawn for the current state, and any state not matched
                // below draws nothing.
                when (val state = recentItemsState.value) {
                    is RecentItemsState.NonProfiled -> {
                        // Guest section with two tracked actions, sign in and join now, both
                        // handled by the host.
                        GuestUserSection(
                            GuestUserSectionActionState(
                                { label ->
                                    onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                                    action.onSignInClicked()
                                },
                                { label ->
                                    onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                                    action.onJoinNowClicked()
                                },
                            ),
                        )
                    }

                    is RecentItemsState.NonLocated -> {
                        // Section for users without a location; its single action is handled by
                        // the host.
                        NonLocatedUserSection(
                            NonLocatedUserAction(
                                { label ->
                                    onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                                    action.onGetStartedClicked()
                                },
                            ),
                        )
                    }

                    is RecentItemsState.NoPreviousItems -> {
                        // Empty-history section; its single action sends the user to browse the
                        // menu.
                        NoRecentItemsSection(
                            NoRecentItemsAction(
                                { label ->
                                    onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                                    action.onBrowseMenuClicked()
                                },
                            ),
                        )
                    }

                    is RecentItemsState.Success -> {
                        // with puts RecentItemsState.NonProfiled's members in scope so asSuccess
                        // can be called on state. If it returns null, or there are no categories,
                        // this branch draws nothing.
                        with(RecentItemsState.NonProfiled) { state.asSuccess() }?.recentItemsCategories?.let { products ->
                            RecentItemsProductsSection(
                                RecentItemsProductsSectionData(
                                    products,
                                    lazyListState,
                                ),
                                RecentItemsProductsSectionAction(
                                    { data ->
                                        onRecentItemsEvent(
                                            RecentItemsEvent.TrackButtonClicked(
                                                data.label,
                                            ),
                                        )
                                        // The tracking event is sent before the quantity update.
                                        // Both the old and new quantities go to the view model, so
                                        // it can tell an increase from a decrease, for example 1
                                        // to 2 or 2 to 0.
                                        onRecentItemsEvent(
                                            RecentItemsEvent.UpdateProductQuantity(
                                                UpdateProductQuantityData(
                                                    data.productBuilderInfo,
                                                    data.productKey,
                                                    data.productName,
                                                    data.oldValue,
                                                    data.newValue,
                                                ),
                                            ),
                                        )
                                    },
                                    { label, productBuilderInfo ->
                                        onRecentItemsEvent(RecentItemsEvent.TrackButtonClicked(label))
                                        // Tile taps leave the screen through the host, with the
                                        // label and builder info passed unchanged.
                                        action.onTileClicked(label, productBuilderInfo)
                                    },
                                ),
                            )
                        }
                    }

                    is RecentItemsState.Loading -> {
                        // Placeholder shimmer shown while the state is Loading.
                        RecentItemsProductsShimmer()
                    }
                    else -> {}
                }
            }
        },
    )

    // These local functions are created again on every recomposition. They are called only from
    // the WaterfallUpsellHandler callbacks below.
    fun invokeWaterfallUpsellCallback(callback: () -> Unit) {
        callback.invoke()
    }

    // Reports the added product to the host first, then runs the shared callback that opens the
    // cart and hides the waterfall.
    fun handleWaterfallUpsellSuccess(productName: String, onWaterfallUpsellCallback: () -> Unit) {
        action.onWaterfallUpsellSuccess(productName)
        invokeWaterfallUpsellCallback(onWaterfallUpsellCallback)
    }

    // Reports the error to the host, then runs the same shared callback as on success.
    fun handleWaterfallUpsellError(onWaterfallUpsellCallback: () -> Unit) {
        action.onWaterfallUpsellError()
        invokeWaterfallUpsellCallback(onWaterfallUpsellCallback)
    }
    // Opens the cart full screen before dispatching HideWaterfall. Every exit from the upsell
    // (success, dismiss or error) runs this.
    val onWaterfallUpsellCallback = {
        fullScreenDelegate.open(FullScreenState.CART)
        onRecentItemsEvent(RecentItemsEvent.HideWaterfall)
    }
    // The current waterfall state is read once here and passed to the handler on each
    // recomposition.
    val waterfallState = waterfallUpsellState.value

    // Dismiss skips the host callbacks and only runs the shared callback, so the cart still opens
    // and the waterfall is hidden on every exit.
    WaterfallUpsellHandler(
        viewModel = waterfallUpsellViewModel,
        waterfallUpsellState = waterfallState,
        onProductAdded = { productName ->
            handleWaterfallUpsellSuccess(productName, onWaterfallUpsellCallback)
        },
        onDismiss = { invokeWaterfallUpsellCallback(onWaterfallUpsellCallback) },
        onError = { handleWaterfallUpsellError(onWaterfallUpsellCallback) },
    )
}
