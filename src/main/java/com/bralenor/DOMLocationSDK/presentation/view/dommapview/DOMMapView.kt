/*
 * Shows an order's pins on a Google map and keeps the camera on them. One focus point is picked by
 * priority, shown at close zoom when a pin is known and far out on the fallback. One effect
 * animates the camera to that point. Another effect watches camera motion to report user drags.
 * Pins are drawn as composable markers that share one click action.
 */
package com.bralenor.domlocationsdk.presentation.view.dommapview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.Location
import com.bralenor.domlocationsdk.presentation.extension.toLatLng
import com.bralenor.domlocationsdk.presentation.extension.updateCameraPosition
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraMoveStartedReason
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

const val DOM_MAP_VIEW_TAG = "domMapView"
/**
 * Close zoom when a pin exists; far zoom for the fallback point, which has no pin.
 */
private const val CAMERA_POSITION_ZOOM = 15f
private const val FALLBACK_ZOOM = 3.5f
/**
 * Length of the camera animation in milliseconds.
 */
private const val ANIMATION_DURATION = 1_000

/**
 * Map of an order: the camera follows the driver, else the pickup point, else the drop point, else
 * the fallback location. A gesture that moves the camera reports onDragEnd and startTracking; a
 * new resetClicked value brings the camera back onto the pins.
 */
@Composable
fun DOMMapView(
    data: DomMapViewData,
    action: DomMapViewAction,
) {
    with(data) {
        // Driver beats pickup, and pickup beats drop: with only pickup and drop set, the camera
        // centres on the pickup.
        val focus: LatLng? = (driverLocation ?: pickupLocation ?: dropLocation)?.latLng
        val zoom = if (focus != null) CAMERA_POSITION_ZOOM else FALLBACK_ZOOM
        // With no pin and no fallback, the camera goes to latitude 0, longitude 0.
        val cameraFocus = focus ?: fallbackLocation ?: LatLng(latitude = 0.0, longitude = 0.0)
        // This starting position applies only on first composition; later focus changes move the
        // camera through the effect below.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(cameraFocus.toLatLng(), zoom)
        }

        // Restarts only when the focus point or the resetClicked value changes, so passing the
        // same counter value again does not move the camera. A camera update that fails to build
        // is skipped.
        LaunchedEffect(cameraFocus, resetClicked) {
            cameraFocus.updateCameraPosition(zoom).onSuccess {
                cameraPositionState.animate(it, ANIMATION_DURATION)
            }
        }

        // Keyed on isMoving, so it runs at each start and each stop. It reports only a stop that
        // follows a gesture, not moves made by the animation.
        LaunchedEffect(cameraPositionState.isMoving) {
            if (!cameraPositionState.isMoving &&
                cameraPositionState.cameraMoveStartedReason == CameraMoveStartedReason.GESTURE
            ) {
                action.onDragEnd()
                action.startTracking()
            }
        }

        GoogleMap(
            modifier = Modifier.fillMaxSize().testTag(DOM_MAP_VIEW_TAG),
            cameraPositionState = cameraPositionState,
            properties = MapProperties(isMyLocationEnabled = false),
            onMapLoaded = action.onMapViewReady,
        ) {
            // A pin is drawn only when its flag is on and its location is set; only the driver pin
            // is rotated, by driverDegree.
            if (showPickupMarker) pickupLocation?.let { MapPin(it, selectionInformationWindow, action.onMapPinClick) }
            if (showDropMarker) dropLocation?.let { MapPin(it, selectionInformationWindow, action.onMapPinClick) }
            if (showDriverMarker) driverLocation?.let { MapPin(it, selectionInformationWindow, action.onMapPinClick, driverDegree) }
        }
    }
}

/**
 * Draws one Location as a marker with its title, snippet, tag and icon, rotated by the given
 * degrees; every pin calls the same onClick.
 */
@Composable
private fun MapPin(location: Location, showInfoWindow: Boolean, onClick: () -> Unit, rotation: Float = 0f) {
    MarkerComposable(
        state = MarkerState(position = location.latLng.toLatLng()),
        title = location.title,
        snippet = location.snippet,
        tag = location.tag,
        rotation = rotation,
        onClick = {
            onClick()
            // Returning false lets the map show the pin's information window.
            !showInfoWindow
        }
    ) {
        // The marker's look is the drawable id carried by the Location, with no content
        // description.
        Image(painter = painterResource(location.icon), contentDescription = null)
    }
}
