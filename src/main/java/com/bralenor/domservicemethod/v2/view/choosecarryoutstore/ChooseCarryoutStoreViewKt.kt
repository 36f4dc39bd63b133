/*
 * Renders the carryout store picker with Compose, driven by two flows from the view model: a
 * screen state that picks what the list shows and an action state that triggers navigation. On
 * first composition the view dispatches an Initialize event with the zip code, state and city from
 * the view data, and it sets the top bar. When it leaves composition it dispatches Clear. Tapping
 * a store dispatches OnSelectedStore to the view model. When the action state then becomes
 * NavigateToConfirmCarryoutType, ActionStateHandle passes that store to action.onStoreSelected.
 */
package com.bralenor.domservicemethod.v2.view.choosecarryoutstore

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCell
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellActionState
import com.bralenor.dompiecraftdsm.components.addresscell.AddressCellStates
import com.bralenor.dompiecraftdsm.components.addresscell.config.AddressCellText
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCard
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardAction
import com.bralenor.dompiecraftdsm.components.resultsCard.ResultsCardData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreActionState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreEvent
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel
import com.bralenor.domservicemethod.v2.viewmodel.ChooseCarryoutStoreViewModel

/**
 * Height of the gray divider drawn under each store row.
 */
private val STORE_LIST_DIVIDER_HEIGHT = 1.dp

