/*
 * Notification states for the product builder, each passing its error message to the shared
 * message property so callers can read it without matching on the variant.
 */
package com.bralenor.domproduct.productBuilder.presentation.states

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class ProductBuilderNotificationState(
    val message: String?,
) {
    data class ShowGenericError(
        val errorMessage: String?,
    ) : ProductBuilderNotificationState(errorMessage)

    data class ShowAddingProductError(
        val errorMessage: String?,
    ) : ProductBuilderNotificationState(errorMessage)

    data class ShowAddingToppingsError(
        val errorMessage: String?,
    ) : ProductBuilderNotificationState(errorMessage)

    /**
     * The failure view and unknown error variants default their message to null, so they can be
     * created without one.
     */
    data class ShowFailureView(val errorMessage: String? = null) :
        ProductBuilderNotificationState(errorMessage)

    data class UnknownError(val errorMessage: String? = null) :
        ProductBuilderNotificationState(errorMessage)

    data class ShowConflictDealsDialog(
        val errorMessage: String?,
    ) : ProductBuilderNotificationState(errorMessage)
}
