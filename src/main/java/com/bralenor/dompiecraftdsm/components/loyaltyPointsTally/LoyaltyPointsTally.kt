/*
 * Draws a loyalty points card in Compose. It has a header row with the point count and optional
 * tally text, then a rewards progress bar, then optional description, link and orders blocks, each
 * drawn only when its field in LoyaltyPointsTallyData is non-null. LoyaltyPointsTally is the
 * public entry point, and it calls the private Description, LoyaltyPointsTallyLinkText and
 * LoyaltyPointsTallyOrders in that fixed top-to-bottom order inside the Card. The progress bar and
 * the two description texts hide themselves from accessibility, so screen readers get the
 * description through one combined content description. The test tags let UI tests find each
 * optional block.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTally
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyData
import com.bralenor.dompiecraftdsm.atoms.pointsTally.PointsTallyPadding
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBar
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarDefaults
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarIndicatorData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSection
import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests use these tags to find the nodes built below, so renaming one breaks any test that
 * looks it up by the old string.
 */
const val LOYALTY_POINTS_DESCRIPTION_TAG = "loyaltyPointsDescription"
const val LOYALTY_POINTS_COMPLEMENT_TAG = "loyaltyPointsComplement"
const val LOYALTY_POINTS_LINK_TAG = "loyaltyPointsLink"
const val LOYALTY_POINTS_ORDERS_TAG = "loyaltyPointsOrders"
const val LOYALTY_POINTS_TALLY_TEXT_TAG = "loyaltyPointsTallyText"
/**
 * Used twice, once as the row's top padding and again as the tally text's own top padding, so the
 * tally text sits 10.dp lower than PointsTally within the row.
 */
private val POINTS_TOP_PADDING = 10.dp

/**
 * Builds one spoken string from the description and complement, and draws the two texts as
 * separate styled lines that screen readers skip.
 */
@Composable
private fun Description(
    modifier: Modifier = Modifier,
    data: LoyaltyPointsTallyDescriptionData
) {
    // Merge all accessibility into a single, accessible text
    val combined = buildString {
        // Null parts become empty strings, but the separator space is always added. With
        // description "+10 pending points," and complement null, the result is "+10 pending
        // points, " with a trailing space, and with both null it is a single space.
        append(data.description ?: "")
        append(" ")
        append(data.complement ?: "")
    }
    // The combined string goes on this Column, while each child Text hides itself. A screen reader
    // therefore reads the whole description once, instead of reading the column label and then
    // each line again.
    Column(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = combined
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each line is drawn only when its field is non-null, so either one can be left out on its
        // own. The complement's tiny top padding applies only when it is shown.
        data.description?.let { text ->
            Text(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        hideFromAccessibility()
                    }
                    .testTag(LOYALTY_POINTS_DESCRIPTION_TAG),
                text = text,
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1Bold
            )
        }
        data.complement?.let { text ->
            Text(
                modifier = Modifier
                    .padding(top = DomSize.tiny)
                    .semantics(mergeDescendants = false) {
                        hideFromAccessibility()
                    }
                    .testTag(LOYALTY_POINTS_COMPLEMENT_TAG),
                text = text,
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody1
            )
        }
    }
}

/**
 * Both data and action are required. Only action.onLinkClicked is read here, and only when
 * linkText is non-null.
 */
