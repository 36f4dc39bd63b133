/*
 * Builds the domain Cart from a GraphQL cart-by-id response by handing each section to an injected
 * mapper and copying scalar fields straight across. Upsell deals come from two sources. One is the
 * response's cart upsell deal, mapped as DEAL. The other, only when the slice-sauce menu price
 * flag is on, is the cart upsell product, first reshaped into the query's deal type and then
 * mapped as PRODUCT. The flag checks are suspend calls, so map must run inside a coroutine.
 */
package com.bralenor.domcommons.domain.mappers.cart

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.CartDeal
import com.bralenor.domcommons.domain.models.cart.CartDealUpsell
import com.bralenor.domcommons.domain.models.cart.CartDealUpsellType
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.models.cart.CartTiming
import com.bralenor.domcommons.domain.models.cart.OrderCharges
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.PaymentOption
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery

/**
 * Holds no mutable state of its own, only the injected mappers and the two flag use cases.
 */
class CartMapper(
    private val productMapper: CartProductsMapper,
    private val cartDealMapper: Mapper<List<CartByIdQuery.CartDeal?>?, List<CartDeal>>,
    private val orderSummaryMapper: Mapper<CartByIdQuery.SummaryCharges?, OrderSummary>,
    private val orderChargesMapper: Mapper<CartByIdQuery.Charges?, OrderCharges>,
    private val regularRenderedProductMapper: Mapper<List<CartByIdQuery.RegularRenderedProduct?>?, List<ProductModel>>,
    private val stepUpsellMapper: StepUpsellMapper,
    private val paymentOptionsMapper: Mapper<List<CartByIdQuery.PaymentOption?>?, List<PaymentOption>>,
    private val optInMapper: Mapper<List<CartByIdQuery.OptIn>?, List<CartOptIn>>,
    private val cartTimingMapper: Mapper<CartByIdQuery.Timing, CartTiming>,
    private val cartUpsellDealMapper: CartUpsellDealMapper,
    private val sliceSauceMenuPriceUseCase: SliceSauceMenuPriceUseCase,
    private val sliceSauceMenuPriceDescriptionUseCase: SliceSauceMenuPriceDescriptionUseCase,
    ) {
    /**
     * Returns null whenever the price flag is off, and that null is later dropped by listOfNotNull
     * in map. Otherwise the result comes from cartUpsellDealMapper, which is called even when the
     * cart has no upsell product, with a null deal and a null quantity.
     */
    private suspend fun addCartUpsellProductAsCartUpsellDeal(cart: CartByIdQuery.GetCart): CartDealUpsell? {
        if (!sliceSauceMenuPriceUseCase.isFeatureEnabled())
            return null

        val cartUpsellProduct = cart.cartUpsellProduct
        // Converting reads the description flag too, so a call with the price flag on and a
        // product present makes two flag lookups.
        val cartUpsellDeal = cartUpsellProduct.toCartUpsellDeal()
        // The quantity is read directly from the product rather than from the converted deal. It
        // is null when the cart has no upsell product.
        return cartUpsellDealMapper.map(
            from = cartUpsellDeal,
            type = CartDealUpsellType.PRODUCT,
            quantityToAddProduct = cart.cartUpsellProduct?.quantity
        )
    }

    /**
     * descriptionMd is always null, and the description is copied only when the description flag is
     * enabled. The Product2 is built from the product's name and price with the third value left
     * null.
     */
    private suspend fun CartByIdQuery.CartUpsellProduct?.toCartUpsellDeal(): CartByIdQuery.CartUpsellDeal? {
        // A null receiver returns null at once, so no description-flag lookup happens for a cart
        // without an upsell product.
        return if (this == null) return null
        else CartByIdQuery.CartUpsellDeal(
            code = productCode,
            name = title,
            descriptionMd = null,
            description = if (sliceSauceMenuPriceDescriptionUseCase.isFeatureEnabled()) description else null,
            ctaLabel = button,
            image = image,
            style = style,
            product = CartByIdQuery.Product2(name, price, null)
        )
    }

    /**
     * The product-based upsell is always listed before the deal-based one. For example, with the
     * flag on and both present the list is [PRODUCT, DEAL]. With the flag off it holds at most the
     * DEAL entry, and it is empty if both entries come back null.
     */
    suspend fun map(from: CartByIdQuery.GetCart): Cart {
        return Cart(
            paymentOptions = paymentOptionsMapper.map(from.paymentOptions),
            cartId = from.id,
            productModelList = productMapper.map(from.products),
            cartDeal = cartDealMapper.map(from.cartDeals),
            regularRenderedProductModels = regularRenderedProductMapper.map(from.regularRenderedProducts),
            orderSummary = orderSummaryMapper.map(from.summaryCharges),
            orderCharges = orderChargesMapper.map(from.charges),
            estimatedWaitMinutes = from.estimatedWaitMinutes,
            stepUpsellModel = stepUpsellMapper.map(from.stepUpsell),
            isProp65WarningRequired = from.isProp65WarningRequired,
            prop65WarningMessage = from.prop65WarningMessage,
            defaultPaymentType = from.defaultPaymentType?.let { PaymentMethodItem.safeValueOf(it) },
            optIns = optInMapper.map(from.optIns),
            timing = cartTimingMapper.map(from.timing),
            disclaimerMessages = from.disclaimerDescriptions?.mapNotNull {
                // Null entries in the disclaimer list are skipped, while a null list itself stays
                // null rather than becoming empty.
                it?.let { description ->
                    DisclaimerDescriptions(
                        id = description.id,
                        descriptionMD = description.descriptionMarkdown,
                    )
                }
            },
            cartUpsellDeals = listOfNotNull(
                addCartUpsellProductAsCartUpsellDeal(from),
                cartUpsellDealMapper.map(
                    from = from.cartUpsellDeal,
                    type = CartDealUpsellType.DEAL
                )
            ),
            allergenDescription = from.allergenDescription
        )
    }
}
