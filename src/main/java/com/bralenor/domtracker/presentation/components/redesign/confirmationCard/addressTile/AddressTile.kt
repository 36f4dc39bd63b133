/*
 * Renders a full-width outlined card with an icon, a bold label and an address in one row, taking
 * its colors, border and icon treatment from the TrackerThemeOptions extensions. Each text's
 * measured pixel size is caught in its layout callback, stored in remembered state and passed back
 * into textGradient, so the text styling depends on the size from the last layout. The state
 * object supplies the content and container color, and the tag constants let tests find each part.
 * Two previews show the default and golden options.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.addressTileContainerColor
import com.bralenor.dompiecraftdsm.theme.tracker.addressTileOutlineBorderStroke
import com.bralenor.dompiecraftdsm.theme.tracker.imageGradientModifier
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileTags.ADDRESS_TILE_ADDRESS_TAG
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileTags.ADDRESS_TILE_CONTENT_TAG
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileTags.ADDRESS_TILE_ICON_TAG
import com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile.AddressTileTags.ADDRESS_TILE_LABEL_TAG

/**
 * On the first pass both texts are styled with a null size, because nothing has been laid out yet.
 * Once layout reports a size, the state write recomposes the tile, and textGradient then receives
 * the measured value.
 */
@Composable
fun AddressTile(
    state: AddressTileState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
) {
    // Holds the label's last laid-out size in pixels and stays null until the first text layout
    // finishes. remember keeps it across recompositions, but it is lost when the tile leaves
    // composition.
    var labelSize by remember { mutableStateOf<IntSize?>(null) }
    var addressSize by remember { mutableStateOf<IntSize?>(null) }

    // Yields the text and color used to draw the label. text200 is passed as the fallback color,
    // and the size input is the one captured on the previous layout.
    val labelTextState = options.textGradient(
        label = state.label,
        textSize = labelSize,
        defaultColor = DomColor.text200
    )
    // Same derivation for the address, with text100 as its fallback color.
    val addressTextState = options.textGradient(
        label = state.address,
        textSize = addressSize,
        defaultColor = DomColor.text100
    )
    // Elevation is fixed at zero here, so the card's outline comes only from the theme border
    // stroke of minimal width.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(ADDRESS_TILE_CONTENT_TAG),
        shape = RoundedCornerShape(DomSize.jumbo),
        colors = CardDefaults.outlinedCardColors(
            containerColor = options.addressTileContainerColor(state.containerColor)
        ),
        elevation = CardDefaults.outlinedCardElevation(defaultElevation = DomSize.zero),
        border = options
            .addressTileOutlineBorderStroke(
                width = DomSize.minimal,
                defaultColor = DomColor.uiBackgroundBorder
            )
    ) {
        // Start arrangement packs the icon, label and address from left to right, and the xSmall
        // start padding is the only gap between them. CenterVertically lines up the bold label
        // with the smaller address text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DomSize.regular,
                    vertical = DomSize.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The theme's image modifier is chained after size, so the options control how the
            // icon is painted while its size stays fixed at regular.
            Image(
                modifier = Modifier
                    .size(DomSize.regular)
                    .then(options.imageGradientModifier())
                    .testTag(ADDRESS_TILE_ICON_TAG),
                painter = painterResource(state.icon),
                contentDescription = "",
            )

            // onTextLayout writes the measured size into labelSize. A size that differs from the
            // stored one triggers another composition, while an equal IntSize leaves the state
            // unchanged, so the layout loop settles.
            Text(
                modifier = Modifier
                    .padding(start = DomSize.xSmall)
                    .testTag(ADDRESS_TILE_LABEL_TAG),
                text = labelTextState.text,
                onTextLayout = { labelSize = it.size },
                style = DomTextStyle.bodyBody1Bold,
                color = labelTextState.color
            )

            // Mirrors the label text for the address, but uses the smaller label style and its own
            // size state.
            Text(
                modifier = Modifier
                    .padding(start = DomSize.xSmall)
                    .testTag(ADDRESS_TILE_ADDRESS_TAG),
                text = addressTextState.text,
                onTextLayout = { addressSize = it.size },
                style = DomTextStyle.labelLabel5,
                color = addressTextState.color
            )
        }
    }
}

/**
 * Uses the default options, a label looked up from DOMCMSStrings and a sample address.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressTilePreview() {
    AddressTile(
        AddressTileState(
            icon = R.drawable.dom_delivery_new,
            label = DOMCMSStrings.get(DOMCMSEnumKeys.DELIVERY_TO),
            address = "123 Example Street, Springfield, XX 00000"
        )
    )
}

/**
 * Renders the same content with GOLDEN options, for comparing the themed container, border, icon
 * and text with the default preview.
 */
@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun AddressTileGoldPreview() {
    AddressTile(
        AddressTileState(
            icon = R.drawable.dom_delivery_new,
            label = DOMCMSStrings.get(DOMCMSEnumKeys.DELIVERY_TO),
            address = "123 Example Street, Springfield, XX 00000"
        ),
        options = TrackerThemeOptions.GOLDEN
    )
}
