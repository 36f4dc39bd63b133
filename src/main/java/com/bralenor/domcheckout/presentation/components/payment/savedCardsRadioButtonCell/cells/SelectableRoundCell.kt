/*
 * Draws one full-width rounded row for a saved card, which the user taps to select it, with
 * caller-supplied content inside. SelectableRoundCell reads enabled and selected from the item
 * state. It sends clicks to actionState.onSelectedItem together with the row's saved card.
 * designSelectableCell supplies the background, border, click handling, selection semantics and
 * test tag. Selection shows through the border's width and color. The index is appended to test
 * tags so each row in a list can be told apart.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
internal fun SelectableRoundCell(
    state: SelectableCardItemState,
    actionState: SelectableCardItemActionState,
    index: Int = 0,
    content: @Composable RowScope.() -> Unit
) {
    // Starts as the empty Modifier and is reassigned once with the cell styling below.
    var radioButtonModifier: Modifier = Modifier
    val enabled = state.enabled
    val selectedOption = state.selected
    // Captures the card from the current state, so a recomposition with a different card produces
    // a callback for that card.
    val onClick = {
        actionState.onSelectedItem(state.savedCustomerCard)
    }

    radioButtonModifier = radioButtonModifier.designSelectableCell(
        enabled = enabled,
        selected = selectedOption,
        index = index,
        onClick = onClick
    )
    Row(modifier = radioButtonModifier, verticalAlignment = Alignment.CenterVertically) {
        // The radio button is never shown; the row border reflects the selection
        AnimatedVisibility(
            visible = false,
            modifier = Modifier.semantics { disabled() }
        ) {
            RadioButton(
                modifier = Modifier
                    .testTag(tag = "$SAVED_CARD_RADIO_BUTTON_TAG$index"),
                selected = state.selected,
                colors = RadioButtonColors(
                    selectedColor = DomColor.blue,
                    unselectedColor = DomColor.text300,
                    disabledSelectedColor = DomColor.text300,
                    disabledUnselectedColor = DomColor.text300
                ),
                onClick = {
                    actionState.onSelectedItem(state.savedCustomerCard)
                },
                enabled = state.enabled
            )
        }
        // Caller content follows the hidden radio button, and the 16dp padded spacer keeps
        // trailing room at the row's end.
        content()
        Spacer(modifier = Modifier.padding(16.dp))
    }
}

/**
 * Modifier order matters here: background and border come before padding, so they cover the whole
 * row while the padding only insets the content. Clickable also comes before padding, so taps
 * anywhere in the padded area count. A disabled row gets the border color as its background and
 * ignores taps.
 */
@Composable
internal fun Modifier.designSelectableCell(
    enabled: Boolean,
    selected: Boolean,
    index: Int,
    onClick: () -> Unit
): Modifier {
    return this
        .fillMaxWidth()
        .background(
            shape = ROW_ROUNDED_CORNER_SHAPE,
            color = if (enabled) DomColor.white else DomColor.uiBackgroundBorder
        )
        .border(
            width = if (selected) {
                // A selected row gets a 2.dp blue border, where the 2f constant becomes 2.dp. An
                // unselected row gets 1.dp in the border color.
                BORDER_WIDTH_SELECTED.dp
            } else {
                BORDER_WIDHT_NOT_SELECTED.dp
            },
            color = if (selected) {
                DomColor.blue
            } else {
                DomColor.uiBackgroundBorder
            },
            shape = ROW_ROUNDED_CORNER_SHAPE
        )
        .clickable(enabled = enabled, role = null, onClick = {
            if (enabled) onClick()
        })
        .padding(
            start = DomSize.xSmall,
            top = DomSize.small,
            bottom = DomSize.small,
            end = DomSize.regular
        )
        .semantics {
            // Exposes the selection to accessibility services and UI tests, since the radio button
            // is never visible.
            this.selected = selected
        }
        .testTag("$SAVED_CARD_ROW_TAG$index")
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun SavedCardsRadioButtonCellPreview() {
    // The two unnamed nulls fill the parameters that come right after isExpired, by position.
    val card = SavedCustomerCard(
        id = "111",
        billingZip = "12323",
        cardType = AcceptableCard.VISA,
        cardInfo = CardInfo.AMEX,
        expirationMonth = 2,
        expirationYear = 2029,
        isDefault = false,
        isExpired = false,
        null,
        null,
        lastFour = "5555"
    )
    val selectableCardItemState = SelectableCardItemState(
        enabled = true,
        false,
        savedCustomerCard = card,
    )
    val selectableCardItemActionState = SelectableCardItemActionState(
        onSelectedItem = { }
    )

    SelectableRoundCell(
        state = selectableCardItemState,
        actionState = selectableCardItemActionState,
        index = 0
    ) {
    }
}

/**
 * Background and border share this shape, so the fill and the outline follow the same 12dp
 * corners.
 */
internal val ROW_ROUNDED_CORNER_SHAPE = RoundedCornerShape(12.dp)
internal val BORDER_WIDTH_SELECTED = 2f
internal val BORDER_WIDHT_NOT_SELECTED = 1f
/**
 * The row index is appended to these tags, so the row at index 3 is found as "SavedCardRowTag3".
 */
internal const val SAVED_CARD_RADIO_BUTTON_TAG = "SavedCardRadioButtonTag"
internal const val SAVED_CARD_ROW_TAG = "SavedCardRowTag"
