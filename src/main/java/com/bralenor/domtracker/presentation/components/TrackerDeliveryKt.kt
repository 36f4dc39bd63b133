/*
 * Renders a delivery-tracking section: a thin divider, then a column holding the status message, a
 * bordered card with a map showing store, order and driver pins, and a disclaimer line. Whether
 * the map card is shown is kept in local remembered state. That state starts true and is switched
 * off only by the map's delayed-delivery action, after which the card animates out while the
 * status and disclaimer stay. A second flag, supplied by the caller, shows a text overlay on top
 * of the map. Two previews render the section with the overlay hidden and shown.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.toLocationLatLng
import com.bralenor.domlocationsdk.extension.createLocation
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * Card outline colour, paired with CARD_BORDER_SIZE in the card's BorderStroke.
 */
private val CARD_BORDER_COLOR = Color.LightGray

private val CARD_BORDER_SIZE = 1.dp

/**
 * Reuses the card border width, so the top divider and the card outline are both 1.dp thick.
 */
private val DIVIDER_HEIGHT = CARD_BORDER_SIZE

/**
 * Fixed card height; the map inside takes its height from this card and its full width from
 * fillMaxWidth.
 */
private val MAP_HEIGHT = 206.dp

/**
 * Card corners are 12.dp, which is separate from the DomSize.Medium corners clipped onto the
 * overlay text.
 */
private val CARD_SHAPE = RoundedCornerShape(size = 12.dp)

/**
 * Public so UI tests can find the column by this tag; the next two tags mark the status and
 * disclaimer texts.
 */
const val TRACKER_DELIVERY_TAG = "trackerDelivery"

const val DELIVERY_TRACKING_STATUS_TAG = "deliveryTrackingStatus"

const val DELIVERY_TRACKING_DISCLAIMER_TAG = "deliveryTrackingDisclaimer"

