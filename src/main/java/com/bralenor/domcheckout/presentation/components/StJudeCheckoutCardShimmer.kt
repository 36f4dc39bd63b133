/*
 * Draws a fixed-size loading placeholder card. A top row holds a square image block beside a tall
 * text block, and a wide button block sits below it. Every block gets the shimmer modifier, and
 * the card fills with the regular primary background.
 */
package com.bralenor.domcheckout.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These are sizes in dp kept as plain Float values, and each one becomes dp with .dp where it is
 * used, so 238f gives a 238.dp card height.
 */
val SHIMMER_CARD_HEIGHT = 238f
val SHIMMER_CARD_WIDTH = 350f
val TEXT_SHIMMER_HEIGHT = 142f
val TEXT_SHIMMER_WIDHT = 170f
val BUTTON_SHIMMER_HEIGHT = 40f
val BUTTON_SHIMMER_WIDTH = 310f

@Composable
fun CreateStJudeCardCheckoutShimmer(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so whatever it adds is applied before the test tag and
    // the fixed 350 by 238 size.
    Column(
        modifier = modifier
            .testTag("StJudeCheckoutCardShimmer")
            .height(SHIMMER_CARD_HEIGHT.dp)
            .width(SHIMMER_CARD_WIDTH.dp)
            .background(DomColor.regularPrimaryBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DomSize.Medium)
        ) {
            // Bottom padding comes before shimmer in the chain, so shimmer acts on the box's area
            // less DomSize.Small at the bottom. The text and button blocks keep the same order.
            Box(
                modifier = Modifier
                    .height(IMAGE_CARD_SIZE.dp)
                    .width(IMAGE_CARD_SIZE.dp)
                    .padding(bottom = DomSize.Small)
                    .shimmer()
            )
            Column(modifier = Modifier.padding(start = DomSize.Regular)) {
                Box(
                    modifier = Modifier
                        .height(TEXT_SHIMMER_HEIGHT.dp)
                        .width(TEXT_SHIMMER_WIDHT.dp)
                        .padding(bottom = DomSize.Small)
                        .shimmer()
                )
            }
        }
        Column(modifier = Modifier.padding(start = DomSize.Regular)) {
            Box(
                modifier = Modifier
                    .height(BUTTON_SHIMMER_HEIGHT.dp)
                    .width(BUTTON_SHIMMER_WIDTH.dp)
                    .padding(bottom = DomSize.Small)
                    .shimmer()
            )
        }
    }
}
