/*
 * Lays out a loyalty deal card from one data object whose sections are each optional, plus an
 * action holder for button and footer taps. The public composable stacks an optional header strip
 * over a Material card and hands each present section to its own private renderer. Those renderers
 * read only their section, and the button and footer ones call back through the shared action. The
 * card's top corners are squared off when a header exists, so the strip and card meet as one
 * shape. Test tags on the card, header, image and badge let UI tests find each part.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBar
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Set on the Card itself, so the header strip above it is not included.
 */
internal const val LOYALTY_DEALS_CARD_TAG = "loyaltyDealsCardTag"
internal const val LOYALTY_DEALS_CARD_HEADER_TAG = "loyaltyDealsCardHeaderTag"
/**
 * Set on the async image only, not on the badge or bottom label drawn over it.
 */
internal const val LOYALTY_DEALS_CARD_IMAGE_TAG = "loyaltyDealsCardImageTag"
/**
 * Set on the badge row in the image's top-start corner, which exists only when the image section
 * has a description.
 */
internal const val LOYALTY_DEALS_CARD_BADGE_TAG = "loyaltyDealsCardBadgeTag"

/**
 * Border width given to every deal button, alongside that button's own borderColor.
 */
private val loyaltyDealsCardButtonBorderSize = 2.dp

/**
 * A loyalty deal: optional header over the card, then image (with its badge), title, progress bar, button and footer;
 * each section is drawn only when its data is given.
 */
@Composable
fun LoyaltyDealsCard(
    modifier: Modifier = Modifier,
    data: LoyaltyDealsCardData,
    action: LoyaltyDealsCardAction,
) {
    // The header sits outside the Card in the same Column, so it keeps its own top-rounded
    // background instead of being clipped to the card shape.
    Column(modifier = modifier) {
        data.header?.let { DealsHeader(it) }
        // With a header, topStart and topEnd are 0.dp so the header's rounded top becomes the
        // visible top; without one, all four corners use DomSize.small. isTraversalGroup groups
        // the card's content for screen-reader traversal.
        Card(
            modifier = Modifier
                .testTag(LOYALTY_DEALS_CARD_TAG)
                .semantics { isTraversalGroup = true; setColorRes(data.backgroundColor) },
            shape = RoundedCornerShape(
                topStart = if (data.header != null) 0.dp else DomSize.small,
                topEnd = if (data.header != null) 0.dp else DomSize.small,
                bottomEnd = DomSize.small,
                bottomStart = DomSize.small
            ),
            colors = CardDefaults.cardColors(containerColor = data.backgroundColor)
        ) {
            // The image is padded on start, top and end only; the text column below supplies its
            // own top padding.
            data.image?.let {
                DealsImage(
                    modifier = Modifier.padding(start = DomSize.xSmall, top = DomSize.xSmall, end = DomSize.xSmall),
                    section = it
                )
            }
            // Sections are drawn in a fixed order of title, progress bar, button and footer, and a
            // missing one takes no space. The button is drawn only when it is the Button subtype;
            // any other button section value draws nothing.
            Column(modifier = Modifier.padding(horizontal = DomSize.medium, vertical = DomSize.regular)) {
                data.title?.let { DealsTitle(it) }
                data.progressBar?.let { DealsProgressBar(it) }
                (data.button as? LoyaltyDealsCardButtonSection.Button)?.let { DealsButton(it, action) }
                data.footer?.let { DealsFooter(it, action) }
            }
        }
    }
}

/**
 * Full-width strip whose top corners are rounded by DomSize.small, matching the squared top of the
 * card below it; the title is centred in it.
 */
@Composable
private fun DealsHeader(section: LoyaltyDealsCardHeaderSection) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(section.background, RoundedCornerShape(topStart = DomSize.small, topEnd = DomSize.small))
            .testTag(LOYALTY_DEALS_CARD_HEADER_TAG)
    ) {
        // heading() lets screen-reader users jump between deals by heading.
        Text(
            text = section.title,
            modifier = Modifier
                .align(Alignment.Center)
                .semantics { heading() }
                .padding(horizontal = DomSize.large, vertical = DomSize.regular),
            color = section.titleColor,
            style = DomTextStyle.subHeadSubHead2
        )
    }
}

/**
 * Stacks the image, an optional badge in the top-start corner and an optional label at the bottom
 * centre in one Box, so the badge and label sit on top of the image.
 */
@Composable
private fun DealsImage(modifier: Modifier, section: LoyaltyDealsCardImageSection) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Image params are built only when section.section is non-null; otherwise the image loads
        // by path alone with null params.
        DOMAsyncImage(
            modifier = Modifier.fillMaxWidth().testTag(LOYALTY_DEALS_CARD_IMAGE_TAG),
            data = DOMAsyncImageData(
                imagePath = section.path,
                imageParams = section.section?.let { DOMAsyncImageParams(tileType = section.tileType, section = it) }
            )
        )
        // The badge row appears only with a description; its icon, background, border, icon tint
        // and text colour are each optional.
        section.description?.let { description ->
            val shape = RoundedCornerShape(DomSize.xSmall)
            // The outer xSmall padding offsets the badge from the image edge, then background and
            // border are drawn, then the inner padding sits inside them so the border frames the
            // icon and text with a small inset. A missing colour adds a bare Modifier through
            // then, which leaves the chain unchanged.
            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(DomSize.xSmall)
                    .then(section.descriptionBackgroundColor?.let { Modifier.background(it, shape) } ?: Modifier)
                    .then(section.descriptionBorderColor?.let { Modifier.border(1.dp, it, shape) } ?: Modifier)
                    .padding(horizontal = DomSize.xSmall, vertical = DomSize.tiny)
                    .testTag(LOYALTY_DEALS_CARD_BADGE_TAG),
                horizontalArrangement = Arrangement.spacedBy(DomSize.tiny),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative, sized DomSize.regular, and tinted only when
                // descriptionIconColor is set; otherwise it keeps its own colours.
                section.descriptionIcon?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(DomSize.regular),
                        colorFilter = section.descriptionIconColor?.let { ColorFilter.tint(it) }
                    )
                }
                // Without a description colour, the text falls back to the label5 style's own
                // colour.
                Text(text = description, color = section.descriptionColor ?: DomTextStyle.labelLabel5.color,
                    style = DomTextStyle.labelLabel5)
            }
        }
        // Drawn only when bottomLabel is set, in the label4 style's default colour.
        section.bottomLabel?.let {
            Text(
                text = it,
                modifier = Modifier.align(Alignment.BottomCenter).padding(DomSize.xSmall),
                style = DomTextStyle.labelLabel4
            )
        }
    }
}

