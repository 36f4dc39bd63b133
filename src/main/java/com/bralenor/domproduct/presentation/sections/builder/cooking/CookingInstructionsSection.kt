/*
 * Renders a collapsible cooking-instructions section for the product builder. A titled selector
 * holds one block per instruction group, and each block has a heading and a set of radio cells for
 * that group's options. All data comes in through BuilderCookingInstructionState: its visibility
 * flag animates the whole section in and out, and its selected list decides which radio in each
 * group is checked. The only local state is the expanded flag, which controls divider padding and
 * is reported out through onVisibilityChanged. Picking an option changes nothing here; it passes
 * the option value, group code and option name to selectOption, so the caller must supply a new
 * state for the check to move.
 */
package com.bralenor.domproduct.presentation.sections.builder.cooking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCell
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellAction
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellState
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelector
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelectorAction
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelectorData
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsSelectorState
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState

/**
 * Test tags. The item and option tags are combined with a group name or an option value through
 * domCustomTag, so each heading and each option can be found on its own.
 */
const val COOKING_INSTRUCTIONS_CONTENT_TAG = "COOKING_INSTRUCTIONS_CONTENT_TAG"
const val COOKING_INSTRUCTIONS_ITEM_TAG = "COOKING_INSTRUCTIONS_ITEM_TAG"
const val COOKING_INSTRUCTIONS_OPTION_TAG = "COOKING_INSTRUCTIONS_OPTION_TAG"

/**
 * The checked radio is read only from cookingInstructionState.selectedCookingInstructions. Both
 * callbacks default to no-ops, so without selectOption a tap leaves every radio as it was.
 */
@Composable
fun CookingInstructionsSection(
    cookingInstructionState: BuilderCookingInstructionState,
    selectOption: (String, String, String) -> Unit = { _, _, _ -> },
    onVisibilityChanged: (Boolean) -> Unit = {}
) {
    AnimatedVisibility(visible = cookingInstructionState.isVisible) {
        // Remembered inside the animated content, so it lives only while that content is composed.
        // Once the section has fully hidden and is shown again, it starts collapsed.
        var expanded by remember { mutableStateOf(false) }
        // The first and last group codes mark which divider loses its top padding and where the
        // trailing spacer goes. Both are null when the list is null or empty, and then the loop
        // below draws nothing. Groups are matched by code, so a group that repeats the first or
        // last code is treated the same way.
        val code = cookingInstructionState.cookingInstructions?.firstOrNull()?.code
        val lastCode = cookingInstructionState.cookingInstructions?.lastOrNull()?.code
        Column(
            modifier = Modifier
                .testTag(COOKING_INSTRUCTIONS_CONTENT_TAG)
                .padding(start = DomSize.medium, top = DomSize.large, end = DomSize.medium)
        ) {
            CookingInstructionsSelector(
                CookingInstructionsSelectorData(
                    cmsString(DOMCMSEnumKeys.SPECIAL_INSTRUCTIONS_TITLE)
                ),
                CookingInstructionsSelectorState(
                    expanded
                ), CookingInstructionsSelectorAction(
                    {
                        // The flag flips before the callback, so the callback receives the new
                        // value; a tap while collapsed reports true.
                        expanded = !expanded
                        onVisibilityChanged(expanded)
                    }
                )
            ) {
                // A null instruction list leaves the selector with empty content.
                cookingInstructionState.cookingInstructions?.forEach { data ->
                    Column(
                        modifier = Modifier
                            .background(DomColor.regularPrimaryBackground, RectangleShape)
                            .padding(horizontal = DomSize.regular),
                        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall)
                    ) {
                        CreateHeaderDivider(
                            expanded,
                            code == data.code
                        )
                        Text(
                            text = data.name,
                            style = DomTextStyle.bodyBody1Bold,
                            modifier = Modifier
                                .padding(top = DomSize.small, bottom = DomSize.xSmall)
                                .testTag(domCustomTag(COOKING_INSTRUCTIONS_ITEM_TAG, data.name))
                                .semantics { heading() }
                        )
                        // The lambda keeps the argument order unchanged: option value, then the
                        // group's code, then the option's name.
                        MapCellData(
                            data = data,
                            list = cookingInstructionState.selectedCookingInstructions,
                            onSelect = { value, group, name -> selectOption(value, group, name) }
                        )
                        // Only the last group gets bottom space. A single group is both first and
                        // last, so it has no top padding on its divider and does get the spacer.
                        if (lastCode == data.code) {
                            CreateSpacer()
                        }
                    }
                }
            }
        }
    }
}

// The first item's divider gets no top padding.
@Composable
private fun CreateHeaderDivider(
    visible: Boolean,
    first: Boolean
) {
    // With three groups expanded, the first divider sits flush and the next two get medium top
    // padding. While collapsed, no divider is padded.
    HorizontalDivider(
        if (visible && !first) Modifier.padding(top = DomSize.medium)
        else Modifier,
        color = DomColor.uiBackgroundBorder
    )
}

@Composable
private fun CreateSpacer() {
    // The padding alone gives this empty spacer its height of DomSize.medium.
    Spacer(modifier = Modifier.padding(bottom = DomSize.medium))
}

