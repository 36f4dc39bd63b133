/*
 * A cart counts as empty when its product model list has no entries.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domcommons.domain.models.cart.Cart

fun Cart.isEmpty(): Boolean {
    return this.productModelList.isEmpty()
}
