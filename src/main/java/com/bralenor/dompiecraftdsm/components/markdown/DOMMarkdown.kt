/*
 * Renders a small markup language (Markdown links, bold, italic, # and ## headings, image-style
 * icons, and <red>, <b>, <s> and <br> tags) as a styled Compose Text, and can also strip that
 * markup to plain text. DOMMarkdown hands the text to parseMarkdownToAnnotatedString, which runs
 * every pattern in markdownPatterns over the input, sorts the matches by start offset and walks
 * them once. It copies the plain gaps between matches and passes each match to an append helper.
 * The icon helper fills a map of inline content that DOMMarkdown passes to Text along with the
 * string, so every key appended to the builder must also be in that map. removeMarkdownDelimiters
 * uses the same pattern table but rewrites the string one pattern at a time instead of tokenizing
 * it.
 */
package com.bralenor.dompiecraftdsm.components.markdown

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

private const val MARKDOWN_ICON_KEY = "icon_tag"
private const val SALT_LAW_ICON = "salt-warning.svg"
private const val SUGAR_LAW_ICON = "sugar-warning.svg"
private const val LINE_BREAK = "\n"

/**
 * Order matters here: the parser sorts matches stably, so when two matches start at the same
 * offset the earlier pattern wins, and removeMarkdownDelimiters applies the patterns in this
 * order. ITALIC needs whitespace or a line edge on both sides and at least two inner characters,
 * so " *ab* " matches while "*a*" and "x*ab*" stay literal. HEADING uses MULTILINE so ^ matches at
 * each line start, and "### x" matches as level 2 with the text "# x".
 */
private val markdownPatterns = mapOf(
    TokenType.LINK to Regex("""\[(.*?)]\((.*?)\)"""),
    TokenType.BOLD to Regex("""\*\*(.*?)\*\*"""),
    TokenType.ITALIC to Regex("""(?<=^|\s)\*([^*\s][^*]*[^*\s])\*(?=\s|$)"""),
    TokenType.HEADING to Regex("""^(#{1,2})\s*(.*)""", RegexOption.MULTILINE),
    TokenType.ICON to Regex("""!\[(.*?)]\((.*?)\)"""),
    TokenType.RED to Regex("""<red>(.*?)</red>""", RegexOption.IGNORE_CASE),
    TokenType.HTML_BOLD to Regex("""<b>(.*?)</b>""", RegexOption.IGNORE_CASE),
    TokenType.HTML_STRIKETHROUGH to Regex("""<s>(.*?)</s>""", RegexOption.IGNORE_CASE),
    TokenType.HTML_BR to Regex("""<br\s*/?>""", RegexOption.IGNORE_CASE)
)

@Composable
fun DOMMarkdown(
    modifier: Modifier = Modifier,
    data: DOMMarkdownData
) {
    // Filled by icon tokens as a side effect of parsing, and rebuilt on every composition together
    // with the string.
    val inlineContent = mutableMapOf<String, InlineTextContent>()
    val annotatedString = parseMarkdownToAnnotatedString(
        input = data.text,
        defaultTextStyle = data.style,
        spanTextColor = data.spanColor,
        inlineContentMap = inlineContent
    )
    // When shouldUseStyleOnText is false the base style comes from the surrounding theme, but
    // bold, italic, link, red and strikethrough runs still carry data.style through their span
    // styles.
    val textStyle = if (data.shouldUseStyleOnText) data.style else LocalTextStyle.current
    // data.textColor colors the plain runs, and span colors set by the helpers override it inside
    // styled runs.
    Text(
        text = annotatedString,
        modifier = modifier,
        color = data.textColor,
        textAlign = data.textAlign,
        lineHeight = data.lineHeight,
        maxLines = data.maxLines,
        inlineContent = inlineContent,
        style = textStyle
    )
}

