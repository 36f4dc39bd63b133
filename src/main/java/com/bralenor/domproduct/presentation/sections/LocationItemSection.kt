/*
 * Adds a full-width location row to a lazy grid based on the location state. It adds nothing while
 * initial, a rounded shimmer placeholder while loading, and the shared locator view once loaded.
 * The click callbacks pass straight into the locator's action.
 */
package com.bralenor.domproduct.presentation.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.presentation.locator.LocatorAction
import com.bralenor.domcommons.presentation.locator.LocatorState
import com.bralenor.domcommons.presentation.locator.LocatorView
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.states.LocationState

/**
 * Test tag on the loading placeholder, so UI tests can find the shimmer.
 */
val LOCATION_SHIMMER_TAG = "LOCATION_SHIMMER_TAG"
private val LOCATION_SHIMMER_SIZE = 60.dp

@Composable
private fun LocatorShimmer() {
    // Padding is applied before height, so the row takes 60 dp of shimmer plus the large-token
    // bottom gap.
    Column(
        modifier =
            Modifier
                .testTag(LOCATION_SHIMMER_TAG)
                .fillMaxWidth()
                .padding(bottom = DomSize.large)
                .height(LOCATION_SHIMMER_SIZE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The shimmer fills the column and is clipped to corners with the same large size token
        // used for the padding.
        Shimmer(
            modifier =
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.large)),
        )
    }
}

fun LazyGridScope.locationItemSection(
    locationState: LocationState,
    onLocatedClick: (() -> Unit)? = null,
    onNonLocationClick: (() -> Unit)? = null,
) {
    when (locationState) {
        // Initial emits no grid item, so the section takes no space until loading starts.
        LocationState.Initial -> {}
        LocationState.Loading -> {
            // A span of maxLineSpan makes the item fill a whole row, whatever the grid's column
            // count.
            item(span = { GridItemSpan(maxLineSpan) }) {
                LocatorShimmer()
            }
        }

        is LocationState.Success -> {
            item(span = { GridItemSpan(maxLineSpan) }) {
                // Either callback may be null by default and is forwarded unchanged; the locator
                // state is built from the success payload's from value.
                LocatorView(
                    action =
                        LocatorAction(
                            onLocatedClick = onLocatedClick,
                            onNonLocatedClick = onNonLocationClick,
                        ),
                    state = LocatorState(locationState.from),
                )
            }
        }
    }
}
