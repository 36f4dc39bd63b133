/*
 * Keeps two composable lambdas as single shared objects for the product upsell UI: a bottom spacer
 * for lazy lists and a markdown description block.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal object ProductUpsellComposableSingletons {
    /**
     * Its height is DomSize.xSmall plus CTA_HEIGHT, which leaves that much room below the last
     * item of the lazy list.
     */
    val ctaBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = DomSize.xSmall + CTA_HEIGHT))
    }
    /**
     * Renders the given text as markdown in body style, capped at five lines and tagged
     * ProductUpsellDescriptionTag so tests can find it.
     */
    val upsellDescription: @Composable (String) -> Unit = { it ->
        DOMMarkdown(
            modifier = Modifier.padding(start = DomSize.medium, top = DomSize.regular, end = DomSize.medium, bottom = DomSize.xSmall).testTag("ProductUpsellDescriptionTag"),
            data = DOMMarkdownData(
                style = DomTextStyle.bodyBody1,
                text = it,
                textColor = DomColor.text300,
                spanColor = DomColor.text300,
                maxLines = 5
            )
        )
    }
}
