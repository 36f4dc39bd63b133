/*
 * Draws the carryout-method part of a confirm screen from one state value. Initial draws nothing,
 * Loading draws shimmer placeholder blocks, and Success draws a heading above a radio group. In
 * Success, the state's items and selected item are mapped to radio cell data on each composition,
 * and each pick is handed to the caller's callback. This function keeps no selection of its own:
 * the selected item it passes is always taken from the state.
 */
package com.bralenor.domservicemethod.v2.view.confirmcarryouttype

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.domain.mappers.ServiceMethodListMapper
import com.bralenor.domcommons.domain.mappers.ServiceMethodMapper
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData
import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroup
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState

/**
 * Loading and Success each emit a Spacer and a Column side by side with no wrapper, so the parent
 * layout decides how they are stacked.
 */
@Composable
internal fun ConfirmCarryoutTypeCarryoutMethodSection(
    carryoutMethodState: ConfirmCarryoutTypeCarryoutMethodState,
    onCarryoutMethodChanged: (RadioButtonCellData) -> Unit,
) {
    when (carryoutMethodState) {
        ConfirmCarryoutTypeCarryoutMethodState.Loading -> {
            // The bottom padding gives an empty Spacer its xLarge height, which serves as the gap
            // above the section.
            Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
            Column(
                modifier = Modifier
                    .testTag(CONFIRM_CARRYOUT_SHIMMER_TAG)
                    .semantics(mergeDescendants = true) {
                        // The placeholders are merged into one node and hidden from screen
                        // readers, but the test tag still lets tests find the block.
                        hideFromAccessibility()
                    },
            ) {
                // Height is applied before padding, so the title shimmer is 150 dp wide and 40 dp
                // minus DomSize.small tall, with the padding left as a gap below it.
                Column(
                    modifier = Modifier
                        .width(CARRYOUT_TYPE_TITLE_WIDTH)
                        .height(CARRYOUT_TYPE_TITLE_HEIGHT)
                        .padding(bottom = DomSize.small),
                ) {
                    Shimmer(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(DomSize.small)),
                    )
                }

                // This block and the one after it stand in for two radio rows, each full width and
                // 90 dp tall including the bottom gap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CARRYOUT_TYPE_ITEM_HEIGHT)
                        .padding(bottom = DomSize.small),
                ) {
                    Shimmer(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(DomSize.small)),
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(CARRYOUT_TYPE_ITEM_HEIGHT)
                        .padding(bottom = DomSize.small),
                ) {
                    Shimmer(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(DomSize.small)),
                    )
                }
            }
        }

        ConfirmCarryoutTypeCarryoutMethodState.Initial -> {
            // Nothing is shown before loading starts
        }

        is ConfirmCarryoutTypeCarryoutMethodState.Success -> {
            Spacer(modifier = Modifier.padding(bottom = DomSize.xLarge))
            Column(
                modifier = Modifier,
            ) {
                // The phrase is read during composition, so a change of locale or configuration
                // that recomposes this section picks up the new text.
                val selectCarryoutPhrase = stringResource(R.string.select_carryout_phrase)
                Text(
                    text = selectCarryoutPhrase,
                    modifier = Modifier
                        .padding(bottom = DomSize.xSmall)
                        .semantics(mergeDescendants = false) {
                            // Marking the phrase as a heading lets screen readers jump to it, and
                            // focusable lets it take focus.
                            heading()
                        }
                        .focusable()
                        .testTag("selectCarryoutPhraseTag"),
                    color = DomColor.text300,
                    style = DomTextStyle.bodyBody1Bold,
                )

                // New mapper instances are made and run on every recomposition because the result
                // is not remembered.
                val mappedItems = ServiceMethodListMapper().map(
                    carryoutMethodState.items,
                )
                val selectedItem = ServiceMethodMapper().map(
                    carryoutMethodState.selectedItem,
                )

                RadioButtonCellGroup(
                    modifier = Modifier
                        .testTag("radioButtonCellGroupTag")
                        .semantics(mergeDescendants = true) {},
                    items = mappedItems,
                    selectedItem = selectedItem,
                    onSelected = { selectedItem ->
                        onCarryoutMethodChanged.invoke(selectedItem)
                    },
                )
            }
        }
    }
}

/**
 * These three sizes are used only by the Loading placeholders.
 */
private val CARRYOUT_TYPE_TITLE_WIDTH = 150.dp
private val CARRYOUT_TYPE_TITLE_HEIGHT = 40.dp
private val CARRYOUT_TYPE_ITEM_HEIGHT = 90.dp

/**
 * This tag is public, unlike the sizes above, so code outside this file, such as tests, can locate
 * the Loading placeholder.
 */
const val CONFIRM_CARRYOUT_SHIMMER_TAG = "CONFIRM_CARRYOUT_SHIMMER_TAG"
