/*
 * Draws a collapsible section of cooking-instruction groups, each with a bold heading and a column
 * of radio options. The public composable holds only the expanded flag. Which option is chosen
 * comes from the caller's selectedCookingInstructions, is matched per group by getSelectedItem,
 * and changes go back out through the action callbacks. MapCellData builds each group's body,
 * while CreateHeaderDivider and CreateSpacer adjust spacing for the first and last groups.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cookingInstructionsSelectorSection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domanalyticssdk.domain.model.analytics.labelJoined
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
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

/**
 * Sits on the outer Column, so tests find the section only when at least one instruction group
 * exists.
 */
const val COOKING_INSTRUCTIONS_SELECTOR_TEST_TAG = "cookingInstructionsSelectorTag"

/**
 * Renders nothing when cookingInstructions is null or empty; otherwise builds the header selector
 * whose content lists every group. No selection is kept here, so the caller must pass an updated
 * selectedCookingInstructions back in for a tapped radio cell to show as chosen.
 */
@Suppress("LongMethod")
@Composable
fun CookingInstructionsSelectorSection(
    modifier: Modifier = Modifier,
    data: CookingInstructionsSelectorSectionData,
    action: CookingInstructionsSelectorSectionAction,
) {
    val cookingInstructions = data.cookingInstructions
    if (!cookingInstructions.isNullOrEmpty()) {
        // Starts collapsed and lives only while this composable stays in composition; it is not
        // derived from data.
        val isExpanded = remember { mutableStateOf(false) }
        // First and last groups are found by code, not position, so another group with the same
        // code gets the same spacing; with one group both values are that group's code.
        val headerCellCode = cookingInstructions.first().code
        val otherCellCode = cookingInstructions.last().code
        Column(
            modifier = modifier
                .testTag(COOKING_INSTRUCTIONS_SELECTOR_TEST_TAG)
                .padding(
                    start = DomSize.medium,
                    top = DomSize.large,
                    end = DomSize.medium,
                ),
        ) {
            //Header
            CookingInstructionsSelector(
                data = CookingInstructionsSelectorData(
                    label = cmsString(DOMCMSEnumKeys.SPECIAL_INSTRUCTIONS_TITLE)
                ),
                state = CookingInstructionsSelectorState(shouldExpand = isExpanded.value),
                action = CookingInstructionsSelectorAction(
                    onClick = {
                        isExpanded.value = !isExpanded.value
                        action.expandOrCollapseCookingInstruction(isExpanded.value)
                    }
                ),
            ) {
                //Cells
                cookingInstructions.forEach { instruction ->
                    Column(
                        modifier = Modifier
                            .background(DomColor.regularPrimaryBackground)
                            .padding(horizontal = DomSize.regular),
                        verticalArrangement = Arrangement.spacedBy(DomSize.xSmall),
                    ) {

                        // The first group's divider stays flush; later groups get top padding only
                        // while the section is expanded.
                        CreateHeaderDivider(
                            isExpanded = isExpanded.value,
                            isHeaderCell = headerCellCode == instruction.code,
                        )

                        // Marked as a heading so screen readers can move between groups.
                        Text(
                            modifier = Modifier
                                .padding(
                                    top = DomSize.small,
                                    bottom = DomSize.xSmall,
                                )
                                .semantics { heading() },
                            text = instruction.name,
                            style = DomTextStyle.bodyBody1Bold
                        )
                        // A tap runs three steps in order: onInteraction, then the selection
                        // change with option value and group code, then a click notification
                        // labelled from group code and option name. For example, tapping "SQCT" in
                        // group "CUT" sends ("SQCT", "CUT") and a label built from "CUT" and "Cut
                        // Option".
                        MapCellData(
                            cookingInstructionsData = instruction,
                            selectedCookingInstructions = data.selectedCookingInstructions,
                            onCookingOptionSelected = { value, group, name ->
                                action.onInteraction()
                                action.onSelectedCookingInstructionChanged(
                                    value,
                                    group
                                )
                                ComponentClickedCallback.notifyClick(
                                    labelJoined(group, name)
                                )
                            },
                        )
                        // Only the last group gets the trailing spacer, adding room below the
                        // list.
                        if (otherCellCode == instruction.code) {
                            CreateSpacer()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Border-coloured divider; isHeaderCell turns off the top padding so the first group sits against
 * the header.
 */
@Composable
private fun CreateHeaderDivider(
    isExpanded: Boolean,
    isHeaderCell: Boolean,
) {
    HorizontalDivider(
        modifier = if (isExpanded && !isHeaderCell) {
            Modifier.padding(top = DomSize.medium)
        } else {
            Modifier
        },
        color = DomColor.uiBackgroundBorder
    )
}

/**
 * The spacer has no size of its own; its height comes only from the medium bottom padding.
 */
@Composable
private fun CreateSpacer() {
    Spacer(Modifier.padding(bottom = DomSize.medium))
}

/**
 * Lays out one group's options as a single-column radio group. The column is a selectableGroup
 * reporting one row per option, or zero rows when options is null, and each option reports its
 * index as its row.
 */
@Composable
private fun MapCellData(
    cookingInstructionsData: CookingInstructionsData,
    selectedCookingInstructions: List<CookingOptionData>?,
    onCookingOptionSelected: (String, String, String) -> Unit,
) {
    Column(
        modifier = Modifier
            .selectableGroup()
            .semantics {
                collectionInfo = CollectionInfo(
                    rowCount = cookingInstructionsData.options?.size ?: 0,
                    columnCount = 1,
                )
            },
    ) {
        // Null options skip the loop, leaving only the heading and divider.
        cookingInstructionsData.options?.forEachIndexed { index, cookingOptionData ->
            Box(
                modifier = Modifier
                    .semantics {
                        collectionItemInfo = CollectionItemInfo(
                            rowIndex = index,
                            rowSpan = 0,
                            columnIndex = 0,
                            columnSpan = 0,
                        )
                    },
            ) {
                // The option value is both the cell code and the suffix of its test tag; the name
                // is the visible label.
                val updateData = CookingInstructionsRadioCellData(
                    code = cookingOptionData.value,
                    label = cookingOptionData.name,
                    tagIdentifier = domCustomTag("cookingInstructionsTag", cookingOptionData.value),
                )
                // Recomputed on every composition: a cell is selected when its value equals the
                // value recorded for this group's code.
                CookingInstructionsRadioCell(
                    data = updateData,
                    state = CookingInstructionsRadioCellState(
                        isSelected = cookingOptionData.value == getSelectedItem(
                            cookingOptionCode = cookingInstructionsData.code,
                            selectedCookingOptionData = selectedCookingInstructions,
                        ),
                    ),
                    action = CookingInstructionsRadioCellAction {
                        // Sends option value, group code and option name, in the order the
                        // upstream value, group, name parameters expect.
                        onCookingOptionSelected(
                            cookingOptionData.value,
                            cookingInstructionsData.code,
                            cookingOptionData.name
                        )
                    },
                )
            }
        }
    }
}

/**
 * In the selected list, name holds a group code and value the chosen option, so group "CUT" with
 * entry (value "PIECT", name "CUT") returns "PIECT". With duplicates the first match wins. When
 * the list is null or has no entry for the group, the chain yields null and toString turns it into
 * the text "null".
 */
private fun getSelectedItem(
    cookingOptionCode:
    String, selectedCookingOptionData: List<CookingOptionData>?,
): String {
    return selectedCookingOptionData
        ?.find { it.name == cookingOptionCode }
        ?.value
        .toString()
}

/**
 * Three groups, each with a matching selected entry, so "NB", "PIECT" and "RGO" show as chosen.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
internal fun CookingInstructionsSelectorSectionPreview() {
    val mockData = CookingInstructionsSelectorSectionData(
        cookingInstructions = listOf(
            CookingInstructionsData(
                code = "BAKE",
                name = "Bake",
                options = listOf(
                    CookingOptionData(
                        value = "WD", name = "Bake option"
                    ),
                    CookingOptionData(
                        value = "NB", name = "Bake option"
                    ),
                )
            ),

            CookingInstructionsData(
                code = "CUT",
                name = "Cut",
                options = listOf(
                    CookingOptionData(
                        value = "PIECT", name = "Cut Option"
                    ),
                    CookingOptionData(
                        value = "SQCT", name = "Cut Option"
                    ),
                )
            ),

            CookingInstructionsData(
                code = "SEASONING",
                name = "Seasoning",
                options = listOf(
                    CookingOptionData(
                        value = "RGO", name = "Seasoning Option"
                    ),

                    CookingOptionData(
                        value = "NRGO", name = "Seasoning Option"
                    )
                )
            )),
            selectedCookingInstructions = listOf(
                CookingOptionData(
                    value = "PIECT", name = "CUT"
                ),
                CookingOptionData(
                    value = "NB", name = "BAKE"
                ),
                CookingOptionData(
                    value = "RGO", name = "SEASONING"
                )
            )
    )

    CookingInstructionsSelectorSection(
        data = mockData,
        action = CookingInstructionsSelectorSectionAction(),
    )
}

/**
 * Two groups; the "CUT" entry in the selected list matches no group and has no effect, while "NB"
 * and "RGO" show as chosen.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
internal fun CookingInstructionsSelectorSectionTwoOptionsPreview() {
    val mockData = CookingInstructionsSelectorSectionData(
        cookingInstructions = listOf(
            CookingInstructionsData(
                code = "BAKE",
                name = "Bake",
                options = listOf(
                    CookingOptionData(
                        value = "WD", name = "Bake option"
                    ),
                    CookingOptionData(
                        value = "NB", name = "Bake option"
                    ),
                )
            ),

            CookingInstructionsData(
                code = "SEASONING",
                name = "Seasoning",
                options = listOf(
                    CookingOptionData(
                        value = "RGO", name = "Seasoning Option"
                    ),

                    CookingOptionData(
                        value = "NRGO", name = "Seasoning Option"
                    )
                )
            )),
        selectedCookingInstructions = listOf(
            CookingOptionData(
                value = "PIECT", name = "CUT"
            ),
            CookingOptionData(
                value = "NB", name = "BAKE"
            ),
            CookingOptionData(
                value = "RGO", name = "SEASONING"
            )
        )
    )

    CookingInstructionsSelectorSection(
        data = mockData,
        action = CookingInstructionsSelectorSectionAction(),
    )
}

/**
 * One group that is both first and last: its divider stays flush and the trailing spacer appears.
 * The only selected entry is for "CUT", so neither Bake option is chosen.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
internal fun CookingInstructionsSelectorSectionOneOptionPreview() {
    val mockData = CookingInstructionsSelectorSectionData(
        cookingInstructions = listOf(
            CookingInstructionsData(
                code = "BAKE",
                name = "Bake",
                options = listOf(
                    CookingOptionData(
                        value = "WD", name = "Bake option"
                    ),
                    CookingOptionData(
                        value = "NB", name = "Bake option"
                    ),
                )
            )),
        selectedCookingInstructions = listOf(
            CookingOptionData(
                value = "PIECT", name = "CUT"
            )
        )
    )

    CookingInstructionsSelectorSection(
        data = mockData,
        action = CookingInstructionsSelectorSectionAction(),
    )
}
