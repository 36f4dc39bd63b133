package com.bralenor.dompiecraftdsm.components.percentageProgressBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.circularIndicator.CircularIndicator
import com.bralenor.dompiecraftdsm.atoms.gradientBar.GradientBar
import com.bralenor.dompiecraftdsm.extensions.isOdd
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlin.math.max

/**
 * Constant for the current progress bar view test tag.
 */
const val PERCENTAGE_CURRENT_PROGRESS_BAR_TAG = "percentageCurrentProgressBarTag"

/**
 * Constant for the gap indicator view test tag.
 */
const val PERCENTAGE_GAP_INDICATOR_TAG = "percentageGapIndicator"

/**
 * Constant for the label indicator view test tag.
 */
const val PERCENTAGE_INDICATOR_LABEL_TAG = "percentageIndicatorLabelTag"

/**
 * Constant for the progress bar background view test tag.
 */
const val PERCENTAGE_PROGRESS_BAR_BACKGROUND_TAG = "percentageProgressBarBackgroundTag"

/**
 * Constant for the percentage progress bar test tag.
 */
const val PERCENTAGE_PROGRESS_BAR_TEST_TAG = "percentageProgressBarTestTag"

/**
 * Constant value for the progress bar height.
 */
private val PROGRESS_BAR_HEIGHT = DomSize.medium

/**
 * Constant shape used for the progress bar.
 */
val PROGRESS_BAR_SHAPE = RoundedCornerShape(6)

/**
 * Constant value for the step between the progress bar thick.
 */
private const val STEP = 12.5f

/**
 * Constant value for the max progress bar value.
 */
private const val TOTAL_OF_POINTS = 100.0f

/**
 * The background color for the percentage progress bar component.
 * Sets a rounded rectangle shape and a test tag for the background.
 *
 * @param color The background color for the progress bar.
 */
@Composable
private fun Background(color: Color) {
    // Fills the full width at the bar height, and this forms the track the gradient bar is drawn
    // over.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(PROGRESS_BAR_HEIGHT)
            .background(color = color, shape = PROGRESS_BAR_SHAPE)
            .testTag(PERCENTAGE_PROGRESS_BAR_BACKGROUND_TAG)
    )
}

/**
 * A custom gap indicator component to be shown in the view.
 * It comes with its own test tag.
 *
 * @param modifier A Modifier for the gap indicator.
 * @param color The background color for the gap indicator.
 */
@Composable
private fun GapIndicator(
    modifier: Modifier = Modifier,
    color: Color,
) {
    Column(
        modifier = modifier.padding(bottom = DomSize.xSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularIndicator(
            modifier = Modifier
                .testTag(PERCENTAGE_GAP_INDICATOR_TAG),
            size = DomSize.xTiny,
            color = color,
        )
    }
}

/**
 * A view that represents the indicators to be shown in the view
 * for the progress bar.
 *
 * @param color The background color for the indicators.
 */
@Composable
private fun Indicators(color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        (0..calculateNumberOfIndicators()).forEach { position ->
            if (isOdd(position)) {
                GapIndicator(color = color)
            } else {
                LabelOnlyIndicator(label = createCurrentLabel(position), color = color)
            }
        }
    }
}

/**
 * A view used to display a percentage label below the progress bar.
 *
 * The label has a test tag and is hidden from accessibility,
 * adding padding for appropriate layout placement.
 *
 * @param modifier The composable modifier for the text view.
 * @param label The percentage label to show in the view.
 * @param color The color the label should have.
 */
@Composable
private fun LabelIndicator(
    modifier: Modifier = Modifier,
    label: String,
    color: Color,
) {
    Text(
        text = label,
        modifier = modifier.padding(top = calculateLabelTopPadding()).semantics(
            mergeDescendants = false
        ) {
            // The labels are visual only and are removed from the accessibility tree, so screen
            // readers never announce the tick percentages.
            hideFromAccessibility()
        }
            .testTag(PERCENTAGE_INDICATOR_LABEL_TAG),
        color = color,
        style = DomTextStyle.bodyBody2
    )
}

