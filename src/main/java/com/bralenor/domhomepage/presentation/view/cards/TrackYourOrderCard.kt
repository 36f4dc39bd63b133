/*
 * Renders a home-page card that points the user to order tracking: a fixed illustration, a
 * CMS-sourced heading, the tracker pill's wait-time message and a red button. The card holds no
 * state and navigates nowhere itself. A tap on the button is only reported upward as
 * HomeEvent.OnTrackerPillMultiClicked through the supplied callback, leaving the response to
 * whoever handles home events. A preview function renders it with a sample TrackerPill.
 */
package com.bralenor.domhomepage.presentation.view.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * UI tests find this card by this tag string on the outer Card, so renaming the value breaks any
 * test that matches it.
 */
const val MULTIPLE_ORDERS_CARD_TAG = "multipleOrdersCard"

/**
 * Of data, only currentEstimatedWaitMinutesMessage is read; backgroundMediaType has no effect on
 * what this card draws.
 */
@Composable
internal fun TrackYourOrderCard(
    data: CardUIModel.TrackerPill,
    onHomeEvent: (HomeEvent) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(horizontal = DomSize.medium)
            .testTag(MULTIPLE_ORDERS_CARD_TAG),
        shape = RoundedCornerShape(DomSize.large)
    ) {
        // The tinted background uses RectangleShape because the Card's rounded shape already
        // supplies the corners; the 0.20f alpha keeps the secondary colour as a light wash.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DomColor.regularSecondaryBackground.copy(
                        alpha = 0.20f
                    ),
                    shape = RectangleShape
                )
                .padding(
                    horizontal = DomSize.regular,
                    vertical = DomSize.small
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it.
            Image(
                painter = painterResource(id = R.drawable.dom_empty_pills),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = DomSize.xSmall),
            )
            Text(
                text = cmsString(DOMCMSEnumKeys.TRACK_YOUR_ORDER),
                modifier = Modifier
                    .padding(bottom = DomSize.tiny),
                color = DomColor.red,
                style = DomTextStyle.labelLabel1
            )
            // A null message becomes an empty string, so the Text is still laid out with its
            // padding and the spacing above the button stays the same. The second horizontal
            // padding narrows the centred text on both sides.
            Text(
                text = data.currentEstimatedWaitMinutesMessage.orEmpty(),
                modifier = Modifier
                    .padding(bottom = DomSize.xSmall)
                    .padding(horizontal = DomSize.small),
                color = DomColor.text300,
                textAlign = TextAlign.Center,
                style = DomTextStyle.bodyBody1Bold
            )
            // WRAP_CONTENT_WIDTH sizes the button to its CMS title. The click only forwards the
            // multi-order tracker event to the callback.
            RoundedButton(
                RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.VIEW_ORDER_STATUS),
                    containerColor = DomColor.red,
                    contentColor = DomColor.white,
                    style = DomTextStyle.labelLabel4,
                    height = DomSize.xXLarge,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH
                ),
                RoundedButtonActionState(
                    onClick = {
                        onHomeEvent.invoke(HomeEvent.OnTrackerPillMultiClicked)
                    },
                )
            )
        }
    }
}

/**
 * Kept out of coverage reports; the empty callback means button taps in the preview do nothing.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
internal fun TrackYourOrderCardPreview() {
    TrackYourOrderCard(
        data = CardUIModel.TrackerPill(
            backgroundMediaType = BackgroundMediaType.Video,
            currentEstimatedWaitMinutesMessage = "Current estimated delivery time 30-40 mins"
        ),
        onHomeEvent = {},
    )
}
