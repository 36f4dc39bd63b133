/*
 * Renders one toppings section of a product builder in Jetpack Compose and turns user taps into
 * calls on the section's action callbacks. BuilderToppingsSection draws the header and a meat-only
 * promo banner, then hands the same data and action objects to BuilderToppingsSelectorList, which
 * emits one selector row per topping. CreateOptionsGridView maps the same inputs to an options
 * grid with an inline editor instead. Both renderers derive each topping's current part and
 * portion the same way: from its entry in selectedOptions, or from the second entry of the
 * section's part and portion lists when it has none. Only the filtered part and portion ids listed
 * on each topping are offered for editing.
 */
package com.bralenor.domproduct.presentation.sections.builder.toppings

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domanalyticssdk.domain.model.analytics.chooseLabel
import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domconfiguration.cms.cmsString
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
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionData
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionViewState
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPartOption
import com.bralenor.domproduct.productBuilder.extensions.toBuilderInlineEditorPortionOption
import com.bralenor.domproduct.productBuilder.extensions.toPartIcon
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBanner.AddMoreToppingsBanner

/**
 * Applied to the section's root Column so UI tests can find the whole toppings section.
 */
const val BUILDER_TOPPING_VIEW_TAG = "BUILDER_TOPPING_VIEW_TAG"
/**
 * Index into data.parts and data.portions used as the default for unselected toppings; with the
 * preview lists this picks WHOLE and NORMAL, and if a list has fewer than two entries getOrNull
 * gives null and the id falls back to "".
 */
private const val DEFAULT_OPTION_INDEX = 1

/**
 * Everything is wrapped in AnimatedVisibility on data.isVisible, so hiding the section animates
 * the header, banner and list out together; the state parameter is not read in this body.
 */
@Composable
fun BuilderToppingsSection(
    data: BuilderToppingsSectionData,
    action: BuilderToppingsSectionAction,
    state: BuilderToppingsSectionViewState = BuilderToppingsSectionViewState()
) {
    AnimatedVisibility(data.isVisible) {
        Column(
            modifier = Modifier.testTag(BUILDER_TOPPING_VIEW_TAG)
        ) {
            // The title is shown upper-cased, and the helper description is the CMS string only
            // when showToppingHelperText is true, otherwise takeIf yields null.
            ProductBuilderSectionText(
                modifier = Modifier
                    .padding(top = DomSize.XXLarge),
                headerTitle = data.title.uppercase(),
                description = cmsString(DOMCMSEnumKeys.TAP_TOPPING_TO_REMOVE_OR_ADD).takeIf {
                    data.showToppingHelperText
                }
            )

            // The banner needs both a meat option group and a non-blank banner title; the safe
            // call makes a missing addMoreToppings count as blank, so it also hides the banner.
            AnimatedVisibility(
                with(BuilderOptionsEnum) { data.optionGroup.isMeat() } && !data.addMoreToppings?.title.isNullOrBlank()
            ) {
                // The null check is repeated here because the visibility condition above cannot
                // smart-cast addMoreToppings inside the lambda.
                data.addMoreToppings?.let {
                    AddMoreToppingsBanner(
                        it,
                        modifier = Modifier.padding(horizontal = DomSize.Medium)
                    )
                }
            }

            BuilderToppingsSelectorList(data, action)
        }
    }
}

/**
 * Lays out one BuilderToppingsSelector per option in data.options order, spaced by
 * DomSize.Regular, and appends the add-more selector last when enabled.
 */
