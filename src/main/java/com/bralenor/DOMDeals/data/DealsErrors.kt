/*
 * Enumerates the distinct failure kinds that deals operations can report.
 */
package com.bralenor.domdeals.data

enum class DealsErrors {
    ADD_DEAL_TO_CART_ERROR,
    GENERIC_ERROR,
    PRODUCT_REMOVAL_FAILED
}
