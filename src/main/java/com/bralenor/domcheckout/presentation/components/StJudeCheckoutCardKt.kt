/*
 * Renders a checkout card that offers round-up choices: an outlined card with an image, a heading
 * and a description, a "today" button, an optional "always" button behind an "or" divider, and a
 * disclosure that animates in and out. Content, styling flags and loading flags come from the card
 * data object, and click callbacks come from the action state. Private helpers turn boolean flags
 * in the data into border widths, image elevation and test tags. The code holds no state of its
 * own, so each recomposition draws exactly what the data says at that moment.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcheckout.presentation.state.StJudeCheckoutCardActionState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.components.ALSACDisclaimer
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags that UI tests use to find nodes; each button carries either its normal tag or its
 * loading tag, never both, depending on the data's loading flag.
 */
const val ST_JUDE_CHECKOUT_CARD_TAG = "StJudeCheckoutCard"
const val ST_JUDE_CHECKOUT_HEADING_TAG = "StJudeCheckoutHeading"
const val ST_JUDE_CHECKOUT_DESCRIPTION_TAG = "StJudeCheckoutDescription"
const val ST_JUDE_CHECKOUT_ROUND_UP_TODAY_BUTTON_TAG = "StJudeCheckoutRoundUpTodayButton"
const val ST_JUDE_CHECKOUT_ROUND_UP_ALWAYS_BUTTON_TAG = "StJudeCheckoutRoundUpAlwaysButton"
const val ST_JUDE_CHECKOUT_ROUND_UP_TODAY_BUTTON_LOADING_TAG =
    "StJudeCheckoutRoundUpTodayButtonLoading"
const val ST_JUDE_CHECKOUT_ROUND_UP_ALWAYS_BUTTON_LOADING_TAG =
    "StJudeCheckoutRoundUpAlwaysButtonLoading"

const val ST_JUDE_CHECKOUT_CARD_SHIMMER_TAG = "StJudeCheckoutCardShimmer"
/**
 * Plain float, turned into dp where it is used, so the image card is a 124 by 124 dp square.
 */
val IMAGE_CARD_SIZE = 124f
/**
 * Shared by the outer card border and the image border so that both strokes match.
 */
private val ST_JUDE_CARD_BORDER_COLOR = DomColor.uiBackgroundBorder

/**
 * Public entry point; the caller's modifier comes first in the chain, so full width and the card
 * tag are always added after whatever the caller passes.
 */
@Composable
fun StJudeCheckoutCard(
    modifier: Modifier = Modifier,
    cardData: StJudeCheckoutCardData,
    cardActionState: StJudeCheckoutCardActionState
) {
    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .testTag(ST_JUDE_CHECKOUT_CARD_TAG),
        shape = RoundedCornerShape(cardData.cornerRadius),
        colors =
            CardDefaults.outlinedCardColors(containerColor = DomColor.regularPrimaryBackground),
        elevation = DomElevation.card,
        border = BorderStroke(DomSize.minimal, ST_JUDE_CARD_BORDER_COLOR)
    ) {
        StJudeCheckoutCardContent(cardData, cardActionState)
    }
}

