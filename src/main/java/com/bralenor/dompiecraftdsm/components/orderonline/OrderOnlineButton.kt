/*
 * Draws a full-width rounded row inviting the user to order online, with an uppercase CMS label on
 * the left and a CMS-titled rounded button on the right. The row and the inner button both call
 * the same onClick, so either tap area triggers one action. For accessibility, the row merges into
 * a single button node with its own description, and the inner button is hidden. Sizes are Float
 * constants turned into dp where applied.
 */
package com.bralenor.dompiecraftdsm.components.orderonline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Public and const, so tests and other files can find the row by this tag.
 */
const val ORDER_ONLINE_BUTTON_TAG = "ORDER_ONLINE_BUTTON_TAG"
/**
 * The Int is a percent of the shape's shorter side, so in the 64 dp tall row each corner radius is
 * about 5.1 dp.
 */
private val ROW_ROUNDED_CORNER_SHAPE = RoundedCornerShape(8)
/**
 * Public, unlike the other sizes, and held as a Float that is converted with .dp at use.
 */
val HEIGHT_ROW = 64f
/**
 * With a 40 dp tall button centred in the 64 dp row, 12 dp is left above and below it.
 */
private val ROUNDED_BUTTON_WIDTH = 120f
private val ROUNDED_BUTTON_HEIGHT = 40f

@Composable
fun OrderOnlineButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Read during composition and captured by the semantics lambda below.
    val description = Talkback.locatorOrderOnlineContentDescription
    // Modifier order matters here: clip comes before background, so the RectangleShape fill is
    // still cut to the rounded corners, and testTag comes last so it tags the whole row.
    Row(
        modifier = modifier
            .clip(ROW_ROUNDED_CORNER_SHAPE)
            .fillMaxWidth()
            .height(HEIGHT_ROW.dp)
            .background(DomColor.regularSecondaryBackground, RectangleShape)
            .semantics(mergeDescendants = true) {
                // Sets the spoken description of the merged node that represents the whole row.
                contentDescription = description
                // Announces the row as a button, since the visible button inside it is hidden.
                role = Role.Button
            }
            .clickable(
                label = Talkback.locatorOrderOnlineOnClickLabel,
                enabled = true,
                form = "image",
                onClick = { onClick() }
            )
            .testTag(ORDER_ONLINE_BUTTON_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uppercased at display time, so the case of the stored CMS string does not matter.
        Text(
            text = cmsString(DOMCMSEnumKeys.READY_TO_ORDER).uppercase(),
            modifier = Modifier
                .padding(horizontal = DomSize.regular)
                .testTag("orderOnlineProfileName"),
            color = DomColor.blue,
            style = DomTextStyle.mobileHeadLine2
        )

        // Its own action calls the same onClick as the row, so a tap on the button has the same
        // effect as a tap elsewhere on the row.
        RoundedButton(
            modifier = Modifier
                .padding(end = DomSize.regular)
                // The row already announces the action, so the inner button is hidden from accessibility
                .semantics(mergeDescendants = false) {
                    hideFromAccessibility()
                },
            states = RoundedButtonStates(
                title = cmsString(DOMCMSEnumKeys.START_HERE),
                enabled = true,
                contentColor = DomColor.red,
                containerColor = DomColor.white,
                style = DomTextStyle.labelLabel4,
                widthButton = ROUNDED_BUTTON_WIDTH.dp,
                height = ROUNDED_BUTTON_HEIGHT.dp
            ),
            state = RoundedButtonActionState { onClick() },
        )
    }
}

/**
 * Renders the button with default modifier and a no-op click for the IDE preview.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun OrderOnlineButtonPreview() {
    OrderOnlineButton(onClick = {})
}
