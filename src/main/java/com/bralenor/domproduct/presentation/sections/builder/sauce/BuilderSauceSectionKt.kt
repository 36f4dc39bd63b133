/*
 * Renders the sauce step of a product builder as an animated, titled section. Each sauce is a
 * toppings-selector row, and taps, portion edits and part edits become calls on
 * BuilderSauceSectionAction that carry analytics labels. BuilderSauceSection draws the header and
 * hands off to BuilderToppingsSelectorList, whose per-row lambdas go to onToppingToggled,
 * onToppingPortionEdited and onToppingEdited. OptionsSelectorRow is a horizontal picker that
 * remembers the scroll position, a current index and an edit-mode flag. It scrolls to the selected
 * sauce through SetInitialSauce and shows an InlineEditor whose callbacks go to onPortionEdited
 * and onPartEdited. Every lookup matches options to selected entries by comparing their value
 * strings.
 */
package com.bralenor.domproduct.presentation.sections.builder.sauce

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.domanalyticssdk.domain.model.analytics.chooseLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.editLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.firstIndex
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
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
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorState
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelector
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData

import kotlinx.coroutines.launch

/**
 * Builder sauce section UI component.
 * It renders a sauce Selector list.
 */
@Composable
fun BuilderSauceSection(
    data: BuilderSauceSectionData,
    action: BuilderSauceSectionAction,
) {
    // Only the header gets this top padding; the list below sets its own horizontal padding and
    // row spacing.
    val builderSectionTitlePadding = DomSize.XXLarge

    // When isVisible changes, the whole column animates in or out with AnimatedVisibility's
    // default enter and exit transitions. Once the exit animation ends, nothing inside is
    // composed.
    AnimatedVisibility(visible = data.isVisible) {
        Column(
            Modifier.testTag(BUILDER_SAUCE_CONTENT_TAG),
        ) {
            // The title is upper-cased at render time, so data.title may arrive in any case;
            // "Sauce" in the previews shows as "SAUCE".
            ProductBuilderSectionText(
                modifier = Modifier
                    .padding(top = builderSectionTitlePadding)
                    .testTag(BUILDER_SAUCE_SELECTOR_HEADER_TAG),
                headerTitle = data.title.uppercase(),
            )
            // The list takes the whole data, not just builderOptions, because its row callbacks
            // read selectedOptionsData, type, title and options.
            BuilderToppingsSelectorList(
                data,
                action,
            )
        }
    }
}

/**
 * Draws one BuilderToppingsSelector per builderOptions entry in a vertical column. A row is
 * selected when some selectedOptionsData entry has the same value. That matched entry is captured
 * in the row's edit callbacks so they can look up its portion and part labels.
 */
@Composable
private fun BuilderToppingsSelectorList(
    data: BuilderSauceSectionData,
    action: BuilderSauceSectionAction,
) {
    // A null builderOptions draws no column at all; an empty list draws an empty padded column.
    data.builderOptions?.let { sauceOptions ->
        Column(
            modifier = Modifier.padding(horizontal = DomSize.Medium),
            verticalArrangement = Arrangement.spacedBy(DomSize.Regular),
            horizontalAlignment = Alignment.Start,
        ) {
            // btLabelNumber is one-based for the accessibility position text. With three sauces,
            // the row at index 1 gets ONE_OF_ANOTHER filled with 2 and 3.
            sauceOptions.forEachIndexed { index, sauceOption ->
                val btLabelNumber = (index + 1)
                // Matching uses value alone and takes the first hit. A null value on both sides
                // also counts as a match, because Kotlin's == treats two nulls as equal.
                val selectedOption = data.selectedOptionsData?.firstOrNull { it.value == sauceOption.value }
                val isSelected = selectedOption != null
                // Each row shows a copy of its option with display extras laid on top: builder
                // image params, the section-wide checkbox flag, a tag built from the value (an
                // empty string when the value is null) and the position text. canUnselectTopping
                // is always true here. Whether a tap actually removes the sauce is decided in
                // onToppingToggled by the section type.
                BuilderToppingsSelector(
                    data =
                        sauceOption.copy(
                            imageExtraParam =
                                DOMAsyncImageParams(
                                    section = DOMAsyncImageEnum.PRODUCT_BUILDER,
                                ),
                            isCheckboxEnabledForPizzaBuilders = data.isCheckboxEnabledForPizzaBuilders,
                            tagIdentifier = domCustomTag("builderToppingsSelector", sauceOption.value.orEmpty()),
                            positionDescription =
                                cmsString(
                                    DOMCMSEnumKeys.ONE_OF_ANOTHER,
                                    btLabelNumber,
                                    sauceOptions.size,
                                ),
                        ),
                    state =
                        BuilderToppingsSelectorState(
                            isSelected = isSelected,
                            canUnselectTopping = true,
                        ),
                    action =
                        BuilderToppingsSelectorAction(
                            { isSelected.onToppingToggled(data, sauceOption, action) },
                            { portion ->
                                data.onToppingPortionEdited(
                                    action,
                                    sauceOption,
                                    selectedOption,
                                    portion,
                                )
                            },
                            { part -> data.onToppingEdited(action, sauceOption, selectedOption, part) },
                        ),
                )
            }
        }
    }
}

