/*
 * Renders a cart opt-in offer as a Compose card: an image on the left, a header and a labelled
 * switch on the right, and a disclaimer underneath. OptInCell lays out the pieces and passes the
 * caller's onSwitchToggle down to the control row, where both a row tap and a toggle tap report
 * the new checked value. The cell keeps no state of its own, so the switch only changes when the
 * caller recomposes it with an updated optedIn. Each piece gets a test tag and a traversal index
 * so screen readers visit header, image, control, then disclaimer.
 */
package com.bralenor.domcart.presentation.view.optin

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButton
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonAction
import com.bralenor.dompiecraftdsm.atoms.toggleButton.ToggleButtonState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.productCell.CARD_BORDER_COLOR
import com.bralenor.dompiecraftdsm.components.productCell.CARD_BORDER_SIZE
import com.bralenor.dompiecraftdsm.components.productCell.CARD_SHAPE
import com.bralenor.dompiecraftdsm.components.productCell.CARD_SIZE
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The cell appends its index to this prefix, so the first cell in a list is tagged "OptInCell0".
 */
const val OPT_IN_CELL_TAG = "OptInCell"

const val OPT_IN_CELL_HEADER_TAG = "OptInCellHeader"
/**
 * Screen readers visit lower traversal indexes first, so the values 1 to 4 give the order header,
 * image, toggle, disclaimer.
 */
private const val OPT_IN_CELL_HEADER_TRAVERSAL_ORDER = 1f
const val OPT_IN_CELL_IMAGE_TAG = "OptInCellImage"
private const val OPT_IN_CELL_IMAGE_TRAVERSAL_ORDER = 2f

const val OPT_IN_CELL_CONTROL_TEXT_TAG = "OptInCellControlText"

const val OPT_IN_CELL_CONTROL_TOGGLE_TAG = "OptInCellControlToggle"
private const val OPT_IN_CELL_CONTROL_TOGGLE_TRAVERSAL_ORDER = 3f
const val OPT_IN_CELL_DISCLAIMER_TAG = "OptInCellDisclaimer"
private const val OPT_IN_CELL_DISCLAIMER_TRAVERSAL_ORDER = 4f

/**
 * Shows the heading in upper case and emits nothing when heading is null.
 */
@Composable
private fun CreateHeader(optIn: CartOptIn) {
    optIn.heading?.let { heading ->
        Text(
            modifier = Modifier
                .testTag(OPT_IN_CELL_HEADER_TAG)
                .semantics(mergeDescendants = true) {
                    traversalIndex = OPT_IN_CELL_HEADER_TRAVERSAL_ORDER
                },
            text = heading.uppercase(),
            style = DomTextStyle.subHeadSubHead2,
            color = DomColor.text300
        )
    }
}

/**
 * Draws a fixed-size outlined card using the product cell's size, shape and border constants,
 * filled by an async image. Its content description always comes from the FORK_IMAGE_DESCRIPTION
 * CMS key, whatever the opt-in type.
 */
@Composable
fun ItemImage(item: CartOptIn) {
    OutlinedCard(
        modifier = Modifier
            .size(CARD_SIZE)
            .testTag(OPT_IN_CELL_IMAGE_TAG)
            .semantics(mergeDescendants = true) {
                traversalIndex = OPT_IN_CELL_IMAGE_TRAVERSAL_ORDER
            },
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(containerColor = DomColor.backgroundPrimary),
        elevation = DomElevation.noElevation,
        border = BorderStroke(CARD_BORDER_SIZE, CARD_BORDER_COLOR)
    ) {
        DOMAsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .background(DomColor.regularSecondaryBackground)
                .testTag("imageTag"),
            data = DOMAsyncImageData(
                item.imageUrl,
                cmsString(DOMCMSEnumKeys.FORK_IMAGE_DESCRIPTION)
            )
        )
    }
}

