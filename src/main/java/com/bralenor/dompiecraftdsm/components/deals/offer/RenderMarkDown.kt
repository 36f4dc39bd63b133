/*
 * Wraps DOMMarkdown, packing the text, style and link colour into its data and taking the plain
 * text colour from the style.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData

/**
 * Markdown text in [style]; links and bold spans take [linkColor].
 */
@Composable
internal fun RenderMarkDown(
    markDownText: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
    linkColor: Color,
) {
    // A style with no colour set passes Color.Unspecified as textColor.
    DOMMarkdown(
        modifier = modifier,
        data = DOMMarkdownData(style = style, text = markDownText, spanColor = linkColor, textColor = style.color),
    )
}
