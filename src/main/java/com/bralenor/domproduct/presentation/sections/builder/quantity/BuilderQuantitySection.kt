/*
 * Shows the quantity step of the product builder. It draws a header whose title comes from a CMS
 * key, then a quantity selector. The selector's starting, minimum and maximum values and its item
 * name are read from BuilderQuantityState on each composition. Each value the selector reports is
 * forwarded to the caller through onQuantityChange. The preview registers the CMS title before
 * composing the section, so the header has text.
 */
package com.bralenor.domproduct.presentation.sections.builder.quantity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelector
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorAction
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState

/**
 * Test tag that lets UI tests find the quantity selector.
 */
const val BUILDER_QUANTITY_SELECTOR_TAG = "byopQuantitySelectorTag"
/**
 * Test tag that lets UI tests find the section header.
 */
const val BUILDER_QUANTITY_TAG = "BuilderQuantityTag"

/**
 * onQuantityChange defaults to doing nothing, so callers that ignore changes can leave it out.
 */
@Composable
fun BuilderQuantitySection(
    builderQuantityState: BuilderQuantityState,
    onQuantityChange: (Int) -> Unit = {},
) {
    // The top padding separates this header from the section above it.
    ProductBuilderSectionText(
        modifier = Modifier
            .testTag(BUILDER_QUANTITY_TAG)
            .padding(top = DomSize.large),
        headerTitle = cmsString(DOMCMSEnumKeys.PRODUCT_BUILDER_QUANTITY_ANCHOR_TITLE),
    )
    // The quantity, minimum and maximum values each pass through orZero before they reach the
    // selector.
    QuantitySelector(
        modifier =
        Modifier
            .padding(start = DomSize.medium, end = DomSize.medium)
            .testTag(BUILDER_QUANTITY_SELECTOR_TAG),
        data = QuantitySelectorData(
            initialQuantity = builderQuantityState.quantity.orZero(),
            minQuantity = builderQuantityState.minQuantity.orZero(),
            maxQuantity = builderQuantityState.maxQuantity.orZero(),
            itemName = builderQuantityState.productName,
        ),
        action = QuantitySelectorAction(onValueChanged = { dispatch -> onQuantityChange(dispatch) }),
    )
}

/**
 * Leaves this preview out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun QuantitySelectorSectionPreview() {
    // Registers the title before composing, so cmsString has text for the header in the preview.
    DOMCMSStrings.set(
        key = DOMCMSEnumKeys.PRODUCT_BUILDER_QUANTITY_ANCHOR_TITLE,
        value = "Quantity",
    )
    // Gives the preview the primary background color.
    Column(
        modifier =
        Modifier
            .background(DomColor.backgroundPrimary),
    ) {
        // Uses a default-constructed state, and the empty lambda is also left out of the coverage
        // report.
        BuilderQuantitySection(
            builderQuantityState = BuilderQuantityState(),
            onQuantityChange = @ExcludeFromJacocoGeneratedReport {},
        )
    }
}
