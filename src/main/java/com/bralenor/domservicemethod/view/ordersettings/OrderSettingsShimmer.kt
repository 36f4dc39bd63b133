/*
 * Draws a placeholder skeleton of the order settings screen out of fixed-size Spacers painted with
 * the shimmer modifier and sized by DomSize tokens. OrderSettingsShimmer puts four sections in an
 * inner column that takes all leftover height through weight(1f), which pushes ContinueButton down
 * to the bottom edge. The section helpers take no parameters and hold no state, so the layout
 * never changes and call order sets only the vertical order. The outer column carries
 * ORDER_SETTINGS_SHIMMER_TAG so UI tests can find the skeleton.
 */
package com.bralenor.domservicemethod.view.ordersettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Fixed sizes for the placeholder bars; ETA_WIDTH is the only width, because every other bar gets
 * its width from row weights or fillMaxWidth.
 */
private val SM_CARD_HEIGHT = DomSize.mega13
private val YOUR_ORDER_DETAILS_HEIGHT = DomSize.xLarge
private val HOW_YOU_WANT_HEIGHT = DomSize.xLarge
private val ORDER_TIMING_HEIGHT = DomSize.xLarge
private val NOW_LATER_HEIGHT = DomSize.XXLarge
private val ETA_HEIGHT = DomSize.xLarge
private val ETA_WIDTH = DomSize.mega10
private val CONTINUE_BUTTON_HEIGHT = DomSize.mega1

/**
 * Each row's weights add up to 1.0 (0.6 + 0.4, 0.35 + 0.65, and 0.3 + 0.3 + 0.4 for the timing
 * row), so together they fill the full row width.
 */
private const val YOUR_ORDER_DETAILS_SPACE_WEIGHT = 0.6f
private const val YOUR_ORDER_DETAILS_WEIGHT = 0.4f
private const val HOW_YOU_WANT_SPACE_WEIGHT = 0.35f
private const val HOW_YOU_WANT_WEIGHT = 0.65f
private const val ORDER_TIMING_WEIGHT = 0.3f
private const val ORDER_TIMING_SPACE = 0.3f
private const val NOW_LATER_WEIGHT = 0.4f

/**
 * @Composable OrderSettingsShimmer
 * UI for OrderSettingsShimmer show a shimmer effect
 * This is a UI only code for Shimmer effect
 */
@Composable
fun OrderSettingsShimmer() {
    // The two padding calls stack, giving large top, regular bottom and medium horizontal insets
    // around both the sections and the button.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(top = DomSize.large, bottom = DomSize.regular)
            .padding(horizontal = DomSize.medium)
            .testTag(ORDER_SETTINGS_SHIMMER_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    YourOrderDetails()
                    HowDoYouWantYourDominosToday()
                    OrderTiming()
                    SMCard()
                },
            )
            ContinueButton()
        },
    )
}

/**
 * Shown only in the IDE preview, and the annotation keeps it out of the coverage report.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
private fun OrderSettingsShimmerPreview() {
    OrderSettingsShimmer()
}

@Composable
private fun YourOrderDetails() {
    // The shimmer bar gets 40% of the width. The plain Spacer after it has no shimmer and takes
    // the other 60%, so the bar stays on the left. For example, a 300dp row gives a 120dp bar.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Spacer(
                modifier =
                Modifier
                    .weight(weight = YOUR_ORDER_DETAILS_WEIGHT)
                    .height(YOUR_ORDER_DETAILS_HEIGHT)
                    .shimmer(),
            )
            Spacer(modifier = Modifier.weight(YOUR_ORDER_DETAILS_SPACE_WEIGHT))
        },
    )
}

@Composable
private fun HowDoYouWantYourDominosToday() {
    // Same pattern as YourOrderDetails, but the bar takes 65% of the width and sits a small gap
    // below the row above it.
    Row(
        modifier = Modifier.padding(top = DomSize.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            Spacer(
                modifier =
                Modifier
                    .weight(HOW_YOU_WANT_WEIGHT)
                    .height(HOW_YOU_WANT_HEIGHT)
                    .shimmer(),
            )
            Spacer(modifier = Modifier.weight(HOW_YOU_WANT_SPACE_WEIGHT))
        },
    )
}

@Composable
private fun OrderTiming() {
    // Padding comes before weight and height in each modifier chain, so each slot is xSmall taller
    // and the shimmer is painted only below that gap. The pill on the right gets xLarge rounded
    // corners.
    Column(
        modifier = Modifier.padding(top = DomSize.XXLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Spacer(
                        modifier =
                        Modifier
                            .padding(top = DomSize.xSmall)
                            .weight(ORDER_TIMING_WEIGHT)
                            .height(ORDER_TIMING_HEIGHT)
                            .shimmer(),
                    )
                    Spacer(modifier = Modifier.weight(ORDER_TIMING_SPACE))
                    Spacer(
                        modifier =
                        Modifier
                            .padding(top = DomSize.xSmall)
                            .weight(NOW_LATER_WEIGHT)
                            .height(NOW_LATER_HEIGHT)
                            .shimmer(shape = RoundedCornerShape(DomSize.xLarge)),
                    )
                },
            )
            Spacer(
                modifier =
                Modifier
                    .padding(top = DomSize.large)
                    .width(ETA_WIDTH)
                    .height(ETA_HEIGHT)
                    .shimmer(),
            )
        },
    )
}

@Composable
private fun SMCard() {
    // Full-width card placeholder with only slightly rounded corners. It is the last section
    // inside the weighted column.
    Spacer(
        modifier =
        Modifier
            .padding(top = DomSize.large)
            .fillMaxWidth()
            .height(SM_CARD_HEIGHT)
            .shimmer(shape = RoundedCornerShape(DomSize.small)),
    )
}

@Composable
private fun ContinueButton() {
    // Sits outside the weighted inner column, so it stays at the bottom of the screen whatever the
    // sections' heights.
    Spacer(
        modifier =
        Modifier
            .fillMaxWidth()
            .height(CONTINUE_BUTTON_HEIGHT)
            .shimmer(shape = RoundedCornerShape(DomSize.xLarge)),
    )
}

/**
 * Applied to the outer column. Tests should match on this constant rather than on its literal
 * text.
 */
const val ORDER_SETTINGS_SHIMMER_TAG = "OrderTimingShimmer"
