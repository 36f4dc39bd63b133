/*
 * Renders a product builder's sauce section as a header plus one of two choosers: a vertical list
 * of builder topping selectors when builderOptions is present, or else a horizontal scrolling row
 * of option tiles with an inline portion editor below it. Every user choice ends in
 * action.onSauceSelectedChange with part, portion, sauce value and an analytics label. Choosing a
 * sauce passes on the part and portion that sauce already had in selectedOptionsData. In the row,
 * remembered state is shared between the item builders and the editor: whether the editor is open,
 * which option index it belongs to, and whether the user has already moved through the list, which
 * decides if the first scroll to the selected sauce still runs. The editor closes when the section
 * reports lost focus or when the row scrolls, and its arrow sits on the right only for the last
 * tile.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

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
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Test tags for the section header, the options row and the inline editor, so UI tests can find
 * each part.
 */
const val PDP_SAUCE_SELECTOR_HEADER_TAG = "PDPSauceSelectorHeaderTag"
const val PDP_SAUCE_SELECTOR_LIST_TAG = "PDPSauceSelectorListTag"
const val PDP_SAUCE_SELECTOR_INLINE_EDITOR_TAG = "PDPSauceSelectorInlineEditorTag"
/**
 * Option value that marks the "no sauce" tile: that tile cannot be edited, clears part and portion
 * when chosen and gets no local customization.
 */
const val NO_SAUCE = "NS"

/**
 * Draws one BuilderToppingsSelector per builder option in a padded column, marking an option
 * selected when selectedOptionsData holds an entry with the same value. Each callback closes over
 * that entry, so portion and part changes keep the other field of the current selection.
 */
