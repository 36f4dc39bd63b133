/*
 * Renders a map showing up to three location markers and keeps the camera on the most relevant
 * one. The focus is the driver, else the store, else the delivery location. Whether a focus exists
 * decides the zoom, and the focus coordinates set the camera's starting position on first
 * composition. Later focus changes reach the camera through an effect that animates it. A blocking
 * view is stacked above the map.
 */
package com.bralenor.domlocationsdk.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.Location
import com.bralenor.domlocationsdk.presentation.extension.toLatLng
import com.bralenor.domlocationsdk.presentation.extension.updateCameraPosition
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * Duration in milliseconds of each camera animation toward a new focus.
 */
private const val ANIMATION_DURATION = 1000

private const val CAMERA_POSITION_ZOOM = 15f

/**
 * Zoom used when every location is null, paired with FALLBACK_LOCATION to give a wide view.
 */
private const val FALLBACK_ZOOM = 3.5f

private const val MAP_PADDING = 200

/**
 * Public so it can be matched by the test tag applied to the map below.
 */
const val MAP_VIEW_TAG = "mapView"

private val FALLBACK_LOCATION = LatLng(39.3789675, -100.3113087)

/**
 * Draws one marker at the location's coordinates with its title, snippet, tag and drawable icon.
 * The click handler returns true, which consumes the click so the map's default marker click
 * behaviour does not run.
 */
@Composable
private fun CreateMarker(
    location: Location
) {
    with(location) {
        MarkerComposable(
            state = MarkerState(position = latLng.toLatLng()),
            title = title,
            snippet = snippet,
            tag = tag,
            onClick = { true },
            content = {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null
                )
            }

        )
    }
}

@Composable
fun DOMMapView(
    storeLocation: Location? = null,
    deliveryLocation: Location? = null,
    driverLocation: Location? = null
) {
    // The driver is focused first, then the store, then the delivery address.
    val focusByPriority by remember(storeLocation, driverLocation, deliveryLocation) {
        derivedStateOf {
            driverLocation ?: storeLocation ?: deliveryLocation
        }
    }
    // Example: with any focus the zoom is 15; with all three locations null it is 3.5, so the map
    // opens zoomed out over FALLBACK_LOCATION.
    val zoom by remember(focusByPriority) {
        derivedStateOf {
            focusByPriority?.let { CAMERA_POSITION_ZOOM } ?: FALLBACK_ZOOM
        }
    }
    // Recomputed on every recomposition from the current focus, falling back to FALLBACK_LOCATION
    // when all locations are null.
    val latLng: LatLng = focusByPriority?.latLng ?: FALLBACK_LOCATION
    // The initializer runs only when the state is first created, so it sets the starting camera,
    // while later focus changes depend on the effect below.
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(latLng.toLatLng(), zoom)
    }
    // Keyed on the focus, so it restarts whenever a different location wins; the animation runs
    // only if updateCameraPosition succeeds, otherwise the camera stays put.
    LaunchedEffect(focusByPriority) {
        latLng.updateCameraPosition(zoom).onSuccess { update ->
            cameraPositionState.animate(
                update = update,
                durationMs = ANIMATION_DURATION
            )
        }
    }
    // Box draws its children in order, so MapBlockingView sits on top of the map covering the same
    // area.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        GoogleMap(
            modifier = Modifier
                .matchParentSize()
                .testTag(MAP_VIEW_TAG),
            googleMapOptionsFactory = {
                disableAllGesture()
            },
            properties = MapProperties(),
            uiSettings = disableAllGestures(),
            cameraPositionState = cameraPositionState
        ) {
            // Every non-null location gets a marker, not only the focused one.
            storeLocation?.let { CreateMarker(it) }
            deliveryLocation?.let { CreateMarker(it) }
            driverLocation?.let { CreateMarker(it) }
        }
        MapBlockingView(blockInteraction = true)
    }
}

@Preview(showBackground = true)
@Composable
private fun DOMMapViewPreview() {
    // No driver is given here, so the store is focused at zoom 15.
    DOMMapView(
        storeLocation = Location(
            title = "Pizza store",
            snippet = "Description Pizza store",
            latLng = LatLng(42.3173738, -83.6832637),
            icon = android.R.drawable.ic_menu_mapmode
        ),
        deliveryLocation = Location(
            title = "Customer house",
            snippet = "Description Customer house",
            latLng = LatLng(42.305556, -83.783484),
            icon = android.R.drawable.ic_menu_mapmode
        )
    )
}
