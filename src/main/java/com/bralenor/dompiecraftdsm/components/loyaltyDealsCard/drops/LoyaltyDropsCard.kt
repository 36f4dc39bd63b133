/*
 * Renders a loyalty drops card in Compose: an optional header strip sits above a Card that holds
 * an optional image, an optional title block, an action button and an optional footer link.
 * LoyaltyDropsCard reads one LoyaltyDropsCardData and hands each section to a private composable.
 * It passes the LoyaltyDealsCardAction down, so the button calls onButtonClick and the footer
 * calls onFooterClick. State is shared through MutableState fields inside the data: tapping the
 * card writes the image section's isDropsBoxClosed, and the button section's
 * showButtonPostAnimation decides whether the button is shown.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardHeaderSection
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.extensions.setColorRes
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tags let UI tests find the card, the header box, the markdown description and the image.
 * The first three are applied in this file.
 */
internal const val LOYALTY_DROPS_CARD_TAG = "loyaltyDropsCardTag"

internal const val LOYALTY_DROPS_CARD_HEADER_TAG = "loyaltyDropsCardHeaderTag"

internal const val LOYALTY_DROPS_CARD_DESCRIPTION_TAG = "loyaltyDropsDescriptionTag"

internal const val LOYALTY_DROPS_CARD_IMAGE_TAG = "loyaltyDropsCardImageTag"

/**
 * Border width handed to RoundedButton through RoundedButtonStates.borderSize.
 */
private val loyaltyDropsCardButtonBorderSize = 2.dp

// Semantics keys exposing the description's text, style and color to tests
val DropsTextViewText = SemanticsPropertyKey<String?>("TextViewText")

val DropsTextViewStyle = SemanticsPropertyKey<TextStyle>("TextViewStyle")

val DropsTextViewColor = SemanticsPropertyKey<Color>("TextViewColor")

/**
 * Delegated extension properties, so that assigning textViewText inside a semantics block writes
 * DropsTextViewText. The same holds for the style and color properties below.
 */
private var SemanticsPropertyReceiver.textViewText by DropsTextViewText

private var SemanticsPropertyReceiver.textViewStyle by DropsTextViewStyle

private var SemanticsPropertyReceiver.textViewColor by DropsTextViewColor

/**
 * Public entry point. The header is drawn outside the Card, and the Card then stacks the image,
 * the title, the button and the footer in that order. Any section whose data is null is skipped,
 * except the button, which is always composed and hides itself through its own visibility state.
 */
@Composable
fun LoyaltyDropsCard(
    modifier: Modifier = Modifier,
    data: LoyaltyDropsCardData,
    action: LoyaltyDealsCardAction
) {
    Column(modifier = modifier) {
        // The header is a separate Card placed above the main one. The main card's top corners are
        // therefore set to 0.dp when a header exists. For example, with a header, topStart and
        // topEnd become 0.dp and only the bottom corners use DomSize.small.
        data.header?.let { DropsHeader(it) }

        Card(
            modifier =
            Modifier
                .testTag(LOYALTY_DROPS_CARD_TAG)
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    // Passes the card's background color to setColorRes inside the same semantics
                    // block that marks the card as a traversal group.
                    setColorRes(data.backgroundColor)
                }
                .clickable {
                    // Tapping anywhere on the card writes false into the image section's
                    // isDropsBoxClosed state, which recomposes whatever reads it. With no image
                    // section the safe call makes the tap do nothing.
                    data.image?.isDropsBoxClosed?.value = false
                }
                .focusable(),
            shape = RoundedCornerShape(
                topStart = if (data.header != null) 0.dp else DomSize.small,
                topEnd = if (data.header != null) 0.dp else DomSize.small,
                bottomEnd = DomSize.small,
                bottomStart = DomSize.small
            ),
            colors = CardDefaults.cardColors(containerColor = data.backgroundColor)
        ) {
            // The image gets a larger bottom padding (medium) than its other sides (xSmall) to
            // separate it from the text column below.
            data.image?.let {
                DropsImage(
                    modifier = Modifier.padding(
                        start = DomSize.xSmall,
                        top = DomSize.xSmall,
                        end = DomSize.xSmall,
                        bottom = DomSize.medium
                    ),
                    data = it
                )
            }

            // The inner column merges its descendants and is a traversal group of its own, so
            // accessibility services treat the title, button and footer as one focus unit inside
            // the card.
            Column(
                modifier = Modifier
                    .padding(start = DomSize.medium, end = DomSize.medium)
                    .semantics(mergeDescendants = true) { isTraversalGroup = true }
                    .focusable()
            ) {
                // titleImgUrl belongs to the card data, not the title section, but it is only
                // drawn when a title section exists.
                data.title?.let {
                    DropsTitleSection(
                        section = it,
                        titleImgUrl = data.titleImgUrl,
                        modifier = Modifier.padding(bottom = DomSize.regular)
                    )
                }

                DropsBodySection(
                    modifier = Modifier.padding(bottom = DomSize.xLarge),
                    button = data.button,
                    action = action
                )

                data.footer?.let {
                    DropsFooterSection(
                        modifier = Modifier.padding(bottom = DomSize.regular),
                        section = it,
                        action = action
                    )
                }
            }
        }
    }
}

