/*
 * Draws a rewards progress bar as layers in one Box: a background track, a pending-points bar, a
 * current-points bar on top, and a row of indicator dots and labels spread evenly below or across
 * it. RewardsProgressBar first clamps the input through getSafeData, then computes two fill
 * fractions, one for current points and one for current plus pending points. Both fractions drive
 * the bar widths, and their "completed" flags decide how the last indicator looks. Indicators
 * chooses an indicator kind by index: the first is label-only, the last is highlighted, odd
 * indices are gap dots and the rest are standard dots with labels.
 */
package com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularIndicator.CircularIndicator
import com.bralenor.dompiecraftdsm.atoms.gradientBar.GradientBar
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.isOdd
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlin.math.max

/**
 * Public tags that tests use to find each layer and indicator kind in the tree.
 */
const val REWARDS_PROGRESS_BAR_TEST_TAG = "rewardsProgressBarTestTag"
const val PROGRESS_BAR_BACKGROUND_TAG = "progressBarBackgroundTag"
const val CURRENT_PROGRESS_BAR_TAG = "currentProgressBarTag"
const val PENDING_PROGRESS_BAR_TAG = "pendingProgressBarTag"
const val GAP_INDICATOR_TAG = "gapIndicator"
const val HIGHLIGHT_INDICATOR_COMPLETED_TAG = "highlightIndicatorCompletedTag"
const val HIGHLIGHT_INDICATOR_NOT_COMPLETED_TAG = "highlightIndicatorNotCompletedTag"
const val INDICATOR_LABEL_TAG = "indicatorLabelTag"
const val PROGRESS_BAR_CIRCULAR_INDICATOR_TAG = "progressBarCircularIndicatorTag"

/**
 * Shared by the track, both bars and the label and row offset math, so changing it moves the
 * labels and the highlighted dot too.
 */
private val PROGRESS_BAR_HEIGHT = 20.dp
private val PROGRESS_BAR_SHAPE = RoundedCornerShape(6.dp)
/**
 * Subtracted from half the highlighted dot's width so the bar ends just short of the dot's centre.
 */
private val PROGRESS_BAR_END_PADDING_OFFSET = 1.dp

