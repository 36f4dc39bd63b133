/*
 * Keeps the list of visible toasts in a StateFlow, holding at most TOAST_AMOUNT products, and puts
 * extra products in a private queue in the order they arrive. addToast ignores a product that is
 * already shown or queued; removeToast drops a product and moves the oldest queued one into view.
 */
package com.bralenor.domcart.presentation.view

import com.bralenor.domcommons.domain.models.cart.ProductModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ToastQueueSource{

    /**
     * A first-in, first-out queue that collectors never see.
     */
    private val pendingToast = mutableListOf<ProductModel>()

    private val _removedProductModelToastList = MutableStateFlow<List<ProductModel>>(emptyList())
    val removedProductModelToastList : StateFlow<List<ProductModel>> = _removedProductModelToastList.asStateFlow()

    fun addToast(productModel: ProductModel) {
        // contains relies on ProductModel equality to detect duplicates.
        if(removedProductModelToastList.value.contains(productModel) || pendingToast.contains(productModel)) return
        val currentList = _removedProductModelToastList.value
        // Only TOAST_AMOUNT toasts are visible at once; the rest wait in the pending queue
        if(currentList.size < TOAST_AMOUNT) {
            _removedProductModelToastList.value = currentList + productModel
        } else {
            pendingToast.add(productModel)
        }
    }

    fun removeToast(productModel: ProductModel) {
        _removedProductModelToastList.value = _removedProductModelToastList.value - productModel
        if(pendingToast.isNotEmpty()){
            // With 3 shown and 2 queued, removing one leaves 2, then the first queued item is
            // appended, giving 3 again.
            _removedProductModelToastList.value = _removedProductModelToastList.value + pendingToast.removeAt(0)
        }
    }
}
