/*
 * Renders the cheese step of a product builder: a header, then either a vertical list of builder
 * topping cards when builderOptions is non-empty, or a horizontal scrolling row of option chips
 * with an inline portion and part editor below it. Both paths turn every user choice into one call
 * to action.onSelectedCheeseChanged(part, portion, value, analyticLabel), and pass null to clear a
 * field. The row keeps its own state: which option index is current, whether the editor is open,
 * and whether the user has clicked yet. Until the first click, SetInitialCheese scrolls to the
 * option already in selectedOptionsData and makes it current. The editor closes when the section
 * reports lost focus, when the row starts scrolling, or when another item is clicked.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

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
import androidx.compose.runtime.MutableState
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
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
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
import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelector
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionSelectorState
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.extensions.domCustomTag

import kotlinx.coroutines.launch

import java.util.Locale

/**
 * Value that marks the no-cheese choice. An option with this value never opens the inline editor.
 * Selecting it sends this value with part and portion cleared.
 */
const val NO_CHEESE = "NC"

/**
 * Test tags for the header, the options column, every option chip (all chips share one tag) and
 * the inline editor popup.
 */
const val PDP_CHEESE_HEADER_TAG = "PDPCheeseHeader"
const val PDP_CHEESE_COLUMN_TAG = "PDPCheeseColumn"
const val PDP_CHEESE_OPTIONS_SELECTOR_TAG = "PDPOptionsSelector"
const val PDP_CHEESE_OPTIONS_POPUP_TAG = "PDPOptionsPopup"

/**
 * builderOptions takes precedence over options. The row is used only when builderOptions is null
 * or empty. The caller's modifier is applied to the header alone, not to the list or row below it.
 */
@Composable
fun CheeseSelectorSection(
    modifier: Modifier = Modifier,
    data: CheeseSelectorSectionData,
    action: CheeseSelectorSectionAction,
    state: CheeseSelectorSectionState
) {
    // Locale.ROOT makes the upper-casing the same on every device, whatever the user's locale.
    val title = cmsString(com.bralenor.domproduct.DOMCMSEnumKeys.BUILD_YOUR_OWN_CHEESE_SELECTOR_TITLE)
        .uppercase(Locale.ROOT)

    val sectionVerticalPadding = DomSize.XXLarge

    val openToEdit = rememberSaveable { mutableStateOf(false) }

    closeInlineEditorWhenLoseFocus(state = state, openToEdit = openToEdit)

    // The section is hidden only when both sources are empty. For example, options empty with two
    // builderOptions still shows the builder list, and builderOptions null with one option shows
    // the row.
    val shouldNotShowCheeseSelectorSection =
        data.options.isEmpty() && !data.builderOptions.isNotNullOrEmpty()

    // The header renders together with the builder list, or with the options row when there are no
    // builder options.
    if (!shouldNotShowCheeseSelectorSection) {
        ProductBuilderSectionText(
            modifier = modifier
                .padding(top = sectionVerticalPadding)
                .testTag(PDP_CHEESE_HEADER_TAG),
            headerTitle = title
        )
        if (data.builderOptions.isNotNullOrEmpty()) {
            BuilderToppingsSelectorList(data, action)
        } else {
            Column(modifier = Modifier.testTag(PDP_CHEESE_COLUMN_TAG)) {
                OptionsSelectorRow(data, action, state)
            }
        }
    }
}

