/*
 * Renders a placeholder deal card for when there are no offers: an outlined card with an uppercase
 * title, a body message and a full-width "view deals" button. The title and message default to CMS
 * strings. A NoOfferDealCardAction supplies the one callback that the button calls. For
 * accessibility, the outer Column merges its descendants into one traversal group, and the card
 * announces "title, message" as a single description. Both Text nodes are hidden, so the copy is
 * not read twice.
 */
package com.bralenor.dompiecraftdsm.components.deals.noOffer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * Shape, border and colours are built once at file level and reused by every NoOfferDealCard.
 */
private val CARD_SHAPE = RoundedCornerShape(12.dp)
private val CARD_BORDER = BorderStroke(1.dp, DomColor.uiBackgroundBorder)
/**
 * Content colours equal the container colour, so each Text child sets its own colour (text300) to
 * stay visible.
 */
private val CARD_COLORS = CardColors(
    containerColor = DomColor.backgroundSecondary,
    contentColor = DomColor.backgroundSecondary,
    disabledContainerColor = DomColor.backgroundSecondary,
    disabledContentColor = DomColor.backgroundSecondary,
)
/**
 * RoundedButton uses this as the CTA's border width, and uses CTA_BORDER_HEIGHT as the button
 * height.
 */
private val CTA_BORDER_SIZE = 2.dp
private val CTA_BORDER_HEIGHT = 40.dp

/**
 * Sample rendering on a centred gray backdrop with fixed English copy and a no-op click handler,
 * kept out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun NoOfferDealCardPreview() {
    Box(
        modifier = Modifier
            .background(
                color = DomColor.coolGray200,
                shape = RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        NoOfferDealCard(
            title = "YOUR OFFERS ARE STILL BAKING…",
            message = "Future offers will appear here when available. In the meantime, check out the other great deals available at your store.",
            action = NoOfferDealCardAction(
                onCardClicked = @ExcludeFromJacocoGeneratedReport {},
            ),
        )
    }
}

/**
 * Composable function that displays the overall card.
 *
 * @param modifier Optional modifier for this Composable.
 * @param title The title of the card.
 * @param message The main text/body of the card.
 * @param action Callback invoked when the card's button is clicked.
 *
 */
@Composable
fun NoOfferDealCard(
    modifier: Modifier = Modifier,
    title: String = stringFromCMS(DOMCMSEnumKeys.YOUR_OFFERS_ARE_STILL_BAKING).uppercase(Locale.ROOT),
    message: String = stringFromCMS(DOMCMSEnumKeys.FUTURE_OFFERS_WILL_BE_AVAILABLE),
    action: NoOfferDealCardAction,
) {
    // The caller's modifier goes to the OutlinedCard below, not here, so anything callers set
    // applies to the card inside this semantic group.
    Column(
        modifier = Modifier
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
            .testTag("noOfferDealCardTag"),
    ) {
        // The medium horizontal and large vertical padding sits outside the card border and spaces
        // it from neighbouring content.
        OutlinedCard(
            modifier = modifier
                .padding(
                    horizontal = DomSize.medium,
                    vertical = DomSize.large,
                ).semantics {
                    // This uses the title as given, so a caller-supplied lowercase title is
                    // announced in its own case while the visible text is uppercased.
                    this.contentDescription = "$title, $message"
                },
            shape = CARD_SHAPE,
            colors = CARD_COLORS,
            elevation = DomElevation.card,
            border = CARD_BORDER,
        ) {
            // Uppercasing again keeps a caller-supplied title uppercase on screen, while the
            // default title is already uppercase.
            Text(
                text = title.uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(
                        start = DomSize.medium,
                        top = DomSize.medium,
                        end = DomSize.medium,
                        bottom = DomSize.regular,
                    ).semantics { hideFromAccessibility() }
                    .testTag("noOfferDealTitleTag"),
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2,
            )
            Text(
                text = message,
                modifier = Modifier
                    .padding(
                        start = DomSize.medium,
                        end = DomSize.medium,
                        bottom = DomSize.medium,
                    ).semantics { hideFromAccessibility() }
                    .testTag("noOfferDealMessageTag"),
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2,
            )
            // The button is the card's only interactive element, so clicking elsewhere on the card
            // does nothing.
            CTA(action)
        }
    }
}

// "View deals" button; both the modifier click and the button click trigger the card action.
@Composable
private fun CTA(
    action: NoOfferDealCardAction,
) {
    // Fetched once and reused as the accessibility click label for both the modifier and the
    // button.
    val viewDealsLabel = cmsString(DOMCMSEnumKeys.VIEW_DEALS)
    // Role.Button and the label let accessibility services announce this as a button with that
    // label.
    val ctaModifier = Modifier
        .padding(
            start = DomSize.medium,
            end = DomSize.medium,
            bottom = DomSize.medium,
        ).clickable(viewDealsLabel, role = Role.Button) { action.onCardClicked() }
        .testTag("noOfferDealCardCTATag")
    // The visible title uses the same CMS key as viewDealsLabel, so the shown text and the click
    // label match.
    RoundedButton(
        RoundedButtonStates(
            title = cmsString(DOMCMSEnumKeys.VIEW_DEALS),
            containerColor = DomColor.red,
            contentColor = DomColor.white,
            borderColor = DomColor.red,
            borderSize = CTA_BORDER_SIZE,
            style = DomTextStyle.labelLabel4,
            height = CTA_BORDER_HEIGHT,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            onClickLabel = viewDealsLabel,
        ),
        RoundedButtonActionState { action.onCardClicked() },
        ctaModifier,
    )
}
