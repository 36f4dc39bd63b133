/*
 * Draws a rewards tally for users without a profile: a header row with a logo, a centred title and
 * either a "more" icon or a cart icon, then a row with two call-to-action buttons separated by an
 * "or" label. The public composable takes one data object and one action object. It passes single
 * fields of them to the header and the whole objects to the button row. Semantics set a reading
 * order for screen readers: the header icon gets traversal index -1, then the buttons and label
 * follow at 1, 2 and 3.
 */
package com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonParams
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartButtonStates
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CartIcon
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreButtonState
import com.bralenor.dompiecraftdsm.atoms.moreicon.MoreIcon
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.extensions.toBoldAnnotatedString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags let UI tests find each node; being internal, they are only visible inside this module.
 */
internal const val NON_PROFILED_REWARDS_POINTS_TALLY_FIRST_CTA_TAG = "nonProfiledRPTFirstCTA"

internal const val NON_PROFILED_REWARDS_POINTS_TALLY_SECOND_CTA_TAG = "nonProfiledRPTSecondCTA"

internal const val NON_PROFILED_REWARDS_POINTS_TALLY_TITLE_TAG = "nonProfiledRPTTitle"

internal const val NON_PROFILED_REWARDS_POINTS_TALLY_CART_ICON_TAG = "nonProfiledRPTCartIcon"

internal const val NON_PROFILED_REWARDS_POINTS_TALLY_LOGO_TAG = "nonProfiledRPTLogo"

internal const val NON_PROFILED_REWARDS_POINTS_TALLY_OR_LABEL_TAG = "nonProfiledRPTOrLabel"

/**
 * Both buttons use this fixed width and height, so the two calls to action always render at the
 * same size whatever their label length.
 */
private val ROUNDED_BUTTON_WIDTH = 120.dp
private val ROUNDED_BUTTON_HEIGHT = 40.dp
private val OR_LABEL_FONT_SIZE = 14.sp

/**
 * Only the logo height is fixed; with ContentScale.Fit its width follows the image's aspect ratio.
 */
private val HOME_LOGO_HEIGHT = 27.dp

/**
 * Every parameter has a default from NonProfiledRewardsPointsTallyDefaults, so callers and
 * previews can override only what they need.
 */
@Composable
fun NonProfiledRewardsPointsTally(
    modifier: Modifier = Modifier,
    data: NonProfiledRewardsPointsTallyData = NonProfiledRewardsPointsTallyDefaults.data,
    action: NonProfiledRewardsPointsTallyAction = NonProfiledRewardsPointsTallyDefaults.action,
) {
    Column(
        modifier =
            modifier.padding(
                start = DomSize.regular,
                top = DomSize.tiny,
                end = DomSize.regular,
                bottom = DomSize.small,
            ),
    ) {
        // The header gets one callback for its icon. The same onIconClick is wired to whichever
        // icon is shown, so the caller cannot tell from the callback alone which icon was tapped.
        Header(
            title = data.title,
            imagePath = data.imagePath,
            cartQuantity = data.cartQuantity,
            onIconClick = action.onIconClick,
            showMoreIcon = data.shouldShowMoreIcon,
        )

        CTAs(
            data = data,
            action = action,
        )
    }
}

/**
 * Wraps RoundedButton with fixed red and white styling and the size constants. The title is
 * uppercased, so "sign in" shows as "SIGN IN". A null talkback becomes an empty onClickLabel. Both
 * callers here pass null and set their spoken text on the modifier instead.
 */
@Composable
private fun Button(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    talkback: String?,
) {
    RoundedButton(
        states =
            RoundedButtonStates(
                title = text.uppercase(),
                enabled = true,
                containerColor = DomColor.red,
                contentColor = DomColor.white,
                widthButton = ROUNDED_BUTTON_WIDTH,
                height = ROUNDED_BUTTON_HEIGHT,
                style = DomTextStyle.labelLabel4,
                onClickLabel = talkback ?: "",
            ),
        state = RoundedButtonActionState(onClick),
        modifier = modifier,
    )
}

@Composable
private fun Header(
    title: String,
    imagePath: String?,
    cartQuantity: Int,
    onIconClick: (String) -> Unit,
    showMoreIcon: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fallback and error images are the same bundled drawable, so a null imagePath and a
        // failed load both show that logo.
        DOMAsyncImage(
            modifier =
                Modifier
                    .height(HOME_LOGO_HEIGHT)
                    .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_LOGO_TAG),
            data =
                DOMAsyncImageData(
                    imagePath = imagePath,
                    contentDescription = Talkback.dominosRewardsLogoContentDescription,
                    fallbackImage = R.drawable.dom_dominos_rewards_tally_new,
                    errorImage = R.drawable.dom_dominos_rewards_tally_new,
                    contentScale = ContentScale.Fit,
                ),
        )
        // weight(1f) gives the title all the width left between the logo and the icon. Text is
        // uppercased before the bold conversion and wraps to at most two lines.
        Text(
            text = title.uppercase().toBoldAnnotatedString(),
            modifier =
                Modifier
                    .weight(1f)
                    .padding(horizontal = DomSize.tiny)
                    .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_TITLE_TAG),
            color = DomColor.white,
            textAlign = TextAlign.Center,
            maxLines = 2,
            minLines = 1,
            style = DomTextStyle.rewardsPointsTallyNonProfiledTitle,
        )

        // Only one icon is ever composed. showMoreIcon true swaps the cart icon for the "more"
        // icon, and the cart quantity is then unused.
        if (showMoreIcon) {
            // traversalIndex -1 is lower than the CTA indices 1 to 3, so screen readers reach this
            // icon before the buttons. mergeDescendants makes it read as one element.
            MoreIcon(
                modifier =
                    Modifier
                        .semantics(mergeDescendants = true) { traversalIndex = -1f }
                        .testTag("profiledRewardsPointsTallyCartIcon"),
                state = MoreButtonState(),
                moreButtonDescription = Talkback.moreButtonDescription,
                onIconClicked = onIconClick,
            )
        } else {
            // cartQuantity passes straight through; the previews pass 3.
            CartIcon(
                modifier =
                    Modifier
                        .semantics(mergeDescendants = true) { traversalIndex = -1f }
                        .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_CART_ICON_TAG),
                params =
                    CartButtonParams(
                        cartQuantity = cartQuantity,
                    ),
                states = CartButtonStates(),
                onClick = onIconClick,
            )
        }
    }
}