/**
 * Draws an optional badge pill, then either an image title or a markdown title, then an optional
 * markdown description.
 */
@Composable
private fun DealsTitle(section: LoyaltyDealsCardTitleSection) {
    // The bottom padding separates the title block from whatever section follows it.
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = DomSize.regular)) {
        section.badge?.let {
            Text(
                text = it,
                modifier = Modifier
                    .background(section.badgeColor, RoundedCornerShape(DomSize.tiny))
                    .padding(horizontal = DomSize.xSmall, vertical = DomSize.xTiny),
                color = section.badgeTextColor,
                style = DomTextStyle.labelLabel5
            )
        }
        // An image title wins over a text title: when imageTitle is set, section.title is ignored
        // even if present, and altTextImageBase becomes the image's description.
        if (section.imageTitle != null) {
            DOMAsyncImage(
                modifier = Modifier.fillMaxWidth().semantics { heading() },
                data = DOMAsyncImageData(imagePath = section.imageTitle, contentDescription = section.altTextImageBase)
            )
        } else {
            // The title colour is applied by copying the style, so the style's font and size are
            // kept and only the colour changes.
            section.title?.let {
                DOMMarkdownText(
                    markdown = it,
                    modifier = Modifier.semantics { heading() },
                    style = section.titleStyle.copy(color = section.titleColor),
                    boldColor = section.titleBoldColor
                )
            }
        }
        // descriptionPadding sets the gap above the description, and descriptionBoldColor is
        // passed separately from the plain text colour.
        section.description?.let {
            DOMMarkdownText(
                markdown = it,
                modifier = Modifier.padding(top = section.descriptionPadding),
                style = section.descriptionStyle.copy(color = section.descriptionColor),
                boldColor = section.descriptionBoldColor
            )
        }
    }
}

/**
 * Progress bar with an optional caption below it; unlike the title's description, the caption is
 * plain text, not markdown.
 */
@Composable
private fun DealsProgressBar(section: LoyaltyDealsCardProgressBarSection) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = DomSize.regular)) {
        // section.data goes to RewardsProgressBar as given; this renderer adds only spacing and
        // the caption.
        RewardsProgressBar(data = section.data)
        section.description?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = section.descriptionPadding),
                color = section.descriptionColor,
                style = section.descriptionStyle
            )
        }
    }
}

/**
 * locked turns enabled off; isLoading only adds a spinner in the content colour and changes
 * neither enabled nor the click handler.
 */
@Composable
private fun DealsButton(button: LoyaltyDealsCardButtonSection.Button, action: LoyaltyDealsCardAction) {
    // onButtonClick is wired in two places: through the RoundedButton action state, and through
    // the package's clickable modifier, which is given the button title as label and is enabled
    // only when the button is not locked.
    RoundedButton(
        states = RoundedButtonStates(
            title = button.title,
            enabled = !button.locked,
            containerColor = button.backgroundColor,
            contentColor = button.contentColor,
            borderColor = button.borderColor,
            borderSize = loyaltyDealsCardButtonBorderSize,
            style = DomTextStyle.labelLabel4,
            height = DomSize.XXLarge,
            buttonIcon = button.buttonIcon,
            buttonIconTint = button.contentColor,
            circularProgressBarIsActive = if (button.isLoading) CircularProgressBarState(button.contentColor) else null,
            widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
        ),
        state = RoundedButtonActionState(onClick = { action.onButtonClick() }),
        modifier = Modifier
            .padding(bottom = DomSize.regular)
            .clickable(label = button.title, enabled = !button.locked, role = Role.Button) { action.onButtonClick() }
    )
}

/**
 * Footer text link whose spoken click label is built from CMS strings.
 */
@Composable
private fun DealsFooter(section: LoyaltyDealsCardFooterSection, action: LoyaltyDealsCardAction) {
    with(section) {
        // Nested cmsString: the inner call fetches the terms-and-conditions text, which becomes
        // the parameter of the outer talkback label.
        val onClickLabel = cmsString(
            Talkback.generalOpenWithParamOnClickLabel,
            cmsString(DOMCMSEnumKeys.BB_TERMS_AND_CONDITIONS)
        )
        // ClickableText runs onFooterClick on tap. The extra clickable modifier adds the spoken
        // click label and also calls onFooterClick, and contentDescription makes screen readers
        // read the footer text.
        ClickableText(
            state = ClickableTextState(text = text, style = textStyle, color = textColor, decoration = textDecoration),
            action = ClickableTextAction(onClick = { action.onFooterClick() }),
            modifier = Modifier
                .semantics { contentDescription = text }
                .clickable(label = onClickLabel) { action.onFooterClick() }
        )
    }
}
