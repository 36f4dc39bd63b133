/*
 * String helpers for Compose UI. Some composables run a block only when text is non-blank. Plain
 * transforms handle the required marker, word capitalization, truncation, optional upper-casing
 * and `&nbsp;` replacement. CMS-backed substitutions come from cmsString. Builders turn `**bold**`
 * and `[text](url)` markers into AnnotatedString. Both builders walk regex matches left to right
 * with a cursor, appending the gap before each match and then the styled match text. The only
 * shared state is the file-level constants and precompiled regexes.
 */
package com.bralenor.dompiecraftdsm.extensions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.theme.DomColor

import java.util.Locale
import java.util.regex.Pattern

const val QUERY_SEPARATOR = "?"
private const val REQUIRED_POST_FIX = "*"
private const val NON_BREAKING_SPACE = "&nbsp;"

/**
 * Matches "st." at the start or after whitespace, followed by whitespace or the end; the preceding
 * whitespace is consumed by the match.
 */
private const val SAINT_ABBREVIATION_PATTERN = "(?:^|\\s)st\\.(?=\\s|$)"
private const val ANDROID_NON_BREAKING_SPACE = "\u00A0"

@Composable
fun String.TakeIfNotBlank(block: @Composable (String) -> Unit) {
    if (!this.isBlank()) {
        block.invoke(this)
    }
}

@Composable
fun TakeIfNotNullOrBlank(text: String?, block: @Composable (String) -> Unit) {
    // The non-null assertion below holds because this check excludes null before the block runs.
    if (text.isNullOrBlank().not()) {
        block.invoke(text!!)
    }
}

@Composable
@JvmName("takeStringIfNotNullOrBlank")
fun String?.TakeIfNotNullOrBlank(block: @Composable (String) -> Unit) = TakeIfNotNullOrBlank(this, block)

@Composable
fun AnimatedVisibilityIfNotNullOrBlank(
    text: String?,
    block: @Composable (String) -> Unit,
) {
    if (text.isNullOrBlank().not()) {
        AnimatedVisibility(
            visible = text.isNullOrBlank().not()
        ) {
            block.invoke(text!!)
        }
    }
}


/**
 * For example, "Email" with isRequired true becomes "Email*".
 */
fun String.addPostfixIfIsRequired(isRequired: Boolean): String {
    return if (isRequired) {
        "${this}${REQUIRED_POST_FIX}"
    } else this
}

@Composable
fun buildOfferTileAnalyticsClickLabel(
    ctaText: String,
    title: String,
    isMiniTile: Boolean
): String {
    // The leading space keeps the mini label apart from the CTA; for example, ctaText "shop",
    // title "Deals" and isMiniTile false give "SHOP Deals".
    val miniTileLabel =
        if (isMiniTile) " ${cmsString(DOMCMSEnumKeys.MINI)}" else ""
    return "${ctaText.uppercase()}$miniTileLabel $title"
}


/**
 * Lowercases everything and splits on single spaces, so repeated spaces survive as empty pieces;
 * "hello WORLD" becomes "Hello World".
 */
fun String.capitalizeWords(): String =
    lowercase().split(" ")
        .joinToString(" ") {
            it.replaceFirstChar { c ->
                if (c.isLowerCase()) {
                    val word =
                        c.toString().uppercase(Locale.getDefault())
                    if (word.length > 1) {
                        if (c == '\u0149') {
                            word
                        } else word[0] + word.substring(1).lowercase(
                            Locale.ROOT
                        )
                    } else {
                        val s = c.toString()
                        // When the default locale agrees with the root locale, title case is used
                        // so digraph letters get their title form; otherwise the locale's own
                        // upper-case form wins.
                        if (word ==
                            s.uppercase(Locale.ROOT)
                        ) Character.toTitleCase(c).toString() else word
                    }
                } else c.toString()
            }
        }

