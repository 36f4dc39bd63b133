/*
 * Renders the cheese part of a product builder as an animated column with an optional header above
 * a vertical list of topping selectors built from `data.builderOptions`. Each tap or portion/part
 * change there goes through private helpers, which compute an analytics label and pass part,
 * portion, value and label to `BuilderCheeseViewAction.onSelected` or `onEdited`.
 * `OptionsSelectorRow` lays out `data.options` as a horizontal row and keeps saveable state: the
 * current item index, whether the inline editor is open, and whether the user has moved through
 * the list. That state drives auto-scrolling, the indicator side and an `InlineEditor` drawn under
 * the row. Both layouts use the same three-way rule for selection: clear, pick "NC" alone, or pick
 * a value and keep its part and portion.
 */
package com.bralenor.domproduct.presentation.sections.builder.cheese

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.bralenor.domanalyticssdk.domain.model.analytics.chooseLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.editLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelector
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorAction
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditor
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorAction
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorData
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorIndicatorPosition
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorState
import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorState
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelector
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction

import kotlinx.coroutines.launch

/**
 * Test tags that UI tests use to find the header, the content column and the inline editor popup.
 */
const val BUILDER_CHEESE_HEADER_TAG = "BUILDER_CHEESE_HEADER_TAG"
const val BUILDER_CHEESE_CONTENT_TAG = "BUILDER_CHEESE_CONTENT_TAG"
const val PDP_CHEESE_OPTIONS_POPUP_TAG = "PDPOptionsPopup"

/**
 * The section shows and hides with an animation according to `data.isVisible`. The title falls
 * back to an uppercased CMS string only when `data.title` is empty.
 */
@Composable
fun BuilderCheeseSection(
    data: BuilderCheeseSectionData,
    action: BuilderCheeseViewAction
) {
    val title = data.title.ifEmpty {
        cmsString(DOMCMSEnumKeys.BUILD_YOUR_OWN_CHEESE_SELECTOR_TITLE)
            .uppercase()
    }
    val topPadding = DomSize.XXLarge
    AnimatedVisibility(visible = data.isVisible) {
        Column {
            // The header needs at least one entry in either source. For example, empty `options`
            // and null `builderOptions` hide it. The content column below is composed either way.
            if (data.options.isNotEmpty() || data.builderOptions.isNotNullOrEmpty()) {
                ProductBuilderSectionText(
                    Modifier.padding(top = topPadding).testTag(BUILDER_CHEESE_HEADER_TAG),
                    title
                )
            }

            Column(modifier = Modifier.testTag(BUILDER_CHEESE_CONTENT_TAG)) {
                BuilderToppingsSelectorList(data, action)
            }
        }
    }
}

/**
 * Draws one `BuilderToppingsSelector` per builder option in a padded, evenly spaced column. Each
 * option is matched to its selection by `value`, and the option's position is described as "n of
 * size". For example, index 2 of 5 options passes 3 and 5 to the CMS string.
 */
@Composable
private fun BuilderToppingsSelectorList(
    data: BuilderCheeseSectionData,
    action: BuilderCheeseViewAction
) {
    // A null list composes nothing at all. An empty list composes an empty column.
    val options = data.builderOptions ?: return
    // A single option other than "NC" can be deselected by choosing it again
    val canToggleSelectedCheese = options.size == 1 && options.isNotEmpty() && options.none { item ->
        item.value == "NC"
    }
    Column(
        modifier = Modifier.padding(horizontal = DomSize.Medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.Regular)
    ) {
        options.forEachIndexed { index, option ->
            val selectedOption = data.selectedOptionsData?.firstOrNull { it.value == option.value }
            val optionSelected = selectedOption != null
            // The copy only feeds the display. The callbacks below receive the original `option`,
            // so the image params and tag added here never reach the action helpers.
            val optionWithImage = option.copy(
                imageExtraParam = DOMAsyncImageParams(
                    section = DOMAsyncImageEnum.PRODUCT_BUILDER
                ),
                isCheckboxEnabledForPizzaBuilders = data.isCheckboxEnabledForPizzaBuilders,
                tagIdentifier = domCustomTag(
                    "builderToppingsSelector",
                    option.value.orEmpty()
                ),
                positionDescription = cmsString(
                    com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.ONE_OF_ANOTHER,
                    index + 1, options.size
                )
            )
            // The state carries the selected flag and whether the sole option may be deselected.
            // The three lambdas handle a tap, a portion change and a part change, in that order.
            BuilderToppingsSelector(
                optionWithImage,
                BuilderToppingsSelectorState(
                    optionSelected,
                    canToggleSelectedCheese
                ),
                BuilderToppingsSelectorAction(
                    {
                        onToppingsSelected(
                            option,
                            canToggleSelectedCheese,
                            optionSelected,
                            action,
                            selectedOption
                        )
                    },
                    { portionId ->
                        onOptionPortionEdited(
                            option,
                            action,
                            data,
                            selectedOption,
                            portionId
                        )
                    },
                    { partId ->
                        onOptionPartEdited(
                            option,
                            action,
                            selectedOption,
                            partId
                        )
                    }
                )
            )
        }
    }
}

