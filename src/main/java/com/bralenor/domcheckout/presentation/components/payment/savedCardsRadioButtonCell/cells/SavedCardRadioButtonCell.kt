/*
 * Draws one saved card as a full-width rounded row whose whole surface selects that card through
 * actionState.onSelectedItem. The row's state decides three things: the fill, the outline's width
 * and colour, and whether taps register. The radio button sits inside an AnimatedVisibility whose
 * visible flag is fixed at false, so the selection shows only through the row's outline. The
 * caller's content fills the row between the hidden button and a trailing spacer. A preview
 * renders a selected but disabled card.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.SavedCardsRadioButtonActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.SavedCardsRadioButtonCellState
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

// The row tags, shape and border widths (2 dp selected, 1 dp not) are SelectableRoundCell's, one copy for this package.

@Composable
internal fun SavedCardRadioButtonCell(
    state: SavedCardsRadioButtonCellState,
    actionState: SavedCardsRadioButtonActionState,
    savedCustomerCard: SavedCustomerCard,
    content: @Composable (RowScope.() -> Unit)
) {
    // Despite its name, this is the row's fill colour, not its outline. An enabled row is white
    // and a disabled row takes uiBackgroundBorder.
    val border = if (state.enabled) DomColor.white else DomColor.uiBackgroundBorder
    // Background and border come before the padding, so the fill and outline wrap the padded
    // content. A selected row gets a blue outline and an unselected one a uiBackgroundBorder
    // outline. When enabled is false, clickable ignores taps. The selected semantics property
    // reports the choice to accessibility services without merging the children.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(border, ROW_ROUNDED_CORNER_SHAPE)
            .border(
                if (state.selected) BORDER_WIDTH_SELECTED.dp else BORDER_WIDHT_NOT_SELECTED.dp,
                if (state.selected) DomColor.blue else DomColor.uiBackgroundBorder,
                ROW_ROUNDED_CORNER_SHAPE
            )
            // The whole row selects the card, without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = state.enabled
            ) { actionState.onSelectedItem(savedCustomerCard) }
            .padding(
                start = DomSize.xSmall,
                top = DomSize.small,
                end = DomSize.regular,
                bottom = DomSize.small
            )
            .semantics(mergeDescendants = false) { selected = state.selected }
            .testTag(SAVED_CARD_ROW_TAG),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Because visible starts and stays false, AnimatedVisibility never composes the radio
        // button. The cell therefore shows no radio control.
        AnimatedVisibility(
            modifier = Modifier
                .semantics {
                    // This keeps the wrapper out of the accessibility tree, so screen readers hear
                    // the row's selected state rather than a separate control.
                    hideFromAccessibility()
                },
            visible = false
        ) {
            // If composed, a click here would call the same onSelectedItem as the row. Every
            // colour is text300 except selected, which is blue.
            RadioButton(
                modifier = Modifier
                    .testTag(SAVED_CARD_RADIO_BUTTON_TAG),
                selected = state.selected,
                onClick = {
                    actionState.onSelectedItem(savedCustomerCard)
                },
                enabled = state.enabled,
                colors = RadioButtonDefaults.colors(
                    selectedColor = DomColor.blue,
                    disabledSelectedColor = DomColor.text300,
                    disabledUnselectedColor = DomColor.text300,
                    unselectedColor = DomColor.text300
                )
            )
        }
        // The caller's composable runs in this RowScope, so it can use weight or alignment against
        // the spacer that follows.
        content()
        // A Spacer with no size but 16 dp padding on every side measures 32 dp by 32 dp. It adds a
        // trailing gap and sets the row's minimum content height to 32 dp.
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * The preview passes selected = true with enabled = false. The row therefore draws the
 * uiBackgroundBorder fill with the blue selected outline and ignores taps. Its callback and
 * content are both empty.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SavedCardsRadioButtonCellPreview() {
    SavedCardRadioButtonCell(
        state = SavedCardsRadioButtonCellState(
            selected = true,
            enabled = false
        ),
        actionState = SavedCardsRadioButtonActionState {

        },
        savedCustomerCard = SavedCustomerCard(
            id = "111",
            billingZip = "12323",
            cardType = AcceptableCard.VISA,
            cardInfo = CardInfo.AMEX,
            expirationMonth = 2,
            expirationYear = 2029,
            isDefault = false,
            isExpired = false,
            nameOnCard = null,
            provider = null,
            lastFour = "5555"
        )
    ) {

    }
}
