/*
 * Renders a challenge card whose layout follows a challenge status: a background image under a
 * dark overlay, a two-part title, then either the description with order cards or a completed
 * card, then footer text or a spacer, a call-to-action button and a terms link. BandJumper reads
 * the data, state and action holders, turns a null status into INITIAL and hands each piece to a
 * private composable. The same status drives getButtonCTAData, which picks the button's label,
 * colors, brush and lock flag. The title and fallback labels come from CMS string lookups. Preview
 * helpers at the end build sample holders through CreateBandJumper.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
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
import com.bralenor.loyalty.presentation.data.BandJumperCTAData
import com.bralenor.loyalty.presentation.data.BandJumperOrderData
import com.bralenor.loyalty.presentation.extensions.applyShadow
import com.bralenor.loyalty.presentation.extensions.completedCardShadow
import com.bralenor.loyalty.presentation.extensions.glassGlowingBackground
import com.bralenor.loyalty.presentation.extensions.parseStyledText

const val EMPTY_SPACE = " "

/**
 * Test tags set through testTag so UI tests can find each node; any rename has to match the tests
 * that look them up.
 */
const val BAND_JUMPER_BACKGROUND_IMAGE_TAG = "bandJumperBackgroundImageTag"
const val BAND_JUMPER_CONTAINER_TAG = "bandJumperContainerTag"

const val BAND_JUMPER_TITLE_BOX_TAG = "bandJumperTitleBoxTag"
const val BAND_JUMPER_TITLE_TOP_TAG = "bandJumperTitleTopTag"
const val BAND_JUMPER_TITLE_BOTTOM_TAG = "bandJumperTitleBottomTag"

const val BAND_JUMPER_COMPLETE_TITLE_TAG = "bandJumperCompleteTitleTag"
const val BAND_JUMPER_COMPLETE_ICON_TAG = "bandJumperCompleteIconTag"
const val BAND_JUMPER_COMPLETE_CARD_TAG = "bandJumperCompleteCardTag"
const val BAND_JUMPER_COMPLETE_CARD_COLUMN_TAG = "bandJumperCompleteCardColumnTag"

const val BAND_JUMPER_DESCRIPTION_TAG = "bandJumperDescriptionTag"
const val BAND_JUMPER_CTA_BUTTON_TAG = "bandJumperCtaButtonTag"
const val BAND_JUMPER_CTA_BUTTON_BOX_TAG = "bandJumperCtaButtonBoxTag"
const val BAND_JUMPER_FOOTER_TEXT_TAG = "bandJumperFooterTextTag"
const val BAND_JUMPER_FOOTER_SECTION_TAG = "bandJumperFooterSectionTag"

/**
 * Alpha of the charcoal overlay drawn over the background image in BackgroundImage.
 */
private const val LIGHT_COLOR_ALPHA = 0.2F
/**
 * Alpha applied to white for the footer text in FooterText.
 */
private const val DARK_COLOR_ALPHA_DARK = 0.8F
/**
 * Shared shadow settings: applied as floats to both title lines through applyShadow, and converted
 * to dp for the completed icon's coloredShadow.
 */
private const val SHADOW_OFFSET_Y = 6F
private const val SHADOW_BLUR_RADIUS = 6F

/**
 * Shadow alpha used only for the description markdown style.
 */
private const val SHADOW_ALPHA_LIGHT = 0.4F


/**
 * BandJumper Composable function.
 *
 * @param data - An instance of BandJumperData containing the necessary information to render the
 * component.
 * @param state - An instance of BandJumperState containing the current state of the component.
 * @param action - An instance of BandJumperAction containing the click handlers.
 */