@Composable
private fun BuilderToppingsSelectorList(
    data: BuilderToppingsSectionData,
    action: BuilderToppingsSectionAction
) {
    Column(
        modifier = Modifier.padding(horizontal = DomSize.Medium),
        verticalArrangement = Arrangement.spacedBy(DomSize.Regular)
    ) {
        // index is zero-based, so it is shifted by one for the "x of n" position text; the third
        // of three toppings reads as 3 and 3.
        data.options.forEachIndexed { index, topping ->
            // Unselected toppings fall back to the default part and portion
            val selectedOption =
                data.selectedOptions.firstOrNull { it.value == topping.value }
                    ?: SelectedValueItem(
                        part = data.parts.getOrNull(
                            DEFAULT_OPTION_INDEX
                        )?.id
                            ?: "",
                        portion = data.portions.getOrNull(
                            DEFAULT_OPTION_INDEX
                        )?.id
                            ?: "",
                        value = topping.value.orEmpty()
                    )
            // Selection is checked separately because selectedOption is never null after the
            // fallback and so cannot tell selected from unselected toppings.
            val isSelected = data.selectedOptions.any { it.value == topping.value }
            // The second callback edits the portion while keeping the current part, and the third
            // edits the part while keeping the current portion; each builds its analytics label by
            // joining the section title with the label of the matching part or portion, which is
            // null when the id is not in the section lists.
            BuilderToppingsSelector(
                data =
                    BuilderToppingsSelectorData(
                        title = topping.label,
                        description = topping.description,
                        path = topping.image,
                        imageExtraParam =
                            DOMAsyncImageParams(
                                section = DOMAsyncImageEnum.PRODUCT_BUILDER
                            ),
                        value = topping.value,
                        parts = getPartsList(data, topping),
                        portions = getPortionsList(data, topping),
                        selectedPortion = selectedOption.portion,
                        selectedPart = selectedOption.part,
                        isCheckboxEnabledForPizzaBuilders = data.isCheckboxEnabledForPizzaBuilders,
                        tagIdentifier =
                            domCustomTag(
                                tag = "builderToppingsSelector",
                                identifier = topping.value.orEmpty()
                            ),
                        positionDescription =
                            cmsString(
                                com.bralenor.dompiecraftdsm.DOMCMSEnumKeys.ONE_OF_ANOTHER,
                                index + 1,
                                data.options.size
                            )
                    ),
                state =
                    BuilderToppingsSelectorState(
                        isSelected,
                        canUnselectTopping = true
                    ),
                action =
                    BuilderToppingsSelectorAction(
                        {
                            // The analytics label is computed on every tap but only the select
                            // path passes it on.
                            val analyticsLabel = chooseLabel(topping.label ?: "")
                            // isSelected is captured when the row is composed, so a tap toggles
                            // against that snapshot; for an unselected topping in the preview this
                            // becomes onSelected(value, "WHOLE", "NORMAL", label) from the
                            // fallback item.
                            if (isSelected) {
                                // The topping value is passed through as it is here, while the
                                // select and edit paths replace a null value with "".
                                action.onRemoved(topping.value)
                            } else {
                                action.onSelected(
                                    topping.value ?: "",
                                    selectedOption.part ?: "",
                                    selectedOption.portion ?: "",
                                    analyticsLabel
                                )
                            }
                        },
                        { portionId ->
                            action.onEdited(
                                topping.value ?: "",
                                selectedOption.part ?: "",
                                portionId ?: "",
                                labelJoined(
                                    data.title,
                                    data.portions.firstOrNull { it.id == portionId }?.label
                                )
                            )
                        },
                        { partId ->
                            action.onEdited(
                                topping.value ?: "",
                                partId ?: "",
                                selectedOption.portion ?: "",
                                labelJoined(
                                    data.title,
                                    data.parts.firstOrNull { it.id == partId }?.label
                                )
                            )
                        }
                    )
            )
        }

        // The add-more entry comes after all topping rows and forwards its click straight to
        // onAddMoreToppingClick.
        if (data.shouldShowAddMoreToppings) {
            BuilderMoreOptionsSelector(
                builderMoreOptionSelectorAction =
                    BuilderMoreOptionsSelectorAction(
                        onClick = action.onAddMoreToppingClick
                    )
            )
        }
    }
}

/**
 * Grid-based rendering of the same section: each topping becomes a ToppingOptionData carrying its
 * selection, callbacks and filtered parts and portions, and the grid gets the add-more flag,
 * focus, inline editor id and edit permission.
 */
