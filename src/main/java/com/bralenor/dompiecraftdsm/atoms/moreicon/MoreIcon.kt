/*
 * Draws the design system's "More" button: a blue rounded box sized by MoreButtonState, holding a
 * white icon sized by the same state. MoreIcon builds the button, its semantics and its click
 * handling, then calls CreateMoreIcon for the inner icon. Taps pass the TalkBack open label to
 * onIconClicked, and test tags mark the button and the icon for UI tests.
 */
package com.bralenor.dompiecraftdsm.atoms.moreicon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.utils.Talkback

/****************************************************************************************
 * Composables for the design-system "More" icon button.
 */

internal const val MORE_ICON_BUTTON_TAG = "MoreIconButton"
internal const val MORE_ICON_ICON_TAG = "MoreIconIcon"

@Composable
fun CreateMoreIcon(iconSize: Dp) {
    // The icon has no description of its own, so screen readers take the button's merged
    // description instead.
    Icon(
        modifier = Modifier
            .size(iconSize)
            .testTag(MORE_ICON_ICON_TAG),
        painter = painterResource(id = R.drawable.dom_selected_more_bottom_nav),
        contentDescription = null,
        tint = DomColor.white
    )
}

@Composable
fun MoreIcon(
    modifier: Modifier,
    state: MoreButtonState,
    moreButtonDescription: String,
    onIconClicked: (String) -> Unit,
) {
    // Read once and used both as the click label TalkBack announces and as the string handed to
    // onIconClicked, so the two always match.
    val moreOpenOnClickLabel = Talkback.moreOpenOnClickLabel

    val moreButtonColor = ButtonDefaults.buttonColors(
        contentColor = DomColor.white
    )

    // With enabled set to false, the Button's own onClick does not run; taps arrive through the
    // clickable modifier in the chain.
    Button(
        onClick = { onIconClicked(moreOpenOnClickLabel)},
        // The chain starts from the caller's modifier.
        modifier = modifier
            .background(color = DomColor.blue, shape = RoundedCornerShape(state.radius))
            .size(state.buttonSize).semantics(mergeDescendants = true) {
                isTraversalGroup = true
                // With mergeDescendants set, this text stands for the whole button.
                contentDescription = moreButtonDescription
            }.clickable(onClickLabel = moreOpenOnClickLabel, onClick = {onIconClicked(moreOpenOnClickLabel) })
            .testTag(MORE_ICON_BUTTON_TAG),
        enabled = false,
        colors = moreButtonColor,
        content = {
            CreateMoreIcon(
                iconSize = state.iconSize,
            )
        },
    )
}