/**
 * The receiver is the row's selected state at composition time. In a MULTIPLE section, tapping a
 * selected sauce removes it. In any other type, tapping a selected sauce calls nothing. Tapping an
 * unselected sauce selects it with the row's own selectedPart and selectedPortion and a
 * chooseLabel analytics label. Example: with type "SINGLE" and this true, shouldUnselect is false
 * and !this is false, so neither action runs.
 */
private fun Boolean.onToppingToggled(
    data: BuilderSauceSectionData,
    sauceOption: BuilderToppingsSelectorData,
    action: BuilderSauceSectionAction,
) {
    val shouldUnselect = this && data.type == OPTIONS_TYPE_MULTIPLE
    val label = chooseLabel(sauceOption.title)
    if (shouldUnselect) {
        action.onRemoved(sauceOption.value)
    } else if (!this) {
        action.onSelected(
            sauceOption.selectedPart,
            sauceOption.selectedPortion,
            sauceOption.value,
            data.type,
            label,
        )
    }
}

/**
 * Handles a part change from a row. It finds the options entry whose value equals the selected
 * entry's value, looks up the chosen part id in that entry's parts, and joins the section title
 * with that part's label. The row's existing selectedPortion is sent unchanged alongside the new
 * part id. When the row is unselected, selectedOption is null and the lookup compares against
 * null. When no part id matches, labelJoined gets a null label.
 */
private fun BuilderSauceSectionData.onToppingEdited(
    action: BuilderSauceSectionAction,
    sauceOption: BuilderToppingsSelectorData,
    selectedOption: SelectedOptionData?,
    part: String?,
) {
    val title = title
    // Part and portion metadata is read from options rather than builderOptions, so the two lists
    // are linked only by value. A sauce whose value is absent from options gets a null label.
    val selectedOptionWithType = options.firstOrNull { it.value == selectedOption?.value }
    val parts = selectedOptionWithType?.parts
    val selectedPart = parts?.firstOrNull { it.id == part }
    val fullTitle = labelJoined(title, selectedPart?.label)
    action.onEdited(part, sauceOption.selectedPortion, sauceOption.value, fullTitle)
}

/**
 * Mirrors onToppingEdited for portions. The label comes from the matched option's portions, and
 * the row's selectedPart is kept while the new portion id is sent.
 */
private fun BuilderSauceSectionData.onToppingPortionEdited(
    action: BuilderSauceSectionAction,
    sauceOption: BuilderToppingsSelectorData,
    selectedOption: SelectedOptionData?,
    portion: String?,
) {
    val title = title
    val selectedOptionWithType = options.firstOrNull { it.value == selectedOption?.value }
    val portions = selectedOptionWithType?.portions
    val selectedPortion = portions?.firstOrNull { it.id == portion }
    val fullTitle = labelJoined(title, selectedPortion?.label)
    action.onEdited(sauceOption.selectedPart, portion, sauceOption.value, fullTitle)
}

/**
 * Horizontal sauce picker with an inline portion editor shown beneath it. isComponentInEditMode,
 * currentSelectedIndex and isManualIterationOnList survive recreation through rememberSaveable,
 * while listState and indicatorPosition are plainly remembered. Being a ColumnScope extension lets
 * the editor align itself horizontally inside the caller's column.
 */
