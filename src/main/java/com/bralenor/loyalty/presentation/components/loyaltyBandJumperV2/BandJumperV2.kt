/*
 * Renders a loyalty challenge card whose layout depends on a ChallengeStatus, with a missing
 * status treated as INITIAL. BandJumperV2 stacks a darkened background image, a CMS-driven title,
 * then either the description with order cards or a completion card, then an optional footer note,
 * a CTA button and a terms link. getButtonCTAData derives the CTA's label, colors, lock and
 * spinner from the status plus the loading and pending flags. It falls back to
 * getButtonLabelBackup when no label is supplied. Both clicks go unchanged to the caller's
 * BandJumperV2Action, and the preview functions at the end build sample cards through
 * CreateBandJumperV2.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.bralenor.DOMLoyalty.R
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.cartIcon.coloredShadow
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomBrush
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback
import com.bralenor.loyalty.DOMCMSEnumKeys
import com.bralenor.loyalty.DOMCMSStrings
import com.bralenor.loyalty.domain.models.ChallengeStatus
import com.bralenor.loyalty.domain.models.ChallengeStatus.COMPLETED
import com.bralenor.loyalty.domain.models.ChallengeStatus.INITIAL
import com.bralenor.loyalty.domain.models.ChallengeStatus.IN_PROGRESS
import com.bralenor.loyalty.presentation.data.BandJumperCTAData
import com.bralenor.loyalty.presentation.data.BandJumperOrderData
import com.bralenor.loyalty.presentation.extensions.applyShadow
import com.bralenor.loyalty.presentation.extensions.completedCardShadow
import com.bralenor.loyalty.presentation.extensions.glassGlowingBackground
import com.bralenor.loyalty.presentation.extensions.parseStyledText

/**
 * Stateless card. Everything shown comes from data and state, and user input only leaves through
 * the two lambdas in action, so the caller owns every status change.
 */
@Composable
fun BandJumperV2(
    modifier: Modifier = Modifier,
    data: BandJumperV2Data,
    state: BandJumperV2State,
    action: BandJumperV2Action
) {
    // A null status falls back to INITIAL. That gives the gradient CTA and the start-challenge
    // fallback label, as if the challenge had not begun.
    val challengeStatus = state.challengeStatus ?: INITIAL
    Card(
        modifier = modifier.testTag(BAND_JUMPER_V2_CONTAINER_TAG),
        shape = RoundedCornerShape(DomSize.Small)
    ) {
        // The Box lets BackgroundImage use matchParentSize, so the image and overlay take the size
        // the Column below measures instead of setting the card height themselves.
        Box {
            BackgroundImage(imageUrl = data.imageUrl)
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title always shows. Only its top padding changes with the status.
                Title(challengeStatus)
                // This block and the CompleteCard block below have opposite conditions, so exactly
                // one of them is visible for any status. A status change animates one out and the
                // other in.
                AnimatedVisibility(
                    visible = challengeStatus != COMPLETED
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Description renders nothing when data.description is null, while the
                        // order cards still show.
                        Description(data.description)
                        BandJumperV2OrderCards(data.orderData)
                    }
                }
                // The completion card reuses data.description as its body text, so the same CMS
                // text reads as a goal before completion and as the reward after it.
                AnimatedVisibility(visible = challengeStatus == COMPLETED) {
                    CompleteCard(
                        text = data.description
                    )
                }
                // Shows the footer note when it is not blank. Otherwise it inserts a spacer whose
                // height depends on orderData.
                FooterText(
                    text = data.footerText,
                    orderData = data.orderData
                )
                // The button data is rebuilt on every recomposition. A change in status, isLoading
                // or isPending updates label, colors, lock and spinner together.
                CTAButton(
                    data = getButtonCTAData(
                        text = data.buttonLabel,
                        challengeStatus = challengeStatus,
                        isLoading = state.isLoading,
                        isPending = state.isPending
                    ),
                    onClick = action.onClick
                )
                FooterSection(
                    onClick = action.onFooterClick,
                )
            }
        }
    }
}

