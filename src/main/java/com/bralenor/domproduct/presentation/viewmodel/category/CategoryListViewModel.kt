package com.bralenor.domproduct.presentation.viewmodel.category

import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.CategoryListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.category.CategoryActionState
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState
import com.bralenor.domproduct.presentation.states.category.CategoryNotificationState
import kotlinx.coroutines.flow.update

/**
 * On a failed fetch every screen state returns to Initial, so no stale list, location or highlight
 * stays visible behind the failure view.
 */
fun CategoryListViewModel.handleFetchError(dealCode: String, slotCode: String) =
    { _: DOMHandlingError ->
        _categoryListState.update { CategoryListState.Initial }
        _notificationState.update { CategoryNotificationState.ShowFailureView(dealCode, slotCode) }

        _locationState.update { LocationState.Initial }
        _highlightItemState.update { CategoryHighlightItemState.Initial }
    }

/**
 * The adding flag is cleared before branching, so both the valid and invalid outcomes release it.
 */
fun CategoryListViewModel.handleValidationResponse(dealCode: String) = { isValid: DealValidationResponse ->
    _isAddingFeaturedDeal.update { false }
    if (isValid.isValid) {
        _actionState.value = CategoryActionState.NavigateToDDP(dealCode)
    } else {
        _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
    }
}

fun CategoryListViewModel.handleValidationError(dealCode: String) = { error: DOMHandlingError ->
    val message = error.errorMessage()
    val extensionsData = error.getExtensionsData()
    _isAddingFeaturedDeal.update { false }
    if (extensionsData.code == "deal.conflict" && message != null) {
        _notificationState.value = CategoryNotificationState.ShowDialogDealConflictAlert(
            extensionsData.title,
            message,
            extensionsData.primary,
            extensionsData.secondary,
            dealCode
        )
    } else {
        _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
    }
}

/**
 * Navigation to the deal page happens only when the response reports isRemoving.
 */
fun CategoryListViewModel.handleRemoveResponse(dealCode: String) = { response: RemoveConflictingDealsFromCartResponse ->
    if (response.isRemoving) {
        _actionState.value = CategoryActionState.NavigateToDDP(dealCode)
    } else {
        _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
    }
}

fun CategoryListViewModel.handleRemoveError() =
    { _: DOMHandlingError ->
        _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
    }

/**
 * The cart state is set before the checkout check runs, so that check sees the new quantity.
 */
fun CategoryListViewModel.handleCartQuantity(quantity: Int, dealCode: String, slotCode: String) {
    _cartState.update { CartState.Success(quantity) }
    checkIfShouldShowCheckoutCTA(quantity, dealCode, slotCode)
}

//region api
suspend fun CategoryListViewModel.loadCategoryList(dealCode: String, slotCode: String) {
    getCategoryListUseCase.get(dealCode, slotCode).toPresentationState(
        onSuccess = { data ->
            _categoryListState.update {
                // The deals-flow flag is computed from the same codes that were used to fetch the
                // list.
                CategoryListState.Success(data, isDealsFlow(dealCode, slotCode))
            }
            setHighLightCategory(dealCode, slotCode, data)

            _notificationState.value = null
        },
        onError = handleFetchError(dealCode, slotCode)
    )
}

suspend fun CategoryListViewModel.validateFeaturedDeal(dealCode: String) {
    dealValidationsUseCase.execute(dealCode).toPresentationState(
        onSuccess = handleValidationResponse(dealCode),
        onError = handleValidationError(dealCode)
    )
}

suspend fun CategoryListViewModel.removeFeaturedDeal(dealCode: String) {
    removeConflictingDealsFromCartUseCase.execute(dealCode).toPresentationState(
        onSuccess = handleRemoveResponse(dealCode),
        onError = handleRemoveError()
    )
    // Runs after the remove call has returned, whichever callback fired, so the cart is refreshed
    // even when removal failed or reported isRemoving false.
    cartInteractor.updateCart()
}
