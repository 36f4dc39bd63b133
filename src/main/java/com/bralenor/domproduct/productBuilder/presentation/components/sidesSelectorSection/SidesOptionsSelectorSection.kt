/*
 * Shows a section header followed by a list of side options, laid out either as a horizontal
 * LazyRow or as a two-column grid depending on state.isHorizontalScrollView. Both layouts build
 * each card through CreateSidesSelector. It pairs an option Value with the SelectedValueItem whose
 * value matches it, and routes the card's callbacks to the section's action object. The horizontal
 * layout keeps one LazyListState and one coroutine scope, which serve both the initial scroll to
 * the first selected option and the scroll to a pressed card. The grid gets an explicit height
 * computed from the option count instead of sizing to its content.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.extensions.firstIndex
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.dippingSelector.HORIZONTAL_SCROLL_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.dippingSelector.GRID_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelector
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorData
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.domCustomTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * Test tags attached to the grid and to the row, so tests can tell which layout was rendered.
 */
internal const val SIDES_OPTIONS_GRID_VIEW_TAG = "sidesOptionsGridView"
internal const val SIDES_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG =
    "sidesOptionsHorizontalScrollView"
/**
 * Quantity shown on a card with no matching selected item, and the quantity sent when a card is
 * pressed.
 */
private const val INITIAL_QUANTITY = 1
/**
 * Used both as the grid's column count and as the divisor in calculateGridHeight, so the two stay
 * in step.
 */
private const val GRID_COLUMNS_SIZE = 2

@Composable
fun SidesOptionsSelectorSection(
    modifier: Modifier = Modifier,
    data: SidesOptionSelectorSectionData,
    state: SidesOptionSelectorSectionState,
    action: SidesOptionsSelectorSectionAction
) {
    // The header takes its own Modifier, so the caller's modifier applies only to the list below
    // it, not to the header.
    ProductBuilderSectionText(
        modifier = Modifier.padding(top = DomSize.large),
        headerTitle = data.title.uppercase(),
        description = data.description
    )

    if (state.isHorizontalScrollView) {
        HorizontalScroll(
            modifier = modifier,
            data = data,
            state = state,
            action = action
        )
    } else {
        GridView(
            modifier = modifier,
            data = data,
            state = state,
            action = action
        )
    }
}

/**
 * Only HorizontalScroll passes index, coroutineScope and listState; GridView leaves them null, so
 * pressing a grid card never scrolls.
 */
@Composable
private fun CreateSidesSelector(
    data: SidesOptionSelectorSectionData,
    value: Value,
    item: SelectedValueItem?,
    state: SidesOptionSelectorSectionState,
    action: SidesOptionsSelectorSectionAction,
    index: Int? = null,
    coroutineScope: CoroutineScope? = null,
    listState: LazyListState? = null
) {
    // Missing label, image or value fall back to empty strings, and with no matching item the card
    // shows INITIAL_QUANTITY (1) rather than 0.
    val sideSelectorData = SidesSelectorData(
        id = data.id,
        title = value.label ?: "",
        image = value.image ?: "",
        quantity = item?.sideOptionQuantity ?: INITIAL_QUANTITY,
        tagIdentifier = domCustomTag(
            "SideSelectorCard", value.value ?: ""
        ),
        disclaimerIcons = value.disclaimerIcons.disclaimerOptionsToStringList(),
        tag = value.tagDataUI,
        isNewGoldThemeTagEnabled = state.isNewGoldThemeTagEnabled
    )

    // Selected only when a matching item exists and its quantity is non-zero; an item stored with
    // quantity 0 renders unselected with quantity 0, while no item renders unselected with
    // quantity 1.
    val isSelected = item?.sideOptionQuantity != null && item.sideOptionQuantity != 0
    val sideSelectorState = SidesSelectorState(
        isSelected = isSelected,
        isCheckBoxEnabled = state.isCheckBoxEnabled,
        isHorizontalScrollView = state.isHorizontalScrollView
    )

    // The quantity change is reported first; when the new quantity is 0, for example decreasing
    // from 1, onSelectionChanged follows so the option is also toggled off.
    val onIncreaseOrDecreaseQuantity = { quantity: Int ->
        action.onInteraction()
        action.onQuantityChanged(value.value, quantity, value.label)

        if (quantity == 0) {
            action.onSelectionChanged(value.value, value.label)
        }
    }

    // Pressing always resets the quantity to INITIAL_QUANTITY after toggling selection, whatever
    // quantity the card had before; the scroll is launched asynchronously and does not delay the
    // two action calls.
    val onPress = {
        action.onInteraction()
        if (index != null && state.shouldSnapToHorizontalItem(index) && coroutineScope != null) {
            coroutineScope.launch {
                listState?.scrollToItem(index)
            }
        }
        action.onSelectionChanged(value.value, value.label)
        action.onQuantityChanged(value.value, INITIAL_QUANTITY, value.label)
    }

    SidesSelector(
        data = sideSelectorData,
        state = sideSelectorState,
        actions = SidesSelectorActions(
            onQuantityChanged = onIncreaseOrDecreaseQuantity,
            onSelectionChanged = onPress
        )
    )
}

@Composable
private fun GridView(
    modifier: Modifier = Modifier,
    data: SidesOptionSelectorSectionData,
    state: SidesOptionSelectorSectionState,
    action: SidesOptionsSelectorSectionAction
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS_SIZE),
        modifier = modifier
            .fillMaxWidth()
            .height(calculateGridHeight(data.options.size, state.isHorizontalScrollView))
            .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
            .testTag(
                SIDES_OPTIONS_GRID_VIEW_TAG
            ),
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        // Each cell looks up its selection with find, which takes the first selected entry whose
        // value matches, or null.
        items(data.options.size) { index ->
            val value = data.options[index]
            CreateSidesSelector(
                data = data,
                value = value,
                item = data.selected.find { it.value == value.value },
                state = state,
                action = action
            )
        }
    }
}

