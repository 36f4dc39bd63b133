/*
 * Adds a coupon to the cart straight from a product. The product is first shown as loading, then
 * the quick-add use case is called and its result is routed. If addDeal is true, a
 * loyalty-coupon-added action carries the returned message. A false or null result clears the
 * notification, resets the loading indicator and shows an add-product error. A failed call does
 * the same.
 */
package com.bralenor.domproduct.presentation.viewmodel.product

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.domain.model.AddCouponToCart
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.presentation.states.product.ProductActionState
import kotlinx.coroutines.launch

internal suspend fun ProductListViewModel.quickAddCoupon(
    product: Product,
    couponCode: String,
    slotCode: String,
) {
    showLoadingIntoProduct(product.id)
    val response = quickAddCouponToCartUseCase.execute(
        couponCode = couponCode,
        slotCode = slotCode,
        productCode = product.code
    )
    response.toPresentationState(
        handleSuccess = { data -> launchCouponAdd(data) },
        handleError = { error -> onCouponAddFailed(error) }
    )
}

internal fun ProductListViewModel.launchCouponAdd(data: AddCouponToCart?) {
    viewModelScope.launch {
        if (data?.addDeal == true) {
            _actionState.value = ProductActionState.LoyaltyCouponAdded(data?.message ?: "")
        } else {
            clearNotificationState()
            showLoadingIntoProduct()
            // The server's message is passed on when present, while onCouponAddFailed shows the
            // error with no message.
            showErrorAddProduct(data?.message)
        }
    }
}

internal fun ProductListViewModel.onCouponAddFailed(it: DOMHandlingError) {
    clearNotificationState()
    showLoadingIntoProduct()
    showErrorAddProduct()
}
