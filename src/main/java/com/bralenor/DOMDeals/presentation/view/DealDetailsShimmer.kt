/*
 * Shows a placeholder loading layout for deal details. It stacks a short top-bar shimmer strip, a
 * tall header-image shimmer, and then a lazy list of three product-cell shimmers. The two public
 * tags let UI tests find the header image and the slot list.
 */
package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public test tag on the list of product-cell placeholders.
 */
const val DEAL_SLOTS_TAG = "DEAL_SLOTS_TAG"

const val HEADER_IMAGE_SHIMMER_TAG = "HEADER_IMAGE_SHIMMER_TAG"

/**
 * Heights are stored as Float and turned into dp where they are used: 80 for the top bar and 340
 * for the header image.
 */
private const val HEADER_TOP_BAR_SIZE_HEIGHT = 80f

private const val HEADER_IMAGE_SIZE_HEIGHT = 340f

@Composable
fun DealDetailsShimmer() {
    Column {
        Row {
            // Padding comes after height, so the bottom gap sits inside the 80 dp and the shimmer
            // is shorter by DomSize.small.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = HEADER_TOP_BAR_SIZE_HEIGHT.dp)
                    .padding(bottom = DomSize.small),
                content = { Shimmer() }
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = HEADER_IMAGE_SIZE_HEIGHT.dp)
                .padding(bottom = DomSize.large)
                .testTag(HEADER_IMAGE_SHIMMER_TAG),
            content = { Shimmer() }
        )
        // Holds three fixed placeholder items separated by DomSize.jumbo.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = DomSize.medium, top = DomSize.xLarge, end = DomSize.medium)
                .testTag(DEAL_SLOTS_TAG),
            verticalArrangement = Arrangement.spacedBy(DomSize.jumbo),
            content = {
                item { ProductCellShimmerItemOne() }
                item { ProductCellShimmerItemTwo() }
                item { ProductCellShimmerItemThree() }
            }
        )
    }
}

/**
 * Renders the shimmer with no arguments and is left out of coverage reporting.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun DealDetailsShimmerPreview() {
    DealDetailsShimmer()
}
