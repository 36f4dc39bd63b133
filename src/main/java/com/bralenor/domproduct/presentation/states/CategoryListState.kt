/*
 * Models category list loading; Success holds the categories and a flag for showing the deals
 * title.
 */
package com.bralenor.domproduct.presentation.states

import com.bralenor.domproduct.domain.model.Category

sealed class CategoryListState {
    object Initial: CategoryListState()

    object Loading: CategoryListState()

    /**
     * Categories default to an empty list when omitted, but showDealsTitle must always be given.
     */
    data class Success(val categories: List<Category> =  emptyList(), val showDealsTitle: Boolean): CategoryListState()

    fun CategoryListState.asSuccess() = this as? CategoryListState.Success
}
