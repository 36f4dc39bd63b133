/*
 * Adds a sides-selection section to a lazy list. When the state is visible, it emits one keyed
 * item holding a header and either a horizontal row or a fixed-height two-column grid of selector
 * cards. Each card is built by CreateSidesSelector from an available Value and the selected entry
 * with the same value. Card taps and quantity changes are routed to onSelected, onRemoved or
 * onChanged. The row variant owns a list state and a coroutine scope, which it passes to every
 * card so a tapped card scrolls into view, and it scrolls to the first selected side once items
 * are laid out.
 */
package com.bralenor.domproduct.presentation.sections.builder.sides

import androidx.compose.ui.unit.times
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.extensions.firstIndex
import com.bralenor.domcommons.extensions.scrollToItem
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.dippingSelector.GRID_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.dippingSelector.HORIZONTAL_SCROLL_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelector
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorData
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.util.Locale

//region region State
const val SIDES_OPTIONS_GRID_VIEW_TAG = "sidesOptionsGridView"
const val SIDES_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG = "sidesOptionsHorizontalScrollView"
//endregion

private const val GRID_COLUMNS_SIZE = 2
/**
 * Quantity shown on a card when it has no matching selected entry or that entry's quantity is
 * null.
 */
private const val INITIAL_QUANTITY = 1


// region region Private Methods
@Composable
private fun CreateSidesSelector(
    state: BuilderSidesState,
    value: Value,
    item: SelectedValueItem?,
    index: Int? = null,
    coroutineScope: CoroutineScope? = null,
    listState: LazyListState? = null,
    isNewGoldThemeTagEnabled: Boolean = false,
    onValueSelected: (Value) -> Unit,
    onOptionSelected: (Value, Int) -> Unit,
) {
    // A card counts as selected only when its entry exists and has a non-null, non-zero quantity.
    // An entry with quantity 0 is therefore unselected yet shows 0, not INITIAL_QUANTITY. The
    // first action forwards stepper quantities and the second handles a tap on the card.
    SidesSelector(
        data = SidesSelectorData(
            id = state.optionGroup.orEmpty(),
            title = value.label.orEmpty(),
            image = value.image.orEmpty(),
            quantity = item?.sideOptionQuantity ?: INITIAL_QUANTITY,
            tagIdentifier = domCustomTag("SideSelectorCard", value.value.orEmpty()),
            disclaimerIcons = state.disclaimerIcons.disclaimerOptionsToStringList(),
            tag = value.tagDataUI,
            isNewGoldThemeTagEnabled = isNewGoldThemeTagEnabled,
        ),
        state = SidesSelectorState(
            isSelected = item?.sideOptionQuantity != 0 && item?.sideOptionQuantity != null,
            isHorizontalScrollView = state.isHorizontalScroll,
        ),
        actions = SidesSelectorActions(
            { quantity -> onOptionSelected(value, quantity) },
            {
                // In the horizontal row, bring the tapped card into view before selecting it
                if (index != null && state.isHorizontalScroll.isTrue() && index >= 0 && coroutineScope != null) {
                    // The scroll is launched rather than awaited, so the selection callback below
                    // runs straight away.
                    coroutineScope.launch {
                        listState?.scrollToItem(index)
                    }
                }
                // Runs whether or not a scroll was started. Grid cards pass no index or scope, so
                // for them a tap only reaches this call.
                onValueSelected(value)
            },
        )
    )
}
//endregion

