/*
 * Draws a loading placeholder for an order summary out of shimmering boxes sized from DomSize
 * tokens. YourOrderComponentShimmer stacks a header, then, when details are shown, a list of
 * summary rows, a total row and an optional savings row. The header holds an optional title, an
 * amount row with a small trailing box, and a divider. Each detail row pairs a left label box with
 * the value box from CreateValueShimmer. Every box carries one of the test tags below, so UI tests
 * can find placeholders by tag.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import kotlin.math.max

/**
 * Lower bound on summary placeholder rows; a smaller summaryItemsCount, including zero or a
 * negative value, is raised to this.
 */
private const val SUMMARY_ITEMS_MIN_COUNT = 2
/**
 * Internal so tests in this module can look up placeholders; the value tag is shared by several
 * rows, so tests see one node per row that has it.
 */
internal const val YOUR_COMPONENT_HEADER_TITLE_SHIMMER_TAG = "YourComponentHeaderTitleShimmerTag"
internal const val YOUR_COMPONENT_PRODUCT_AMOUNT_SHIMMER_TAG = "YourComponentProductAmountShimmerTag"
internal const val YOUR_COMPONENT_PRODUCT_AMOUNT_ARROW_TAG = "YourComponentProductAmountArrowTag"
internal const val YOUR_COMPONENT_SUMMARY_ITEM_SHIMMER_TAG = "YourComponentSummaryItemShimmerTag"
internal const val YOUR_COMPONENT_VALUE_SHIMMER_TAG = "YourComponentValueShimmerTag"
internal const val YOUR_COMPONENT_TOTAL_ROW_SHIMMER_TAG = "YourComponentTotalRowShimmerTag"
internal const val YOUR_COMPONENT_YOU_SAVED_ROW_SHIMMER_TAG = "YourComponentYouSavedRowShimmerTag"
internal const val YOUR_ORDER_COMPONENT_SHIMMER_TAG = "YourOrderComponentShimmerTag"

@Composable
private fun CreateHeaderShimmer(showTitle: Boolean) {
    val size = DomSize
    if (showTitle) {
        Box(
            modifier =
                Modifier
                    .width(size.mega10)
                    .height(size.large)
                    .testTag(YOUR_COMPONENT_HEADER_TITLE_SHIMMER_TAG)
                    .shimmer(),
        )
        Spacer(Modifier.height(size.regular))
    }
    Row(
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier =
                Modifier
                    .width(size.spacing160)
                    .height(size.xMedium)
                    .testTag(YOUR_COMPONENT_PRODUCT_AMOUNT_SHIMMER_TAG)
                    .shimmer(),
        )
        Box(
            modifier =
                Modifier
                    .width(size.xLarge)
                    .height(size.xMedium)
                    .testTag(YOUR_COMPONENT_PRODUCT_AMOUNT_ARROW_TAG)
                    .shimmer(),
        )
    }
    HorizontalDivider(
        modifier = Modifier.padding(top = size.small, bottom = if (showTitle) size.small else size.zero),
        color = DomColor.coolGray200,
    )
}

@Composable
private fun CreateSummaryItemShimmer() {
    val size = DomSize
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = size.tiny),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier =
                Modifier
                    .width(size.Spacing140)
                    .height(size.xMedium)
                    .testTag(YOUR_COMPONENT_SUMMARY_ITEM_SHIMMER_TAG)
                    .shimmer(),
        )
        CreateValueShimmer()
    }
}

@Composable
private fun CreateTotalRowShimmer() {
    val size = DomSize
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = size.tiny),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier =
                Modifier
                    .width(size.mega3)
                    .height(size.xMedium)
                    .testTag(YOUR_COMPONENT_TOTAL_ROW_SHIMMER_TAG)
                    .shimmer(),
        )
        CreateValueShimmer()
    }
}

@Composable
private fun CreateValueShimmer() {
    val size = DomSize
    val spacing52 = size.spacing52
    Box(
        modifier =
            Modifier
                .width(spacing52)
                .height(size.xMedium)
                .testTag(YOUR_COMPONENT_VALUE_SHIMMER_TAG)
                .shimmer(),
    )
}

@Composable
private fun CreateYouSavedRowShimmer() {
    val size = DomSize
    Row(
        modifier =
            Modifier
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Box(
            modifier =
                Modifier
                    .width(size.mega6)
                    .height(size.spacing18)
                    .testTag(YOUR_COMPONENT_YOU_SAVED_ROW_SHIMMER_TAG)
                    .shimmer(),
        )
        CreateValueShimmer()
    }
}

@Composable
fun YourOrderComponentShimmer(
    modifier: Modifier = Modifier,
    summaryItemsCount: Int = 2,
    showYouSaved: Boolean = false,
    showDetails: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth().testTag(YOUR_ORDER_COMPONENT_SHIMMER_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CreateHeaderShimmer(showDetails)
        // When false, only the header, without title, is drawn.
        if (showDetails) {
            Spacer(modifier = Modifier.height(DomSize.tiny))
            // Always shows at least SUMMARY_ITEMS_MIN_COUNT placeholder rows
            repeat(max(SUMMARY_ITEMS_MIN_COUNT, summaryItemsCount)) {
                // Each row is followed by a tiny spacer, so the last summary row sits the same gap
                // above the total row; for summaryItemsCount = 4 this draws four rows and four
                // spacers.
                CreateSummaryItemShimmer()
                Spacer(modifier = Modifier.height(DomSize.tiny))
            }
            CreateTotalRowShimmer()
            if (showYouSaved) {
                Spacer(modifier = Modifier.height(DomSize.small))
                CreateYouSavedRowShimmer()
            }
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun YourOrderComponentShimmerPreview() {
    // Defaults: titled header, two summary rows and a total row, with no savings row.
    YourOrderComponentShimmer(showYouSaved = false)
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun YourOrderComponentShimmerSimplifiedPreview() {
    // With showDetails false, the savings flag and the count of four have no visible effect; only
    // the untitled header renders.
    YourOrderComponentShimmer(showYouSaved = true, summaryItemsCount = 4, showDetails = false)
}

@Preview
@Composable
@Suppress("MagicNumber")
@ExcludeFromJacocoGeneratedReport
private fun YourOrderComponentShimmerWithMoreSummaryItemsPreview() {
    // Titled header, four summary rows, total row, then the savings row after a small spacer.
    YourOrderComponentShimmer(showYouSaved = true, summaryItemsCount = 4)
}
