/*
 * Builds the Compose screen where the user chooses between delivery and carryout.
 * ChooseDispatchTypeView collects two flows from the view model: the dispatch list state and a
 * one-shot action state. It sends an Initialize event once, then renders the list through
 * dispatchTypeSection. That section shows a shimmer while loading, and on success a heading
 * followed by one card per dispatch type. Card taps become OnDispatchTypeSelected events, and
 * navigation action states coming back are forwarded to action.onDispatchCardClicked and then
 * cleared.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethodTypeData
import com.bralenor.domcommons.extensions.description
import com.bralenor.domcommons.extensions.icon
import com.bralenor.domcommons.extensions.title
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenDataState
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCard
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardActionState
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardStates
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeAction
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeActionState
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeEvent
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeState
import com.bralenor.domservicemethod.presentation.viewModel.ChooseDispatchTypeViewModel

const val CHOOSE_DISPATCH_TYPE_SHIMMER = "ChooseDispatchTypeShimmer"

@Composable
fun ChooseDispatchShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier is applied to both placeholder columns, and both carry the same test
    // tag, so a lookup by CHOOSE_DISPATCH_TYPE_SHIMMER matches two nodes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .testTag(CHOOSE_DISPATCH_TYPE_SHIMMER)
    ) {
        //Shimmer for tab
        Shimmer(
            shape = RoundedCornerShape(DomSize.small)
        )
    }
    // The spacer builds a fresh Modifier, so the caller's modifier sizes only the two placeholder
    // blocks, not the gap between them.
    Spacer(modifier = Modifier.height(DomSize.regular))
    //Shimmer for tab content
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp).testTag(CHOOSE_DISPATCH_TYPE_SHIMMER)
    ) {
        Shimmer(
            shape = RoundedCornerShape(DomSize.small)
        )
    }
}

const val DISPATCH_TYPE_VIEW_TAG = "DispatchTypeView"

@Composable
fun ChooseDispatchTypeView(
    deeplinkDispatchType: DispatchType? = null,
    action: ChooseDispatchTypeAction,
    viewModel: ChooseDispatchTypeViewModel,
) {
    // collectAsState triggers recomposition on each new value, and the when blocks below are
    // re-evaluated against the latest snapshot.
    val dispatchTypeState by viewModel.dispatchTypeState.collectAsState()
    val actionState by viewModel.actionState.collectAsState()
    val topBarTitle = DOMCMSStrings.get(DOMCMSEnumKeys.CHOOSE_DELIVERY_OR_CARRYOUT)

    // Keyed on viewModel, this keeps one lambda instance across recompositions, so the list
    // content gets a stable callback; a new lambda is made only if a different view model is
    // passed.
    val onChooseDispatchTypeEvent: (DispatchTypeEvent) -> Unit = remember(viewModel) {
        { event -> viewModel.dispatch(event) }
    }

    // This runs during composition rather than in an effect. After navigating, ClearActionState is
    // dispatched so the same action is not handled again on a later recomposition once the state
    // is cleared.
    actionState?.let {
        when (it) {
            ChooseDispatchTypeActionState.NavigateToCarryoutForm -> {
                action.onDispatchCardClicked(DispatchType.CARRYOUT)
                onChooseDispatchTypeEvent(DispatchTypeEvent.ClearActionState)
            }

            ChooseDispatchTypeActionState.NavigateToDeliveryForm -> {
                action.onDispatchCardClicked(DispatchType.DELIVERY)
                onChooseDispatchTypeEvent(DispatchTypeEvent.ClearActionState)
            }
        }
    }

    // Keyed on Unit, this effect runs once each time the view enters composition. It passes the
    // deeplink type (null by default) to Initialize and sets the close-able top bar using the
    // title read above.
    LaunchedEffect(Unit) {
        onChooseDispatchTypeEvent(DispatchTypeEvent.Initialize(deeplinkDispatchType))
        action.updateTopBarData(
            FullScreenDataState(title = topBarTitle, showClose = true)
        )
    }

    val listState: LazyListState = rememberLazyListState()

    // Collapse the map as soon as the list starts scrolling
    LaunchedEffect(listState) {
        // snapshotFlow emits only when isScrollInProgress actually changes. A collapse is
        // therefore requested once per scroll start, and the false emission when scrolling stops
        // is ignored.
        snapshotFlow { listState.isScrollInProgress }
            .collect { isScrolling ->
                if (isScrolling) {
                    action.collapseMapOnScroll()
                }
            }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize().testTag(DISPATCH_TYPE_VIEW_TAG),
        containerColor = DomColor.regularPrimaryBackground
    ) { paddings ->
        LazyColumn(
            modifier = Modifier.padding(paddings),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(DomSize.regular)
        ) {
            // The Scaffold's inner padding is applied to the LazyColumn, so the section items sit
            // inside the scaffold's insets.
            dispatchTypeSection(dispatchTypeState, onChooseDispatchTypeEvent)
        }
    }
}

const val DISPATCH_TYPE_CARD_TAG = "DispatchTypeCard"

@Composable
fun CreateServiceMethodCard(
    dispatchTypeData: DispatchTypeData,

    actionsState: ServiceMethodCardActionState
) {
    val title = dispatchTypeData.dispatchType.title()
    val description = dispatchTypeData.dispatchType.description()

    // Each delivery option becomes one description and icon pair, in the same order. An empty
    // deliveryOptions list yields a card with an empty serviceMethodTypeList.
    val serviceMethodData = dispatchTypeData.deliveryOptions.map {
        ServiceMethodTypeData(it.description(), it.icon())
    }

    val serviceMethodState = ServiceMethodCardStates(
        title = title,
        description = description,
        serviceMethodTypeList = serviceMethodData
    )

    ServiceMethodCard(
        modifier = Modifier.testTag(DISPATCH_TYPE_CARD_TAG),
        states = serviceMethodState,
        actionsState = actionsState
    )
}

const val SERVICE_METHOD_SELECTOR_TITLE_TAG = "SERVICE_METHOD_SELECTOR_TITLE_TAG"

@Composable
fun CreateTitle() {
    // The heading semantics let accessibility services announce this text as a section heading
    // above the cards.
    Text(
        text = cmsString(key = DOMCMSEnumKeys.FIND_DOMINOS_MENU),
        modifier = Modifier.semantics { heading() }.padding(bottom = DomSize.xSmall)
            .testTag(SERVICE_METHOD_SELECTOR_TITLE_TAG),
        color = DomColor.text300,
        style = DomTextStyle.subHeadSubHead1
    )
}

/**
 * This is an exhaustive when with no else branch. If a value is added to DispatchType, this stops
 * compiling until a CMS key is mapped for it.
 */
