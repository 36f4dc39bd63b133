/*
 * Renders a store details card with a map, phone number, address and, when known, today's closing
 * time. StoreInformation holds one piece of local state, showMap, which starts true and is cleared
 * by tapping the map pin, so the animated map section collapses. The map is always given a
 * location built from the nullable coordinate plus a fallback, while the Open in Maps button
 * appears only for a non-null coordinate and passes it to the context's openMaps extension. Each
 * text row goes through StoreInformationLabel, which lays out an icon, a bold title and a value in
 * one row.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.storeInformation

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPhoneNumber
import com.bralenor.domcommons.extensions.openMaps
import com.bralenor.domconfiguration.cms.cmsString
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
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.extension.convertUTCStringToDateString
import java.util.Locale

/**
 * Clip and border share this one shape so the drawn outline follows the same rounded corners the
 * map content is cut to; with different shapes the border and the clipped edges would not line up.
 */
private val BOX_BORDER_SHAPE = RoundedCornerShape(size = DomSize.xSmall)

/**
 * The map is drawn whether lng is null or not, because createLocation is called on the nullable
 * lng and fallbackLocation is passed alongside it. A null storeHours drops the hours row entirely.
 * Otherwise the hours go through convertUTCStringToDateString, are lowercased with Locale.ROOT so
 * the case mapping does not change with the device locale, and are inserted into the CLOSES_AT
 * string. context defaults to the composition's LocalContext and is read only by the Open in Maps
 * action.
 */
@Composable
fun StoreInformation(
    storePhone: String,
    storeAddress: String,
    lng: LatLng?,
    storeHours: String?,
    fallbackLocation: LatLng,
    context: Context = LocalContext.current,
) {
    // Kept across recompositions by remember. Only the pin click writes it, and only to false, so
    // nothing in this code shows the map again once it is hidden until this state is recreated.
    var showMap by remember {
        mutableStateOf(true)
    }

    // Outer card with medium rounded corners and a tiny elevation. Its test tag marks the whole
    // block.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("StoreInformation"),
        shape = RoundedCornerShape(size = DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.regular),
            verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            // The CMS title is uppercased for display. The semantics block merges descendants and
            // marks the result as a heading, so accessibility services announce it as one heading.
            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = DomSize.small)
                        .testTag("StoreInformationTitle")
                        .semantics(mergeDescendants = true) { heading() },
                text = cmsString(DOMCMSEnumKeys.STORE_INFORMATION).uppercase(),
                style = DomTextStyle.mobileHeadLine2,
                color = DomColor.blue,
                textAlign = TextAlign.Center,
            )

            /**
             * Store map content
             */

            AnimatedVisibility(visible = showMap) {
                // The height is set first and the vertical padding is applied inside it. Because
                // clip and border come after the padding, the rounded frame sits xSmall in from
                // the top and bottom of the mega10-tall box.
                Box(
                    modifier = Modifier
                        .height(DomSize.mega10)
                        .padding(vertical = DomSize.xSmall)
                        .clip(BOX_BORDER_SHAPE)
                        .border(
                            width = DomSize.minimal,
                            color = DomColor.coolGray200,
                            shape = BOX_BORDER_SHAPE,
                        ),
                ) {

                    // Add map view
                    DOMMapView(
                        data = DomMapViewData(
                            pickupLocation = lng.createLocation(R.drawable.dom_ic_dominos_store_new),
                            fallbackLocation = fallbackLocation,
                        ),
                        action = DomMapViewAction(
                            onMapPinClick = { showMap = false },
                        ),
                    )

                    // Open in Maps Button
                    if (lng != null) {
                        // Box stacks its children in order, so this button is drawn after the map
                        // and therefore over it, pinned to the bottom centre. The button shrinks
                        // to fit its label because of WRAP_CONTENT_WIDTH.
                        RoundedButton(
                            states = RoundedButtonStates(
                                title = DOMCMSStrings.get(DOMCMSEnumKeys.OPEN_IN_MAPS),
                                containerColor = DomColor.regularPrimaryBackground,
                                contentColor = DomColor.blue,
                                style = DomTextStyle.labelLabel4,
                                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                            ),
                            state = RoundedButtonActionState {
                                // lng is a read-only parameter, so the null check above
                                // smart-casts it to non-null inside this lambda. Its latitude and
                                // longitude are read only when the button is tapped.
                                context.openMaps(
                                    lat = lng.latitude,
                                    lon = lng.longitude,
                                )
                            },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(bottom = DomSize.small)
                                .testTag("StoreInformationButton"),
                        )
                    }
                }
            }

            /**
             * Store contact information
             */

            StoreInformationLabel(
                icon = R.drawable.dom_ic_pin_location_new,
                title = DOMCMSStrings.get(DOMCMSEnumKeys.PHONE_NUMBER),
                text = formatPhoneNumber(storePhone),
                modifier = Modifier.testTag("StoreInformationLocation"),
            )

            /**
             * Store address
             */
            StoreInformationLabel(
                icon = R.drawable.dom_in_store_new,
                title = DOMCMSStrings.get(DOMCMSEnumKeys.STORE_ADDRESS),
                text = storeAddress,
                modifier = Modifier.testTag("StoreInformationAddress"),
            )

            /**
             * store hours
             */
            storeHours?.let { hours ->
                StoreInformationLabel(
                    icon = com.bralenor.domtracker.R.drawable.dom_ic_hours_new,
                    title = DOMCMSStrings.get(DOMCMSEnumKeys.TODAYS_HOURS),
                    text = DOMCMSStrings.get(
                        DOMCMSEnumKeys.CLOSES_AT,
                        "${hours.convertUTCStringToDateString().lowercase(Locale.ROOT)}",
                    ),
                    modifier = Modifier.testTag("StoreInformationPhone"),
                )
            }

            // The final gap below the last row adds up to two parts: the column's spacedBy inserts
            // xSmall before this spacer, and the spacer itself adds small.
            Spacer(modifier = Modifier.height(DomSize.small))
        }
    }
}

