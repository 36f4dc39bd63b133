/*
 * Lays out loyalty items as a fixed two-column lazy grid whose height is computed up front from
 * the item count, so every row fits without relying on the grid's own scrolling. Each
 * LoyaltyItemData is mapped to a LoyaltyItemSelector. All cells share the section-wide lock flag.
 * The cell whose value matches itemSelectedCode shows loading, and a tap reports that item's value
 * and slot flag through the section action. The remaining functions are previews that feed three
 * sample items with the section locked or unlocked.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemGridViewSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyItemSelector.LOYALTY_ITEM_SELECTOR_SIZE
import com.bralenor.dompiecraftdsm.components.loyaltyItemSelector.LoyaltyItemSelector
import com.bralenor.dompiecraftdsm.components.loyaltyItemSelector.LoyaltyItemSelectorAction
import com.bralenor.dompiecraftdsm.components.loyaltyItemSelector.LoyaltyItemSelectorData
import com.bralenor.dompiecraftdsm.components.loyaltyItemSelector.LoyaltyItemSelectorState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag

/**
 * Test tag for the loyalty item grid view section.
 */
const val LOYALTY_ITEM_GRID_VIEW_SECTION_TAG = "loyaltyItemGridViewSection"

/**
 * Column count used both by GridCells.Fixed and by the row calculation below, so changing it
 * updates the layout and the computed height together.
 */
private const val LOYALTY_ITEM_GRID_VIEW_COLUMNS_NUMBER = 2

/**
 * Composable that renders a two-column grid of [LoyaltyItemData] items using a [LoyaltyItemSelector] component.
 * @param modifier [Modifier] Modifier to apply to the composable.
 * @param data [LoyaltyItemGridViewSectionData] data containing the list of items to be displayed and the code of the selected item.
 * @param state [LoyaltyItemGridViewSectionState] the state of the section, containing information about when the section is locked.
 * @param action [LoyaltyItemGridViewSectionAction] the action to be executed when a user selects an item. It passes the item code and whether the item has slots.
 * */
@Composable
fun LoyaltyItemGridViewSection(
    modifier: Modifier = Modifier,
    data: LoyaltyItemGridViewSectionData,
    state: LoyaltyItemGridViewSectionState,
    action: LoyaltyItemGridViewSectionAction,
) {
    val itemsCount = data.items.size
    // Integer ceiling division: 3 items give (3 - 1) / 2 + 1 = 2 rows, 4 items give 2, and 5 give
    // 3. An empty list is handled first and gives 0 rows.
    val gridRows: Int = if (itemsCount == 0) {
        0
    } else {
        (itemsCount - 1) / LOYALTY_ITEM_GRID_VIEW_COLUMNS_NUMBER + 1
    }
    // Adds one selector height per row plus one DomSize.regular gap between each pair of rows,
    // matching the spacedBy arrangement. For 2 rows that is 2 × LOYALTY_ITEM_SELECTOR_SIZE + 1 ×
    // DomSize.regular, which holds only while each selector is LOYALTY_ITEM_SELECTOR_SIZE tall.
    val contentHeight: Dp =
        LOYALTY_ITEM_SELECTOR_SIZE * gridRows +
            DomSize.regular * (gridRows - 1)
    // The caller's modifier comes first in the chain, so its effects are applied outside the fixed
    // height, background and test tag added here.
    val gridModifier = modifier
        .height(contentHeight)
        .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
        .testTag(tag = LOYALTY_ITEM_GRID_VIEW_SECTION_TAG)
    // One spacing is shared by rows and columns, and it must stay in step with the gap term used
    // in contentHeight.
    val arrangement = Arrangement.spacedBy(DomSize.regular)
    LazyVerticalGrid(
        columns = GridCells.Fixed(LOYALTY_ITEM_GRID_VIEW_COLUMNS_NUMBER),
        modifier = gridModifier,
        verticalArrangement = arrangement,
        horizontalArrangement = arrangement,
    ) {
        // Items are keyed by value, so values must be unique within the list, because Compose
        // rejects a repeated key in a lazy layout. The same value also builds each cell's test tag
        // and decides which cell is loading.
        items(
            items = data.items,
            key = { it.value },
        ) { item ->
            LoyaltyItemSelector(
                loyaltyItemSelectorData = LoyaltyItemSelectorData(
                    title = item.title,
                    imagePath = item.imagePath,
                    imageExtraParam = item.imageExtraParam,
                    value = item.value,
                    tagIdentifier = domCustomTag(
                        tag = "loyaltyItemSelectorTag",
                        identifier = item.value,
                    ),
                ),
                loyaltyItemSelectorState = LoyaltyItemSelectorState(
                    isLocked = state.isLocked,
                    isLoading = data.itemSelectedCode == item.value,
                ),
                loyaltyItemSelectorAction = LoyaltyItemSelectorAction {
                    // Each cell's lambda captures its own item, so the callback receives that
                    // item's value and hasSlots directly without any lookup.
                    action.onItemSelected(
                        item.value,
                        item.hasSlots,
                    )
                },
            )
        }
    }
}

/**
 * Preview with three items and the section locked, so every selector receives isLocked = true.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun LoyaltyItemGridViewSectionFourItemsLockedPreview() {
    LoyaltyItemGridViewSection(
        data = LoyaltyItemGridViewSectionData(
            items = listOf(
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "10",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "11",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "12",
                ),
            ),
        ),
        state = LoyaltyItemGridViewSectionState(isLocked = true),
        action = LoyaltyItemGridViewSectionAction { _, _ -> },
    )
}

/**
 * Preview with the same three items and the section unlocked.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun LoyaltyItemGridViewSectionFourItemsUnlockedPreview() {
    // The caller modifier adds a blue background ahead of the section's own modifiers, which shows
    // how an outer modifier combines with them.
    LoyaltyItemGridViewSection(
        modifier = Modifier.background(DomColor.blue, RectangleShape),
        data = LoyaltyItemGridViewSectionData(
            items = listOf(
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "10",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "11",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "12",
                ),
            ),
        ),
        state = LoyaltyItemGridViewSectionState(isLocked = false),
        action = LoyaltyItemGridViewSectionAction { _, _ -> },
    )
}

/**
 * Another locked preview with three items, identical in data and state to the first preview.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SizeSelectorGridViewSectionThreeItemsLockedPreview() {
    LoyaltyItemGridViewSection(
        data = LoyaltyItemGridViewSectionData(
            items = listOf(
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "10",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "11",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "12",
                ),
            ),
        ),
        state = LoyaltyItemGridViewSectionState(isLocked = true),
        action = LoyaltyItemGridViewSectionAction { _, _ -> },
    )
}

/**
 * Unlocked three-item preview without a caller modifier, so only the section's own background
 * applies.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SizeSelectorGridViewSectionThreeItemsUnlockedPreview() {
    LoyaltyItemGridViewSection(
        data = LoyaltyItemGridViewSectionData(
            items = listOf(
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "10",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "11",
                ),
                LoyaltyItemData(
                    title = "Product Title",
                    imagePath = null,
                    value = "12",
                ),
            ),
        ),
        state = LoyaltyItemGridViewSectionState(isLocked = false),
        action = LoyaltyItemGridViewSectionAction { _, _ -> },
    )
}
