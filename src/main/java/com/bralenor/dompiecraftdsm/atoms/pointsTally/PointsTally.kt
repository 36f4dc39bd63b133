/*
 * Renders a reward-points tally: a large point count, then a column holding a CMS "points" label,
 * a divider under it and an optional title and message. The whole row carries one content
 * description built by createContentDescriptionString. The number and label texts are hidden from
 * accessibility services, so only that combined description is read. The label's measured pixel
 * width is kept in state, and the divider is drawn at that width only after the first layout
 * reports it, which needs a second composition.
 */
package com.bralenor.dompiecraftdsm.atoms.pointsTally

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Public tags so UI tests can find each part of the tally.
 */
const val POINTS_TALLY_CURRENT_POINTS_TAG = "pointsTallyCurrentPoints"
const val POINTS_TALLY_MESSAGE_TAG = "pointsTallyMessage"
const val POINTS_TALLY_POINTS_LABEL_TAG = "pointsTallyPointsLabel"
const val POINTS_TALLY_TITLE_MESSAGE_COLUMN_TAG = "pointsTallyTitleMessageColumn"
const val POINTS_TALLY_TITLE_TAG = "pointsTallyTitle"

private val POINTS_TOP_MARGIN = 10.dp
private val HORIZONTAL_DIVIDER_THICKNESS = 2.dp

@Composable
fun PointsTally(
    modifier: Modifier = Modifier,
    data: PointsTallyData,
) {
    // Label width in pixels. It stays 0 until onGloballyPositioned reports the label's size, and
    // writing it recomposes the column so the divider can appear.
    var labelWidth by remember { mutableIntStateOf(0) }

    // Built again on every composition from the same data shown on screen, so the spoken text
    // matches what is displayed.
    val contentDescriptionString =
        createContentDescriptionString(
            currentPoints = data.currentPoints,
            pointsTitle = data.pointsTitle,
            pointsMessage = data.pointsMessage,
        )

    Row(
        modifier =
            modifier.semantics {
                // Set on the row so accessibility services read one sentence for the whole tally
                // rather than each text on its own.
                contentDescription = contentDescriptionString
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = data.currentPoints.toString(),
            modifier =
                Modifier
                    .semantics {
                        // Hidden because the count is already part of the row description; without
                        // this it could be announced twice.
                        invisibleToUser()
                    }.padding(
                        start = data.numberPadding.start,
                        top = data.numberPadding.top,
                        end = data.numberPadding.end,
                        bottom = data.numberPadding.bottom,
                    ).testTag(POINTS_TALLY_CURRENT_POINTS_TAG),
            color = data.numberColor,
            style = DomTextStyle.rewardsPointTally,
        )
        // The top margin of 10 dp moves the label column down relative to the number beside it.
        Column(
            modifier =
                Modifier
                    .padding(top = POINTS_TOP_MARGIN),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text =
                    cmsString(
                        DOMCMSEnumKeys.POINTS,
                    ),
                modifier =
                    Modifier
                        .onGloballyPositioned { layoutCoordinates ->
                            labelWidth = layoutCoordinates.size.width
                        }.semantics {
                            // Hidden like the number, which leaves the row description as the only
                            // spoken text.
                            invisibleToUser()
                        }.testTag(POINTS_TALLY_POINTS_LABEL_TAG),
                color = data.pointsLabelColor,
                style = DomTextStyle.labelLabel3,
            )
            // Skipped on the first frame while the width is still 0. After layout, a label 96 px
            // wide at density 2 gets a 48 dp divider.
            if (labelWidth > 0) {
                HorizontalDivider(
                    modifier =
                        Modifier.width(
                            width = labelWidth.toDp(),
                        ),
                    thickness = HORIZONTAL_DIVIDER_THICKNESS,
                    color = data.pointsUnderscoreColor,
                )
            }
            // Padding on an empty Spacer gives a vertical gap of DomSize.xSmall between the
            // divider and the title block.
            Spacer(
                modifier = Modifier.padding(top = DomSize.xSmall),
            )
            // The inner column, and its test tag, exists only when at least one of title or
            // message has non-blank text.
            if (!data.pointsTitle.isNullOrBlank() || !data.pointsMessage.isNullOrBlank()) {
                Column(
                    modifier =
                        Modifier
                            .testTag(POINTS_TALLY_TITLE_MESSAGE_COLUMN_TAG)
                            .fillMaxWidth(fraction = 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each text is emitted through TakeIfNotNullOrBlank, whose lambda receives the
                    // value as a String.
                    data.pointsTitle.TakeIfNotNullOrBlank { pointsTitle ->
                        Text(
                            text = pointsTitle,
                            modifier = Modifier.testTag(POINTS_TALLY_TITLE_TAG),
                        )
                    }
                    data.pointsMessage.TakeIfNotNullOrBlank { pointsMessage ->
                        Text(
                            text = pointsMessage,
                            modifier = Modifier.testTag(POINTS_TALLY_MESSAGE_TAG),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Converts a pixel count to Dp using the current composition's density, so it must be called from
 * composable code.
 */
@Composable
private fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

@Composable
private fun createContentDescriptionString(
    currentPoints: Int,
    pointsTitle: String?,
    pointsMessage: String?,
): String {
    // The CMS template for rewards points, formatted with the current count.
    val pointsStr =
        cmsString(
            Talkback.rewardsPoints,
            currentPoints,
        )
    // Each part that is not null is appended after ", ", and a null part adds nothing. For
    // example, title "Gold" with a null message gives the points text followed by ", Gold".
    val pointsTitleStr = pointsTitle?.let { ", $it" } ?: ""
    val pointsMessageStr = pointsMessage?.let { ", $it" } ?: ""

    return "$pointsStr$pointsTitleStr$pointsMessageStr"
}

@Preview(showBackground = true)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PointsTallyPreview() {
    // Sample with white content on a black rectangle and DomSize.small end padding after the
    // number.
    PointsTally(
        modifier =
            Modifier
                .background(Color.Black, RectangleShape),
        data =
            PointsTallyData(
                numberColor = DomColor.white,
                numberPadding =
                    PointsTallyPadding(
                        end = DomSize.small,
                    ),
                pointsLabelColor = DomColor.white,
                pointsUnderscoreColor = DomColor.white,
                currentPoints = 10,
                pointsTitle = "10 pending points,",
                pointsMessage = "available in approx. 48 hours",
            ),
    )
}
