/*
 * Renders the store information card for the help tray: a centred title, a map that can be closed,
 * and label rows for phone, address and, when known, closing time. StoreInformation holds one
 * piece of state, isMapExpanded, which the map view's close action sets to false so
 * AnimatedVisibility animates the map out. Every detail row is drawn by StoreInformationLabel,
 * which lays out an icon, a bold title and a value in one row. Test tags come from
 * StoreInformationTags.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import android.content.Context
import androidx.annotation.DrawableRes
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.LatLng
import com.bralenor.domcommons.domain.models.toLocationLatLng
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.extensions.openMaps
import com.bralenor.domlocationsdk.extension.createLocation
import com.bralenor.domlocationsdk.presentation.view.dommapview.DOMMapView
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewAction
import com.bralenor.domlocationsdk.presentation.view.dommapview.DomMapViewData
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.format
import com.bralenor.domtracker.R
import com.bralenor.domtracker.extension.convertUTCStringToDateString
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_ADDRESS_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_BUTTON_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_LABEL_ICON
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_LABEL_TEXT
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_LABEL_TITLE
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_LOCATION_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_PHONE_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_TAG
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.StoreInformationTags.STORE_INFORMATION_TITLE_TAG
import java.util.Locale
import com.bralenor.dompiecraftdsm.R as DomPiecraftR

/**
 * Shared by clip and border on the map box so the clipped map and its outline follow the same
 * corner radius; changing only one would let map corners show past the border.
 */
private val BOX_BORDER_SHAPE = RoundedCornerShape(DomSize.XSmall)

/**
 * The StoreInformation component for the "Help" screen tray.
 *
 * This card contains the store's phone number, address, map, and closing time.
 *
 * @param storePhone The store's phone number.
 * @param storeAddress The store's address.
 * @param lnt The latitude and longitude of the store to display on the map.
 * @param storeHours The store's closing time, as a UTC string.
 * @param context Android context used to open the maps application.
 */
@Composable
fun StoreInformation(
    storePhone: String,
    storeAddress: String,
    lnt: LatLng?,
    storeHours: String?,
    context: Context = LocalContext.current
) {
    // Starts true, so the map shows on first composition. Only the map's close action writes it,
    // and nothing here sets it back, so a closed map stays hidden for as long as this remembered
    // state lives.
    var isMapExpanded by remember { mutableStateOf(true) }

    // The card fills the width, and its vertical padding separates it from neighbouring tray
    // content; horizontal padding is added by the inner Column.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.Regular)
            .testTag(STORE_INFORMATION_TAG),
        shape = RoundedCornerShape(DomSize.Medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.Tiny)
    ) {
        // spacedBy puts XSmall between emitted children only, so when the hours row is skipped no
        // extra gap is left behind.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DomSize.Regular),
            verticalArrangement = Arrangement.spacedBy(DomSize.XSmall)
        ) {
            Text(
                text = stringResource(R.string.dom_tracker_tray_help_store_info),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.Small)
                    .testTag(STORE_INFORMATION_TITLE_TAG),
                style = DomTextStyle.MobileHeadLine2,
                color = DomColor.Blue,
                textAlign = TextAlign.Center
            )

            // The whole map box, button included, is inside this block, so closing the map
            // animates both out together.
            AnimatedVisibility(
                visible = isMapExpanded,
                content = {
                    Box(
                        modifier = Modifier
                            .height(DomSize.Mega10)
                            .padding(vertical = DomSize.XSmall)
                            .clip(BOX_BORDER_SHAPE)
                            .border(DomSize.Minimal, DomColor.CoolGray200, BOX_BORDER_SHAPE)
                    ) {
                        // createLocation is called on the result of lnt?.toLocationLatLng(), which
                        // is null when lnt is null; this compiles only because createLocation
                        // takes a nullable receiver, so a missing coordinate reaches the map as
                        // whatever that extension returns for null.
                        val domMapViewData = DomMapViewData(
                            markerData = lnt?.toLocationLatLng()
                                .createLocation(iconDrawable = DomPiecraftR.drawable.dom_ic_dominos_store_new),
                            isZoomControlsEnabled = true,
                            isMyLocationEnabled = false
                        )
                        // The only path that collapses the map: writing false through the
                        // remembered delegate triggers recomposition and the AnimatedVisibility
                        // exit.
                        val domMapViewAction =
                            DomMapViewAction(closeAction = { isMapExpanded = false })

                        // Drawn first inside the Box so the button below stacks on top of the map.
                        DOMMapView(data = domMapViewData, viewActions = domMapViewAction)

                        // The open-in-maps button exists only with coordinates; with lnt null the
                        // map box is still shown, but without the button.
                        lnt?.let {
                            // Aligned to the Box's bottom centre, it overlays the map; on click it
                            // hands the marker's latitude and longitude to openMaps on the context
                            // parameter, which a caller can replace instead of using
                            // LocalContext.current.
                            RoundedButton(
                                states = RoundedButtonStates(
                                    title = stringResource(R.string.dom_tracker_tray_help_open_in_maps),
                                    containerColor = DomColor.RegularPrimaryBackground,
                                    borderColor = DomColor.Blue,
                                    leadingIconSize = DomSize.XLarge,
                                    textTypography = DomTextStyle.LabelLabel4,
                                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                                ),
                                state = RoundedButtonActionState(onClick = {
                                    context.openMaps(
                                        latitude = it.latitude,
                                        longitude = it.longitude
                                    )
                                }),
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = DomSize.Small)
                                    .testTag(STORE_INFORMATION_BUTTON_TAG)
                            )
                        }
                    }
                }
            )

            // storePhone goes through digitsOnly first, and that result is formatted with the
            // PHONE_NUMBER mask; the row shows the formatted string, not storePhone itself.
            StoreInformationLabel(
                icon = DomPiecraftR.drawable.dom_ic_pin_location_new,
                title = stringResource(R.string.dom_tracker_tray_help_store_phone),
                text = GenericInputMask.PHONE_NUMBER.format(storePhone.digitsOnly()),
                modifier = Modifier.testTag(STORE_INFORMATION_LOCATION_TAG)
            )

            // The address is displayed exactly as passed.
            StoreInformationLabel(
                icon = DomPiecraftR.drawable.dom_in_store_new,
                title = stringResource(R.string.dom_tracker_tray_help_store_address),
                text = storeAddress,
                modifier = Modifier.testTag(STORE_INFORMATION_ADDRESS_TAG)
            )
            // A null storeHours drops the whole hours row instead of showing an empty value.
            if (storeHours != null) {
                // The closing time goes through convertUTCStringToDateString, is lowercased with
                // Locale.ROOT so the casing does not vary with the device locale, and then fills
                // the format argument of the closes-at string resource.
                StoreInformationLabel(
                    icon = R.drawable.dom_ic_hours_new,
                    title = stringResource(R.string.dom_tracker_tray_help_store_hours),
                    text = stringResource(R.string.dom_tracker_tray_help_store_closes_at, storeHours.convertUTCStringToDateString().lowercase(Locale.ROOT)),
                    modifier = Modifier.testTag(STORE_INFORMATION_PHONE_TAG)
                )
            }

            // Bottom space so the last row does not touch the card edge; spacedBy adds XSmall
            // before it too.
            Spacer(modifier = Modifier.height(DomSize.Small))
        }
    }
}

