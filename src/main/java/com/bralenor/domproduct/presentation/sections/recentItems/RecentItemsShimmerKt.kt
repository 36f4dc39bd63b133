/*
 * Draws the loading placeholder for the recent items section: a vertical list of three category
 * blocks, each with a name bar above a row of four product tiles. Each grey block is a sized
 * Spacer with the shimmer modifier. The public tag constants let UI tests find these blocks, and
 * the Preview renders the whole placeholder in light and dark themes.
 */
package com.bralenor.domproduct.presentation.sections.recentItems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Number of placeholder category blocks shown in the list.
 */
private const val CATEGORIES_COUNT = 3
/**
 * Tiles drawn per category row, so the list shows 3 × 4 = 12 tile placeholders in all.
 */
private const val PRODUCTS_COUNT = 4

/**
 * The annotation keeps this preview-only composable out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@PreviewLightDark
fun Preview() {
    RecentItemsProductsShimmer()
}

@Composable
internal fun RecentItemsProductsShimmer() {
    LazyColumn(
        modifier = Modifier.padding(bottom = DomSize.large)
    ) {
        // Each of the three items is identical, so the item index is not used.
        items(CATEGORIES_COUNT) {
            Column(
                modifier = Modifier.padding(start = DomSize.regular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A Spacer with only top padding takes up that padding as height, which leaves an
                // xLarge gap above each category name.
                Spacer(modifier = Modifier.padding(top = DomSize.xLarge))
                ShimmerCategoryName()
                Spacer(modifier = Modifier.padding(top = DomSize.large))
                ShimmerCategoryProducts()
            }
        }
    }
}

@Composable
private fun ShimmerCategoryName() {
    Spacer(
        modifier = Modifier
            .width(DomSize.mega10)
            .height(DomSize.xLarge)
            .testTag(SHIMMER_CATEGORY_NAME_TAG)
            .shimmer()
    )
}

@Composable
private fun ShimmerCategoryProducts() {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(bottom = DomSize.large),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        verticalAlignment = Alignment.Top
    ) {
        // Tiles are placed xSmall apart.
        for (i in 0 until PRODUCTS_COUNT) {
            ShimmerProductTile()
        }
    }
}

@Composable
private fun ShimmerProductTile() {
    // The column width is fixed to the image size, so the children that use fillMaxWidth below are
    // all 167dp wide.
    Column(
        modifier = Modifier
            .width(SHIMMER_PRODUCT_IMAGE_SIZE)
            .testTag(SHIMMER_PRODUCT_TILE_TAG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(SHIMMER_PRODUCT_IMAGE_SIZE)
                .clip(RoundedCornerShape(DomSize.small))
                .testTag(SHIMMER_PRODUCT_IMAGE_TAG)
                .shimmer()
        )
        Spacer(modifier = Modifier.padding(top = DomSize.regular))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.xMedium)
                .testTag(SHIMMER_PRODUCT_TITLE_TAG)
                .shimmer()
        )
        Spacer(modifier = Modifier.padding(top = DomSize.xSmall))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(DomSize.xXLarge)
                .testTag(SHIMMER_PRODUCT_DESCRIPTION_TAG)
                .shimmer()
        )
    }
}

/**
 * Tests look these tags up; the tile, image, title and description tags each match twelve nodes,
 * and the category tag matches three.
 */
const val SHIMMER_CATEGORY_NAME_TAG = "ShimmerCategoryNameTag"
const val SHIMMER_PRODUCT_TILE_TAG = "ShimmerProductTileTag"
const val SHIMMER_PRODUCT_IMAGE_TAG = "ShimmerProductImageTag"
const val SHIMMER_PRODUCT_TITLE_TAG = "ShimmerProductTitleTag"
const val SHIMMER_PRODUCT_DESCRIPTION_TAG = "ShimmerProductDescriptionTag"
/**
 * Used for both the tile width and the image height, which makes the image square.
 */
private val SHIMMER_PRODUCT_IMAGE_SIZE = 167.dp
