/*
 * Renders a rewards header that shows either a profiled points tally or a non-profiled sign-in and
 * join prompt, chosen by state. RewardsPointsTally builds a full-width column, optionally paints
 * it with a black-to-transparent vertical gradient, adds top spacing and then hands off to
 * RewardPointTallyContent. That function maps the combined data and action objects onto the
 * profiled or non-profiled component's defaults through positional copy calls, so argument order
 * must follow those data classes. The non-profiled labels are read from the CMS string store
 * during composition, which is why the non-profiled preview fills that store first.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTally
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyDefaults
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTally
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.profiled.ProfiledRewardsPointsTallyDefaults
import com.bralenor.dompiecraftdsm.extensions.opacity80
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * These tags let UI tests find the outer container and tell which branch was rendered.
 */
const val REWARDS_HEADER_TAG = "rewardsHeaderContainer"
const val REWARDS_POINTS_TALLY_PROFILED_TAG = "rewardsPointsTallyProfiled"
const val REWARDS_POINTS_TALLY_NON_PROFILED_TAG = "rewardsPointsTallyNonProfiled"

/**
 * The gradient fades from black at 80% opacity at the top to transparent, and an endY of positive
 * infinity stretches it to the bottom of whatever area it is drawn in.
 */
private val BACKGROUND_GRADIENT_BRUSH = Brush.verticalGradient(
    colors = listOf(Color.Black.opacity80(), Color.Transparent),
    startY = 0f,
    endY = Float.POSITIVE_INFINITY,
)

@Composable
fun RewardsPointsTally(
    modifier: Modifier = Modifier,
    data: RewardsPointsTallyData = RewardsPointsTallyDefaults.data,
    state: RewardsPointsTallyState = RewardsPointsTallyDefaults.state,
    action: RewardsPointsTallyAction = RewardsPointsTallyDefaults.action,
) {
    Column(
        modifier = modifier
            .addGradientBackgroundIfNecessary(state.showGradientBackground)
            .fillMaxWidth()
            .testTag(REWARDS_HEADER_TAG),
    ) {
        // Padding on an otherwise empty Spacer gives it a height of DomSize.medium, which pushes
        // the tally down from the top edge.
        Spacer(modifier = Modifier.padding(top = DomSize.medium))
        RewardPointTallyContent(data, state, action)
    }
}

// Shows the profiled tally for signed-in users, otherwise the sign-in / join prompt.
@Composable
private fun RewardPointTallyContent(
    data: RewardsPointsTallyData,
    state: RewardsPointsTallyState,
    action: RewardsPointsTallyAction,
) {
    if (state.isProfiled) {
        // Both copy calls here pass arguments by position, so they must match the parameter order
        // of the profiled data and action classes; reordering either side could swap two fields of
        // the same type without a compile error.
        ProfiledRewardsPointsTally(
            Modifier.testTag(REWARDS_POINTS_TALLY_PROFILED_TAG),
            ProfiledRewardsPointsTallyDefaults.data.copy(
                data.profiledTitle,
                data.profiledCTALabel,
                data.profiledCTATalkback,
                data.cartQuantity,
                data.currentPoints,
                data.pendingPoints,
                data.totalOfPoints,
                data.progressBarStep,
                data.profiledPointsTitle,
                data.profiledPointsMessage,
                data.shouldShowMoreIcon,
            ),
            ProfiledRewardsPointsTallyDefaults.action.copy(action.onProfiledCTAClick, action.onIconClick),
        )
    } else {
        // The sign-in, join-now and "or" labels come from cmsString at composition time rather
        // than from data, so they depend on the CMS store holding those keys; the Talkback values
        // supply the matching accessibility text.
        NonProfiledRewardsPointsTally(
            Modifier.testTag(REWARDS_POINTS_TALLY_NON_PROFILED_TAG),
            NonProfiledRewardsPointsTallyDefaults.data.copy(
                data.nonProfiledTitle,
                data.imagePath,
                cmsString(DOMCMSEnumKeys.SIGN_IN),
                Talkback.signIn,
                cmsString(DOMCMSEnumKeys.JOIN_NOW_NO_DOT),
                Talkback.joinNow,
                cmsString(DOMCMSEnumKeys.OR),
                data.cartQuantity,
                data.shouldShowMoreIcon,
            ),
            NonProfiledRewardsPointsTallyDefaults.action
                .copy(action.onSignInClick, action.onJoinNowClick, action.onIconClick),
        )
    }
}

/**
 * When the flag is false the receiver is returned unchanged, so no background is drawn and the
 * caller's own background shows through.
 */
private fun Modifier.addGradientBackgroundIfNecessary(showGradientBackground: Boolean): Modifier =
    if (showGradientBackground) this.background(BACKGROUND_GRADIENT_BRUSH) else this

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsPointsTallyPreviewNonProfiled() {
    // These writes fill the three CMS keys that the non-profiled branch reads, so the preview
    // shows real labels.
    DOMCMSStrings.set(DOMCMSEnumKeys.SIGN_IN, "Sign In")
    DOMCMSStrings.set(DOMCMSEnumKeys.JOIN_NOW_NO_DOT, "Join Now")
    DOMCMSStrings.set(DOMCMSEnumKeys.OR, "or")
    // This preview differs from the profiled one only in the first positional state flag, false
    // here against true there, which decides which branch is rendered. The four action lambdas do
    // nothing, so taps in the preview have no effect.
    RewardsPointsTally(
        modifier = Modifier.background(Color.Black, RectangleShape),
        data = RewardsPointsTallyDefaults.data.copy(
            profiledTitle = "EARN FREE DOMINO'S EVERY\u00a02\u00a0ORDERS",
            nonProfiledTitle = "EARN FREE DOMINO'S EVERY 2 ORDERS!",
            profiledCTALabel = "REDEEM",
            profiledPointsTitle = "10 points",
            profiledPointsMessage = "available in 2 days",
            currentPoints = 20,
            totalOfPoints = 60,
            progressBarStep = 10,
        ),
        state = RewardsPointsTallyDefaults.state.copy(false, false),
        action = RewardsPointsTallyDefaults.action.copy(
            { },
            { },
            { },
            { },
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsPointsTallyPreviewProfiled() {
    // No CMS strings are set here because the profiled branch reads only from data and Talkback.
    RewardsPointsTally(
        modifier = Modifier.background(Color.Black, RectangleShape),
        data = RewardsPointsTallyDefaults.data.copy(
            profiledTitle = "EARN FREE DOMINO'S EVERY\u00a02\u00a0ORDERS",
            nonProfiledTitle = "EARN FREE DOMINO'S EVERY 2 ORDERS!",
            profiledCTALabel = "REDEEM",
            profiledCTATalkback = "redeem",
            profiledPointsTitle = "10 pending points,",
            profiledPointsMessage = "available in 2 days",
            currentPoints = 20,
            totalOfPoints = 60,
            progressBarStep = 10,
        ),
        state = RewardsPointsTallyDefaults.state.copy(true, false),
        action = RewardsPointsTallyDefaults.action.copy(
            { },
            { },
            { },
            { },
        ),
    )
}
