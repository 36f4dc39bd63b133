/*
 * Shows the carryout store picker: a scaffolded lazy list whose rows follow the view model's
 * state, either a spinner, a not-found card, or a results card, optional banner and one address
 * cell per store. On first composition it starts either a type-ahead search with prebuilt store
 * and coordinate lists or a location-based search, then sets the top bar. The list and a dynamic
 * map share selectedMarkerIndex: tapping a cell reports the store to the map, and marker changes
 * scroll the list and highlight a cell. Navigation comes from the action state flow through
 * ActionStateHandle, and ClearActionState is dispatched when the screen leaves composition.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapEvent
import com.bralenor.domlocationsdk.presentation.viewModel.DynamicMapViewModel
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCard
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCell
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates
import com.bralenor.dompiecraftdsm.components.addresscell.config.AddressCellText
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.data.models.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.data.models.StoreUiModel
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBanner
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerAction
import com.bralenor.domservicemethod.presentation.viewModel.ChooseCarryoutStoreViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Constants
private const val SCROLL_DELAY = 500L
/**
 * Added to the zero-based list index so analytics positions start at 1; the store at index 0 is
 * reported as position 1.
 */
private const val STORE_POSITION_INDEX = 1
/**
 * Public test tags let UI tests find the header spacer, the results card and the not-found card.
 */
const val STORE_HEADER_TAG = "STORE_HEADER_TAG"
const val STORE_RESULTS_TAG = "STORE_RESULTS_TAG"
const val STORE_RESULTS_ERROR_TAG = "STORE_RESULTS_ERROR_TAG"

/**
 * The effect is keyed on actionState, so it runs again only when a new action state arrives.
 * NavigateToConfirmCarryoutType passes its store to the callback. Initial does nothing. A
 * recomposition with an equal state does not call the callback again.
 */
@Composable
fun ActionStateHandle(
    actionState: ChooseCarryoutStoreActionState,
    navigateToConfirmCarryoutType: (storeUiModel: StoreUiModel) -> Unit,
) {
    LaunchedEffect(key1 = actionState) {
        when (actionState) {
            is ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType -> {
                navigateToConfirmCarryoutType(actionState.storeUiModel)
            }

            ChooseCarryoutStoreActionState.Initial -> Unit
        }
    }
}

/**
 * Reads from both view models. State, action state and shouldValidateStoreOnline come from the
 * store view model. selectedMarkerIndex comes from the map view model and drives both cell
 * highlighting and list scrolling.
 */
