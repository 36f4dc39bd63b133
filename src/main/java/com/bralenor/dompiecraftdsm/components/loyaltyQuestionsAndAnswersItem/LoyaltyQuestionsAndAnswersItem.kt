/*
 * Draws one expandable question-and-answer card: a tappable header row with the question and a
 * rotating arrow, and an answer that fades and slides in while state.isExpanded is true. Whether
 * the answer shows and which way the arrow points come only from state.isExpanded. A tap calls
 * action.onClick, and the caller must flip the isExpanded it passes back in, as both previews do.
 * The answer becomes an AnnotatedString whose hyperlink phrases carry URL annotations, and tapping
 * it hands that string to handleTextClick, which opens the annotated URLs through the
 * composition's UriHandler.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.toHyperlinkAnnotatedString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Sizes are plain floats turned into dp where they are used, so 12f becomes a 12.dp corner radius
 * shared by the border and the card shape.
 */
private const val ROUND_CORNER_SIZE = 12f
private const val BORDER_STROKE = 1f
/**
 * The card's elevation reuses the border width, giving 1.dp.
 */
private const val CARD_ELEVATION = BORDER_STROKE
private const val ARROW_ICON_SIZE = 24f
/**
 * The arrow points down when collapsed and turns half a circle when expanded, and the header
 * animates between these two angles.
 */
private const val ARROW_EXPANDED_DEGREES = 180f
private const val ARROW_COLLAPSED_DEGREES = 0f

/**
 * Test tags that let UI tests find the header row, the arrow icon and the answer text.
 */
const val LOYALTY_QUESTIONS_AND_ANSWERS_ITEM_HEADER_TAG =
    "loyaltyQuestionsAndAnswersItemHeader"
const val LOYALTY_QUESTIONS_AND_ANSWERS_ITEM_EXPAND_ICON_TAG =
    "loyaltyQuestionsAndAnswersItemExpandIcon"
const val LOYALTY_ANSWER_TEXT_TAG = "loyaltyAnswerText"
/**
 * This tag must match the tag the answer's hyperlinks are annotated with. Otherwise
 * handleTextClick finds no annotations and taps do nothing.
 */
const val URL_ANNOTATION_TAG = "URL"

/**
 * Nothing here changes state: the header only reports taps through action.onClick, so if the
 * caller does not update isExpanded, the answer stays as it was.
 */
@Composable
fun LoyaltyQuestionsAndAnswersItem(
    modifier: Modifier = Modifier,
    data: LoyaltyQuestionsAndAnswersItemData,
    state: LoyaltyQuestionsAndAnswersItemState,
    action: LoyaltyQuestionsAndAnswersItemAction
) {
    // The border is drawn with the same rounded shape as the card, so the outline follows the
    // card's corners.
    Card(
        modifier =
            modifier
                .border(
                    BorderStroke(BORDER_STROKE.dp, DomColor.uiBackgroundBorder),
                    RoundedCornerShape(ROUND_CORNER_SIZE.dp)
                )
                .testTag(URL_ANNOTATION_TAG),
        shape = RoundedCornerShape(ROUND_CORNER_SIZE.dp),
        colors =
            CardDefaults.cardColors(
                containerColor = DomColor.backgroundSecondary
            ),
        elevation =
            CardDefaults.cardElevation(defaultElevation = CARD_ELEVATION.dp)
    ) {
        Column(modifier = Modifier.padding(DomSize.medium)) {
            LoyaltyQuestionsAndAnswersInfoItemHeader(
                data = data,
                state = state,
                action = action
            )

            // Enter pairs a fade with vertical growth and exit reverses it, so the card's height
            // changes smoothly instead of jumping.
            AnimatedVisibility(
                visible = state.isExpanded,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // The hyperlink string is built inside AnimatedVisibility, so it is built only
                // while the answer is shown or animating.
                // Each hyperlink key found in the answer is annotated with its URL under
                // URL_ANNOTATION_TAG, which handleTextClick opens.
                val linkedText = data.answer.text.toHyperlinkAnnotatedString()
                val annotatedText = AnnotatedString.Builder(linkedText).apply {
                    // Only the first case-sensitive match of each phrase is annotated, and a
                    // phrase that is not found is skipped. For example, if the extension leaves
                    // the text unchanged, 'pizzaria.example/rewards' in the second preview starts
                    // at index 15, after 'To join, visit ', so its annotation covers 15 up to 39.
                    data.answer.hyperlinks.forEach { (linkText, url) ->
                        val start = linkedText.text.indexOf(linkText)
                        if (start >= 0) addStringAnnotation(URL_ANNOTATION_TAG, url, start, start + linkText.length)
                    }
                }.toAnnotatedString()
                // Read here during composition, because the click lambda cannot read a
                // CompositionLocal itself.
                val uriHandler = LocalUriHandler.current

                // The whole answer is one click target: a tap anywhere passes the full string to
                // handleTextClick, which ignores where the tap landed. The plain answer text
                // serves as the label.
                BasicText(
                    text = annotatedText,
                    modifier =
                        Modifier
                            .padding(top = DomSize.xSmall)
                            .clickable(
                                label = data.answer.text,
                                onClick = { handleTextClick(annotatedText, uriHandler) }
                            )
                            .testTag(LOYALTY_ANSWER_TEXT_TAG),
                    style = DomTextStyle.bodyBody1
                )
            }
        }
    }
}