@Composable
private fun BuilderToppingsSelectorList(
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
) {
    // A null builder list draws nothing at all; the section then falls back to the options row.
    val builderOptions = data.builderOptions ?: return
    Column(
        modifier = Modifier.padding(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(space = DomSize.regular),
        horizontalAlignment = Alignment.Start,
    ) {
        // The position text is 1-based, so with three options the second item gets
        // cmsString(ONE_OF_ANOTHER, 2, 3).
        builderOptions.forEachIndexed { index, builderToppingsSelectorData ->
            val selectedData = data.selectedOptionsData?.firstOrNull {
                it.value == builderToppingsSelectorData.value
            }
            val isSelected = selectedData != null
            // The copy adds display-only fields (image tile type, a test tag built from the option
            // value and the position text), while callbacks still receive the unmodified
            // builderToppingsSelectorData.
            val key = builderToppingsSelectorData.copy(
                imageExtraParam = DOMAsyncImageParams(
                    tileType = "Builder Toppings Sauces",
                    section = DOMAsyncImageEnum.PRODUCT_BUILDER,
                ),
                tagIdentifier = domCustomTag(
                    tag = "builderToppingsSelector",
                    identifier = builderToppingsSelectorData.value.orEmpty(),
                ),
                positionDescription = cmsString(
                    DOMCMSEnumKeys.ONE_OF_ANOTHER,
                    index + 1, builderOptions.size,
                ),
            )
            // Selection is derived fresh on every composition from selectedOptionsData; no local
            // selection state is kept here.
            val state = BuilderToppingsSelectorState(
                isSelected = isSelected,
            )
            BuilderToppingsSelector(
                data = key,
                state = state,
                action = BuilderToppingsSelectorAction(
                    onToppingSelected = {
                        onBuilderToppingSelected(
                            selectedOptionData = selectedData,
                            action = action,
                            data = builderToppingsSelectorData,
                        )
                    },
                    onPortionSelected = { optionLabel ->
                        onSauceSelectedWithOptionLabel(
                            data = data,
                            action = action,
                            selectedData = selectedData,
                            portionId = optionLabel,
                        )
                    },
                    onPartSelected = { optionLabel ->
                        onSauceSelectedForPart(
                            data = data,
                            action = action,
                            selectedData = selectedData,
                            partId = optionLabel,
                        )
                    },
                ),
            )
        }
    }
}

/**
 * Handles a tap on a builder topping. The part and portion of any existing selection for that
 * topping are sent back unchanged, or null when it is not yet selected, together with the
 * topping's value and a "choose" analytics label built from its title.
 */
private fun onBuilderToppingSelected(
    selectedOptionData: SelectedOptionData?,
    action: SauceSelectorSectionAction,
    data: BuilderToppingsSelectorData,
) {
    // A null title becomes an empty string before the label is built.
    val label = chooseLabel(data.title.orEmpty())
    action.onSauceSelectedChange(
        selectedOptionData?.part,
        selectedOptionData?.portion,
        data.value,
        label,
    )
}

/**
 * Handles a portion change from a builder topping. The portion's display label is looked up in
 * data.options by the selected value and the portion id, and the part of the current selection is
 * kept. If no option or portion matches, portionLabel is null and only the section title goes into
 * the joined label.
 */
private fun onSauceSelectedWithOptionLabel(
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    selectedData: SelectedOptionData?,
    portionId: String?,
) {
    // The section title, not the sauce title, is the first half of the analytics label.
    val optionLabel = data.title
    val option = data.options.firstOrNull { it.value == selectedData?.value }
    val portionLabel = option?.portions?.firstOrNull { it.id == portionId }?.label
    action.onSauceSelectedChange(
        selectedData?.part,
        portionId,
        selectedData?.value,
        labelJoined(optionLabel, portionLabel),
    )
}

/**
 * Handles a part change from a builder topping, the mirror of the portion handler: the new part id
 * is sent with the portion of the current selection, and the part's label is looked up in
 * data.options for the analytics label.
 */
private fun onSauceSelectedForPart(
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    selectedData: SelectedOptionData?,
    partId: String?,
) {
    val optionLabel = data.title
    // The variable named part holds the matching option, whose parts list is then searched by
    // partId.
    val part = data.options.firstOrNull { it.value == selectedData?.value }
    val partLabel = part?.parts?.firstOrNull { it.id == partId }?.label
    action.onSauceSelectedChange(
        partId,
        selectedData?.portion,
        selectedData?.value,
        labelJoined(optionLabel, partLabel),
    )
}

/**
 * Portion handler for the inline editor under the options row; it works like the builder portion
 * handler but takes a non-null portion id.
 */
private fun onPortionSelected(
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    selectedData: SelectedOptionData?,
    portionId: String,
) {
    val optionLabel = data.title
    val option = data.options.firstOrNull { it.value == selectedData?.value }
    val portionLabel = option?.portions?.firstOrNull { it.id == portionId }?.label
    action.onSauceSelectedChange(
        selectedData?.part,
        portionId,
        selectedData?.value,
        labelJoined(optionLabel, portionLabel),
    )
}

/**
 * Lays out the scrolling row of sauce tiles and, when openToEdit is true, an InlineEditor below it
 * for the option at currentSelectedIndex. populateSauceRow both reads and writes the state created
 * here, so the editor's content, visibility and arrow side follow what the tiles did last.
 */
@Composable
private fun ColumnScope.OptionsSelectorRow(
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    state: SauceSelectorSectionState = SauceSelectorSectionState(),
) {
    // Saved across configuration changes so the editor stays open after recreation.
    val openToEdit = rememberSaveable { mutableStateOf(false) }
    // Becomes true once the user taps or edits a tile; after that the initial auto-scroll is no
    // longer composed.
    val wasManualIterationOnList = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Index into data.options of the tile the editor belongs to; starts at 0 until SetInitialSauce
    // or a tap moves it.
    val currentSelectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // Runs on every composition, so any recomposition while the section is not focused forces the
    // editor shut.
    closeInlineEditorWhenLoseFocus(state, openToEdit)
    // Only remembered, not saved, because populateSauceRow recomputes it from currentSelectedIndex
    // each time the items are built.
    val indicatorPosition = remember {
        mutableStateOf<InlineEditorIndicatorPosition>(InlineEditorIndicatorPosition.Left)
    }
    // The same list state is used for programmatic scrolls to a tapped tile and for the scroll
    // check that closes the editor.
    val lazyRowState = rememberLazyListState()
    LazyRow(
        state = lazyRowState,
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
    ) {
        populateSauceRow(
            openToEdit,
            lazyRowState,
            data,
            action,
            coroutineScope,
            currentSelectedIndex,
            wasManualIterationOnList,
            indicatorPosition,
        )
    }
    // While this is false, SetInitialSauce stays in composition; once it turns true the effect
    // leaves composition and never scrolls again.
    if (!wasManualIterationOnList.value) {
        SetInitialSauce(data, currentSelectedIndex, lazyRowState)
    }
    // The editor lists portions only when the option at currentSelectedIndex is among the selected
    // sauces; otherwise selectedSauceData is null and portionOptions comes from an option with a
    // null value, if any.
    if (openToEdit.value) {
        // getOrNull keeps an index that is out of range for the current options from throwing; the
        // editor then has no matching sauce.
        val currentOptionSelectorData = data.options.getOrNull(currentSelectedIndex.intValue)
        val selectedSauceData = data.selectedOptionsData?.firstOrNull { selectedOption ->
            selectedOption.value == currentOptionSelectorData?.value
        }
        // Part selection is ignored here; only portion changes are sent, through
        // onPortionSelected.
        InlineEditor(
            data = InlineEditorData(
                indicatorPosition = indicatorPosition.value,
                portionOptions = data.options
                    .firstOrNull { option ->
                        option.value == selectedSauceData?.value
                    }?.portions?.map { portion ->
                        PortionOption(id = portion.id, label = portion.label)
                    },
                selectedPortionOption = selectedSauceData?.portion,
                emptyList(),
                "",
            ),
            state = InlineEditorState(visible = openToEdit.value),
            action = InlineEditorAction(
                onPortionSelected = { portion ->
                    onPortionSelected(
                        data = data,
                        action = action,
                        selectedData = selectedSauceData,
                        portionId = portion,
                    )
                },
                onPartSelected = { _ -> },
            ),
            modifier = Modifier
                .align(getInlineEditorAlignment(indicatorPosition.value))
                .padding(start = DomSize.medium, top = DomSize.tiny, end = DomSize.medium)
                .testTag(PDP_SAUCE_SELECTOR_INLINE_EDITOR_TAG),
        )
    }
}

/**
 * Builds one OptionsSelector per option and wires its edit and select callbacks to the shared
 * state. The current tile is the one whose value equals the selected option at
 * currentSelectedIndex; only that tile can show the editor open and it sets the editor's arrow
 * side.
 */
private fun LazyListScope.populateSauceRow(
    openToEdit: MutableState<Boolean>,
    lazyRowState: LazyListState,
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    coroutineScope: CoroutineScope,
    currentSelectedIndex: MutableIntState,
    wasManualIterationOnList: MutableState<Boolean>,
    indicatorPosition: MutableState<InlineEditorIndicatorPosition>,
) {
    // Scrolling the row while the editor is open closes it, because the editor's arrow would no
    // longer sit under its tile.
    if (openToEdit.value && lazyRowState.isScrollInProgress) {
        openToEdit.value = !openToEdit.value
    }
    val optionsSelectorDataList = data.options
    // sauceData is this option's entry in selectedOptionsData, or null when the option is not
    // selected.
    itemsIndexed(optionsSelectorDataList) { index, optionSelectorData ->
        val sauceData = data.selectedOptionsData?.find { selectedSauceData ->
            selectedSauceData.value == optionSelectorData.value
        }
        val isSelected = sauceData != null
        // True only for the tile at currentSelectedIndex, and only if that tile is also selected.
        val isClickedOnCurrentOption =
            isCurrentItemSelected(data, currentSelectedIndex, optionSelectorData)
        // Example: with four options and the current tile at index 3, lastIndex is 3 and the arrow
        // goes Right; at index 1 it goes Left.
        if (isClickedOnCurrentOption) {
            indicatorPosition.value = changeIndicationPosition(
                lastDataIndex = data.options.lastIndex,
                itemIndex = index,
            )
        }
        // The "no sauce" tile never allows editing, whatever its own shouldAllowEdit says.
        val isNoSauceItem = optionSelectorData.value == NO_SAUCE
        // As in the builder list, key adds display fields only; callbacks read the original
        // optionSelectorData.
        val key = optionSelectorData.copy(
            imageExtraParam = DOMAsyncImageParams(
                tileType = "Sauces",
                section = DOMAsyncImageEnum.PRODUCT_BUILDER,
            ),
            tagIdentifier = domCustomTag(
                tag = "optionSelectorTag",
                identifier = optionSelectorData.value.orEmpty(),
            ),
            shouldAllowEdit = optionSelectorData.shouldAllowEdit && isNoSauceItem.isFalse(),
        )
        val optionSelectorState = OptionSelectorState(
            isSelected = isSelected,
            isOpenEdit = isClickedOnCurrentOption && openToEdit.value,
        )
        val optionLabel = optionSelectorData.title
        // This local action shadows the section action; inside the lambdas, action refers to the
        // section action because the local one is not yet defined there.
        val action = OptionsSelectorAction(
            onClickEdit = {
                if (optionSelectorData.shouldAllowEdit) {
                    action.onInteraction()
                    // Opens the editor for a selected tile when it is closed or belongs to another
                    // tile. The scroll runs first, then the index and open flag are set, so the
                    // editor appears under the tile after it has moved into place.
                    if (isSelected && (!openToEdit.value || !isClickedOnCurrentOption)) {
                        // animateScrollToItem suspends until the scroll ends, which is why the
                        // state updates follow it in the same coroutine.
                        coroutineScope.launch {
                            // Wait for the animation to scroll back to selected when clicking selected
                            lazyRowState.animateScrollToItem(index)
                            updateCurrentSelectedIndex(
                                currentSelectedIndex,
                                index,
                            )
                            openToEdit.value = true
                            wasManualIterationOnList.value = true
                        }
                        // The edit analytics event fires at once, before the scroll finishes.
                        action.notifyClick(editLabel(optionLabel))
                    } else {
                        // Any other edit tap toggles the editor, for example closing it when it is
                        // already open on this tile.
                        openToEdit.value = !openToEdit.value
                    }
                }
            },
            onOptionSelected = {
                val label = chooseLabel(optionLabel)
                if (index >= 0) {
                    // Tapping a tile always scrolls to it and makes it the current index, and
                    // marks the list as manually moved so the initial scroll is dropped.
                    coroutineScope.launch {
                        lazyRowState.animateScrollToItem(index)
                        updateCurrentSelectedIndex(
                            currentSelectedIndex,
                            index,
                        )
                        wasManualIterationOnList.value = true
                    }
                }
                if (isNoSauceItem) {
                    // "No sauce" clears part and portion by sending nulls.
                    action.onSauceSelectedChange(
                        null,
                        null,
                        optionSelectorData.value,
                        label,
                    )
                } else {
                    // if updating portion we need to send past part
                    action.onSauceSelectedChange(
                        sauceData?.part,
                        sauceData?.portion,
                        optionSelectorData.value,
                        label,
                    )
                }
            },
        )
        // The selected data shows the sauce's portion through local customization; the part is
        // hidden and nothing is shown for "no sauce" or unselected tiles.
        OptionsSelector(
            optionSelectorData = key,
            selectedOptionData = SelectedOptionData(
                sauceData?.value,
                sauceData?.portion,
                "",
                if (isNoSauceItem.isFalse() && sauceData != null) {
                    // Portion text is shown only when the portion is non-blank.
                    sauceData.toLocalCustomization(
                        showPortion = !sauceData.portion.isNullOrBlank(),
                        showPart = false,
                    )
                } else {
                    null
                },
            ),
            optionSelectorState = optionSelectorState,
            optionSelectorAction = action,
        )
    }
}

/**
 * Puts the editor arrow on the right only for the last item, Left for every other index.
 */
private fun changeIndicationPosition(
    lastDataIndex: Int,
    itemIndex: Int,
): InlineEditorIndicatorPosition =
    if (lastDataIndex == itemIndex) {
        InlineEditorIndicatorPosition.Right
    } else {
        InlineEditorIndicatorPosition.Left
    }

/**
 * Compares this option's value with the selected entry that matches the option at
 * currentSelectedIndex. If that option is not selected, find yields null and the result is true
 * only for an option whose value is null.
 */
private fun isCurrentItemSelected(
    data: SauceSelectorSectionData,
    currentSelectedIndex: MutableIntState,
    optionSelectorData: OptionsSelectorData,
): Boolean {
    val currentOption = data.options.getOrNull(currentSelectedIndex.intValue)
    val isClickedOnCurrentOption = data.selectedOptionsData?.find { selectedOptionsData ->
        selectedOptionsData.value == currentOption?.value
    }?.value == optionSelectorData.value
    return isClickedOnCurrentOption
}

/**
 * Writes the index into the shared MutableIntState, which recomposes readers of
 * currentSelectedIndex such as the editor and the tile builders.
 */
private fun updateCurrentSelectedIndex(
    currentSelectedIndex: MutableIntState,
    selectedIndex: Int,
) {
    currentSelectedIndex.intValue = selectedIndex
}

/**
 * On entering composition, scrolls the row to the option matching the first entry of
 * selectedOptionsData and makes it the current index. LaunchedEffect(Unit) ignores later data
 * changes, so a selection that changes after first display does not scroll again.
 */
@Composable
private fun SetInitialSauce(
    data: SauceSelectorSectionData,
    currentSelectedIndex: MutableIntState,
    lazyRowState: LazyListState,
) {
    LaunchedEffect(Unit) {
        // Only the first selected entry counts; with several selected sauces, the others have no
        // effect on the start position.
        val index = data.options.firstIndex { it.value == data.selectedOptionsData?.firstOrNull()?.value }
        lazyRowState.animateScrollToItem(index)
        updateCurrentSelectedIndex(currentSelectedIndex, index)
    }
}

/**
 * Aligns the editor to the end of the column when its arrow points right, else to the start, so
 * the arrow lines up with the last tile or the left side.
 */
private fun getInlineEditorAlignment(
    indicatorPosition: InlineEditorIndicatorPosition,
): Alignment.Horizontal =
    if (indicatorPosition == InlineEditorIndicatorPosition.Right) {
        Alignment.End
    } else {
        Alignment.Start
    }

/**
 * Closes the editor whenever the section state says it is not focused; called from
 * OptionsSelectorRow on each composition.
 */
private fun closeInlineEditorWhenLoseFocus(
    state: SauceSelectorSectionState?,
    openToEdit: MutableState<Boolean>,
) {
    if (state?.focused.isFalse()) {
        openToEdit.value = false
    }
}

/**
 * Public entry point: draws the header, then the builder list, and the options row only when there
 * is no builder list. The modifier is applied to the header alone.
 */
@Composable
fun SauceSelectorSection(
    modifier: Modifier = Modifier,
    data: SauceSelectorSectionData,
    action: SauceSelectorSectionAction,
    state: SauceSelectorSectionState = SauceSelectorSectionState(),
) {
    // The header appears only when at least one list has items. The builder list below is called
    // either way and draws nothing when its options are null; in that case the options row is drawn.
    if (data.options.isNotNullOrEmpty() || data.builderOptions.isNotNullOrEmpty()) {
        ProductBuilderSectionText(
            modifier = modifier
                .padding(top = DomSize.XXLarge)
                .testTag(tag = PDP_SAUCE_SELECTOR_HEADER_TAG),
            headerTitle = data.title.uppercase(),
        )
    }
    // A non-null but empty builder list still blocks the options row.
    BuilderToppingsSelectorList(data, action)
    // The options row needs builderOptions to be null, not just empty, and at least one option.
    if (data.builderOptions == null && data.options.isNotNullOrEmpty()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            OptionsSelectorRow(data, action, state)
        }
    }
}

