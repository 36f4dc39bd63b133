/*
 * Draws a loading placeholder of two stacked shimmer blocks, a taller one above a shorter one,
 * both full width with rounded corners. The outer column carries a test tag so tests can find the
 * placeholder, and each inner column fixes a height that its shimmer then fills.
 */
package com.bralenor.dompiecraftdsm.components.savedAddresses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

private val SAVED_ADDRESS_CARD_HEIGHT = 140.dp
private val OTHER_ADDRESS_CARD_HEIGHT = 100.dp

/**
 * Public, so UI tests can find the placeholder by this tag.
 */
const val SAVED_ADDRESS_SHIMMER_TAG = "SAVED_ADDRESS_SHIMMER_TAG"

@Composable
fun SavedAddressLoading() {
    Column(
        modifier = Modifier.testTag(SAVED_ADDRESS_SHIMMER_TAG)
    ) {
        // The padding comes before the height, so this block takes 140 dp plus both paddings.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DomSize.regular, bottom = DomSize.large)
                .height(SAVED_ADDRESS_CARD_HEIGHT)
        ) {
            Shimmer(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.small))
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(OTHER_ADDRESS_CARD_HEIGHT)
        ) {
            Shimmer(
                Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.small))
            )
        }
    }
}
