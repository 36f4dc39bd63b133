/*
 * Two-value flag telling whether the cart is idle or busy.
 */
package com.bralenor.domcommons.domain.state

enum class CartState {
    IDLE,
    BUSY
}
