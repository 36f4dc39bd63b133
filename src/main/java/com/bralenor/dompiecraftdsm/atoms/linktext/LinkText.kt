/*
 * Builds one BasicText from an ordered list of LinkTextState segments, appending each segment in
 * list order with its own style and color. The private extension folds the list into a single
 * AnnotatedString and adds a link annotation only to segments that carry one, so plain and
 * clickable runs share one text node. A preview combines a plain segment with a clickable one.
 */
package com.bralenor.dompiecraftdsm.atoms.linktext

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.underlined
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tests find the rendered text by this tag, which LinkText adds to whatever modifier the caller
 * passes.
 */
const val LINK_TEXT_TEST_TAG = "linkTextTest"

@Composable
fun LinkText(
    modifier: Modifier = Modifier,
    state: List<LinkTextState>
) = BasicText(
    text = state.createAnnotatedString(),
    modifier = modifier.testTag(LINK_TEXT_TEST_TAG)
)

@Composable
private fun List<LinkTextState>.createAnnotatedString(): AnnotatedString =
    buildAnnotatedString {
        // An empty list yields an empty AnnotatedString, so nothing is drawn.
        forEach {
            // The segment color replaces any color set in the text style, because copy runs after
            // the style is converted to a span style.
            val spanStyle = it.textStyle.toSpanStyle().copy(color = it.textColor)
            val linkAnnotation = it.linkAnnotation
            if (linkAnnotation != null) {
                // add a different style for the section of the string which should get a link annotation
                withStyle(style = spanStyle) {
                    // Only text appended inside this block carries the link annotation.
                    withLink(linkAnnotation) {
                        append(it.text)
                    }
                }
            } else {
                withStyle(style = spanStyle) {
                    append(it.text)
                }
            }
        }
    }

@Composable
private fun LinkTextPreview() {
    val currentContext = LocalContext.current
    val linkStyles =
        TextLinkStyles(
            style =
                DomTextStyle.bodyBody2Bold
                    .underlined()
                    .toSpanStyle()
                    .copy(color = DomColor.blue)
        )
    // Keyed on the context, so the listener is rebuilt only when the context changes and the toast
    // always uses the current one.
    val linkClickHandler = remember(currentContext) {
        LinkInteractionListener {
            Toast.makeText(currentContext, "Test click", Toast.LENGTH_SHORT).show()
        }
    }
    // The tag only identifies the annotation; the listener passed third handles the click.
    val linkAnnotation = LinkAnnotation.Clickable(tag = "linkText", styles = linkStyles, linkClickHandler)

    LinkText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.large),
        state = listOf(
            LinkTextState(
                text = "Any text before the link ",
                textColor = DomColor.text200,
                textStyle = DomTextStyle.bodyBody2
            ),
            LinkTextState(
                text = "linkText",
                textColor = DomColor.blue,
                textStyle = DomTextStyle.bodyBody2Bold.underlined(),
                linkAnnotation = linkAnnotation
            )
        )
    )
}
