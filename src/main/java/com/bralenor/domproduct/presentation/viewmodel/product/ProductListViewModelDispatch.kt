/*
 * Decides how a product's menu quantity change is applied. An opt-in product whose old quantity is
 * zero gets an opt-in dialog before any update is made. The dialog's three callbacks open the
 * product builder, apply the update and clear the dialog, or only clear it. Any other change
 * updates the quantity straight away.
 */
package com.bralenor.domproduct.presentation.viewmodel.product

import com.bralenor.domproduct.presentation.states.product.ProductActionState
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState

internal fun ProductListViewModel.dispatchUpdateQuantity(event: ProductEvent) {
    val e = event as ProductEvent.UpdateProductMenuQuantity
    // Only a change starting from zero is gated. For example, 0 to 1 on an opt-in product shows
    // the dialog, while 1 to 2 updates at once.
    if (e.product.optIn != null && e.oldValue == 0) {
        _notificationState.value = ProductNotificationState.ShowOptInDialog(
            e.product.name, e.product.optIn,
            { navigateToProductBuilder(event) }, { applyQuantityUpdate(event) },
            onDismiss = { clearNotificationData() },
        )
    } else {
        updateProductMenuQuantity(e.product, e.oldValue, e.newValue, e.dealCode, e.slotCode)
    }
}

internal fun ProductListViewModel.applyQuantityUpdate(event: ProductEvent) {
    // Callers must pass an UpdateProductMenuQuantity event, because any other event type throws
    // ClassCastException here.
    val e = event as ProductEvent.UpdateProductMenuQuantity
    updateProductMenuQuantity(e.product, e.oldValue, e.newValue, e.dealCode, e.slotCode)
    _notificationState.value = ProductNotificationState.EmptyData
}

internal fun ProductListViewModel.navigateToProductBuilder(event: ProductEvent) {
    val e = event as ProductEvent.UpdateProductMenuQuantity
    _actionState.value =
        ProductActionState.NavigateToProductBuilder(e.product.code, e.product.name)
}

internal fun ProductListViewModel.clearNotificationData() {
    _notificationState.value = ProductNotificationState.EmptyData
}
