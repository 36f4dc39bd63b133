/*
 * Shows the available bases as selectable options without images in a two-column lazy grid, marks
 * the option whose value equals the selected base, and passes taps up to the section action. The
 * entry composable keeps a remembered copy of the incoming selected base, updates it whenever that
 * input changes, and hands it to addBaseItems, which emits one selector per base. The grid's
 * minimum height is estimated from the row count, and its maximum is the screen height. Two
 * previews render the section with three and four sample bases.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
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

/**
 * Applied to the grid with testTag; it is public so UI tests can find the grid.
 */
const val BASE_SELECTOR_WITHOUT_IMAGE_GRID_VIEW_SECTION_TAG =
    "baseSelectorWithoutImageGridViewSection"
/**
 * Prefix for the lazy item keys built in addBaseItems.
 */
private const val BASE_SELECTOR_WITHOUT_IMAGE_KEY = "base_selector_without_image_key"

@Composable
fun BaseSelectorWithoutImageGridViewSection(
    data: BaseSelectorSectionData?,
    action: BaseSelectorSectionAction
) {
    // remember has no key, so on later compositions this state keeps its first value unless the
    // effect below overwrites it.
    val selectedBase = remember { mutableStateOf(data?.selectedBase) }
    // Keyed on the incoming selected base, this effect reassigns the local state each time that
    // input changes. Effects run after composition, so the highlight moves on the recomposition
    // that follows.
    LaunchedEffect(data?.selectedBase) {
        selectedBase.value = data?.selectedBase
    }
    // Density converts between Dp and pixels for the height estimate below.
    val density = LocalDensity.current
    // Used as the grid's maximum height.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    // Null data or a null base list both count as zero items, which gives zero rows and a zero
    // minimum height.
    val numberOfItems = data?.availableBases?.size ?: 0
    // Two columns, so one row per pair of items
    val rowCount = if (numberOfItems == 0) 0 else (numberOfItems + 1) / 2
    // Height of one row in pixels: one selector height plus one regular gap. Each row is counted
    // with a gap, including the last one.
    val verticalSpacingPx = with(density) { SIZE_SELECTOR_HEIGHT.toPx() + DomSize.regular.toPx() }

    // Total row pixels converted back to Dp. For example, 3 bases give (3 + 1) / 2 = 2 rows, so
    // the minimum is 2 × (selector height + regular gap).
    val minHeight = with(density) {
        rowCount.times(verticalSpacingPx).toDp()
    }
    // Fills the available space within those bounds and adds medium horizontal padding and regular
    // gaps between cells. selectableGroup groups the radio-style options for accessibility.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .heightIn(min = minHeight, max = screenHeight.dp)
            .background(DomColor.backgroundPrimary, shape = RectangleShape)
            .selectableGroup()
            .semantics {
                // Reports every base as its own row in a single column. This matches the per-item
                // rowIndex set in addBaseItems, not the two visible columns.
                collectionInfo = CollectionInfo(numberOfItems, 1)
            }
            .testTag(BASE_SELECTOR_WITHOUT_IMAGE_GRID_VIEW_SECTION_TAG),
        content = {
            addBaseItems(
                data = data,
                action = action,
                selectedBase = selectedBase
            )
        },
        contentPadding = PaddingValues(
            start = DomSize.medium,
            end = DomSize.medium,
        ),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular)
    )
}

/**
 * Preview with three enabled bases and "12" selected. The action has default arguments.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SizeSelectorGridViewSectionThreeItemsPreview() {
    BaseSelectorWithoutImageGridViewSection(
        BaseSelectorSectionData(
            titleBaseSection = "Base Section",
            availableBases = listOf(
                BaseData(
                    value = "10",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
                BaseData(
                    value = "12",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
                BaseData(
                    value = "14",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
            ),
            selectedBase = "12"
        ),
        action = BaseSelectorSectionAction()
    )
}

/**
 * Preview with four bases, where the fourth ("16") is disabled, so a full second row includes a
 * disabled option.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun BaseSelectorGridViewSectionFourItemsPreview() {
    BaseSelectorWithoutImageGridViewSection(
        BaseSelectorSectionData(
            titleBaseSection = "Base Section",
            availableBases = listOf(
                BaseData(
                    value = "10",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
                BaseData(
                    value = "12",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
                BaseData(
                    value = "14",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = true,
                    selected = false
                ),
                BaseData(
                    value = "16",
                    title = "Title",
                    description = "Description",
                    cals = "Cal 200 per serving",
                    image = null,
                    enabled = false,
                    selected = false
                ),
            ),
            selectedBase = "12"
        ),
        action = BaseSelectorSectionAction()
    )
}

/**
 * Adds one grid cell per available base. selectedBase is only read here. Taps go to the action and
 * do not write to it.
 */
private fun LazyGridScope.addBaseItems(
    data: BaseSelectorSectionData?,
    action: BaseSelectorSectionAction,
    selectedBase: MutableState<String?>
) {
    // Each key joins the prefix, the item value and the index, so two bases with the same value
    // still get distinct keys. For example, value "12" at index 1 gives
    // "base_selector_without_image_key12_1".
    itemsIndexed(
        items = data?.availableBases ?: emptyList(),
        key = { index, item -> "$BASE_SELECTOR_WITHOUT_IMAGE_KEY${item.value}_$index" },
        itemContent = { index, item ->
            Box(
                modifier = Modifier.semantics {
                    // rowIndex is the item's list index and the column is always 0, which agrees
                    // with the CollectionInfo declared on the grid.
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = 1,
                        columnIndex = 0,
                        columnSpan = 1
                    )
                }, contentAlignment = Alignment.TopStart
            ) {
                // An item is selected when its value equals the current local selection. A tap
                // calls onInteraction and then onClick with the item's value. The highlight
                // changes only after the caller supplies a new selectedBase. Every item shares the
                // null contentType, so all cells are treated as one kind for reuse.
                BaseSelectorWithoutImage(
                    BaseSelectorWithoutImageData(
                        item.value,
                        item.title,
                        item.description,
                        item.enabled,
                        isRadioButtonEnabled = item.isRadioButtonEnabled,
                        tagIdentifier = domCustomTag("baseSelectorWithoutImageSelectorTag", item.value),
                        cals = item.cals
                    ),
                    state = BaseSelectorWithoutImageState(
                        isSelected = item.value == selectedBase.value
                    ),
                    action = BaseSelectorWithoutImageAction(
                        onSelectedBaseChange = {
                            action.onInteraction()
                            action.onClick(item.value)
                        }
                    )
                )
            }
        },
        contentType = { _, _ -> null }
    )
}
