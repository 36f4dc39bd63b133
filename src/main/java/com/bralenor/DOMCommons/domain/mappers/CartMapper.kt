/*
 * Builds the domain Cart from a cart fragment. Each nested part (products, rendered products,
 * deals, summary, charges, step upsell, payment options and opt-ins) goes to its own injected
 * mapper, and the scalar fields are copied directly. No mapper depends on another's output, so the
 * calls need no particular order.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.domain.models.CartDeal
import com.bralenor.domcommons.domain.models.CartOptIn
import com.bralenor.domcommons.domain.models.OrderCharges
import com.bralenor.domcommons.domain.models.OrderSummary
import com.bralenor.domcommons.domain.models.PaymentOption
import com.bralenor.domcommons.domain.models.Product
import com.bralenor.domcommons.domain.models.StepUpsell
import com.bralenor.domnetworksdk.graphql.model.fragment.CartFragment

/**
 * Every collaborator arrives through the constructor and the class keeps no other state, so one
 * instance can map any number of carts.
 */
class CartMapper(
    private val productMapper: Mapper<List<CartFragment.Product>?, List<Product>>,
    private val cartDealMapper: Mapper<List<CartFragment.CartDeal>?, List<CartDeal>>,
    private val orderSummaryMapper: Mapper<CartFragment.SummaryCharges, OrderSummary>,
    private val orderChargesMapper: Mapper<CartFragment.Charges?, OrderCharges>,
    private val regularRenderedProductMapper: Mapper<List<CartFragment.RegularRenderedProduct>?,
    List<Product>>,
    private val stepUpsellMapper: Mapper<CartFragment.StepUpsell?, StepUpsell?>,
    private val paymentOptionsMapper: Mapper<List<CartFragment.PaymentOption>?,
    List<PaymentOption>>,
    private val optInMapper: Mapper<List<CartFragment.OptIn>?, List<CartOptIn>>
) : Mapper<CartFragment, Cart> {
    /**
     * Null handling is left to each injected mapper: summaryCharges is passed as non-null, the
     * list and charge fields are passed on even when null, and stepUpsell may map to null.
     */
    override fun map(from: CartFragment): Cart {
        return with(from) {
            Cart(
                cartId = id,
                productList = productMapper.map(this.products),
                regularRenderedProducts = regularRenderedProductMapper.map(this.regularRenderedProducts),
                cartDeal = cartDealMapper.map(this.cartDeals),
                orderSummary = orderSummaryMapper.map(this.summaryCharges),
                orderCharges = orderChargesMapper.map(this.charges),
                etaMinutes = etaMinutes,
                stepUpsell = stepUpsellMapper.map(this.stepUpsell),
                isProp65WarningRequired = isProp65WarningRequired,
                prop65WarningMessage = prop65WarningMessage,
                paymentOptions = paymentOptionsMapper.map(this.paymentOptions),
                optIns = optInMapper.map(this.optIns)
            )
        }
    }
}