/**
 * Declared on BoxScope because matchParentSize is only available inside a Box.
 */
@Composable
private fun BoxScope.BackgroundImage(imageUrl: String?) {
    // The image fills the parent's bounds and scales to full width. The primary background color
    // shows wherever the image leaves space, for example while it loads or when imageUrl is null.
    DOMAsyncImage(
        modifier = Modifier
            .testTag(BAND_JUMPER_V2_BACKGROUND_IMAGE_TAG)
            .fillMaxWidth()
            .matchParentSize()
            .background(DomColor.RegularPrimaryBackground),
        data = DOMAsyncImageData(
            imagePath = imageUrl,
            null,
            contentScale = ContentScale.FillWidth
        )
    )
    // Darkening overlay drawn on top of the background image
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .matchParentSize()
            .background(DomColor.Charcoal.copy(alpha = LIGHT_COLOR_ALPHA))
    )
}

/**
 * The title comes from one CMS string that parseStyledText splits into a pair. The first part is
 * an uppercased subhead and the second a large headline, and either part may be absent.
 */
@Composable
private fun Title(
    challengeStatus: ChallengeStatus
) {
    // A completed challenge uses DomSize.Mega1 as top padding. Every other status uses
    // DomSize.Spacing108, because the completed layout has a different block under the title.
    val titleSpacing = if (challengeStatus == COMPLETED) DomSize.Mega1 else DomSize.Spacing108
    val h2 = DOMCMSStrings.get(DOMCMSEnumKeys.DOMINOS_REWARDS_CHALLENGE).parseStyledText()
    // mergeDescendants with one combined contentDescription makes a screen reader read the title
    // as a single node.
    Column(
        modifier = Modifier
            .testTag(BAND_JUMPER_V2_TITLE_BOX_TAG)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // Gives the original-case text for the screen reader, while the visible subhead is
                // uppercased.
                contentDescription = getTitleContentDescription(h2.first, h2.second)
            }.padding(
                start = DomSize.Medium,
                top = titleSpacing,
                end = DomSize.Medium,
            )
    ) {
        // A null first part skips the subhead entirely, with no empty Text left behind.
        h2.first?.uppercase()?.let {
            Text(
                text = it,
                modifier = Modifier
                    .testTag(BAND_JUMPER_V2_TITLE_TOP_TAG)
                    .semantics {
                        // Hidden so the screen reader does not read this line a second time after
                        // the merged description.
                        invisibleToUser()
                    }
                    .fillMaxWidth(),
                color = DomColor.White,
                textAlign = TextAlign.Center,
                style = DomTextStyle.CardSubHeadLarge.applyShadow(blurRadius = SHADOW_BLUR_RADIUS, offsetY = SHADOW_OFFSET_Y)
            )
        }
        h2.second?.let {
            Text(
                text = it,
                modifier = Modifier
                    .testTag(BAND_JUMPER_V2_TITLE_BOTTOM_TAG)
                    .fillMaxWidth()
                    .semantics {
                        // Same reason as the subhead: the headline is already part of the parent's
                        // merged description.
                        invisibleToUser()
                    }
                    .padding(
                        top = DomSize.Small
                    ),
                color = DomColor.White,
                textAlign = TextAlign.Center,
                style = DomTextStyle.DesktopJumbo4.applyShadow(blurRadius = SHADOW_BLUR_RADIUS, offsetY = SHADOW_OFFSET_Y)
            )
        }
    }
}

/**
 * A null text renders nothing. isComplete drops the horizontal padding because CompleteCard
 * already insets its content on both sides.
 */
@Composable
private fun Description(text: String?, isComplete: Boolean = false) {
    if (text != null) {
        // Markdown lets CMS text carry emphasis such as bold spans. Both color arguments are
        // white, so plain and styled runs match on the dark background.
        DOMMarkdown(
            modifier = (if (isComplete) Modifier else Modifier.padding(start = DomSize.XMedium, end = DomSize.XMedium))
                .fillMaxWidth()
                .testTag(BAND_JUMPER_V2_DESCRIPTION_TAG),
            data = DOMMarkdownData(
                style = DomTextStyle.BodyBody2.applyShadow(
                    alpha = SHADOW_ALPHA_LIGHT,
                ),
                text = text,
                DomColor.White,
                DomColor.White,
                TextAlign.Center,
            ),
        )
    }
}

