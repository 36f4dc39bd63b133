/*
 * Renders a Google map with gestures disabled, showing a marker for each non-null store, delivery
 * and driver location in DomMapViewData. The camera centres on the driver location if present,
 * else the store, else the delivery location, else a fixed fallback point at a wide zoom, and it
 * animates there whenever that chosen location changes. The map sits in a full-size Box hidden
 * from accessibility services. Map creation reports through the DomMapViewAction callbacks:
 * onLoadingMap is called before the map is built, and onLoadingMapError if that block throws.
 */
package com.bralenor.domlocationsdk.presentation.component.dommapview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.invisibleToUser

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.Location
import com.bralenor.domlocationsdk.presentation.component.MapBlockingView
import com.bralenor.domlocationsdk.presentation.component.disableAllGesture
import com.bralenor.domlocationsdk.presentation.component.disableAllGestures
import com.bralenor.domlocationsdk.presentation.extension.toLatLng
import com.bralenor.domlocationsdk.presentation.extension.updateCameraPosition
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

@Composable
fun DOMMapView(
    data: DomMapViewData,
    action: DomMapViewAction,
) {
    with(data) {
        // Priority chain: with driver null and store set, the store wins even if delivery is also
        // set; it is recomputed only when one of the three keys changes.
        val currentLocation by remember(driverLocation, storeLocation, deliveryLocation) {
            derivedStateOf { driverLocation ?: storeLocation ?: deliveryLocation }
        }

        // 15 when any location exists, otherwise 3.5, a much wider view, when all three locations
        // are null.
        val zoom by remember(currentLocation) {
            derivedStateOf { if (currentLocation != null) CAMERA_POSITION_ZOOM else FALLBACK_ZOOM }
        }

        // Not remembered, so it is re-read on every composition; the effect below captures the
        // value current when it starts.
        val cameraFocus = currentLocation?.latLng ?: FALLBACK_LOCATION

        // The initializer runs only when the state is first created, so later focus changes reach
        // the camera only through the effect below.
        val cameraPositionState = rememberCameraPositionState {
            position = CameraPosition.fromLatLngZoom(cameraFocus.toLatLng(), zoom)
        }

        // Restarts, cancelling any running animation, each time the chosen location changes; if
        // updateCameraPosition returns a failure the camera stays where it is.
        LaunchedEffect(currentLocation) {
            cameraFocus.updateCameraPosition(zoom).onSuccess {
                cameraPositionState.animate(it, ANIMATION_DURATION)
            }
        }

        with(cameraPositionState) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clearAndSetSemantics { invisibleToUser() }
            ) {
                val modifier = Modifier
                    .matchParentSize()
                    .testTag(MAP_VIEW_TAG)

                // onLoadingMap runs on every recomposition of this block, not once; an exception
                // thrown here is routed to onLoadingMapError instead of propagating.
                runCatching {
                    action.onLoadingMap()
                    GoogleMap(
                        modifier = modifier,
                        cameraPositionState = cameraPositionState,
                        properties = MapProperties(),
                        uiSettings = disableAllGestures(),
                        googleMapOptionsFactory = { disableAllGesture() },
                        content = {
                            storeLocation?.let { CreateMarker(it) }
                            deliveryLocation?.let { CreateMarker(it) }
                            driverLocation?.let { CreateMarker(it) }
                        }
                    )
                    MapBlockingView(true)
                }.onFailure {
                    action.onLoadingMapError()
                }
            }
        }
    }
}

@Composable
private fun CreateMarker(location: Location) {
    MarkerComposable(
        state = MarkerState(position = location.latLng.toLatLng()),
        title = location.title,
        snippet = location.snippet,
        tag = location.tag,
        // Returning true consumes the click, so the map skips its default marker handling
        onClick = { true }
    ) {
        Image(
            painter = painterResource(location.icon),
            contentDescription = null,
        )
    }
}

/**
 * Public, unlike the other constants, and set as the map's test tag.
 */
const val MAP_VIEW_TAG = "mapView"
private const val CAMERA_POSITION_ZOOM = 15f
private const val FALLBACK_ZOOM = 3.5f
private const val MAP_PADDING = 200
/**
 * Milliseconds, passed to animate.
 */
private const val ANIMATION_DURATION = 1_000
private val FALLBACK_LOCATION = LatLng(
    latitude = 39.3789675,
    longitude = -100.3113087,
)


/**
 * No driver is given, so the camera starts on the store at zoom 15.
 */
@DOMThemePreviews
@Composable
private fun DOMMapViewPreview() {
    DOMMapView(
        data = DomMapViewData(
            storeLocation = Location(
                title = "Sample store",
                snippet = "Description Sample store",
                icon = 17301571,
                latLng = LatLng(
                    42.3173738,
                    -83.6832637
                )
            ),
            deliveryLocation = Location(
                title = "Customer house",
                snippet = "Description Customer house",
                icon = 17301571,
                latLng = LatLng(
                    42.3055560,
                    -83.7834840
                )
            ),
        ),
        action = DomMapViewAction()
    )
}
