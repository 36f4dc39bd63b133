/*
 * Renders a promotional deal card in Compose as either a vertical Regular layout or a horizontal
 * Mini row, chosen by DealCardData.style. DealCard stacks a Card and an optional Tag in a Box
 * aligned top-end. The card is pushed down when a tag exists, so the tag sits across its upper
 * edge. Each layout resolves one DealCardInternalStyle through getStyle and passes it, with the
 * same data, to the section composables; each section is wrapped in TakeIfNotNullOrBlank on its
 * own text field. The CTA swaps in a spinner and an alternate label while isInProgress is true,
 * and sends clicks to DealCartAction.onClick.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.buildOfferTileAnalyticsClickLabel
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.extensions.opacity97
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import java.util.Locale

/**
 * Fixed button height shared by both layouts, so the Regular and Mini CTAs match in height even
 * though their widths and text styles differ.
 */
private val CTA_HEIGHT = 42.dp
/**
 * Stroke and size of the spinner drawn inside the CTA while a deal is in progress.
 */
private val CIRCULAR_PROGRESS_STROKE = DomSize.xTiny
private val CIRCULAR_PROGRESS_SIZE = DomSize.xLarge

/**
 * Builds the red call-to-action button. Worked case: ctaText "Add deal", ctaTextInProgress null,
 * isInProgress true gives the label "Add deal" plus a spinner, because only a null in-progress
 * text falls back. The click label is built from the raw ctaText and leadInLineMd, not the
 * displayed title, so it stays the same while the spinner shows. Width comes from the style: full
 * width in Regular and wrap-content in Mini.
 */
@Composable
private fun CTA(style: DealCardInternalStyle, data: DealCardData, action: DealCartAction) {
    data.ctaText.TakeIfNotNullOrBlank { ctaText ->
        RoundedButton(
            states = RoundedButtonStates(
                containerColor = DomColor.brandAccessibleRed,
                contentColor = DomColor.white,
                circularProgressBarIsActive = if (data.isInProgress) {
                    // The spinner is created only while isInProgress is true. Otherwise
                    // circularProgressBarIsActive is null and no spinner is shown.
                    CircularProgressBarState(
                        color = DomColor.white,
                        strokeWidth = CIRCULAR_PROGRESS_STROKE,
                        modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE)
                    )
                } else {
                    null
                },
                widthState = style.ctaWidthState,
                style = style.ctaTextStyle,
                title = if (data.isInProgress) data.ctaTextInProgress ?: ctaText else ctaText,
                height = CTA_HEIGHT,
                onClickLabel = buildOfferTileAnalyticsClickLabel(
                    ctaText = data.ctaText.orEmpty(),
                    title = data.leadInLineMd.orEmpty(),
                    isMiniTile = data.style == DealCardStyle.Mini
                )
            ),
            state = RoundedButtonActionState(onClick = action.onClick),
            modifier = Modifier.addCTATopPadding(data)
        )
    }
}

/**
 * Public entry point. The caller's modifier goes on the outer Box, not on the Card, so sizing
 * applies to card and tag together.
 */
@Composable
fun DealCard(modifier: Modifier = Modifier, data: DealCardData, action: DealCartAction) {
    Box(modifier = modifier, contentAlignment = Alignment.TopEnd) {
        // The top padding added when a tag is present leaves room above the card for the Tag,
        // which is aligned to the Box's top.
        Card(
            modifier = Modifier.addCardTopPadding(data = data),
            shape = RoundedCornerShape(DomSize.medium),
            colors = CardDefaults.cardColors(
                containerColor = DomColor.backgroundPrimary.opacity97()
            )
        ) {
            // The when is exhaustive over the two styles, so a new DealCardStyle needs a branch
            // here and in getStyle.
            when (data.style) {
                DealCardStyle.Regular -> {
                    Regular(data, action)
                }
                DealCardStyle.Mini -> {
                    Mini(data, action)
                }
            }
        }
        // Placed after the Card so the Box draws the tag above the card rather than under it.
        Tag(data = data)
    }
}

/**
 * Only the Regular layout calls this, so descriptionMd is never shown on a Mini card. Text and
 * span colour are both textPrimary, so spans get no colour contrast here.
 */
