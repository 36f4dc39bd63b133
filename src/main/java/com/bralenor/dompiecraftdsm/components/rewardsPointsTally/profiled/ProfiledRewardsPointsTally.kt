/*
 * Draws a rewards banner as a column: a top row with an uppercased title, a rewards progress bar
 * and either a more icon or a cart icon, then a points row with a points tally and a red
 * call-to-action button. The public composable only sets padding and hands the same data and
 * action objects to two private row composables. Those rows map its fields into each atom's own
 * data types. Accessibility traversal indices run from -4 to -1 so that the title, tally, button
 * and icon are visited in that order, and test tags let UI tests find each part.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonParams
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIcon
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreButtonState
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreIcon
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyData
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTally
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyPadding
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBar
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import java.util.Locale

/**
 * Tags for UI tests to find each part; the cart icon tag is also put on the more icon, so one tag
 * finds whichever icon is shown.
 */
const val PROFILED_REWARDS_POINTS_TALLY_TITLE_TAG = "profiledRewardsPointsTallyTitle"
const val PROFILED_REWARDS_POINTS_TALLY_PROGRESS_BAR_TAG = "profiledRewardsPointsTallyProgressBar"
const val PROFILED_REWARDS_POINTS_TALLY_CTA_TAG = "profiledRewardsPointsTallyCTA"
const val PROFILED_REWARDS_POINTS_TALLY_CART_ICON_TAG = "profiledRewardsPointsTallyCartIcon"

/**
 * Fixed height passed to the call-to-action button through RoundedButtonStates.
 */
private val ROUNDED_BUTTON_HEIGHT = 40.dp

/**
 * Entry point; the defaults let it be called with no arguments, and all layout and mapping happen
 * in ProgressBarRow and PointsRow.
 */
@Composable
fun ProfiledRewardsPointsTally(
    modifier: Modifier = Modifier,
    data: ProfiledRewardsPointsTallyData = ProfiledRewardsPointsTallyDefaults.data,
    action: ProfiledRewardsPointsTallyAction = ProfiledRewardsPointsTallyDefaults.action,
) {
    // The caller's modifier comes first, so its size or background sits outside the padding, and
    // focusable(enabled = false) keeps the column itself from taking focus while its children
    // still can.
    Column(
        modifier = modifier.focusable(enabled = false).padding(
            start = DomSize.regular,
            top = DomSize.tiny,
            end = DomSize.regular,
            bottom = DomSize.small,
        ),
        verticalArrangement = Arrangement.Top
    ) {
        // Draws the title, progress bar and icon row above the points row; both rows read the same
        // data and action.
        ProgressBarRow(
            data = data,
            action = action
        )
        PointsRow(
            data = data,
            action = action
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ProfiledRewardsPointsTallyPreview() {
    // Sample with currentPoints 10 against totalOfPoints 60 to show a partly filled bar; no action
    // is passed, so the default callbacks are used.
    ProfiledRewardsPointsTally(
        modifier = Modifier.background(shape = RectangleShape, color = Color.Unspecified),
        data = ProfiledRewardsPointsTallyDefaults.data.copy(
            title = "ORDER NOW AND EARN FREE DOMINO'S EVERY 2 ORDERS!",
            ctaLabel = "SEE MY DEALS",
            ctaTalkback = "SEE MY DEALS",
            totalOfPoints = 60,
            pendingPoints = 60,
            currentPoints = 10,
            pointsTallyTitle = "title",
            pointsTallyMessage = "message",
        ),
    )
}

/**
 * Lays out the text and bar column beside the icon, with the icon's callback taken from
 * action.onCartClick.
 */
@Composable
private fun ProgressBarRow(
    data: ProfiledRewardsPointsTallyData,
    action: ProfiledRewardsPointsTallyAction,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives this column all the width left after the icon is measured, so a long
        // title wraps instead of pushing the icon off the row.
        Column(
            modifier = Modifier.padding(end = DomSize.regular).weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            // Negative traversal indices put these elements ahead of the rest for accessibility services
            Text(
                modifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = -4f }
                    .testTag(PROFILED_REWARDS_POINTS_TALLY_TITLE_TAG),
                text = data.title.uppercase(),
                style = DomTextStyle.rewardsPointsTallyProfiledTitle,
                color = DomColor.white
            )
            // Points fields pass straight through from data, and the step comes from
            // data.progressBarStep, with the indicator fixed to white.
            RewardsProgressBar(
                modifier = Modifier
                    .padding(top = DomSize.small)
                    .testTag(PROFILED_REWARDS_POINTS_TALLY_PROGRESS_BAR_TAG),
                data = RewardsProgressBarData(
                    currentPoints = data.currentPoints,
                    totalOfPoints = data.totalOfPoints,
                    pendingPoints = data.pendingPoints,
                    step = data.progressBarStep,
                    indicatorData = RewardsProgressBarIndicatorData(
                        color = DomColor.white,
                    )
                )
            )
        }
        // Both branches share traversal index -1, the same test tag and action.onCartClick, so
        // shouldShowMoreIcon changes only which icon is drawn; cartQuantity is used only by the
        // cart icon.
        if (data.shouldShowMoreIcon) MoreIcon(
            modifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = -1f }
                .testTag(PROFILED_REWARDS_POINTS_TALLY_CART_ICON_TAG),
            state = MoreButtonState(),
            moreButtonDescription = Talkback.moreButtonDescription,
            onIconClicked = action.onCartClick,
        ) else CartIcon(
            modifier = Modifier.semantics(mergeDescendants = true) { traversalIndex = -1f }
                .testTag(PROFILED_REWARDS_POINTS_TALLY_CART_ICON_TAG),
            params = CartButtonParams(cartQuantity = data.cartQuantity),
            states = CartButtonStates(),
            onClick = action.onCartClick,
        )
    }
}

/**
 * Puts the points tally beside the call-to-action button, below the progress row.
 */
@Composable
private fun PointsRow(data: ProfiledRewardsPointsTallyData, action: ProfiledRewardsPointsTallyAction) {
    Row(
        modifier = Modifier.padding(top = DomSize.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the tally fill the width not taken by the button, whose width wraps its
        // label.
        PointsTally(
            modifier = Modifier.weight(1f)
                .semantics(mergeDescendants = true) { traversalIndex = -3f },
            data = PointsTallyData(
                numberColor = DomColor.white,
                numberPadding = PointsTallyPadding(
                    end = DomSize.small,
                ),
                pointsLabelColor = DomColor.white,
                pointsUnderscoreColor = DomColor.white,
                currentPoints = data.currentPoints,
                pointsTitle = data.pointsTallyTitle,
                pointsMessage = data.pointsTallyMessage,
            )
        )
        // The label is uppercased with Locale.ROOT so the result does not depend on the device
        // language, and a null ctaTalkback becomes an empty click label through orEmpty(); clicks
        // go to action.onCTAClick.
        RoundedButton(
            modifier = Modifier.padding(start = DomSize.small)
                .semantics(mergeDescendants = true) { traversalIndex = -2f }
                .testTag(PROFILED_REWARDS_POINTS_TALLY_CTA_TAG),
            states = RoundedButtonStates(
                title = data.ctaLabel.uppercase(Locale.ROOT),
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                style = DomTextStyle.labelLabel4,
                height = ROUNDED_BUTTON_HEIGHT,
                widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                onClickLabel = data.ctaTalkback.orEmpty(),
            ),
            state = RoundedButtonActionState(
                onClick = action.onCTAClick,
            ),
        )
    }
}
