/*
 * Shows a padded, full-width vertical list of toasts, one per product in toastMessageList, and
 * animates the whole list in while the list has items and out once it is empty. Each toast's
 * message is the dom_product_removed_from_cart string formatted with that product's name, and each
 * toast has a test tag built from TOAST_MESSAGE_TAG and the name. The composable keeps no list of
 * its own: closing a toast only passes its product to onToastClosed, so the toast stays on screen
 * until the caller drops that product from the list it passes in.
 */
package com.bralenor.domcart.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.domcart.R
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.dompiecraftdsm.components.toast.Toast
import com.bralenor.dompiecraftdsm.components.toast.ToastActionState
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastDuration
import com.bralenor.dompiecraftdsm.tokens.DomSize

@Composable
fun ToastMessageList(
    toastMessageList: List<ProductModel>,
    onToastClosed : (productModel : ProductModel) -> Unit
){
    // Visibility follows only whether the list is empty, so an empty list hides the column rather
    // than leaving empty padding on screen.
    AnimatedVisibility (
        visible = toastMessageList.isNotEmpty()
    ){
        LazyColumn (
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    top = DomSize.regular,
                    end = DomSize.medium
                )
                .fillMaxWidth(1f)
                .animateContentSize()
                .testTag(TOAST_MESSAGE_LIST_TAG)
        ){
            // Keying items by id lets Compose keep each toast's state when items above it are
            // removed; LazyColumn requires these keys to be unique.
            items(toastMessageList, key = { it.id.toString() }) { currentProductModelToast ->
                Toast(
                    modifier = Modifier.padding(
                        bottom = DomSize.xSmall
                    ),
                    toastData = ToastData(
                        message = stringResource(
                            R.string.dom_product_removed_from_cart,
                            currentProductModelToast.name.toString()
                        ),
                        duration = ToastDuration.LONG,
                        testTag = "$TOAST_MESSAGE_TAG${currentProductModelToast.name}"
                    ),
                    actionState = ToastActionState{
                        // The close action only reports the product; the caller must remove it for
                        // the toast to go away.
                        onToastClosed(currentProductModelToast)
                    }
                )
            }
        }
    }
}

const val TOAST_MESSAGE_LIST_TAG = "toastMessageList"
/**
 * Used as a prefix, so a product named Tea gets the tag ToastMessageTagTea.
 */
const val TOAST_MESSAGE_TAG = "ToastMessageTag"