@Composable
private fun LoyaltyQuestionsAndAnswersInfoItemHeader(
    modifier: Modifier = Modifier,
    data: LoyaltyQuestionsAndAnswersItemData,
    state: LoyaltyQuestionsAndAnswersItemState,
    action: LoyaltyQuestionsAndAnswersItemAction
) {
    // Local copy of the expansion flag, used for the accessibility labels
    var expandedState by remember { mutableStateOf(state.isExpanded) }
    // The rotation follows state.isExpanded, not the local copy, and animates between 0 and 180
    // degrees whenever the caller's flag changes.
    val rotation by animateFloatAsState(
        targetValue =
            if (state.isExpanded) ARROW_EXPANDED_DEGREES else ARROW_COLLAPSED_DEGREES,
        label = ""
    )

    var clickLabel: String
    var stateDescriptionString: String

    // The labels follow the local copy, which remember seeds from state.isExpanded only on first
    // composition and which each tap then flips. They agree with the arrow and the answer only
    // while every tap also flips isExpanded in the caller.
    if (expandedState) {
        clickLabel =
            data.question + " " + com.bralenor.domconfiguration.cms.cmsString(
                DOMCMSEnumKeys.COLLAPSE
            )
        // With question 'EARN REWARDS' this reads 'EARN REWARDS question is ' followed by the CMS
        // text for EXPANDED.
        stateDescriptionString =
            data.question + " question is " + com.bralenor.domconfiguration.cms.cmsString(
                DOMCMSEnumKeys.EXPANDED
            )
    } else {
        clickLabel =
            data.question + " " + com.bralenor.domconfiguration.cms.cmsString(
                DOMCMSEnumKeys.EXPAND
            )
        stateDescriptionString =
            data.question + " question is " + com.bralenor.domconfiguration.cms.cmsString(
                DOMCMSEnumKeys.COLLAPSED
            )
    }
    // indication = null removes the visual press feedback on the row, and the remembered
    // interaction source survives recomposition.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    label = clickLabel,
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = {
                        expandedState = !expandedState
                        action.onClick.invoke()
                    }
                ).semantics {
                    // The row's description carries both the question and its expanded or
                    // collapsed state for screen readers.
                    contentDescription = stateDescriptionString
                }.testTag(LOYALTY_QUESTIONS_AND_ANSWERS_ITEM_HEADER_TAG),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is used as a value, so it must cover every ContentType, and a new type needs
        // its own style here.
        val textStyle =
            when (data.contentType) {
                ContentType.FAQS -> DomTextStyle.bodyBody1Bold
                ContentType.PROGRAM_DETAILS ->
                    DomTextStyle.subHeadSubHead2
            }
        // weight(1f) gives the question all the width the arrow leaves, so a long question wraps
        // instead of pushing the arrow out. It is hidden from accessibility so the question is not
        // announced twice.
        Text(
            text = data.question,
            modifier = Modifier.weight(1f).semantics { hideFromAccessibility() },
            color = DomColor.text300,
            style = textStyle
        )
        // align(Alignment.Top) overrides the row's vertical centering for the arrow alone, keeping
        // it beside the first line of a wrapped question. Its description is null because the row
        // already states the expansion.
        Icon(
            painter = painterResource(id = R.drawable.dom_arrow_down),
            contentDescription = null,
            modifier =
                Modifier
                    .size(ARROW_ICON_SIZE.dp)
                    .rotate(rotation)
                    .align(Alignment.Top)
                    .testTag(LOYALTY_QUESTIONS_AND_ANSWERS_ITEM_EXPAND_ICON_TAG),
            tint = DomColor.extraDarkCool
        )
    }
}