@Composable
private fun Description(style: DealCardInternalStyle, data: DealCardData) {
    data.descriptionMd.TakeIfNotNullOrBlank { descriptionMd ->
        DOMMarkdown(
            data = DOMMarkdownData(
                style = style.descriptionTextStyle,
                text = descriptionMd,
                textColor = DomColor.textPrimary,
                spanColor = DomColor.textPrimary,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * The text is uppercased with Locale.ROOT so the result does not depend on the device language.
 * Any markup inside the string is uppercased along with the text before DOMMarkdown receives it.
 */
@Composable
private fun LeadInLine(style: DealCardInternalStyle, data: DealCardData) {
    data.leadInLineMd.TakeIfNotNullOrBlank { leadInLineMd ->
        DOMMarkdown(
            data = DOMMarkdownData(
                style = style.leadInLineTextStyle,
                text = leadInLineMd.uppercase(Locale.ROOT),
                textColor = DomColor.brandAccessibleRed,
                spanColor = DomColor.blue,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * Same treatment as LeadInLine, red base text with blue spans, but with the subject-line text
 * style, which is larger in both layouts.
 */
@Composable
private fun SubjectLine(style: DealCardInternalStyle, data: DealCardData) {
    data.subjectLineMd.TakeIfNotNullOrBlank { subjectLineMd ->
        DOMMarkdown(
            data = DOMMarkdownData(
                style = style.subjectLineTextStyle,
                text = subjectLineMd.uppercase(Locale.ROOT),
                textColor = DomColor.brandAccessibleRed,
                spanColor = DomColor.blue,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * Horizontal layout: the headline text is on the left, the CTA is on the right, and the two are
 * centred vertically.
 */
@Composable
private fun Mini(data: DealCardData, action: DealCartAction) {
    val style = data.getStyle()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DomSize.small2, vertical = DomSize.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the column take only the width left after the wrap-content CTA, so long
        // headlines wrap instead of pushing the button out.
        Column(
            modifier = Modifier
                .padding(end = DomSize.xSmall)
                .weight(1f)
        ) {
            LeadInLine(style = style, data = data)
            SubjectLine(style = style, data = data)
        }
        CTA(style = style, data = data, action = action)
    }
}

/**
 * Vertical layout in fixed order: lead-in, subject line, description, then the full-width CTA.
 * Spacing before the CTA comes from addCTATopPadding.
 */
@Composable
private fun Regular(data: DealCardData, action: DealCartAction) {
    val style = data.getStyle()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DomSize.medium)
    ) {
        LeadInLine(style = style, data = data)
        SubjectLine(style = style, data = data)
        Description(style = style, data = data)
        CTA(style = style, data = data, action = action)
    }
}

/**
 * Emits the imported Tag component only when data.tag is non-null. The inner call resolves to that
 * component because its arguments are a modifier and TagDataUI, not DealCardData. The end padding
 * keeps the tag clear of the card's rounded right corner.
 */
@Composable
private fun Tag(data: DealCardData) {
    data.tag?.let { tag ->
        Tag(
            modifier = Modifier.padding(end = DomSize.large),
            data = tag
        )
    }
}

// The CTA only gets top spacing when some headline text sits above it, and never in the mini layout.
private fun Modifier.addCTATopPadding(data: DealCardData): Modifier {
    // Traces: a Regular card with a subject line and a description gets small top padding. The
    // same card without a description gets xSmall. A card with neither headline field, or any Mini
    // card, gets none.
    return then(
        if (data.leadInLineMd?.isNotBlank().isTrue() ||
            data.subjectLineMd?.isNotBlank().isTrue()
        ) {
            if (data.style != DealCardStyle.Mini) {
                if (data.descriptionMd?.isNotBlank().isTrue()) {
                    padding(top = DomSize.small)
                } else {
                    padding(top = DomSize.xSmall)
                }
            } else {
                Modifier
            }
        } else {
            Modifier
        }
    )
}

/**
 * then() appends to the receiver chain. The bare Modifier branch adds nothing, so a card without a
 * tag starts flush with the Box's top.
 */
private fun Modifier.addCardTopPadding(data: DealCardData): Modifier {
    return then(
        if (data.tag != null) {
            padding(top = DomSize.small)
        } else {
            Modifier
        }
    )
}

/**
 * Arguments are passed by position, and several share the TextStyle type, so reordering the
 * DealCardInternalStyle constructor could silently swap styles without a compile error.
 */
private fun DealCardData.getStyle(): DealCardInternalStyle {
    return when (style) {
        // Mini uses smaller headline styles, a wrap-content CTA and labelLabel4 for the button
        // text. The description style is set but never used, since Mini skips Description.
        DealCardStyle.Mini -> {
            DealCardInternalStyle(
                DomTextStyle.offerCardSubHeadMini,
                DomTextStyle.offerCardHeadlineMini,
                DomTextStyle.bodyBody2,
                RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                DomTextStyle.labelLabel4
            )
        }
        // Regular uses a full-width CTA and the larger labelLabel2 button text.
        DealCardStyle.Regular -> {
            DealCardInternalStyle(
                DomTextStyle.offerCardLabel4,
                DomTextStyle.offerCardLabel2,
                DomTextStyle.bodyBody2,
                RoundedButtonWidthState.FILL_MAX_WIDTH,
                DomTextStyle.labelLabel2
            )
        }
    }
}

private const val PREVIEW_CTA_TEXT = "Add deal"

private const val PREVIEW_TAG_TEXT = "Limited Time"

/**
 * Includes an inline red span, so previews show span colouring in the subject line.
 */
private const val PREVIEW_SUBJECT_LINE_MD = "CARRYOUT OUT FOR JUST <red>$7.99 EACH.</red>"

private const val PREVIEW_LEAD_INLINE_MD = "WEEKLONG CARRYOUT"

private const val PREVIEW_LONG_DESCRIPTION_MD =
    "Choose any 2 or more menu items*, plus upgrade to our NEW Parmesan Stuffed Crust for only $4 more per pizza!"

/**
 * Passed only to the Mini preview, where it is never rendered.
 */
private const val PREVIEW_DESCRIPTION_MD = "Mini doesn't have description"

/**
 * Full Regular card with every field and a tag. isInProgress lives in remembered state, and each
 * click flips it, so the CTA alternates between its label and the spinner.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardAllPreview() {
    var isInProgress by remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(DomSize.tiny)) {
        DealCard(
            data = DealCardData(
                ctaText = PREVIEW_CTA_TEXT,
                isInProgress = isInProgress,
                leadInLineMd = PREVIEW_LEAD_INLINE_MD,
                subjectLineMd = PREVIEW_SUBJECT_LINE_MD,
                descriptionMd = PREVIEW_LONG_DESCRIPTION_MD,
                tag = TagDataUI(
                    text = PREVIEW_TAG_TEXT,
                    textStyle = TextStyle(),
                    style = TagStyleUI.StyleARed
                )
            ),
            action = DealCartAction(
                onClick = { isInProgress = !isInProgress }
            )
        )
    }
}

/**
 * Mini counterpart of the full preview, with the same click toggle; it sets a description to show
 * that Mini ignores it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardMiniPreview() {
    var isInProgress by remember { mutableStateOf(false) }
    Box(modifier = Modifier.padding(DomSize.tiny)) {
        DealCard(
            data = DealCardData(
                ctaText = PREVIEW_CTA_TEXT,
                isInProgress = isInProgress,
                leadInLineMd = PREVIEW_LEAD_INLINE_MD,
                subjectLineMd = PREVIEW_SUBJECT_LINE_MD,
                descriptionMd = PREVIEW_DESCRIPTION_MD,
                tag = TagDataUI(
                    text = PREVIEW_TAG_TEXT,
                    textStyle = TextStyle(),
                    style = TagStyleUI.StyleA2Red
                ),
                style = DealCardStyle.Mini
            ),
            action = DealCartAction(
                onClick = { isInProgress = !isInProgress }
            )
        )
    }
}

/**
 * Subject line and CTA without a description, so the CTA gets xSmall top padding.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardSubjectLineAndCTAPreview() {
    DealCard(
        data = DealCardData(
            ctaText = PREVIEW_CTA_TEXT,
            subjectLineMd = PREVIEW_SUBJECT_LINE_MD
        ),
        action = DealCartAction(
            onClick = { }
        )
    )
}

/**
 * Only subjectLineMd is set, showing the card with a single headline.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardSubjectLinePreview() {
    DealCard(
        data = DealCardData(subjectLineMd = PREVIEW_SUBJECT_LINE_MD),
        action = DealCartAction(
            onClick = { }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardLeadInLinePreview() {
    // Only leadInLineMd is set.
    DealCard(
        data = DealCardData(leadInLineMd = PREVIEW_LEAD_INLINE_MD),
        action = DealCartAction(
            onClick = { }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardCTAPreview() {
    // CTA alone: there is no headline text, so addCTATopPadding adds nothing.
    DealCard(
        data = DealCardData(ctaText = PREVIEW_CTA_TEXT),
        action = DealCartAction(
            onClick = { }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardLeadInAndCTAPreview() {
    // Lead-in plus CTA without a description also takes the xSmall padding branch.
    DealCard(
        data = DealCardData(
            ctaText = PREVIEW_CTA_TEXT,
            leadInLineMd = PREVIEW_LEAD_INLINE_MD
        ),
        action = DealCartAction(
            onClick = { }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardLeadInAndSubjectLinePreview() {
    // Both headline fields with no ctaText set.
    DealCard(
        data = DealCardData(
            leadInLineMd = PREVIEW_LEAD_INLINE_MD,
            subjectLineMd = PREVIEW_SUBJECT_LINE_MD
        ),
        action = DealCartAction(
            onClick = { }
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealCardWithoutTagPreview() {
    // Every text field but no tag, so addCardTopPadding leaves the card at the top of the Box.
    DealCard(
        data = DealCardData(
            ctaText = PREVIEW_CTA_TEXT,
            leadInLineMd = PREVIEW_LEAD_INLINE_MD,
            subjectLineMd = PREVIEW_SUBJECT_LINE_MD,
            descriptionMd = PREVIEW_LONG_DESCRIPTION_MD
        ),
        action = DealCartAction(
            onClick = { }
        )
    )
}
