/*
 * Draws a map of store pins that cannot be panned or zoomed, inside a column whose height animates
 * between a collapsed and an expanded share of the screen height according to state.isExpanded.
 * The store list in data feeds both the markers and a bounding box, and the camera is fitted to
 * that box. A launched effect moves the camera on first composition and again once the map reports
 * it has loaded, which also sets a shared loaded flag and calls actions.onMapLoaded. Tapping the
 * arrow only calls actions.onExpandClicked, so the caller must change state.isExpanded before the
 * height and arrow rotation change. Gestures are switched off twice, through the map options and
 * through the UI settings.
 */
package com.bralenor.domlocationsdk.presentation.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.StoreLocation
import com.bralenor.domlocationsdk.presentation.extension.toLatLng
import com.bralenor.domlocationsdk.presentation.extension.updateCameraPosition
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.MarkerComposable
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState

/**
 * Milliseconds, shared by the height tween, the content-size tween and the camera animation in
 * zoomToSelectedStore.
 */
private const val ANIMATION_DURATION = 1000
/**
 * Space left between the outermost markers and the map edge when the camera fits the bounding box.
 */
private const val BOUNDING_BOX_PADDING = 50 // pixels on map
/**
 * Zoom level used by zoomToSelectedStore when it centres on one store.
 */
private const val CAMERA_POSITION_ZOOM = 17f
/**
 * Fractions of the full screen height in dp. For an 800dp screen, the box is 560dp expanded and
 * 240dp collapsed.
 */
private const val EXPANDED_HEIGHT_RATIO = 0.7f
private const val COLLAPSED_HEIGHT_RATIO = 0.3f

/**
 * Reads data, state and actions but keeps no expanded state of its own. The caller owns the state
 * and turns onExpandClicked into a new isExpanded value.
 */
@Composable
public fun DomDynamicMapView(
    modifier: Modifier = Modifier,
    data: DomDynamicMapViewData,
    state: DomDynamicMapViewState,
    actions: DomDynamicMapViewActions,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                hideFromAccessibility()
            }
    ) {
        // Keys the camera effect below, so the fit runs again after onMapLoaded sets this to true.
        var isMapLoaded = remember { mutableStateOf(false) }
        // The box is built from data.storesLocation, so the camera frames the same stores the
        // markers come from.
        val boundingBox = remember(data.storesLocation) {
            // Returns null for a null or empty list, and the camera effect then leaves the camera
            // where it is.
            createBoundingBox(data.storesLocation)
        }

        val cameraPositionState = rememberCameraPositionState()
        // Fit the camera to the stores, again once the map has loaded
        LaunchedEffect(isMapLoaded.value, boundingBox) {
            // With no stores there is no box, so the map keeps the default position from
            // rememberCameraPositionState.
            if (boundingBox != null) {
                val update = CameraUpdateFactory.newLatLngBounds(
                    boundingBox,
                    BOUNDING_BOX_PADDING
                )
                // move jumps without animation. Running it again after the map has loaded repeats
                // the fit once the map view has its size.
                cameraPositionState.move(update)
            }
        }
        // Calculate the highest screen height
        val configuration = LocalConfiguration.current
        // Uses the whole screen height, not the space the parent gives, so the expanded ratio can
        // overflow a shorter parent.
        val highestConstrainedHeight = configuration.screenHeightDp.toFloat()

        //Arrow Direction
        val targetRotation = if (state.isExpanded) 180f else 0f
        // Rotates 0° when collapsed and 180° when expanded, which turns the down-arrow drawable
        // upward. It uses the default spec, not the 1000 ms tween used for the height.
        val rotationAngle = animateFloatAsState(
            targetValue = targetRotation,
            label = ""
        )

        // Height animation
        val height = animateDpAsState(
            targetValue = (highestConstrainedHeight * if (state.isExpanded) EXPANDED_HEIGHT_RATIO else COLLAPSED_HEIGHT_RATIO).dp,
            animationSpec = tween(
                durationMillis = ANIMATION_DURATION,
                easing = LinearOutSlowInEasing
            ),
            label = ""
        )

        // The height comes from the animated value, so the map is re-laid out every frame while it
        // grows or shrinks.
        Box(
            modifier = Modifier
                .height(height.value)
                .fillMaxWidth()
                .semantics {
                    hideFromAccessibility()
                }
                .animateContentSize(
                    animationSpec = tween(
                        durationMillis = ANIMATION_DURATION,
                        easing = LinearOutSlowInEasing
                    )
                ),
        ) {

            // zIndex -1 keeps the map under the arrow icon, which has zIndex 2. Gestures are
            // disabled both in the options factory and in uiSettings.
            GoogleMap(
                modifier = Modifier
                    .zIndex(-1f)
                    .semantics {
                        hideFromAccessibility()
                    }
                    .fillMaxSize(),
                cameraPositionState = cameraPositionState,
                onMapLoaded = {
                    isMapLoaded.value = true
                    actions.onMapLoaded()
                },
                googleMapOptionsFactory = { disableAllGesture() },
                properties = MapProperties(
                    mapType = MapType.NORMAL,
                    isMyLocationEnabled = false
                ),
                uiSettings = disableAllGestures(),
            ) {
                // A null list draws no markers. Each store gets one marker, placed at its own
                // coordinates.
                data.storesLocation?.forEach {
                    CreateMarker(it)
                }

            }

            // Only the arrow depends on isExpandable. The height still follows isExpanded when the
            // map is not expandable.
            if (state.isExpandable) {
                // Icon used to expand or collapse the map
                Icon(
                    painter = painterResource(id = com.bralenor.DOMLocationSDK.R.drawable.ic_down_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .zIndex(2f)
                        .clickable { actions.onExpandClicked() }
                        .padding(DomSize.small)
                        .align(Alignment.BottomEnd)
                        .rotate(rotationAngle.value)
                )
            }

        }
    }
}

