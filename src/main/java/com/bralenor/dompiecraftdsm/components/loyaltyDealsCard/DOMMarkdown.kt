/*
 * Renders a small markdown subset (links, double- and single-asterisk runs, one- or two-hash
 * headings) as styled Compose text. Each pattern's matches become tokens sorted by start offset.
 * The builder then walks these tokens, copying the text between them with the base style and
 * passing each token to a helper that appends its captured text with its own span style. Tokens
 * that overlap source text already emitted are dropped.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

@Composable
fun DOMMarkdown(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = LocalTextStyle.current,
) {
  Text(
    text = parseMarkdownToAnnotatedString(text, style),
    modifier = modifier,
  )
}

@Composable
fun parseMarkdownToAnnotatedString(
    markdown: String,
    style: TextStyle,
): AnnotatedString {
  // Insertion order matters because sortedBy is stable: at equal starts LINK beats BOLD beats
  // ITALIC beats HEADING, so the empty "**" match ITALIC finds at each bold run loses.
  val patterns =
      mapOf(
          TokenType.LINK to """\[(.*?)\]\((.*?)\)""".toRegex(),
          TokenType.BOLD to """\*\*(.*?)\*\*""".toRegex(),
          TokenType.ITALIC to """\*(.*?)\*""".toRegex(),
          TokenType.HEADING to """^(#{1,2})\s*(.*)""".toRegex(RegexOption.MULTILINE))

  val tokens =
      patterns
          .flatMap { (type, pattern) ->
            pattern.findAll(markdown).map(
                remember(type) {
                  { match: MatchResult ->
                    MarkdownToken(
                        type,
                        match.range.first,
                        match.range.last + 1,
                        (1..type.groups).map { match.groups[it]?.value ?: "" })
                  }
                })
          }
          .sortedBy { it.start }

  return buildAnnotatedString {
    var currentIndex = 0

    // Appends the unformatted text between the current position and [end].
    fun appendPlainText(end: Int) {
      val text = markdown.substring(currentIndex, end)
      if (currentIndex < end) {
        // The range covers exactly the text appended next; nothing is emitted when currentIndex
        // already equals end.
        addStyle(style.toSpanStyle(), length, length + text.length)
        append(text)
        currentIndex = end
      }
    }

    // Example: "a **b** c" yields BOLD 2..7, ITALIC 2..4, ITALIC 5..7; "a " is copied, red "b" is
    // emitted, both ITALIC tokens are skipped, " c" follows, giving "a b c".
    tokens.forEach { token ->
      // Skip tokens that overlap an already consumed range.
      if (token.start < currentIndex) return@forEach

      appendPlainText(token.start)

      when (token.type) {
        TokenType.LINK -> appendLink(token, this, style)
        TokenType.BOLD -> appendBold(token, this, style)
        TokenType.ITALIC -> appendItalic(token, this, style)
        TokenType.HEADING -> appendHeading(token, this)
      }

      // Jumps past the whole match, so markdown markers never reach the output.
      currentIndex = token.end
    }

    appendPlainText(markdown.length)
  }
}

private fun appendLink(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle) {
  val (label, url) = token.groups
  val start = builder.length
  builder.append(label)
  builder.addStyle(
      style.toSpanStyle().copy(color = DomColor.blue, textDecoration = TextDecoration.Underline),
      start,
      builder.length)
  // Only the label is shown; the captured target is attached to it under the "URL" tag.
  builder.addStringAnnotation(tag = "URL", annotation = url, start = start, end = builder.length)
}

private fun appendBold(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle) {
  val text = token.groups[0]
  val start = builder.length
  builder.append(text)
  // Bold runs are marked by recoloring with DomColor.red, not by font weight.
  builder.addStyle(style.toSpanStyle().copy(color = DomColor.red), start, builder.length)
}

private fun appendItalic(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle) {
  val text = token.groups[0]
  val start = builder.length
  builder.append(text)
  builder.addStyle(style.toSpanStyle().copy(fontStyle = FontStyle.Italic), start, builder.length)
}

private fun appendHeading(token: MarkdownToken, builder: AnnotatedString.Builder) {
  // Group 0 holds the hashes, so level is 1 or 2; the base style is not applied to headings.
  val level = token.groups[0].length
  val headingText = token.groups[1]
  val start = builder.length
  val headingStyle = if (level == 1) DomTextStyle.mobileHeadLine1 else DomTextStyle.mobileHeadLine2
  builder.append(headingText)
  builder.addStyle(headingStyle.toSpanStyle(), start, builder.length)
}

@Preview
@Composable
fun DOMMarkdownPreview() {
  DOMMarkdown(
      text = "**5-Cheese Mac & Cheese** \nRedeem **for** just **60** 30 Points",
      style = DomTextStyle.subHeadSubHead2)
}

@Preview
@Composable
fun DOMMarkdownPreviewTwo() {
  DOMMarkdown(
      text = "TRY **LOADED CHICKEN**\nFOR **50% OFF** MENU PRICE",
      style = DomTextStyle.subHeadSubHead2)
}