/**
 * Makes the whole row a Switch-role toggle bound to optedIn, with null treated as false. Compose's
 * toggleable passes the negated value, so tapping a row whose optedIn is false calls
 * onSwitchToggle(true).
 */
@Composable
private fun CreateControlOption(optIn: CartOptIn, onSwitchToggle: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = optIn.optedIn ?: false,
                role = Role.Switch,
                onValueChange = { onSwitchToggle(it) }
            )
            .semantics(mergeDescendants = false) {
                traversalIndex = OPT_IN_CELL_CONTROL_TOGGLE_TRAVERSAL_ORDER
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row is inline, so this return leaves CreateControlOption itself. When control is null
        // the row has no children but can still be toggled.
        val control = optIn.control ?: return
        Text(
            modifier = Modifier.testTag(OPT_IN_CELL_CONTROL_TEXT_TAG),
            text = control,
            style = DomTextStyle.bodyBody1,
            color = DomColor.text300
        )
        // If optedIn is null, the return inside the state argument exits before ToggleButton is
        // emitted. The label then shows without a switch, while the row still toggles from false.
        ToggleButton(
            modifier = Modifier
                .testTag(OPT_IN_CELL_CONTROL_TOGGLE_TAG)
                .semantics(mergeDescendants = false) {
                    // The parent handles clicks, so we hide this toggle from
                    // accessibility to prevent it from being focused separately.
                    hideFromAccessibility()
                },
            state = ToggleButtonState(
                isChecked = optIn.optedIn ?: return
            ),
            action = ToggleButtonAction {
                // Forwards the value the ToggleButton reports unchanged, through the same callback
                // the row uses.
                onSwitchToggle(it)
            }
        )
    }
}

/**
 * Adds small secondary text under the main row and emits nothing when disclaimer is null.
 */
@Composable
fun Disclaimer(item: CartOptIn) {
    item.disclaimer?.let { disclaimer ->
        Text(
            modifier = Modifier
                .testTag(OPT_IN_CELL_DISCLAIMER_TAG)
                .semantics(mergeDescendants = true) {
                    traversalIndex = OPT_IN_CELL_DISCLAIMER_TRAVERSAL_ORDER
                },
            text = disclaimer,
            style = DomTextStyle.labelLabel5,
            color = DomColor.text200
        )
    }
}

/**
 * index is used only to make each cell's test tag unique in a list; it defaults to 0.
 */
@Composable
fun OptInCell(
    item: CartOptIn,
    index: Int = 0,
    onSwitchToggle: (Boolean) -> Unit
) {
    // Background comes before padding, so the background also fills the horizontal padding area.
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .padding(horizontal = DomSize.medium)
            .testTag("$OPT_IN_CELL_TAG$index")
            .semantics(mergeDescendants = true) {
                // Merge all the other nodes, thus I am hiding them from accessibility.
                invisibleToUser()
            }
    ) {
        // The image sits on the left, followed by a regular gap, then a column with the header
        // above the control row.
        Row {
            ItemImage(item)
            Spacer(Modifier.size(DomSize.regular))
            Column {
                CreateHeader(item)
                CreateControlOption(item, onSwitchToggle)
            }
        }
        // This large gap is kept even when the disclaimer is null.
        Spacer(Modifier.size(DomSize.large))
        Disclaimer(item)
    }
}

/**
 * Builds a sample with an empty imageUrl and optedIn set to false. The no-op callback is
 * remembered so the same lambda instance is reused across recompositions. Because optedIn is
 * fixed, the preview's switch never changes state.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OptInCellPreview() {
    val optIn = CartOptIn(
        type = "FORKS",
        heading = "Do you want a fork with your order?",
        optedIn = false,
        control = "Yes, please include a fork",
        imageUrl = "",
        disclaimer = "One per eligible item."
    )
    val onSwitchToggle: (Boolean) -> Unit = remember { { _ -> } }
    OptInCell(
        item = optIn,
        onSwitchToggle = onSwitchToggle
    )
}
