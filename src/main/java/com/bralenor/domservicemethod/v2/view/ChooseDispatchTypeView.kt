/*
 * Shows the screen for picking a dispatch type as a lazy list driven by
 * ChooseDispatchTypeViewModel. ChooseDispatchTypeView collects the view model's two flows. On
 * first composition it sends Initialize and pushes the top-bar data to the caller's action. It
 * turns each navigation action state into an onDispatchCardClicked call with the matching
 * DispatchType. dispatchTypeSection builds the list from the current DispatchTypeState, and card
 * clicks go back into the view model as OnDispatchTypeSelected events. The list's scroll state
 * triggers collapseMapOnScroll.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCard
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCardActionState
import com.bralenor.dompiecraftdsm.components.serviceMethodCard.ServiceMethodCardStates
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.ChooseDispatchTypeAction
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeEvent
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeState
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeUiModel
import com.bralenor.domservicemethod.v2.viewmodel.ChooseDispatchTypeActionState
import com.bralenor.domservicemethod.v2.viewmodel.ChooseDispatchTypeViewModel

/**
 * Both shimmer blocks carry this same tag, so a test that looks it up finds two nodes while
 * loading.
 */
const val CHOOSE_DISPATCH_TYPE_SHIMMER = "ChooseDispatchTypeShimmer"
const val DISPATCH_TYPE_VIEW_TAG = "DispatchTypeView"
const val DISPATCH_TYPE_CARD_TAG = "DispatchTypeCard"

@Composable
fun ChooseDispatchShimmer(modifier: Modifier = Modifier) {
    // Two fixed 150dp placeholder blocks stand in for the cards until data arrives, and the
    // caller's modifier is applied to each block.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .testTag(CHOOSE_DISPATCH_TYPE_SHIMMER),
    ) {
        Shimmer(RoundedCornerShape(DomSize.small))
    }

    // The spacer uses a fresh Modifier, so anything the caller passes in modifier never reaches
    // the gap between the blocks.
    Spacer(modifier = Modifier.height(DomSize.regular))

    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .testTag(CHOOSE_DISPATCH_TYPE_SHIMMER),
    ) {
        Shimmer(RoundedCornerShape(DomSize.small))
    }
}

@Composable
fun ChooseDispatchTypeView(
    action: ChooseDispatchTypeAction,
    viewModel: ChooseDispatchTypeViewModel,
) {
    // Each new value from these flows recomposes the view, and that is what swaps the list content
    // and restarts the navigation effect below.
    val dispatchTypeState by viewModel.dispatchTypeState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val topBarTitle = stringResource(R.string.step_choose_delivery_or_carryout)

    // Keyed on viewModel, the same lambda instance is reused across recompositions and is only
    // rebuilt when a different view model is passed in.
    val onChooseDispatchTypeEvent =
        remember(viewModel) { { event: DispatchTypeEvent -> viewModel.dispatch(event) } }

    // Keyed on actionState, so onDispatchCardClicked is called once per navigation state change
    // rather than on each recomposition.
    LaunchedEffect(actionState) {
        // A null state means no pending navigation. Because the effect restarts only when the key
        // changes, emitting the same navigation state twice in a row calls onDispatchCardClicked
        // just once.
        when (actionState) {
            ChooseDispatchTypeActionState.NavigateToCarryoutForm -> action.onDispatchCardClicked(
                DispatchType.CARRYOUT
            )
            ChooseDispatchTypeActionState.NavigateToDeliveryForm -> action.onDispatchCardClicked(
                DispatchType.DELIVERY
            )
            null -> Unit
        }
    }

    // The Unit key runs this once each time the view enters composition, so leaving and coming
    // back sends Initialize and the top-bar update again. It uses the title resolved on that
    // composition.
    LaunchedEffect(Unit) {
        onChooseDispatchTypeEvent(DispatchTypeEvent.Initialize)
        action.updateTopBarData(
            FullScreenDataState(
                topBarTitle,
                isBackIconVisible = true
            )
        )
    }

    val listState = rememberLazyListState()
    LaunchedEffect(listState) {
        // snapshotFlow emits only when the value differs from the last one, so collapseMapOnScroll
        // fires once at the start of each scroll rather than every frame. The false emissions at
        // scroll end are ignored.
        snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
            if (isScrolling) {
                action.collapseMapOnScroll()
            }
        }
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag(DISPATCH_TYPE_VIEW_TAG),
        containerColor = DomColor.white,
    ) { paddings ->
        LazyColumn(
            modifier = Modifier.padding(paddings),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        ) {
            // Passing the whole state lets the section choose its items, so the list is rebuilt
            // whenever dispatchTypeState changes.
            dispatchTypeSection(
                dispatchTypeState = dispatchTypeState,
                onChooseDispatchTypeEvent = onChooseDispatchTypeEvent,
            )
        }
    }
}

