/*
 * Holds one cart snapshot of products, deals, totals and checkout options; only lastProductRemoved
 * can change after construction, and the deal lists below are recomputed on every read.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.dompiecraftdsm.extensions.isTrue

data class Cart(
    val cartId: String? = null,
    val productList: List<Product> = listOf(),
    val regularRenderedProducts: List<Product> = listOf(),
    val cartDeal: List<CartDeal> = listOf(),
    val orderSummary: OrderSummary = OrderSummary(),
    var lastProductRemoved: Product? = null,
    val orderCharges: OrderCharges = OrderCharges(),
    val etaMinutes: Int? = null,
    val stepUpsell: StepUpsell? = null,
    val isProp65WarningRequired: Boolean? = false,
    val prop65WarningMessage: String? = null,
    val paymentOptions: List<PaymentOption> = listOf(),
    val optIns: List<CartOptIn> = listOf(),
) {
    /**
     * Filters cartDeal on each access, so the result is never cached.
     */
    val cartRewardsDeal: List<CartDeal>
        get() = cartDeal.filter {
            it.isReward
        }

    val nonWholeCartDeal: List<CartDeal>
        get() = cartDeal.filter {
            // all() is true for an empty products list, so a deal with no products is kept.
            !it.wholeCart && it.products.all { product ->
                product.freeProductLabel.isNullOrEmpty().isTrue()
            }
        }

    val wholeCartDeal: List<CartDeal>
        get() = cartDeal.filter {
            // Same rule with wholeCart required, so no deal lands in both lists.
            it.wholeCart && it.products.all { product ->
                product.freeProductLabel.isNullOrEmpty().isTrue()
            }
        }
}
