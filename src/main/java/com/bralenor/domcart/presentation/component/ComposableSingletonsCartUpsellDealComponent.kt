/*
 * Renders a deal's upsell description as markdown in body text style, with a small gap above it.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
internal fun renderUpsellDescription(description: String) {
    // The extra-small spacer stops the markdown from sitting flush against whatever is laid out
    // before this call.
    Spacer(Modifier.height(DomSize.xSmall))
    // At most five lines, with links in the same colour as the text.
    DOMMarkdown(
        data = DOMMarkdownData(
            style = DomTextStyle.bodyBody2,
            text = description,
            spanColor = DomColor.text300,
            textColor = DomColor.text300,
            maxLines = 5
        )
    )
}