@Suppress("LongMethod")
@Composable
internal fun ChooseCarryoutStoreView(
    data: ChooseCarryoutStoreViewData,
    action: ChooseCarryoutStoreViewAction,
    viewModel: ChooseCarryoutStoreViewModel,
) {
    val toolbarTitle = stringResource(R.string.step_select_store)
    // collectAsState makes this composable recompose whenever the view model's state flow emits,
    // and value reads the latest snapshot for the when block below.
    val state = viewModel.getState().collectAsState().value
    val actionState = viewModel.getActionState().collectAsState().value

    // Load the stores and set up the top bar once on first composition
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so Initialize is dispatched once per entry into
        // composition; later changes to zipCode, state or city in data do not dispatch it again.
        viewModel.dispatch(
            ChooseCarryoutStoreEvent.Initialize(data.zipCode, data.state, data.city),
        )
        // toolbarTitle is the string resolved in the composition that launched the effect; the top
        // bar shows both the back and the close button.
        action.updateTopBarData(
            FullScreenDataState(
                title = toolbarTitle,
                showBackButton = true,
                showCloseButton = true,
            ),
        )
    }
    DisposableEffect(Unit) {
        onDispose {
            // Dispatched when the screen leaves composition, so the next entry starts again from
            // Initialize.
            viewModel.dispatch(ChooseCarryoutStoreEvent.Clear)
        }
    }
    // The callback runs once for each new NavigateToConfirmCarryoutType action state, not on
    // every recomposition.
    ActionStateHandle(actionState) { selectedStore ->
        action.onStoreSelected(selectedStore)
    }

    // mergeDescendants and isTraversalGroup make accessibility services treat the whole scaffold
    // as one traversal group, so the traversalIndex values set inside it order its children.
    Scaffold(
        modifier = Modifier
            .padding(top = DomSize.Medium)
            .semantics(mergeDescendants = true) {
                isTraversalGroup = true
            },
        containerColor = DomColor.White,
    ) { paddingValues ->
        LazyColumn(Modifier.padding(paddingValues)) {
            // Each state adds its own items to the LazyColumn; Initial adds none, so the list
            // stays empty until loading starts.
            when (state) {
                ChooseCarryoutStoreState.Initial -> {
                    // nothing to show yet
                }
                ChooseCarryoutStoreState.Loading -> {
                    item {
                        CircularProgressIndicator()
                    }
                }
                // The subtitle falls back to the city and state when no zip code was given. For
                // example, zipCode "" with city "Springfield" and state "IL" shows "Springfield,
                // IL", while zipCode "62701" shows just "62701". The card's action calls
                // onBackPressed so the user can change the search.
                ChooseCarryoutStoreState.Error -> {
                    item {
                        ResultsCard(
                            Modifier
                                .padding(bottom = DomSize.Large)
                                .semantics(mergeDescendants = true) {
                                    // Index 1 places the error card first among the scaffold's
                                    // traversal group children.
                                    traversalIndex = 1f
                                    isTraversalGroup = true
                                }
                                .testTag("storeResultsError"),
                            ResultsCardData(
                                stringResource(R.string.carryout_near_by_store_not_found),
                                if (data.zipCode.isBlank()) "${data.city}, ${data.state}" else data.zipCode,
                            ),
                            ResultsCardAction({ action.onBackPressed() }),
                        )
                    }
                }
                is ChooseCarryoutStoreState.Success -> {
                    item {
                        ResultsCard(
                            Modifier
                                .semantics {
                                    // The found-stores card is read before the header-and-list
                                    // column, which uses index 3.
                                    traversalIndex = 2f
                                    isTraversalGroup = true
                                }
                                .padding(bottom = DomSize.Large)
                                .testTag("storeResults"),
                            ResultsCardData(
                                stringResource(R.string.carryout_near_by_store_found),
                                if (data.zipCode.isBlank()) "${data.city}, ${data.state}" else data.zipCode,
                            ),
                            ResultsCardAction({ action.onBackPressed() }),
                        )
                    }
                    // The header and every store row share one merged semantics group at traversal
                    // index 3, so they follow the results card.
                    item {
                        Column(
                            Modifier.semantics(mergeDescendants = true) {
                                traversalIndex = 3f
                                isTraversalGroup = true
                            },
                        ) {
                            Text(
                                text = stringResource(R.string.nearby_stores).uppercase(),
                                modifier = Modifier
                                    .testTag("storeHeader")
                                    .focusable()
                                    .semantics {
                                        traversalIndex = 1f
                                        heading()
                                    },
                                color = DomColor.Blue,
                                style = DomTextStyle.labelLabel2,
                            )
                            // Stores are laid out in a plain Column inside a single lazy item, so
                            // every row is composed together. An empty storeList shows only the
                            // header.
                            state.storeList.forEachIndexed { index, store ->
                                val serviceMethodAvailability =
                                    store.storeAvailability?.serviceMethodAvailability
                                // The icons always keep the order carside, in-store, pickup
                                // window. A method is added only when its isAvailable is exactly
                                // true; a null storeAvailability or a null method gives no icon.
                                val carryoutIcons = buildList {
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
                                // etaMinutes is a string. Any value that is not a plain integer
                                // becomes 0, so "15" gives 15 while "15-20" or "" gives 0.
                                val etaMinutes = store.etaMinutes.toIntOrNull() ?: 0
                                // The count appears twice: once to choose the plural form and once
                                // as the format argument, so 1 and 15 can pick different forms.
                                val etaText = pluralStringResource(
                                    R.plurals.store_eta_minutes,
                                    etaMinutes,
                                    etaMinutes,
                                )
                                AddressCell(
                                    Modifier
                                        .fillMaxWidth()
                                        .semantics {
                                            // Orders the rows for accessibility traversal by their
                                            // position in storeList, starting at 1 for the first
                                            // store.
                                            traversalIndex = (index + 1).toFloat()
                                        },
                                    AddressCellStates(
                                        store.street,
                                        AddressCellText(DomTextStyle.bodyBody1Bold, DomColor.Text300, null),
                                        "${store.city}, ${store.region} ${store.postalCode}",
                                        AddressCellText(DomTextStyle.bodyBody2, DomColor.Text300, null),
                                        etaText,
                                        AddressCellText(DomTextStyle.bodyBody2, DomColor.Text300, null),
                                        store.openLabel.toString(),
                                        AddressCellText(DomTextStyle.bodyBody2, DomColor.Text300, null),
                                        carryoutIcons,
                                        store.isOpen,
                                    ),
                                    AddressCellActionState({
                                        // A tap does not navigate directly. The view model
                                        // receives the store, and navigation follows only through
                                        // the action state handled by ActionStateHandle.
                                        viewModel.dispatch(ChooseCarryoutStoreEvent.OnSelectedStore(store))
                                        // Reports the tap with the store's full one-line address.
                                        ComponentClickedCallback.notifyClick(
                                            "${store.street}, ${store.city}, ${store.region} ${store.postalCode}",
                                        )
                                    }),
                                )
                                // A divider follows every row, including the last one.
                                Spacer(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(STORE_LIST_DIVIDER_HEIGHT)
                                        .background(DomColor.CoolGray200)
                                        .testTag("storeListDivider"),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Converts the action state into a one-shot navigation side effect. Initial composes nothing.
 * NavigateToConfirmCarryoutType launches an effect keyed on the action state itself, so the
 * callback runs when a new, unequal value arrives and not on recomposition with the same value.
 */
@Composable
fun ActionStateHandle(
    actionState: ChooseCarryoutStoreActionState,
    navigateToConfirmCarryoutType: (StoreUiModel) -> Unit,
) {
    when (actionState) {
        ChooseCarryoutStoreActionState.Initial -> { /*no-op*/ }

        is ChooseCarryoutStoreActionState.NavigateToConfirmCarryoutType ->
            LaunchedEffect(actionState) {
                // The effect restarts only when actionState compares unequal to its previous key,
                // so an equal value emitted again does not call the callback a second time.
                navigateToConfirmCarryoutType(actionState.storeUiModel)
            }
    }
}
