/*
 * Shows an INFO toast through the view model, with the text taken from the CMS string for the
 * removed-product key and filled in with the given product name.
 */
package com.bralenor.domcart.presentation.viewModel

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.components.toast.ToastType

class FetchCartInformationToastLambda(
    private val viewModel: CartViewModel,
) {
    suspend operator fun invoke(productName: String) {
        viewModel.defaultToast(
            type = ToastType.INFO,
            message = DOMCMSStrings.getValue(
                DOMCMSEnumKeys.PRODUCT_WAS_REMOVED_FROM_CART.key,
                productName
            )
        )
    }
}
