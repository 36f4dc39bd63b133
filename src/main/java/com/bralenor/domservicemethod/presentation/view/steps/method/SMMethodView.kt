/*
 * Renders the service-method step: a two-segment control that chooses between delivery and
 * carryout, with the delivery and carryout panels below it. The selected dispatch type comes from
 * the view model's collected state, and it is null whenever asData() yields nothing. A tap tells
 * the caller, then dispatches SelectDispatchType to the view model, then moves the local
 * highlight. Each panel receives a visibility flag, a lambda that reads the latest state, a
 * navigation callback to its confirmation route and the shared event sink.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.presentation.view.navigation.SMRoutes
import com.bralenor.domservicemethod.presentation.view.steps.method.carryout.CarryoutView
import com.bralenor.domservicemethod.presentation.view.steps.method.delivery.DeliveryView
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMEvent
import com.bralenor.domservicemethod.presentation.view.viewmodel.SMViewModel
import com.bralenor.domservicemethod.presentation.view.viewmodel.asData

/**
 * Duration in milliseconds used by animateContentSize when the column's height changes as panels
 * appear or disappear.
 */
private const val COLUMN_CONTENT_ANIMATION_DURATION = 250
/**
 * Public so tests can locate the segmented control by this tag.
 */
const val SERVICE_METHOD_VIEW_TAG = "ServiceMethodView"

private val SEGMENTED_CONTROL_HEIGHT = 56.dp

@Composable
fun SMMethodView(
    viewModel: SMViewModel,
    navController: NavController,
    onDispatchChanged: (DispatchType?) -> Unit,
    onShowStoreList: () -> Unit,
) {
    // Segment type strings must equal DispatchType constant names, because the tap handler
    // converts them with valueOf, which throws for any other string.
    val segments = listOf(
        SegmentedControlData("DELIVERY", R.string.delivery),
        SegmentedControlData("CARRYOUT", R.string.carryout)
    )
    // Each new state emission recomposes this view.
    val state by viewModel.state.collectAsState()
    val selectedDispatchType = state
        .asData()
        ?.dispatchTypeSelected

    // Falls back to the first segment when no segment matches the selected dispatch type
    val selectedSegment = remember(selectedDispatchType) {
        // Keyed on the selected dispatch type, so later changes to the state's dispatch type
        // move the highlight as well as a tap does.
        mutableStateOf(
            segments.firstOrNull { it.type == selectedDispatchType?.name } ?: segments.first()
        )
    }
    // Remembered per view model, so the panels get the same lambda instance across recompositions
    // and a new one only when viewModel changes.
    val onEvent: (SMEvent) -> Unit = remember(viewModel) {
        { event -> viewModel.dispatch(event) }
    }
    // Remembered per NavController for the same reason as onEvent.
    val navigate: (String) -> Unit = remember(navController) {
        { route -> navController.navigate(route) }
    }

    Column(
        modifier = Modifier
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = COLUMN_CONTENT_ANIMATION_DURATION,
                    easing = FastOutLinearInEasing
                )
            )
            .fillMaxWidth(),
    ) {
        SegmentedControl(
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .height(SEGMENTED_CONTROL_HEIGHT)
                .testTag(SERVICE_METHOD_VIEW_TAG),
            segmentedControlStates = SegmentedControlStates(
                items = segments,
                selectedItem = selectedSegment.value,
            ),
            segmentedControlActionsState = SegmentedControlActionState {
                // The caller learns of the new type before the view model receives the event.
                onDispatchChanged.invoke(DispatchType.valueOf(it.type))
                viewModel.dispatch(SMEvent.SelectDispatchType(DispatchType.valueOf(it.type)))
                // Set after dispatching; if the state's type then changes, the remember key
                // rebuilds selectedSegment anyway.
                selectedSegment.value = it
            }
        )
        // With no selection, for example before any data arrives, both flags are false while the
        // DELIVERY segment is still highlighted by fallback.
        DeliveryView(
            selectedDispatchType?.isDelivery() == true,
            { state },
            { navigate(SMRoutes.SMDeliveryAddressConfirmLocation.route) },
            onEvent,
        )
        // The last lambda receives a Boolean from the carryout panel that picks one of two
        // callbacks.
        CarryoutView(
            selectedDispatchType?.isCarryout() == true,
            { state },
            { navigate(SMRoutes.SMStoreAddressConfirmation.route) },
            onEvent,
            { showStoreList ->
                // Either opens the store list or reports the currently selected dispatch type
                if (showStoreList) {
                    onShowStoreList.invoke()
                } else {
                    // state is read when the lambda runs, so this reports the type current at that
                    // moment, which may be null.
                    onDispatchChanged.invoke(state.asData()?.dispatchTypeSelected)
                }
            }
        )
    }
}
