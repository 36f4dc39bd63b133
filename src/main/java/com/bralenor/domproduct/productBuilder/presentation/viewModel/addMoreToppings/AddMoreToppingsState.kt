/*
 * Models the screen as Loading, Success with a UI model, Finish with selected items grouped by
 * option group, or Error with an optional message and optional UI model.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderOptions

sealed class AddMoreToppingsState {
    object Loading : AddMoreToppingsState()

    data class Success(val uiModel: AddMoreToppingsUIModel) : AddMoreToppingsState()

    data class Finish(val selectedItemBySection: List<Pair<ProductBuilderOptions, List<SelectedValueItem>>>) : AddMoreToppingsState()

    data class Error(val message: String?, val uiModel: AddMoreToppingsUIModel? = null) :
        AddMoreToppingsState()

    /**
     * These casts are member extensions, so they can be called only where an AddMoreToppingsState
     * is in scope as the receiver; each returns null for any other subtype.
     */
    fun AddMoreToppingsState.asSuccess(): Success? = this as? Success

    fun AddMoreToppingsState.asFinish(): Finish? = this as? Finish

    fun AddMoreToppingsState.asError(): Error? = this as? Error
}