@Composable
private fun CTAs(
    data: NonProfiledRewardsPointsTallyData,
    action: NonProfiledRewardsPointsTallyAction,
) {
    // The whole row is marked as a heading for accessibility. The children below replace their own
    // semantics, so only their indices and descriptions remain.
    Row(
        modifier =
            Modifier
                .padding(top = DomSize.small)
                .fillMaxWidth()
                .semantics { heading() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clearAndSetSemantics drops the semantics RoundedButton would add itself. If
        // firstCTATalkback is null, this node keeps only its traversal index and has no content
        // description.
        Button(
            modifier =
                Modifier
                    .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_FIRST_CTA_TAG)
                    .clearAndSetSemantics {
                        traversalIndex = 1f
                        data.firstCTATalkback?.let { contentDescription = it }
                    },
            text = data.firstCTALabel,
            onClick = action.onFirstCTAClick,
            talkback = null,
        )

        // Horizontal padding keeps the label apart from the two fixed-width buttons on either
        // side.
        OrLabel(
            modifier =
                Modifier
                    .padding(horizontal = DomSize.small)
                    .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_OR_LABEL_TAG)
                    .clearAndSetSemantics {
                        traversalIndex = 2f
                        // The spoken text is the raw orLabel, not the uppercased form that is
                        // drawn, so "or" is read as a word rather than as letters.
                        contentDescription = data.orLabel
                    },
            text = data.orLabel,
        )

        // This mirrors the first button, with traversal index 3 and secondCTATalkback in place of
        // the first button's values.
        Button(
            modifier =
                Modifier
                    .testTag(NON_PROFILED_REWARDS_POINTS_TALLY_SECOND_CTA_TAG)
                    .clearAndSetSemantics {
                        traversalIndex = 3f
                        data.secondCTATalkback?.let { contentDescription = it }
                    },
            text = data.secondCTALabel,
            onClick = action.onSecondCTAClick,
            talkback = null,
        )
    }
}

@Composable
private fun OrLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Column(
        modifier =
            modifier
                .graphicsLayer {
              // graphicsLayer translation is in pixels and is applied when drawing, so the label
              // moves up 16 px without changing its measured size or the row's layout. The
              // distance in dp therefore shrinks on denser screens.
              translationY = -16f
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The font size is overridden to OR_LABEL_FONT_SIZE and an underline is added on top of
        // the italic label style.
        Text(
            text = text.uppercase(),
            color = DomColor.white,
            style = DomTextStyle.labelLabel4Italic.fontSize(OR_LABEL_FONT_SIZE).underlined(),
        )
    }
}

/**
 * Excluded from the coverage report because it only renders in the IDE preview.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun NonProfiledRewardsPointsTallyPreview() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        NonProfiledRewardsPointsTally(
            modifier = Modifier,
            data = NonProfiledRewardsPointsTallyDefaults.data.copy(
                title = "EARN FREE DOMINO'S EVERY\u00A02\u00A0ORDERS",
                firstCTALabel = "SIGN IN",
                firstCTATalkback = "sign in",
                secondCTALabel = "JOIN NOW",
                secondCTATalkback = "join now",
                orLabel = "or",
                cartQuantity = 3,
            ),
            action = NonProfiledRewardsPointsTallyDefaults.action,
        )
    }
}

/**
 * The device spec fixes a narrow handset: 390 px at 460 dpi is about 390 / (460 / 160) ≈ 136 dp
 * wide. This checks that the two 120 dp buttons and the label fit within the start and end
 * padding.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    device =
        "spec:width=390px,height=844px,dpi=460,orientation=portrait,isRound=false," +
            "chinSize=0dp,navigation=buttons,screenType=handset",
)
@Composable
private fun NonProfiledRewardsPointsTallyPreviewSmall() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
    ) {
        // The data matches the first preview, so any visual difference comes only from the smaller
        // device.
        NonProfiledRewardsPointsTally(
            modifier = Modifier,
            data = NonProfiledRewardsPointsTallyDefaults.data.copy(
                title = "EARN FREE DOMINO'S EVERY\u00A02\u00A0ORDERS",
                firstCTALabel = "SIGN IN",
                firstCTATalkback = "sign in",
                secondCTALabel = "JOIN NOW",
                secondCTATalkback = "join now",
                orLabel = "or",
                cartQuantity = 3,
            ),
            action = NonProfiledRewardsPointsTallyDefaults.action,
        )
    }
}
