/*
 * Draws a loading placeholder for a product cell: a square image block, then a column that holds a
 * title bar and a price bar on top, and a quantity bar with two button bars at the bottom. Each
 * block is a Spacer with the shimmer modifier, so it has a fixed size and no content. The private
 * dp constants set those sizes, and several of them are chained to one another. The optional index
 * only changes the test tag, so a list can render many cells and still tell them apart in tests.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
 * Base test tag for the outer column; the index is appended as text, so the default index 0 gives
 * "productCellShimmerTag0" and index 3 gives "productCellShimmerTag3".
 */
const val PRODUCT_CELL_SHIMMER_TAG = "productCellShimmerTag"

/**
 * The title bar is 150 by 20 dp, the widest and tallest of the text bars.
 */
private val PRODUCT_CELL_SHIMMER_TITLE_HEIGHT = 20.dp
private val PRODUCT_CELL_SHIMMER_TITLE_WIDTH = 150.dp
private val PRODUCT_CELL_SHIMMER_PRICE_HEIGHT = 15.dp
private val PRODUCT_CELL_SHIMMER_PRICE_WIDTH = 60.dp

/**
 * These constants form a chain: the quantity height copies the price height, the edit sizes copy
 * it, and the remove sizes copy the edit sizes. Changing the price height to 18 dp therefore makes
 * the quantity, edit and remove bars 18 dp tall too.
 */
private val PRODUCT_CELL_SHIMMER_QUANTITY_HEIGHT = PRODUCT_CELL_SHIMMER_PRICE_HEIGHT
private val PRODUCT_CELL_SHIMMER_QUANTITY_WIDTH = 50.dp

private val PRODUCT_CELL_SHIMMER_EDIT_HEIGHT = PRODUCT_CELL_SHIMMER_QUANTITY_HEIGHT
/**
 * The edit width copies the price width (60 dp), and the remove width copies the edit width, so
 * both button bars stay the same size.
 */
private val PRODUCT_CELL_SHIMMER_EDIT_WIDTH = PRODUCT_CELL_SHIMMER_PRICE_WIDTH

private val PRODUCT_CELL_SHIMMER_REMOVE_HEIGHT = PRODUCT_CELL_SHIMMER_EDIT_HEIGHT
private val PRODUCT_CELL_SHIMMER_REMOVE_WIDTH = PRODUCT_CELL_SHIMMER_EDIT_WIDTH

/**
 * The caller's modifier is applied first, before fillMaxWidth and the test tag. The index has no
 * effect on the layout.
 */
@Composable
fun ProductCellShimmer(
    modifier: Modifier = Modifier,
    index: Int = 0
) {

    Column(
     modifier = modifier
            .fillMaxWidth()
            .testTag(PRODUCT_CELL_SHIMMER_TAG + index) ,
        horizontalAlignment = Alignment.Start
    ) {
        //Image
        Row(
            modifier = Modifier
                .height(CARD_SIZE)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding comes before size, so the xSmall end gap lies outside the shimmer area.
            // The block paints a CARD_SIZE square and takes CARD_SIZE plus xSmall of the row's
            // width.
            Spacer(
                modifier = Modifier
                    .padding(end = DomSize.xSmall)
                    .size(CARD_SIZE)
                    .shimmer()
            )

            // fillMaxSize here takes the width left after the image block and the row's CARD_SIZE
            // height. SpaceBetween then pins the title row to the top and the quantity row to the
            // bottom.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                //Title and price
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    //Title
                    Spacer(
                        modifier = Modifier
                            .height(PRODUCT_CELL_SHIMMER_TITLE_HEIGHT)
                            .width(PRODUCT_CELL_SHIMMER_TITLE_WIDTH)
                            .shimmer()
                    )

                    //Price
                    Spacer(
                        modifier = Modifier
                            .padding(start = DomSize.tiny)
                            .height(PRODUCT_CELL_SHIMMER_PRICE_HEIGHT)
                            .width(PRODUCT_CELL_SHIMMER_PRICE_WIDTH)
                            .shimmer()
                    )
                }

                //Quantity, edit and remove
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    //Quantity
                    Spacer(
                        modifier = Modifier
                            .height(PRODUCT_CELL_SHIMMER_QUANTITY_HEIGHT)
                            .width(PRODUCT_CELL_SHIMMER_QUANTITY_WIDTH)
                            .shimmer()
                    )

                    //Edit And Remove buttons
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
                    ) {

                        //Edit
                        Spacer(
                            modifier = Modifier
                                .height(PRODUCT_CELL_SHIMMER_EDIT_HEIGHT)
                                .width(PRODUCT_CELL_SHIMMER_EDIT_WIDTH)
                                .shimmer()
                        )

                        //Remove
                        Spacer(
                            modifier = Modifier
                                .height(PRODUCT_CELL_SHIMMER_REMOVE_HEIGHT)
                                .width(PRODUCT_CELL_SHIMMER_REMOVE_WIDTH)
                                .shimmer()
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview shows one cell with the default index 0 on a white, padded background.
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
        ProductCellShimmer()
    }
}
