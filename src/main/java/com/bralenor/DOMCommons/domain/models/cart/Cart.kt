/*
 * Holds one cart's line items, deals, charges, payment options and display messages, and derives
 * delivery fee, item count and deal groupings from them. Each getter recomputes from the stored
 * lists on every access; only lastProductModelRemoved can be reassigned.
 */
package com.bralenor.domcommons.domain.models.cart

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.dompiecraftdsm.extensions.isTrue

data class Cart(
    val cartId: String? = null,
    val productModelList: List<ProductModel> = listOf(),
    val regularRenderedProductModels: List<ProductModel> = listOf(),
    val cartDeal: List<CartDeal> = listOf(),
    val orderSummary: OrderSummary = OrderSummary(),
    var lastProductModelRemoved: ProductModel? = null,
    val orderCharges: OrderCharges = OrderCharges(),
    val estimatedWaitMinutes: String? = null,
    val stepUpsellModel: StepUpsellModel? = null,
    val isProp65WarningRequired: Boolean? = false,
    val prop65WarningMessage: String? = null,
    val paymentOptions: List<PaymentOption> = listOf(),
    val optIns: List<CartOptIn> = listOf(),
    val timing: CartTiming = CartTiming(),
    val disclaimerMessages: List<DisclaimerDescriptions>? = null,
    val cartUpsellDeals: List<CartDealUpsell>? = null,
    val allergenDescription: String? = null,
    val defaultPaymentType: PaymentMethodItem? = null
) {
    /**
     * Takes the price of the first surcharge whose code is exactly "Delivery"; null when no such
     * surcharge exists.
     */
    val deliveryFee: Double?
        get() = orderCharges.surcharges.firstOrNull { it.code == "Delivery" }?.price

    fun hasCopyAndPayPayment(): Boolean {
        return this.paymentOptions.any { it.type == PaymentMethodItem.COPY_AND_PAY }
    }

    /**
     * Counts products inside deals plus regularRenderedProductModels, not productModelList.
     * Example: deals holding quantities 1+2 and 3, plus regular items totalling 2, give 8.
     */
    val totalItemsAmount: Int
        get() {
            val cartDealQuantity = this.cartDeal.sumOf { deal ->
                deal.productModels.sumOf { product ->
                    product.quantity
                }
            }
            val productModelQuantity = this.regularRenderedProductModels.sumOf { it.quantity }
            return cartDealQuantity + productModelQuantity
        }

    /**
     * A deal with any free-labelled product lands in neither this list nor nonWholeCartDeal; a
     * deal with no products passes, since all() on nothing is true.
     */
    val wholeCartDeal: List<CartDeal>
        get() = this.cartDeal.filter {
            it.wholeCart && it.productModels.all { product ->
                product.freeProductLabel.isNullOrEmpty().isTrue()
            }
        }

    val nonWholeCartDeal: List<CartDeal>
        get() = this.cartDeal.filter {
            it.wholeCart.not() && it.productModels.all { product ->
                product.freeProductLabel.isNullOrEmpty().isTrue()
            }
        }

    val cartRewardsDeal: List<CartDeal>
        get() = this.cartDeal.filter {
            it.isReward
        }
}
