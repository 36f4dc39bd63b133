/*
 * Draws the placeholder shown while the carryout-store search is loading. It is a tagged column of
 * shimmer bars: short label bars, full-width field bars, and a divider between the first field and
 * a second group of one label and two fields.
 */
package com.bralenor.domservicemethod.v2.view.searchcarryoutstore

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.presentation.view.steps.method.carryout.CreateCarryoutDivider

/**
 * UI tests that find the placeholder by tag depend on this exact value.
 */
const val SEARCH_CARRYOUT_STORE_VIEW_LOADING_TEST_TAG = "searchCarryoutStoreViewLoadingTestTag"
private val TEXT_SHIMMER_WIDTH = 150.dp

@Composable
fun SearchCarryoutStoreViewLoading() {
    Column(
        modifier = Modifier.testTag(SEARCH_CARRYOUT_STORE_VIEW_LOADING_TEST_TAG)
    ) {
        // Each Shimmer fills a sized Column, so the Column's modifiers set the bar's size. Label
        // bars are 150 dp wide and DomSize.regular tall, with bottom padding below them.
        Column(
            modifier = Modifier.padding(bottom = DomSize.regular).width(TEXT_SHIMMER_WIDTH).height(DomSize.regular)
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
        Column(modifier = Modifier.fillMaxWidth().height(DomSize.mega1_1)) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
        CreateCarryoutDivider()
        Column(
            modifier = Modifier.padding(bottom = DomSize.regular).width(TEXT_SHIMMER_WIDTH).height(DomSize.regular)
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
        // Of the two field bars in the second group, only the first has bottom padding, which
        // spaces it from the last bar.
        Column(
            modifier = Modifier.padding(bottom = DomSize.regular).fillMaxWidth().height(DomSize.mega1_1)
        ) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }

        Column(modifier = Modifier.fillMaxWidth().height(DomSize.mega1_1)) {
            Shimmer(modifier = Modifier.fillMaxSize())
        }
    }
}