@Composable
fun BandJumper(
    modifier: Modifier = Modifier,
    data: BandJumperData,
    state: BandJumperState,
    action: BandJumperAction
) {
    // A missing status is treated as INITIAL, so the title padding, the visible section and the
    // button all fall to their non-completed, non-in-progress branches.
    val challengeStatus = state.challengeStatus ?: ChallengeStatus.INITIAL

    Card(
        modifier = modifier.testTag(BAND_JUMPER_CONTAINER_TAG),
        shape = RoundedCornerShape(DomSize.small)
    ) {
        // Box children are stacked in order, so the background image and overlay come first and
        // are drawn beneath the Column; the Column alone sets the card's size.
        Box(modifier = Modifier) {
            // Called with the BoxScope receiver so the image can use matchParentSize and follow
            // the Column's height instead of its own.
            BackgroundImage(
                imageUrl = data.imageUrl
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // The title is always shown; only its top padding depends on the status.
                Title(challengeStatus)
                // This block and the next use opposite conditions, so once the animations settle
                // only one of them is shown; while the status changes, one animates out as the
                // other animates in.
                AnimatedVisibility(visible = challengeStatus != ChallengeStatus.COMPLETED) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Description(data.description)
                        BandJumperOrderCards(data.orderData)
                    }
                }
                // The completed card takes the same description text and shows it below a
                // completed heading instead of the order cards.
                AnimatedVisibility(visible = challengeStatus == ChallengeStatus.COMPLETED) {
                    CompleteCard(data.description)
                }
                // The order data goes along so that, when there is no footer text, the spacer
                // height can depend on how many orders the challenge requires.
                FooterText(
                    text = data.footerText,
                    data.orderData
                )
                // The button data is rebuilt on every recomposition from the current status,
                // loading and pending flags; a null label in data falls back to a CMS string.
                CTAButton(
                    data = getButtonCTAData(
                        label = data.buttonLabel,
                        challengeStatus = challengeStatus,
                        isLoading = state.isLoading,
                        isPending = state.isPending
                    ),
                    onClick = action.onClick
                )
                // The terms link sits at the bottom and only forwards clicks to
                // action.onFooterClick.
                FooterSection(
                    onFooterClick = action.onFooterClick
                )
            }
        }
    }
}

/**
 * BackgroundImage Composable function.
 *
 * @param imageUrl - The URL of the background image to display.
 */
@Composable
private fun BoxScope.BackgroundImage(
    imageUrl: String?,
) {
    // ContentScale.None draws the image without scaling it to the box; the background color shows
    // in any area the image leaves uncovered.
    DOMAsyncImage(
        modifier = Modifier
            .testTag(BAND_JUMPER_BACKGROUND_IMAGE_TAG)
            .fillMaxWidth()
            .matchParentSize()
            .background(
                color = DomColor.regularPrimaryBackground,
                shape = RectangleShape
            ),
        data = DOMAsyncImageData(
            imageUrl,
            null,
            contentScale = ContentScale.None
        ),
    )

    // Semi-transparent overlay on top of the image
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .matchParentSize()
            .background(
                color = DomColor.charcoal.copy(alpha = LIGHT_COLOR_ALPHA),
                shape = RectangleShape
            )
    )
}

/**
 * Title Composable function.
 *
 * @param challengeStatus - The status of the challenge to display in the title.
 */

@Composable
private fun Title(challengeStatus: ChallengeStatus) {
    // The completed state uses a different top padding, because the completed card replaces the
    // description and order cards below the title.
    val paddingTop = when (challengeStatus) {
        ChallengeStatus.COMPLETED -> DomSize.mega1
        else -> DomSize.spacing108
    }


    // The CMS string is split by parseStyledText into a pair of nullable parts: the first is the
    // smaller top line, the second the larger highlighted line.
    val bandJumpPair =
        DOMCMSStrings.get(DOMCMSEnumKeys.DOMINOS_REWARDS_CHALLENGE).parseStyledText()
    val regularText = bandJumpPair.first
    val highlightedText = bandJumpPair.second

    Column(
        modifier = Modifier
            .testTag(BAND_JUMPER_TITLE_BOX_TAG)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // mergeDescendants plus invisibleToUser on both Text children means screen readers
                // announce the title once, as this joined description, instead of reading each
                // line.
                contentDescription = getTitleContentDescription(regularText, highlightedText)
            }
            .padding(
                start = DomSize.medium,
                top = paddingTop,
                end = DomSize.medium,
                bottom = 0.dp
            )
    ) {
        // Each line is composed only when its part exists; the top part is shown in upper case,
        // the highlighted part as returned.
        regularText?.let {
            Text(
                modifier = Modifier
                    .testTag(BAND_JUMPER_TITLE_TOP_TAG)
                    .semantics { invisibleToUser() }
                    .fillMaxWidth(),
                text = it.uppercase(),
                color = DomColor.white,
                textAlign = TextAlign.Center,
                style = DomTextStyle.cardSubHeadLarge.applyShadow(
                    offsetY = SHADOW_OFFSET_Y,
                    blurRadius = SHADOW_BLUR_RADIUS
                )
            )
        }
        // The highlighted line gets extra top padding to separate it from the top line and a
        // larger text style.
        highlightedText?.let {
            Text(
                modifier = Modifier
                    .testTag(BAND_JUMPER_TITLE_BOTTOM_TAG)
                    .fillMaxWidth()
                    .semantics { invisibleToUser() }
                    .padding(
                        top = DomSize.small,
                        start = 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                text = highlightedText,
                color = DomColor.white,
                textAlign = TextAlign.Center,
                style = DomTextStyle.desktopJumbo4.applyShadow(
                    offsetY = SHADOW_OFFSET_Y,
                    blurRadius = SHADOW_BLUR_RADIUS
                )
            )
        }
    }
}

