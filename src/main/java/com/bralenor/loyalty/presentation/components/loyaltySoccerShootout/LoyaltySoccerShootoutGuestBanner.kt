/*
 * Draws a black rounded card holding a centred column: a heading marked for accessibility, a
 * markdown description, a row of two wrap-content buttons, and a footer whose link spans become
 * clickable text. All text comes from the data object and every tap goes to a callback on the
 * action object; the composable holds no state, so what it shows changes only when its inputs do.
 */
package com.bralenor.loyalty.presentation.components.loyaltySoccerShootout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.extensions.toHyperlinkAnnotatedString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests find the card by this tag; it is chained onto the caller's modifier, so the caller's size
 * and padding still apply.
 */
const val LOYALTY_SOCCER_SHOOTOUT_GUEST_BANNER_TAG = "loyaltySoccerShootoutGuestBanner"

/**
 * Guest banner of the soccer shootout perk: heading, description, join (left) and sign-in (right)
 * buttons, and a footer whose links go to [LoyaltySoccerShootoutGuestBannerAction.onFooterClick].
 */
@Composable
fun LoyaltySoccerShootoutGuestBanner(
    data: LoyaltySoccerShootoutGuestBannerData,
    action: LoyaltySoccerShootoutGuestBannerAction,
    modifier: Modifier = Modifier,
) {
    // Corner radius is DomSize.small; the black container is what gives the coolGray100 texts and
    // the outlined button their contrast.
    Card(
        modifier = modifier.testTag(LOYALTY_SOCCER_SHOOTOUT_GUEST_BANNER_TAG),
        shape = RoundedCornerShape(DomSize.small),
        colors = CardDefaults.cardColors(containerColor = DomColor.black),
    ) {
        // fillMaxWidth with CenterHorizontally centres each child, and spacedBy puts
        // DomSize.regular between neighbours only, not above the first or below the last.
        Column(
            modifier = Modifier.fillMaxWidth().padding(DomSize.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(DomSize.regular),
        ) {
            // The heading semantics let screen readers jump here; the Text wraps its content, so
            // the column centres it and TextAlign.Center only matters once it breaks over lines.
            Text(
                text = data.heading,
                modifier = Modifier.semantics { heading() },
                color = DomColor.coolGray100,
                style = DomTextStyle.myPerks1,
                textAlign = TextAlign.Center,
            )
            // spanColor and textColor are both coolGray100, so styled spans in the description
            // keep the plain text's colour on the black card.
            DOMMarkdown(
                modifier = Modifier.fillMaxWidth(),
                data = DOMMarkdownData(
                    style = DomTextStyle.bodyBody1,
                    text = data.description,
                    spanColor = DomColor.coolGray100,
                    textColor = DomColor.coolGray100,
                    textAlign = TextAlign.Center,
                ),
            )
            // Both buttons wrap their titles, so the row is as wide as the two buttons plus one
            // DomSize.small gap, and the column centres it.
            Row(horizontalArrangement = Arrangement.spacedBy(DomSize.small)) {
                // The fill matches the card, so only the DomSize.xTiny coolGray100 border marks
                // this button's edge.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = data.leftButtonTitle,
                        containerColor = DomColor.black,
                        contentColor = DomColor.coolGray100,
                        borderColor = DomColor.coolGray100,
                        borderSize = DomSize.xTiny,
                        style = DomTextStyle.labelLabel4,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    ),
                    state = RoundedButtonActionState { action.onLeftButtonClick() },
                )
                // No border here; the brandAccessibleRed fill sets this button apart from the
                // outlined one beside it.
                RoundedButton(
                    states = RoundedButtonStates(
                        title = data.rightButtonTitle,
                        containerColor = DomColor.brandAccessibleRed,
                        contentColor = DomColor.coolGray100,
                        style = DomTextStyle.labelLabel4,
                        widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                    ),
                    state = RoundedButtonActionState { action.onRightButtonClick() },
                )
            }
            // Links copy the plain style and add only an underline, so they share its colour and
            // differ by the underline alone.
            val plain = SpanStyle(color = DomColor.coolGray100)
            // Taps on the footer's link spans go to action.onFooterClick; the SpanStyles give
            // colour and underline, while labelLabel5 gives the font and the centring.
            BasicText(
                text = data.footerText.toHyperlinkAnnotatedString(
                    plainTextStyle = plain,
                    linkTextStyle = plain.copy(textDecoration = TextDecoration.Underline),
                    onLinkClick = action.onFooterClick,
                ),
                modifier = Modifier.fillMaxWidth(),
                style = DomTextStyle.labelLabel5.copy(textAlign = TextAlign.Center),
            )
        }
    }
}
