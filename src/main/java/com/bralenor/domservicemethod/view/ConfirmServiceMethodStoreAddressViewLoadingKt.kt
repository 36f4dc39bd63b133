/*
 * Draws a shimmer placeholder for the store address confirmation while it loads: a wider, taller
 * title bar above three thinner subtitle bars. Each bar is a sized Column holding a shimmer
 * clipped to small rounded corners. The outer Column carries a public test tag so tests can detect
 * the loading state.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.foundation.layout.Column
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
import com.bralenor.dompiecraftdsm.tokens.DomSize

const val CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG = "confirmStoreAddressViewLoadingTestTag"

private val WIDTH_TITLE = 250.dp
private val WIDTH_SUBTITLE = 180.dp

@Composable
fun ConfirmServiceMethodStoreAddressViewLoading() {
    // Only this outer Column is tagged, so tests see the whole placeholder as one node to find.
    Column(modifier = Modifier.testTag(CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG)) {
        // Title bar: bottom padding DomSize.xSmall, height DomSize.xxLarge, width WIDTH_TITLE.
        Column(
            modifier =
            Modifier
                .padding(bottom = DomSize.xSmall)
                .height(DomSize.xxLarge)
                .width(WIDTH_TITLE)
        ) {
            // The parent Column sets the bar's size; the Shimmer's own modifier only rounds its
            // corners by DomSize.tiny.
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        // Subtitle bars below use a smaller bottom padding (DomSize.tiny) and the shorter
        // DomSize.medium height.
        Column(
            modifier =
            Modifier
                .padding(bottom = DomSize.tiny)
                .height(DomSize.medium)
                .width(WIDTH_SUBTITLE)
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        // Its width is DomSize.xLarge + WIDTH_SUBTITLE, which makes this middle bar the longest of
        // the three subtitle bars.
        Column(
            modifier =
            Modifier
                .padding(bottom = DomSize.tiny)
                .height(DomSize.medium)
                .width(DomSize.xLarge + WIDTH_SUBTITLE)
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        // The last bar repeats the first subtitle bar's padding, height and width.
        Column(
            modifier =
            Modifier
                .padding(bottom = DomSize.tiny)
                .height(DomSize.medium)
                .width(WIDTH_SUBTITLE)
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
    }
}