/** This is used to avoid any interaction with the google map (scrolling, zooming) **/
fun disableAllGesture(): GoogleMapOptions {
    val mapOption = GoogleMapOptions()
    // Each setter changes the same options object, so returning mapOption carries every disabled
    // flag.
    mapOption.apply {
        this.scrollGesturesEnabled(false)
        this.rotateGesturesEnabled(false)
        this.zoomControlsEnabled(false)
        this.zoomGesturesEnabled(false)
        this.mapToolbarEnabled(false)
        this.ambientEnabled(false)
        this.compassEnabled(false)
        this.tiltGesturesEnabled(false)
    }
    return mapOption
}


/** This is used to avoid any interaction with the google map (scrolling, zooming) **/
fun disableAllGestures(): MapUiSettings {
    // Starts from the library defaults and turns off every listed control and gesture. This
    // mirrors disableAllGesture for the settings the compose map applies after creation.
    return MapUiSettings().copy(
        mapToolbarEnabled = false,
        myLocationButtonEnabled = false,
        rotationGesturesEnabled = false,
        zoomControlsEnabled = false,
        tiltGesturesEnabled = false,
        zoomGesturesEnabled = false,
        scrollGesturesEnabled = false,
        compassEnabled = false,
        indoorLevelPickerEnabled = false
    )
}


@Composable
private fun CreateMarker(location: StoreLocation) {
    // Returning true from onClick consumes the tap, so the map's default marker behaviour, such as
    // moving the camera or opening an info window, does not run.
    MarkerComposable(
        state = MarkerState(
            position = location.latLng.toLatLng(),
        ),
        onClick = {
            true
        },
    ) {
        // Uses the store's own drawable when it has one, and otherwise the design system's pin.
        Image(
            painter = painterResource(id = location.icon ?: R.drawable.ic_pin_location),
            contentDescription = null
        )
    }
}

/**
 * For the two preview stores, southwest becomes (42.305556, -83.783484) and northeast becomes
 * (42.3173738, -83.6832637). A single store gives southwest equal to northeast, a box of zero
 * size.
 */
private fun createBoundingBox(stores: List<StoreLocation>?): LatLngBounds? {
    if (stores.isNullOrEmpty()) return null

    // The start values lose to any real coordinate, so the first store replaces all four.
    var swLat = Double.MAX_VALUE
    var swLng = Double.MAX_VALUE
    var neLat = Double.NEGATIVE_INFINITY
    var neLng = Double.NEGATIVE_INFINITY

    stores.forEach { store ->
        val lat = store.latLng.latitude
        val lng = store.latLng.longitude
        swLat = minOf(swLat, lat)
        neLat = maxOf(neLat, lat)
        swLng = minOf(swLng, lng)
        neLng = maxOf(neLng, lng)
    }

    // Built as domain LatLng values, then turned into the maps type with toLatLng for
    // LatLngBounds.
    val southwest = LatLng(swLat, swLng)
    val northeast = LatLng(neLat, neLng)

    // Create LatLngBounds
    return LatLngBounds(
        southwest.toLatLng(),
        northeast.toLatLng()
    )
}

/**
 * Two stores with the platform map icon and default actions, collapsed but expandable, so the
 * arrow appears.
 */
@Preview
@Composable
fun GoogleMapPreview() {
    DomDynamicMapView(
        modifier = Modifier.fillMaxSize(),
        state = DomDynamicMapViewState(
            isExpanded = false,
            isExpandable = true
        ),
        data = DomDynamicMapViewData(
            storesLocation = listOf(
                StoreLocation(
                    storeId = 1035,
                    isNearest = false,
                    latLng = LatLng(
                        42.3173738, -83.6832637
                    ),
                    icon = android.R.drawable.ic_menu_mapmode
                ),
                StoreLocation(
                    storeId = 1036,
                    isNearest = false,
                    latLng = LatLng(
                        42.305556, -83.783484
                    ),
                    icon = android.R.drawable.ic_menu_mapmode
                )
            )
        ),
        actions = DomDynamicMapViewActions()
    )
}

/**
 * Centres the camera on one store at CAMERA_POSITION_ZOOM and animates for ANIMATION_DURATION.
 */
private suspend fun zoomToSelectedStore(
    cameraPositionState: CameraPositionState,
    storeSelectedLagLong: LatLng,
) {
    val cameraUpdate = storeSelectedLagLong.updateCameraPosition(CAMERA_POSITION_ZOOM)

    // updateCameraPosition returns a Result, and the camera moves only on success. A failure is
    // dropped and the camera stays put.
    cameraUpdate.onSuccess {
        cameraPositionState.animate(
            update = it,
            durationMs = ANIMATION_DURATION
        )
    }
}
