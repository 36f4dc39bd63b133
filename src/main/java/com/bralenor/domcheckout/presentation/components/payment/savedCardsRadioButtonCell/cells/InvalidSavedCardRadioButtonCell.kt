/*
 * Draws a saved customer card as an invalid row in a radio button group: a title, with a warning
 * line in Yellow700 below it. The cell builds its own SelectableCardItemState from the card and
 * title, with both leading flags false and a default action state. It then gives
 * SelectableRoundCell a text column and a trailing spacer as its content. The tab index goes to
 * the round cell and into the warning's test tag, so each row can be found in tests. A preview
 * renders one sample card.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemActionState
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.SelectableCardItemState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * This is only a prefix: the warning appends the tab index, so the row at index 2 is tagged
 * invalidCardsRadioButtonSubtitle2.
 */
const val INVALID_CARDS_RADIO_BUTTON_SUBTITLE_TAG = "invalidCardsRadioButtonSubtitle"
/**
 * Used without a suffix, so every invalid row's title carries this same tag.
 */
const val INVALID_CARDS_RADIO_BUTTON_TITLE_TAG = "invalidCardsRadioButtonTitle"

/**
 * Invalid Saved card radio button cell to display saved and invalid customer cards,
 * as part of a radio button group component
 *
 * @param savedCustomerCard Saved customer card model
 */
@Composable
fun InvalidSavedCardRadioButtonCell(
    savedCustomerCard: SavedCustomerCard,
    title: String,
    tabIndex: Int = 0,
) {
    // Both positional flags are fixed to false, and the caller cannot set them.
    val uiState = SelectableCardItemState(
        false,
        false,
        savedCustomerCard = savedCustomerCard,
        title = title,
    )
    // A fresh default action state is passed on each call, so no handlers from the caller reach
    // this cell.
    SelectableRoundCell(
        state = uiState,
        actionState = SelectableCardItemActionState(),
        index = tabIndex,
    ) {
        // weight(1f) gives the text column the row's free width, and the spacer after it keeps its
        // fixed Regular size.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // The title is taken back out of uiState, which holds the caller's title unchanged,
            // and wraps to two lines at most.
            Text(
                modifier = Modifier.testTag(INVALID_CARDS_RADIO_BUTTON_TITLE_TAG),
                text = uiState.title,
                color = DomColor.Text300,
                maxLines = 2,
                style = DomTextStyle.bodyBody1Bold,
            )

            // Passing the same tab index keeps the warning's tag paired with this row's index.
            InvalidCardWarning(tabIndex)
        }

        Spacer(modifier = Modifier.size(DomSize.Regular))
    }
}

/**
 * A shared warning line whose text always comes from the module's dom_subtitle_invalid resource,
 * so callers can only choose the tag suffix.
 */
@Composable
fun InvalidCardWarning(tabIndex: Int = 0) {
    // The subtitle tag carries the tab index, so each row's warning can be found.
    Text(
        modifier = Modifier.testTag(INVALID_CARDS_RADIO_BUTTON_SUBTITLE_TAG + tabIndex),
        text = stringResource(R.string.dom_subtitle_invalid),
        color = DomColor.Yellow700,
        maxLines = 2,
        style = DomTextStyle.bodyBody1,
    )
}

/**
 * Invalid Saved card radio button cell preview
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@PreviewLightDark
@Composable
fun InvalidSavedCardRadioButtonCellPreview() {
    // Uses tab index 0, so in both the plain and the light/dark previews the warning tag is
    // invalidCardsRadioButtonSubtitle0.
    InvalidSavedCardRadioButtonCell(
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
        tabIndex = 0,
    )
}