@Composable
private fun ColumnScope.OptionsSelectorRow(
    data: BuilderSauceSectionData,
    action: BuilderSauceSectionAction,
) {
    val listState = rememberLazyListState()
    val isComponentInEditMode = rememberSaveable { mutableStateOf(false) }
    val isManualIterationOnList = rememberSaveable { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // This is an index into data.options, not into selectedOptionsData. It stays 0 until
    // SetInitialSauce or a tap sets it.
    val currentSelectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // Because it is not saved, this resets to Left after recreation until the current item is
    // composed again and rewrites it.
    val indicatorPosition =
        remember { mutableStateOf<InlineEditorIndicatorPosition>(InlineEditorIndicatorPosition.Left) }
    val options = data.options

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = DomSize.Medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.XSmall),
    ) {
        // Whenever this content block is evaluated while the editor is open and a scroll is in
        // progress, edit mode is switched off.
        if (isComponentInEditMode.value && listState.isScrollInProgress) {
            isComponentInEditMode.value = !isComponentInEditMode.value
        }

        itemsIndexed(options) { index, item ->
            val selectedOption = data.selectedOptionsData?.firstOrNull { it.value == item.value }
            val isItemSelected = selectedOption != null
            // An item is current only if the option at currentSelectedIndex is selected and shares
            // this item's value. If the option at that index is unselected, no item is current.
            val isCurrentSelectedItem = isCurrentItemSelected(data, currentSelectedIndex, item)
            // The current item decides which side the editor's arrow points to. Example: with two
            // options and the current one at index 1, lastIndex 1 equals index, so the arrow is
            // Right.
            if (isCurrentSelectedItem) {
                indicatorPosition.value =
                    changeIndicationPosition(
                        options.lastIndex,
                        index,
                    )
            }
            // A local customization is built only for selected items. Its first flag is true when
            // the selected entry has a non-blank portion.
            val localCustomization = selectedOption?.let { it.toLocalCustomization(!it.portion.isNullOrBlank(), false) }
            OptionsSelector(
                optionSelectorData =
                    item.copy(
                        imageExtraParam =
                            DOMAsyncImageParams(
                                section = DOMAsyncImageEnum.PRODUCT_BUILDER,
                            ),
                        tagIdentifier = domCustomTag("optionSelectorTag", item.value.orEmpty()),
                    ),
                selectedOptionData =
                    SelectedOptionData(
                        selectedOption?.value,
                        selectedOption?.portion,
                        "",
                        localCustomization,
                    ),
                optionSelectorState =
                    OptionSelectorState(
                        isSelected = isItemSelected,
                        isCurrentSelectedItem && isComponentInEditMode.value,
                        true,
                    ),
                optionSelectorAction =
                    OptionsSelectorAction(
                        // The action to open/close the editor
                        onClickEdit = {
                            if (item.shouldAllowEdit) {
                                // A selected item opens the editor on itself when the editor is
                                // closed or another item is current. The index and flags are set
                                // only after animateScrollToItem returns, because they follow it
                                // in the same coroutine. Otherwise, for an unselected item or the
                                // current item with the editor open, the edit flag is simply
                                // flipped.
                                if (isItemSelected && (isComponentInEditMode.value.not() || isCurrentSelectedItem.not())) {
                                    scope.launch {
                                        listState.animateScrollToItem(index)
                                        currentSelectedIndex.intValue = index
                                        isComponentInEditMode.value = true
                                        isManualIterationOnList.value = true
                                    }
                                } else {
                                    isComponentInEditMode.value = !isComponentInEditMode.value
                                }
                                // The analytics click fires on every edit tap of an editable item,
                                // whichever branch ran.
                                action.notifyClick(
                                    editLabel(
                                        item.title,
                                    ),
                                )
                            }
                        },
                        // The action to select/deselect the current option
                        onOptionSelected = {
                            val shouldUnselect = (isItemSelected && (data.type == OPTIONS_TYPE_MULTIPLE))
                            if (index >= 0) {
                                // Every selection tap scrolls to the tapped item and makes it
                                // current. It also sets the manual flag, so SetInitialSauce leaves
                                // composition. Edit mode is not changed here.
                                scope.launch {
                                    listState.animateScrollToItem(index)
                                    currentSelectedIndex.intValue = index
                                    isManualIterationOnList.value = true
                                }
                            }
                            if (shouldUnselect) {
                                // The selection rule matches onToppingToggled: MULTIPLE removes a
                                // selected item, other types leave a selected item alone, and an
                                // unselected item is selected.
                                action.onRemoved(item.value)
                            } else if (!isItemSelected) {
                                val label = chooseLabel(item.title)
                                // On this branch selectedOption is null, so the part and portion
                                // are always sent as null.
                                action.onSelected(
                                    selectedOption?.part,
                                    selectedOption?.portion,
                                    item.value,
                                    data.type,
                                    label,
                                )
                            }
                        },
                    ),
            )
        }
    }
    // SetInitialSauce stays composed only until the first tap sets the manual flag. Leaving
    // composition cancels its LaunchedEffect if it is still running. Because the flag is saved,
    // the effect does not return after recreation.
    if (!isManualIterationOnList.value) {
        SetInitialSauce(data, currentSelectedIndex, listState)
    }
    // The editor targets the option at currentSelectedIndex. getOrNull yields null for an
    // out-of-range index, and every lookup below then yields null.
    if (isComponentInEditMode.value) {
        val currentItem = options.getOrNull(currentSelectedIndex.intValue)
        val selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == currentItem?.value }
        // The portions offered in the editor come from the matching options entry, mapped to id
        // and label pairs.
        val selectedOptionWithType = data.options.firstOrNull { it.value == selectedOptionData?.value }
        InlineEditor(
            modifier = Modifier
                .align(getInlineEditorAlignment(indicatorPosition.value))
                .padding(start = DomSize.Medium, top = DomSize.Tiny, end = DomSize.Medium)
                .testTag(PDP_SAUCE_SELECTOR_INLINE_EDITOR_TAG),
            data =
                InlineEditorData(
                    indicatorPosition.value,
                    selectedOptionWithType?.portions?.map { PortionOption(it.id, it.label) },
                    selectedOptionData?.portion,
                    emptyList(),
                    "",
                ),
            state = InlineEditorState(isComponentInEditMode.value),
            action =
                InlineEditorAction(
                    { portion -> data.onPortionEdited(action, selectedOptionData, portion) },
                    { part -> data.onPartEdited(action, selectedOptionData, part) },
                ),
        )
    }
}