@Composable
private fun parseMarkdownToAnnotatedString(
    input: String,
    defaultTextStyle: TextStyle,
    spanTextColor: Color,
    inlineContentMap: MutableMap<String, InlineTextContent>
): AnnotatedString {
    val matches = mutableListOf<MarkdownToken>()
    // Every pattern scans the whole original input, so matches may overlap; the walk below
    // resolves overlaps.
    markdownPatterns.forEach { (type, regex) ->
        regex.findAll(input).forEach { match ->
            matches += MarkdownToken(
                type = type,
                start = match.range.first,
                end = match.range.last + 1,
                groups = (1..type.groups).map { match.groups[it]?.value.orEmpty() }
            )
        }
    }
    val sortedMatches = matches.sortedBy { it.start }
    val builder = AnnotatedString.Builder()
    var currentIndex = 0

    // Copies the input from currentIndex up to endIndex without styling and moves the cursor
    // forward; an empty range appends nothing.
    fun appendPlainText(endIndex: Int) {
        val plain = input.substring(currentIndex, endIndex)
        if (currentIndex < endIndex) {
            builder.append(plain)
            currentIndex = endIndex
        }
    }
    sortedMatches.forEach { token ->
        if (token.start < currentIndex) return@forEach
        appendPlainText(token.start)
        when (token.type) {
            TokenType.LINK -> appendLink(token, builder, defaultTextStyle)
            TokenType.BOLD -> appendBold(token, builder, defaultTextStyle, spanTextColor)
            TokenType.ITALIC -> appendItalic(token, builder, defaultTextStyle)
            TokenType.HEADING -> appendHeading(token, builder)
            TokenType.ICON -> AppendIcon(token, builder, inlineContentMap)
            TokenType.RED -> appendRed(token, builder, defaultTextStyle, spanTextColor)
            TokenType.HTML_BOLD -> appendHtmlBold(token, builder, defaultTextStyle, spanTextColor)
            TokenType.HTML_STRIKETHROUGH -> appendHtmlStrikethrough(token, builder, defaultTextStyle)
            TokenType.HTML_BR -> builder.append(LINE_BREAK)
        }
        // Moving to the match end drops the delimiters even when the helper appended nothing, as
        // with an unknown icon.
        currentIndex = token.end
    }
    // Adds the text after the last match, or the whole input when nothing matched.
    appendPlainText(input.length)
    return builder.toAnnotatedString()
}

@Composable
private fun AppendIcon(
    token: MarkdownToken,
    builder: AnnotatedString.Builder,
    inlineContentMap: MutableMap<String, InlineTextContent>
) {
    // Index 1 is the ICON pattern's second capture, the path inside the parentheses; the bracketed
    // label is not used.
    val iconUrl = token.groups[1]
    val iconResId = when (iconUrl) {
        DOMMarkdownIconsEnum.SugarWarning.iconId -> R.drawable.dom_sugar_warning
        DOMMarkdownIconsEnum.SaltWarning.iconId -> R.drawable.dom_salt_warning
        else -> 0
    }
    // An unrecognized path produces no output, because the caller still skips past the whole
    // token.
    if (iconResId != 0) {
        // Each icon id gets its own key, so different icons in one string keep separate map
        // entries and each placeholder draws its own icon.
        val iconKey = "${MARKDOWN_ICON_KEY}_$iconUrl"
        // A square placeholder sized by textUnit14 and centered vertically on the line; the lambda
        // draws the drawable and uses the path as its content description.
        inlineContentMap += iconKey to InlineTextContent(
            Placeholder(DomTextStyle.textUnit14, DomTextStyle.textUnit14, PlaceholderVerticalAlign.Center)
        ) {
            Icon(
                painter = painterResource(iconResId),
                contentDescription = iconUrl
            )
        }
        // The key must match the map entry for Text to draw the icon here; the one-character
        // string is the alternate text for the placeholder.
        builder.appendInlineContent(iconKey, "\ufffd")
    }
}

private fun appendItalic(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle
) {
    // Uses the span form of the default style, so the run keeps that style's size and font and
    // only switches to italic.
    val text = token.groups[0]
    val start = builder.length
    builder.append(text)
    builder.addStyle(style.toSpanStyle().copy(fontStyle = FontStyle.Italic), start, builder.length)
}

private fun appendLink(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle
) {
    val text = token.groups[0]
    val url = token.groups[1]
    val start = builder.length
    builder.append(text)
    // Link runs are blue and underlined whatever spanColor is. The target is attached over the
    // same range as a string annotation tagged "URL".
    val linkStyle = style.toSpanStyle().copy(color = DomColor.blue, textDecoration = TextDecoration.Underline)
    builder.addStyle(linkStyle, start, builder.length)
    builder.addStringAnnotation("URL", url, start, builder.length)
}

/**
 * Gives the same result as appendHtmlBold: the default style plus spanColor and bold weight.
 */
private fun appendBold(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle, spanColor: Color
) {
    val text = token.groups[0]
    val start = builder.length
    builder.append(text)
    builder.addStyle(
        style.toSpanStyle().copy(color = spanColor, fontWeight = FontWeight.Bold), start, builder.length
    )
}

/**
 * Applies only the color passed in (DOMMarkdown passes data.spanColor) and keeps the default
 * style's weight.
 */
