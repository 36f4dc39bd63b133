package com.bralenor.domdeals.presentation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxSize
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

// Shimmer card for one national deal in the loading state.
// `index` is unused; it matches the indexed item signature of `LazyListScope.items`.
@Composable
fun LazyItemScope.NationalShimmerItems(index: Int) {
    val dimens = DomSize

    // The fixed height is applied after the top padding, so NATIONAL_SHIMMER_SIZE sets the
    // shimmer's own height and the slot is Regular taller than that.
    Column(
        modifier = Modifier
            .testTag(tag = NATIONAL_SHIMMER_TAG)
            .fillMaxWidth()
            .padding(top = dimens.Regular)
            .height(height = NATIONAL_SHIMMER_SIZE)
    ) {
        // The Shimmer fills the sized Column; smallShape supplies its corner shape from the same
        // tokens.
        Shimmer(modifier = smallShape(dimens = dimens))
    }
}

// Shimmer for the highlighted local deal block: a title shimmer above a full-width body shimmer.
@Composable
fun LazyItemScope.HighlightLocalShimmerItem() {
    val dimens = DomSize

    // The outer Column stacks the title shimmer above the body shimmer; both inner sizes are fixed
    // constants.
    Column {
        Column(
            modifier = Modifier
                .testTag(tag = HIGHLIGHT_LOCAL_SHIMMER_TITLE_TAG)
                .padding(top = dimens.Large)
                .width(width = HIGHLIGHT_LOCAL_SHIMMER_TITLE_WIDTH)
                .height(height = HIGHLIGHT_LOCAL_SHIMMER_TITLE_HEIGHT),
        ) {
            Shimmer(
                modifier = smallShape(
                    dimens = dimens
                )
            )
        }

        // Medium top padding separates the body from the title shimmer above it.
        Column(
            modifier = Modifier
                .testTag(tag = HIGHLIGHT_LOCAL_SHIMMER_TAG)
                .fillMaxWidth()
                .padding(top = dimens.Medium)
                .height(height = HIGHLIGHT_LOCAL_SHIMMER_SIZE),

            ) {
            Shimmer(
                modifier = smallShape(
                    dimens = dimens
                )
            )
        }
    }
}

// Shimmer placeholder for the national deals section title while loading.
@Composable
fun LazyItemScope.NationalShimmerTitleItem() {
    val dimens = DomSize

    Column(
        modifier = Modifier
            .testTag(tag = NATIONAL_SHIMMER_TITLE_TAG)
            .padding(top = dimens.Medium, bottom = dimens.XSmall)
            .width(width = NATIONAL_SHIMMER_TITLE_WIDTH)
            .height(height = NATIONAL_SHIMMER_TITLE_HEIGHT),
    ) {
        Shimmer(
            modifier = smallShape(
                dimens = dimens
            )
        )
    }
}

// Bottom spacer for the loading list, padded by Mega8.
@Composable
fun LazyItemScope.MegaSpacerItem() {
    val dimens = DomSize

    Spacer(
        modifier = Modifier
            .padding(bottom = dimens.Mega8)
    )
}

// Shimmer card for one local deal in the loading state.
// `index` is unused; it matches the indexed item signature of `LazyListScope.items`.
@Composable
fun LazyItemScope.LocalShimmerItems(index: Int) {
    val dimens = DomSize

    Column(
        modifier = Modifier
            .testTag(tag = LOCAL_SHIMMER_TAG)
            .fillMaxWidth()
            .padding(top = dimens.Small)
            .height(height = LOCAL_SHIMMER_SIZE)
    ) {
        Shimmer(modifier = smallShape(dimens = dimens))
    }
}

/**
 * The shimmer fills its sized slot with the small rounded corners of the design tokens.
 */
private fun smallShape(dimens: DomSize): Modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(dimens.small))
