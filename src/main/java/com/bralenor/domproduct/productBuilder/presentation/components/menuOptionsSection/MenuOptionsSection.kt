/*
 * Renders a titled list of selectable menu options, either as a two-column grid with a computed
 * fixed height or as a horizontally scrolling row, depending on state.isHorizontalScrollView.
 * MenuOptionsSection draws the header and hands the same data, state, action and coroutine scope
 * to GridView or HorizontalScroll, and both render each option through CreateMenuOption. Each
 * option keeps its own local selected flag. A click marks the option selected at once, then after
 * 200 ms reports it through action.onClick followed by action.onInteraction. The three previews
 * cover a tagged grid, an untagged grid and the scrolling row.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.tag.TagData
import com.bralenor.domcommons.domain.models.tag.TagStyle
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelector
import com.bralenor.dompiecraftdsm.components.dippingSelector.GRID_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.dippingSelector.HORIZONTAL_SCROLL_SELECTOR_HEIGHT
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.MenuOption
import com.bralenor.domproduct.extensions.domCustomTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Drives both the grid's fixed column count and the row math in calculateGridHeight, so changing
 * it keeps the two in step.
 */
private const val GRID_COLUMNS_SIZE = 2

/**
 * Base for each selector's test tag; domCustomTag combines it with the option's value, so options
 * with the same value share a tag.
 */
const val MENU_OPTIONS_CUSTOM_TAG = "menuOptions"
/**
 * The container tags let tests tell which of the two layouts was chosen.
 */
const val MENU_OPTIONS_GRID_VIEW_TAG = "menuOptionsGridView"
const val MENU_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG = "menuOptionsHorizontalScrollView"

/**
 * The default scope comes from rememberCoroutineScope and is cancelled when this section leaves
 * composition, which also drops any pending delayed click callbacks.
 */
@Composable
fun MenuOptionsSection(
    modifier: Modifier = Modifier,
    data: MenuOptionsSectionData,
    state: MenuOptionsSectionState,
    action: MenuOptionsSectionAction,
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) {
    // The title is always uppercased; the description is passed as given.
    ProductBuilderSectionText(
        Modifier.padding(top = DomSize.large),
        data.title.uppercase(),
        data.description
    )
    if (state.isHorizontalScrollView) {
        HorizontalScroll(modifier, data, state, action, coroutineScope)
    } else {
        GridView(modifier, data, state, action, coroutineScope)
    }
}

@Composable
private fun GridView(
    modifier: Modifier = Modifier,
    data: MenuOptionsSectionData,
    state: MenuOptionsSectionState,
    action: MenuOptionsSectionAction,
    coroutineScope: CoroutineScope
) {
    // The grid gets an explicit height from calculateGridHeight rather than measuring its content.
    // The spacing here must match rowSpacing there, or the last row is clipped or padded.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS_SIZE),
        modifier = modifier
            .fillMaxWidth()
            .height(calculateGridHeight(data.options.count(), state.isHorizontalScrollView))
            .background(DomColor.backgroundPrimary)
            .testTag(MENU_OPTIONS_GRID_VIEW_TAG),
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalArrangement = Arrangement.spacedBy(DomSize.regular)
    ) {
        items(data.options) { option ->
            CreateMenuOption(state, option, action, coroutineScope)
        }
    }
}

@Composable
private fun HorizontalScroll(
    modifier: Modifier,
    data: MenuOptionsSectionData,
    state: MenuOptionsSectionState,
    action: MenuOptionsSectionAction,
    coroutineScope: CoroutineScope
) {
    // Remembered here and not passed out, so the row's scroll position survives recomposition but
    // can't be driven from outside.
    val listState: LazyListState = rememberLazyListState()

    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .testTag(MENU_OPTIONS_HORIZONTAL_SCROLL_VIEW_TAG),
        state = listState,
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // The index is not used; each item gets the same state, action and scope.
        itemsIndexed(data.options) { _, option ->
            CreateMenuOption(state, option, action, coroutineScope)
        }
    }
}

