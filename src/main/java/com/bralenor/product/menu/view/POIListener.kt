/*
 * Callback fired when a previously ordered product's quantity changes.
 */
package com.bralenor.product.menu.view

import com.bralenor.ecommerce.order.models.order.OrderProduct

fun interface POIListener {
    fun onProductQuantityUpdated(orderProduct: OrderProduct)
}
