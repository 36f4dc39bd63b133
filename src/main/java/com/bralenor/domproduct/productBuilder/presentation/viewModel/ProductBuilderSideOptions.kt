/*
 * Maps two side categories to string ids. DIPPING_CUP's id has no underscore.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

enum class ProductBuilderSideOptions(val id: String) {
    DIPPING_CUP("DIPPINGCUP"),
    SIDES("SIDES")
}