@Composable
private fun CreateOptionsGridView(
    data: BuilderToppingsSectionData,
    state: BuilderToppingsSectionViewState = BuilderToppingsSectionViewState(),
    action: BuilderToppingsSectionAction
) {
    // The CMS add-more title is read once per composition and reused as the grid's add-more
    // caption.
    val description =
        cmsString(
            DOMCMSEnumKeys.ADD_MORE_TOPPINGS_TITLE
        )

    // Unlike the list renderer, the grid's edit callback delivers portion before part, and the
    // lambda swaps them into onEdited's value, part, portion order.
    val toppingOptions =
        data.options.map { topping ->

            val portionsForOption =
                data.portions.filter { it.id in (topping.portions ?: emptyList()) }

            // A topping with null parts gets an empty list, so no part options are offered for it;
            // kept entries follow data.parts order, not the topping's own order.
            val partsForOption =
                data.parts.filter { it.id in (topping.parts ?: emptyList()) }

            // Same fallback as the list renderer: a topping without a selected entry uses the
            // parts and portions at DEFAULT_OPTION_INDEX, or "" when those are missing.
            val selectedOption =
                data.selectedOptions.firstOrNull { it.value == topping.value }
                    ?: SelectedValueItem(
                        part = data.parts.getOrNull(DEFAULT_OPTION_INDEX)?.id ?: "",
                        portion = data.portions.getOrNull(DEFAULT_OPTION_INDEX)?.id ?: "",
                        value = topping.value.orEmpty()
                    )

            // Stored in ToppingOptionState, which the grid passes back on click to choose between
            // remove and select.
            val isSelected = data.selectedOptions.any { it.value == topping.value }

            // Map domain models to grid view data structures
            ToppingOptionData(
                topping.label ?: "",
                topping.image ?: "",
                topping.value ?: "",
                ToppingOptionState(
                    selected =
                        isSelected
                ),
                ToppingOptionAction(
                    { toppingOptionData,
                      analyticsLabel ->
                        if (toppingOptionData.toppingState.selected) {
                            // Removal and selection read the state and data handed back by the
                            // grid at click time rather than values captured here.
                            action.onRemoved(toppingOptionData.value)
                        } else {
                            // For an unselected topping the part and portion come from the
                            // fallback ToppingSelectedData built above, so a first tap adds it
                            // with the default part and portion.
                            action.onSelected(
                                toppingOptionData.value,
                                toppingOptionData.selectedOption.part,
                                toppingOptionData.selectedOption.portion,
                                analyticsLabel
                            )
                        }
                    },
                    { value,
                      portion,
                      part,
                      analyticsLabel ->
                        action.onEdited(value, part, portion, analyticsLabel)
                    }
                ),
                ToppingSelectedData(
                    selectedOption.value ?: "",
                    selectedOption.portion ?: "",
                    selectedOption.part ?: "",
                    selectedOption.customizations
                ),
                portionsForOption.map {
                    // Portion entries carry only id and label.
                    ToppingPortionData(id = it.id, label = it.label)
                },
                partsForOption.map {
                    // Part entries also get an icon derived from the part id.
                    ToppingPartData(
                        id = it.id,
                        label = it.label,
                        icon = it.id.toPartIcon()
                    )
                }
            )
        }

    // hasMoreOptions comes from data.shouldShowAddMoreToppings, and state.run only scopes the
    // expression; focus is the one value taken from the view state, and the section title is
    // passed as the grid's section name.
    OptionsGridView(
        state =
            OptionsGridViewState(
                hasMoreOptions = state.run { data.shouldShowAddMoreToppings },
                focused = state.focused
            ),
        action =
            OptionsGridViewAction(
                onAddMoreOptionsClicked = action.onAddMoreToppingClick,
                notifyClick = action.notifyClick
            ),
        data =
            OptionsGridViewData(
                options =
                    toppingOptions,

                addMoreOptionsTitle = description,
                inlineEditorId = data.inlineEditorId,
                shouldAllowEdit = data.shouldAllowEdit,
                section = data.title
            )
    )
}

/**
 * Keeps the section parts whose id appears in topping.parts; a null topping.parts makes the
 * comparison false for every part, giving an empty list, and orEmpty turns a null conversion
 * result into an empty list as well.
 */