/**
 * CompleteCard Composable function.
 *
 * @param description - The description to display in the card.
 */
@Composable
private fun CompleteCard(
    description: String?,
) {
    // The outer padding insets the card from the card edges; the tag on this column is separate
    // from the inner card's tag so tests can reach either.
    Column(
        modifier = Modifier
            .padding(
                start = DomSize.xLarge,
                top = DomSize.small,
                end = DomSize.xLarge,
                bottom = DomSize.large
            )
            .testTag(BAND_JUMPER_COMPLETE_CARD_COLUMN_TAG)
            .fillMaxWidth()
    ) {
        // The glass background is clipped to a rounded shape and then given the completed-card
        // shadow; both come from extensions on Modifier.
        Box(
            modifier = Modifier
                .testTag(BAND_JUMPER_COMPLETE_CARD_TAG)
                .fillMaxWidth()
                .glassGlowingBackground(RoundedCornerShape(DomSize.small))
                .completedCardShadow()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.spacing38, vertical = DomSize.xMedium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is decorative: a null content description and invisibleToUser keep it
                // out of accessibility, and the black shadow at 0.3 alpha reuses the shared blur
                // radius and offset as dp.
                Image(
                    painter = painterResource(R.drawable.dom_loyalty_band_jumper_order_1_completed),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag(BAND_JUMPER_COMPLETE_ICON_TAG)
                        .semantics { invisibleToUser() }
                        .size(DomSize.spacing45)
                        .coloredShadow(
                            DomColor.black,
                            0.3f,
                            DomSize.small,
                            SHADOW_BLUR_RADIUS.dp,
                            SHADOW_OFFSET_Y.dp
                        ),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
                // The completed heading always comes from the CMS key and is not taken from data.
                Text(
                    modifier = Modifier
                        .testTag(BAND_JUMPER_COMPLETE_TITLE_TAG)
                        .fillMaxWidth()
                        .padding(top = DomSize.tiny),
                    text = DOMCMSStrings.get(key = DOMCMSEnumKeys.CHALLENGE_COMPLETED),
                    color = DomColor.coolGray100,
                    textAlign = TextAlign.Center,
                    style = DomTextStyle.displayDisplay2.applyShadow()
                )
                // isComplete = true drops the side padding Description adds otherwise, since the
                // inner column here already pads horizontally.
                Description(
                    description = description,
                    isComplete = true
                )
            }
        }
    }
}

/**
 * CTAButton Composable function.
 *
 * @param data - An instance of BandJumperCTAData containing the necessary information to render the
 * button.
 * @param onClick - A lambda function that handles the button click event.
 * @param modifier - A Modifier to apply to the button.
 */
@Composable
private fun CTAButton(
    data: BandJumperCTAData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer box adds padding around the button and its own heading and focus semantics; the
    // modifier parameter goes to RoundedButton, not to this box.
    Box(
        modifier = Modifier
            .testTag(BAND_JUMPER_CTA_BUTTON_BOX_TAG)
            .padding(DomSize.medium)
            .semantics { heading() }
            .focusable(),
    ) {

        // isLocked turns off both the clickable modifier and the button's enabled state. The
        // disabled colors equal the enabled ones, so a locked button looks exactly as
        // getButtonCTAData colored it. While isLoading is true, a progress indicator in the
        // content color is passed to the button.
        RoundedButton(
            modifier = modifier
                .testTag(BAND_JUMPER_CTA_BUTTON_TAG)
                .focusable()
                .semantics { heading() }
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
                disabledContainerColor = data.backgroundColor,
                contentColor = data.contentColor,
                disabledContentColor = data.contentColor,
                style = DomTextStyle.labelLabel4,
                circularProgressBarIsActive = if (data.isLoading) CircularProgressBarState(
                    color = data.contentColor
                ) else null,
                widthState = RoundedButtonWidthState.FILL_MAX_WIDTH
            ),
            state = RoundedButtonActionState(
                onClick = onClick
            )
        )
    }
}

