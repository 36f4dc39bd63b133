/*
 * Renders a donation tracker as a full-width card holding four sections in a fixed order: title,
 * percentage progress bar, goal status and footer. Each section is built from one shared
 * StJudeDonationTrackerData. Each text section shows its string but gives accessibility services a
 * separate content description, derived from the same field through stToSaint and
 * removeMarkdownDelimiters. Every section has its own test tag, so tests can find one part of the
 * card on its own. The sections hold no state and only read the data passed in.
 */
package com.bralenor.dompiecraftdsm.components.stJudeDonationTracker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.markdown.removeMarkdownDelimiters
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBar
import com.bralenor.dompiecraftdsm.components.percentageProgressBar.PercentageProgressBarData
import com.bralenor.dompiecraftdsm.extensions.stToSaint
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Shared by every tracker card, so all instances get the same corner rounding from DomSize.tiny.
 */
private val CARD_SHAPE = RoundedCornerShape(DomSize.tiny)

/**
 * Public so tests can find the whole card and each section by these tags; changing a value breaks
 * any lookup that still uses the old string.
 */
const val ST_JUDE_DONATION_TRACKER_TAG = "stJudeDonationTracker"
const val ST_JUDE_DONATION_TRACKER_TITLE_TAG = "stJudeDonationTrackerTitle"
const val ST_JUDE_DONATION_TRACKER_PROGRESS_BAR_TAG = "stJudeDonationTrackerProgressBar"
const val ST_JUDE_DONATION_TRACKER_GOAL_STATUS_TAG = "stJudeDonationTrackerGoalStatus"
const val ST_JUDE_DONATION_TRACKER_FOOTER_TAG = "stJudeDonationTrackerFooter"

@Composable
fun StJudeDonationTracker(
    modifier: Modifier = Modifier,
    data: StJudeDonationTrackerData,
) {
    // The card adds no inner padding of its own, so the children supply the spacing: the title
    // sets the top inset and the footer sets the bottom one.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .testTag(ST_JUDE_DONATION_TRACKER_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.cardColors(
            containerColor = DomColor.regularSecondaryBackground,
        ),
        elevation = DomElevation.card,
    ) {
        // Card content is laid out as a column, so this call order is the visual order. Moving
        // Title or Footer away from the ends would lose the card's top or bottom inset.
        Title(data)
        ProgressBar(data)
        GoalStatus(data)
        Footer(data)
    }
}

/**
 * Shows the title in upper case, so "St. Jude Donation Tracker" appears as "ST. JUDE DONATION
 * TRACKER". The semantics description is not built from that upper-cased text but from the
 * original title passed through stToSaint and removeMarkdownDelimiters.
 */
@Composable
private fun Title(data: StJudeDonationTrackerData) {
    val saintTitle = data.title.stToSaint().removeMarkdownDelimiters()
    Text(
        modifier = Modifier
            .padding(
                start = DomSize.regular,
                top = DomSize.regular,
                end = DomSize.regular,
                bottom = DomSize.medium,
            )
            .semantics { contentDescription = saintTitle }
            .testTag(ST_JUDE_DONATION_TRACKER_TITLE_TAG),
        text = data.title.uppercase(),
        color = DomColor.blue,
        style = DomTextStyle.mobileHeadLine2,
    )
}

/**
 * Passes percentageRaised straight to the bar as currentProgress, with no clamping or conversion
 * here; the preview passes 75.
 */
@Composable
private fun ProgressBar(data: StJudeDonationTrackerData) {
    PercentageProgressBar(
        modifier = Modifier
            .padding(
                start = DomSize.regular,
                end = DomSize.regular,
                bottom = DomSize.medium,
            )
            .testTag(ST_JUDE_DONATION_TRACKER_PROGRESS_BAR_TAG),
        data = PercentageProgressBarData(currentProgress = data.percentageRaised),
    )
}

/**
 * Renders goalStatusMd as markdown in the body style with separate text and span colours. Its
 * description is the same field after stToSaint and removeMarkdownDelimiters, so markdown markers
 * in the source need not reach the description.
 */
@Composable
private fun GoalStatus(data: StJudeDonationTrackerData) {
    val saintGoalStatus = data.goalStatusMd.stToSaint().removeMarkdownDelimiters()
    DOMMarkdown(
        modifier = Modifier
            .padding(
                start = DomSize.regular,
                end = DomSize.regular,
            )
            .semantics { contentDescription = saintGoalStatus }
            .testTag(ST_JUDE_DONATION_TRACKER_GOAL_STATUS_TAG),
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody1,
            text = data.goalStatusMd,
            textColor = DomColor.text300,
            spanColor = DomColor.text200,
            textAlign = TextAlign.Start,
        ),
    )
}

/**
 * Mirrors GoalStatus but adds bottom padding of DomSize.regular, matching the title's top padding
 * because this is the card's last child.
 */
@Composable
private fun Footer(data: StJudeDonationTrackerData) {
    val saintFooter = data.footerMd.stToSaint().removeMarkdownDelimiters()
    DOMMarkdown(
        modifier = Modifier
            .padding(
                start = DomSize.regular,
                end = DomSize.regular,
                bottom = DomSize.regular,
            )
            .semantics { contentDescription = saintFooter }
            .testTag(ST_JUDE_DONATION_TRACKER_FOOTER_TAG),
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody1,
            text = data.footerMd,
            textColor = DomColor.text300,
            spanColor = DomColor.text200,
            textAlign = TextAlign.Start,
        ),
    )
}

/**
 * Preview that wraps the card in a padded, centred Box and fills it with the sample values below.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun StJudeDonationTrackerPreview() {
    Box(
        modifier = Modifier.padding(DomSize.regular),
        contentAlignment = Alignment.Center,
    ) {
        StJudeDonationTracker(
            data = StJudeDonationTrackerData(
                title = PREVIEW_TITLE,
                percentageRaised = PREVIEW_PERCENTAGE_RAISED,
                goalStatusMd = PREVIEW_GOAL_STATUS_MD,
                footerMd = PREVIEW_FOOTER_MD,
            ),
        )
    }
}

/**
 * Second preview, listed under the name "Long text" and wrapped in the same padded, centred Box.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(
    name = "Long text",
    showBackground = true,
    backgroundColor = 0xFF000000,
)
@Composable
private fun StJudeDonationTrackerLongPreview() {
    Box(
        modifier = Modifier.padding(DomSize.regular),
        contentAlignment = Alignment.Center,
    ) {
        StJudeDonationTracker(
            data = StJudeDonationTrackerData(
                title = PREVIEW_TITLE,
                percentageRaised = PREVIEW_PERCENTAGE_RAISED,
                goalStatusMd = PREVIEW_GOAL_STATUS_MD,
                footerMd = PREVIEW_FOOTER_MD,
            ),
        )
    }
}

/**
 * Sample values used only by the previews. The goal-status string escapes the dollar sign so
 * Kotlin does not read it as a string template, and its asterisks are markdown markers for
 * DOMMarkdown.
 */
private const val PREVIEW_TITLE = "St. Jude Donation Tracker"
private const val PREVIEW_PERCENTAGE_RAISED = 75
private const val PREVIEW_GOAL_STATUS_MD = "**We're 75% to our goal of \$10 million**"
private const val PREVIEW_FOOTER_MD = "2025 St. Jude *Thanks and Giving®* Campaign"
