package com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys

/**
 * Product builder's size selector section.
 *
 * @param modifier The optional modifier for this composable.
 * @param data The data state of the product builder's size selector section.
 * @param action The data action for this product builder's size selector section.
 */
@Composable
public fun SizeSelectorSection(
    modifier: Modifier = Modifier,
    data: SizeSelectorSectionData?,
    action: SizeSelectorSectionAction,
) {

    // The title is drawn even when data is null, and the caller's modifier is applied only here,
    // so it does not affect the message or the grid.
    ProductBuilderSectionText(
        headerTitle = cmsString(key = DOMCMSEnumKeys.PRODUCT_BUILDER_SIZE_SELECTOR_SECTION_TITLE).uppercase(),
        modifier = modifier.padding(top = DomSize.large),
    )

    // The message appears only when data is non-null and carries a message; a null data object
    // shows no message.
    val unavailableSizesMessage = data?.unavailableSizesMessage
    if (unavailableSizesMessage != null) {
        // Long messages are cut off after five lines.
        DOMMarkdown(
            modifier = Modifier.padding(start = DomSize.medium, end = DomSize.medium, bottom = DomSize.regular)
                .testTag(tag = "ProductBuilderHeaderDescriptionTag"),
            data = DOMMarkdownData(
                style = DomTextStyle.bodyBody1,
                text = unavailableSizesMessage,
                textColor = DomColor.text200,
                spanColor = DomColor.text200,
                maxLines = 5,
            ),
        )
    }

    // Data is passed through even when null, so the grid decides what to show for a missing state.
    SizeSelectorGridViewSection(data, action)
}
