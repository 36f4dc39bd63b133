/*
 * Wraps AccessibilityLabelsUsecase.customInnerDescriptions as a Function1 object, so passing a
 * ProductCellData returns the Context-receiver lambda that builds the inner description string.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData

class CustomInnerDescriptionsFunction(val receiver: AccessibilityLabelsUsecase) :
    Function1<ProductCellData, android.content.Context.() -> String> {

    override fun invoke(productCellData: ProductCellData): android.content.Context.() -> String {
        return receiver.customInnerDescriptions(productCellData)
    }
}
