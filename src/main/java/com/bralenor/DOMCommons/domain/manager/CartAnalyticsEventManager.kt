/*
 * Defines a cart analytics source: start begins observing, onCartUpdated records a cart, and the
 * read-only properties give figures derived from the latest cart.
 */
package com.bralenor.domcommons.domain.manager

import com.bralenor.domcommons.domain.models.Cart

interface CartAnalyticsEventManager {

    fun start()

    fun onCartUpdated(cart: Cart)

    val cartSize: Int

    val dealCodes: List<String>

    val deliveryFee: List<Double>

    val eta: Int?

    val orderTotal: Double

    val productFamilies: List<String>

    val productNames: List<String>

    val productPriceList: List<Double>

    val productQuantities: List<Int>

    val savings: Double

    val subTotal: Double

    val tax: Double
}
