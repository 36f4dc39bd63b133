/*
 * Shows a card that asks the user to turn on notifications and sends the button tap to the caller
 * as a HomeEvent. The card holds no state of its own. A padded, rounded Card holds a centered
 * column with a pill image, three CMS-resolved texts and a button. The only thing that leaves the
 * card is HomeEvent.onTurnNotificationsClicked, passed to onHomeEvent. The tag constants are
 * attached to the column, the texts and the button, so UI tests can find each node by tag.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * These tags are public so tests can look nodes up by them. Renaming a value breaks any test that
 * matches on the old string, and the button's tag reaches it through tagIdentifier rather than a
 * testTag modifier.
 */
const val NOTIFICATIONS_CARD_TAG = "NotificationsCardTestTag"
const val NOTIFICATIONS_CARD_TITLE_TAG = "NotificationsCardTitleTag"
const val NOTIFICATIONS_CARD_DESCRIPTION_TAG = "NotificationsCardDescriptionTag"
const val NOTIFICATIONS_CARD_SUB_DESCRIPTION_TAG = "NotificationsCardSubDescriptionTag"
const val TURN_ON_NOTIFICATION_BUTTON_TAG = "TurnOnNotificationButtonTag"

@Composable
fun NotificationsCard(onHomeEvent: (HomeEvent) -> Unit) {
    // The Card gets outer horizontal padding and large rounded corners, while the column inside
    // carries the tint and inner spacing. Modifier order matters here: background comes before
    // padding, so the 20% alpha tint also covers the padded area. If the two calls were swapped,
    // the padding would show the Card's own color instead.
    Card(
        modifier = Modifier.padding(horizontal = DomSize.medium),
        shape = RoundedCornerShape(DomSize.large),
        content = {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .background(
                            DomColor.regularSecondaryBackground
                                .copy(
                                    alpha = 0.2f,
                                ),
                            shape = RectangleShape,
                        ).padding(horizontal = DomSize.regular, vertical = DomSize.small)
                        .testTag(NOTIFICATIONS_CARD_TAG),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A fixed drawable from the design-system resources, spaced from the title by
                // xSmall bottom padding.
                Image(
                    modifier = Modifier.padding(bottom = DomSize.xSmall),
                    painter = painterResource(id = R.drawable.dom_tracker_pill),
                    contentDescription = "",
                )
                // Each text is looked up with cmsString by its DOMCMSEnumKeys key, so the wording
                // on screen comes from CMS content, not from literals in this file.
                Text(
                    modifier = Modifier.padding(bottom = DomSize.tiny).testTag(NOTIFICATIONS_CARD_TITLE_TAG),
                    text = cmsString(DOMCMSEnumKeys.TRACK_YOUR_ORDER),
                    color = DomColor.red,
                    style = DomTextStyle.labelLabel1,
                )
                Text(
                    modifier = Modifier.padding(bottom = DomSize.tiny).testTag(NOTIFICATIONS_CARD_DESCRIPTION_TAG),
                    text = cmsString(DOMCMSEnumKeys.GET_DEALS_SENT_PHONE),
                    color = DomColor.coolGray1000,
                    style = DomTextStyle.bodyBody2,
                )
                // Uses the same color as the description but the oneDotRegular style, which sets
                // it apart from the bodyBody2 text above.
                Text(
                    modifier =
                        Modifier.padding(bottom = DomSize.tiny).testTag(NOTIFICATIONS_CARD_SUB_DESCRIPTION_TAG),
                    text = cmsString(DOMCMSEnumKeys.DATA_MESSAGE_RATES),
                    color = DomColor.coolGray1000,
                    style = DomTextStyle.oneDotRegular,
                )
                // The button wraps its content width and uses the Compose Color.Red and
                // Color.White constants rather than DomColor tokens. A click only forwards the
                // event, and the caller decides what happens next.
                RoundedButton(
                    RoundedButtonStates(
                        title = cmsString(DOMCMSEnumKeys.TURN_ON_NOTIFICATIONS),
                        containerColor = Color.Red,
                        contentColor = Color.White,
                        style = DomTextStyle.labelLabel4,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                        tagIdentifier = TURN_ON_NOTIFICATION_BUTTON_TAG,
                    ),
                    RoundedButtonActionState(onClick = { onHomeEvent(HomeEvent.onTurnNotificationsClicked) }),
                )
            }
        },
    )
}

/**
 * This preview is private and excluded from the Jacoco report, and it passes a no-op callback, so
 * tapping the button in the preview does nothing.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OrderOnlineHomeCardPreview() {
    NotificationsCard(
        onHomeEvent = {},
    )
}
