/*
 * Shows saved addresses as radio button cells in a tagged, evenly spaced column, with an optional
 * CMS title above them and a CMS "see more" link below. Each cell's selected state comes from the
 * address's isSelected, and a tap reports only the address's index. The caller must therefore map
 * that index back to the same list it passed in. The link is drawn on every composition, even when
 * the list is empty.
 */
package com.bralenor.dompiecraftdsm.components.savedAddresses

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonActionState
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCell
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags for the address column and for the see-more link.
 */
const val SAVED_ADDRESSES_TAG = "savedAddresses"
const val SAVED_ADDRESSES_SEE_ALL_TAG = "savedAddressesSeeAll"

/**
 * The saved addresses as radio cells (a tap reports the cell's index), under an optional title,
 * followed by the link that opens every saved address.
 */
@Composable
fun SavedAddresses(
    list: List<SavedAddressData>,
    showTitle: Boolean,
    onSeeAllAddressesClick: () -> Unit,
    onAddressSelected: (Int) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().testTag(SAVED_ADDRESSES_TAG),
        verticalArrangement = Arrangement.spacedBy(DomSize.Small),
    ) {
        // When showTitle is true, the title text comes from the CMS SAVED_ADDRESSES key.
        if (showTitle) {
            Text(cmsString(DOMCMSEnumKeys.SAVED_ADDRESSES), style = DomTextStyle.labelLabel3, color = DomColor.TextPrimary)
        }
        // The same index is used both for the selection callback and as the cell's pos. Every cell
        // shows its radio button and the pinpoint icon.
        list.forEachIndexed { index, address ->
            RadioButtonCell(
                data = RadioButtonCellData(
                    iconRes = R.drawable.dom_ic_pinpoint_new,
                    titleText = address.title,
                    subTitleText = address.description,
                    isShowRadioButton = true,
                ),
                state = RadioButtonCellState(selected = address.isSelected),
                actionState = RadioButtonActionState { onAddressSelected(index) },
                pos = index,
            )
        }
        // The link text comes from the CMS SEE_MORE_ADDRESSES key. The whole text is clickable and
        // calls onSeeAllAddressesClick.
        Text(
            text = cmsString(DOMCMSEnumKeys.SEE_MORE_ADDRESSES),
            modifier = Modifier.clickable(onClick = onSeeAllAddressesClick).testTag(SAVED_ADDRESSES_SEE_ALL_TAG),
            style = DomTextStyle.bodyBody2Bold,
            color = DomColor.Blue,
        )
    }
}
