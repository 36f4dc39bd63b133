/*
 * Shows a confirmation dialog for removing a product tied to a deal, driven entirely by a
 * DealUIState passed in by the caller. Nothing is drawn unless showRemoveProductDialog is set;
 * isBundle then picks between a dialog with no second action and one with three choices whose
 * message names the product. Each action that reports a decision calls callback with a Boolean and
 * then calls dismiss, so the caller learns the decision before it hides the dialog. The previews
 * seed DOMCMSStrings with sample text before composing so the lookups resolve.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialog
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogAction
import com.bralenor.dompiecraftdsm.components.multiOptionDialog.MultiOptionDialogData

@Composable
internal fun RemoveProductDialog(
    state: DealUIState,
    dismiss: () -> Unit,
    callback: (Boolean) -> Unit
) {
    if (state.showRemoveProductDialog) {
        val title = cmsString(DOMCMSEnumKeys.REMOVE_ITEM_AND_DEAL)
        val replaceText = cmsString(DOMCMSEnumKeys.REPLACE_ITEM)
        val cancelText = cmsString(DOMCMSEnumKeys.CANCEL)
        // Both handlers report first and dismiss second; the first action maps to false and the
        // second to true, and neither is reused by the cancel path.
        val dismissCallback = { callback(false); dismiss() }
        val removeCallback = { callback(true); dismiss() }

        // For a bundle the second action is null and the cancel text goes in the third slot, so
        // callback can only ever receive false from this branch.
        if (state.isBundle) {
            val message =
                cmsString(DOMCMSEnumKeys.WOULD_YOU_LIKE_REMOVE_DEAL_ITEMS_FROM_CART)
            MultiOptionDialog(
                MultiOptionDialogData(message, title, thirdActionText = cancelText),
                MultiOptionDialogAction(dismissCallback, secondAction = null, onCancel = dismiss)
            )
        } else {
            // The product name is passed along with the key; a null productModel yields an empty
            // name rather than hiding the dialog.
            val message = cmsString(
                DOMCMSEnumKeys.REMOVING_PRODUCT_FROM_CART_INCOMPLETE_DEAL,
                state.productModel?.name ?: ""
            )
            // All three slots are filled here: the first action reports false, the second reports
            // true, and cancel only dismisses without calling callback.
            MultiOptionDialog(
                MultiOptionDialogData(message, title, replaceText, cancelText),
                MultiOptionDialogAction(
                    dismissCallback,
                    removeCallback,
                    dismiss
                )
            )
        }
    }
}

@Preview(name = "RemoveProductDialog Bundle False false")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RemoveProductDialogBundleFalsePreview() {
    val isBundle = false
    val product = ProductModel(
        1,
        "sku",
        "Meatzza",
        "code",
        "type",
        "description",
        "url",
        null,
        "id"
    )
    val state = DealUIState(
        showRemoveProductDialog = true,
        productModel = product, isBundle = isBundle
    )
    // Strings are written to the shared DOMCMSStrings before RemoveProductDialog reads them during
    // the same composition.
    DOMCMSStrings.set(DOMCMSEnumKeys.REPLACE_ITEM, "Replace Item")
    DOMCMSStrings.set(
        DOMCMSEnumKeys.REMOVING_PRODUCT_FROM_CART_INCOMPLETE_DEAL,
        "Removing {{ product }} will make your cart total less than the minimum amount needed for the deal. If you remove it, the deal will no longer be valid."
    )
    RemoveProductDialog(
        state = state,
        dismiss = { },
        callback = {})
}

@Preview(name = "RemoveProductDialog Bundle True false")
@Composable
@ExcludeFromJacocoGeneratedReport
private fun RemoveProductDialogBundleTruePreview() {
    val isBundle = true
    DOMCMSStrings.set(
        DOMCMSEnumKeys.WOULD_YOU_LIKE_REMOVE_DEAL_ITEMS_FROM_CART,
        "Would you like to remove all items in the deal from your cart?"
    )
    DOMCMSStrings.set(DOMCMSEnumKeys.REMOVE_ITEM_AND_DEAL, "Remove item and deal")
    DOMCMSStrings.set(DOMCMSEnumKeys.CANCEL, "Cancel")
    val state = DealUIState(showRemoveProductDialog = true, isBundle = isBundle)
    RemoveProductDialog(
        state = state,
        {},
        {}
    )
}
