/*
 * Renders a rewards banner inside a blue card and picks its body from the profiling state of a
 * ClaimRewardsBannerState. The public composable branches once on that state and hands the image
 * path and the ClaimRewardsBannerActionState callbacks to a private view for each case. Each view
 * stacks the rewards icon, CMS-sourced text blocks and a button, using shared text helpers that
 * fix color, style and alignment. Button helpers read their label from CMS and pass that same
 * label to the click callback. The test tag constants let UI tests find each block, and two sample
 * compositions at the end render each state.
 */
package com.bralenor.domtracker.presentation.components.claimrewardsbanner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButton
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonActionState
import com.bralenor.dompiecraftdsm.atoms.ghostButton.GhostButtonState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.domtracker.DOMCMSEnumKeys

/**
 * Sizing tokens shared by the card, loading placeholder, button and icon; the icon gets a fixed
 * 164dp width instead of a token.
 */
private val ROUND_CORNER_SIZE = DomSize.small
private val LOADING_BOX_HEIGHT = 200.dp
private val BUTTON_HEIGHT = DomSize.xXLarge
private val ICON_HEIGHT = DomSize.jumbo
private val ICON_WIDTH = 164.dp

/**
 * Tags name a role rather than a unique node: PrimaryInfo, SecondaryInfo and TertiaryInfo are
 * reused across views, so one banner can hold several nodes with, for example, the primary info
 * tag.
 */
internal const val CLAIM_REWARDS_BANNER_TEST_TAG = "claim_rewards_banner"
internal const val BANNER_LOAD_TEST_TAG = "banner_load_test_tag"
internal const val BANNER_PRIMARY_INFO_TEST_TAG = "banner_primary_info_test_tag"
internal const val BANNER_SECONDARY_INFO_TEST_TAG = "banner_secondary_info_test_tag"
internal const val BANNER_TERTIARY_INFO_TEST_TAG = "banner_tertiary_info_test_tag"
internal const val BANNER_NO_POINTS_MESSAGE_TEST_TAG = "banner_no_points_message_test_tag"
internal const val BANNER_JOIN_REWARDS_TEST_TAG = "banner_join_rewards_test_tag"
internal const val BANNER_REWARDS_ICON_TEST_TAG = "banner_rewards_icon_test_tag"
internal const val BANNER_POINTS_MESSAGE_TEST_TAG = "banner_points_message_test_tag"
internal const val BANNER_POINTS_NUMBER_TEST_TAG = "banner_points_number_test_tag"
internal const val BANNER_CREATE_PROFILE_TEST_TAG = "banner_create_profile_test_tag"
internal const val BANNER_GET_DETAILS_TEST_TAG = "banner_get_details_test_tag"
/**
 * Spoken description of the loading shimmer; unlike the other banner texts, it is a literal and
 * not a CMS lookup.
 */
internal const val DOMINOS_REWARDS_BANNER_LOADING = "Domino's rewards loading"

/**
 * A composable function that displays a claim rewards banner based on different [state].
 *
 * The banner displays varied content depending on the [ProfilingState] of the user.
 *
 * @param state a [ClaimRewardsBannerState] object representing the state of the banner.
 * @param actionState a [ClaimRewardsBannerActionState] holding the banner's click callbacks.
 * @param modifier optional [Modifier] for styling and layout purposes.
 *
 */
