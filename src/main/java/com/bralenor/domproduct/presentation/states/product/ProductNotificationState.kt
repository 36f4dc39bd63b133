/*
 * Closed set of product notification variants; because the class is sealed, a when over it can
 * cover every variant without an else branch, and the data variants compare by their fields.
 */
package com.bralenor.domproduct.presentation.states.product

import com.bralenor.domproduct.domain.model.OptIn

sealed class ProductNotificationState {

    data class ShowToastProductAdded(
        val successAddProduct: Boolean = false,
        val productAddedTitle: String? = null
    ) : ProductNotificationState()

    data class ShowDialogErrorAddProduct(
        val errorMessage: String
    ) : ProductNotificationState()

    data object ShowToastErrorLoadingProducts : ProductNotificationState()
    data object EmptyData : ProductNotificationState()


    data class ShowFailureView(
        val dealCode: String?,
        val slotCode: String?,
        val categoryId: String?
    ) : ProductNotificationState()

    /**
     * The three callbacks default to no-op lambdas, so a caller may supply only the actions it
     * needs.
     */
    data class ShowOptInDialog(
        val productName: String,
        val optIn: OptIn,
        val positiveAction: () -> Unit = {},
        val negativeAction: () -> Unit = {},
        val cancelAction: () -> Unit = {}
    ) : ProductNotificationState()
}
