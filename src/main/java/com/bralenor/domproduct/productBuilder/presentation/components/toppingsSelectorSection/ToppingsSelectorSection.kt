/*
 * Renders the product builder's toppings section, turning ToppingsSelectorSectionData into one
 * composable per topping and sending user choices back through ToppingsSelectorSectionAction.
 * ToppingsSelectorSection is the entry point: it shows a header and the per-topping list only when
 * there are options. CreateOptionsGridView builds the same topping data in a grid form instead.
 * For each topping, both layouts resolve the current part and portion the same way: the matching
 * entry in selectedOptions, or a default built from the second part and portion. Every change ends
 * in action.onOptionSelected(value, part, portion, analyticsLabel).
 */
package com.bralenor.domproduct.productBuilder.presentation.components.toppingsSelectorSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domanalyticssdk.domain.model.analytics.chooseLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPartOption
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPortionOption
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreOptionsSelector
import com.bralenor.dompiecraftdsm.components.builderMoreOptionsSelector.BuilderMoreOptionsSelectorAction
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelector
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorAction
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridView
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewAction
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewData
import com.bralenor.dompiecraftdsm.components.optionsGridView.OptionsGridViewState
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingOptionAction
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingOptionData
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingOptionState
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingPartData
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingPortionData
import com.bralenor.dompiecraftdsm.components.optionsGridView.ToppingSelectedData
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPartOption
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPortionOption
import com.bralenor.domproduct.productBuilder.extensions.toPartIcon

// Index of the part and portion preselected for a topping that has no selection yet.
private const val DEFAULT_OPTION_INDEX = 1

/**
 * Draws one BuilderToppingsSelector per topping, in the order of data.options, and then the
 * optional "add more" control. For a topping, the shown part and portion come from the first
 * selectedOptions entry with the same value, or from the default item.
 */
