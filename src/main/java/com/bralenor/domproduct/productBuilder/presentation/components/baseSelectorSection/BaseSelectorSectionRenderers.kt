package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Draws the upcharge text in body style with both colour slots set to text200, so markdown
 * emphasis gets no separate colour. Top padding is zero so the text sits directly under the
 * content above it.
 */
@Composable
fun renderUpchargeMarkdown(text: String) {
    // The trailing 5 is passed as-is to DOMMarkdownData; the shown code gives no meaning for it.
    DOMMarkdown(
        modifier = Modifier
            .padding(start = DomSize.medium, end = DomSize.medium, bottom = DomSize.small, top = 0.dp)
            .testTag("productBuilderBaseUpcharge"),
        markdownData = DOMMarkdownData(DomTextStyle.bodyBody1, text, DomColor.text200, DomColor.text200, 5)
    )
}

/**
 * Renders a fixed crust list, not one supplied by the caller, so the selector always shows these
 * five options with the same selection.
 */
@Composable
fun LazyItemScope.renderCrustSelector() {
    // Sample crust options
    val crustOptions = listOf(
        BaseData(
            id = "HANDTOSS",
            name = "Hand Tossed",
            description = "",
            isRecommended = true,
            imageUrl = "https://dev.shop.example/crusts/HANDTOSS.webp",
            isAvailable = true
        ),
        BaseData(
            id = "GLUTENF",
            name = "Gluten Free Crust",
            description = "",
            isRecommended = false,
            imageUrl = "https://dev.shop.example/crusts/GLUTENF.webp",
            isAvailable = true
        ),
        BaseData(
            id = "BK",
            name = "Brooklyn Style",
            description = "",
            isRecommended = false,
            imageUrl = "https://dev.shop.example/crusts/disabled.webp",
            isAvailable = false,
            unavailableMessage = "Unavailable in Small"
        ),
        BaseData(
            id = "NPAN",
            name = "Handmade Pan",
            description = "",
            isRecommended = false,
            imageUrl = "https://dev.shop.example/crusts/disabled.webp",
            isAvailable = false,
            unavailableMessage = "Available in Medium only"
        ),
        BaseData(
            id = "THIN",
            name = "Crunchy Thin Crust",
            description = "",
            isRecommended = false,
            imageUrl = "https://dev.shop.example/crusts/THIN.webp",
            isAvailable = true
        )
    )

    // The initial selection is "GLUTENF", not the recommended "HANDTOSS". Unavailable entries
    // carry an unavailableMessage and share one image, and the default actions make every
    // selection callback a no-op.
    BaseSelectorSection(
        data = BaseSelectorSectionData(
            "Crusts",
            crustOptions,
            "GLUTENF"
        ),
        actions = BaseSelectorSectionAction()
    )
}
