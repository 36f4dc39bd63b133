/*
 * Draws uppercase white text in which the first span wrapped in the double-underscore marker
 * becomes an inline Tag chip. A non-greedy regex finds that span and swaps it for a placeholder
 * key. An AnnotatedString then places inline content under that key, with a width that grows with
 * the span's length. Text without a marker is only uppercased, and the finished text is drawn
 * several times over itself to stack the shadow.
 */
package com.bralenor.dompiecraftdsm.components.annotatedTag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

import kotlin.math.max

const val ANNOTATED_TAG_TEXT_TAG = "annotatedTagText"
/**
 * Public so callers can wrap the tagged span; it both opens and closes the span in the regex
 * below.
 */
const val ANNOTATED_TAG_MARKER = "__"
private const val TAG_PLACEHOLDER = "TAG"
/**
 * Tag width in sp is this base plus the multiplier per marked character, so "new" gets 28 + 4 × 3
 * = 40sp.
 */
private const val PLACEHOLDER_BASE = 28
private const val PLACEHOLDER_WIDTH_MULTIPLIER = 4
/**
 * Used both as the placeholder height and as the line height of the drawn text, so the line
 * holding the chip is tall enough for it.
 */
private val TAG_LINE_HEIGHT = DomTextStyle.labelLabel3.lineHeight * 1.5

@Composable
public fun AnnotatedTag(
    modifier: Modifier = Modifier,
    data: AnnotatedTagData
) {
    // Non-greedy, so in "__a__ b __c__" the first match is "__a__" and not the whole run; only
    // that first match becomes a chip.
    val regex = Regex("$ANNOTATED_TAG_MARKER(.*?)$ANNOTATED_TAG_MARKER")
    val annotatedText: AnnotatedString
    // Stays empty when no marker is found, so Text gets no inline content.
    var inlineContent: Map<String, InlineTextContent> = mapOf()
    val firstMatch: MatchResult? = regex.find(data.text)

    if (firstMatch != null) {
        val fullMatch: String = firstMatch.groupValues.firstOrNull() ?: ""
        val textInTags: String = firstMatch.groupValues.getOrNull(1) ?: ""
        // Width is estimated from the character count rather than measured; an empty pair "____"
        // still gets the 28sp base.
        val width: TextUnit = (PLACEHOLDER_BASE + PLACEHOLDER_WIDTH_MULTIPLIER * textInTags.length).sp
        // For "Now __new__ parmesan stuffed" this yields "Now TAG parmesan stuffed", which is
        // uppercased next so the surrounding text matches the chip.
        val textWithoutTags = data.text.replace(fullMatch, TAG_PLACEHOLDER)
        val uppercaseText = textWithoutTags.uppercase()
        inlineContent = mapOf(
            TAG_PLACEHOLDER to InlineTextContent(
                placeholder = Placeholder(
                    width = width,
                    height = TAG_LINE_HEIGHT,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                children = {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // Drawn inside the placeholder box; its label is uppercased and it reuses
                        // the caller's shadow.
                        Tag(
                            data = TagDataUI(
                                text = textInTags.uppercase(),
                                textStyle = DomTextStyle.annotatedTagBoldItalic,
                                style = TagStyleUI.StyleARed,
                                shadow = data.shadow
                            )
                        )
                    }
                }
            ),
        )

        val modifiedAnnotatedText = buildAnnotatedString {
            // The offset comes from the position of the first match, so a "tag" typed before the
            // marker is left as ordinary text.
            val tagOffset = data.text.substring(0, firstMatch.range.first).uppercase().length
            if (tagOffset != -1) {
                // Continuing the example, the offset is 4: "NOW " goes first, then the inline
                // chip, then the text after the 3-letter TAG key, " PARMESAN STUFFED".
                append(uppercaseText.substring(0, tagOffset))
                // The underline span covers only the placeholder; pop closes it so the rest of the
                // line stays plain.
                pushStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                // The key must match the inlineContent map key, and the marked text serves as the
                // span's alternate text.
                appendInlineContent(TAG_PLACEHOLDER, textInTags)
                pop()
                append(uppercaseText.substring(tagOffset + TAG_PLACEHOLDER.length))
            }
        }
        annotatedText = modifiedAnnotatedText
    } else {
        val uppercaseText = buildAnnotatedString {
            append(data.text.uppercase())
        }
        annotatedText = uppercaseText
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The same text is drawn once per shadow; only the first copy carries the test tag.
        repeat(max(data.numberOfShadows, 1)) { index ->
            val tagModifier = if (index == 0) modifier.testTag(ANNOTATED_TAG_TEXT_TAG) else modifier.semantics { hideFromAccessibility() }

            Text(
                modifier = tagModifier,
                color = DomColor.white,
                textAlign = TextAlign.Center,
                style = DomTextStyle.labelLabel3.copy(
                    shadow = data.shadow,
                    lineHeight = TAG_LINE_HEIGHT
                ),
                text = annotatedText,
                inlineContent = inlineContent
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(
    showBackground = true,
)
@Composable
private fun AnnotatedTagPreview() {
    val shadow = Shadow(color = DomColor.black, offset = Offset(0f, 0f), blurRadius = 10f)

    Column(
        modifier = Modifier
            .background(DomColor.blue, RectangleShape)
            .padding(DomSize.regular)
    ) {
        // Each string widens the marked span by one letter to show the width formula, and the last
        // puts the chip mid-sentence.
        listOf(
            "Now parmesan stuffed",
            "Now __n__ parmesan stuffed",
            "Now __ne__ parmesan stuffed",
            "Now __new__ parmesan stuffed",
            "Now __new c__ parmesan stuffed",
            "Now __new cr__ parmesan stuffed",
            "Now __new cru__ parmesan stuffed",
            "Now __new crus__ parmesan stuffed",
            "Now __new crust__ parmesan stuffed",
            "Now parmesan __new__ stuffed",
        ).forEach {
            AnnotatedTag(data = AnnotatedTagData(it, shadow = shadow, numberOfShadows = 5))

            HorizontalDivider(
                modifier = Modifier.padding(vertical = DomSize.tiny)
            )
        }
    }
}