/**
 * Description Composable function.
 *
 * @param description - The description to display in the card.
 * @param isComplete - A boolean indicating whether the challenge is complete or not.
 */
@Composable
private fun Description(
    description: String?,
    isComplete: Boolean = false
) {
    // A null description composes nothing, so no node with the description tag exists in that
    // case.
    if (description == null) return
    // Side padding is added only outside the completed card, where no parent column pads the text.
    val modifier = if (!isComplete) {
        Modifier.padding(
            start = DomSize.xMedium,
            end = DomSize.xMedium
        )
    } else {
        Modifier
    }
    // The text is rendered as markdown in white with a light shadow, so bold markers and simple
    // HTML tags in the sample descriptions are styled rather than shown raw.
    DOMMarkdown(
        modifier = modifier
            .fillMaxWidth()
            .testTag(BAND_JUMPER_DESCRIPTION_TAG),
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody2.applyShadow(
                alpha = SHADOW_ALPHA_LIGHT
            ),
            text = description,
            spanColor = DomColor.white,
            textColor = DomColor.white,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * FooterText Composable function.
 *
 * Shows the footer text when present, otherwise a spacer sized by the number of orders required.
 *
 * @param text - The footer text to display.
 * @param data - BandJumperOrderData containing the number of orders criteria.
 */
@Composable
private fun FooterText(text: String?, data: BandJumperOrderData) {
    // Blank text counts as absent: whitespace-only footer text hides the text and shows the spacer
    // instead.
    AnimatedVisibility(
        visible = !text.isNullOrBlank()
    ) {
        // The empty fallback only satisfies the non-null Text parameter; this block is not visible
        // when text is null or blank.
        Text(
            text = text ?: "",
            modifier = Modifier
                .testTag(BAND_JUMPER_FOOTER_TEXT_TAG)
                .fillMaxWidth()
                .padding(
                    start = DomSize.regular,
                    top = DomSize.small,
                    end = DomSize.regular,
                    bottom = DomSize.tiny
                ),
            color = DomColor.white.copy(alpha = DARK_COLOR_ALPHA_DARK),
            textAlign = TextAlign.Center,
            style = DomTextStyle.labelLabel5.applyShadow()
        )
    }
    // The spacer keeps the gap before the button when there is no footer text.
    AnimatedVisibility(
        visible = text.isNullOrBlank()
    ) {
        // Worked example: ordersCriteria 3 gives xLarge; 1, 0 or any lower value gives medium.
        val height = if (data.ordersCriteria > 1) {
            DomSize.xLarge
        } else {
            DomSize.medium
        }
        Spacer(
            modifier = Modifier
                .height(height)
        )
    }
}

/**
 * FooterSection Composable function.
 *
 * @param modifier - A Modifier to apply to the footer section.
 * @param onFooterClick - A lambda function that handles the footer click event.
 */
@Composable
private fun FooterSection(
    modifier: Modifier = Modifier,
    onFooterClick: () -> Unit
) {
    // The same CMS string is used as the visible link text and as the content description.
    val termsAndConditionsText = cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
    // The click label is a Talkback template filled with the terms text, so screen readers
    // announce the action with the link's name.
    val onClickLabel = cmsString(
        Talkback.generalOpenWithParamOnClickLabel,
        cmsString(DOMCMSEnumKeys.TERMS_AND_CONDITIONS)
    )
    // The click callback is wired both in the clickable modifier and in ClickableTextAction.
    ClickableText(
        modifier = modifier
            .testTag(BAND_JUMPER_FOOTER_SECTION_TAG)
            .padding(horizontal = DomSize.medium, vertical = DomSize.regular)
            .focusable()
            .semantics {
                // Marks the link as a heading so screen readers can jump to it through heading
                // navigation.
                heading()
                contentDescription = termsAndConditionsText
            }
            .clickable(
                onClickLabel = onClickLabel,
                onClick = onFooterClick
            ),
        state = ClickableTextState(
            text = termsAndConditionsText,
            style = DomTextStyle.labelLabel5,
            color = DomColor.coolGray100,
            decoration = TextDecoration.Underline
        ),
        action = ClickableTextAction(
            onClick = onFooterClick
        )
    )
}

/**
 * getButtonCTAData Composable function.
 *
 * @param label - The label to display on the button.
 * @param challengeStatus - The status of the challenge to determine the button appearance.
 * @param isLoading - A boolean indicating whether the button should display a loading state.
 * @param isPending - A boolean indicating whether the button should display a pending state.
 */
@Composable
private fun getButtonCTAData(
    label: String?,
    challengeStatus: ChallengeStatus,
    isLoading: Boolean,
    isPending: Boolean
): BandJumperCTAData {
    // Every branch uses the given label when it is non-null and otherwise the CMS fallback for the
    // same status and pending flag. Only IN_PROGRESS sets isLocked, from isPending; the other
    // branches leave it at the data class default. Statuses other than IN_PROGRESS and COMPLETED,
    // INITIAL included, get the gradient brush.
    return when (challengeStatus) {
        // Example: IN_PROGRESS with isPending true gives a locked button with warning-colored text
        // on the disabled background; with isPending false it stays unlocked with cool gray text
        // on accessible red.
        ChallengeStatus.IN_PROGRESS -> BandJumperCTAData(
            label = label ?: getButtonLabelBackup(challengeStatus, isPending),
            isLoading = isLoading,
            isLocked = isPending,
            contentColor = if (isPending) {
                DomColor.semanticWarning
            } else {
                DomColor.coolGray100
            },
            backgroundColor = if (isPending) {
                DomColor.uiDisabled
            } else {
                DomColor.brandAccessibleRed
            }
        )

        // The completed branch ignores isPending, so the button stays unlocked, with white text on
        // red.
        ChallengeStatus.COMPLETED -> BandJumperCTAData(
            label = label ?: getButtonLabelBackup(challengeStatus, isPending),
            isLoading = isLoading,
            contentColor = DomColor.white,
            backgroundColor = DomColor.red
        )

        else -> BandJumperCTAData(
            label = label ?: getButtonLabelBackup(challengeStatus, isPending),
            isLoading = isLoading,
            contentColor = DomColor.coolGray100,
            backgroundBrush = DomBrush.BlueRedGradient()
        )
    }
}

/**
 * Returns a fallback button label for the given challenge status.
 *
 * @param challengeStatus - The status of the challenge.
 * @param isPending - A boolean indicating whether the offer is pending.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun getButtonLabelBackup(challengeStatus: ChallengeStatus, isPending: Boolean): String {
    // Maps the status to a CMS key: COMPLETED gives ADD_DEAL, IN_PROGRESS gives OFFER_PENDING when
    // pending and PLACE_ORDER otherwise, and any other status gives PRESS_START_TO_BEGIN.
    val key = when (challengeStatus) {
        ChallengeStatus.COMPLETED -> DOMCMSEnumKeys.ADD_DEAL
        ChallengeStatus.IN_PROGRESS -> if (isPending) {
            DOMCMSEnumKeys.OFFER_PENDING
        } else {
            DOMCMSEnumKeys.PLACE_ORDER
        }

        else -> DOMCMSEnumKeys.PRESS_START_TO_BEGIN
    }
    // The text comes from DOMCMSStrings for the chosen key, so its wording is whatever the CMS
    // supplies.
    return DOMCMSStrings.get(key)
}

/**
 * Generates a content description for a band jumper title, combining regular
 * and highlighted text into a single string separated by a space.
 *
 * @param regularText The main text of the title.
 * @param highlightedText The highlighted text of the title.
 */
private fun getTitleContentDescription(regularText: String?, highlightedText: String?): String {
    // Joins the two title parts with one space only when both exist. Example: "A" and "B" give "A
    // B"; "A" with a null second part gives "A" with no trailing space.
    return buildString {
        regularText?.let { append(it) }

        // The space is added only between two present parts, so a single part never gets a leading
        // or trailing space.
        if (regularText != null && highlightedText != null) {
            append(" ")
        }

        highlightedText?.let { append(it) }
    }
}

/**
 * CreateBandJumper Composable function.
 *
 * Builds a BandJumper with sample data for the previews.
 *
 * @param description - The description to display in the preview.
 * @param orderData - An instance of BandJumperOrderData containing the order criteria, completed,
 * and pending orders.
 * @param challengeStatus - The status of the challenge to display in the preview.
 * @param isFooterVisible - A boolean indicating whether the footer text should be shown or not.
 * @param isPending - A boolean indicating whether the challenge is pending or not.
 * @param isLoading - A boolean indicating whether the button is loading or not.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CreateBandJumper(
    description: String?,
    orderData: BandJumperOrderData,
    challengeStatus: ChallengeStatus,
    isFooterVisible: Boolean = false,
    isPending: Boolean = false,
    isLoading: Boolean = false
) {
    // Centers the card on a black full-size background so the preview looks like a dark screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DomColor.black, shape = RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // A fixed 350 dp width gives every preview the same card width.
        Box(modifier = Modifier.width(350.dp)) {
            // Footer text is set only when isFooterVisible; otherwise FooterText shows its spacer.
            val pending = if (isFooterVisible) {
                "Pending orders should appear in your account within 48 hours."
            } else {
                null
            }
            // buttonLabel is filled from getButtonLabelBackup with the same status and pending
            // flag, so previews show the fallback labels.
            val data = BandJumperData(
                description = description,
                buttonLabel = getButtonLabelBackup(challengeStatus, isPending),
                footerText = pending,
                imageUrl = "https://sandbox.example/cms/assets/c99ec384-c69d-49ab-add3-71cef6a1a51f%22",
                orderData = orderData
            )
            val state = BandJumperState(
                challengeStatus = challengeStatus,
                isLoading = isLoading,
                isPending = isPending
            )
            val action = BandJumperAction(
                onClick = {},
                onFooterClick = {}
            )
            BandJumper(
                data = data,
                state = state,
                action = action
            )
        }
    }
}

/**
 * Pending IN_PROGRESS case with footer text: the button is locked with the pending label, and the
 * footer text replaces the spacer.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperPendingWithFooterTextPreview() {
    CreateBandJumper(
        description = "**You win!** Your deal is on the way. \nCheck back in 48 hours to " +
                "claim your reward.",
        challengeStatus = ChallengeStatus.IN_PROGRESS,
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 1
        ),
        isPending = true,
        isFooterVisible = true,
        isLoading = false
    )
}

/**
 * Same pending case without footer text; ordersCriteria 1 makes FooterText show the medium spacer.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperPendingPreview() {
    CreateBandJumper(
        description = "**You win!** Your deal is on the way. \nCheck back in 48 hours to " +
                "claim your reward.",
        challengeStatus = ChallengeStatus.IN_PROGRESS,
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 1
        ),
        isPending = true,
        isLoading = false
    )
}

/**
 * INITIAL status: the button uses the gradient brush and the start label, and the description
 * shows HTML-style tags through markdown.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperIncompleteInitialPreview() {
    CreateBandJumper(
        description = "Lock in. Place 1 order by 9/13 and score <br><b>50% OFF menu-priced " +
                "pizzas</b> with an order of $7.99 or more.",
        challengeStatus = ChallengeStatus.INITIAL,
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 0
        )
    )
}

/**
 * IN_PROGRESS without pending: the button is unlocked, red, and labeled with the place-order
 * fallback.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperIncompleteInProgressPreview() {
    CreateBandJumper(
        description = "Lock in. Place 1 order by June 7 and score\n**50% OFF menu-priced pizzas** with an order of $7.99 or more.",
        challengeStatus = ChallengeStatus.IN_PROGRESS,
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 0,
            ordersPending = 0
        )
    )
}

/**
 * COMPLETED status: the description and order cards are hidden, the completed card shows, and the
 * top padding of the title changes.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumperCompletePreview() {
    CreateBandJumper(
        description = "You won **50% OFF menu-priced pizzas** \n" +
                "with an order of $5 or more.",
        challengeStatus = ChallengeStatus.COMPLETED,
        orderData = BandJumperOrderData(
            ordersCriteria = 1,
            ordersCompleted = 1,
            ordersPending = 0
        )
    )
}

/**
 * BandJumper3OrdersPreview Composable function.
 *
 * This function serves as a preview for the BandJumper component with 3 orders.
 *
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun BandJumper3OrdersPreview() {
    // With ordersCriteria 3 and no footer text, FooterText shows the xLarge spacer; the order data
    // here has one completed and one pending order.
    CreateBandJumper(
        description = "Place 3 orders by December 1 and earn get **50% Off Menu Priced Pizzas** " +
                "with an order of $7.99 or more.",
        challengeStatus = ChallengeStatus.IN_PROGRESS,
        orderData = BandJumperOrderData(
            ordersCriteria = 3,
            ordersCompleted = 1,
            ordersPending = 1
        )
    )
}