@ExcludeFromJacocoGeneratedReport
@Composable
fun RewardsProgressBarPreview() {
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(DomSize.small),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        // Only multiples of ten pass, giving seven bars from 0 to 60 points; with 10 pending
        // points, the 50 and 60 rows reach the total.
        for (currentPoints in 0..60) {
            if (currentPoints % 10 == 0) {
                item {
                    RewardsProgressBar(
                        data =
                            RewardsProgressBarDefaults.data.copy(
                                currentPoints = currentPoints,
                                pendingPoints = 10,
                                totalOfPoints = 60,
                                step = 10
                            ),
                        state = RewardsProgressBarDefaults.state.copy(progressBarShouldWrapIndicator = true)
                    )
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsProgressBarNoLabelPreview() {
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(DomSize.small),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        item {
            RewardsProgressBar(
                data =
                    RewardsProgressBarDefaults.data.copy(
                        currentPoints = 26,
                        totalOfPoints = 99,
                        indicatorData = RewardsProgressBarIndicatorData(showLabel = false)
                    )
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RewardsProgressBarNoLabelSmallNumbersPreview() {
    LazyColumn(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .padding(DomSize.small),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        item {
            RewardsProgressBar(
                data =
                    RewardsProgressBarDefaults.data.copy(
                        currentPoints = 2,
                        totalOfPoints = 9,
                        indicatorData = RewardsProgressBarIndicatorData(showLabel = false)
                    )
            )
        }
    }
}

@Composable
fun RewardsProgressBar(
    modifier: Modifier = Modifier,
    data: RewardsProgressBarData = RewardsProgressBarDefaults.data,
    state: RewardsProgressBarState = RewardsProgressBarDefaults.state
) {
    // Only the numeric fields are clamped; indicatorData passes through unchanged, so reading it
    // from data or safeData gives the same value.
    val safeData = data.getSafeData()

    Box(
        modifier =
            modifier
                .testTag(REWARDS_PROGRESS_BAR_TEST_TAG),
        contentAlignment = if (!data.indicatorData.showHighlightedIndicator) Alignment.CenterStart else Alignment.TopStart
    ) {
        // Box children paint in order, so the current bar covers the pending bar and only the
        // pending part past current points stays visible; indicators paint last, over both bars.
        Background(state.gradientBackgroundColor)

        val completion = calculateCompletionPercentage(safeData.currentPoints, safeData.totalOfPoints, state)
        // Pending fill counts current plus pending points, e.g. current 20, pending 10, total 60
        // gives 0.5 against 0.333 for the current bar.
        val pendingCompletion = calculateCompletionPercentage(safeData.pendingPoints + safeData.currentPoints, safeData.totalOfPoints, state)

        GradientBar(
            modifier =
                Modifier
                    .padding(end = calculateProgressBarEndPadding())
                    .testTag(PENDING_PROGRESS_BAR_TAG),
            progress = pendingCompletion.first,
            height = PROGRESS_BAR_HEIGHT,
            startColor = state.pendingPointsGradientStartColor,
            endColor = state.pendingPointsGradientEndColor,
            shape = PROGRESS_BAR_SHAPE
        )

        GradientBar(
            modifier =
                Modifier
                    .padding(end = calculateProgressBarEndPadding())
                    .testTag(CURRENT_PROGRESS_BAR_TAG),
            progress = completion.first,
            height = PROGRESS_BAR_HEIGHT,
            startColor = state.currentPointsGradientStartColor,
            endColor = state.currentPointsGradientEndColor,
            shape = PROGRESS_BAR_SHAPE
        )

        Indicators(
            totalOfPoints = safeData.totalOfPoints,
            step = safeData.step,
            isCompleted = completion.second,
            isPendingCompleted = pendingCompletion.second,
            data.indicatorData
        )
    }
}

/*
Returns the fill fraction and whether the points reach the total.
When the bar wraps the indicator, any non-zero fill is widened by up to 2%.
 */
private fun calculateCompletionPercentage(
    points: Int,
    totalOfPoints: Int,
    state: RewardsProgressBarState
): Pair<Float, Boolean> {
    // getSafeData keeps totalOfPoints at least 1, so this never divides by zero; points above the
    // total give a fraction above 1.
    val basePercentage = points.toFloat() / totalOfPoints
    val isCompleted = points >= totalOfPoints
    val resultPercentage =
        when {
            // Equal to base + 0.02 × (1 − base), so the added width shrinks as the bar fills: 0.5
            // becomes 0.51, 1.0 stays 1.0, and zero points stay at 0.
            state.progressBarShouldWrapIndicator && points > 0 -> basePercentage + (0.02f - basePercentage * 0.02f)
            else -> basePercentage
        }

    return resultPercentage to isCompleted
}

@Composable
private fun Indicators(
    totalOfPoints: Int,
    step: Int,
    isCompleted: Boolean,
    isPendingCompleted: Boolean,
    data: RewardsProgressBarIndicatorData
) {
    val rowTopPadding = calculateIndicatorRowTopPadding(data.showHighlightedIndicator)

    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(top = rowTopPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        // One indicator per step plus one for zero: total 60 with step 10 gives seven indicators
        // labelled 0 to 60. Because getSafeData makes step divide the total, the last label equals
        // the total.
        val numberOfItems = totalOfPoints / step
        repeat(numberOfItems + 1) { index ->
            val label = createCurrentLabel(index, step)

            // Without labels, the first entry still goes through LabelOnlyIndicator, but its
            // LabelIndicator draws nothing, so it only holds space; every other index is a plain
            // standard dot.
            if (!data.showLabel) {
                when {
                    index.isFirst() -> LabelOnlyIndicator(text = label, data = data)
                    else -> StandardIndicator(text = label, data = data)
                }
            } else {
                when {
                    index.isFirst() -> LabelOnlyIndicator(text = label, data = data)
                    // The last dot counts as completed when either fraction reaches the total, but
                    // it turns red only when current points alone do. A pending-only completion
                    // gets the completed tag with a cool grey fill.
                    index.isLast(numberOfItems) ->
                        HighlightedIndicator(
                            semanticsLabel = label,
                            isCompleted = isCompleted || isPendingCompleted,
                            color = if (isCompleted) DomColor.red else DomColor.coolGray400,
                            data = data
                        )
                    // For total 60 and step 10: index 0 is label-only, 1, 3 and 5 are gap dots, 2
                    // and 4 are standard, and 6 is highlighted.
                    index.isOdd() -> GapIndicator(data = data)
                    else -> StandardIndicator(text = label, data = data)
                }
            }
        }
    }
}

@Composable
private fun Background(color: Color) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(end = calculateProgressBarEndPadding())
                .height(PROGRESS_BAR_HEIGHT)
                .background(color, PROGRESS_BAR_SHAPE)
                .testTag(PROGRESS_BAR_BACKGROUND_TAG)
    )
}

/**
 * Moves the row down by half the bar height less half the highlighted dot, so the dot's centre
 * lines up with the bar's centre.
 */
private fun calculateIndicatorRowTopPadding(showHighlightedIndicator: Boolean): Dp =
    if (showHighlightedIndicator) {
        val highlightOffset = RewardsProgressBarIndicatorType.Highlighted.size / 2
        (PROGRESS_BAR_HEIGHT / 2) - highlightOffset
    } else {
        DomSize.zero
    }

/**
 * Used by the track and both bars so that they stop where the centred highlighted dot begins.
 */
private fun calculateProgressBarEndPadding(): Dp {
    val highlightedDotHalfWidth = RewardsProgressBarIndicatorType.Highlighted.size / 2

    // Half of the highlighted indicator, less a small offset
    return highlightedDotHalfWidth - PROGRESS_BAR_END_PADDING_OFFSET
}

@Composable
private fun StandardIndicator(
    modifier: Modifier = Modifier,
    text: String,
    data: RewardsProgressBarIndicatorData
) {
    // The end padding keeps the dot and label away from the next item in the SpaceBetween row.
    Column(
        modifier = modifier.padding(end = DomSize.xSmall)
    ) {
        CircularIndicator(
            modifier = Modifier.testTag(PROGRESS_BAR_CIRCULAR_INDICATOR_TAG),
            size = RewardsProgressBarIndicatorType.Standard.size,
            color = DomColor.white
        )

        LabelIndicator(text = text, type = RewardsProgressBarIndicatorType.Standard, data = data)
    }
}

@Composable
private fun GapIndicator(
    modifier: Modifier = Modifier,
    data: RewardsProgressBarIndicatorData
) {
    val type = RewardsProgressBarIndicatorType.Gap

    // The row aligns children at the bottom, so this bottom padding lifts the label-less gap dot
    // off the row's bottom edge.
    Column(
        modifier = modifier.padding(bottom = type.labelBottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (data.showLabel) {
            CircularIndicator(
                modifier = Modifier.testTag(GAP_INDICATOR_TAG),
                size = type.size,
                color = data.color
            )
        }
    }
}

@Composable
private fun HighlightedIndicator(
    modifier: Modifier = Modifier,
    semanticsLabel: String,
    isCompleted: Boolean,
    color: Color,
    data: RewardsProgressBarIndicatorData
) {
    Column(
        modifier = modifier.width(IntrinsicSize.Max),
        horizontalAlignment = Alignment.End
    ) {
        if (data.showHighlightedIndicator) {
            val type = RewardsProgressBarIndicatorType.Highlighted
            // Two circles of the same size are stacked: a filled disc, then a white ring drawn
            // with strokeWidth over its edge.
            Box {
                CircularIndicator(
                    modifier =
                        Modifier.testTag(
                            when {
                                isCompleted -> HIGHLIGHT_INDICATOR_COMPLETED_TAG
                                else -> HIGHLIGHT_INDICATOR_NOT_COMPLETED_TAG
                            }
                        ),
                    size = type.size,
                    color =
                        when {
                            isCompleted -> color
                            else -> DomColor.coolGray200
                        }
                )

                CircularIndicator(
                    size = type.size,
                    strokeWidth = type.strokeWidth,
                    color = DomColor.white
                )
            }
        } else {
            // With the highlight turned off, the last position shows a standard white dot instead.
            StandardIndicator(text = semanticsLabel, data = data)
        }

        LabelIndicator(text = semanticsLabel, type = RewardsProgressBarIndicatorType.Highlighted, data = data)
    }
}

@Composable
private fun LabelIndicator(
    modifier: Modifier = Modifier,
    text: String,
    type: RewardsProgressBarIndicatorType,
    data: RewardsProgressBarIndicatorData
) {
    // The label is built from index × step by createCurrentLabel, so it is never empty in this
    // file.
    text.TakeIfNotNullOrBlank {
        val offsetToCenter = calculateLabelTopPadding(type)
        if (data.showLabel) {
            Text(
                text = it,
                modifier =
                    modifier
                        .padding(top = offsetToCenter, end = type.labelEndPadding)
                        .semantics { invisibleToUser() }
                        .testTag(INDICATOR_LABEL_TAG),
                color = data.color,
                style = DomTextStyle.bodyBody2
            )
        }
    }
}

@Composable
private fun LabelOnlyIndicator(
    modifier: Modifier = Modifier,
    text: String,
    data: RewardsProgressBarIndicatorData
) {
    // Has no dot; the column only centres the label horizontally in its slot.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelIndicator(text = text, type = RewardsProgressBarIndicatorType.LabelOnly, data = data)
    }
}

/*
 Places the label below the middle of the bar, offset by half the indicator size plus a small gap.
 */
private fun calculateLabelTopPadding(type: RewardsProgressBarIndicatorType): Dp {
    // With the 20 dp bar, the start point is 10 dp; subtracting half the indicator size and adding
    // DomSize.tiny places the label just under that indicator's dot.
    val startingPoint = PROGRESS_BAR_HEIGHT / 2
    val halfIndicatorSize = type.size / 2

    return DomSize.tiny + (startingPoint - halfIndicatorSize)
}

/**
 * Index 3 with step 10 gives "30".
 */
private fun createCurrentLabel(
    index: Int,
    step: Int
) = "${index * step}"

private fun Int.isFirst() = this == 0

/**
 * totalItems is numberOfItems, which is the final index because the loop in Indicators runs
 * numberOfItems + 1 times.
 */
private fun Int.isLast(totalItems: Int) = this == totalItems

/**
 * Clamps the input before any layout math: negative points become 0, a total below 1 becomes 1,
 * and a step below 1 becomes 1.
 */
private fun RewardsProgressBarData.getSafeData(): RewardsProgressBarData {
    val safeCurrentPoints = max(currentPoints, 0)
    val safePendingPoints = max(pendingPoints, 0)
    val safeTotalOfPoints = max(totalOfPoints, 1)
    val safeStep = max(step, 1)
    return RewardsProgressBarData(
        currentPoints = safeCurrentPoints,
        pendingPoints = safePendingPoints,
        totalOfPoints = safeTotalOfPoints,
        step = if (safeStep > safeTotalOfPoints || safeTotalOfPoints % safeStep != 0) safeTotalOfPoints else safeStep,
        indicatorData = indicatorData
    )
}
