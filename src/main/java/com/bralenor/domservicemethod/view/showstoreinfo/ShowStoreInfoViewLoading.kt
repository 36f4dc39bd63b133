/*
 * Draws a fixed skeleton of eight stacked placeholder bars that does not depend on any data,
 * centered horizontally. Each bar is a Column with its own width, height and bottom gap, wrapping
 * one Shimmer. The outer Column carries a test tag that UI tests can match to detect the loading
 * state, and a private preview renders the whole skeleton.
 */
package com.bralenor.domservicemethod.view.showstoreinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Internal, so tests in the same module can find the outer column by this tag. Renaming the value
 * changes what those tests must look up.
 */
internal const val SHOW_STORE_INFO_VIEW_LOADING_TEST_TAG =
    "showStoreInfoViewLoadingTestTag"

// Shimmer placeholders shown while the store info is loading.
@Composable
fun ShowStoreInfoViewLoading() {
    // Children are centered horizontally, so the 256.dp and 128.dp bars sit in the middle while
    // the full-width bars span the column.
    Column(
        modifier = Modifier
            .testTag(SHOW_STORE_INFO_VIEW_LOADING_TEST_TAG),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // This is the first line of the skeleton, a 256.dp bar of DomSize.xLarge height. The
        // Shimmer inside adds its own DomSize.regular bottom padding within this fixed height.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .width(256.dp)
                .height(DomSize.xLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        // The 128.dp width makes the second line half as wide as the first.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .width(128.dp)
                .height(DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .width(256.dp)
                .height(DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        // This full-width bar has a DomSize.jumbo gap below it, larger than the gaps above, which
        // sets the top lines apart from the rest.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.jumbo)
                .fillMaxWidth()
                .height(DomSize.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        Column(
            modifier = Modifier
                .padding(bottom = DomSize.regular)
                .width(256.dp)
                .height(DomSize.regular),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        // This is the first of three identical full-width blocks of DomSize.jumbo height with
        // DomSize.large gaps. Editing one without the others breaks their matching sizes.
        Column(
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .fillMaxWidth()
                .height(DomSize.jumbo),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        Column(
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .fillMaxWidth()
                .height(DomSize.jumbo),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }

        Column(
            modifier = Modifier
                .padding(bottom = DomSize.large)
                .fillMaxWidth()
                .height(DomSize.jumbo),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Shimmer(Modifier.padding(bottom = DomSize.regular))
        }
    }
}

/**
 * The annotation keeps this preview out of the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ShowStoreInfoViewLoadingPreview() {
    ShowStoreInfoViewLoading()
}
