/*
 * Draws a 32dp circular back control: a Box with a 1dp circle border around an arrow icon turned
 * 90 degrees, labelled by the CMS string for Talkback.generalReturn. The Box holds the semantics,
 * the Button-role click handler and a test tag. The icon is hidden from accessibility, so screen
 * readers announce the control once. Two previews render it with and without the border.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags for the clickable Box and the inner icon, used to find each node in UI tests.
 */
const val ROUNDED_BACK_ARROW_BOX = "RoundedBackArrowBox"
const val BACK_ICON = "RoundedBackArrowIcon"

private val SIZE = 32.dp
private val BORDER_WIDTH = 1.dp
private const val ARROW_LEFT_ROTATION = 90f

@Composable
fun RoundedBackArrow(
    modifier: Modifier,
    border: Boolean = true,
    onClick: () -> Unit = {}
) {
    val backText = cmsString(Talkback.generalReturn)
    // When border is false the stroke is still drawn, but in Transparent, so the modifier chain
    // stays the same and nothing shows.
    val borderColor = if (border) DomColor.uiBackgroundBorder else Color.Transparent
    // The caller's modifier comes first, so any size it sets constrains the 32dp size applied
    // after it.
    Box(
        modifier = modifier
            .border(
                width = BORDER_WIDTH,
                color = borderColor,
                shape = CircleShape
            )
            .size(SIZE)
            .semantics { this.contentDescription = backText }
            .clickable(
                label = backText,
                role = Role.Button,
                onClick = { onClick() }
            )
            .testTag(ROUNDED_BACK_ARROW_BOX),
        contentAlignment = Alignment.Center
    ) {
        // The icon repeats the label, but hideFromAccessibility keeps it out of the accessibility
        // tree, leaving only the Box's description and click label to be read.
        Icon(
            painter = painterResource(R.drawable.dom_arrow_down),
            contentDescription = backText,
            modifier = Modifier
                .rotate(ARROW_LEFT_ROTATION)
                .semantics { hideFromAccessibility() }
                .testTag(BACK_ICON)
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun RoundArrowNoBorderPreview() {
    RoundedBackArrow(
        modifier = Modifier,
        border = false
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun RoundArrowPreview() {
    RoundedBackArrow(
        modifier = Modifier
    )
}
