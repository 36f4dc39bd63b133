/*
 * Maps a ProductBuilder to top bar state; only title is set, leaving backText empty and isVisible
 * true.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domproduct.domain.model.ProductBuilder

data class BuilderTopBarState(
    val title: String = "",
    val backText: String = "",
    val isVisible: Boolean = true,
) {
    companion object {
        fun map(productBuilder: ProductBuilder): BuilderTopBarState {
            // with(ProductBuilder) brings the companion's customOrDefaultName extension into
            // scope.
            return BuilderTopBarState(
                title = with(ProductBuilder) { productBuilder.customOrDefaultName() }
            )
        }
    }
}
