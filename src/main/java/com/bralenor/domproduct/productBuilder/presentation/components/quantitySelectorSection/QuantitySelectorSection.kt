/*
 * Renders the product builder's quantity step: a CMS-titled header followed by a design-system
 * quantity selector, fed from this feature's data and action holders. The two children are emitted
 * with no wrapping layout, so the caller's layout decides how they are arranged. Each value change
 * fires onInteraction first, then onValueChanged with the new count.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.quantitySelectorSection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.ProductBuilderSectionText
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelector
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorAction
import com.bralenor.dompiecraftdsm.components.quantitySelector.QuantitySelectorData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys

/**
 * Test tag set on the selector so UI tests can find it; the header text has no tag.
 */
const val PRODUCT_BUILDER_QUANTITY_SELECTOR_TAG: String = "byopQuantitySelectorTag"

@Composable
fun QuantitySelectorSection(
    modifier: Modifier = Modifier,
    data: QuantitySelectorSectionData,
    action: QuantitySelectorSectionAction
) {
    // The title is read from CMS by key and upper-cased here, so the casing of the CMS value does
    // not show on screen.
    val selectorTitle: String = cmsString(key = DOMCMSEnumKeys.PRODUCT_BUILDER_QUANTITY_SELECTOR_TITLE).uppercase()
    // The caller's modifier, with extra top padding, applies only to this header and not to the
    // selector below.
    ProductBuilderSectionText(
        modifier = modifier.padding(top = DomSize.large),
        headerTitle = selectorTitle
    )
    // The selector starts from a fresh Modifier with horizontal padding. The bounds and starting
    // count pass through unchanged, and productName becomes itemName.
    QuantitySelector(
        modifier = Modifier
            .padding(start = DomSize.medium, end = DomSize.medium)
            .testTag(PRODUCT_BUILDER_QUANTITY_SELECTOR_TAG),
        data = QuantitySelectorData(
            initialQuantity = data.initialQuantity,
            minQuantity = data.minQuantity,
            maxQuantity = data.maxQuantity,
            itemName = data.productName
        ),
        action = QuantitySelectorAction(
            onValueChanged = { selectedQuantity: Int ->
                // Report the interaction before passing on the new quantity
                action.onInteraction.invoke()
                action.onValueChanged.invoke(selectedQuantity)
            }
        )
    )
}

/**
 * Excluded from coverage reports. It shows bounds 1 to 25 starting at 1, with default no-op
 * actions.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun QuantitySelectorSectionPreview() {
    Column(
        modifier = Modifier.background(
            color = DomColor.backgroundPrimary,
            shape = RectangleShape
        ),
        horizontalAlignment = Alignment.Start,
        content = {
            QuantitySelectorSection(
                data = QuantitySelectorSectionData(
                    initialQuantity = 1,
                    minQuantity = 1,
                    maxQuantity = 25,
                    productName = "Pizza"
                ),
                action = QuantitySelectorSectionAction()
            )
        }
    )
}