@Composable
private fun CreateMenuOption(
    state: MenuOptionsSectionState,
    option: MenuOption,
    action: MenuOptionsSectionAction,
    coroutineScope: CoroutineScope
) {
    // Starts false on every new composition of the item and is only ever set to true here, so it
    // does not reflect a selection made earlier. Inside a lazy list it is also lost when the item
    // is disposed after scrolling away.
    val selected = remember { mutableStateOf(false) }

    // Rebuilt only when action, scope or option changes. The String that BaseSelector passes in is
    // ignored, and the label and value are read from option instead.
    val onCheckboxSelection: (String) -> Unit = remember(action, coroutineScope, option) {
        {
            // Set before the delay so the selection shows immediately, ahead of the callbacks.
            selected.value = true
            coroutineScope.launch {
                callAfter(200) {
                    // The value falls back to an empty string but the label is passed as it
                    // stands. onInteraction always runs after onClick.
                    action.onClick(option.label, option.value.orEmpty())
                    action.onInteraction()
                }
            }
        }
    }

    // Null text fields become empty strings. The selector stays clickable and enabled whatever its
    // selected state, and the radio button follows state.isCheckBoxEnabled.
    BaseSelector(
        data = BaseData(
            value = option.value.orEmpty(),
            title = option.label.orEmpty(),
            description = option.description.orEmpty(),
            selected = selected.value,
            image = option.image,
            isAlwaysClickable = true,
            enabled = true,
            isRadioButtonEnabled = state.isCheckBoxEnabled,
            testTagIdentifier = domCustomTag(MENU_OPTIONS_CUSTOM_TAG, option.value.orEmpty()),
            tagDataUI = option.tags?.toTagDataUI(),
            imageParams = DOMAsyncImageParams(
                section = DOMAsyncImageEnum.PRODUCT_BUILDER
            )
        ),
        actions = BaseActions(
            onClick = onCheckboxSelection
        )
    )
}

/**
 * Rows use ceiling division: for 3 options and 2 columns, rows = (3+1)/2 = 2. The height is then 2
 * × rowHeight + 1 × regular spacing + xSmall padding.
 */
private fun calculateGridHeight(numberOfOptions: Int, isHorizontalScrollView: Boolean): Dp {
    val rows = (numberOfOptions + GRID_COLUMNS_SIZE - 1) / GRID_COLUMNS_SIZE
    val rowHeight =
        if (isHorizontalScrollView) HORIZONTAL_SCROLL_SELECTOR_HEIGHT else GRID_SELECTOR_HEIGHT
    val rowSpacing = DomSize.regular
    val extraPadding = DomSize.xSmall

    val totalHeight = (rowHeight * rows) + (rowSpacing * (rows - 1)) + extraPadding

    return totalHeight
}

/**
 * Suspends on the caller's coroutine, then runs block. If that coroutine is cancelled during the
 * delay, block never runs.
 */
private suspend fun callAfter(milliseconds: Long, block: () -> Unit) {
    delay(milliseconds)
    block()
}

/**
 * Grid preview with three options that share one red NEW tag.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun MenuOptionsGridViewPreview() {
    val option = MenuOption(
        label = "Dipping 1",
        description = "description",
        image = "image",
        value = "value1",
        tags = TagData(text = "NEW", style = TagStyle.StyleARed)
    )
    // The copies keep the first option's description, image and tags; only the label and value
    // differ.
    val option2 = option.copy(label = "Dipping 2", value = "value2")
    val option3 = option.copy(label = "Dipping 3", value = "value3")
    Column {
        MenuOptionsSection(
            data = MenuOptionsSectionData(
                title = "Other flavor",
                description = "Test",
                options = listOf(
                    option,
                    option2,
                    option3,
                )
            ),
            state = MenuOptionsSectionState(isHorizontalScrollView = false),
            action = MenuOptionsSectionAction()
        )
    }
}

/**
 * Grid preview with an empty title and untagged options whose description is empty.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun MenuOptionsGridViewPreview2() {
    val option = MenuOption(
        label = "Chocolate",
        description = "",
        image = "image",
        value = "value1",
        tags = null,
    )
    val option2 = option.copy(label = "S'mores", value = "value2")
    Column {
        MenuOptionsSection(
            data = MenuOptionsSectionData(
                title = "", description = "Select Flavor 1",
                options = listOf(
                    option,
                    option2,
                )
            ),
            state = MenuOptionsSectionState(isHorizontalScrollView = false),
            action = MenuOptionsSectionAction()
        )
    }
}

/**
 * Horizontal-row preview; no description is passed, so the default from MenuOptionsSectionData
 * applies.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
fun MenuOptionsHorizontalScrollViewPreview() {
    val option = MenuOption(
        label = "Dipping 1",
        description = "description",
        image = "image",
        value = "value1",
        tags = null
    )
    val option2 = option.copy(label = "Dipping 2", value = "value2")
    val option3 = option.copy(label = "Dipping 3", value = "value3")
    Column {
        MenuOptionsSection(
            data = MenuOptionsSectionData(
                title = "Other flavor",
                options = listOf(
                    option,
                    option2,
                    option3,
                )
            ),
            state = MenuOptionsSectionState(isHorizontalScrollView = true),
            action = MenuOptionsSectionAction()
        )
    }
}