@Composable
fun String.stToSaint(): String {
    // standalone "st." in any letter case
    val pattern = Pattern.compile(SAINT_ABBREVIATION_PATTERN, Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this)
    // The leading space replaces the whitespace the pattern consumed, so "Main st. Ave" keeps a
    // space before the SAINT string.
    val replacement = " ${cmsString(DOMCMSEnumKeys.SAINT)}"
    return matcher.replaceAll(replacement)
}

fun String.parseNonBreakingSpace(): String {
    // The entity is compiled as a literal pattern, and each occurrence becomes U+00A0.
    val pattern = Pattern.compile(NON_BREAKING_SPACE)
    val matcher = pattern.matcher(this)
    return matcher.replaceAll(ANDROID_NON_BREAKING_SPACE)
}

private val LINK_REGEX = "\\[(.+?)]\\((.+?)\\)".toRegex()
private val BOLD_MARKDOWN_REGEX = "\\*\\*(.*?)\\*\\*".toRegex()

fun String.toBoldAnnotatedString(): AnnotatedString =
    buildAnnotatedString {
        var cursor = 0
        // An unmatched "**" is not a match and stays as literal text; "a **b** c" yields "a ",
        // bold "b" and " c".
        BOLD_MARKDOWN_REGEX.findAll(this@toBoldAnnotatedString).forEach { match ->
            val markerRange = match.range
            append(this@toBoldAnnotatedString.substring(cursor, markerRange.first))
            pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
            append(match.groupValues[1])
            pop()
            cursor = markerRange.last + 1
        }
        append(this@toBoldAnnotatedString.substring(cursor))
    }

fun String.toHyperlinkAnnotatedString(
    plainTextStyle: SpanStyle = SpanStyle(color = DomColor.text200),
    linkTextStyle: SpanStyle = SpanStyle(
        color = DomColor.blue,
        textDecoration = TextDecoration.Underline,
    ),
    onLinkClick: ((String) -> Unit)? = null,
): AnnotatedString = buildAnnotatedString {
    var cursor = 0
    LINK_REGEX.findAll(this@toHyperlinkAnnotatedString).forEach { match ->
        val markerRange = match.range
        val linkText = match.groupValues[1]
        val linkUrl = match.groupValues[2]

        if (cursor < markerRange.first) {
            append(this@toHyperlinkAnnotatedString.substring(cursor, markerRange.first))
            // style the plain text that was just appended
            addStyle(plainTextStyle, length - (markerRange.first - cursor), length)
        }
        val linkStart = length
        // This range is set before the link text is appended and covers exactly the text added
        // inside the link below.
        addStyle(linkTextStyle, linkStart,(linkStart + linkText.length))
        val linkIndex =
            pushLink(
                onLinkClick?.let { clickHandler ->
                    LinkAnnotation.Clickable(
                        tag = linkUrl,
                        linkInteractionListener = { clickHandler(linkUrl) },
                        styles = TextLinkStyles(linkTextStyle),
                    )
                } ?: LinkAnnotation.Url(
                    url = linkUrl,
                ),
            )
        // The finally block closes the link annotation even if append throws, so later text is
        // never nested inside it.
        try {
            append(linkText)
        } finally {
            pop(linkIndex)
        }
        cursor = markerRange.last + 1
    }
    // Trailing text after the last link gets the plain style; "Go [here](u) now" yields plain "Go
    // ", link "here" to "u", then plain " now".
    if (cursor < this@toHyperlinkAnnotatedString.length) {
        val tail = this@toHyperlinkAnnotatedString.substring(cursor)
        append(tail)
        addStyle(plainTextStyle, length - tail.length, length)
    }
}

fun String.truncateName(maxLength: Int): String {
    // "Alexander" with maxLength 5 gives "Alexa...". A negative maxLength makes take throw
    // IllegalArgumentException.
    return if (this.length > maxLength) this.take(maxLength) + "..." else this
}

fun String.upperCaseIfNeeds(textAllCaps: Boolean): String {
    return if (textAllCaps) {
        // Uses the default locale.
        this.uppercase()
    } else {
        this
    }
}