/**
 * icon is a drawable resource id passed to painterResource. The caller's modifier is extended with
 * fillMaxWidth rather than replaced, so test tags set by the caller stay on the row.
 */
@Composable
fun StoreInformationLabel(
    icon: Int,
    title: String,
    text: String,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes the icon decorative, so screen readers skip it. Width
        // and height are both regular, so ContentScale.Fit scales the drawable into that square
        // without cropping.
        Image(
            modifier = Modifier
                .padding(end = DomSize.xSmall)
                .height(DomSize.regular)
                .width(DomSize.regular)
                .testTag("StoreInformationLabelIcon"),
            painter = painterResource(icon),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )

        // The end padding separates the bold title from the value. Both texts are also vertically
        // centred by the row.
        Text(
            text = title,
            style = DomTextStyle.labelLabel5Bold,
            color = DomColor.text300,
            modifier = Modifier
                .padding(end = DomSize.small)
                .testTag("StoreInformationLabelTitle"),
        )

        // The value is laid out straight after the title with no weight. A long address therefore
        // wraps in whatever width the title leaves over.
        Text(
            text = text,
            style = DomTextStyle.labelLabel5,
            color = DomColor.warmGray900,
            modifier = Modifier.testTag("StoreInformationLabelText"),
        )
    }
}

/**
 * The annotation keeps this preview out of the coverage report. It is never called from app code.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StoreInformationPreview() {
    // Sample values only. The fallback is 0,0, and the storeHours text "11:59 pm" goes through the
    // same UTC conversion as real data, so the preview shows whatever that conversion returns.
    StoreInformation(
        storePhone = "5555550100",
        storeAddress = "1234 Street St, City, State 90210",
        lng = LatLng(
            latitude = 37.7749,
            longitude = -122.4194,
        ),
        storeHours = "11:59 pm",
        fallbackLocation = LatLng(
            latitude = 0.0,
            longitude = -0.0,
        ),
    )
}
