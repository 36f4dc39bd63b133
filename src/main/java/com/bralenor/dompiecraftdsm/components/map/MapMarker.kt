/*
 * Draws one store pin on a Google Map, taking position from the data, selection from the state and
 * the click handler from the action. A click runs the caller's handler, reports the click under a
 * localized label, and returns true to consume the event so the map's default marker click
 * behavior does not run.
 */
package com.bralenor.dompiecraftdsm.components.map

import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState

@Composable
fun MapMarker(
    data: MapMarkerData,
    state: MapMarkerState,
    action: MapMarkerAction,
) {

    // Read here during composition, because stringResource is composable and cannot be called
    // inside the onClick lambda.
    val automationLabel = stringResource(R.string.dom_store_marker_analytics_label)

    // Keyed on the selection so the marker bitmap is re-rendered when it changes
    MarkerComposable(
        state.isSelected,
        state = MarkerState(
            position = data.latLng
        ),
        onClick = {
            action.onClick()
            ComponentClickedCallback.notifyClick(automationLabel)
            true
        },
        content = {
            val drawableMarkerId = if (state.isSelected) {
                // Chosen on each render, so toggling isSelected swaps the pin image.
                R.drawable.dom_ic_pinpoint_selected_new
            } else {
                R.drawable.dom_ic_pinpoint_new
            }
            Image(
                painter = painterResource(drawableMarkerId),
                contentDescription = null,
                modifier = Modifier.testTag(MARKER_ICON_TAG),
            )
        }
    )
}

/**
 * Lets tests find the pin image by this tag.
 */
@VisibleForTesting
internal const val MARKER_ICON_TAG = "markerIcon"
