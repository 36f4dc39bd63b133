/*
 * Draws one saved payment card as a selectable cell with its title lines, a status message, an
 * optional edit link and an optional security-code prompt. SelectableCardItem holds no state of
 * its own: it reads everything from SelectableCardItemState and sends each user event to a
 * callback in SelectableCardItemActionState. Selection, CVV edits and focus loss therefore go out
 * to the caller and come back only as a new state. The card's status decides whether the cell is
 * enabled and which of the expiration, invalid or expired messages is shown. The index is passed
 * into child composables so each row can be told apart, and a preview renders six state variants.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeAction
import com.bralenor.domcheckout.domain.model.payment.PromptSecurityCodeData
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.CardTitle
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpirationMessage
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.ExpiredCardWarning
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.InvalidCardWarning
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.PromptSecurityCode
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.isDefault
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.isExpired
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.isInvalid
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.tokens.DomSize
import androidx.compose.ui.platform.testTag

/**
 * Edit link whose label comes from the CMS EDIT key. The test tag joins "editButtonTag" and the
 * index, so index 2 gives editButtonTag2 and each row's button can be found on its own in UI
 * tests.
 */
@Composable
private fun EditButton(
    index: Int = 0,
    onClick: () -> Unit) {
    ClickableText(
        ClickableTextState(cmsString(DOMCMSEnumKeys.EDIT)),
        ClickableTextAction(onClick),
        Modifier.testTag("editButtonTag" + index).padding(start = DomSize.XSmall)
    )
}

/**
 * Stateless cell for one card. The caller must supply a fresh state after each callback for any
 * change to show up on screen.
 */
@Composable
internal fun SelectableCardItem(state: SelectableCardItemState, actionState: SelectableCardItemActionState, index: Int = 0) {

    // The highlight needs both a default status and the selected flag, so a card that is selected
    // but expired or invalid is drawn unselected.
    val isSelectedDefault = state.status.isDefault() && state.selected
    Column(
        modifier = Modifier
            .designSelectableCell(
               enabled = state.status.isDefault(),
               selected = isSelectedDefault,
               index = index
            ){
               // A tap passes the whole SavedCustomerCard, not the index, so the caller identifies
               // the card by its data.
               actionState.onSelectedItem(state.savedCustomerCard)
            }
    ) {

        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives the text column all leftover width, which keeps the edit link at
            // its natural size on the far end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // The nickname line appears only when the nickname is non-empty. The title line
                // below is always drawn.
                if (state.savedCustomerCard.nickName.isNotEmpty()){
                    CardTitle(title = state.savedCustomerCard.nickName, index = index, false)
                }
                CardTitle(title = state.title, index = index )
                // Each status message sits in its own AnimatedVisibility keyed on status, so a
                // status change animates one message out and another in rather than switching at
                // once.
                AnimatedVisibility(
                    visible = state.status.isDefault()
                ) {
                    ExpirationMessage(
                        expirationDate = state.expirationDate,
                        index = index
                    )
                }

                AnimatedVisibility(visible = state.status.isInvalid()) {
                    InvalidCardWarning(
                        index = index
                    )
                }

                AnimatedVisibility(visible = state.status.isExpired()) {
                    ExpiredCardWarning(
                        expirationDate = state.expirationDate,
                        index = index
                    )
                }
            }

            // Edit button
            AnimatedVisibility(visible = state.shouldShowEditButton) {
                EditButton(
                    index = index,
                    onClick = { actionState.editLinkClicked(state.savedCustomerCard) }
                )
            }
        }
        // The prompt appears only when all three hold: default status, selected and
        // shouldPromptSecurityCode. Its length limit follows the card type through
        // cardInfo.codeSize. Each keystroke sends back a copy of the card with the new cvvNumber.
        // Error info is read from state.errorInfo under the CVV key, so a missing entry means no
        // error is shown.
        PromptSecurityCode(
            data = PromptSecurityCodeData(
                visible = state.status.isDefault() && state.selected && state.shouldPromptSecurityCode,
                maxSize = state.savedCustomerCard.cardInfo.codeSize,
                input = state.savedCustomerCard.cvvNumber,
                index = index,
                errorInfo = state.errorInfo[CardValidationType.CVV]
            ),
            actions = PromptSecurityCodeAction(
                onInputChanged = {
                    actionState.onStateChanged(
                        state.savedCustomerCard.copy(cvvNumber = it)
                    )
                },
                onFocusChanged = {
                    if (!it) {
                        // CVV validation is requested only when focus is lost (it is false), never
                        // when the field gains focus, so the user is not warned while still
                        // typing.
                        actionState.onFocusLost(CardValidationType.CVV)
                    }
                }
            )
        )
    }
}



/**
 * Preview kept out of the coverage report. It builds one base state and derives every other
 * variant from it with copy, so each variant differs from the base only in the fields it names.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun SelectableCardItemPreview() {


    // Base card shared by all preview variants. The nickname is non-empty, so every preview row
    // also shows the nickname line.
    val savedCustomerCard = SavedCustomerCard(
        "111",
        billingZip = "12323",
        cardType = AcceptableCard.AMEX,
        cardInfo = CardInfo.AMEX,
        expirationMonth = 2,
        expirationYear = 2029,
        isDefault = false,
        isExpired = false,
        nameOnCard = null,
        provider = null,
        lastFour = "2399",
        nickName = "My Card"
    )
    val defaultSelectableCardItemState = SelectableCardItemState(
                shouldShowEditButton = true,
                selected = true,
                enabled = true,
                savedCustomerCard = savedCustomerCard,
                expirationDate = "02/29",
                title = "Visa •••• 2399"
            )
    val selectableCardItemState1 = defaultSelectableCardItemState.copy(enabled = false)
    // The expired and invalid variants set their status explicitly, which moves them off the
    // default branch and shows the matching warning instead of the expiration message.
    val selectableCardItemState2 = defaultSelectableCardItemState.copy(false, false, status = CardStatus.EXPIRED)
    val selectableCardItemState3 = defaultSelectableCardItemState.copy(false, false, status = CardStatus.INVALID)
    // Security-code variant: the base state is already selected, so turning on
    // shouldPromptSecurityCode makes the prompt visible, provided the status stays default.
    val selectableCardItemState4 = defaultSelectableCardItemState.copy(shouldPromptSecurityCode = true)
    val selectableCardItemState5 = defaultSelectableCardItemState.copy(shouldPromptSecurityCode = true, savedCustomerCard = defaultSelectableCardItemState.savedCustomerCard.copy(errorInfo = mapOf(CardValidationType.CVV to GenericInputErrorInfo(enabled = true, errorMessage = "type a valid cvv"))) )
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)){
        val all = listOf(
            defaultSelectableCardItemState,
            selectableCardItemState1,
            selectableCardItemState2,
            selectableCardItemState3,
            selectableCardItemState4,
            selectableCardItemState5
        )
        // The list position is passed as the index so that test tags differ from row to row. An
        // empty SelectableCardItemActionState stands in for the callbacks.
        all.forEachIndexed{ index, item ->

            SelectableCardItem(state = item, SelectableCardItemActionState(), index = index)
        }
    }

}