@Composable
private fun StJudeCheckoutCardContent(
    data: StJudeCheckoutCardData,
    state: StJudeCheckoutCardActionState
) {
    // Stacks, in order, the image and text row, the today button, the optional divider and always
    // button, and the disclosure.
    Column {
        // Image and texts are read out as a single accessibility node
        Row(
            modifier =
                Modifier
                    .semantics(mergeDescendants = true) {}
                    .fillMaxWidth()
                    .padding(DomSize.medium)
        ) {
            // Elevation and border both follow imageHasBorder, so with the flag false the image
            // sits flat with no visible outline.
            OutlinedCard(
                modifier = Modifier.size(IMAGE_CARD_SIZE.dp),
                shape = RoundedCornerShape(data.cornerRadius),
                colors =
                    CardDefaults.outlinedCardColors(containerColor = DomColor.regularPrimaryBackground),
                elevation = getImageCardElevation(data),
                border = getImageBorder(data)
            ) {
                DOMAsyncImage(
                    modifier = Modifier.fillMaxSize().background(DomColor.regularPrimaryBackground),
                    data = DOMAsyncImageData(imagePath = data.imageUrl)
                )
            }

            Column(
                modifier = Modifier.padding(start = DomSize.regular)
            ) {
                // Uppercased when drawn, so the casing of the heading in the data has no effect on
                // screen.
                Text(
                    text = data.heading.uppercase(),
                    modifier = Modifier.testTag(ST_JUDE_CHECKOUT_HEADING_TAG),
                    color = data.headingTextColor,
                    style = data.headingTextStyle
                )
                Text(
                    text = data.description,
                    modifier = Modifier.testTag(ST_JUDE_CHECKOUT_DESCRIPTION_TAG),
                    color = data.descriptionTextColor,
                    style = data.descriptionTextStyle
                )
            }
        }

        // The today button is always drawn; a null roundUpToday gives an empty title through
        // orEmpty rather than hiding the button. Its bottom padding is medium when roundUpAlways
        // is null or empty and xSmall otherwise.
        RoundedButton(
            states =
                RoundedButtonStates(
                    title = data.roundUpToday.orEmpty().uppercase(),
                    style = DomTextStyle.subHeadSubHead2,
                    containerColor = DomColor.regularPrimaryBackground,
                    contentColor = data.ctaColor,
                    borderColor = DomColor.limeGreen700,
                    borderSize = getCTABorder(data),
                    widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                    circularProgressBarIsActive =
                        if (data.shouldShowTodayButtonLoading) {
                            // A spinner state is passed only while the today action is loading;
                            // null leaves the button showing its title.
                            CircularProgressBarState(
                                color = DomColor.stJudeTilePrimaryTextColor,
                                strokeWidth = DomSize.xTiny,
                                modifier = Modifier.size(DomSize.xLarge)
                            )
                        } else {
                            null
                        }
                ),
            state = RoundedButtonActionState(state.onRoundUpTodayClick),
            modifier =
                Modifier
                    .padding(
                        start = DomSize.medium,
                        end = DomSize.medium,
                        bottom =
                            if (data.roundUpAlways.isNullOrEmpty()) DomSize.medium else DomSize.xSmall
                    )
                    .testTag(getTodayButtonTestTag(data))
        )

        // The divider and second button appear only for a non-null roundUpAlways, and this check
        // lets the property be smart-cast for uppercase below.
        if (data.roundUpAlways != null) {
            CreateStJudeCheckoutCardDivider()
            RoundedButton(
                states =
                    RoundedButtonStates(
                        title = data.roundUpAlways.uppercase(),
                        style = DomTextStyle.subHeadSubHead2,
                        containerColor = DomColor.regularPrimaryBackground,
                        contentColor = data.ctaColor,
                        borderColor = DomColor.limeGreen700,
                        borderSize = getCTABorder(data),
                        widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                        circularProgressBarIsActive =
                            if (data.shouldShowAlwaysButtonLoading) {
                                // Same spinner setup as the today button, driven by the separate
                                // always-loading flag, so each button shows its own progress.
                                CircularProgressBarState(
                                    color = DomColor.stJudeTilePrimaryTextColor,
                                    strokeWidth = DomSize.xTiny,
                                    modifier = Modifier.size(DomSize.xLarge)
                                )
                            } else {
                                null
                            }
                    ),
                state = RoundedButtonActionState(state.onRoundUpAlwaysClick),
                modifier =
                    Modifier
                        .padding(
                            start = DomSize.medium,
                            top = DomSize.xSmall,
                            end = DomSize.medium,
                            bottom = DomSize.medium
                        )
                        .testTag(getAlwaysButtonTestTag(data))
            )
        }

        // The flag both shows and hides the disclaimer with an animation, and link taps in it are
        // reported through trackElementClicked.
        AnimatedVisibility(visible = data.isCAALSACDisclosureEnabled) {
            ALSACDisclaimer(
                modifier =
                    Modifier.padding(
                        start = DomSize.medium,
                        end = DomSize.medium,
                        bottom = DomSize.medium
                    ),
                text = data.alsacDisclosure,
                readMore = data.readMoreCTA,
                readLess = data.readLessCTA,
                onLinkClick = state.trackElementClicked
            )
        }
    }
}

/**
 * Returns the minimal width when the data asks for a CTA border and null otherwise; both buttons
 * use the same result.
 */
private fun getCTABorder(data: StJudeCheckoutCardData): Dp? = if (data.ctaHasBorder) {
    DomSize.minimal
} else {
    null
}

