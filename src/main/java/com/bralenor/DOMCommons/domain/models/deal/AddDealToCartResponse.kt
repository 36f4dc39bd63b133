/*
 * Holds a single flag that reports whether a deal was added to the cart.
 */
package com.bralenor.domcommons.domain.models.deal

data class AddDealToCartResponse(val isAdded: Boolean)
