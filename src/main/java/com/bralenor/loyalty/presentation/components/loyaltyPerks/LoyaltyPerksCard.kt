/*
 * Draws a full-width rounded loyalty card with its content layered over a cropped background
 * image. LoyaltyPerksCard places the background and a Column in one Box; the Column stacks, top to
 * bottom, a spacer, the header, a markdown description, the call-to-action button and the footer.
 * Each part reads its own fields from LoyaltyPerksCardData, and the two callbacks in
 * LoyaltyPerksCardAction go to the button and to the footer links. The isLoading flag is passed
 * only to the button. Every section carries one of the test tags below so UI tests can find it.
 */
package com.bralenor.loyalty.presentation.components.loyaltyPerks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.extensions.toHyperlinkAnnotatedString
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags for the Loyalty Perks Card.
 */
const val LOYALTY_PERKS_CARD_BACKGROUND_TAG = "loyaltyPerksCardBackgroundTag"
const val LOYALTY_PERKS_CARD_CTA_TAG = "loyaltyPerksCardCtaTag"
const val LOYALTY_PERKS_CARD_DESCRIPTION_TAG = "loyaltyPerksCardDescriptionTag"
const val LOYALTY_PERKS_CARD_FOOTER_TAG = "loyaltyPerksCardFooterTag"
const val LOYALTY_PERKS_CARD_LOGO_TAG = "loyaltyPerksCardLogoTag"
const val LOYALTY_PERKS_CARD_TAG = "loyaltyPerksCardTag"
const val LOYALTY_PERKS_CARD_TITLE_HEADER_TAG = "loyaltyPerksCardTitleHeaderTag"
const val LOYALTY_PERKS_CARD_TITLE_SUBHEADER_TAG = "loyaltyPerksCardTitleSubHeaderTag"

/**
 * Loyalty perks card with rewards logo, title texts, markdown description, loading CTA and disclaimer.
 */
@Composable
fun LoyaltyPerksCard(
    modifier: Modifier = Modifier,
    data: LoyaltyPerksCardData,
    action: LoyaltyPerksCardAction,
    isLoading: Boolean = false
) {
    // The caller's modifier comes first, so this tag and the full width are added after anything
    // the caller chains, and the rounded shape uses the small size token.
    Card(
        modifier = modifier
            .testTag(LOYALTY_PERKS_CARD_TAG)
            .fillMaxWidth(),
        shape = RoundedCornerShape(DomSize.small)
    ) {
        // A Box lets the background and the Column overlap; the background is declared first, so
        // it is drawn beneath the content.
        Box(modifier = Modifier.fillMaxWidth()) {
            // A missing URL becomes an empty path because the helper takes a non-null String.
            PerksCardBackgroundImage(
                boxScope = this,
                url = data.backgroundImageUrl.orEmpty()
            )
            // The Column sets no height, so the card's height comes from this content; the
            // background only matches that size through matchParentSize.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This fixed gap pushes the header down, leaving the upper part of the background
                // uncovered.
                Spacer(modifier = Modifier.height(DomSize.spacing180))
                // The call order here is the visual order from top to bottom; reordering these
                // calls reorders the card.
                HeaderSection(data = data)
                Description(text = data.description)
                CtaButton(
                    text = data.ctaText,
                    isLoading = isLoading,
                    onClick = action.onCTAClicked
                )
                // The footer receives the whole action but uses only onFooterLinkClicked.
                FooterText(text = data.footerText, action = action)
            }
        }
    }
}

@Composable
private fun HeaderSection(data: LoyaltyPerksCardData) {
    // The two titles are joined with one space in their original case, so "Soccer" and "Shootout"
    // are read as "Soccer Shootout" rather than the uppercased text shown on screen.
    val description = data.titleHeader + " " + data.titleSubHeader
    // clearAndSetSemantics replaces the semantics of the logo and both texts, so a screen reader
    // announces one heading with the combined description instead of three separate nodes.
    Box(
        modifier = Modifier.fillMaxWidth()
            .clearAndSetSemantics {
                heading()
                contentDescription = description
                selectableGroup()
            }
            .semantics(mergeDescendants = true) {}
    ) {
        // The logo is decorative: it has a null description and is also hidden from accessibility.
        Image(
            painter = painterResource(R.drawable.dom_commons_dominos_rewards_white_new),
            contentDescription = null,
            modifier = Modifier.testTag(LOYALTY_PERKS_CARD_LOGO_TAG)
                .height(DomSize.spacing42)
                .align(Alignment.TopCenter)
                .semantics { hideFromAccessibility() }
        )
        // All three children align to TopCenter in a Box rather than a Column, so their vertical
        // positions come only from top padding; changing the logo height or the XLarge and Mega4
        // paddings can make them overlap.
        Text(
            text = data.titleHeader.uppercase(),
            modifier = Modifier
                .testTag(LOYALTY_PERKS_CARD_TITLE_HEADER_TAG)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = DomSize.XLarge),
            color = DomColor.coolGray100,
            style = DomTextStyle.myPerks1,
            textAlign = TextAlign.Center
        )
        // The subheader is placed only by its Mega4 top padding, measured from the top of the Box
        // like the header.
        Text(
            text = data.titleSubHeader.uppercase(),
            modifier = Modifier
                .testTag(LOYALTY_PERKS_CARD_TITLE_SUBHEADER_TAG)
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = DomSize.Mega4),
            color = DomColor.coolGray100,
            style = DomTextStyle.myPerks2,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun Description(text: String) {
    // The text may hold markdown, such as the bold span in the preview, and maxLines = 3 caps how
    // many lines it may take.
    DOMMarkdown(
        modifier = Modifier.testTag(LOYALTY_PERKS_CARD_DESCRIPTION_TAG)
            .fillMaxWidth()
            .padding(horizontal = DomSize.XXLarge),
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody1,
            text = text,
            spanColor = DomColor.coolGray100,
            textColor = DomColor.coolGray100,
            maxLines = 3
        )
    )
}