/**
 * Once per entry into composition, finds the options index of the first selectedOptionsData entry,
 * scrolls there and records it as current. With several selected sauces, only the first one listed
 * counts. The effect key is Unit, so it uses the data captured on first composition and does not
 * restart when data changes.
 */
@Composable
private fun SetInitialSauce(
    data: BuilderSauceSectionData,
    currentSelectedIndex: MutableIntState,
    listState: LazyListState,
) {
    LaunchedEffect(Unit) {
        val selectedIndex =
            data.options.firstIndex {
                it.value == data.selectedOptionsData?.firstOrNull()?.value
            }
        listState.animateScrollToItem(selectedIndex)
        currentSelectedIndex.intValue = selectedIndex
    }
}

/**
 * Checks if the given [item] is the current selected item based on [currentSelectedIndex].
 */
private fun isCurrentItemSelected(
    data: BuilderSauceSectionData,
    currentSelectedIndex: MutableIntState,
    item: OptionsSelectorData,
): Boolean {
    // getOrNull covers an index beyond options, for example after the list shrinks; then no item
    // is current.
    val indexDataSelected = data.options.getOrNull(currentSelectedIndex.intValue)
    val selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == indexDataSelected?.value }
    return (selectedOptionData?.value == item.value)
}

/**
 * Determines the indicator [InlineEditorIndicatorPosition] position based on [lastDataIndex] and [itemIndex].
 * If `lastDataIndex` is equal to `itemIndex`, indicator marker will be placed at right side of the card.
 * Otherwise, indicator will be placed at left.
 */
private fun changeIndicationPosition(lastDataIndex: Int, itemIndex: Int): InlineEditorIndicatorPosition =
    if (lastDataIndex == itemIndex) {
        // A one-option list has lastIndex 0, so its only item always gets Right.
        InlineEditorIndicatorPosition.Right
    } else {
        InlineEditorIndicatorPosition.Left
    }

/**
 * Maps the indicator position to the horizontal alignment of the inline editor.
 * A right indicator aligns the editor to the end, otherwise it is aligned to the start.
 */
private fun getInlineEditorAlignment(indicatorPosition: InlineEditorIndicatorPosition): Alignment.Horizontal =
    if (indicatorPosition == InlineEditorIndicatorPosition.Right) {
        Alignment.End
    } else {
        Alignment.Start
    }

/**
 * Portion callback for the inline editor. The part and value come from the selected entry rather
 * than from a row, so both are null when no entry matched the current index.
 */
