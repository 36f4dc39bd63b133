/*
 * Shows the carryout-method part of the confirm screen, choosing what to draw from the state it
 * receives. Initial draws nothing, Loading draws shimmer placeholders laid out like a title and
 * two option rows, and Success draws a heading and a radio group. In Success, the list of
 * available service method types and the selected type are turned into radio cell data by the view
 * mappers. The group's pick is passed straight to the caller's callback, so the caller owns the
 * selection and must send a new state for it to show. The public tags let the shimmer, heading and
 * group be found by tag.
 */
package com.bralenor.domservicemethod.view.confirmcarryouttype

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.focusable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroup
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.view.toRadioButtonCellData
import com.bralenor.domservicemethod.view.toRadioButtonCellDataList

/**
 * These tags are public, unlike the size constants below, so code outside this file can find these
 * nodes by tag.
 */
const val CONFIRM_CARRYOUT_SHIMMER_TAG = "CONFIRM_CARRYOUT_SHIMMER_TAG"
const val RADIO_BUTTON_CELL_GROUP_TAG = "radioButtonCellGroupTag"
const val SELECT_CARRYOUT_PHRASE_TAG = "selectCarryoutPhraseTag"

/**
 * Plain floats turned into dp where they are used: the title placeholder is 150 by 40 dp and each
 * option placeholder is 90 dp tall.
 */
private const val CARRYOUT_TYPE_TITLE_WIDTH = 150f
private const val CARRYOUT_TYPE_TITLE_HEIGHT = 40f
private const val CARRYOUT_TYPE_ITEM_HEIGHT = 90f

/**
 * Displays the carryout methods available for selection
 * - While loading, shimmer placeholders are shown instead
 * - When selecting a carryout method [onCarryoutMethodChanged] is called
 */
@Composable
fun ConfirmCarryoutTypeCarryoutMethodSection(
    state: ConfirmCarryoutTypeCarryoutMethodState,
    onCarryoutMethodChanged: (RadioButtonCellData) -> Unit,
) {
    // Initial and Loading are matched by equality and Success by type. Initial adds no nodes, so
    // the section takes no space until loading starts.
    when (state) {
        ConfirmCarryoutTypeCarryoutMethodState.Initial -> {}

        ConfirmCarryoutTypeCarryoutMethodState.Loading -> {
            // Padding on an empty Spacer gives a vertical gap of DomSize.xLarge above the
            // placeholders.
            Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
            // Merging descendants makes the three shimmers a single accessibility node, and the
            // tag marks the whole loading block.
            Column(modifier = Modifier
                .testTag(CONFIRM_CARRYOUT_SHIMMER_TAG)
                .semantics(mergeDescendants = true) { selectableGroup() }
            ) {
                // Padding comes after height, so the title shimmer is 40 dp minus DomSize.small
                // tall, which leaves a gap below it inside the fixed box.
                Column(
                    modifier = Modifier
                        .width(CARRYOUT_TYPE_TITLE_WIDTH.dp)
                        .height(CARRYOUT_TYPE_TITLE_HEIGHT.dp)
                        .padding(bottom = DomSize.small)
                ) {
                    Shimmer(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(DomSize.small)))
                }

                // Each option placeholder fills the width at 90 dp, and its bottom padding spaces
                // it from the next one.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CARRYOUT_TYPE_ITEM_HEIGHT.dp)
                        .padding(bottom = DomSize.small)
                ) {
                    Shimmer(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(DomSize.small)))
                }
                // The second option placeholder matches the first, so the loading layout shows two
                // option rows.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CARRYOUT_TYPE_ITEM_HEIGHT.dp)
                        .padding(bottom = DomSize.small)
                ) {
                    Shimmer(modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(DomSize.small)))
                }
            }
        }

        is ConfirmCarryoutTypeCarryoutMethodState.Success -> {
            // This is the same xLarge gap as in Loading, so the content starts at the same offset
            // when the state changes to Success.
            Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
            // The column is marked as a selectable group and merges its descendants so the heading
            // and options are grouped together for accessibility.
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) { selectableGroup() }
            ) {
                // Phrase header asking to select the carryout method
                Text(
                    modifier = Modifier
                            .padding(bottom = DomSize.xSmall)
                            .semantics(mergeDescendants = false) { heading() }
                            .focusable()
                        .testTag(SELECT_CARRYOUT_PHRASE_TAG),
                    text = DOMCMSStrings.get(DOMCMSEnumKeys.SELECT_CARRYOUT_METHOD),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold
                )

                // Carryout method options
                RadioButtonCellGroup(
                    Modifier
                        .testTag(RADIO_BUTTON_CELL_GROUP_TAG)
                        .semantics(mergeDescendants = true) {},
                    state.futureServiceMethodTypeAvailable.toRadioButtonCellDataList(),
                    state.selectedServiceMethodType.toRadioButtonCellData(),
                    { selectedItem -> onCarryoutMethodChanged(selectedItem) }
                )
            }
        }
    }
}

/**
 * The preview is left out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConfirmCarryoutTypeCarryoutMethodSectionPreview() {
    // The sample state has two options with the first one selected, so the radio group shows a
    // chosen item.
    val state = ConfirmCarryoutTypeCarryoutMethodState.Success(
        futureServiceMethodTypeAvailable = listOf(
            ServiceMethodType.CARSIDE_DELIVERY,
            ServiceMethodType.HAND_DELIVER
        ),
        selectedServiceMethodType = ServiceMethodType.CARSIDE_DELIVERY
    )
    // The callback does nothing here, so tapping an option in the preview changes nothing, because
    // the selection only comes from the state.
    ConfirmCarryoutTypeCarryoutMethodSection(
        state,
        onCarryoutMethodChanged = {}
    )
}
