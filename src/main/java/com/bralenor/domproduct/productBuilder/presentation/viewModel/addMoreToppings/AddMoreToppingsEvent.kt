/*
 * Lists the inputs the screen can dispatch: an option change, a click label and three data objects
 * that carry no arguments.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions

sealed class AddMoreToppingsEvent {
    /**
     * Carries one option change: value, part and portion may be null, but the option group and
     * analytics label are always required.
     */
    data class OnOptionSelectedChanged(
        val value: String?,
        val part: String?,
        val portion: String?,
        val optionGroup: ProductBuilderOptions,
        val analyticsLabel: String,
    ) : AddMoreToppingsEvent()

    data class NotifyClick(val label: String) : AddMoreToppingsEvent()

    data object RollbackAddMoreToppings : AddMoreToppingsEvent()

    data object GetSelectedItems : AddMoreToppingsEvent()

    data object FetchProductBuilder : AddMoreToppingsEvent()
}