/**
 * Draws the header title centered on the section's background inside a card with only its top
 * corners rounded. The card, the box and the text are each marked as a heading.
 */
@Composable
private fun DropsHeader(section: LoyaltyDealsCardHeaderSection) {
    val title = section.title
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { heading() },
        shape = RoundedCornerShape(topStart = DomSize.small, topEnd = DomSize.small)
    ) {
        Box(
            modifier = Modifier
                .background(section.background)
                .fillMaxWidth()
                .semantics { heading() }
                .testTag(LOYALTY_DROPS_CARD_HEADER_TAG)
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics { heading() }
                    .padding(
                        start = DomSize.large,
                        top = DomSize.regular,
                        end = DomSize.large,
                        bottom = DomSize.regular
                    ),
                color = section.titleColor,
                style = DomTextStyle.subHeadSubHead2
            )
        }
    }
}

/**
 * Shows the title image at full width, then, only when a description exists, a spacer followed by
 * the markdown description.
 */
@Composable
private fun DropsTitleSection(
    section: LoyaltyDropsCardTitleSection,
    titleImgUrl: String?,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { isTraversalGroup = true }
    ) {
        DOMAsyncImage(
            modifier = Modifier.fillMaxWidth(),
            data = DOMAsyncImageData(imagePath = titleImgUrl)
        )
        // The Spacer's top padding of section.descriptionPadding is the gap between the image and
        // the description.
        section.description?.let { description ->
            Spacer(
                modifier = Modifier
                    .padding(top = section.descriptionPadding)
                    .semantics { heading() }
            )
            // The style given to DOMMarkdown is descriptionStyle with its color replaced by
            // descriptionColor. The raw description, the unmodified style and the color are also
            // written to the custom semantics keys, so tests can compare the inputs without
            // parsing the rendered markdown.
            DOMMarkdown(
                modifier =
                Modifier
                    .semantics {
                        textViewText = section.description
                        textViewStyle = section.descriptionStyle
                        textViewColor = section.descriptionColor
                        heading()
                    }
                    .testTag(LOYALTY_DROPS_CARD_DESCRIPTION_TAG),
                data =
                DOMMarkdownData(
                    section.descriptionStyle.copy(color = section.descriptionColor),
                    description,
                    DomColor.red,
                    DomColor.dropsBlue,
                )
            )
        }
    }
}

/**
 * Thin wrapper that forwards the padding modifier to DropsButton.
 */
@Composable
private fun DropsBodySection(
    modifier: Modifier,
    button: LoyaltyDropsCardButtonSection.Button,
    action: LoyaltyDealsCardAction
) {
    DropsButton(button = button, action = action, modifier = modifier)
}