@Composable
private fun BuilderToppingsSelectorList(
    data: CheeseSelectorSectionData,
    action: CheeseSelectorSectionAction
) {
    // Nothing is drawn when builderOptions is null. The remove flag holds only for a single option
    // that is not NO_CHEESE: ["C"] gives true, while ["C","NC"] or ["NC"] gives false.
    data.builderOptions?.let { builderOptions ->
        val shouldDisplayRemoveCheese =
            builderOptions.size == 1 && builderOptions.none { it.value == NO_CHEESE }

        Column(
            modifier = Modifier.padding(horizontal = DomSize.medium),
            verticalArrangement = Arrangement.spacedBy(DomSize.regular)
        ) {
            // A card counts as selected when its value appears anywhere in selectedOptionsData, so
            // several cards could show as selected at once. positionDescription is one-based: the
            // second of three cards gets (2, 3). The tag falls back to an empty value when
            // option.value is null.
            builderOptions.forEachIndexed { index, option ->
                val selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == option.value }
                val isSelected = selectedOptionData != null
                // The portion and part callbacks send selectedOptionData?.value, so on a card not
                // yet selected they report a null value. The portion callback keeps the current
                // part only when data.hasParts is true. Analytics labels join the option title
                // with the chosen portion or part label.
                BuilderToppingsSelector(
                    data = option.copy(
                        imageExtraParam = DOMAsyncImageParams(
                            "Builder Toppings Customizer",
                            section = DOMAsyncImageEnum.PRODUCT_BUILDER
                        ),
                        positionDescription = cmsString(
                            DOMCMSEnumKeys.ONE_OF_ANOTHER,
                            index + 1,
                            builderOptions.size
                        ),
                        tagIdentifier = domCustomTag("builderToppingsSelector", option.value ?: "")
                    ),
                    state = BuilderToppingsSelectorState(isSelected, shouldDisplayRemoveCheese),
                    action = BuilderToppingsSelectorAction(
                        onToppingSelected = {
                            val analyticLabel = chooseLabel(option.title ?: "")
                            val isNoCheese = option.value == NO_CHEESE
                            if (shouldDisplayRemoveCheese && isSelected) {
                                // The only cheese option is selected: clicking it removes the cheese
                                action.onSelectedCheeseChanged(null, null, null, analyticLabel)
                            } else if (isNoCheese) {
                                // Choosing no-cheese drops any part and portion held for the
                                // previous cheese.
                                action.onSelectedCheeseChanged(null, null, option.value, analyticLabel)
                            } else {
                                // Another cheese keeps the part and portion already recorded for
                                // this same option. For a card that was not selected, both are
                                // null.
                                action.onSelectedCheeseChanged(
                                    selectedOptionData?.part,
                                    selectedOptionData?.portion,
                                    option.value,
                                    analyticLabel
                                )
                            }
                        },
                        onPortionSelected = { portion ->
                            val optionTitle = option.title
                            val portionLabel = option.portions?.firstOrNull { it.id == portion }?.label
                            val analyticLabel = labelJoined(optionTitle, portionLabel)
                            action.onSelectedCheeseChanged(
                                if (data.hasParts == true && selectedOptionData != null) selectedOptionData.part else null,
                                portion,
                                selectedOptionData?.value,
                                analyticLabel
                            )
                        },
                        onPartSelected = { part ->
                            val optionTitle = option.title
                            val partLabel = option.parts?.firstOrNull { it.id == part }?.label
                            val analyticLabel = labelJoined(optionTitle, partLabel)
                            action.onSelectedCheeseChanged(
                                part,
                                selectedOptionData?.portion,
                                selectedOptionData?.value,
                                analyticLabel
                            )
                        }
                    )
                )
            }
        }
    }
}

/**
 * currentSelectedIndex indexes data.options, not selectedOptionsData. It starts at 0 until
 * SetInitialCheese or a click moves it. openToEdit, hasInteracted and the index are saveable, so
 * they survive configuration changes.
 */