private fun DispatchType.description(): String {
    val key = when (this) {
        DispatchType.DELIVERY -> DOMCMSEnumKeys.GET_YOUR_ORDER_DELIVERED
        DispatchType.CARRYOUT -> DOMCMSEnumKeys.PICK_UP_YOUR_ORDER
    }
    return DOMCMSStrings.get(key)
}

fun LazyListScope.dispatchTypeSection(
    dispatchTypeState: DispatchTypeState,
    onChooseDispatchTypeEvent: (DispatchTypeEvent) -> Unit,
) {
    // Initial and Error emit no items, so the list stays blank in those states. Loading emits
    // exactly one shimmer item.
    when (dispatchTypeState) {
        is DispatchTypeState.Initial -> {}
        DispatchTypeState.Loading -> {
            item {
                ChooseDispatchShimmer()
            }
        }
        DispatchTypeState.Error -> {}
        is DispatchTypeState.Success -> {

            val data = dispatchTypeState.dispatchTypes

            item {
                CreateTitle()
            }

            // Items are keyed by the enum name, so each card keeps its identity if the order
            // changes. Two entries with the same dispatch type would produce duplicate keys, which
            // LazyColumn rejects at runtime.
            items(data, key = { it.dispatchType.name }) { dispatchTypeData ->
                CreateServiceMethodCard(
                    dispatchTypeData,
                    ServiceMethodCardActionState {
                        // The lambda captures this item's dispatchTypeData, so each card reports
                        // its own dispatch type when tapped.
                        onChooseDispatchTypeEvent(
                            DispatchTypeEvent.OnDispatchTypeSelected(dispatchTypeData.dispatchType)
                        )
                    }
                )
            }
        }
    }
}