/**
 * Displays a labeled icon row with title and description text.
 *
 * @param icon Drawable resource for the icon.
 * @param title String for the title.
 * @param text Description text to display.
 * @param modifier Modifier for customizing the composable's layout or appearance.
 */
@Composable
fun StoreInformationLabel(
    @DrawableRes icon: Int,
    title: String,
    text: String,
    modifier: Modifier
) {
    // fillMaxWidth is chained onto the caller's modifier, so a tag passed in applies to the whole
    // row; vertical centring lines the icon up with the text.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon with no content description, held in a Regular square; ContentScale.Fit
        // keeps the drawable's aspect ratio inside it.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = DomSize.XSmall)
                .height(DomSize.Regular)
                .width(DomSize.Regular)
                .testTag(STORE_INFORMATION_LABEL_ICON),
            contentScale = ContentScale.Fit
        )

        // The title is only as wide as its text plus Small end padding, so the value begins right
        // after it rather than in a fixed column.
        Text(
            text = title,
            modifier = Modifier
                .padding(end = DomSize.Small)
                .testTag(STORE_INFORMATION_LABEL_TITLE),
            style = DomTextStyle.LabelLabel5Bold,
            color = DomColor.Text300,
        )

        // No width or line limit is set, so a long value such as an address takes the rest of the
        // row.
        Text(
            text = text,
            modifier = Modifier.testTag(STORE_INFORMATION_LABEL_TEXT),
            style = DomTextStyle.LabelLabel5,
            color = DomColor.WarmGray900,
        )
    }
}

/**
 * Previews the [StoreInformation] composable with sample data.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(widthDp = 520)
@Composable
private fun StoreInformationPreview() {
    // Sample data only; context falls back to LocalContext.current from the preview.
    StoreInformation(
        storePhone = "5555550123",
        storeAddress = "1234 Street St, City, State 90210",
        lnt = LatLng(37.7749, -122.4194),
        storeHours = "11:59 pm"
    )
}
