/*
 * Sealed notification set: Initial means nothing to show, and the two error cases cover exceeding
 * the topping limit and failing to fetch the builder.
 */
package com.bralenor.domproduct.presentation.states.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class BuilderAddMoreToppingsNotificationState {
    data object Initial : BuilderAddMoreToppingsNotificationState()

    /**
     * errorMessage defaults to null, so this error can be raised without any text.
     */
    data class OnErrorMaxToppings(
        val errorMessage: String? = null,
    ) : BuilderAddMoreToppingsNotificationState()

    data object OnErrorFetchBuilder : BuilderAddMoreToppingsNotificationState()
}
