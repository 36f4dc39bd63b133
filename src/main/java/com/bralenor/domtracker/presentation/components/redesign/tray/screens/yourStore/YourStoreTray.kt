/*
 * Shows a full-screen map for an order and stacks its controls along the bottom edge. The map data
 * depends on the dispatch type. Carryout gets only the store marker and the user's position. Every
 * other type also gets a drop location and a driver marker turned to the driver's bearing. A
 * recenter button appears after the map calls its startTracking callback, and only if the state
 * allows it. Clicking it bumps a counter that the map receives as resetClicked. Order details are
 * passed on to MapOrderInfo, and carryout adds a button that opens the store in an external maps
 * app.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.toLocationLatLng
import com.bralenor.domcommons.extensions.openMaps
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.extension.createLocation
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * These values are used only by the preview functions at the end of the file.
 */
private const val PREVIEW_ESTIMATED_TIME_RANGE = "2pm - 2:10pm"
private const val PREVIEW_ADDRESS = "123 Main St"

@Composable
fun YourStoreTray(
    state: YourStoreTrayState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    context: Context = LocalContext.current
) {
    // Incremented on each recenter click so the map resets its camera
    var recenterCount by remember { mutableStateOf(0) }
    // Starts hidden and becomes true only when the map calls startTracking. A recenter click sets
    // it back to false, so the button shows again only after the map calls startTracking again.
    // Both counters are remembered, so they survive recomposition but reset when the tray leaves
    // composition.
    var recenterIsVisible by remember { mutableStateOf(false) }

    // Box stacks its children in order, so the Column declared after the map is drawn on top of
    // it.
    Box(modifier = Modifier.fillMaxSize().testTag("YourStoreTrayTag")) {
        // The carryout branch never sets dropLocation or driverLocation, so those fields keep
        // whatever defaults DomMapViewData has.
        val data = if (state.dispatchType.isCarryout()) {
            DomMapViewData(
                pickupLocation = state.storeLocation.createLocation(drawableIcon = R.drawable.dom_ic_dominos_store_new),
                showPickupMarker = true,
                showUserLocation = true,
                resetClicked = recenterCount,
                fallbackLocation = state.fallbackLocation,
            )
        } else {
            // showDropMarker follows isDelivery, so a non-carryout type that is not delivery still
            // shows the driver but no drop pin. If driverLocation is null, orZero makes the
            // bearing 0, so driverDegree becomes 0f.
            DomMapViewData(
                pickupLocation = state.storeLocation.createLocation(drawableIcon = R.drawable.dom_ic_dominos_store_new),
                dropLocation = state.deliveryLocation?.toLocationLatLng().createLocation(drawableIcon = R.drawable.dom_ic_pin_location_new),
                driverLocation = state.driverLocation?.toLocationLatLng().createLocation(drawableIcon = com.bralenor.domtracker.R.drawable.dom_tracker_map_car),
                showDriverMarker = true,
                showPickupMarker = true,
                showDropMarker = state.dispatchType.isDelivery(),
                showUserLocation = true,
                driverDegree = state.driverLocation?.bearing.orZero().toFloat(),
                resetClicked = recenterCount,
                fallbackLocation = state.fallbackLocation,
            )
        }

        // data is rebuilt on every recomposition. After one recenter click, resetClicked goes from
        // 0 to 1, and that changed value is what the map receives.
        DOMMapView(
            data = data,
            action = DomMapViewAction(
                startTracking = { recenterIsVisible = true },
            ),
        )

        // The Column is aligned to BottomCenter inside the Box, so its controls sit over the lower
        // part of the map with medium horizontal padding.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = DomSize.medium),
        ) {
            // Both checks must pass. If recenterButtonEnabled is false, the button stays hidden
            // even after tracking has started.
            if (recenterIsVisible && state.recenterButtonEnabled) {
                // The button uses wrap-content width, so its size follows the CMS-provided title
                // and the icon.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = DOMCMSStrings.get(DOMCMSEnumKeys.RE_CENTER),
                        containerColor = DomColor.regularPrimaryBackground,
                        contentColor = DomColor.blue,
                        style = DomTextStyle.labelLabel4,
                        widthButton = DomSize.xLarge,
                        buttonIcon = com.bralenor.domtracker.R.drawable.dom_map_recenter,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                    ),
                    state = RoundedButtonActionState(
                        onClick = {
                            recenterCount++
                            recenterIsVisible = false
                        }
                    ),
                    modifier = Modifier
                        .padding(bottom = DomSize.small)
                        .testTag(tag = "YourStoreTrayRecenterButtonTag")
                )
            }

            // MapOrderInfoState is filled field by field from this tray's state, so a new field
            // added to YourStoreTrayState only reaches MapOrderInfo if it is also copied here.
            MapOrderInfo(
                state = MapOrderInfoState(
                    dispatchType = state.dispatchType,
                    address = state.address,
                    estimatedTimeRange = state.estimatedTimeRange,
                    driverProgress = state.driverProgress,
                    status = state.status,
                    statusMessage = state.statusMessage,
                    carProgressBarEnabled = state.carProgressBarEnabled,
                ),
                options = options,
            )

            // The Open in Maps button is offered only for carryout, matching the map branch above
            // that shows the store without a drop location.
            if (state.dispatchType.isCarryout()) {
                RoundedButton(
                    states = RoundedButtonStates(
                        title = DOMCMSStrings.get(DOMCMSEnumKeys.OPEN_IN_MAPS),
                        containerColor = DomColor.red,
                        contentColor = DomColor.white,
                        style = DomTextStyle.mobileHeadLine2.copy(
                            fontSize = 20.sp
                        ),
                        height = DomSize.mega1,
                    ),
                    state = RoundedButtonActionState(
                        onClick = {
                            state.storeLocation?.let { context.openMaps(it.latitude, it.longitude) }
                        }),
                    modifier = Modifier
                        .padding(top = DomSize.small)
                        .testTag(tag = "YourStoreTrayButtonTag")
                )
            }
            // Leaves a small gap below the last control, whichever one is shown.
            Spacer(modifier = Modifier.height(DomSize.small))
        }
    }
}

/**
 * This delivery preview has no store location, so the map gets a null store location and is also
 * given a fallback location.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun YourStoreTrayDeliveryPreview() {
    YourStoreTray(
        state = YourStoreTrayState(
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            address = PREVIEW_ADDRESS,
            dispatchType = DispatchType.DELIVERY,
            storeLocation = null,
            status = OrderStatus.MAKELINE,
            fallbackLocation = LatLng(0.0, -0.0)
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun YourStoreTrayCarryoutAndCanceledPreview() {
    // dispatchType is not passed, so this preview uses the state's default dispatch type.
    YourStoreTray(
        state = YourStoreTrayState(
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            address = PREVIEW_ADDRESS,
            storeLocation = null,
            status = OrderStatus.MAKELINE,
            fallbackLocation = LatLng(0.0, -0.0)
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun YourStoreTrayNoEstimatedTimePreview() {
    // This preview differs from the delivery preview only in its status, which is COMPLETE instead
    // of MAKELINE.
    YourStoreTray(
        state = YourStoreTrayState(
            estimatedTimeRange = PREVIEW_ESTIMATED_TIME_RANGE,
            address = PREVIEW_ADDRESS,
            dispatchType = DispatchType.DELIVERY,
            storeLocation = null,
            status = OrderStatus.COMPLETE,
            fallbackLocation = LatLng(0.0, -0.0)
        )
    )
}
