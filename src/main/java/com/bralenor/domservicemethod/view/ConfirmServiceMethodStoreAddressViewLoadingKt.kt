package com.bralenor.domservicemethod.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.k2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Public so tests can locate the loading placeholder by this tag.
 */
const val CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG = "confirmStoreAddressViewLoadingTestTag"

/**
 * Fixed shimmer width for the title placeholder.
 */
private val WIDTH_TITLE = 250.dp
/**
 * Shared by the second and fourth shimmer rows; the third adds DomSize.xLarge to it.
 */
private val WIDTH_SUBTITLE = 180.dp

/**
 * Loading placeholder for the store address: four clipped shimmer bars stacked in a column.
 */
@Composable
fun ConfirmServiceMethodStoreAddressViewLoading() {
    Column(modifier = Modifier.testTag(CONFIRM_STORE_ADDRESS_VIEW_LOADING_TEST_TAG)) {
        // Title bar: top padding DomSize.xSmall, height DomSize.xxLarge, width WIDTH_TITLE.
        Column(
            modifier =
            k2.s(
                k2.f(c.A(Modifier, 0.dp, 0.dp, 0.dp, DomSize.xSmall, 7), DomSize.xxLarge),
                WIDTH_TITLE
            )
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        // Subtitle bars below use a smaller top padding (DomSize.tiny) and the shorter
        // DomSize.medium height.
        Column(
            modifier =
            k2.s(
                k2.f(c.A(Modifier, 0.dp, 0.dp, 0.dp, DomSize.tiny, 7), DomSize.medium),
                WIDTH_SUBTITLE
            )
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        // Made wider than its neighbours by DomSize.xLarge so the rows do not share one width.
        Column(
            modifier =
            k2.s(
                k2.f(c.A(Modifier, 0.dp, 0.dp, 0.dp, DomSize.tiny, 7), DomSize.medium),
                DomSize.xLarge + WIDTH_SUBTITLE
            )
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
        Column(
            modifier =
            k2.s(
                k2.f(c.A(Modifier, 0.dp, 0.dp, 0.dp, DomSize.tiny, 7), DomSize.medium),
                WIDTH_SUBTITLE
            )
        ) {
            Shimmer(modifier = Modifier.clip(RoundedCornerShape(DomSize.tiny)))
        }
    }
}
