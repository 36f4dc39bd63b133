/*
 * Holds two composable lambdas for the product upsell screen. One renders a markdown description
 * string and the other adds bottom space inside a lazy list. The markdown lambda pads the text,
 * tags it ProductUpsellDescriptionTag for tests, uses body1 style with text300 for both colour
 * arguments and caps it at five lines. The spacer's height is CTA_HEIGHT plus DomSize.xSmall, so
 * changing either size changes how far the list can scroll.
 */
package com.bralenor.domdeals.presentation.view.productUpsell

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

/**
 * Because this is an object, each lambda is created once and every caller shares the same
 * instance.
 */
internal object `ComposableSingletons$ProductUpsellKt` {

    // Markdown description shown under the upsell header
    internal val `lambda$1020758604`: @Composable (String) -> Unit = { text ->
        DOMMarkdown(
            Modifier
                .padding(DomSize.medium, DomSize.regular, DomSize.medium, DomSize.xSmall)
                .testTag("ProductUpsellDescriptionTag"),
            DOMMarkdownData(
                DomTextStyle.bodyBody1,
                text,
                DomColor.text300,
                DomColor.text300,
                maxLines = 5
            )
        )
    }

    // Bottom spacing so the last item is not hidden behind the CTA
    internal val `lambda$1508754067`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(bottom = CTA_HEIGHT + DomSize.xSmall))
    }
}