fun LazyListScope.builderSidesSection(
    isNewGoldThemeTagEnabled: Boolean,
    sidesState: BuilderSidesState,
    onSelected: (code: String?, label: String?) -> Unit,
    onRemoved: (code: String?, label: String?) -> Unit,
    onChanged: (code: String?, qty: Int, name: String?) -> Unit,
) {
    // When the section is hidden, nothing at all is added to the list.
    if (sidesState.isVisible) {
        item(key = "side_section_key") {
            Column {
                // Locale.ROOT makes the uppercase title independent of the device language.
                ProductBuilderSectionText(
                    Modifier.padding(top = DomSize.Large),
                    sidesState.title.uppercase(Locale.ROOT),
                    sidesState.description,
                )
                if (sidesState.isHorizontalScroll) {
                    // Both are remembered inside this item, so every card in the row shares the
                    // same state and scope.
                    val listState = rememberLazyListState()
                    val coroutineScope = rememberCoroutineScope()
                    // Once the row has items, scroll to the currently selected side
                    LaunchedEffect(sidesState.available) {
                        // Only the first selected entry is looked up; the check below treats a
                        // negative index as no match. If selected is empty, the target value is
                        // null, so an available value whose value is null would match.
                        val selectedValueIndex = sidesState.available.firstIndex { value ->
                            value.value == sidesState.selected.firstOrNull()?.value
                        }
                        if (selectedValueIndex >= 0) {
                            // Waits until the row reports laid-out items before scrolling. The
                            // effect restarts whenever sidesState.available changes. Because
                            // snapshotFlow only emits on change, the scroll repeats only if the
                            // count falls to zero and rises again.
                            snapshotFlow { listState.layoutInfo.totalItemsCount > 0 }
                                .filter { it }
                                .collect {
                                    // Guards against an index beyond the items the row currently
                                    // reports, such as when the row holds fewer items than
                                    // available.
                                    if (selectedValueIndex < listState.layoutInfo.totalItemsCount) {
                                        scrollToItem(selectedValueIndex, listState)
                                    }
                                }
                        }
                    }
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(SIDES_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = DomSize.Medium),
                        horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall),
                    ) {
                        // Each available value is paired with the selected entry whose value
                        // equals it, or null when it is not selected.
                        itemsIndexed(sidesState.available) { index, value ->
                            val item = sidesState.selected.firstOrNull { selected ->
                                selected.value == value.value
                            }
                            // A tap toggles the side: if the card's entry already has this value,
                            // it is removed, otherwise it is selected. A stepper quantity of 0 is
                            // reported as a removal and any other quantity as a change.
                            CreateSidesSelector(
                                sidesState,
                                value,
                                item,
                                index,
                                coroutineScope,
                                listState,
                                isNewGoldThemeTagEnabled,
                                onValueSelected = { selectedOption ->
                                    if (item?.value == selectedOption.value) {
                                        onRemoved(selectedOption.value, selectedOption.label)
                                    } else {
                                        onSelected(selectedOption.value, selectedOption.label)
                                    }
                                },
                                onOptionSelected = { selectedOption, quantity ->
                                    if (quantity == 0) {
                                        onRemoved(selectedOption.value, selectedOption.label)
                                    } else {
                                        onChanged(selectedOption.value, quantity, selectedOption.label)
                                    }
                                },
                            )
                        }
                    }
                } else {
                    // The grid gets an explicit height instead of measuring its content.
                    // isHorizontalScroll is false in this branch, so calculateGridHeight always
                    // uses GRID_SELECTOR_HEIGHT here.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(GRID_COLUMNS_SIZE),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(calculateGridHeight(sidesState.available.size, sidesState.isHorizontalScroll))
                            .background(DomColor.BackgroundPrimary)
                            .testTag(SIDES_OPTIONS_GRID_VIEW_TAG),
                        contentPadding = PaddingValues(horizontal = DomSize.Medium),
                        verticalArrangement = Arrangement.spacedBy(DomSize.Regular),
                        horizontalArrangement = Arrangement.spacedBy(DomSize.Regular),
                    ) {
                        items(sidesState.available) { value ->
                            val item = sidesState.selected.firstOrNull { selected ->
                                selected.value == value.value
                            }
                            // Index, scope and list state are left at their null defaults, so grid
                            // taps never scroll.
                            CreateSidesSelector(
                                sidesState,
                                value,
                                item,
                                isNewGoldThemeTagEnabled = isNewGoldThemeTagEnabled,
                                onValueSelected = { selectedOption ->
                                    if (item?.value == selectedOption.value) {
                                        onRemoved(selectedOption.value, selectedOption.label)
                                    } else {
                                        onSelected(selectedOption.value, selectedOption.label)
                                    }
                                },
                                onOptionSelected = { selectedOption, quantity ->
                                    if (quantity == 0) {
                                        onRemoved(selectedOption.value, selectedOption.label)
                                    } else {
                                        onChanged(selectedOption.value, quantity, selectedOption.label)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * In the Grid scroll direction, the layout fits the amount of items presented
 * that's why we set the height according to the amount of options and the height calculations.
 */
private fun calculateGridHeight(numberOfOptions: Int, isHorizontalScrollView: Boolean): Dp {
    // Integer division after adding one rounds up for two columns: 5 options give 6 / 2 = 3 rows,
    // and 4 options give 5 / 2 = 2.
    val numberOfRows = (numberOfOptions + 1) / GRID_COLUMNS_SIZE
    val selectorHeight = if (isHorizontalScrollView)
        HORIZONTAL_SCROLL_SELECTOR_HEIGHT
    else
        GRID_SELECTOR_HEIGHT
    val spacing = DomSize.Regular
    // Gaps only fall between rows, so 3 rows need 2 gaps of DomSize.Regular, matching the grid's
    // verticalArrangement spacing.
    val spacingMultiplied = (numberOfRows - 1)  * spacing
    val gridHeight = selectorHeight * numberOfRows
    val helperRowSpacing = DomSize.XSmall
    // For 5 options in the grid, the result is 3 × GRID_SELECTOR_HEIGHT + 2 × DomSize.Regular +
    // DomSize.XSmall.
    return spacingMultiplied + gridHeight + helperRowSpacing
}
