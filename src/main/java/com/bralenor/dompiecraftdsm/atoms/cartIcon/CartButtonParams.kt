package com.bralenor.dompiecraftdsm.atoms.cartIcon

/**
 * Parameters for configuring the cart button component.
 *
 * @param cartQuantity The number of items currently in the cart. Defaults to 0.
 */
data class CartButtonParams(
    val cartQuantity: Int = 0,
)
