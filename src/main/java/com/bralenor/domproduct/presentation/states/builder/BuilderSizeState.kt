/*
 * Turns a ProductBuilder into the size picker's UI state, copying sizes, selection and nutrition
 * text and replacing null lists or selection with empty ones. map always sends exactly one state
 * to its callback.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Size

data class BuilderSizeState(
    val availableSizes: List<Size> = emptyList(),
    val selectedSize: String = "",
    val unavailableSizesMessage: String? = null,
    val isVisible: Boolean = false,
    val isCrustGridViewAvailable: Boolean = false,
    val cals: String? = null,
    val servings: String? = null,
    val servingSize: String? = null
) {

    /**
     * True when there is nothing to choose or a size is chosen. For example, no sizes with
     * selectedSize "" still counts as selected.
     */
    val hasSelection: Boolean
        get() = availableSizes.isEmpty() || selectedSize.isNotBlank()

    companion object {
        // Null when the list is null; true if any size uses the TOTS code.
        private fun hasTotsSizeCode(availableSizes: List<Size>?): Boolean? =
            availableSizes?.any { it.code == TOTS_SIZE_CODE }

        // Visible only when showSizes is true, sizes is non-empty and no size has TOTS_SIZE_CODE.
        // With null sizes, && stops before the TOTS check.
        fun map(builder: ProductBuilder, onStateMapped: (BuilderSizeState) -> Unit) {
            onStateMapped(
                BuilderSizeState(
                    availableSizes = builder.sizes ?: emptyList(),
                    selectedSize = builder.selectedSize ?: "",
                    unavailableSizesMessage = builder.unavailableSizesMessage,
                    isVisible = builder.showSizes.isTrue() && builder.sizes.isNotNullOrEmpty() && hasTotsSizeCode(
                        builder.sizes
                    ).isFalse(),
                    cals = builder.cals,
                    servings = builder.servings,
                    servingSize = builder.servingSize
                )
            )
        }
    }
}
