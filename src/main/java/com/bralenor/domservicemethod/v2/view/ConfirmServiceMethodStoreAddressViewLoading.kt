/*
 * Draws a skeleton placeholder for a store address while it loads. It stacks four shimmer bars:
 * one tall title bar, then three shorter line bars of different widths. Each bar is a fixed-size
 * Column whose Shimmer fills it and is clipped to Tiny rounded corners.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize.Medium
import com.bralenor.dompiecraftdsm.tokens.DomSize.Tiny
import com.bralenor.dompiecraftdsm.tokens.DomSize.XLarge
import com.bralenor.dompiecraftdsm.tokens.DomSize.XSmall
import com.bralenor.dompiecraftdsm.tokens.DomSize.XXLarge

/**
 * Bar widths are kept as plain floats and turned into dp where they are used. The title bar is 70
 * dp wider than the subtitle bars (250 against 180).
 */
private val WIDTH_TITLE = 250.0f
private val WIDTH_SUBTITLE = 180.0f

@Composable
fun ConfirmServiceMethodStoreAddressViewLoading() = Column(
    modifier = Modifier.testTag(CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG)
) {
    // Padding comes before height, so the XSmall gap sits below the bar and the shimmer keeps the
    // full XXLarge height.
    Column(
        modifier =
            Modifier
                .padding(bottom = XSmall)
                .height(XXLarge)
                .width(WIDTH_TITLE.dp),
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Tiny)),
        )
    }
    Column(
        modifier =
            Modifier
                .padding(bottom = Tiny)
                .height(Medium)
                .width(WIDTH_SUBTITLE.dp),
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Tiny)),
        )
    }
    // This is the widest line bar: XLarge added to the 180 dp subtitle width, which keeps the line
    // lengths from all being equal.
    Column(
        modifier =
            Modifier
                .padding(bottom = Tiny)
                .height(Medium)
                .width(XLarge + WIDTH_SUBTITLE.dp),
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Tiny)),
        )
    }
    Column(
        modifier =
            Modifier
                .padding(bottom = Tiny)
                .height(Medium)
                .width(WIDTH_SUBTITLE.dp),
    ) {
        Shimmer(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(Tiny)),
        )
    }
}

/**
 * The tag is set on the outer Column, so the whole placeholder can be found by a single semantics
 * test tag.
 */
const val CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG = "confirmStoreAddressViewLoadingTestTag"
