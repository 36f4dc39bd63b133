/*
 * Once start is called, collects the cart flow, drops null carts and carts whose
 * analytics-relevant fields match the previous one, and sends a CART_CHANGE event for each
 * remaining cart. onCartUpdated stores the cart first, because every property getter reads that
 * stored cart rather than a parameter. The flow runs in this class's own coroutine scope, which by
 * default is on the IO dispatcher.
 */
package com.bralenor.domanalyticssdk.domain.manager.impl

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.manager.CartAnalyticsEventManager
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsProperties
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.extensions.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * By default the scope uses a SupervisorJob, so a failed child coroutine does not cancel the scope
 * itself.
 */
class CartAnalyticsEventManagerImpl(
    private val analyticsInteractor: AnalyticsInteractor,
    val cartInteractor: CartInteractor,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : CartAnalyticsEventManager, CoroutineScope {
    /**
     * Until the first update arrives, every getter reads a default-constructed Cart.
     */
    private var cart = Cart()

    /**
     * Returns true when all five compared fields are equal, which tells distinctUntilChanged the
     * new cart is a repeat to skip. A change only to fields outside these five, such as cartId,
     * sends no event.
     */
    fun distinctByAnalyticsProperties(old: Cart, new: Cart): Boolean {
        return old.orderCharges == new.orderCharges &&
                old.productModelList == new.productModelList &&
                old.orderSummary == new.orderSummary &&
                old.cartDeal == new.cartDeal &&
                old.estimatedWaitMinutes == new.estimatedWaitMinutes
    }

    override fun onCartUpdated(cart: Cart) {
        // Must run before the map is built, since the getters below read this field.
        this.cart = cart
        // linkedMapOf keeps the properties in the order written here. A null cartId is sent as an
        // empty string.
        analyticsInteractor.trackAndPersist(
            AnalyticsEvent.CART_CHANGE, linkedMapOf(
                AnalyticsProperties.PRODUCT_PRICES.raw to EventData.DoubleList(productPriceList),
                AnalyticsProperties.ORDER_SUBTOTAL.raw to EventData.Double(subTotal),
                AnalyticsProperties.ORDER_SAVINGS.raw to EventData.Double(savings),
                AnalyticsProperties.PRODUCT_NAMES.raw to EventData.StringList(productNames),
                AnalyticsProperties.PRODUCT_FAMILIES.raw to EventData.StringList(productFamilies),
                AnalyticsProperties.PRODUCT_QUANTITIES.raw to EventData.IntList(productQuantities),
                AnalyticsProperties.ORDER_GRAND_TOTAL.raw to EventData.Double(orderTotal),
                AnalyticsProperties.COUPON_CODES.raw to EventData.StringList(dealCodes),
                AnalyticsProperties.ORDER_DELIVERY_FEE.raw to EventData.DoubleList(deliveryFee),
                AnalyticsProperties.ORDER_TAX.raw to EventData.Double(tax),
                AnalyticsProperties.ORDER_SIZE.raw to EventData.Int(cartSize),
                AnalyticsProperties.CART_ID.raw to EventData.String(cartId.orEmpty())
            )
        )
    }

    override val subTotal: Double
        get() = cart.orderCharges.subTotal
    override val tax: Double
        get() = cart.orderCharges.tax
    override val orderTotal: Double
        get() = cart.orderCharges.total
    override val savings: Double
        get() = cart.orderSummary.youSaved
    override val cartSize: Int
        get() = cart.productModelList.size
    override val cartId: String?
        get() = cart.cartId
    /**
     * Null names and product types become empty strings, so these lists stay the same length as
     * cartSize.
     */
    override val productNames: List<String>
        get() = cart.productModelList.map { it.name.orEmpty() }
    override val productFamilies: List<String>
        get() = cart.productModelList.map { it.productType.orEmpty() }
    override val productPriceList: List<Double>
        get() = cart.productModelList.map { it.price }
    override val productQuantities: List<Int>
        get() = cart.productModelList.map { it.quantity }
    override val dealCodes: List<String>
        get() = cart.cartDeal.map { it.code }
    /**
     * Yields one entry per surcharge, with a missing price passed through orZero.
     */
    override val deliveryFee: List<Double>
        get() = cart.orderCharges.surcharges.map { it.price.orZero() }
    override val estimatedWaitMinutes: String
        get() = cart.estimatedWaitMinutes.orEmpty()

    /**
     * Each call launches another collector, and it keeps running until the scope's job is
     * cancelled.
     */
    override fun start() {
        launch {
            // Only report cart changes that affect the tracked analytics properties
            cartInteractor.cartUpdatedFlow
                .filterNotNull()
                .distinctUntilChanged(::distinctByAnalyticsProperties)
                .collect { cart ->
                    onCartUpdated(cart)
                }
        }
    }
}
