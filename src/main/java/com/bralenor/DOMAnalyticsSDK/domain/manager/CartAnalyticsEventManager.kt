package com.bralenor.domanalyticssdk.domain.manager

import com.bralenor.domcommons.domain.models.cart.Cart

/**
 * Manager to keep track of cart properties once [start] has been called.
 */
interface CartAnalyticsEventManager {

    /**
     * Subscribes to cart updates; until this is called the getters reflect only an empty cart.
     */
    fun start()

    fun onCartUpdated(cart: Cart)

    /**
     * Common cart Analytics values
     */
    val subTotal: Double
    val tax: Double
    val orderTotal: Double
    val savings: Double
    val cartSize: Int
    /**
     * Null when the cart has no id yet.
     */
    val cartId: String?
    val productNames: List<String>
    val productFamilies: List<String>
    val productPriceList: List<Double>
    val productQuantities: List<Int>
    val dealCodes: List<String>
    /**
     * One entry per order surcharge, not a single summed fee.
     */
    val deliveryFee: List<Double>
    val estimatedWaitMinutes: String
}