@Composable
private fun BuilderToppingsSelectorList(
    data: ToppingsSelectorSectionData,
    action: ToppingsSelectorSectionAction
) {
    Column(
        modifier = Modifier.padding(horizontal = DomSize.medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // position is 1-based, so with three options the positionDescription gets 1, 2 and 3
        // together with the total of 3.
        data.options.forEachIndexed { index, topping ->
            val position = index.inc()
            // The default takes index DEFAULT_OPTION_INDEX of the full parts and portions lists,
            // not the topping's own lists. With the preview's parts LEFT, WHOLE, RIGHT and
            // portions LIGHT, NORMAL, EXTRA it yields WHOLE and NORMAL. A list with fewer than two
            // entries gives an empty id.
            val defaultValueItem = SelectedValueItem(
                part = data.parts.getOrNull(DEFAULT_OPTION_INDEX)?.id.orEmpty(),
                portion = data.portions.getOrNull(DEFAULT_OPTION_INDEX)?.id.orEmpty(),
                value = topping.value.orEmpty()
            )
            // With duplicate values in selectedOptions, only the first match counts. An unselected
            // topping still gets the default here, so its editor shows the preselected part and
            // portion.
            val item = data.selectedOptions.firstOrNull { it.value == topping.value }
                ?: defaultValueItem
            // Selection is checked on its own with any(), because item is never null and so cannot
            // tell selected from unselected.
            val builderToppingsSelectorState = BuilderToppingsSelectorState(
                isSelected = data.selectedOptions.any { it.value == topping.value },
                canUnselectTopping = true
            )
            // The lambdas capture the item of this composition. A portion change therefore sends
            // the part currently shown, and a part change sends the portion currently shown.
            BuilderToppingsSelector(
                data = BuilderToppingsSelectorData(
                    title = topping.label,
                    description = topping.description,
                    path = topping.image,
                    imageExtraParam = DOMAsyncImageParams(
                        tileType = "Builder Toppings Customizer",
                        section = DOMAsyncImageEnum.PRODUCT_BUILDER
                    ),
                    value = topping.value,
                    parts = getPartsList(data = data, topping = topping),
                    portions = getPortionsList(data = data, topping = topping),
                    selectedPortion = item.portion,
                    selectedPart = item.part,
                    tagIdentifier = domCustomTag("builderToppingsSelector", topping.value.orEmpty()),
                    positionDescription = cmsString(DOMCMSEnumKeys.ONE_OF_ANOTHER, position, data.options.size)
                ),
                state = builderToppingsSelectorState,
                action = BuilderToppingsSelectorAction(
                    onToppingSelected = {
                        val analyticsLabel: String = chooseLabel(topping.label.orEmpty())
                        action.onInteraction()
                        action.onOptionSelected(
                            topping.value.orEmpty(),
                            item.part.orEmpty(),
                            item.portion.orEmpty(),
                            analyticsLabel
                        )
                    },
                    onPortionSelected = { selectedPortionId ->
                        val selectedPortionLabel = data.portions.firstOrNull { it.id == selectedPortionId }?.label
                        val analyticsLabel = labelJoined(data.title, selectedPortionLabel)
                        action.onOptionSelected(
                            topping.value.orEmpty(),
                            item.part.orEmpty(),
                            selectedPortionId.orEmpty(),
                            analyticsLabel
                        )
                    },
                    onPartSelected = { selectedPartId ->
                        val selectedPartLabel = data.parts.firstOrNull { it.id == selectedPartId }?.label
                        val analyticsLabel = labelJoined(data.title, selectedPartLabel)
                        action.onOptionSelected(
                            topping.value.orEmpty(),
                            selectedPartId.orEmpty(),
                            item.portion.orEmpty(),
                            analyticsLabel
                        )
                    }
                )
            )
        }

        // Only the true branch draws anything. Its click is passed straight to
        // onAddMoreToppingClicked.
        when (data.shouldShowAddMoreToppings) {
            true -> {
                BuilderMoreOptionsSelector(
                    builderMoreOptionSelectorAction = BuilderMoreOptionsSelectorAction(
                        onClick = action.onAddMoreToppingClicked
                    )
                )
            }
            false -> { /*nop*/ }
        }
    }
}

/**
 * Builds the grid form of the section. It uses the same selected-or-default rule as the list, but
 * takes the part, portion and value of a toggle from the ToppingOptionData the grid passes back,
 * not from a captured item. It also passes focus state, the inline editor id and the edit flag,
 * which the list form does not use.
 */
@Composable
fun CreateOptionsGridView(
    data: ToppingsSelectorSectionData,
    action: ToppingsSelectorSectionAction,
    state: ToppingsSelectorSectionState
) {
    // Each topping becomes one ToppingOptionData. A null label, image or value becomes an empty
    // string, so the grid never gets a null.
    val optionsGridViewData = OptionsGridViewData(
        options = data.options.map { topping ->
            ToppingOptionData(
                label = topping.label.orEmpty(),
                image = topping.image.orEmpty(),
                value = topping.value.orEmpty(),
                toppingState = ToppingOptionState(
                    selected = data.selectedOptions.any { it.value == topping.value },
                ),
                toppingAction = ToppingOptionAction(
                    onOptionSelected = { toppingOptionData, analyticsLabel ->
                        action.onInteraction()
                        action.onOptionSelected(
                            toppingOptionData.value,
                            toppingOptionData.selectedOption.part,
                            toppingOptionData.selectedOption.portion,
                            analyticsLabel
                        )
                    },
                    onPortionPartOptionChanged = { value, portion, part, analyticsLabel ->
                        action.onOptionSelected(value, part, portion, analyticsLabel)
                    }
                ),
                selectedOption = data.let {
                    // Same default as in the list: the part and portion at index
                    // DEFAULT_OPTION_INDEX of the section-wide lists, or empty ids when a list is
                    // too short.
                    val defaultValueItem = SelectedValueItem(
                        part = data.parts.getOrNull(DEFAULT_OPTION_INDEX)?.id.orEmpty(),
                        portion = data.portions.getOrNull(DEFAULT_OPTION_INDEX)?.id.orEmpty(),
                        value = topping.value.orEmpty()
                    )
                    // A missing item value, part or portion becomes an empty string.
                    // customizations is passed through as it is.
                    val item = data.selectedOptions.firstOrNull { it.value == topping.value } ?: defaultValueItem
                    // Only the toggle callback above calls onInteraction before onOptionSelected.
                    // The grid's portion and part callback hands its arguments in (value, portion,
                    // part) order, and that callback swaps them into the (value, part, portion)
                    // order of onOptionSelected.
                    ToppingSelectedData(
                        value = item.value.orEmpty(),
                        portion = item.portion.orEmpty(),
                        part = item.part.orEmpty(),
                        customizationsLabel = item.customizations
                    )
                },
                partList = data.parts.filter { topping.parts?.contains(it.id) == true }
                    .map {
                        // Only section parts whose id appears in topping.parts are kept, in the
                        // order of data.parts. A null topping.parts gives an empty list, and each
                        // icon is derived from the part id.
                        ToppingPartData(
                            id = it.id,
                            label = it.label,
                            icon = it.id.toPartIcon()
                        )
                    },
                portionList = data.portions.filter { topping.portions?.contains(it.id) == true }
                    .map {
                        // Filtered the same way as parts, against topping.portions. No icon is
                        // attached.
                        ToppingPortionData(
                            id = it.id,
                            label = it.label
                        )
                    }
            )
        },
        inlineEditorId = data.inlineEditorId,
        shouldAllowEdit = data.shouldAllowEdit,
        section = data.title,
        addMoreOptionsTitle = cmsString(com.bralenor.domproduct.DOMCMSEnumKeys.ADD_MORE_TOPPINGS_TITLE)
    )

    // Whether the "add more" entry is shown is the same flag the list layout uses.
    val optionsGridViewState = OptionsGridViewState(
        hasMoreOptions = data.shouldShowAddMoreToppings,
        focused = state.focused
    )

    // onEditClick reuses onInteraction, so opening the editor counts as an interaction just like
    // toggling a topping in the grid.
    val optionsGridViewAction = OptionsGridViewAction(
        onAddMoreOptionsClicked = { action.onAddMoreToppingClicked() },
        onEditClick = action.onInteraction,
        notifyClick = action.notifyClick
    )

    OptionsGridView(
        data = optionsGridViewData,
        state = optionsGridViewState,
        action = optionsGridViewAction
    )
}

/**
 * Public entry point. When data.options is null or empty, nothing is drawn, not even the header.
 * Otherwise it draws the uppercased title, with the caller's modifier, and then the per-topping
 * list.
 */
@Composable
fun ToppingsSelectorSection(
    modifier: Modifier = Modifier,
    data: ToppingsSelectorSectionData,
    action: ToppingsSelectorSectionAction,
    state: ToppingsSelectorSectionState = ToppingsSelectorSectionState(),
) {
    // The header and the list share this one check, so a header never appears above an empty
    // section.
    if (data.options.isNotNullOrEmpty()) {
        ProductBuilderSectionText(
            headerTitle = data.title.uppercase(),
            modifier = modifier
        )

        BuilderToppingsSelectorList(
            data = data,
            action = action
        )
    }
}

/**
 * Preview with "add more" shown. Every topping lists "part1"/"part2" and "portion1"/"portion2",
 * and none of these ids match the part and portion ids of the section, so each topping's filtered
 * part and portion lists come out empty.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ToppingsSelectorSectionWithAddMoreWithBuilderToppingsSelectorPreview() {
    val listOfParts = listOf("part1", "part2")
    val listOfPortions = listOf("portion1", "portion2")
    val topping1 = Value(
        "Salami",
        "description",
        "image",
        "value",
        listOfPortions,
        listOfParts,
        false
    )
    // copy changes only label and value, so every topping keeps the same image, description and id
    // lists. Only the topping with value "value2" matches selectedItem.
    val topping2: Value = topping1.copy(
        label = "Banana Peppers",
        value = "value2"
    )
    val topping3: Value = topping1.copy(
        label = "Feta Cheese",
        value = "value3"
    )
    // The positional arguments follow the constructor order of SelectedValueItem. Only its value
    // "value2" is relied on here, to mark the second topping as selected.
    val selectedItem = SelectedValueItem("LIGHT", "RIGHT", "value2")
    val portions = listOf(
        PortionOption("LIGHT", "Light"),
        PortionOption("NORMAL", "Normal"),
        PortionOption("EXTRA", "Extra")
    )
    val parts = listOf(
        PartOption("LEFT", "Left"),
        PartOption("WHOLE", "Whole"),
        PartOption("RIGHT", "Right")
    )
    // The callers in this file read the first positional argument as title, and also read options,
    // selectedOptions, portions and parts.
    val toppingsSelectorSectionData = ToppingsSelectorSectionData(
        "Meats",
        listOf(topping1, topping2, topping3),
        listOf(selectedItem),
        portions,
        parts,
        shouldShowAddMoreToppings = true
    )

    // The default ToppingsSelectorSectionAction is used, so interactions in the preview are not
    // handled by any app code.
    ToppingsSelectorSection(
        data = toppingsSelectorSectionData,
        action = ToppingsSelectorSectionAction()
    )
}

/**
 * Same data as the previous preview, including shouldShowAddMoreToppings = true. It also renders
 * through ToppingsSelectorSection.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ToppingsSelectorSectionWithAddMoreWithOptionsSelectorPreview() {
    val listOfParts = listOf("part1", "part2")
    val listOfPortions = listOf("portion1", "portion2")
    val topping1 = Value(
        "Salami",
        "description",
        "image",
        "value",
        listOfPortions,
        listOfParts,
        false
    )
    val topping2: Value = topping1.copy(
        label = "Banana Peppers",
        value = "value2"
    )
    val topping3: Value = topping1.copy(
        label = "Feta Cheese",
        value = "value3"
    )
    val selectedItem = SelectedValueItem("LIGHT", "RIGHT", "value2")
    val portions = listOf(
        PortionOption("LIGHT", "Light"),
        PortionOption("NORMAL", "Normal"),
        PortionOption("EXTRA", "Extra")
    )
    val parts = listOf(
        PartOption("LEFT", "Left"),
        PartOption("WHOLE", "Whole"),
        PartOption("RIGHT", "Right")
    )
    val toppingsSelectorSectionData = ToppingsSelectorSectionData(
        "Meats",
        listOf(topping1, topping2, topping3),
        listOf(selectedItem),
        portions,
        parts,
        shouldShowAddMoreToppings = true
    )

    ToppingsSelectorSection(
        data = toppingsSelectorSectionData,
        action = ToppingsSelectorSectionAction(),
    )
}

/**
 * Same toppings and selection with shouldShowAddMoreToppings = false, so the list ends without the
 * "add more" control.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ToppingsSelectorSectionWithBuilderToppingsSelectorPreview() {
    val listOfParts = listOf("part1", "part2")
    val listOfPortions = listOf("portion1", "portion2")
    val topping1 = Value(
        "Salami",
        "description",
        "image",
        "value",
        listOfPortions,
        listOfParts,
        false
    )
    val topping2: Value = topping1.copy(
        label = "Banana Peppers",
        value = "value2"
    )
    val topping3: Value = topping1.copy(
        label = "Feta Cheese",
        value = "value3"
    )
    val selectedItem = SelectedValueItem("LIGHT", "RIGHT", "value2")
    val portions = listOf(
        PortionOption("LIGHT", "Light"),
        PortionOption("NORMAL", "Normal"),
        PortionOption("EXTRA", "Extra")
    )
    val parts = listOf(
        PartOption("LEFT", "Left"),
        PartOption("WHOLE", "Whole"),
        PartOption("RIGHT", "Right")
    )
    val toppingsSelectorSectionData = ToppingsSelectorSectionData(
        "Meats",
        listOf(topping1, topping2, topping3),
        listOf(selectedItem),
        portions,
        parts,
        shouldShowAddMoreToppings = false
    )

    ToppingsSelectorSection(
        data = toppingsSelectorSectionData,
        action = ToppingsSelectorSectionAction()
    )
}

/**
 * Same data as the preceding preview, also with the "add more" flag off, rendered through
 * ToppingsSelectorSection.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ToppingsSelectorSectionWithOptionsSelectorPreview() {
    val listOfParts = listOf("part1", "part2")
    val listOfPortions = listOf("portion1", "portion2")
    val topping1 = Value(
        "Salami",
        "description",
        "image",
        "value",
        listOfPortions,
        listOfParts,
        false
    )
    val topping2: Value = topping1.copy(
        label = "Banana Peppers",
        value = "value2"
    )
    val topping3: Value = topping1.copy(
        label = "Feta Cheese",
        value = "value3"
    )
    val selectedItem = SelectedValueItem("LIGHT", "RIGHT", "value2")
    val portions = listOf(
        PortionOption("LIGHT", "Light"),
        PortionOption("NORMAL", "Normal"),
        PortionOption("EXTRA", "Extra")
    )
    val parts = listOf(
        PartOption("LEFT", "Left"),
        PartOption("WHOLE", "Whole"),
        PartOption("RIGHT", "Right")
    )
    val toppingsSelectorSectionData = ToppingsSelectorSectionData(
        "Meats",
        listOf(topping1, topping2, topping3),
        listOf(selectedItem),
        portions,
        parts,
        shouldShowAddMoreToppings = false
    )

    ToppingsSelectorSection(
        data = toppingsSelectorSectionData,
        action = ToppingsSelectorSectionAction()
    )
}

/**
 * Keeps the section's part options whose ids the topping lists, in section order, and converts
 * them for the inline editor. orEmpty guarantees a non-null list even when the topping has no
 * parts. For example, topping parts ["WHOLE"] against the section's LEFT, WHOLE, RIGHT give a
 * single WHOLE option.
 */
private fun getPartsList(data: ToppingsSelectorSectionData, topping: Value): List<BuilderInlineEditorPartOption> {
    val partDetails = data.parts.filter { topping.parts?.contains(it.id) == true }
    return partDetails.toBuilderInlineEditorPartOption().orEmpty()
}

/**
 * Same filtering for portions. A topping with a null portions list gets an empty list, so its
 * selector receives no portion choices.
 */
private fun getPortionsList(data: ToppingsSelectorSectionData, topping: Value): List<BuilderInlineEditorPortionOption> {
    val portionsDetails = data.portions.filter { topping.portions?.contains(it.id) == true }
    return portionsDetails.toBuilderInlineEditorPortionOption().orEmpty()
}