private fun getPartsList(
    data: BuilderToppingsSectionData,
    topping: Value
): List<BuilderInlineEditorPartOption> =
    data.parts.filter { topping.parts?.contains(it.id) == true }.toBuilderInlineEditorPartOption().orEmpty()

/**
 * Same filter as getPartsList applied to portions, so output order follows data.portions and a
 * null topping.portions yields no entries.
 */
private fun getPortionsList(
    data: BuilderToppingsSectionData,
    topping: Value
): List<BuilderInlineEditorPortionOption> =
    data.portions.filter { topping.portions?.contains(it.id) == true }.toBuilderInlineEditorPortionOption().orEmpty()

/**
 * Preview of a meat section with three toppings, one selected entry and the add-more entry hidden,
 * using the default action and view state.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ToppingsSelectorSectionPreview() {
    // Base topping that the other two options copy, changing only label and value so each row has
    // a distinct value for selection matching.
    val salami =
        Value(
            "Salami",
            "description",
            "image",
            "value",
            listOf("portion1", "portion2"),
            listOf("part1", "part2"),
            false
        )
    // The three values differ, so each row's selection and tag identifier resolve independently.
    val options =
        arrayOf(
            salami,
            salami.copy(label = "Banana Peppers", value = "value2"),
            salami.copy(label = "Feta Cheese", value = "value3")
        )
    // A single selected item; all other toppings take the DEFAULT_OPTION_INDEX fallback, which is
    // WHOLE and NORMAL with the lists below.
    val selectedOptions = arrayOf(SelectedValueItem("LIGHT", "RIGHT", "value2"))
    // Three portions and three parts are given so index 1 exists in both lists and the fallback
    // ids are not empty.
    BuilderToppingsSection(
        BuilderToppingsSectionData(
            optionGroup = BuilderOptionsEnum.MEAT,
            title = "Meats",
            options = options.toList(),
            selectedOptions = selectedOptions.toList(),
            portions =
                listOf(
                    PortionOption("LIGHT", "Light"),
                    PortionOption("NORMAL", "Normal"),
                    PortionOption("EXTRA", "Extra")
                ),
            parts =
                listOf(
                    PartOption("LEFT", "Left"),
                    PartOption("WHOLE", "Whole"),
                    PartOption("RIGHT", "Right")
                ),
            shouldShowAddMoreToppings = false
        ),
        BuilderToppingsSectionAction()
    )
}

/**
 * Same data as the preview above except shouldShowAddMoreToppings is true, so the
 * BuilderMoreOptionsSelector is appended after the three rows.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun ToppingsSelectorSectionWithAddMorePreview() {
    // Base topping copied into three options that differ only in label and value.
    val salami =
        Value(
            "Salami",
            "description",
            "image",
            "value",
            listOf("portion1", "portion2"),
            listOf("part1", "part2"),
            false
        )
    // Distinct values keep selection lookup and test tags separate per row.
    val options =
        arrayOf(
            salami,
            salami.copy(label = "Banana Peppers", value = "value2"),
            salami.copy(label = "Feta Cheese", value = "value3")
        )
    // One selected item, as in the first preview, so the rest fall back to the default part and
    // portion.
    val selectedOptions = arrayOf(SelectedValueItem("LIGHT", "RIGHT", "value2"))
    // With add-more enabled the list ends with the more-options selector whose click goes to the
    // default action's onAddMoreToppingClick.
    BuilderToppingsSection(
        BuilderToppingsSectionData(
            optionGroup = BuilderOptionsEnum.MEAT,
            title = "Meats",
            options = options.toList(),
            selectedOptions = selectedOptions.toList(),
            portions =
                listOf(
                    PortionOption("LIGHT", "Light"),
                    PortionOption("NORMAL", "Normal"),
                    PortionOption("EXTRA", "Extra")
                ),
            parts =
                listOf(
                    PartOption("LEFT", "Left"),
                    PartOption("WHOLE", "Whole"),
                    PartOption("RIGHT", "Right")
                ),
            shouldShowAddMoreToppings = true
        ),
        BuilderToppingsSectionAction()
    )
}