/**
 * Horizontal variant over `data.options`. The `ColumnScope` receiver lets the inline editor below
 * the row use `align`. `openToEdit`, `wasManualIterationOnList` and `currentSelectedIndex` survive
 * configuration changes through `rememberSaveable`. `indicatorPosition` uses plain `remember`, so
 * it restarts at Left. `currentSelectedIndex` is an index into `data.options` and starts at 0.
 */
@Composable
private fun ColumnScope.OptionsSelectorRow(
    data: BuilderCheeseSectionData,
    action: BuilderCheeseViewAction,
) {
    val openToEdit = rememberSaveable { mutableStateOf(false) }
    val wasManualIterationOnList = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val currentSelectedIndex = rememberSaveable { mutableIntStateOf(0) }

    fun updateCurrentSelectedIndex(index: Int) {
        currentSelectedIndex.intValue = index
    }

    // The match goes through the selection list: it looks up the option at the current index,
    // finds its selection by value, and compares that selection's value with the item. When the
    // option at the current index is not selected, the comparison is against null.
    fun isCurrentItemSelected(item: OptionsSelectorData): Boolean {
        val sectionOption = data.options.getOrNull(currentSelectedIndex.intValue)
        val selectedOption = data.selectedOptionsData?.firstOrNull { it.value == sectionOption?.value }
        return selectedOption?.value == item.value
    }

    // A single option other than "NC" can be deselected by choosing it again
    val canToggleSelectedCheese = data.options.size == 1 && data.options.none { it.value == "NC" }
    // Written during composition by whichever item is current, so it follows
    // `currentSelectedIndex` each time the row recomposes.
    var indicatorPosition: InlineEditorIndicatorPosition by remember {
        mutableStateOf<InlineEditorIndicatorPosition>(InlineEditorIndicatorPosition.Left)
    }
    val lazyRowState = rememberLazyListState()
    // Close the inline editor once the row starts scrolling
    LaunchedEffect(lazyRowState.isScrollInProgress, openToEdit.value) {
        if (openToEdit.value && lazyRowState.isScrollInProgress) {
            openToEdit.value = false
        }
    }
    LazyRow(
        state = lazyRowState,
        contentPadding = PaddingValues(horizontal = DomSize.Medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall)
    ) {
        itemsIndexed(data.options) { index, item ->
            val selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == item.value }
            val isItemSelected = selectedOptionData != null
            val isCurrentItemSelected = isCurrentItemSelected(item)
            // The current item decides which side the editor's indicator points to. For example,
            // with 4 options and current index 3, `lastIndex` is 3, so the indicator is Right. Any
            // other index gives Left.
            if (isCurrentItemSelected) {
                indicatorPosition = changeIndicationPosition(
                    data.options.lastIndex,
                    index
                )
            }
            val isNoCheeseItem = item.value == "NC"
            // The "NC" item never offers editing, whatever its own `shouldAllowEdit` says.
            val optionWithImage = item.copy(
                imageExtraParam = DOMAsyncImageParams(
                    section = DOMAsyncImageEnum.PRODUCT_BUILDER
                ),
                shouldAllowEdit = item.shouldAllowEdit && isNoCheeseItem.isFalse(),
                tagIdentifier = domCustomTag(
                    "optionSelectorTag",
                    item.value.orEmpty()
                )
            )
            // The second flag is true for one item at most, and only while the editor is open, so
            // only the current item shows as being edited.
            val state = OptionSelectorState(
                isItemSelected,
                isCurrentItemSelected && openToEdit.value,
                canToggleSelectedCheese
            )
            // The edit tap does nothing for items that can't be edited. For a selected item, when
            // the editor is closed or showing another item, it scrolls to the item, makes it
            // current, opens the editor and logs an edit label. Every other case flips
            // `openToEdit`. For example, tapping the item already open closes the editor.
            val optionsSelectorAction = OptionsSelectorAction(
                {
                    if (item.shouldAllowEdit && isNoCheeseItem.isFalse()) {
                        if (isItemSelected && (!openToEdit.value || !isCurrentItemSelected)) {
                            coroutineScope.launch {
                                lazyRowState.scrollToItem(index)
                                updateCurrentSelectedIndex(index)
                                openToEdit.value = true
                                wasManualIterationOnList.value = true
                            }
                            action.notifyClick(editLabel(item.title))
                        } else {
                            openToEdit.value = !openToEdit.value
                        }
                    }
                },
                {
                    // The choose tap always scrolls to the item and makes it current. It then
                    // calls `onSelected` whether the item was selected before or not.
                    val selectorLabel = chooseLabel(item.title)
                    if (index >= 0) {
                        coroutineScope.launch {
                            lazyRowState.scrollToItem(index)
                            updateCurrentSelectedIndex(index)
                            wasManualIterationOnList.value = true
                        }
                    }
                    // This follows the same three cases as `onToppingsSelected`. The sole
                    // deselectable option, when already selected, sends all nulls to clear it.
                    // "NC" sends only its value. Any other item keeps the part and portion of its
                    // existing selection, which are null on first pick.
                    if (canToggleSelectedCheese && isItemSelected) {
                        action.onSelected(null, null, null, selectorLabel)
                    } else if (isNoCheeseItem) {
                        action.onSelected(null, null, item.value, selectorLabel)
                    } else {
                        action.onSelected(
                            selectedOptionData?.part,
                            selectedOptionData?.portion,
                            item.value,
                            selectorLabel
                        )
                    }
                }
            )
            // Local customization is built only for a selected item that isn't "NC". Its flags are
            // whether a non-blank portion exists and whether the section has parts.
            val localCustomization = if (isNoCheeseItem.isFalse() && selectedOptionData != null) {
                selectedOptionData.toLocalCustomization(
                    !selectedOptionData.portion.isNullOrBlank(),
                    data.hasParts == true
                )
            } else {
                null
            }
            // The display data takes value and portion from the selection and passes an empty
            // string as its third field.
            OptionsSelector(
                optionWithImage,
                SelectedOptionData(
                    selectedOptionData?.value,
                    selectedOptionData?.portion,
                    "",
                    localCustomization
                ),
                state,
                optionsSelectorAction
            )
        }
    }
    // Until the user taps or scrolls through the row, an effect keyed on `Unit` runs once while
    // this branch is in composition. Once `wasManualIterationOnList` turns true, the branch drops
    // out and further selection changes no longer move the row.
    if (!wasManualIterationOnList.value) {
        // Scroll to the first selected option until the user moves through the list
        LaunchedEffect(Unit) {
            // Finds the first option whose value appears anywhere in the selections. If there is
            // none, or the selections are null, the result is -1 and nothing scrolls.
            val targetItemIndex =
                data.options.indexOfFirst { optionsItem ->
                    data.selectedOptionsData?.any { sectionOptionItem -> sectionOptionItem.value == optionsItem.value } == true
                }

            if (targetItemIndex >= 0) {
                lazyRowState.scrollToItem(targetItemIndex)
                updateCurrentSelectedIndex(targetItemIndex)
            }
        }
    }
    // The editor lists portions from the current option's matching entry in `data.options`. It
    // lists parts only when `hasParts` is exactly true, so null counts as false. It pre-selects
    // the current portion and part.
    if (openToEdit.value) {
        val sectionOption = data.options.getOrNull(currentSelectedIndex.intValue)
        val selectedOption =
            data.selectedOptionsData?.firstOrNull { it.value == sectionOption?.value }
        val optionAlignment = indicatorPosition.let { getInlineEditorAlignment(it) }
        val optionData = data.options.firstOrNull { it.value == selectedOption?.value }
        InlineEditor(
            modifier = Modifier
                .align(optionAlignment)
                .padding(start = DomSize.Medium, top = DomSize.Tiny, end = DomSize.Medium)
                .testTag(PDP_CHEESE_OPTIONS_POPUP_TAG),
            data = InlineEditorData(
                indicatorPosition = indicatorPosition,
                portionOptions = optionData?.portions?.map { portion ->
                    PortionOption(
                        id = portion.id,
                        label = portion.label
                    )
                },
                selectedPortionOption = selectedOption?.portion,
                partOptions = if (data.hasParts == true)
                    data.options
                        .firstOrNull { it.value == selectedOption?.value }
                        ?.parts
                        ?.map { part -> PartOption(id = part.id, label = part.label, icon = part.icon) }
                else null,
                selectedPartOption = selectedOption?.part
            ),
            state = InlineEditorState(openToEdit.value),
            action = InlineEditorAction(
                { portion ->
                    onOptionPortionEdited(
                        sectionOption,
                        data,
                        action,
                        selectedOption,
                        portion
                    )
                },
                { part ->
                    onOptionPartEdited(
                        sectionOption,
                        data,
                        action,
                        selectedOption,
                        part
                    )
                }
            )
        )
    }
}

