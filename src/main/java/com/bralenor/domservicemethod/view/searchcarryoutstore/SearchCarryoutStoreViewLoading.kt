/*
 * Draws a placeholder skeleton for the carryout store search form: one column of shimmer blocks
 * standing in for an icon row, two labels and three inputs, split by an "or" text divider from the
 * CMS strings. The root column carries a public test tag so tests can find it, and a private
 * preview renders the same composable.
 */
package com.bralenor.domservicemethod.view.searchcarryoutstore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithText
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings

/**
 * Attached to the root column only, so UI tests can check whether the loading skeleton is on
 * screen.
 */
const val SEARCH_CARRYOUT_STORE_VIEW_LOADING_TEST_TAG = "searchCarryoutStoreViewLoadingTestTag"
/**
 * Kept as a Float and turned into dp where used, so 150f becomes 150.dp for both label shimmers.
 */
private val TEXT_SHIMMER_WIDTH = 150f

@Composable
fun SearchCarryoutStoreViewLoading() {
    Column(
        modifier = Modifier.testTag(SEARCH_CARRYOUT_STORE_VIEW_LOADING_TEST_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Location Icon Shimmer
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1)
                    .padding(bottom = DomSize.regular),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Height comes before padding in the Row's modifier, so the row is mega1_1 tall
            // overall and the shimmer gets mega1_1 minus the regular bottom padding.
            Shimmer(shape = RoundedCornerShape(DomSize.XXLarge))
        }

        // Search Text 1 Shimmer
        Column(
            modifier =
                Modifier
                    .padding(bottom = DomSize.regular)
                    .width(TEXT_SHIMMER_WIDTH.dp) // Width approximating text length
                    .height(DomSize.regular),
        ) {
            // Padding comes before the size here, so the label shimmer keeps the full 150dp by
            // regular box and the regular gap sits below it.
            Shimmer(shape = RoundedCornerShape(DomSize.regular))
        }

        // Search Input 1 Shimmer
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1),
        ) {
            // This input block has no bottom padding; the divider below follows right after it.
            Shimmer(shape = RoundedCornerShape(DomSize.regular))
        }

        // OR Divider
        DividerWithText(DOMCMSStrings.get(DOMCMSEnumKeys.OR))

        // Search Text 2 Shimmer
        Column(
            modifier =
                Modifier
                    .padding(bottom = DomSize.regular)
                    .width(TEXT_SHIMMER_WIDTH.dp) // Width approximating text length
                    .height(DomSize.regular),
        ) {
            Shimmer(shape = RoundedCornerShape(DomSize.regular))
        }
        // City Input Shimmer
        Column(
            modifier =
                Modifier
                    .padding(bottom = DomSize.regular)
                    .fillMaxWidth()
                    .height(DomSize.mega1_1),
        ) {
            // The city block keeps a regular bottom gap so it stands apart from the zip block
            // below.
            Shimmer(shape = RoundedCornerShape(DomSize.regular))
        }

        // Zip Input Shimmer
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(DomSize.mega1_1),
        ) {
            // The last block has no bottom padding, so the column ends at this shimmer's bottom
            // edge.
            Shimmer(shape = RoundedCornerShape(DomSize.regular))
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun SearchCarryoutStoreViewLoadingPreview() {
    SearchCarryoutStoreViewLoading()
}
