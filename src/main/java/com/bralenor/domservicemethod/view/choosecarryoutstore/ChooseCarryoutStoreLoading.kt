/*
 * Draws the loading placeholder for the carry-out store picker as one tagged column of four
 * rounded shimmer blocks, from top to bottom. The first is a full-width block standing in for a
 * results card. The second is a narrow title bar, and the last two are full-width store-list rows.
 * All sizes come from the float constants below, which are turned into dp at use, with spacing
 * from the design tokens.
 */
package com.bralenor.domservicemethod.view.choosecarryoutstore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * This tag is public so UI tests can tell when the loading state is on screen.
 */
const val CHOOSE_CARRYOUT_STORE_SHIMMER_TAG = "CHOOSE_CARRYOUT_STORE_SHIMMER_TAG"
/**
 * This and the next three sizes are plain floats in dp, turned into Dp with .dp where they are
 * used.
 */
private const val RESULTS_CARD_HEIGHT = 110f
private const val STORE_LIST_TITLE_WIDTH = 150f
private const val STORE_LIST_TITLE_HEIGHT = 40f
private const val STORE_LIST_ITEM_HEIGHT = 160f

@Composable
fun ChooseCarryoutStoreShimmer() {
    Column(
        modifier = Modifier.testTag(CHOOSE_CARRYOUT_STORE_SHIMMER_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding comes before height here, so the 110 dp height holds only the shimmer and the
        // bottom gap is added outside it. The whole slot takes 110 dp plus DomSize.large.
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = DomSize.large).height(RESULTS_CARD_HEIGHT.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clipping after fillMaxSize rounds the corners of the full block, not of a smaller
            // inner area.
            Shimmer(modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(DomSize.small)))
        }
        // Height comes before padding here, so the bottom padding sits inside the 40 dp. The
        // shimmer gets 40 dp minus DomSize.small.
        Column(
            modifier = Modifier
                .width(STORE_LIST_TITLE_WIDTH.dp)
                .height(STORE_LIST_TITLE_HEIGHT.dp)
                .padding(bottom = DomSize.small), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.small))
            )
        }

        // This row and the next one are the same, two 160 dp slots that each give the shimmer 160
        // dp minus DomSize.small.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(STORE_LIST_ITEM_HEIGHT.dp)
                .padding(bottom = DomSize.small), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.small))
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(STORE_LIST_ITEM_HEIGHT.dp)
                .padding(bottom = DomSize.small), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Shimmer(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(DomSize.small))
            )
        }
    }
}