/**
 * modifier applies only to the inner RoundedButton. The outer Box always gets its own padding and
 * tags.
 */
@Composable
private fun CTAButton(
    data: BandJumperCTAData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The wrapper is hidden from accessibility so only the button inside is announced, with its
    // own click label and role.
    Box(
        modifier = Modifier
            .testTag(BAND_JUMPER_V2_CTA_BUTTON_BOX_TAG)
            .padding(DomSize.Medium)
            .semantics {
                hideFromAccessibility()
            }
            .focusable(),
    ) {
        // onClick is wired both through the clickable modifier and through
        // RoundedButtonActionState. The modifier supplies the button role and the spoken click
        // label, and is disabled while the data is locked.
        RoundedButton(
            modifier = modifier
                .testTag(BAND_JUMPER_V2_CTA_BUTTON_TAG)
                .focusable()
                .clickable(
                    enabled = !data.isLocked,
                    onClickLabel = data.label,
                    role = Role.Button,
                    onClick = onClick
                ),
            states = RoundedButtonStates(
                title = data.label,
                enabled = !data.isLocked,
                containerBrush = data.backgroundBrush,
                containerColor = data.backgroundColor,
                borderColor = data.backgroundColor,
                contentColor = data.contentColor,
                disabledContentColor = data.contentColor,
                style = DomTextStyle.LabelLabel4,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH,
                height = DomSize.XXLarge,
                circularProgressBarIsActive = if (data.isLoading) {
                    // The spinner uses the same color as the label, so it stays visible on each
                    // status's background.
                    CircularProgressBarState(color = data.contentColor)
                } else {
                    null
                },
            ),
            state = RoundedButtonActionState(
                onClick = onClick
            )
        )
    }
}

/**
 * Shown only for COMPLETED. It wraps a decorative icon, the CMS "challenge completed" heading and
 * the description inside a glowing rounded panel.
 */
@Composable
private fun CompleteCard(
    text: String?,
) {
    Column(
        modifier = Modifier
            .padding(
                start = DomSize.XLarge,
                top = DomSize.Small,
                end = DomSize.XLarge,
                bottom = DomSize.Large
            )
            .testTag(BAND_JUMPER_V2_COMPLETE_CARD_COLUMN_TAG)
            .fillMaxWidth()
    ) {
        // glassGlowingBackground is applied before completedCardShadow, so the rounded background
        // is set first and the shadow is applied after it in the modifier chain.
        Box(
            modifier = Modifier
                .testTag(BAND_JUMPER_V2_COMPLETE_CARD_TAG)
                .fillMaxWidth()
                .glassGlowingBackground(RoundedCornerShape(DomSize.Small))
                .completedCardShadow()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DomSize.Spacing38,
                        vertical = DomSize.XMedium
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is decorative: it has a null contentDescription and is marked invisible
                // to the screen reader, so only the heading and description are spoken.
                Image(
                    painter = painterResource(id = R.drawable.dom_loyalty_band_jumper_order_1_completed),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(BAND_JUMPER_V2_COMPLETE_ICON_TAG)
                        .semantics { invisibleToUser() }
                        .size(DomSize.Spacing45)
                        .coloredShadow(DomColor.Black, 0.3f, DomSize.Small, 6.dp, 6.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    text = DOMCMSStrings.get(DOMCMSEnumKeys.CHALLENGE_COMPLETED),
                    modifier = Modifier
                        .testTag(BAND_JUMPER_V2_COMPLETE_TITLE_TAG)
                        .fillMaxWidth()
                        .padding(
                            top = DomSize.Tiny
                        ),
                    color = DomColor.CoolGray100,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.DisplayDisplay2.applyShadow()
                )
                // isComplete removes Description's own side padding because this Column already
                // pads by DomSize.Spacing38.
                Description(
                    text,
                    isComplete = true
                )
            }
        }
    }
}

