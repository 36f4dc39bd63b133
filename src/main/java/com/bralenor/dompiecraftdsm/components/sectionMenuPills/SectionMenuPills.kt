/*
 * Draws a full-width row of pill buttons, one per entry in the data's list, in list order. For
 * each pill it compares the pill's index with selectedPillIndex to pick its colors and build a
 * spoken description, then passes these to RoundedButton. The title and spoken parts come from
 * cmsString lookups, and the pill's section value picks the title key. Tapping an unselected pill
 * calls the single shared onClick callback; tapping the selected one does nothing.
 */
package com.bralenor.dompiecraftdsm.components.sectionMenuPills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Every pill button gets this same test tag, so tests can find all pills together.
 */
const val ROUNDED_PILL_TAG = "roundedPillButton"
/**
 * Test tag for the row that holds the pills.
 */
const val ROUNDED_PILL_ROW = "roundedPillRow"

/**
 * Preview with two pills where index 0 (MENU) is selected and the click callback is a remembered
 * no-op.
 */
@Composable
fun SectionMenuPillSelectedPreview() {
    SectionMenuPills(
        data = SectionMenuPillData(
            sectionPillButtonsData = listOf(
                SectionPillButtonData(
                    sectionPill = SectionPill.MENU,
                ),
                SectionPillButtonData(
                    sectionPill = SectionPill.RECENT_ITEMS,
                ),
            ),
            selectedPillIndex = 0,
        ),
        action = SectionMenuPillsAction(
            onClick = remember {
                {}
            },
        ),
    )
}

/**
 * Same two pills, but index 1 selects RECENT_ITEMS.
 */
@Composable
fun SectionRecentItemsPillSelectedPreview() {
    SectionMenuPills(
        data = SectionMenuPillData(
            sectionPillButtonsData = listOf(
                SectionPillButtonData(
                    sectionPill = SectionPill.MENU,
                ),
                SectionPillButtonData(
                    sectionPill = SectionPill.RECENT_ITEMS,
                ),
            ),
            selectedPillIndex = 1,
        ),
        action = SectionMenuPillsAction(
            onClick = remember {
                {}
            },
        ),
    )
}

@Composable
fun SectionMenuPills(
    data: SectionMenuPillData,
    action: SectionMenuPillsAction,
) {
    Row(
        modifier = Modifier.fillMaxWidth().testTag(ROUNDED_PILL_ROW),
        horizontalArrangement = Arrangement.spacedBy(DomSize.Regular),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection is by position. If selectedPillIndex matches no index, for example -1 or the
        // list size, every pill renders unselected and clickable.
        data.sectionPillButtonsData.forEachIndexed { index, item ->
            val isSelected = data.selectedPillIndex == index
            // Selected pills swap the palette: a Text300 fill with White content, against a White
            // fill with Text300 content.
            val selectedBGColor = if (isSelected) {
                DomColor.Text300
            } else {
                DomColor.White
            }
            val contentColor = if (isSelected) {
                DomColor.White
            } else {
                DomColor.Text300
            }
            val selectedBorderType = if (isSelected) DomColor.Text300 else DomColor.CoolGray200
            // The position text gets a one-based index and the total, so the second of two pills
            // passes 2 and 2.
            val itemOf =
                cmsString(DOMCMSEnumKeys.ONE_OF_ANOTHER, *arrayOf(index + 1, data.sectionPillButtonsData.size))
            val browseSections = cmsString(DOMCMSEnumKeys.BROWSE_MENU)
            val sectionName = when (item.sectionPill) {
                SectionPill.MENU -> {
                    cmsString(DOMCMSEnumKeys.MENU)
                }
                SectionPill.RECENT_ITEMS -> {
                    cmsString(DOMCMSEnumKeys.RECENT_ITEMS)
                }
            }
            val selection = if (isSelected) cmsString(DOMCMSEnumKeys.SELECTED) else cmsString(
                DOMCMSEnumKeys.UNSELECTED,
            )
            // The spoken text joins the browse label, section name, selection state and position,
            // in that order. For a selected first pill of two, it ends with the selected label and
            // the position built from 1 and 2.
            val talkback = "$browseSections, $sectionName, $selection, $itemOf"
            RoundedButton(
                modifier = Modifier
                    .testTag(ROUNDED_PILL_TAG)
                    .semantics(mergeDescendants = false) {
                        contentDescription = talkback
                        // The selected pill is announced as disabled; tapping it does nothing
                        if (isSelected) {
                            disabled()
                        }
                    },
                states = RoundedButtonStates(
                    title = sectionName,
                    containerColor = selectedBGColor,
                    contentColor = contentColor,
                    borderColor = selectedBorderType,
                    style = DomTextStyle.LabelLabel4,
                    height = DomSize.XXLarge,
                    borderSize = DomSize.XTiny,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                ),
                state = RoundedButtonActionState(
                    onClick = remember(isSelected, action) {
                        {
                            if (!isSelected) {
                                // The callback takes no arguments, so it is called the same way
                                // whichever unselected pill is tapped.
                                action.onClick.invoke()
                            }
                        }
                    },
                ),
            )
        }
    }
}