// Opens every URL annotation of the text; failures are ignored
private fun handleTextClick(annotatedString: AnnotatedString, uriHandler: UriHandler) {
    // The range from 0 to the text length spans the whole string, so one tap opens every URL
    // annotation, not just the one under the finger. With no annotations, nothing happens.
    annotatedString
        .getStringAnnotations(
            tag = URL_ANNOTATION_TAG,
            start = 0,
            end = annotatedString.text.length
        ).forEach { annotation ->
            runCatching {
                // runCatching drops any exception from openUri, so a URL that cannot be opened
                // does not stop the rest.
                uriHandler.openUri(annotation.item)
            }
        }
}

/**
 * Keeps expansion in a local state and flips it in onClick, the wiring the item expects from
 * callers. It starts collapsed and uses the FAQS style.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun LoyaltyQuestionsAndAnswersInfoItemPreviewFAQS() {
    var expanded by remember {
        mutableStateOf(false)
    }

    Column(
        modifier =
            Modifier
                .background(DomColor.backgroundPrimary)
    ) {
        LoyaltyQuestionsAndAnswersItem(
            modifier = Modifier.padding(DomSize.regular),
            data =
                LoyaltyQuestionsAndAnswersItemData(
                    question = "Who can join Pizzaria’s Rewards?",
                    answer =
                        Answer(
                            text =
                                "Your Pizzaria's profile is the hub of your Pizzaria's account, and houses your Rewards Meter, which tracks your points balance. Sign in and view your current Rewards status here.",
                            hyperlinks = mapOf("here" to "https://pizzaria.example/")
                        ),
                    contentType = ContentType.FAQS
                ),
            state =
                LoyaltyQuestionsAndAnswersItemState(
                    isExpanded = expanded
                ),
            action =
                LoyaltyQuestionsAndAnswersItemAction(
                    onClick = { expanded = !expanded },
                    onDismiss = { })
        )
    }
}

/**
 * Same wiring as the FAQS preview, but it starts expanded with the PROGRAM_DETAILS heading style,
 * so the answer and its link show at once.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
fun LoyaltyQuestionsAndAnswersInfoItemPreviewProgramDetails() {
    var expanded by remember {
        mutableStateOf(true)
    }

    Column(
        modifier =
            Modifier
                .background(DomColor.backgroundPrimary)
    ) {
        LoyaltyQuestionsAndAnswersItem(
            modifier = Modifier.padding(DomSize.regular),
            data =
                LoyaltyQuestionsAndAnswersItemData(
                    question = "EARN REWARDS",
                    answer =
                        Answer(
                            text =
                                "To join, visit pizzaria.example/rewards to create a profile and enroll in the Rewards program. You can also join through the online ordering process on the payments screen.",
                            hyperlinks = mapOf("pizzaria.example/rewards" to "https://pizzaria.example/")
                        ),
                    contentType = ContentType.PROGRAM_DETAILS
                ),
            state =
                LoyaltyQuestionsAndAnswersItemState(
                    isExpanded = expanded
                ),
            action =
                LoyaltyQuestionsAndAnswersItemAction(
                    onClick = { expanded = !expanded },
                    onDismiss = { })
        )
    }
}