/**
 * The terms link text and its click label both come from CMS through cmsString. The label fills a
 * Talkback template with the design system's localized terms string.
 */
@Composable
private fun FooterSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
){
    // Read once per composition and reused both as the visible text and as the content
    // description.
    val termsAndConditionsText = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
    val footerClickLabel = cmsString(
        Talkback.generalOpenWithParamOnClickLabel,
        stringResource(com.bralenor.dompiecraftdsm.R.string.dom_terms_and_conditions)
    )
    // onClick is passed to the ClickableText action and to the clickable modifier. The modifier
    // also carries footerClickLabel for the screen reader.
    ClickableText(
        state = ClickableTextState(
            text = termsAndConditionsText,
            style = DomTextStyle.LabelLabel5,
            color = DomColor.CoolGray100,
            decoration = TextDecoration.Underline
        ),
        action = ClickableTextAction(
            onClick = onClick
        ),
        modifier = modifier
            .testTag(BAND_JUMPER_V2_FOOTER_SECTION_TAG)
            .padding(
                horizontal = DomSize.Medium,
                vertical = DomSize.Regular
            )
            .focusable()
            .semantics {
                // The footer's content description is set to the terms text. The click label wraps
                // the localized terms string in the generic "open" phrase.
                contentDescription = termsAndConditionsText
            }
            .clickable(onClickLabel = footerClickLabel, onClick = onClick)
    )
}

/**
 * Shows either the note or a spacer, never both, because the two AnimatedVisibility conditions are
 * exact opposites. A blank string such as "  " counts as absent.
 */
@Composable
private fun FooterText(
    text: String?,
    orderData: BandJumperOrderData,
) {
    AnimatedVisibility(visible = !text.isNullOrBlank()) {
        // orEmpty is needed for the type only. This branch runs just when text is not null or
        // blank.
        Text(
            text = text.orEmpty(),
            modifier = Modifier
                .testTag(BAND_JUMPER_V2_FOOTER_TEXT_TAG)
                .fillMaxWidth()
                .padding(
                    start = DomSize.Regular,
                    top = DomSize.Small,
                    end = DomSize.Regular,
                    bottom = DomSize.Tiny
                ),
            color = DomColor.White.copy(alpha = DARK_COLOR_ALPHA_DARK),
            textAlign = TextAlign.Center,
            style = DomTextStyle.LabelLabel5.applyShadow()
        )
    }
    // With no note, a spacer keeps the gap above the CTA. For example, ordersCriteria 3 gives
    // DomSize.XLarge and ordersCriteria 1 gives DomSize.Medium.
    AnimatedVisibility(visible = text.isNullOrBlank()) {
        val padding = if (orderData.ordersCriteria > 1) { DomSize.XLarge } else { DomSize.Medium }
        Spacer(modifier = Modifier.height(padding))
    }
}

/**
 * Public test tags, so UI tests can find each part of the card by tag.
 */
const val BAND_JUMPER_V2_CONTAINER_TAG = "bandJumperV2ContainerTag"
const val BAND_JUMPER_V2_CTA_BUTTON_BOX_TAG = "bandJumperV2CtaButtonBoxTag"
const val BAND_JUMPER_V2_CTA_BUTTON_TAG = "bandJumperV2CtaButtonTag"
const val BAND_JUMPER_V2_FOOTER_SECTION_TAG = "bandJumperV2FooterSectionTag"
const val BAND_JUMPER_V2_COMPLETE_CARD_COLUMN_TAG = "bandJumperV2CompleteCardColumnTag"
const val BAND_JUMPER_V2_COMPLETE_CARD_TAG = "bandJumperV2CompleteCardTag"
const val BAND_JUMPER_V2_COMPLETE_ICON_TAG = "bandJumperV2CompleteIconTag"
const val BAND_JUMPER_V2_COMPLETE_TITLE_TAG = "bandJumperV2CompleteTitleTag"
const val BAND_JUMPER_V2_FOOTER_TEXT_TAG = "bandJumperV2FooterTextTag"
const val BAND_JUMPER_V2_TITLE_BOX_TAG = "bandJumperV2TitleBoxTag"
const val BAND_JUMPER_V2_TITLE_TOP_TAG = "bandJumperV2TitleTopTag"
const val BAND_JUMPER_V2_TITLE_BOTTOM_TAG = "bandJumperV2TitleBottomTag"
const val BAND_JUMPER_V2_DESCRIPTION_TAG = "bandJumperV2DescriptionTag"
const val BAND_JUMPER_V2_BACKGROUND_IMAGE_TAG = "bandJumperV2BackgroundImageTag"
const val EMPTY_SPACE = " "
/**
 * Alpha of the charcoal overlay drawn over the background image.
 */
