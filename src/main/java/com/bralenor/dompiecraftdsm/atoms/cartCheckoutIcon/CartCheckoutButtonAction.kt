/*
 * Holds the click callback for the cart checkout button, which receives a String argument.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

data class CartCheckoutButtonAction(
    val onClick: (String) -> Unit,
)
