/*
 * Renders a tappable row from a data holder and an action holder: the data sets the title,
 * background, test tag and spoken label, and the action receives the title on tap.
 */
package com.bralenor.dompiecraftdsm.atoms.clickableTextLinkWithArrow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * semanticLabel defaults to title, so the row is announced by its title unless another label is
 * given.
 */
data class ClickableTextWithArrowData(
    val title: String,
    val testTag: String = "",
    val backgroundColor: Color = DomColor.regularPrimaryBackground,
    val semanticLabel: String = title,
)

/**
 * onClick receives the row's title.
 */
data class ClickableTextWithArrowActions(val onClick: (String) -> Unit)

/**
 * A full-width row with a title and a trailing arrow; a tap anywhere on the row runs the action.
 */
@Composable
fun ClickableTextWithArrow(
    modifier: Modifier = Modifier,
    data: ClickableTextWithArrowData,
    action: ClickableTextWithArrowActions,
) {
    /**
     * Modifier order matters here. Background is drawn before padding so the colour fills the
     * padded area, and clickable also sits before padding so the whole padded row takes taps.
     * mergeDescendants makes the title and arrow a single focus stop.
     */
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(data.backgroundColor)
            .clickable(role = Role.Button) { action.onClick(data.title) }
            .semantics(mergeDescendants = true) { contentDescription = data.semanticLabel }
            .padding(horizontal = DomSize.regular, vertical = DomSize.medium)
            .testTag(data.testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the arrow leaves, which pushes the arrow to the
        // end.
        Text(
            text = data.title,
            modifier = Modifier.weight(1f),
            style = DomTextStyle.bodyBody1,
            color = DomColor.text300,
        )
        // Decorative; the auto-mirrored icon flips in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = DomColor.blue,
        )
    }
}
