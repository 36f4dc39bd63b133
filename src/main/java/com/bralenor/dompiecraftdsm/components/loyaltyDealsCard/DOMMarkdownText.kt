package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.color
import dev.jeziellago.compose.markdowntext.MarkdownText
import java.util.regex.Pattern

/**
 * Some string resource with DOM custom specification text.
 *
 * DOM specification:
 * We have certain strings which are coming in from the backend that will contain text surrounded by ** signs.
 * The text within this pair of ** signs will get the text colour that is used for highlighting.
 *
 * @param markdown: the markdown text to display.
 * @param modifier: the modifier used for each text part.
 * @param style: the style of the markdown.
 * @param boldColor: the text colour of the text that is wrapped inside ** signs.
 * @param viewId: the view id used for finding the rendered TextView to set its typeface.
 */
@Composable
fun DOMMarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    boldColor: Color = DomColor.red,
    viewId: Int = View.generateViewId(),
) {
    // Splits the input into runs wrapped in ** or * (with surrounding whitespace) and plain runs;
    // for "**A** b" this gives ["**A** ", "b"]. Text with no asterisks yields one segment, and
    // empty input yields none, so nothing is drawn.
    val markdownText = BOLD_REGEX.toRegex().findAll(markdown).map { it.value }.toList()

    // Previews have no hosting activity.
    val activity = if (LocalInspectionMode.current) {
        null
    } else {
        // Outside previews the context must be a ComponentActivity, or this cast throws.
        LocalContext.current as ComponentActivity
    }

    Row(modifier = Modifier.testTag(DOM_MARKDOWN_ROW_TAG)) {
        markdownText.forEachIndexed { index, text ->
            val textStyle = if (text.isBold()) {
                style.color(boldColor)
            } else {
                style
            }

            // The first segment uses viewId; later segments get their own id so that
            // findViewById returns this segment's view.
            val generatedViewId = remember { View.generateViewId() }
            val segmentViewId = if (index == 0) viewId else generatedViewId
            MarkdownText(
                markdown = text.keepSpace(markdownText.size == 1),
                modifier = modifier.testTag("$DOM_MARKDOWN_TEXT_TAG-$index"),
                style = textStyle,
                viewId = segmentViewId,
            ) {
                val view = activity?.findViewById<TextView>(segmentViewId)
                view?.typeface = getTextTypeFace(textStyle, activity)
                // Each segment's TextView is hidden from accessibility services.
                view?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
        }
    }
}

/**
 * Resolves the typeface described by the font attributes of [style].
 */
private fun getTextTypeFace(style: TextStyle, context: Context?): Typeface? = context?.let {
    // The resolved value is cast to Typeface; a non-Typeface result throws.
    createFontFamilyResolver(it).resolve(
        fontFamily = style.toSpanStyle().fontFamily,
        fontWeight = style.toSpanStyle().fontWeight ?: FontWeight.Normal,
        fontStyle = style.toSpanStyle().fontStyle ?: FontStyle.Normal,
    ).value as Typeface
}

/**
 * A segment with leading whitespace before ** does not count as bold.
 */
private fun String.isBold() = startsWith(BOLD_DELIMITER)

/**
 * When segments sit side by side in a Row, a trailing whitespace character is replaced with an
 * entity so markdown rendering keeps the gap between segments. A lone segment is left unchanged.
 */
private fun String.keepSpace(singleWord: Boolean): String {
    return if (!singleWord) {
        val space = Pattern.compile(KEEP_SPACE_REGEX)
        val matcher = space.matcher(this)
        matcher.replaceAll(SPACE)
    } else {
        this
    }
}

const val DOM_MARKDOWN_ROW_TAG = "domMarkdownRow"
const val DOM_MARKDOWN_TEXT_TAG = "domMarkdownText"

private const val BOLD_DELIMITER = "**"
private const val BOLD_REGEX = "(\\s*\\*\\*.*?\\*\\*\\s*|\\s*\\*.*?\\*\\s*|[^*]+)"
private const val KEEP_SPACE_REGEX = "(\\s)$"
private const val SPACE = "&#032;"

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DOMMarkdownTextPreview() {
    DOMMarkdownText(
        markdown = "**5-Cheese Mac & Cheese** Redeem for just <s>60</s> 30 Points",
        style = DomTextStyle.bodyBody1,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun DOMMarkdownTextPreview2() {
    DOMMarkdownText(
        markdown = "Get a <span class=\"red\">FREE LARGE</span> Pizza<br/>for 60 Points",
        style = DomTextStyle.bodyBody1,
    )
}
