/*
 * Splits a markdown string into regex segments and shows each as its own Text in a FlowRow, so the
 * segments wrap independently. Segments that start with a double asterisk get the bold colour.
 * After each layout, applyTextStyle looks up a TextView by viewId in the activity and, if it finds
 * one, sets its typeface from the style.
 */
package com.bralenor.dompiecraftdsm.components.markdown

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.color
import java.util.regex.Pattern

const val DOM_MARKDOWN_ROW_TAG = "domMarkdownRow"
const val DOM_MARKDOWN_TEXT_TAG = "domMarkdownText"
private const val SPACE = "\u00A0"
private const val KEEP_SPACE_REGEX = "(\\s)$"
private const val BOLD_DELIMITER = "**"
/**
 * Tries a double-asterisk span with the whitespace around it, then a single-asterisk span, then a
 * run of non-asterisk text; "**Hi** there" yields "**Hi** " and "there", with the delimiters kept.
 */
private const val BOLD_REGEX = "(\\s*\\*\\*.*?\\*\\*\\s*|\\s*\\*.*?\\*\\s*|[^*]+)"

@Composable
fun DOMMarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    boldColor: Color = DomColor.red,
    viewId: Int = View.generateViewId()
) {
    // Every segment has at least one character, and an unpaired asterisk matches nothing and is
    // dropped: "a*b" gives "a" and "b".
    val text = BOLD_REGEX.toRegex().findAll(markdown).map(MatchResult::value).toList()
    // Previews have no activity here; outside them the cast throws unless the context is a
    // ComponentActivity.
    val activity = if (LocalInspectionMode.current) {
        null
    } else {
        LocalContext.current as ComponentActivity
    }

    FlowRow(modifier.testTag(DOM_MARKDOWN_ROW_TAG)) {
        text.forEachIndexed { index, value ->
            val textStyle = if (value.isBold()) style.color(boldColor) else style
            // All segments share one viewId, so each layout repeats the same lookup.
            Text(
                text = value.keepSpace(text.size == 1),
                modifier = Modifier.testTag("$DOM_MARKDOWN_TEXT_TAG-$index"),
                style = textStyle,
                onTextLayout = {
                    applyTextStyle(activity, viewId, textStyle)
                }
            )
        }
    }
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DOMMarkdownTextPreview() {
    // Inspection mode leaves the activity null, so no typeface is applied.
    DOMMarkdownText(
        markdown = "**5-Cheese Mac & Cheese** Redeem for just <s>60</s> 30 Points",
        style = DomTextStyle.bodyBody1
    )
}

@Preview
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DOMMarkdownTextPreview2() {
    DOMMarkdownText(
        markdown = "Get a <span class=\"red\">FREE LARGE</span> Pizza<br/>for 60 Points",
        style = DomTextStyle.bodyBody1
    )
}

private fun applyTextStyle(activity: ComponentActivity?, viewId: Int, textStyle: TextStyle) {
    activity
        ?.findViewById<TextView>(viewId)
        ?.run {
            typeface = getTextTypeFace(textStyle, activity)
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
}

/**
 * Creates a resolver on each call and falls back to normal weight and style when they are unset; a
 * null context gives null.
 */
private fun getTextTypeFace(textStyle: TextStyle, context: Context?): Typeface? =
    context?.let {
        val fontFamilyResolver: FontFamily.Resolver = createFontFamilyResolver(it)
        fontFamilyResolver.resolve(
            fontFamily = textStyle.fontFamily,
            fontWeight = textStyle.fontWeight ?: FontWeight.Normal,
            fontStyle = textStyle.fontStyle ?: FontStyle.Normal,
        ).value as Typeface
    }

/**
 * " **x**" and "*x*" fail this test and keep the plain style.
 */
private fun String.isBold(): Boolean = startsWith(BOLD_DELIMITER)

// Replaces a trailing whitespace character with a non-breaking space so it is not trimmed
private fun String.keepSpace(singleWord: Boolean): String =
    if (singleWord) {
        // A lone segment has no neighbour in the row to stay apart from.
        this
    } else {
        // Only the final whitespace character changes, so "**Hi** " ends in the non-breaking
        // SPACE.
        Pattern.compile(KEEP_SPACE_REGEX).matcher(this).replaceAll(SPACE)
    }
