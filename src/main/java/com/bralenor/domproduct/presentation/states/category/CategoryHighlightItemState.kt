package com.bralenor.domproduct.presentation.states.category

import com.bralenor.domproduct.domain.model.Category

/**
 * State for the Highlight product on the category page.
 */
sealed class CategoryHighlightItemState {
    /**
     * Initial state.
     * */
    object Initial : CategoryHighlightItemState()

    /**
     * Loading state.
     * */
    object Loading : CategoryHighlightItemState()

    /**
     * Success state with the highlighted category.
     * */
    data class Success(val category: Category) : CategoryHighlightItemState()

    /**
     * Converts the receiver to [Success] if it is of type [Success], otherwise returns null.
     *
     * @return [Success] if the receiver is of type [Success]; otherwise, null.
     */
    fun CategoryHighlightItemState.asSuccess(): Success? {
        /**
         * Member extension: it resolves only where a CategoryHighlightItemState instance is the
         * dispatch receiver. The smart cast returns this typed as Success.
         */
        return if (this is Success) {
            this
        } else {
            // Initial and Loading map here. Success always carries a non-null category.
            null
        }
    }
}
