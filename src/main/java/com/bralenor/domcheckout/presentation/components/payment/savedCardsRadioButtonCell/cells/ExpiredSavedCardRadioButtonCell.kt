/*
 * Renders a saved card as a radio-button cell marked as expired. The cell wraps a
 * SelectableCardItemState built from the card and title, then shows the bold title above a red
 * warning row with an icon and a formatted expiry message. Test tags let UI tests find the title,
 * icon and subtitle. The icon and subtitle tags append the index, so several cells stay
 * distinguishable.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag prefixes; the subtitle and icon tags get the cell index appended, so index 2 gives
 * expiredCardsRadioButtonSubtitle2.
 */
const val EXPIRED_CARDS_RADIO_BUTTON_SUBTITLE_TAG = "expiredCardsRadioButtonSubtitle"

const val EXPIRED_CARDS_RADIO_BUTTON_TITLE_TAG = "expiredCardsRadioButtonTitle"

const val EXPIRED_CARDS_RADIO_BUTTON_CELL_ICON_TAG = "expiredCardsRadioButtonCellIcon"

@Composable
fun ExpiredCardWarning(
    expirationDate: String,
    index: Int = 0,
) {
    // The icon's top padding of DomSize.xTiny offsets it from the row's top edge, and its end
    // padding separates it from the text.
    Row {
        Icon(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = "",
            modifier = Modifier
                .padding(top = DomSize.xTiny, end = DomSize.tiny)
                .testTag(EXPIRED_CARDS_RADIO_BUTTON_CELL_ICON_TAG + index),
            tint = DomColor.red800,
        )

        // Formats the string resource with expirationDate as its argument, wraps it to at most two
        // lines, and uses the same red800 as the icon.
        Text(
            text = stringResource(com.bralenor.domcheckout.R.string.dom_subtitle_expired, expirationDate),
            color = DomColor.red800,
            style = DomTextStyle.bodyBody1,
            maxLines = 2,
            modifier = Modifier.testTag(EXPIRED_CARDS_RADIO_BUTTON_SUBTITLE_TAG + index),
        )
    }
}

@Composable
fun ExpiredSavedCardRadioButtonCell(
    savedCustomerCard: SavedCustomerCard,
    title: String,
    index: Int = 0
) {
    // The first two constructor arguments are passed positionally as false. The title and
    // expirationDate shown below are read back from this state rather than taken from the
    // parameters.
    val state =
        SelectableCardItemState(
            false,
            false,
            savedCustomerCard = savedCustomerCard,
            title = title
        )
    val context = LocalContext.current
    // SelectableRoundCell receives the state, an action state built with no arguments, and the
    // index; the trailing lambda supplies the cell's content.
    SelectableRoundCell(
        state = state,
        actionState = SelectableCardItemActionState(
        ),
        index = index,
    ) {
        // weight(1f) lets the text column take the space left over by unweighted siblings in the
        // enclosing row or column.
        Column(
            modifier = Modifier
                .weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.title,
                style = DomTextStyle.bodyBody1Bold,
                color = DomColor.text300,
                maxLines = 2,
                modifier = Modifier.testTag(EXPIRED_CARDS_RADIO_BUTTON_TITLE_TAG)
            )
            ExpiredCardWarning(
                expirationDate = state.expirationDate,
                index = index,
            )
        }
        // Spacer with a fixed 16dp height and no width.
        Spacer(
            modifier = Modifier
                .height(
                    16.dp
                )
        )
    }
}

/**
 * Preview-only sample: a card built from positional constructor values and a fixed title at index
 * 0, excluded from the coverage report.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
fun ExpiresSavedCardRadioButtonCellPreview() {
    ExpiredSavedCardRadioButtonCell(
        savedCustomerCard = SavedCustomerCard(
            "333",
            "12323",
            AcceptableCard.CARTEBLANCHE,
            CardInfo.CARTEBLANCHE,
            2,
            2033,
            false,
            false,
            null,
            null,
            "2399",
        ),
        title = "card title",
        index = 0,
    )
}