@Composable
fun CreateServiceMethodCard(
    dispatchType: DispatchTypeUiModel,
    actionsState: ServiceMethodCardActionState,
) {
    // The card's content comes only from the UI model. Click handling arrives separately through
    // actionsState.
    val states = ServiceMethodCardStates(
        dispatchTitle = dispatchType.dispatchTitle,
        dispatchDescription = dispatchType.dispatchDescription,
        listOfDispatchTypeOptions = dispatchType.dispatchTypeOptionsList,
    )
    ServiceMethodCard(
        modifier = Modifier.testTag(DISPATCH_TYPE_CARD_TAG),
        states = states,
        actionsState = actionsState,
    )
}

@Composable
fun CreateTitle() {
    val title = stringResource(R.string.service_method_selector_title)
    // The heading semantics let accessibility services jump to this title as a section heading.
    Text(
        text = title,
        style = DomTextStyle.subHeadSubHead1,
        color = DomColor.text300,
        modifier = Modifier
            .semantics { this.heading() }
            .padding(bottom = DomSize.xSmall)
            .testTag("serviceMethodSelectorViewTitle")
    )
}

/**
 * DispatchType key
 */
private fun dispatchTypeKey(dispatchType: DispatchTypeUiModel): Any = dispatchType.dispatchType.name

/**
 * DispatchType view content
 */
fun LazyListScope.dispatchTypeSection(
    dispatchTypeState: DispatchTypeState,
    onChooseDispatchTypeEvent: (DispatchTypeEvent) -> Unit,
) {
    // Only Loading and Success add items. Initial and Error leave the list empty.
    when (dispatchTypeState) {
        is DispatchTypeState.Initial -> {
            /*Show nothing*/
        }
        DispatchTypeState.Loading -> {
            // One lazy item holds both placeholders, so they scroll and are disposed together.
            item { ChooseDispatchShimmer() }
        }

        is DispatchTypeState.Success -> {
            // Items are read by index from this list, and count is taken from its size, so indices
            // stay in range.
            val dispatchTypes: List<DispatchTypeUiModel> =
                dispatchTypeState.dispatchTypes
            item { CreateTitle() }
            // The key is the name of each model's dispatchType, and lazy keys must be unique. For
            // example, [DELIVERY, CARRYOUT] gives the keys "DELIVERY" and "CARRYOUT", but a list
            // with the same type twice would repeat a key.
            items(
                key = { index -> dispatchTypeKey(dispatchTypes[index]) },
                count = dispatchTypes.size,
            ) { index: Int ->
                val model = dispatchTypes[index]
                // Each card's click lambda captures its own model. A tap sends that model's
                // dispatchType to the view model, and any resulting navigation comes back through
                // actionState.
                CreateServiceMethodCard(
                    dispatchType = model,
                    actionsState = ServiceMethodCardActionState(
                        onCardClicked = {
                            onChooseDispatchTypeEvent(
                                DispatchTypeEvent.OnDispatchTypeSelected(model.dispatchType)
                            )
                        },
                    ),
                )
            }
        }

        // No retry or message is shown here, so an error state renders as an empty list.
        DispatchTypeState.Error -> {
        }
    }
}