/**
 * OutlinedCard takes a non-null BorderStroke, so turning the border off means a zero-width
 * transparent stroke, which also replaces the card's default outline.
 */
private fun getImageBorder(data: StJudeCheckoutCardData): BorderStroke = if (data.imageHasBorder) {
    BorderStroke(DomSize.minimal, ST_JUDE_CARD_BORDER_COLOR)
} else {
    BorderStroke(DomSize.zero, DomColor.transparent)
}

/**
 * Pairs with the image border, so a bordered image also gets card elevation and an unbordered one
 * gets none.
 */
@Composable
private fun getImageCardElevation(data: StJudeCheckoutCardData): CardElevation = if (data.imageHasBorder) {
    DomElevation.card
} else {
    DomElevation.noElevation
}

@Composable
private fun CreateStJudeCheckoutCardDivider() {
    // Both dividers have weight 0.5f, so they split the width left after the centered "or" text
    // equally. The outer padding keeps them in line with the buttons' medium side margins.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(modifier = Modifier.padding(start = DomSize.medium).weight(0.5f))
        // The label comes from the CMS string for the OR key rather than a hard-coded word.
        Text(
            text = (DOMCMSEnumKeys.OR).cmsString(),
            modifier = Modifier.padding(horizontal = DomSize.xSmall),
            color = DomColor.stJudeTileSecondaryTextColor,
            style = DomTextStyle.bodyBody2
        )
        Divider(modifier = Modifier.padding(end = DomSize.medium).weight(0.5f))
    }
}

/**
 * While the today button is loading it carries the loading tag instead of the normal one, so tests
 * can check for the spinner by tag.
 */
private fun getTodayButtonTestTag(data: StJudeCheckoutCardData): String = if (data.shouldShowTodayButtonLoading) {
    ST_JUDE_CHECKOUT_ROUND_UP_TODAY_BUTTON_LOADING_TAG
} else {
    ST_JUDE_CHECKOUT_ROUND_UP_TODAY_BUTTON_TAG
}

/**
 * Same tag switch for the always button, driven by its own loading flag.
 */
private fun getAlwaysButtonTestTag(data: StJudeCheckoutCardData): String = if (data.shouldShowAlwaysButtonLoading) {
    ST_JUDE_CHECKOUT_ROUND_UP_ALWAYS_BUTTON_LOADING_TAG
} else {
    ST_JUDE_CHECKOUT_ROUND_UP_ALWAYS_BUTTON_TAG
}

/**
 * Preview layout, left out of the coverage report. It stacks a card with only the today button,
 * the same card with another heading style and the disclosure turned on, and a card with both
 * buttons.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun StJudeCheckoutCardPreviewLoggedOff() {
    val data =
        StJudeCheckoutCardData(
            imageUrl = "https://example.com/image.png",
            heading = "Title Preview",
            description = "Description Preview",
            roundUpToday = "Yes, Round Up Today",
            roundUpAlways = null
        )
    val onActionState: StJudeCheckoutCardActionState =
        StJudeCheckoutCardActionState(
            onRoundUpTodayClick = {},
            onRoundUpAlwaysClick = {}
        )
    // Sets both button labels, so this preview card shows the divider and the second button.
    val dataZeroCornerRadius =
        StJudeCheckoutCardData(
            imageUrl = "https://example.com/image.png",
            heading = "Title Preview",
            description = "Description Preview",
            roundUpToday = "Yes, Round Up Today",
            roundUpAlways = "Always, Round Up my order"
        )
    Column {
        StJudeCheckoutCard(cardData = data, cardActionState = onActionState)
        // Medium-sized empty boxes act as spacers between the preview cards.
        Box(modifier = Modifier.size(DomSize.medium))

        // Built with copy from the first data object, so only the heading style and the disclosure
        // flag differ from the first card.
        StJudeCheckoutCard(
            cardData =
                data.copy(
                    headingTextStyle = DomTextStyle.bodyBody2,
                    isCAALSACDisclosureEnabled = true
                ),
            cardActionState = onActionState
        )
        Box(modifier = Modifier.size(DomSize.medium))

        StJudeCheckoutCard(cardData = dataZeroCornerRadius, cardActionState = onActionState)
        Box(modifier = Modifier.size(DomSize.medium))

        // Placed last so the loading placeholder can be compared directly with the finished cards
        // above it.
        CreateStJudeCardCheckoutShimmer()
    }
}
