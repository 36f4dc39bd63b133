/*
 * Draws a full-width tappable header row with a label and an arrow that turns between 0 and 180
 * degrees as state.isExpanded changes. The header never changes its own state: a tap only calls
 * action.onClick, so the caller must flip isExpanded in the state it passes back in. Screen-reader
 * text is set on the row from the label plus a CMS string for expanded or collapsed. Two previews
 * render the collapsed and expanded cases.
 */
package com.bralenor.dompiecraftdsm.atoms.expandableColumn

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so UI tests can find the header row by this tag.
 */
const val COLUMN_HEADER_TEST_TAG = "columnHeaderTag"
private val ARROW_ICON_SIZE = 24.dp
/**
 * Expanded turns the arrow half a turn from its drawable orientation; collapsed leaves it as
 * drawn.
 */
private const val ARROW_COLLAPSED_DEGREES = 0f
private const val ARROW_EXPANDED_DEGREES = 180f

/**
 * The opt-in is needed for invisibleToUser on the label text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ExpandableColumnHeader(
    label: String,
    state: ExpandableColumnHeaderState,
    action: ExpandableColumnHeaderAction
) {
    // Animates toward 180 when expanded and 0 when collapsed, so toggling isExpanded sweeps the
    // arrow rather than snapping it.
    val arrowRotateAnimation by animateFloatAsState(
        targetValue = if (state.isExpanded) ARROW_EXPANDED_DEGREES else ARROW_COLLAPSED_DEGREES, label = ""
    )
    // Read in the composable body, so the wording follows the current isExpanded value.
    val stateDescription = if (state.isExpanded)
        cmsString(DOMCMSEnumKeys.EXPANDED) else cmsString(DOMCMSEnumKeys.COLLAPSED)
    // For label "Label" while expanded this yields "Label, " followed by the EXPANDED string.
    val accessibilityInformation = "$label, $stateDescription"
    // Background is applied before padding so the fill also covers the padded area.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(DomColor.regularPrimaryBackground, RectangleShape)
            .padding(DomSize.medium)
            .semantics(mergeDescendants = false) {
                contentDescription = label
                // The state description repeats the label ahead of the expanded or collapsed word.
                this.stateDescription = accessibilityInformation
                role = Role.RadioButton
            }
            .clickable(
                role = Role.RadioButton,
                indication = null,
                onClick = action.onClick,
                interactionSource = remember { MutableInteractionSource() }
        ).testTag(COLUMN_HEADER_TEST_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The row itself announces the label, so the text is hidden from accessibility services
        Text(
            text = label,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
            modifier = Modifier.semantics { invisibleToUser() }
        )
        // Tinted with state.iconTint and rotated by the animated angle.
        Icon(
            modifier = Modifier.size(ARROW_ICON_SIZE)
                .rotate(arrowRotateAnimation),
            painter = painterResource(R.drawable.dom_arrow_down),
            tint = state.iconTint,
            contentDescription = "",
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun ExpandableColumnHeaderCollapsedPreview() {
    // Collapsed case with the default tint and a no-op click.
    ExpandableColumnHeader(
        label = "Label",
        state = ExpandableColumnHeaderState(
            isExpanded = false
        ),
        action = ExpandableColumnHeaderAction(
            onClick = {}
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun ExpandableColumnHeaderExpandedPreview() {
    // Expanded case; the arrow starts at 180 degrees because the animation begins at its target.
    ExpandableColumnHeader(
        label = "Label",
        state = ExpandableColumnHeaderState(
            isExpanded = true
        ),
        action = ExpandableColumnHeaderAction(
            onClick = {}
        ),
    )
}
