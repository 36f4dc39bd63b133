/*
 * Renders a two-column, scrollable grid of selectable base options without images, with one
 * selector card for each entry in the view data's available bases. A local selection state mirrors
 * the data's selected base and decides which card appears selected. A tap only reports the card's
 * value through the action's onClick, so the highlight moves once the caller supplies new data.
 * The grid's minimum height comes from the number of two-item rows, and its accessibility
 * semantics describe the items as a single-column list. Two previews render the view with fixed
 * sample data.
 */
package com.bralenor.domproduct.presentation.sections.builder.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImage
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageAction
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageData
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageState
import com.bralenor.dompiecraftdsm.components.sizeSelector.SIZE_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewData

/**
 * Prefix of every lazy-grid item key built by keyOfBaseSelectorItem; it is joined directly to the
 * base value with no separator between them.
 */
private const val BASE_SELECTOR_WITHOUT_IMAGE_KEY = "base_selector_without_image_key"
/**
 * Test tag on the grid container, public so code outside this file can locate the grid by it.
 */
const val BASE_SELECTOR_WITHOUT_IMAGE_GRID_VIEW_SECTION_TAG =
    "baseSelectorWithoutImageGridViewSection"

/**
 * Builds the grid from data, treating null data as zero bases; each card's click calls
 * action.onClick with that card's value and changes nothing locally, so the selection shown on
 * screen depends on data.selectedBase.
 */
@Composable
fun BuilderBaseNoImageView(
    data: BuilderBaseViewData?,
    action: BuilderBaseViewAction,
) {
    // Seeded once from the data; remember alone would keep that first value, so the effect below
    // copies each new selectedBase in, landing one recomposition after the new data arrives.
    var selectedBase: String? by remember { mutableStateOf(data?.selectedBase) }
    LaunchedEffect(key1 = data?.selectedBase) {
        selectedBase = data?.selectedBase
    }
    // Density is needed to add the two dp sizes in pixels and convert the sum back to dp.
    val density = LocalDensity.current
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    // Null data or a null list gives 0, which yields 0 rows and a zero minimum height.
    val itemsCount = data?.availableBases?.size ?: 0
    // Number of rows needed to lay out the items in two columns
    val rows = if (itemsCount == 0) 0 else (itemsCount - 1) / 2 + 1
    // Each row reserves one selector height plus one regular spacing; for example, 3 bases give
    // rows (3-1)/2+1 = 2, so the minimum is 2 × (DomSize.regular + SIZE_SELECTOR_HEIGHT).
    val gridHeight = with(density) {
        ((DomSize.regular.toPx() + SIZE_SELECTOR_HEIGHT.toPx()) * rows).toDp()
    }
    // The minimum keeps room for every row, and the maximum caps the grid at the screen height,
    // beyond which the grid scrolls its own content.
    val gridModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = gridHeight, max = screenHeight.dp)
        .background(DomColor.backgroundPrimary)
        .selectableGroup()
        .semantics(mergeDescendants = false) {
            // Reports itemsCount rows in one column to accessibility services, matching the
            // per-item info set below rather than the two visual columns.
            buildBaseItemsGrid(itemsCount)
        }
        .testTag(BASE_SELECTOR_WITHOUT_IMAGE_GRID_VIEW_SECTION_TAG)
    // Padding is horizontal only; the vertical and horizontal gaps between cards both use
    // DomSize.regular.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = gridModifier,
        contentPadding = PaddingValues(start = DomSize.medium, end = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
        userScrollEnabled = true
    ) {
        // Falling back to an empty list renders no items rather than failing on null data.
        val availableBases = data?.availableBases ?: emptyList()
        itemsIndexed(
            items = availableBases,
            key = { index, item -> keyOfBaseSelectorItem(index, item) }
        ) { index, item ->
            Box(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // The item at index 3 is announced as row 3, column 0, consistent with the
                        // single-column collectionInfo set on the grid.
                        applySemanticsIndex(index)
                    }
            ) {
                // isSelected compares against the local selectedBase, so only cards whose value
                // equals it are highlighted, and none are when it is null or matches no value.
                BaseSelectorWithoutImage(
                    data = BaseSelectorWithoutImageData(
                        code = item.value,
                        title = item.title,
                        description = item.description,
                        enabled = item.enabled,
                        isRadioButtonEnabled = item.isRadioButtonEnabled,
                        tagIdentifier = domCustomTag("baseSelectorWithoutImageSelectorTag", item.value),
                        cals = item.cals
                    ),
                    state = BaseSelectorWithoutImageState(
                        isSelected = item.value == selectedBase
                    ),
                    action = BaseSelectorWithoutImageAction(
                        onSelectedBaseChange = {
                            action.onClick(item.value)
                        }
                    )
                )
            }
        }
    }
}

// Function to generate a stable key for each base selector item
private fun keyOfBaseSelectorItem(index: Int, item: BaseData): String {
    // A separator precedes the index, which never contains it, so keys stay distinct;
    // LazyVerticalGrid requires keys to be unique.
    return buildString {
        // For example, value "12" at index 1 gives "base_selector_without_image_key12_1". Because
        // the index is part of the key, an item that moves to another position gets a new key, and
        // Compose treats it as a new item.
        append(BASE_SELECTOR_WITHOUT_IMAGE_KEY)
        append(item.value)  // Static data from availableBases
        append('_')
        append(index)         // Dynamically changing index based on position
    }
}

/**
 * Sets only per-item collection info; the row index is the flat list index, not the visual row.
 */
private fun SemanticsPropertyReceiver.applySemanticsIndex(index: Int) {
    collectionItemInfo = CollectionItemInfo(
        rowIndex = index,
        rowSpan = 1,
        columnIndex = 0,
        columnSpan = 1
    )
}

/**
 * Grid-level counterpart of applySemanticsIndex; count is the number of items, not the number of
 * visual rows.
 */
private fun SemanticsPropertyReceiver.buildBaseItemsGrid(count: Int) {
    collectionInfo = CollectionInfo(rowCount = count, columnCount = 1)
}

/**
 * Four bases fill two full rows, with "12" preselected and the last card's radio button disabled.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun BaseSelectorGridViewSectionFourItemsPreview() {
    val builderBaseViewData = BuilderBaseViewData(
        titleBaseSection = "Base Section",
        availableBases = listOf(
            BaseData(
                value = "10",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
            BaseData(
                value = "12",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
            BaseData(
                value = "14",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
            BaseData(
                value = "16",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = false,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
        ),
        selectedBase = "12",
        isVisible = true
    )
    BuilderBaseNoImageView(
        builderBaseViewData,
        BuilderBaseViewAction(),
    )
}

/**
 * Three bases still need two rows, leaving the second row half filled; "12" is preselected.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SizeSelectorGridViewSectionThreeItemsPreview() {
    val builderBaseViewData = BuilderBaseViewData(
        titleBaseSection = "Base Section",
        availableBases = listOf(
            BaseData(
                value = "10",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
            BaseData(
                value = "12",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
            BaseData(
                value = "14",
                title = "Title",
                description = "Description",
                isRadioButtonEnabled = true,
                cals = "Cals 200 per serving",
                selected = false,
                image = null,
                enabled = true
            ),
        ),
        selectedBase = "12",
        isVisible = true
    )
    BuilderBaseNoImageView(
        builderBaseViewData,
        BuilderBaseViewAction(),
    )
}