@Composable
private fun MapCellData(
    data: CookingInstructionsData,
    list: List<CookingOptionData>?,
    onSelect: (String, String, String) -> Unit
) {
    // selectableGroup lets accessibility treat the radios as one choice set. collectionInfo
    // announces a single-column list with one row per option, or zero rows when options is null.
    Column(
        modifier = Modifier
            .selectableGroup()
            .semantics {
                collectionInfo = CollectionInfo(
                    rowCount = data.options?.size ?: 0,
                    columnCount = 1
                )
            }
    ) {
        data.options?.forEachIndexed { index, it ->
            Box(
                modifier = Modifier.semantics {
                    // Each option's row index is its position in options, so the first option is
                    // row 0.
                    collectionItemInfo = CollectionItemInfo(
                        rowIndex = index,
                        rowSpan = 0,
                        columnIndex = 0,
                        columnSpan = 0
                    )
                }
            ) {
                // A radio is checked when its value equals the value stored for this group. The
                // lookup runs once per option, and options sharing that value would all show
                // checked.
                CookingInstructionsRadioCell(
                    data = CookingInstructionsRadioCellData(
                        it.value,
                        it.name,
                        domCustomTag(COOKING_INSTRUCTIONS_OPTION_TAG, it.value)
                    ),
                    state = CookingInstructionsRadioCellState(
                        it.value == getSelectedItem(data.code, list)
                    ),
                    action = CookingInstructionsRadioCellAction(
                        {
                            // Reports the tap only; the checked state changes once the caller
                            // updates the selected list.
                            onSelect(it.value, data.code, it.name)
                        }
                    )
                )
            }
        }
    }
}

// Returns the selected option value for the given instruction code, or "null" when none is selected.
private fun getSelectedItem(
    cookingOptionCode: String,
    selectedCookingOptionData: List<CookingOptionData>?
): String {
    // Selected entries hold the group code in name, not an option name. For example, with a
    // selected entry ("PIECT", "CUT") and code "CUT", find returns that entry and "PIECT" comes
    // back. When several entries share a code, find takes the first.
    return selectedCookingOptionData?.find { it.name == cookingOptionCode }?.value.toString()
}

/**
 * A single Bake group whose selected list holds only a Cut entry. The lookup for BAKE finds
 * nothing, so neither Bake radio is checked, and the lone group is both first and last.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CookingInstructionsSelectorSectionOneOptionPreview() {
    val sampleSpecialInstructionsData = listOf(
        CookingInstructionsData(
            code = "BAKE",
            name = "Bake",
            options = listOf(
                CookingOptionData("WD", "Bake option"),
                CookingOptionData("NB", "Bake option")
            )
        )
    )

    CookingInstructionsSection(
        cookingInstructionState = BuilderCookingInstructionState(
            cookingInstructions = sampleSpecialInstructionsData,
            selectedCookingInstructions = listOf(
                CookingOptionData("PIECT", "CUT")
            )
        ),
        selectOption = { _, _, _ -> }
    )
}

/**
 * Three groups, each with one matching selection, so NB, PIECT and RGO are checked in Bake, Cut
 * and Seasoning.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CookingInstructionsSelectorSectionPreview() {
    val sampleSpecialInstructionsData = listOf(
        CookingInstructionsData(
            code = "BAKE",
            name = "Bake",
            options = listOf(
                CookingOptionData("WD", "Bake option"),
                CookingOptionData("NB", "Bake option")
            )
        ),
        CookingInstructionsData(
            code = "CUT",
            name = "Cut",
            options = listOf(
                CookingOptionData("PIECT", "Cut Option"),
                CookingOptionData("SQCT", "Cut Option")
            )
        ),
        CookingInstructionsData(
            code = "SEASONING",
            name = "Seasoning",
            options = listOf(
                CookingOptionData("RGO", "Seasoning Option"),
                CookingOptionData("NRGO", "Seasoning Option")
            )
        )
    )

    CookingInstructionsSection(
        cookingInstructionState = BuilderCookingInstructionState(
            cookingInstructions = sampleSpecialInstructionsData,
            selectedCookingInstructions = listOf(
                CookingOptionData("PIECT", "CUT"),
                CookingOptionData("NB", "BAKE"),
                CookingOptionData("RGO", "SEASONING")
            )
        ),
        selectOption = { _, _, _ -> }
    )
}

/**
 * Two groups, with a selected list that also has a Cut entry. No Cut group exists, so that entry
 * is never looked up, and only NB and RGO show checked.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CookingInstructionsSelectorSectionTwoOptionsPreview() {
    val sampleSpecialInstructionsData = listOf(
        CookingInstructionsData(
            code = "BAKE",
            name = "Bake",
            options = listOf(
                CookingOptionData("WD", "Bake option"),
                CookingOptionData("NB", "Bake option")
            )
        ),
        CookingInstructionsData(
            code = "SEASONING",
            name = "Seasoning",
            options = listOf(
                CookingOptionData("RGO", "Seasoning Option"),
                CookingOptionData("NRGO", "Seasoning Option")
            )
        )
    )

    CookingInstructionsSection(
        cookingInstructionState = BuilderCookingInstructionState(
            cookingInstructions = sampleSpecialInstructionsData,
            selectedCookingInstructions = listOf(
                CookingOptionData("PIECT", "CUT"),
                CookingOptionData("NB", "BAKE"),
                CookingOptionData("RGO", "SEASONING")
            )
        ),
        selectOption = { _, _, _ -> }
    )
}