@Composable
private fun ColumnScope.OptionsSelectorRow(
    data: CheeseSelectorSectionData,
    action: CheeseSelectorSectionAction,
    state: CheeseSelectorSectionState = CheeseSelectorSectionState()
) {
    val openToEdit = rememberSaveable { mutableStateOf(false) }
    val hasInteracted = rememberSaveable { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val currentSelectedIndex = rememberSaveable { mutableIntStateOf(0) }

    // Local functions let the click handler, the selection check and SetInitialCheese share the
    // same index state.
    fun updateCurrentSelectedIndex(index: Int) {
        currentSelectedIndex.intValue = index
    }

    // Returns true only when item is the option at the current index and that option's value is
    // also in selectedOptionsData. For example, with the index on "C" and "C" selected, "C" is
    // true and "NC" is false. An index past the end finds no option, so no item with a non-null
    // value matches.
    fun isCurrentItemSelected(item: OptionsSelectorData): Boolean {
        val selectedValue = data.options.getOrNull(currentSelectedIndex.intValue)

        val currentSelectedOption =
            data.selectedOptionsData?.firstOrNull { it.value == selectedValue?.value }

        return currentSelectedOption?.value == item.value
    }

    // This is the same single-removable-option rule as the builder list, applied to the chip row.
    val shouldDisplayRemoveCheese = data.options.size == 1 && data.options.none { it.value == NO_CHEESE }

    // This closes the row's own editor flag, which is separate from the one held by the section.
    closeInlineEditorWhenLoseFocus(state = state, openToEdit = openToEdit)

    // Held with plain remember, so after a configuration change it resets to Left until the next
    // edit click.
    var inlineEditorIndicationPosition by remember {
        mutableStateOf<InlineEditorIndicatorPosition>(InlineEditorIndicatorPosition.Left)
    }

    val lazyRowState = rememberLazyListState()

    // The effect restarts whenever either key changes, and closes the editor as soon as a scroll
    // is in progress while the editor is open.
    LaunchedEffect(lazyRowState.isScrollInProgress, openToEdit.value) {
        if (openToEdit.value && lazyRowState.isScrollInProgress) {
            openToEdit.value = false
        }
    }

    LazyRow(
        state = lazyRowState,
        contentPadding = PaddingValues(horizontal = DomSize.medium),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // One handler serves both the edit tap and the selection tap of each chip.
        itemsIndexed(data.options) { itemIndex, item ->
            val onClick: () -> Unit = {
                        hasInteracted.value = true
                        val analyticLabel = chooseLabel(item.title.orEmpty())
                        if (isCurrentItemSelected(item) && !shouldDisplayRemoveCheese && item.value != NO_CHEESE) {
                            // A tap on the item that is already current and selected toggles the
                            // inline editor. The no-cheese option and a sole removable option
                            // never reach this branch. The indicator points right only for the
                            // last item: with three options, tapping index 2 gives Right. The row
                            // then animates that item into view.
                            updateCurrentSelectedIndex(itemIndex)
                            inlineEditorIndicationPosition = changeIndicationPosition(
                                lastDataIndex = data.options.lastIndex,
                                itemIndex = itemIndex
                            )
                            openToEdit.value = !openToEdit.value
                            coroutineScope.launch { lazyRowState.animateScrollToItem(itemIndex) }
                        } else {
                            // Any other tap closes the editor, makes the tapped item current, and
                            // reports a fresh selection with part and portion cleared.
                            openToEdit.value = false
                            updateCurrentSelectedIndex(itemIndex)
                            // The index now points at this item, so the check asks whether its
                            // value is already selected. For the sole removable option, that means
                            // a second tap sends a null value and removes the cheese.
                            if (shouldDisplayRemoveCheese && isCurrentItemSelected(item)) {
                                action.onSelectedCheeseChanged(null, null, null, analyticLabel)
                            } else {
                                action.onSelectedCheeseChanged(null, null, item.value, analyticLabel)
                            }
                        }
                    }
            // A chip not found in the selection gets an all-null SelectedOptionData, so the
            // selector always receives a non-null object.
            OptionsSelector(
                optionSelectorData = item.copy(tagIdentifier = PDP_CHEESE_OPTIONS_SELECTOR_TAG),
                selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == item.value }
                    ?: SelectedOptionData(null, null, null),
                optionSelectorState = OptionSelectorState(
                    isSelected = isCurrentItemSelected(item)
                ),
                optionSelectorAction = OptionsSelectorAction(onClickEdit = onClick, onOptionSelected = onClick)
            )
        }
    }

    // SetInitialCheese stays in composition only until the first click. Because hasInteracted is
    // saveable, the initial sync does not run again after a configuration change once the user has
    // clicked.
    if (!hasInteracted.value) {
        SetInitialCheese(data, lazyRowState, ::updateCurrentSelectedIndex)
    }

    // The editor's content comes from the option at the current index. Portion and part lists come
    // from the option whose value matches that option's selection entry.
    if (openToEdit.value) {
        val selectedOption = data.options.getOrNull(currentSelectedIndex.intValue)
        val selectedOptionData = data.selectedOptionsData?.firstOrNull { it.value == selectedOption?.value }
        // The row is a ColumnScope extension so it can use Column's horizontal align: End for a
        // right indicator, Start otherwise. Each editor callback keeps the other field of the
        // current selection; the portion callback drops the part unless hasParts is true. Its
        // analytics label joins the current option's title with the chosen label.
        InlineEditor(
            modifier = Modifier
                .align(getInlineEditorAlignment(inlineEditorIndicationPosition))
                .padding(
                    start = DomSize.medium,
                    top = DomSize.tiny,
                    end = DomSize.medium
                )
                .testTag(PDP_CHEESE_OPTIONS_POPUP_TAG),
            data = InlineEditorData(
                indicatorPosition = inlineEditorIndicationPosition,
                portionOptions = data.options.firstOrNull { it.value == selectedOptionData?.value }?.portions?.map {
                    // Maps the option's portions into the editor's own option type, keeping only
                    // id and label.
                    PortionOption(
                        id = it.id,
                        label = it.label
                    )
                },
                selectedPortionOption = selectedOptionData?.portion,
                partOptions = if (data.hasParts == true) {
                    // Part choices are offered only when data.hasParts is true. Otherwise the
                    // editor gets null and shows no parts.
                    data.options.firstOrNull { it.value == selectedOptionData?.value }?.parts?.map {
                        PartOption(
                            id = it.id,
                            icon = it.icon,
                            label = it.label
                        )
                    }
                } else {
                    null
                },
                selectedPartOption = selectedOptionData?.part
            ),
            state = InlineEditorState(
                visible = openToEdit.value
            ),
            action = InlineEditorAction(
                onPortionSelected = { portion ->
                    val optionTitle = selectedOption?.title
                    val targetOption = data.options.firstOrNull { it.value == selectedOptionData?.value }
                    val portionLabel = targetOption?.portions?.firstOrNull { it.id == portion }?.label
                    val analyticLabel = labelJoined(optionTitle, portionLabel)
                    action.onSelectedCheeseChanged(
                        if (data.hasParts == true && selectedOptionData != null) selectedOptionData.part else null,
                        portion,
                        selectedOptionData?.value,
                        analyticLabel
                    )
                },
                onPartSelected = { part ->
                    val optionTitle = selectedOption?.title
                    val targetOption = data.options.firstOrNull { it.value == selectedOptionData?.value }
                    val partLabel = targetOption?.parts?.firstOrNull { it.id == part }?.label
                    val analyticLabel = labelJoined(optionTitle, partLabel)
                    action.onSelectedCheeseChanged(
                        part,
                        selectedOptionData?.portion,
                        selectedOptionData?.value,
                        analyticLabel
                    )
                }
            )
        )
    }
}