@Composable
private fun HorizontalScroll(
    modifier: Modifier,
    data: SidesOptionSelectorSectionData,
    state: SidesOptionSelectorSectionState,
    action: SidesOptionsSelectorSectionAction
) {
    // Remembered across recompositions and shared by the row, the initial-scroll effect and every
    // card's press handler.
    val listState: LazyListState = rememberLazyListState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    val options = data.options

    // Once the row has items laid out, scroll to the first selected option.
    LaunchedEffect(options) {
        // Only the first entry of data.selected is considered, so with several selections the row
        // scrolls to the first of them in option order; a negative index means no option matched.
        val selectedIndex = options.firstIndex { option ->
            option.value == data.selected.firstOrNull()?.value
        }
        // The effect is keyed on options alone, so a change to data.selected without a change to
        // options does not rerun this scroll.
        if (selectedIndex < 0) return@LaunchedEffect

        // snapshotFlow emits only when the boolean changes, so the scroll runs once items first
        // appear and again only if the count drops to zero and comes back; the collect lasts as
        // long as the effect.
        snapshotFlow { listState.layoutInfo.totalItemsCount > 0 }
            .filter { hasItems -> hasItems }
            .collect {
                // Skips the scroll when the target index is not among the items the row currently
                // reports.
                if (selectedIndex < listState.layoutInfo.totalItemsCount) {
                    scrollToItem(
                        index = selectedIndex,
                        lazyListState = listState
                    )
                }
            }
    }

    // The row uses the shared listState, so scrolls from the effect and from card presses move
    // this row.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .testTag(
                SIDES_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG
            ),
        state = listState,
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
    ) {
        // The item index is passed so a pressed card can scroll the row to its own position.
        itemsIndexed(options) { index, value ->
            CreateSidesSelector(
                data = data,
                value = value,
                item = data.selected.find { it.value == value.value },
                state = state,
                action = action,
                index = index,
                coroutineScope = coroutineScope,
                listState = listState
            )
        }
    }
}

/**
 * (n + 1) / 2 rounds up for two columns: 3 options give 2 rows, so the height is 2 card heights
 * plus 1 regular gap plus xSmall; 4 options also give 2 rows. The card height constant is chosen
 * by the flag passed in.
 */
private fun calculateGridHeight(numberOfOptions: Int, isHorizontalScrollView: Boolean): Dp {
    val rows = (numberOfOptions + 1) / GRID_COLUMNS_SIZE
    return rows * (if (isHorizontalScrollView) HORIZONTAL_SCROLL_SELECTOR_HEIGHT else GRID_SELECTOR_HEIGHT) + (rows - 1) * DomSize.regular + DomSize.xSmall
}

/**
 * Snapping needs both the horizontal layout and a non-negative index.
 */
private fun SidesOptionSelectorSectionState.shouldSnapToHorizontalItem(index: Int) = isHorizontalScrollView && index >= 0

/**
 * Grid preview with three options where value1 (quantity 2) and value2 (quantity 1) are selected;
 * the third card renders unselected with quantity 1, and the grid is sized for 2 rows.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SideOptionsGridViewPreview() {
    SidesOptionsSelectorSection(
        data = Value(
            label = "Dipping 1",
            description = "description",
            image = "image",
            value = "value1",
            portions = listOf("portion1", "portion2"),
            parts = listOf("part1", "part2")
        ).let { value ->
            SidesOptionSelectorSectionData(
                id = "",
                title = "Dipping CUPS",
                options = listOf(
                    value,
                    value.copy(label = "Dipping 2", value = "value2"),
                    value.copy(label = "Dipping 3", value = "value3")
                ),
                selected = SelectedValueItem(
                    value = "value1",
                    sideOptionQuantity = 2
                ).let { selected ->
                    listOf(
                        selected,
                        selected.copy(value = "value2", sideOptionQuantity = 1)
                    )
                }
            )
        },
        state = SidesOptionSelectorSectionState(
            isHorizontalScrollView = false,
            isCheckBoxEnabled = false
        ),
        action = SidesOptionsSelectorSectionAction()
    )
}

/**
 * Horizontal preview with only value1 selected, so the initial-scroll effect targets index 0;
 * every option is copied from the first, so all three carry its disclaimer icon.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun SideOptionsHorizontalScrollViewPreview() {
    SidesOptionsSelectorSection(
        data = Value(
            label = "Dipping 1",
            description = "description",
            image = "image",
            value = "value1",
            portions = listOf("portion1", "portion2"),
            parts = listOf("part1", "part2"),
            disclaimerIcons = listOf(
                DisclaimerIcon(
                    id = "sugar-warning"
                )
            )
        ).let { value ->
            SidesOptionSelectorSectionData(
                id = "",
                title = "Dipping CUPS",
                options = listOf(
                    value,
                    value.copy(label = "Dipping 2", value = "value2"),
                    value.copy(label = "Dipping 3", value = "value3")
                ),
                selected = SelectedValueItem(
                    value = "value1",
                    sideOptionQuantity = 2
                ).let { selected ->
                    listOf(selected)
                }
            )
        },
        state = SidesOptionSelectorSectionState(
            isHorizontalScrollView = true,
            isCheckBoxEnabled = false
        ),
        action = SidesOptionsSelectorSectionAction()
    )
}