/**
 * Portion edit from the inline editor. The label joins the current option's title with the label
 * of the chosen portion, looked up among the portions of the option whose value matches the
 * selection. The existing part is resent only when the section has parts, otherwise it is null.
 */
private fun onOptionPortionEdited(
    sectionOption: OptionsSelectorData?,
    data: BuilderCheeseSectionData,
    action: BuilderCheeseViewAction,
    selectedOption: SelectedOptionData?,
    portion: String
) {
    val portionLabel = labelJoined(
        sectionOption?.title,
        data.options.firstOrNull { it.value == selectedOption?.value }
            ?.portions
            ?.find { it.id == portion }
            ?.label
    )
    action.onEdited(
        if (data.hasParts == true) selectedOption?.part else null,
        portion,
        selectedOption?.value,
        portionLabel
    )
}

/**
 * Part edit from the inline editor. It sends the new part id together with the selection's current
 * portion and value, so a part change keeps the portion.
 */
private fun onOptionPartEdited(
    data: OptionsSelectorData?,
    sectionData: BuilderCheeseSectionData,
    action: BuilderCheeseViewAction,
    selectedOption: SelectedOptionData?,
    partId: String
) {
    val partLabel = labelJoined(
        data?.title,
        sectionData.options.firstOrNull { it.value == selectedOption?.value }
            ?.parts
            ?.find { it.id == partId }
            ?.label
    )
    action.onEdited(
        partId,
        selectedOption?.portion,
        selectedOption?.value,
        partLabel
    )
}