private const val LIGHT_COLOR_ALPHA = 0.2f
/**
 * Alpha of the white footer note text.
 */
private const val DARK_COLOR_ALPHA_DARK = 0.8f
/**
 * Shadow alpha used for the description text.
 */
private const val SHADOW_ALPHA_LIGHT = 0.4f
/**
 * Blur radius and Y offset of the title shadows, passed to applyShadow for both title lines.
 */
private const val SHADOW_BLUR_RADIUS = 6f
private const val SHADOW_OFFSET_Y = 6f

/**
 * Joins the two title parts for the merged semantics node, with a space only when both exist. For
 * example, "Rewards" and "Challenge" give "Rewards Challenge", "Rewards" and null give "Rewards",
 * and two nulls give an empty string.
 */
private fun getTitleContentDescription(
    regularText: String?,
    highlightedText: String?
): String {
    val contentDescription = StringBuilder()
    regularText?.let { contentDescription.append(it) }
    if (regularText != null && highlightedText != null) {
        contentDescription.append(" ")
    }
    highlightedText?.let { contentDescription.append(it) }
    return contentDescription.toString()
}

@Composable
private fun getButtonCTAData(
    text: String?,
    challengeStatus: ChallengeStatus,
    isLoading: Boolean,
    isPending: Boolean
): BandJumperCTAData {
    return when (challengeStatus) {
        // A completed challenge gets a red button with white text. isLocked is not set here, so
        // isPending has no effect on this branch.
        COMPLETED ->
            BandJumperCTAData(
                label = text ?: getButtonLabelBackup(challengeStatus, isPending),
                backgroundColor = DomColor.Red,
                contentColor = DomColor.White,
                isLoading = isLoading
            )
        // In progress and pending: locked, with the disabled background and warning text color. In
        // progress and not pending: accessible red with light text. isPending also picks the
        // fallback label.
        IN_PROGRESS ->
            BandJumperCTAData(
                label = text ?: getButtonLabelBackup(challengeStatus, isPending),
                isLocked = isPending,
                backgroundColor = if (isPending)
                    DomColor.UiDisabled
                else
                    DomColor.BrandAccessibleRed,
                contentColor = if (isPending)
                    DomColor.SemanticWarning
                else
                    DomColor.CoolGray100,
                isLoading = isLoading
            )
        else ->
            BandJumperCTAData(
                label = text ?: getButtonLabelBackup(challengeStatus, isPending),
                backgroundBrush = DomBrush.BlueRedGradient(),
                contentColor = DomColor.CoolGray100,
                isLoading = isLoading
            )
    }
}

// Default CMS label for the CTA button based on the challenge status
@ExcludeFromJacocoGeneratedReport
@Composable
fun getButtonLabelBackup(
    challengeStatus: ChallengeStatus,
    isPending: Boolean
): String {
    // Maps the status to a CMS key. COMPLETED gives ADD_DEAL, IN_PROGRESS gives OFFER_PENDING or
    // PLACE_ORDER depending on isPending, and everything else gives PRESS_START_TO_BEGIN.
    return DOMCMSStrings.get(
        when (challengeStatus) {
            COMPLETED ->
                DOMCMSEnumKeys.ADD_DEAL
            IN_PROGRESS ->
                if (isPending)
                    DOMCMSEnumKeys.OFFER_PENDING
                else
                    DOMCMSEnumKeys.PLACE_ORDER
            else ->
                DOMCMSEnumKeys.PRESS_START_TO_BEGIN
        }
    )
}