@Composable
private fun DropsButton(
    button: LoyaltyDropsCardButtonSection.Button,
    action: LoyaltyDealsCardAction,
    modifier: Modifier = Modifier
) {
    val title = button.title
    // Reading showButtonPostAnimation.value subscribes this composition to that state. The button
    // stays hidden while the value is false and animates in once it turns true.
    AnimatedVisibility(visible = button.showButtonPostAnimation.value) {
        Box(
            modifier = Modifier
                .semantics { isTraversalGroup = true }
                .focusable()
        ) {
            // A locked button is disabled both in RoundedButtonStates and in the modifier's
            // clickable. While isLoading is true, a progress indicator tinted with the content
            // color is requested; otherwise null is passed.
            RoundedButton(
                states = RoundedButtonStates(
                    title = button.title,
                    enabled = !button.locked,
                    containerColor = button.backgroundColor,
                    contentColor = button.contentColor,
                    borderColor = button.borderColor,
                    borderSize = loyaltyDropsCardButtonBorderSize,
                    style = DomTextStyle.labelLabel4,
                    height = DomSize.XXLarge,
                    buttonIcon = button.buttonIcon,
                    buttonIconTint = button.contentColor,
                    circularProgressBarIsActive = if (button.isLoading) {
                        CircularProgressBarState(button.contentColor)
                    } else {
                        null
                    },
                    widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
                ),
                state = RoundedButtonActionState(onClick = {
                    action.onButtonClick()
                }),
                modifier = modifier.clickable(
                    label = title,
                    enabled = !button.locked,
                    role = Role.Button
                ) {
                    action.onButtonClick()
                }
            )
        }
    }
}

/**
 * Renders the footer text as a clickable link that calls action.onFooterClick.
 */
@Composable
private fun DropsFooterSection(
    modifier: Modifier,
    section: LoyaltyDropsCardFooterSection,
    action: LoyaltyDealsCardAction
) {
    // Inside with(section), the names text, textStyle, textColor and textDecoration resolve to the
    // footer section's properties.
    with(section) {
        // The accessibility click label is built in two steps: the terms-and-conditions CMS string
        // is resolved first, then passed as the parameter to the general open-with-parameter
        // Talkback string.
        val onClickLabel = cmsString(
            Talkback.generalOpenWithParamOnClickLabel,
            cmsString(DOMCMSEnumKeys.BB_TERMS_AND_CONDITIONS)
        )
        ClickableText(
            state = ClickableTextState(
                text = text,
                style = textStyle,
                color = textColor,
                decoration = textDecoration
            ),
            action = ClickableTextAction(onClick = { action.onFooterClick() }),
            modifier = modifier
                .semantics { contentDescription = text }
                .focusable()
                .clickable(label = onClickLabel) {
                    action.onFooterClick()
                }
        )
    }
}

/**
 * Preview only, and excluded from the Jacoco report. Its MutableState fields are created with
 * remember so they survive recomposition of the preview.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("LongMethod")
fun LoyaltyDropsCardDefaultPreview() {
    val data = LoyaltyDropsCardData(
        null,
        backgroundColor = DomColor.regularPrimaryBackground,
        image =
        LoyaltyDropsCardImageSection(
            path = "",
            description = "Badge Example",
            descriptionColor = DomColor.blue,
            descriptionBackgroundColor = DomColor.regularPrimaryBackground,
            descriptionBorderColor = DomColor.blue,
            descriptionIcon = R.drawable.dom_clock,
            descriptionIconColor = DomColor.blue,
            isDropsBoxClosed = remember { mutableStateOf(true) },
            showButtonPostAnimation = remember { mutableStateOf(false) }
        ),
        title = LoyaltyDropsCardTitleSection(
            "Title Example",
            DomColor.white,
            DomColor.white,
            DomTextStyle.subHeadSubHead2,
            "Badge Example",
            DomColor.coolGray100,
            DomColor.brandAccessibleRed,
            "Description Example",
            DomColor.text300,
            DomTextStyle.bodyBody2,
            DomSize.regular
        ),
        button =
        LoyaltyDropsCardButtonSection.Button(
            locked = false,
            title = "Button Example",
            backgroundColor = DomColor.red,
            contentColor = DomColor.white,
            borderColor = DomColor.red,
            showButtonPostAnimation = remember { mutableStateOf(false) },
            buttonIcon = null
        ),
        footer =
        LoyaltyDropsCardFooterSection(
            text = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS),
            textColor = DomColor.textSecondary,
            textStyle = DomTextStyle.labelLabel5,
            textDecoration = TextDecoration.Underline
        ),
        titleImgUrl = "https://assets.example/assets/sample-title-image",
    )

    // The two empty lambdas give LoyaltyDealsCardAction callbacks that do nothing when the preview
    // is clicked.
    LoyaltyDropsCard(data = data, action = LoyaltyDealsCardAction({}, {}))
}