private fun appendRed(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle, redColor: Color
) {
    val text = token.groups[0]
    val start = builder.length
    builder.append(text)
    builder.addStyle(style.toSpanStyle().copy(color = redColor), start, builder.length)
}

private fun appendHeading(token: MarkdownToken, builder: AnnotatedString.Builder
) {
    // The level is the number of leading hashes, either 1 or 2, since the pattern allows no more.
    val level = token.groups[0].length
    val text = token.groups[1]
    val start = builder.length

    // Heading styles based on level
    val headingStyle = when (level) {
        1 -> DomTextStyle.mobileHeadLine1 // # header
        else -> DomTextStyle.mobileHeadLine2 // ## header
    }
    builder.append(text)
    // Heading runs use only the heading style, so defaultTextStyle has no effect on them.
    builder.addStyle(headingStyle.toSpanStyle(), start, builder.length)
}

/**
 * Handles <b> HTML tag (bold)
 */
private fun appendHtmlBold(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle, spanColor: Color
) {
    val text = token.groups[0]
    val start = builder.length
    builder.append(text)
    builder.addStyle(style.toSpanStyle().copy(color = spanColor, fontWeight = FontWeight.Bold), start, builder.length)
}

/**
 * Handles <s> HTML tag (strikethrough)
 */
private fun appendHtmlStrikethrough(token: MarkdownToken, builder: AnnotatedString.Builder, style: TextStyle) {
    val text = token.groups[0]
    val start = builder.length
    builder.append(text)
    // Keeps the default style's color and only adds a line-through.
    builder.addStyle(style.toSpanStyle().copy(textDecoration = TextDecoration.LineThrough), start, builder.length)
}

/**
 * Rewrites the string pattern by pattern, each pass working on the previous result, so unlike the
 * renderer it strips nested markup fully: "**<red>x</red>**" becomes "<red>x</red>" after the BOLD
 * pass and "x" after the RED pass.
 */
fun String.removeMarkdownDelimiters(): String {
    var result = this
    markdownPatterns.forEach { (_, pattern) ->
        result = result.replace(pattern) { matchResult ->
            when (pattern) {
                // The branches compare against the same Regex instances stored in the map, which
                // selects the group to keep for the pattern being applied.
                markdownPatterns[TokenType.LINK],
                markdownPatterns[TokenType.BOLD],
                markdownPatterns[TokenType.ITALIC],
                markdownPatterns[TokenType.ICON],
                markdownPatterns[TokenType.RED],
                markdownPatterns[TokenType.HTML_BOLD],
                markdownPatterns[TokenType.HTML_STRIKETHROUGH] -> matchResult.groupValues[1]
                // Group 1 holds the hashes, so only the heading text is kept.
                markdownPatterns[TokenType.HEADING] -> matchResult.groupValues[2]
                markdownPatterns[TokenType.HTML_BR] -> LINE_BREAK
                else -> matchResult.value
            }
        }
    }
    return result
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DOMMarkdownPreview() {
    // "60" is bold and "30" is plain, and the "\n" passes through as plain text.
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "**5-Cheese Mac & Cheese** \nRedeem **for** just **60** 30 Points",
            DomColor.red,
            DomColor.text300
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DOMMarkdownPreviewTwo() {
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "TRY **LOADED CHICKEN**\nFOR **50% OFF** MENU PRICE",
            DomColor.red,
            DomColor.text300
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DOMMarkdownPreviewThree() {
    // The icon is drawn only if the SugarWarning id equals "sugar-warning.svg"; otherwise the
    // whole token disappears.
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "Warning: ![Sugar Warning](sugar-warning.svg) Disclaimer \nmessage with icon.",
            DomColor.red,
            DomColor.text300
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DOMMarkdownPreviewRedTag() {
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "CARRROUT OUT FOR JUST <red>$7.99 EACH.</red>",
            DomColor.red,
            DomColor.text300
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun DOMMarkdownPreviewUppercaseRedTag() {
    // IGNORE_CASE lets the uppercase tags match the RED pattern.
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "CARRYOUT OUT FOR JUST <RED>$7.99 EACH.</RED>",
            DomColor.red,
            DomColor.text300
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DOMMarkdownPreviewHtmlTags() {
    // The self-closing <br/> matches because the slash in the BR pattern is optional.
    DOMMarkdown(
        data = DOMMarkdownData(
            DomTextStyle.subHeadSubHead2,
            "Get a <b>FREE LARGE</b> Pizza<br/>for <s>60</s> 30 Points",
            DomColor.red,
            DomColor.text300
        )
    )
}