@Composable
fun ClaimRewardsBanner(
    state: ClaimRewardsBannerState,
    actionState: ClaimRewardsBannerActionState,
    modifier: Modifier = Modifier,
) {
    // Merging descendants and marking the card as a heading makes accessibility services read the
    // whole banner as one heading node. focusable(false) keeps the card itself from being added as
    // a focus target.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag(CLAIM_REWARDS_BANNER_TEST_TAG)
            .focusable(false)
            .semantics(mergeDescendants = true) { heading() },
        shape = RoundedCornerShape(ROUND_CORNER_SIZE),
        colors = CardDefaults.cardColors(containerColor = DomColor.backgroundBrandPrimaryBlue),
        elevation = DomElevation.card,
    ) {
        // Binding profilingState to a val lets each branch smart-cast it and pass the typed
        // subtype down. Any subtype not listed reaches else and leaves the card with no content.
        when (val profileState = state.profilingState) {
            is ProfilingState.Loading -> BannerLoad()
            is ProfilingState.NotProfiled -> JoinRewardsView(
                state = actionState,
                imagePath = state.imagePath,
            )

            is ProfilingState.SuccessPoints -> PointsRewardedView(
                points = profileState,
                state = actionState,
                imagePath = state.imagePath,
            )

            is ProfilingState.SuccessMessage -> {
                // Shows the two server-supplied strings, congratulations then enroll, instead of
                // fixed CMS keys.
                GeneralClaimMessage(
                    message = profileState,
                    state = actionState,
                    imagePath = state.imagePath,
                )
            }

            else -> Unit
        }
    }
}

@Composable
private fun BannerLoad() {
    // The Box has no children; the fixed 200dp height gives the shimmer a visible area. The merged
    // contentDescription lets a screen reader announce the loading state.
    Box(
        modifier = Modifier
            .height(LOADING_BOX_HEIGHT)
            .fillMaxWidth()
            .shimmer()
            .testTag(BANNER_LOAD_TEST_TAG)
            .semantics(mergeDescendants = true) { contentDescription = DOMINOS_REWARDS_BANNER_LOADING },
    ) {
    }
}

/**
 * Layout for a message result: icon, congratulations text, enroll text and the Get Details button,
 * each separated by DomSize.large.
 */
@Composable
private fun GeneralClaimMessage(
    message: ProfilingState.SuccessMessage,
    state: ClaimRewardsBannerActionState,
    imagePath: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.medium, vertical = DomSize.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RewardsIcon(imagePath)
        Spacer(Modifier.size(DomSize.large))
        PrimaryInfo(message.congratulations)
        Spacer(Modifier.size(DomSize.large))
        SecondaryInfo(message.enroll)
        Spacer(Modifier.size(DomSize.large))
        GetDetails(state)
    }
}

/**
 * Layout for a user without a profile. It offers the create-profile button and, unlike the other
 * result views, has no Get Details button.
 */
@Composable
private fun JoinRewardsView(
    state: ClaimRewardsBannerActionState,
    imagePath: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.medium, vertical = DomSize.large)
            .testTag(BANNER_JOIN_REWARDS_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RewardsIcon(imagePath)
        Spacer(Modifier.size(DomSize.large))
        PrimaryInfo(
            cmsString(
                key = DOMCMSEnumKeys.WITH_PROFILE_YOUR_ADDRESS_AND_PAYMENT_INFORMATION_CAN_BE_SAVED,
            )
        )
        Spacer(Modifier.size(DomSize.large))
        ClaimRewardsButton(state)
    }
}

/**
 * Zero-points body with two fixed CMS texts. It has no horizontal padding of its own and relies on
 * PointsRewardedView's column padding.
 */
