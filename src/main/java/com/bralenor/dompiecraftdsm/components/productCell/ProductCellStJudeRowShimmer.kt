/*
 * Draws a loading placeholder for a single row: a quantity bar on the left, and edit and remove
 * bars grouped on the right. Each bar is a shimmering Spacer with its own test tag, and the outer
 * row has a tag too, so tests can find the whole row or any one bar. The sizes match the bottom
 * row of ProductCellShimmer: 50 by 15 dp for the quantity bar and 60 by 15 dp for each button bar.
 * They are declared again here, so changing one file's sizes does not change the other's.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * This tag is fixed with no index suffix, unlike ProductCellShimmer's tag, so several of these
 * rows on one screen share the same tag.
 */
const val PRODUCT_CELL_ST_JUDE_ROW_SHIMMER_TAG = "ProductCellStJudeRowShimmer"
const val PRODUCT_CELL_ST_JUDE_ROW_QUANTITY_SHIMMER_TAG = "ProductCellStJudeRowQuantityShimmer"
const val PRODUCT_CELL_ST_JUDE_ROW_EDIT_SHIMMER_TAG = "ProductCellStJudeRowEditShimmer"
const val PRODUCT_CELL_ST_JUDE_ROW_REMOVE_SHIMMER_TAG = "ProductCellStJudeRowRemoveShimmer"

private val ST_JUDE_ROW_TEXT_SHIMMER_QUANTITY_HEIGHT = 15.dp
private val ST_JUDE_ROW_TEXT_SHIMMER_QUANTITY_WIDTH = 50.dp

/**
 * The edit height copies the quantity height, and the remove bar copies the edit bar in both
 * height and width. All three bars are 15 dp tall, and the edit and remove bars are both 60 dp
 * wide.
 */
private val ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_HEIGHT = ST_JUDE_ROW_TEXT_SHIMMER_QUANTITY_HEIGHT
private val ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_WIDTH = 60.dp

private val ST_JUDE_ROW_REMOVE_SHIMMER_REMOVE_HEIGHT = ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_HEIGHT
private val ST_JUDE_ROW_REMOVE_SHIMMER_REMOVE_WIDTH = ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_WIDTH

/**
 * Takes no parameters, so callers cannot pass a modifier or an index; the row always fills the
 * available width.
 */
@Composable
fun ProductCellStJudeRowShimmer() {

    // SpaceBetween with two children pushes the quantity bar to the start and the edit and remove
    // group to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(PRODUCT_CELL_ST_JUDE_ROW_SHIMMER_TAG),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Quantity Shimmer
        Spacer(
            modifier = Modifier
                .height(ST_JUDE_ROW_TEXT_SHIMMER_QUANTITY_HEIGHT)
                .width(ST_JUDE_ROW_TEXT_SHIMMER_QUANTITY_WIDTH)
                .shimmer()
                .testTag(PRODUCT_CELL_ST_JUDE_ROW_QUANTITY_SHIMMER_TAG)
        )

        // spacedBy puts one xSmall gap between the edit and remove bars and none at the group's
        // edges.
        Row(
            horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        ) {
            // Edit Shimmer
            Spacer(
                modifier = Modifier
                    .height(ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_HEIGHT)
                    .width(ST_JUDE_ROW_TOGGLE_SHIMMER_EDIT_WIDTH)
                    .shimmer()
                    .testTag(PRODUCT_CELL_ST_JUDE_ROW_EDIT_SHIMMER_TAG)
            )

            // Remove Shimmer
            Spacer(
                modifier = Modifier
                    .height(ST_JUDE_ROW_REMOVE_SHIMMER_REMOVE_HEIGHT)
                    .width(ST_JUDE_ROW_REMOVE_SHIMMER_REMOVE_WIDTH)
                    .shimmer()
                    .testTag(PRODUCT_CELL_ST_JUDE_ROW_REMOVE_SHIMMER_TAG)
            )
        }
    }

}

/**
 * The preview shows the row on a white background with regular padding.
 */
@Preview
@Composable
private fun ProductCellShimmerPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(DomSize.regular),
        horizontalAlignment = Alignment.Start
    ) {
        ProductCellStJudeRowShimmer()
    }
}
