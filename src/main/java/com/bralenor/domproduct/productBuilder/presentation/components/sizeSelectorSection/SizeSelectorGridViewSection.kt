/*
 * Lays out the product builder's available sizes as a two-column grid of SizeSelector tiles and
 * reports taps back through SizeSelectorSectionAction. The composable keeps a local copy of the
 * selected code that is resynced whenever the incoming data's selectedSize changes, so the
 * highlighted tile follows the caller's data. The grid height is computed from the item count so
 * every row fits. Accessibility semantics describe the grid as a single-column list. Two previews
 * cover an odd and an even number of sizes.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.times

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.sizeSelector.SIZE_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelector
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag

/**
 * Renders the grid; null data produces an empty grid with zero rows.
 */
@Composable
fun SizeSelectorGridViewSection(
    data: SizeSelectorSectionData?,
    action: SizeSelectorSectionAction
) {
    // Taps never write this state directly; it changes only through the effect below, after the
    // caller passes a new selectedSize.
    var selectedSize by remember { mutableStateOf(data?.selectedSize) }
    // Keyed on the incoming selection, so a new value from the caller replaces the remembered one
    // on recomposition.
    LaunchedEffect(data?.selectedSize) { selectedSize = data?.selectedSize }

    val sizeList = data?.availableSizes
    // Null data or a null list both count as zero sizes.
    val sizesCount = sizeList?.count() ?: 0

    // each row in the grid will have 2 item. so to calculate total number of rows we are doing the below logic
    val rows = if (sizesCount == 0) 0 else ((sizesCount + (2 - 1)) / 2)
    // Rows are each SIZE_SELECTOR_HEIGHT tall, with one DomSize.regular gap between rows;
    // subtracting one gap drops the space after the last row. Three sizes give (3 + 1) / 2 = 2
    // rows, so the height is 2 × SIZE_SELECTOR_HEIGHT + DomSize.regular.
    val height =
        (rows * (DomSize.regular + SIZE_SELECTOR_HEIGHT)) - DomSize.regular

    // The items are shown in two columns, but CollectionInfo reports sizesCount rows and one
    // column, matching the per-item info below.
    LazyVerticalGrid(
        modifier =
            Modifier
                .height(height)
                .background(DomColor.backgroundPrimary)
                .selectableGroup()
                .semantics(mergeDescendants = false) {
                    // CollectionInfo tells assistive services how many items the grid holds.
                    collectionInfo = CollectionInfo(sizesCount, 1)
                }
                .testTag("productBuilderSizeSelectorRowTag"),
        columns = GridCells.Fixed(
            count = 2
        ),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
        contentPadding = PaddingValues(start = DomSize.medium, end = DomSize.medium),
    ) {
        // The index keeps keys distinct even if two items share a code and hash. Index 0 with code
        // "10" gives "<hash> 0 size_selector_key 10".
        itemsIndexed(
            items = sizeList ?: emptyList(),
            key = { index, item -> "${item.hashCode()} $index $SIZE_SELECTOR_KEY ${item.code}" }
        ) { index, item ->
            // Each item reports its position in the collection
            Box(
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Row index equals the list index in column 0, so screen readers announce
                    // items in list order rather than by grid cell.
                    collectionItemInfo = CollectionItemInfo(index, 1, 0, 1)
                }
            ) {
                // A tile is selected only when its code equals the current selection, so a null
                // selection highlights nothing.
                SizeSelector(
                    data =
                        SizeData(
                            code = item.code,
                            label = item.label,
                            sizeInInches = item.sizeInInches,
                            tagIdentifier = domCustomTag("sizeSelectorTag", item.code)
                        ),
                    state =
                        SizeSelectorState(
                            isSelected = item.code == selectedSize,
                            isDisabled = item.disabled
                        ),
                    action =
                        SizeSelectorAction {
                            // The interaction callback always runs before the size change is
                            // reported, for every tap this action receives.
                            action.onInteraction()
                            action.onSelectedSizeChange(item.code)
                        }
                )
            }
        }
    }
}

/**
 * With an odd count the second row holds one tile, yet the height still covers two rows.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun SizeSelectorGridViewSectionThreeItemsPreview() {
    SizeSelectorGridViewSection(
        data =
            SizeSelectorSectionData(
                availableSizes =
                    listOf(
                        SizeData(code = "10", label = "Small", sizeInInches = "10\""),
                        SizeData(code = "12", label = "Medium", sizeInInches = "12\""),
                        SizeData(code = "14", label = "Large", sizeInInches = "14\"")
                    ),
                selectedSize = "10"
            ),
        action = SizeSelectorSectionAction()
    )
}

/**
 * Four sizes also fill two rows, so this grid is as tall as the three-size preview.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
fun SizeSelectorGridViewSectionFourItemsPreview() {
    SizeSelectorGridViewSection(
        data =
            SizeSelectorSectionData(
                availableSizes =
                    listOf(
                        SizeData(code = "10", label = "Small", sizeInInches = "10\""),
                        SizeData(code = "12", label = "Medium", sizeInInches = "12\""),
                        SizeData(code = "14", label = "Large", sizeInInches = "14\""),
                        SizeData(code = "16", label = "X-Large", sizeInInches = "16\"")
                    ),
                selectedSize = "10"
            ),
        action = SizeSelectorSectionAction()
    )
}

/**
 * Fixed segment of each item key built in the grid above.
 */
private const val SIZE_SELECTOR_KEY = "size_selector_key"