@Composable
private fun NoPointsMessage() {
    Column(
        modifier = Modifier.testTag(BANNER_NO_POINTS_MESSAGE_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryInfo(
            cmsString(key = DOMCMSEnumKeys.IT_LOOKS_LIKE_THIS_ORDER_DIDNT_EARN_ANY_POINTS)
        )
        Spacer(Modifier.size(DomSize.large))
        SecondaryInfo(
            cmsString(
                key = DOMCMSEnumKeys.TO_QUALIFY_YOUR_ORDER_MUST_HAVE_PRE_TIP_TOTAL_OF_FIVE_OR_MORE
            )
        )
    }
}

/**
 * The points count is passed as an argument to the LOYALTYPOINTS_POINTS CMS string, and the result
 * is uppercased. For 10 points the CMS text is filled with 10 and then shown in capitals with the
 * large display style.
 */
@Composable
private fun PointsInfo(points: Int) {
    Text(
        modifier = Modifier
            .testTag(BANNER_POINTS_NUMBER_TEST_TAG)
            .semantics(mergeDescendants = true) {},
        text = cmsString(DOMCMSEnumKeys.LOYALTYPOINTS_POINTS, points).uppercase(),
        color = DomColor.white,
        style = DomTextStyle.displayDisplay3,
        textAlign = TextAlign.Center,
    )
}

/**
 * Earned-points body. It uses DomSize.small spacing, which is tighter than the DomSize.large gaps
 * in the outer views, so the heading, count and two notes read as one group.
 */
@Composable
private fun PointsMessage(points: Int) {
    Column(
        modifier = Modifier.testTag(BANNER_POINTS_MESSAGE_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrimaryInfo(cmsString(DOMCMSEnumKeys.NICE_YOU_EARNED))
        Spacer(Modifier.size(DomSize.small))
        PointsInfo(points)
        Spacer(Modifier.size(DomSize.small))
        SecondaryInfo(cmsString(DOMCMSEnumKeys.FOR_PLACING_ORDER_OF_5_OR_MORE))
        Spacer(Modifier.size(DomSize.small))
        TertiaryInfo(
            cmsString(DOMCMSEnumKeys.YOUR_POINTS_WILL_BE_AVAILABLE_WITHIN_APPROXIMATELY_48_HOURS)
        )
    }
}

@Composable
private fun PointsRewardedView(
    points: ProfilingState.SuccessPoints,
    state: ClaimRewardsBannerActionState,
    imagePath: String?,
) {
    // Layout for a points result: icon, then a points or no-points message, then Get Details
    // directly under it with no spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.medium, vertical = DomSize.large),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RewardsIcon(imagePath)
        Spacer(Modifier.size(DomSize.large))
        // The two visibility conditions are complementary, so only one message is shown at a time.
        // If points changes between zero and nonzero, one animates out while the other animates
        // in. A negative count also takes this nonzero branch.
        AnimatedVisibility(visible = points.points != 0) {
            PointsMessage(points.points)
        }
        AnimatedVisibility(visible = points.points == 0) {
            NoPointsMessage()
        }
        GetDetails(state)
    }
}

/**
 * Bold white centered text used as the main line in every view; the caller supplies text from
 * either CMS or the state.
 */
@Composable
private fun PrimaryInfo(text: String) {
    Text(
        modifier = Modifier
            .testTag(BANNER_PRIMARY_INFO_TEST_TAG)
            .semantics(mergeDescendants = true) {},
        text = text,
        color = DomColor.white,
        style = DomTextStyle.bodyBody1Bold,
        textAlign = TextAlign.Center,
    )
}

/**
 * Loads imagePath asynchronously into a fixed 164dp-wide box with the rewards logo description. A
 * bundled drawable is supplied as fallbackImage. Every caller passes its path, so the null default
 * only applies to new callers.
 */
@Composable
private fun RewardsIcon(imagePath: String? = null) {
    DOMAsyncImage(
        modifier = Modifier
            .height(ICON_HEIGHT)
            .width(ICON_WIDTH)
            .testTag(BANNER_REWARDS_ICON_TEST_TAG)
            .semantics(mergeDescendants = true) {},
        data = DOMAsyncImageData(
            imagePath = imagePath,
            contentDescription = Talkback.dominosRewardsLogoContentDescription,
            fallbackImage = R.drawable.dom_dominos_rewards_tally_new,
        ),
    )
}

/**
 * Same color, style and alignment as TertiaryInfo; the two differ only in test tag, so tests can
 * tell the secondary and tertiary lines apart.
 */
@Composable
private fun SecondaryInfo(text: String) {
    Text(
        modifier = Modifier
            .testTag(BANNER_SECONDARY_INFO_TEST_TAG)
            .semantics(mergeDescendants = true) {},
        text = text,
        color = DomColor.white,
        style = DomTextStyle.bodyBody2,
        textAlign = TextAlign.Center,
    )
}

/**
 * Used only for the note about when points become available in PointsMessage.
 */
@Composable
private fun TertiaryInfo(text: String) {
    Text(
        modifier = Modifier
            .testTag(BANNER_TERTIARY_INFO_TEST_TAG)
            .semantics(mergeDescendants = true) {},
        text = text,
        color = DomColor.white,
        style = DomTextStyle.bodyBody2,
        textAlign = TextAlign.Center,
    )
}

/**
 * The label is read once into buttonText and captured by the lambda, so onCreateProfileClick
 * receives exactly the string shown on the button. The colors are the inverse of the card: a light
 * fill with the brand blue as text.
 */
@Composable
private fun ClaimRewardsButton(state: ClaimRewardsBannerActionState) {
    val buttonText = cmsString(key = DOMCMSEnumKeys.CREATE_PROFILE)
    RoundedButton(
        RoundedButtonStates(
            title = buttonText,
            containerColor = DomColor.regularPrimaryBackground,
            contentColor = DomColor.backgroundBrandPrimaryBlue,
            height = BUTTON_HEIGHT,
            style = DomTextStyle.labelLabel4,
        ),
        RoundedButtonActionState(
            onClick = { state.onCreateProfileClick(buttonText) },
        ),
        Modifier
            .testTag(BANNER_CREATE_PROFILE_TEST_TAG)
            .semantics(mergeDescendants = true) {},
    )
}

/**
 * Ghost button shared by the message and points views. Like the create-profile button, it passes
 * its displayed CMS label to onGetDetailsClick.
 */
@Composable
private fun GetDetails(state: ClaimRewardsBannerActionState) {
    val buttonText = cmsString(key = DOMCMSEnumKeys.GET_DETAILS)
    GhostButton(
        GhostButtonState(buttonText),
        GhostButtonActionState(
            onClick = { state.onGetDetailsClick(buttonText) },
        ),
        Modifier
            .testTag(BANNER_GET_DETAILS_TEST_TAG)
            .semantics(mergeDescendants = true) {},
    )
}

/**
 * Sample composition showing three banners stacked with medium spacing. copy swaps only
 * profilingState, so NotProfiled, SuccessMessage and Loading render from one base state with a
 * null image path and default action callbacks.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ClaimRewardsBannerPreview() {
    val state = ClaimRewardsBannerActionState()
    val claimRewardsBannerState = ClaimRewardsBannerState(
        profilingState = ProfilingState.SuccessMessage(
            congratulations = "It looks like this order didn't earn any points.",
            enroll = "To qualify, your order must have a pre-tip total of $5 or more, and only one eligible order can be placed per calendar day.",
        ),
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.medium),
    ) {
        ClaimRewardsBanner(
            state = claimRewardsBannerState.copy(profilingState = ProfilingState.NotProfiled),
            actionState = state,
        )
        ClaimRewardsBanner(
            state = claimRewardsBannerState,
            actionState =  state,
        )
        ClaimRewardsBanner(
            state = claimRewardsBannerState.copy(profilingState = ProfilingState.Loading),
            actionState = state,
        )
    }
}

/**
 * Sample with 10 points, which takes the nonzero branch and shows PointsMessage instead of
 * NoPointsMessage.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SuccessPointsPreview() {
    val state = ClaimRewardsBannerActionState()
    val claimRewardsBannerState = ClaimRewardsBannerState(
        profilingState = ProfilingState.SuccessPoints(
            points = 10,
        ),
    )
    Column(
        modifier = Modifier.padding(DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.medium),
    ) {
        ClaimRewardsBanner(
            state = claimRewardsBannerState,
            actionState = state,
        )
    }
}