/**
 * Portion edit from the vertical list. Unlike the row variant, the portion label comes from the
 * option's own `portions`, and `portionId` may be null. A null id still reaches `onEdited`, with a
 * label built from the title and a null portion label.
 */
private fun onOptionPortionEdited(
    option: BuilderToppingsSelectorData,
    action: BuilderCheeseViewAction,
    data: BuilderCheeseSectionData,
    selectedOption: SelectedOptionData?,
    portionId: String?
) {
    val portionLabel = labelJoined(
        option.title,
        option.portions?.find { it.id == portionId }?.label
    )
    action.onEdited(
        if (data.hasParts == true) selectedOption?.part else null,
        portionId,
        selectedOption?.value,
        portionLabel
    )
}

/**
 * Part edit from the vertical list. The label comes from the option's own `parts`, and the current
 * portion and value are resent unchanged.
 */
private fun onOptionPartEdited(
    option: BuilderToppingsSelectorData,
    action: BuilderCheeseViewAction,
    selectedOption: SelectedOptionData?,
    partId: String?
) {
    val partLabel = labelJoined(
        option.title,
        option.parts?.find { it.id == partId }?.label
    )
    action.onEdited(
        partId,
        selectedOption?.portion,
        selectedOption?.value,
        partLabel
    )
}

/**
 * Tap handler for the vertical list, with the same three branches as the row's choose tap. A null
 * title becomes an empty string before the analytics label is built.
 */
private fun onToppingsSelected(
    option: BuilderToppingsSelectorData,
    canToggleSelectedCheese: Boolean,
    optionSelected: Boolean,
    action: BuilderCheeseViewAction,
    selectedOption: SelectedOptionData?
) {
    val selectorLabel = chooseLabel(option.title.orEmpty())
    val isNoCheeseItem = option.value == "NC"
    if (canToggleSelectedCheese && optionSelected) {
        action.onSelected(null, null, null, selectorLabel)
    } else if (isNoCheeseItem) {
        action.onSelected(
            null,
            null,
            option.value,
            selectorLabel
        )
    } else {
        action.onSelected(
            selectedOption?.part,
            selectedOption?.portion,
            option.value,
            selectorLabel
        )
    }
}

/**
 * Returns Right only when the item is the last one. For example, with lastIndex 2, item 2 gives
 * Right and items 0 and 1 give Left. An empty list has lastIndex -1, which matches no item index.
 */
private fun changeIndicationPosition(
    lastDataIndex: Int,
    itemIndex: Int
): InlineEditorIndicatorPosition {
    var indicatorPosition: InlineEditorIndicatorPosition = InlineEditorIndicatorPosition.Left
    if (lastDataIndex == itemIndex) {
        indicatorPosition = InlineEditorIndicatorPosition.Right
    }
    return indicatorPosition
}

/**
 * Maps the indicator side to the editor's horizontal alignment in the column: Right maps to End,
 * and any other value maps to Start.
 */
private fun getInlineEditorAlignment(indicatorPosition: InlineEditorIndicatorPosition): Alignment.Horizontal {
    return if (indicatorPosition == InlineEditorIndicatorPosition.Right) {
        Alignment.End
    } else {
        Alignment.Start
    }
}