/**
 * Generates a custom label for the indicator.
 *
 * @param modifier The composable modifier for the label container.
 * @param label The percentage label to show.
 * @param color The color the label should have.
 */
@Composable
private fun LabelOnlyIndicator(
    modifier: Modifier = Modifier,
    label: String,
    color: Color,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LabelIndicator(
            label = label,
            color = color
        )
    }
}

/**
 * A view to represent a percentage progress bar.
 *
 * @param modifier The composable modifier for the progress view.
 * @param data The progress data for the progress bar.
 * @param state The colors for the progress bar component.
 */
@Composable
fun PercentageProgressBar(
    modifier: Modifier = Modifier,
    data: PercentageProgressBarData = PercentageProgressBarDefaults.data,
    state: PercentageProgressBarState = PercentageProgressBarDefaults.state
) {
    // Negative progress is clamped to zero before use, and there is no upper clamp here, so any
    // value above 100 reaches calculatePercentage unchanged.
    val safeData = data.getSafeData()
    Box(
        modifier = modifier.testTag(PERCENTAGE_PROGRESS_BAR_TEST_TAG),
    ) {
        Background(color = state.gradientBackgroundColor)
        // Drawn after the background, which places it above it. The gradient fills only the
        // progress fraction of the bar's width.
        GradientBar(
            modifier = Modifier.testTag(PERCENTAGE_CURRENT_PROGRESS_BAR_TAG),
            progress = calculatePercentage(safeData.currentProgress),
            height = PROGRESS_BAR_HEIGHT,
            startColor = state.gradientStartColor,
            endColor = state.gradientEndColor,
            shape = PROGRESS_BAR_SHAPE
        )
        // Drawn last in the same Box so the row sits on top of the background and bar. The labels
        // clear the bar through their own top padding, not through Box stacking.
        Indicators(color = state.labelColor)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showSystemUi = true)
@Composable
fun PercentageProgressBarPreview() {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RectangleShape)
            .padding(all = DomSize.small),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        // This preview renders one bar for every multiple of ten from 0 through 100, giving eleven
        // bars in total.
        for (index in 0..100) {
            if (index % 10 == 0) {
                item {
                    PercentageProgressBar(
                        data = PercentageProgressBarDefaults.data.copy(index),
                        state = PercentageProgressBarDefaults.state
                    )
                }
            }
        }
    }
}

/**
 * Calculates the padding to be used for the label.
 *
 * @return The dp to be added to the top of the label.
 */
private fun calculateLabelTopPadding() = PROGRESS_BAR_HEIGHT + DomSize.xSmall

/**
 * Calculates and provides the number of indicators to display in the progress bar.
 * This function takes into account the total number of points and the step size between points.
 *
 * @return The number of indicators to display.
 */
private fun calculateNumberOfIndicators() = (TOTAL_OF_POINTS / STEP).toInt()

/**
 * Calculates the percentage value represented by the given points.
 *
 * @param points The progress bar points from 0 to 100.
 *
 * @return A float value between 0 and 1 based on the points specified.
 */
private fun calculatePercentage(points: Int): Float = points / (TOTAL_OF_POINTS)

/**
 * Generates a custom current label for the indicator.
 *
 * @param counter the number to be transformed into a percentage.
 *
 * @return A custom string for the percentage label.
 */
private fun createCurrentLabel(counter: Int) = "${(counter * STEP).toInt()}%"

/**
 * Retrieves safe data for the percentage progress bar.
 * Negative progress values are clamped to zero.
 *
 * @return The normalized version of the percentage progress bar data.
 */
private fun PercentageProgressBarData.getSafeData() = PercentageProgressBarData(
    currentProgress = max(currentProgress, 0),
)
