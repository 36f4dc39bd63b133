/*
 * Builds a delivery-tracking section: a divider, a bold status line, a map card with store,
 * destination and driver markers, and a disclaimer text. Nullable commons LatLng coordinates are
 * turned by createLocation and toLocation into location SDK Location values with a drawable icon,
 * and then passed to DOMMapView through DomMapViewData. The map card sits inside
 * AnimatedVisibility, which is driven by remembered state that the map's loading-error action sets
 * to false. Once that happens the card animates away and the disclaimer moves up under the status
 * line.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domlocationsdk.domain.model.Location
import com.bralenor.domlocationsdk.presentation.component.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.component.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.component.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.R as DsmR

/**
 * UI tests use these tags to find the outer column, the disclaimer and the status text.
 */
const val TRACKER_DELIVERY_TAG = "trackerDelivery"

const val DELIVERY_TRACKING_DISCLAIMER_TAG = "deliveryTrackingDisclaimer"

const val DELIVERY_TRACKING_STATUS_TAG = "deliveryTrackingStatus"

/**
 * An Int argument is a percentage of the shape's shorter side, not a dp value. For a 206 dp tall
 * card at least that wide, the corner radius is 0.12 × 206 ≈ 24.7 dp.
 */
private val CARD_SHAPE = RoundedCornerShape(12)

private val CARD_BORDER_COLOR = DomColor.uiBackgroundBorder

private val CARD_BORDER_SIZE = 1.dp

private val MAP_HEIGHT = 206.dp

/**
 * Reuses the card border width, so the divider and the card outline are both 1 dp thick.
 */
private val DIVIDER_HEIGHT = CARD_BORDER_SIZE

@Composable
fun TrackerDelivery(
    majorStatusMessage: String,
    storeCoordinate: LatLng? = null,
    customerCoordinate: LatLng? = null,
    driverCoordinate: LatLng? = null,
    shouldShowMapOverlay: Boolean = false
) {
    // Starts true and is only ever set to false, by the map's loading-error action; once hidden,
    // the map card stays gone for as long as this state is remembered in the composition.
    var shouldShowMapFeature by remember { mutableStateOf(true) }

    // The divider is a sibling of the Column, not a child. The Column's start and end padding and
    // its test tag therefore do not apply to it.
    HorizontalDivider(
        modifier = Modifier.padding(top = DomSize.small),
        thickness = DIVIDER_HEIGHT,
        color = DomColor.coolGray200
    )

    Column(
        modifier = Modifier
            .padding(
                start = DomSize.medium,
                top = DomSize.small,
                end = DomSize.medium
            )
            .testTag(TRACKER_DELIVERY_TAG)
    ) {
        Text(
            modifier = Modifier
                .padding(top = DomSize.small)
                .testTag(DELIVERY_TRACKING_STATUS_TAG)
                .semantics {
                    // The content description repeats the visible text. Combined with isContainer,
                    // this makes accessibility services read the status line as one unit.
                    contentDescription = majorStatusMessage
                    isContainer = true
                },
            text = majorStatusMessage,
            style = DomTextStyle.bodyBody2Bold,
            color = DomColor.text200
        )

        Spacer(modifier = Modifier.height(DomSize.regular))

        // Only the map card is animated. The status text and disclaimer stay visible even after a
        // map loading error hides the card.
        AnimatedVisibility(visible = shouldShowMapFeature) {
            OutlinedCard(
                modifier = Modifier
                    .height(MAP_HEIGHT)
                    .fillMaxWidth(),
                shape = CARD_SHAPE,
                colors = CardDefaults.cardColors(containerColor = DomColor.white),
                border = BorderStroke(
                    width = CARD_BORDER_SIZE,
                    color = CARD_BORDER_COLOR
                )
            ) {
                Box {
                    // A store, destination or driver entry is null whenever its coordinate is
                    // null, because createLocation returns null in that case.
                    DOMMapView(
                        data = DomMapViewData(
                            storeLocation = storeCoordinate.createLocation(
                                icon = DsmR.drawable.ic_dominos_store
                            ),
                            deliveryLocation = customerCoordinate.createLocation(
                                icon = DsmR.drawable.ic_pin_location
                            ),
                            driverLocation = driverCoordinate.createLocation(
                                icon = DsmR.drawable.ic_car_delivery
                            )
                        ),
                        action = DomMapViewAction(
                            onLoadingMapError = {
                                shouldShowMapFeature = false
                            }
                        )
                    )

                    // Tracking-instruction overlay; placed after DOMMapView inside the Box so it
                    // draws on top of the map when shouldShowMapOverlay is true.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = shouldShowMapOverlay,
                        content = TrackerDeliveryComposables.mapOverlayContent
                    )
                }
            }
        }

        // The string is read once into a val so that the visible text and the content description
        // below always match.
        val trackingDisclaimer = stringResource(R.string.dom_tracker_delivery_tracking_disclaimer)

        Text(
            modifier = Modifier
                .padding(top = DomSize.medium)
                .testTag(DELIVERY_TRACKING_DISCLAIMER_TAG)
                .semantics {
                    contentDescription = trackingDisclaimer
                    isContainer = true
                },
            text = trackingDisclaimer,
            style = DomTextStyle.bodyBody2,
            color = DomColor.textSecondary
        )
    }
}

/**
 * This preview supplies all three coordinates with the overlay hidden, so the map shows store,
 * destination and driver markers. The suppression covers the literal coordinate values.
 */
@Suppress("SpacingAndPertinentMagicNumbers")
@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerDeliveryNoOverlayPreview() {
    TrackerDelivery(
        majorStatusMessage = "Your order was placed at 5:27 PM",
        storeCoordinate = LatLng(
            latitude = 42.3173738,
            longitude = -83.6832637
        ),
        customerCoordinate = LatLng(
            latitude = 42.305556,
            longitude = -83.783484
        ),
        driverCoordinate = LatLng(
            latitude = 42.308627,
            longitude = -83.779353
        ),
        shouldShowMapOverlay = false
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun TrackerDeliveryShowOverlayPreview() {
    // Shows the tracking-instruction overlay with no driver marker, as when only store and
    // destination are known.
    TrackerDelivery(
        majorStatusMessage = "Your order was placed at 5:27 PM",
        storeCoordinate = LatLng(
            latitude = 42.3173738,
            longitude = -83.6832637
        ),
        customerCoordinate = LatLng(
            latitude = 42.305556,
            longitude = -83.783484
        ),
        driverCoordinate = null,
        shouldShowMapOverlay = true
    )
}

/**
 * Attaches an icon to a converted coordinate. For example, a null driverCoordinate makes
 * toLocation return null, so let is skipped and driverLocation stays null.
 */
private fun LatLng?.createLocation(
    @DrawableRes icon: Int
): Location? =
    toLocation()?.let { Location(latLng = it, icon = icon) }

/**
 * Converts from the commons LatLng to the location SDK's LatLng. The SDK type is fully qualified
 * because the imported name LatLng already refers to the commons type.
 */
private fun LatLng?.toLocation(): com.bralenor.domlocationsdk.domain.model.LatLng? {
    // The safe calls make both values null when the receiver is null. The check below then returns
    // null if either part is missing.
    val latitude = this?.latitude
    val longitude = this?.longitude
    return if (latitude != null && longitude != null) {
        com.bralenor.domlocationsdk.domain.model.LatLng(latitude, longitude)
    } else {
        null
    }
}
