/*
 * Provides two composable renderers for the base selector section. One draws an upcharge message
 * as markdown with padding, a test tag and a muted text color. The other builds a fixed list of
 * five crust options and passes it to BaseSelectorSection along with a preselected value and
 * default actions. The crust renderer is an extension on LazyItemScope, so it can only be called
 * from inside a lazy list item. Neither function holds state of its own: data and actions are
 * created anew on each composition.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.baseSelectorSection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * The text string is passed to DOMMarkdown unchanged. Padding is medium on both sides and small
 * below, with none on top, so no gap is added above the text. The test tag lets UI tests locate
 * this element. The same text200 color is given for both color slots of DOMMarkdownData.
 */
@Composable
fun renderUpchargeMarkdown(text: String) {
    // The text is aligned to the start edge.
    DOMMarkdown(
        modifier = Modifier
            .padding(start = DomSize.medium, end = DomSize.medium, bottom = DomSize.small, top = 0.dp)
            .testTag("productBuilderBaseUpcharge"),
        data = DOMMarkdownData(DomTextStyle.bodyBody1, text, DomColor.text200, DomColor.text200, TextAlign.Start)
    )
}

/**
 * The option list is not wrapped in remember, so it is rebuilt on every recomposition. Every entry
 * has selected = false and an empty description. Which crust appears chosen comes only from the
 * third argument of BaseSelectorSectionData. That argument is a value string taken from the list,
 * here the second entry's.
 */
@Composable
fun LazyItemScope.renderCrustSelector() {
    // Sample crust options
    val crustOptions = listOf(
        BaseData(
            value = "HANDTOSS",
            title = "Hand Tossed",
            description = "",
            selected = false,
            image = "https://dev.shop.example/crusts/HANDTOSS.webp",
            enabled = true
        ),
        BaseData(
            value = "GLUTENF",
            title = "Gluten Free Crust",
            description = "",
            selected = false,
            image = "https://dev.shop.example/crusts/GLUTENF.webp",
            enabled = true
        ),
        BaseData(
            value = "BK",
            title = "Brooklyn Style",
            description = "",
            selected = false,
            image = "https://dev.shop.example/crusts/disabled.webp",
            enabled = false,
            disabledReason = "Unavailable in Small"
        ),
        BaseData(
            value = "NPAN",
            title = "Handmade Pan",
            description = "",
            selected = false,
            image = "https://dev.shop.example/crusts/disabled.webp",
            enabled = false,
            disabledReason = "Available in Medium only"
        ),
        BaseData(
            value = "THIN",
            title = "Crunchy Thin Crust",
            description = "",
            selected = false,
            image = "https://dev.shop.example/crusts/THIN.webp",
            enabled = true
        )
    )

    // The initial selection is "GLUTENF", not the recommended "HANDTOSS". Unavailable entries
    // carry a disabledReason and share one image, and the default actions make every
    // selection callback a no-op.
    BaseSelectorSection(
        data = BaseSelectorSectionData(
            "Crusts",
            crustOptions,
            "GLUTENF"
        ),
        action = BaseSelectorSectionAction()
    )
}