/**
 * Only Right maps to End; Left and any other position map to Start.
 */
private fun getInlineEditorAlignment(indicatorPosition: InlineEditorIndicatorPosition): Alignment.Horizontal {
    return if (indicatorPosition == InlineEditorIndicatorPosition.Right) {
        Alignment.End
    } else {
        Alignment.Start
    }
}

/**
 * For example, with lastDataIndex 3, itemIndex 3 gives Right and itemIndex 0 gives Left. This
 * keeps the indicator under the last chip, which sits at the right edge.
 */
private fun changeIndicationPosition(lastDataIndex: Int, itemIndex: Int): InlineEditorIndicatorPosition {
   return if (lastDataIndex == itemIndex) InlineEditorIndicatorPosition.Right else InlineEditorIndicatorPosition.Left
}

/**
 * Runs during composition, not in an effect. It can only close the editor, never open it, and
 * leaves it untouched unless state.focused.isFalse() holds.
 */
private fun closeInlineEditorWhenLoseFocus(
    state: CheeseSelectorSectionState,
    openToEdit: MutableState<Boolean>
) {
    if (state.focused.isFalse()) {
        openToEdit.value = false
    }
}

/**
 * Keyed on Unit, so it runs once each time it enters composition; later changes to data do not
 * trigger it. It picks the first option whose value appears anywhere in selectedOptionsData. With
 * options [C, NC] and C selected, it jumps to index 0 without animation and makes 0 current. When
 * nothing matches, indexOfFirst gives -1 and the index stays unchanged.
 */