@Composable
fun TrackerDelivery(
    majorStatusMessage: String,
    orderLatLng: LatLng? = null,
    driverLatLng: LatLng? = null,
    storeLatLng: LatLng? = null,
    isOrderReadyForPickup: Boolean
) {
    // The only writer is the map's delayed-delivery callback, and nothing sets the flag back to
    // true. Once hidden, the map stays hidden until this composable leaves composition and the
    // state is created again. Because it uses remember rather than rememberSaveable, the flag is
    // not kept across recreation.
    var isTrackingEnabledState by remember { mutableStateOf(true) }

    // The divider is emitted next to the Column, not inside it, so the caller's layout decides
    // where it goes. It has top padding only and is not indented like the column content.
    HorizontalDivider(
        modifier = Modifier.padding(
            start = 0.dp,
            top = DomSize.Small,
            bottom = 0.dp,
            end = 0.dp
        ),
        color = DomColor.CoolGray200,
        thickness = DIVIDER_HEIGHT
    )

    Column(
        modifier = Modifier
            .padding(
                start = DomSize.Medium,
                top = DomSize.Small,
                end = DomSize.Medium
            )
            .testTag(TRACKER_DELIVERY_TAG)
    ) {
        // Its accessibility description equals its visible text, and mergeDescendants makes it one
        // node.
        Text(
            modifier = Modifier
                .padding(top = DomSize.Small)
                .testTag(DELIVERY_TRACKING_STATUS_TAG)
                .semantics(mergeDescendants = true) {
                    contentDescription = majorStatusMessage
                },
            text = majorStatusMessage,
            color = DomColor.Text200,
            style = DomTextStyle.bodyBody2Bold
        )
        // Keeps a fixed gap between the status and the map card even while the card is animating
        // out.
        Spacer(modifier = Modifier.height(DomSize.Regular))

        // Inside the Column this resolves to the ColumnScope overload, so the card collapses
        // vertically when hidden and the disclaimer moves up. The empty semantics block with
        // mergeDescendants presents the whole card as one accessibility node.
        AnimatedVisibility(
            modifier = Modifier
                .semantics(mergeDescendants = true) {},
            visible = isTrackingEnabledState,
            content = {
                OutlinedCard(
                    modifier = Modifier
                        .height(MAP_HEIGHT)
                        .fillMaxWidth(),
                    shape = CARD_SHAPE,
                    colors = CardDefaults.cardColors(
                        containerColor = DomColor.RegularSecondaryBackground
                    ),
                    border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR),
                    content = {
                        Box {
                            // The pins are passed in DomMapViewData's order: the store (pickup)
                            // with the store icon, the order (drop) with the location pin and the
                            // driver with the car. A null coordinate is passed through to
                            // createLocation as null.
                            DOMMapView(
                                data = DomMapViewData(
                                    storeLatLng?.toLocationLatLng()
                                        .createLocation(R.drawable.dom_ic_dominos_store_new),
                                    orderLatLng?.toLocationLatLng()
                                        .createLocation(R.drawable.dom_ic_pin_location_new),
                                    driverLatLng?.toLocationLatLng()
                                        .createLocation(R.drawable.dom_ic_car_delivery_new)
                                ),
                                action = DomMapViewAction(
                                    onDelayedDeliveryCtaClick = {
                                        isTrackingEnabledState = false
                                    }
                                )
                            )
                            // Overlay drawn over the map while the flag is set
                            androidx.compose.animation.AnimatedVisibility(visible = isOrderReadyForPickup) {
                                // Modifier order matters here. The first padding is an outer
                                // margin, clip and background make a white rounded bubble, and the
                                // second padding is space inside that bubble. The no-op clickable
                                // with no indication lets the text take taps itself without a
                                // ripple.
                                Text(
                                    modifier = Modifier
                                        .padding(
                                            bottom = DomSize.Regular,
                                            start = DomSize.Regular,
                                            end = DomSize.Regular
                                        )
                                        .clip(RoundedCornerShape(DomSize.Medium))
                                        .background(Color.White)
                                        .padding(
                                            DomSize.Regular
                                        )
                                        .clickable(
                                            interactionSource = null,
                                            indication = null,
                                            onClick = {}
                                        ),
                                    text = "text",
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                )
            }
        )

        // Read from DOMCMSStrings on every composition and shown whether or not the map card is
        // visible, since it sits outside the AnimatedVisibility.
        val disclaimer = DOMCMSStrings.get(DOMCMSEnumKeys.TRACKING_DISABLE_MESSAGE)

        Text(
            modifier = Modifier
                .padding(top = DomSize.Medium)
                .testTag(DELIVERY_TRACKING_DISCLAIMER_TAG)
                .semantics(mergeDescendants = true) {
                    // Uses the same string as the visible text, like the status line above.
                    contentDescription = disclaimer
                },
            text = disclaimer,
            color = DomColor.TextSecondary,
            style = DomTextStyle.bodyBody2
        )
    }
}

/**
 * Kept out of the coverage report and only rendered by the IDE preview on a Pixel 4 XL frame. It
 * passes all three coordinates with the overlay off.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun TrackerDeliveryNoOverlayPreview() {
    val orderLatLng = LatLng(latitude = 42.305556, longitude = -83.783484)
    val driverLatLng = LatLng(latitude = 42.3173738, longitude = -83.6832637)
    val storeLatLng = LatLng(latitude = 42.308627, longitude = -83.779353)

    // The map card starts visible here because the tracking state begins true.
    TrackerDelivery(
        majorStatusMessage = "Your order was placed at 5:27 PM",
        orderLatLng = driverLatLng,
        driverLatLng = orderLatLng,
        storeLatLng = storeLatLng,
        isOrderReadyForPickup = false
    )
}

/**
 * Same layout as the previous preview, but with no store coordinate and the overlay turned on.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun TrackerDeliveryShowOverlayPreview() {
    val orderLatLng = LatLng(latitude = 42.305556, longitude = -83.783484)
    val driverLatLng = LatLng(latitude = 42.3173738, longitude = -83.6832637)

    // storeLatLng is null, so the first pin reaches createLocation as null through the safe call,
    // and isOrderReadyForPickup makes the overlay animate in above the map.
    TrackerDelivery(
        majorStatusMessage = "Your order was placed at 5:27 PM",
        orderLatLng = driverLatLng,
        driverLatLng = orderLatLng,
        storeLatLng = null,
        isOrderReadyForPickup = true
    )
}