/**
 * Pending in-progress sample with a footer note. It shows the locked button and the note text
 * instead of the spacer.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV2PendingWithFooterTextPreview() {
    CreateBandJumperV2(
        description = "**You win!** Your deal is on the way. \nCheck back in 48 hours to claim your reward.",
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 1
        ),
        challengeStatus = IN_PROGRESS,
        showFooterText = true,
        isPending = true,
        isLoading = false
    )
}

/**
 * Same pending sample without a footer note, so FooterText shows the Medium spacer because
 * ordersCriteria is 1.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV2PendingPreview() {
    CreateBandJumperV2(
        description = "**You win!** Your deal is on the way. \nCheck back in 48 hours to claim your reward.",
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 1
        ),
        challengeStatus = IN_PROGRESS,
        isPending = true,
        isLoading = false
    )
}

/**
 * In-progress, not pending: the button is unlocked and uses the accessible red style.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV2IncompleteInProgressPreview() {
    CreateBandJumperV2(
        description = "Lock in. Place 1 order by June 7 and score\n**50% OFF menu-priced pizzas** with an order of $7.99 or more.",
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 0
        ),
        challengeStatus = IN_PROGRESS,
        isLoading = false
    )
}

/**
 * Initial state: the gradient button with the start label.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV2IncompleteInitialPreview() {
    CreateBandJumperV2(
        description = "Lock in. Place 1 order by June 7 and score\n**50% OFF menu-priced pizzas** with an order of $7.99 or more.",
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 0
        ),
        challengeStatus = INITIAL,
        isLoading = false
    )
}

/**
 * Completed state: the order cards are hidden and CompleteCard shows the description instead.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV2CompletePreview() {
    CreateBandJumperV2(
        description = "You won **50% OFF menu-priced pizzas** \nwith an order of $5 or more.",
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 1,
            ordersPending = 0
        ),
        challengeStatus = COMPLETED,
        isLoading = false
    )
}

/**
 * Three-order sample. With ordersCriteria above 1 and no footer note, FooterText uses the XLarge
 * spacer.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperV23OrdersPreview() {
    CreateBandJumperV2(
        description = "Place 3 orders by December 1 and earn get **50% Off Menu Priced Pizzas** with an order of $7.99 or more.",
        orderData = BandJumperOrderData(
            ordersCriteria = 3,
            ordersCompleted = 1,
            ordersPending = 1
        ),
        challengeStatus = IN_PROGRESS,
        isLoading = false
    )
}

/**
 * Shared preview host. It centers a fixed 350dp-wide card on a full-size black backdrop and fills
 * BandJumperV2 with sample data and no-op actions.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CreateBandJumperV2(
    description: String,
    orderData: BandJumperOrderData,
    challengeStatus: ChallengeStatus,
    showFooterText: Boolean = false,
    isPending: Boolean = false,
    isLoading: Boolean = false
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DomColor.Black),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier.width(350.dp)
        ) {
            // buttonLabel is always filled from getButtonLabelBackup, so the previews never reach
            // the null-label fallback in getButtonCTAData. The footer note is set only when
            // showFooterText is true.
            BandJumperV2(
                data = BandJumperV2Data(
                    description = description,
                    orderData = orderData,
                    buttonLabel = getButtonLabelBackup(challengeStatus, isPending),
                    footerText = if (showFooterText) "Pending orders should appear in your account within 48 hours." else null,
                    imageUrl = "https://sandbox.cms.example/cms/assets/c99ec384-c69d-49ab-add3-71cef6a1a51f%22"
                ),
                state = BandJumperV2State(
                    challengeStatus = challengeStatus,
                    isLoading = isLoading,
                    isPending = isPending
                ),
                action = BandJumperV2Action(
                    onClick = {},
                    onFooterClick = {}
                )
            )
        }
    }
}