@Composable
private fun SetInitialCheese(
    data: CheeseSelectorSectionData,
    lazyRowState: LazyListState,
    updateCurrentSelectedIndex: (Int) -> Unit
) {
    LaunchedEffect(Unit) {
        val cheeseOptionIndex =
            data.options.indexOfFirst { cheeseOption ->
                data.selectedOptionsData?.any { it.value == cheeseOption.value } == true
            }
        if (cheeseOptionIndex >= 0) {
            lazyRowState.scrollToItem(cheeseOptionIndex)
            updateCurrentSelectedIndex(cheeseOptionIndex)
        }
    }
}

/**
 * Preview of the chip-row path: builderOptions is left unset, and one of the two options uses the
 * NO_CHEESE value.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheeseSelectorSectionWithOptionsSelectorPreview() {
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .padding(bottom = DomSize.medium)
    ) {
        CheeseSelectorSection(
            data = CheeseSelectorSectionData(
                options = listOf(
                    OptionsSelectorData(
                        OptionsSelectorSize.Medium,
                        "Cheese",
                        null,
                        null,
                        value = "C",
                        portions = emptyList(),
                        parts = emptyList(),
                        isRadioButtonEnabled = true
                    ),
                    OptionsSelectorData(
                        OptionsSelectorSize.Medium,
                        "No Cheese",
                        null,
                        null,
                        value = "NC",
                        portions = emptyList(),
                        parts = emptyList(),
                        isRadioButtonEnabled = true
                    )
                ),
                selectedOptionsData = listOf(SelectedOptionData("C", "NORMAL", "WHOLE"))
            ),
            action = CheeseSelectorSectionAction(),
            state = CheeseSelectorSectionState()
        )
    }
}

/**
 * Preview of the builder-card path: builderOptions is set, so the options list is not used. The
 * second card uses the NO_CHEESE value.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CheeseSelectorSectionWithBuilderToppingsSelectorPreview() {
    Column(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .padding(bottom = DomSize.medium)
    ) {
        CheeseSelectorSection(
            data = CheeseSelectorSectionData(
                builderOptions = listOf(
                    BuilderToppingsSelectorData(
                        "Cheese",
                        null,
                        null,
                        value = "C",
                        portions = emptyList(),
                        parts = emptyList(),
                        selectedPortion = "NORMAL",
                        selectedPart = null
                    ),
                    BuilderToppingsSelectorData(
                        "No Cheese",
                        null,
                        null,
                        value = "NC",
                        portions = emptyList(),
                        parts = emptyList(),
                        selectedPortion = null,
                        selectedPart = null
                    )
                ),
                selectedOptionsData = listOf(SelectedOptionData("C", "NORMAL", "WHOLE"))
            ),
            action = CheeseSelectorSectionAction(),
            state = CheeseSelectorSectionState()
        )
    }
}