private fun BuilderSauceSectionData.onPortionEdited(
    action: BuilderSauceSectionAction,
    selectedOption: SelectedOptionData?,
    portion: String,
) {
    val sectionTitle = title
    val selectedOptionWithType = options.firstOrNull { it.value == selectedOption?.value }
    val sizes = selectedOptionWithType?.portions
    val selectedPortion = sizes?.firstOrNull { it.id == portion }
    val fullTitle = labelJoined(sectionTitle, selectedPortion?.label)
    action.onEdited(selectedOption?.part, portion, selectedOption?.value, fullTitle)
}

/**
 * Sends the new part id with the entry's existing portion and value, labelled with the part label
 * from the matched options entry.
 */
private fun BuilderSauceSectionData.onPartEdited(
    action: BuilderSauceSectionAction,
    selectedOption: SelectedOptionData?,
    itemPart: String,
) {
    val sectionTitle = title
    val selectedOptionWithType = options.firstOrNull { it.value == selectedOption?.value }
    val parts = selectedOptionWithType?.parts
    val selectedPart = parts?.firstOrNull { it.id == itemPart }
    val fullTitle = labelJoined(sectionTitle, selectedPart?.label)
    action.onEdited(itemPart, selectedOption?.portion, selectedOption?.value, fullTitle)
}

const val PDP_SAUCE_SELECTOR_INLINE_EDITOR_TAG = "PDPSauceSelectorInlineEditorTag"
const val BUILDER_SAUCE_CONTENT_TAG = "BUILDER_SAUCE_CONTENT_TAG"
const val BUILDER_SAUCE_SELECTOR_HEADER_TAG = "BUILDER_SAUCE_SELECTOR_HEADER_TAG"
/**
 * Only this exact string lets a second tap remove a sauce. It is compared with ==, so case must
 * match.
 */
const val OPTIONS_TYPE_MULTIPLE = "MULTIPLE"

/**
 * Sets both options and builderOptions, so the vertical toppings list renders, with the first
 * sauce preselected through selectedOptionsData. The third builder option ("Honey BBQ Sauce") has
 * a value absent from options, so its edit labels would be null.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SauceSelectorSectionListPreview() {
    Column(Modifier.background(color = DomColor.BackgroundPrimary, shape = RectangleShape)) {
        BuilderSauceSection(
            BuilderSauceSectionData(
                title = "Sauce",
                type = "SINGLE",
                options =
                    listOf(
                        OptionsSelectorData(
                            size = OptionsSelectorSize.Medium,
                            title = null,
                            path = null,
                            value = "xM",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                        OptionsSelectorData(
                            size = OptionsSelectorSize.Medium,
                            title = null,
                            path = null,
                            value = "x",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                    ),
                builderOptions =
                    listOf(
                        BuilderToppingsSelectorData(
                            title = "Robust Inspired Tomato Sauce",
                            path = null,
                            selectedPortion = null,
                            selectedPart = null,
                            value = "xM",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                        BuilderToppingsSelectorData(
                            title = "Hearty Marinara",
                            path = null,
                            selectedPortion = null,
                            selectedPart = null,
                            value = "x",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                        BuilderToppingsSelectorData(
                            title = "Honey BBQ Sauce",
                            path = null,
                            selectedPortion = null,
                            selectedPart = null,
                            value = "xx",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                    ),
                selectedOptionsData =
                    listOf(
                        SelectedOptionData("xM", null, "Normal"),
                    ),
                isVisible = true,
            ),
            BuilderSauceSectionAction(),
        )
    }
}

/**
 * Same data without builderOptions, so BuilderToppingsSelectorList draws nothing and only the
 * header shows.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SauceSelectorSectionRowPreview() {
    Column(Modifier.background(color = DomColor.BackgroundPrimary, shape = RectangleShape)) {
        BuilderSauceSection(
            BuilderSauceSectionData(
                title = "Sauce",
                type = "SINGLE",
                options =
                    listOf(
                        OptionsSelectorData(
                            size = OptionsSelectorSize.Medium,
                            title = null,
                            path = null,
                            value = "xM",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                        OptionsSelectorData(
                            size = OptionsSelectorSize.Medium,
                            title = null,
                            path = null,
                            value = "x",
                            parts = emptyList(),
                            portions = emptyList(),
                        ),
                    ),
                selectedOptionsData =
                    listOf(
                        SelectedOptionData("xM", null, "Normal"),
                    ),
                isVisible = true,
            ),
            BuilderSauceSectionAction(),
        )
    }
}