@Composable
private fun CtaButton(
    text: String,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // While loading, the button is disabled so taps cannot fire onClick again, and the spinner
    // state is set; otherwise it is null and no spinner shows. The title is uppercased here, and
    // textCapitalization None keeps the button from transforming it a second time.
    RoundedButton(
        RoundedButtonStates(
            title = text.uppercase(),
            enabled = !isLoading,
            containerColor = DomColor.brandAccessibleRed,
            contentColor = DomColor.coolGray100,
            style = DomTextStyle.labelLabel4,
            circularProgressBarIsActive = if (isLoading) CircularProgressBarState(DomColor.coolGray100) else null,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
            textCapitalization = RoundedButtonTextCapitalization.None
        ),
        RoundedButtonActionState(onClick = onClick),
        modifier = Modifier.testTag(LOYALTY_PERKS_CARD_CTA_TAG)
            .padding(
                start = DomSize.medium,
                top = DomSize.medium,
                end = DomSize.medium,
                bottom = DomSize.regular
            )
    )
}

@Composable
private fun FooterText(text: String, action: LoyaltyPerksCardAction) {
    // Alignment is added to the paragraph style because a SpanStyle cannot carry it.
    val style = DomTextStyle.labelLabel5.copy(textAlign = TextAlign.Center)
    // This span style copies the font fields of labelLabel5 so the annotated spans match the
    // paragraph style while forcing the coolGray100 colour.
    val defaultStyle = SpanStyle(
        color = DomColor.coolGray100,
        fontSize = style.fontSize,
        fontWeight = style.fontWeight,
        fontStyle = style.fontStyle,
        fontFamily = style.fontFamily,
        letterSpacing = style.letterSpacing,
        baselineShift = style.baselineShift
    )
    // Link spans match the plain text exactly, apart from the underline.
    val linkStyle = defaultStyle.copy(textDecoration = TextDecoration.Underline)

    // The footer string is turned into an annotated string in which link parts, such as the
    // bracketed "Rules" in the preview, use linkStyle and report clicks through
    // onFooterLinkClicked. mergeDescendants makes the footer one accessibility node.
    BasicText(
        text = text.toHyperlinkAnnotatedString(
            plainTextStyle = defaultStyle,
            linkTextStyle = linkStyle,
            onLinkClick = action.onFooterLinkClicked
        ),
        modifier = Modifier.testTag(LOYALTY_PERKS_CARD_FOOTER_TAG)
            .fillMaxWidth()
            .padding(
                start = DomSize.medium,
                end = DomSize.medium,
                bottom = DomSize.regular
            )
            .semantics(mergeDescendants = true) {},
        style = style
    )
}

/**
 * BoxScope is passed explicitly because matchParentSize exists only inside a BoxScope;
 * with(boxScope) brings it into reach so the image takes the Box's size without changing it.
 */
@Composable
private fun PerksCardBackgroundImage(boxScope: BoxScope, url: String) =
    DOMAsyncImage(
        modifier = with(boxScope) {
            // The black background is drawn behind the image, so it shows wherever the image does
            // not paint. Crop fills the bounds and cuts off the overflow.
            Modifier.testTag(LOYALTY_PERKS_CARD_BACKGROUND_TAG).matchParentSize()
        }
            .background(
                color = DomColor.black
            ),
        data = DOMAsyncImageData(
            imagePath = url,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    )

/**
 * The preview passes a null background URL, which shows the empty-path case over black. The data
 * arguments are positional, so they follow the constructor order of LoyaltyPerksCardData, and both
 * callbacks do nothing.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview
@Suppress("MagicNumber")
private fun LoyaltyPerksCardPreview() {
    // The 20.dp padding exists only in the preview and is not part of the card.
    Box(modifier = Modifier.padding(20.dp)) {
        LoyaltyPerksCard(
            data = LoyaltyPerksCardData(
                null,
                "Soccer",
                "Shootout",
                "Step up to the spot. **Play now** and you could score rewards points.",
                "Play Now",
                "No Purch. Nec. Reward Members only. 18+, Ends 7/19/26. See [Rules](https://www.pizzeria.example/rewards) for odds, offer details & redemption limitations."
            ),
            action = LoyaltyPerksCardAction(
                onCTAClicked = {},
                onFooterLinkClicked = {}
            )
        )
    }
}