/**
 * Preview with both lists: builderOptions is set, so the builder list is drawn and the options row
 * is skipped.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SauceSelectorSectionWithBuilderToppingsSelectorPreview() {
    Column(
        modifier = Modifier.background(DomColor.backgroundPrimary, RectangleShape)
    ) {
        SauceSelectorSection(
            data = SauceSelectorSectionData(
                title = "Sauce",
                type = "SINGLE",
                builderOptions = listOf(
                    BuilderToppingsSelectorData(
                        "Robust Inspired Tomato Sauce",
                        null,
                        null,
                        value = "xM",
                        portions = emptyList(),
                        parts = emptyList(),
                        selectedPortion = null,
                        selectedPart = null,
                    ),
                    BuilderToppingsSelectorData(
                        "Hearty Marinara",
                        null,
                        null,
                        value = "x",
                        portions = emptyList(),
                        parts = emptyList(),
                        selectedPortion = null,
                        selectedPart = null,
                    ),
                    BuilderToppingsSelectorData(
                        "Honey BBQ Sauce",
                        null,
                        null,
                        value = "xx",
                        portions = emptyList(),
                        parts = emptyList(),
                        selectedPortion = null,
                        selectedPart = null,
                    ),
                ),
                options = listOf(
                    OptionsSelectorData(
                        size = OptionsSelectorSize.Medium,
                        title = null,
                        description = null,
                        path = null,
                        value = "xM",
                        portions = emptyList(),
                        parts = emptyList(),
                        shouldAllowEdit = true,
                    ),
                    OptionsSelectorData(
                        size = OptionsSelectorSize.Medium,
                        title = null,
                        description = null,
                        path = null,
                        value = "x",
                        portions = emptyList(),
                        parts = emptyList(),
                        shouldAllowEdit = true,
                    ),
                ),
                selectedOptionsData = listOf(
                    SelectedOptionData("xM", null, "Normal"),
                )
            ),
            action = SauceSelectorSectionAction(),
        )
    }
}

/**
 * Preview without builderOptions, so the options row with its inline editor is drawn instead.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SauceSelectorSectionWithOptionsSelectorPreview() {
    Column(
        modifier = Modifier.background(DomColor.backgroundPrimary, RectangleShape)
    ) {
        SauceSelectorSection(
            data = SauceSelectorSectionData(
                title = "Sauce",
                type = "SINGLE",
                options = listOf(
                    OptionsSelectorData(
                        size = OptionsSelectorSize.Medium,
                        title = null,
                        description = null,
                        path = null,
                        value = "xM",
                        portions = emptyList(),
                        parts = emptyList(),
                        shouldAllowEdit = true,
                    ),
                    OptionsSelectorData(
                        size = OptionsSelectorSize.Medium,
                        title = null,
                        description = null,
                        path = null,
                        value = "x",
                        portions = emptyList(),
                        parts = emptyList(),
                        shouldAllowEdit = true,
                    ),
                ),
                selectedOptionsData = listOf(
                    SelectedOptionData("xM", null, "Normal"),
                )
            ),
            action = SauceSelectorSectionAction(),
        )
    }
}