@Suppress("LongMethod")
@Composable
fun ChooseCarryoutStoreView(
    data: ChooseCarryoutStoreViewData,
    action: ChooseCarryoutStoreViewAction,
    viewModel: ChooseCarryoutStoreViewModel,
    dynamicMapViewModel: DynamicMapViewModel,
) {
    val topBarTitle = cmsString(DOMCMSEnumKeys.SELECT_A_STORE)
    val state by viewModel.state.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val lazyListState = rememberLazyListState()
    // Starts as true and becomes false only after a scroll has ended and SCROLL_DELAY has passed.
    // While it is true, the marker sync does not scroll up to a marker above the visible range.
    var isManualScroll by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val selectedMarkerIndex by dynamicMapViewModel.selectedMarkerIndex.collectAsState()
    val shouldValidateStoreOnline by viewModel.shouldValidateStoreOnline.collectAsState(
        initial = false
    )

    // Track whether the user is scrolling the list manually
    LaunchedEffect(Unit) {
        // A change to isScrollInProgress emits a value. When scrolling stops, the flag is cleared
        // 500 ms later, so a settle right after a fling still counts as manual scrolling.
        snapshotFlow { lazyListState.isScrollInProgress }
            .collect { isScrolling ->
                if (isScrolling) {
                    isManualScroll = true
                } else {
                    delay(SCROLL_DELAY)
                    isManualScroll = false
                }
            }
    }

    // Initialize store search
    LaunchedEffect(Unit) {
        // The type-ahead path is taken only when both lists are non-null. If either list is null,
        // the zip code, state, city and customer coordinates are sent instead.
        if (data.storeList != null && data.latLngList != null) {
            viewModel.dispatch(
                ChooseCarryoutStoreEvent.InitializeTypeAhead(data.storeList, data.latLngList)
            )
        } else {
            viewModel.dispatch(
                ChooseCarryoutStoreEvent.Initialize(
                    zipCode = data.zipCode,
                    state = data.state,
                    city = data.city,
                    latitude = data.customerLatitude,
                    longitude = data.customerLongitude
                )
            )
        }
        // Runs in the same one-time effect after the search dispatch. topBarTitle was read from
        // CMS during composition.
        action.updateTopBarData(
            FullScreenDataState(
                title = topBarTitle,
                showBack = true
            )
        )
    }

    // Cleanup on disposal
    DisposableEffect(LocalLifecycleOwner.current) {
        // Keyed on the current lifecycle owner, so the cleanup also runs if that owner changes,
        // not only when the view leaves composition.
        onDispose { viewModel.dispatch(ChooseCarryoutStoreEvent.ClearActionState) }
    }

    // Handle navigation events
    ActionStateHandle(actionState = actionState) { selectedStore ->
        action.onStoreSelected(selectedStore)
    }

    // Sync scroll position with selected map marker
    LaunchedEffect(selectedMarkerIndex, lazyListState) {
        // When no items are laid out, the count is 0 and lastVisibleItemIndex becomes
        // firstVisibleItemIndex - 1.
        val visibleItemsCount = lazyListState.layoutInfo.visibleItemsInfo.size
        val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
        // Example: first visible index 2 with 5 visible items gives a last index of 6.
        val lastVisibleItemIndex = firstVisibleItemIndex + visibleItemsCount - 1
        // Scrolls whenever the marker is at or past the last visible item, even during manual
        // scrolling. Scrolls to a marker above the first visible item only when isManualScroll is
        // false. With first 2 and last 6: marker 7 scrolls, marker 1 scrolls only if not manual,
        // and marker 4 stays put.
        if ((!isManualScroll && selectedMarkerIndex < firstVisibleItemIndex) ||
            selectedMarkerIndex >= lastVisibleItemIndex
        ) {
            scrollToItem(selectedMarkerIndex, lazyListState)
        }
    }

    // The screen-level test tag and the traversal index are set on the Scaffold. Its padding
    // values are applied to the list so content clears the scaffold insets.
    Scaffold(
        modifier = Modifier
            .padding(top = DomSize.medium)
            .semantics(mergeDescendants = true) { traversalIndex = 2f }
            .testTag(CHOOSE_CARRYOUT_STORE_TAG),
        containerColor = DomColor.regularPrimaryBackground,
        content = { paddingValues ->
            LazyColumn(
                modifier = Modifier
                    .padding(paddingValues)
                    .semantics { isTraversalGroup = true },
                state = lazyListState
            ) {
                // Initial adds no items. Loading and Error each add one item. Success builds the
                // full results list.
                when (state) {
                    ChooseCarryoutStoreState.Initial -> Unit
                    ChooseCarryoutStoreState.Loading -> item { loadingItem() }
                    ChooseCarryoutStoreState.Error -> item { errorResultsItem(data, action) }
                    is ChooseCarryoutStoreState.Success -> {
                        // An explicit cast is needed because state is a delegated property, which
                        // Kotlin cannot smart cast. The map dispatch below runs inside the
                        // list-building lambda, not in an effect, so it is sent again each time
                        // this content is rebuilt with Success.
                        val success = state as ChooseCarryoutStoreState.Success

                        // Update map with latest store locations
                        dynamicMapViewModel.dispatch(
                            DynamicMapEvent.OnStoresLatLngFetched(
                                success.latLngList
                            )
                        )

                        // Results header for the searched location
                        item { showingResultsItem(data, action) }

                        // Delivery not available banner if applicable
                        if (data.isDeliveryNotAvailable) {
                            // The banner appears only when the caller's data marks delivery as
                            // unavailable, between the results card and the store header.
                            item {
                                deliveryNotAvailableBannerItem(viewModel, action)
                            }
                        }

                        // Adds only an empty Spacer carrying STORE_HEADER_TAG, giving tests an
                        // anchor before the first store cell.
                        item { storeHeaderItem() }

                        // Individual store items
                        val storeList = success.storeList
                        // Items are keyed by index, so each row keeps its identity by position,
                        // not by store. If the list changes order, the same keys move to different
                        // stores.
                        itemsIndexed(
                            items = storeList,
                            key = { index, _ -> index }
                        ) { index, _ ->
                            val storeName: String = storeList[index].street
                            // Formats as "city, region postalCode"; the street is shown separately
                            // as the cell's description.
                            val storeAddress =
                                "${storeList[index].city}, ${storeList[index].region} ${storeList[index].postalCode}"
                            // If either the availability model or its service-method part is null,
                            // every check below fails and the cell gets no icons.
                            val serviceMethodAvailability: ServiceMethodAvailabilityUiModel? =
                                storeList[index].storeAvailabilityUIModel?.serviceMethodAvailability

                            // Icons are always added in a fixed order: carside, in-store, then
                            // pickup window. A method is added only when its isAvailable is true,
                            // so false or null leaves it out.
                            val icons = buildList {
                                if (serviceMethodAvailability?.carside?.isAvailable == true) {
                                    add(CarryoutIcon.CARSIDE_DELIVERY)
                                }
                                if (serviceMethodAvailability?.carryout?.isAvailable == true) {
                                    add(CarryoutIcon.IN_STORE)
                                }
                                if (serviceMethodAvailability?.pickup?.isAvailable == true) {
                                    add(CarryoutIcon.PICKUP_WINDOW)
                                }
                            }
                            // A numeric string parses to its value ("15" gives 15). An empty or
                            // non-numeric string gives 0.
                            val etaMinutes: Int = storeList[index].etaMinutes.toIntOrNull() ?: 0
                            val estimatedWaitMinutes: String =
                                storeList[index].estimatedWaitMinutes.orEmpty()

                            // The wait-time text is used only when the feature flag is on and the
                            // store's value is non-empty. A null wait becomes "" above, so it
                            // falls back to the ETA. For example, flag on with wait "" shows the
                            // ETA number.
                            val readyInText = if (
                                success.estimatedWaitMinuteEnabled &&
                                estimatedWaitMinutes.isNotEmpty()
                            ) {
                                cmsString(DOMCMSEnumKeys.READY_IN_MINUTES, estimatedWaitMinutes)
                            } else {
                                cmsString(DOMCMSEnumKeys.READY_IN_MINUTES, etaMinutes)
                            }

                            // Highlights the cell whose list index equals the map's selected
                            // marker index.
                            val isSelectedStore = index == selectedMarkerIndex

                            // Each store gets traversal index index + 3, so the first store reads
                            // at 3, after the results card at 2, and later stores follow in list
                            // order.
                            AddressCell(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .semantics { traversalIndex = (index + 3).toFloat() },
                                states = AddressCellStates(
                                    description = storeName,
                                    descriptionConfig = AddressCellText(
                                        style = DomTextStyle.bodyBody1Bold,
                                        color = DomColor.text300
                                    ),
                                    title = storeAddress,
                                    titleConfig = AddressCellText(
                                        style = DomTextStyle.bodyBody2,
                                        color = DomColor.text300
                                    ),
                                    time = readyInText,
                                    timeConfig = AddressCellText(
                                        style = DomTextStyle.bodyBody2,
                                        color = DomColor.text300
                                    ),
                                    storeHours = storeList[index].openLabel.toString(),
                                    storeHoursConfig = AddressCellText(
                                        style = DomTextStyle.bodyBody2,
                                        color = DomColor.text300
                                    ),
                                    icons = icons,
                                    isStoreOpen = storeList[index].isOpen,
                                    isOnlineNow = if (shouldValidateStoreOnline) {
                                        // The store's own online flag is used only while online
                                        // validation is on.
                                        storeList[index].isOnlineNow
                                    } else {
                                        // With validation off, every store is shown as online.
                                        true
                                    },
                                    isStoreSelected = isSelectedStore,
                                    storePhone = storeList[index].phone ?: ""
                                ),
                                state = AddressCellActionState(
                                    onClick = {
                                        // Handle store selection
                                        viewModel.dispatch(
                                            ChooseCarryoutStoreEvent.OnSelectedStore(
                                                success.storeList[index]
                                            )
                                        )

                                        // Notify the map of the selected store
                                        val latLngListItem =
                                            success.latLngList.getOrNull(index)
                                        latLngListItem?.let { latLng ->
                                            dynamicMapViewModel.dispatch(
                                                DynamicMapEvent.OnStoreSelected(
                                                    selectedStorePosition = latLng,
                                                    selectedStoreIndex = index
                                                )
                                            )
                                        }

                                        // Track analytics
                                        val storeAddress =
                                            "${success.storeList[index].street}, " +
                                                "${success.storeList[index].city}, " +
                                                "${success.storeList[index].region} " +
                                                success.storeList[index].postalCode

                                        viewModel.dispatch(
                                            ChooseCarryoutStoreEvent.TrackElementClick(
                                                clickLabel = storeAddress,
                                                storePosition = index + STORE_POSITION_INDEX
                                            )
                                        )
                                        viewModel.dispatch(ChooseCarryoutStoreEvent.ClearUIState)
                                    }
                                )
                            )
                            // This spacer sits inside each store's item, so the gap follows every
                            // cell, including the last one.
                            Spacer(modifier = Modifier.height(DomSize.tiny))
                        }

                        // Scroll to selected store when triggered
                        if (success.shouldScrollToSelectedStore) {
                            // Launched from the list-building lambda, not from an effect, so every
                            // rebuild while shouldScrollToSelectedStore is true starts another
                            // scroll to selectedMarkerIndex.
                            scope.launch {
                                scrollToItem(selectedMarkerIndex, lazyListState)
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Fills the row width and centres an indeterminate spinner in it.
 */
@Composable
private fun loadingItem() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun storeHeaderItem() {
    Spacer(modifier = Modifier.testTag(STORE_HEADER_TAG))
}

// Shows the zip code, or "city, state" when no zip code was entered
private fun searchedLocation(data: ChooseCarryoutStoreViewData): String =
    if (data.zipCode.isBlank()) "${data.city}, ${data.state}" else data.zipCode

/**
 * Shows the not-found card with the searched location. Its action calls onBackPressed. Traversal
 * index 1 places it before the scaffold content marked 2.
 */
@Composable
private fun errorResultsItem(
    data: ChooseCarryoutStoreViewData,
    action: ChooseCarryoutStoreViewAction,
) {
    ResultsCard(
        Modifier
            .padding(bottom = DomSize.large)
            .semantics(mergeDescendants = true) {
                traversalIndex = 1f
                isTraversalGroup = true
            }
            .testTag(STORE_RESULTS_ERROR_TAG),
        ResultsCardData(
            cmsString(DOMCMSEnumKeys.STORE_NOT_FOUND_RESULTS),
            searchedLocation(data)
        ),
        ResultsCardAction { action.onBackPressed() }
    )
}

/**
 * Uses the same card layout as the error item but with the "showing results" CMS text. Semantics
 * are applied before padding here, while the error card applies padding first.
 */
@Composable
private fun showingResultsItem(
    data: ChooseCarryoutStoreViewData,
    action: ChooseCarryoutStoreViewAction,
) {
    ResultsCard(
        Modifier
            .semantics {
                traversalIndex = 2f
                isTraversalGroup = true
            }
            .padding(bottom = DomSize.large)
            .testTag(STORE_RESULTS_TAG),
        ResultsCardData(
            cmsString(DOMCMSEnumKeys.SHOWING_RESULTS_FOR),
            searchedLocation(data)
        ),
        ResultsCardAction { action.onBackPressed() }
    )
}

/**
 * The banner action first dispatches the tracking event, then redirects to the delivery address
 * form.
 */
@Composable
private fun deliveryNotAvailableBannerItem(
    viewModel: ChooseCarryoutStoreViewModel,
    action: ChooseCarryoutStoreViewAction,
) {
    DeliveryNotAvailableBanner(
        Modifier.padding(bottom = DomSize.large),
        DeliveryNotAvailableBannerAction {
            viewModel.dispatch(ChooseCarryoutStoreEvent.TrackDeliveryNotAvailableBannerAction)
            action.redirectToDeliveryAddressForm()
        }
    )
}

/**
 * Applied to the Scaffold so UI tests can find the whole screen.
 */
const val CHOOSE_CARRYOUT_STORE_TAG = "chooseCarryoutStore"