@Composable
fun LoyaltyPointsTally(
    modifier: Modifier = Modifier,
    data: LoyaltyPointsTallyData,
    action: LoyaltyPointsTallyAction
) {
    // All sections are stacked in the Card's content column in the order written, so the order of
    // the blocks below is the visual order.
    Card(
        modifier = modifier.semantics(mergeDescendants = true) {
            // The card's descendants are merged, so screen readers announce the tally as one node
            // with the description's combined text.
        },
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground
        ),
        elevation = DomElevation.card
    ) {
        // SpaceBetween pins PointsTally to the start edge and the optional tally text to the end
        // edge. If the text is absent, PointsTally stays at the start.
        Row(
            modifier = Modifier.fillMaxWidth(1F)
                .padding(start = DomSize.large, top = POINTS_TOP_PADDING, end = DomSize.large),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The two trailing nulls are positional arguments after the named ones, so they
            // depend on the parameter order of PointsTallyData; reordering its constructor
            // silently changes what they fill.
            PointsTally(
                data = PointsTallyData(
                    numberColor = DomColor.red,
                    numberPadding = PointsTallyPadding(end = DomSize.tiny),
                    pointsLabelColor = DomColor.blue,
                    pointsUnderscoreColor = DomColor.red,
                    currentPoints = data.currentPoints,
                    null,
                    null
                )
            )
            // The tally text is right-aligned and may hold a line break, as in the preview. Tests
            // find it by LOYALTY_POINTS_TALLY_TEXT_TAG.
            data.pointsTallyText?.let { pointsTallyText ->
                Text(
                    text = pointsTallyText,
                    modifier = Modifier
                        .padding(top = POINTS_TOP_PADDING)
                        .testTag(LOYALTY_POINTS_TALLY_TEXT_TAG),
                    color = DomColor.blue,
                    textAlign = TextAlign.End,
                    style = DomTextStyle.labelLabel4
                )
            }
        }

        // The bar takes currentPoints, pendingPoints, totalOfPoints and pointStep straight from
        // data, with no checks. Its semantics are hidden, so the card's merged announcement skips
        // it. The state copies the five gradient colors from rewardsProgressData onto the default
        // state, and any other fields keep their defaults. When rewardsProgressData is null,
        // RewardsProgressBarDefaults.state is used unchanged.
        RewardsProgressBar(
            Modifier
                .padding(
                    start = DomSize.large,
                    top = DomSize.small,
                    end = DomSize.large,
                    bottom = DomSize.large
                )
                .semantics {
                    hideFromAccessibility()
                },
            RewardsProgressBarData(
                currentPoints = data.currentPoints,
                pendingPoints = data.pendingPoints,
                totalOfPoints = data.totalOfPoints,
                step = data.pointStep,
                indicatorData = RewardsProgressBarIndicatorData(
                    color = DomColor.mediumCool
                )
            ),
            state = data.rewardsProgressData?.let { rewardsProgressData ->
                RewardsProgressBarDefaults.state.copy(
                    currentPointsGradientStartColor = rewardsProgressData.currentPointsGradientStartColor,
                    currentPointsGradientEndColor = rewardsProgressData.currentPointsGradientEndColor,
                    pendingPointsGradientStartColor = rewardsProgressData.pendingPointsGradientStartColor,
                    pendingPointsGradientEndColor = rewardsProgressData.pendingPointsGradientEndColor,
                    gradientBackgroundColor = rewardsProgressData.gradientBackgroundColor
                )
            } ?: RewardsProgressBarDefaults.state
        )

        // This block and the link and orders blocks below share start, end and bottom padding of
        // DomSize.large, so each one that is present adds the same bottom gap.
        data.descriptionData?.let { descriptionData ->
            Description(
                Modifier.padding(
                    start = DomSize.large,
                    end = DomSize.large,
                    bottom = DomSize.large
                ),
                descriptionData
            )
        }

        // The link is drawn only when linkText is non-null. Its click goes to
        // action.onLinkClicked, so that callback is never reached without link text.
        data.linkText?.let { linkText ->
            LoyaltyPointsTallyLinkText(
                Modifier.padding(
                    start = DomSize.large,
                    end = DomSize.large,
                    bottom = DomSize.large
                ),
                linkText,
                action.onLinkClicked
            )
        }

        // When orders is non-null, the orders block is always drawn with its divider, even if the
        // list inside is empty.
        data.orders?.let { orders ->
            LoyaltyPointsTallyOrders(
                Modifier.padding(
                    start = DomSize.large,
                    end = DomSize.large,
                    bottom = DomSize.large
                ),
                orders
            )
        }
    }
}

/**
 * Adds the link test tag to the caller's modifier. The click is wrapped in a new lambda that calls
 * onClick, so ClickableText gets its own function value rather than the one passed in.
 */
@Composable
private fun LoyaltyPointsTallyLinkText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    ClickableText(
        modifier = modifier.testTag(LOYALTY_POINTS_LINK_TAG),
        state = ClickableTextState(text = text),
        action = ClickableTextAction(
            onClick = { onClick() }
        )
    )
}

/**
 * Unlike the other helpers, modifier has no default, so every caller must pass the padding.
 */
@Composable
private fun LoyaltyPointsTallyOrders(
    modifier: Modifier,
    data: LoyaltyPointsTallyOrdersData
) {
    Column(
        modifier = modifier.testTag(LOYALTY_POINTS_ORDERS_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The divider's large bottom padding separates the order sections from the description or
        // link above them.
        HorizontalDivider(
            modifier = Modifier.padding(bottom = DomSize.large),
            thickness = DomSize.minimal,
            color = DomColor.coolGray200
        )
        // The whole orders list is passed in unchanged, so LoyaltyPointsOrderSection is what lays
        // out the individual entries.
        LoyaltyPointsOrderSection(
            data = data.orders
        )
    }
}

/**
 * Sample card with 30 current points, 10 pending points and a total of 60, plus the tally text,
 * link and one order entry. The Jacoco annotation keeps this preview out of the coverage report.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun LoyaltyPointsTallyPreview() {
    // descriptionData uses a safe-call copy, so if the defaults have null descriptionData it stays
    // null and no description is drawn, despite the sample strings.
    LoyaltyPointsTally(
        data = LoyaltyPointsTallyDataDefaults.data.copy(
            currentPoints = 30,
            pendingPoints = 10,
            totalOfPoints = 60,
            descriptionData = LoyaltyPointsTallyDataDefaults.data.descriptionData
                ?.copy(
                    description = "+10 pending points,",
                    complement = "available in approx. 48 hours."
                ),
            linkText = "How does Domino's Rewards work?",
            pointsTallyText = "Congrats! You Have \n Free Domino's to Redeem!",
            orders = LoyaltyPointsTallyOrdersData(
                orders = listOf(
                    LoyaltyPointsOrderSectionData(
                        sectionTitle = "In Your Order",
                        sectionDescription = "20 points will be deducted at checkout.",
                        title = "Parmesan Bread Bites",
                        description = "16 Pieces",
                        price = "20 points",
                        image = null,
                        imageParams = DOMAsyncImageParams(
                            tileType = "Deals List Local Deal",
                            section = DOMAsyncImageEnum.DEALS
                        ),
                        buttonEditText = "Edit",
                        buttonRemoveText = "Remove",
                        disclaimerIcons = listOf("sugar-warning")
                    )
                )
            )
        ),
        action = LoyaltyPointsTallyDataDefaults.action
    )
}
