/*
 * Keeps the latest Cart and reports it as a CART_CHANGE analytics event. start launches a
 * coroutine on this object's own scope, which by default uses the IO dispatcher under a supervisor
 * job. That coroutine collects the cart update flow, drops updates whose analytics-relevant fields
 * are unchanged, and hands each remaining cart to onCartUpdated. onCartUpdated stores the cart
 * first, and then every property getter reads that stored cart to build the event payload.
 */
package com.bralenor.domcommons.domain.manager

import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.analytics.AnalyticsInteractor
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.domain.models.analytics.AnalyticsEvent
import com.bralenor.domcommons.domain.models.analytics.AnalyticsProperties
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class CartAnalyticsEventManagerImpl(
    private val analyticsInteractor: AnalyticsInteractor,
    val cartInteractor: CartInteractor,
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
) : CartAnalyticsEventManager, CoroutineScope {

    /**
     * Starts as an empty Cart() so the getters can be read before any update arrives; only
     * onCartUpdated replaces it.
     */
    private var cart: Cart = Cart()

    /**
     * we want to detect updates on whole Cart however we are only intrested in few fields
     * and do not want to update other properties , hence a custom comparator
     */
    fun distinctByAnalyticsProperties(old: Cart, new: Cart): Boolean {
        // Returns true when all five compared fields are equal, which distinctUntilChanged treats
        // as a duplicate and skips; a change in any other Cart field alone emits nothing.
        return old.orderCharges == new.orderCharges &&
            old.productList == new.productList &&
            old.orderSummary == new.orderSummary &&
            old.cartDeal == new.cartDeal &&
            old.etaMinutes == new.etaMinutes
    }

    override val cartSize: Int
        get() = cart.productList.size

    override val dealCodes: List<String>
        get() = cart.cartDeal.map { it.code }

    override val deliveryFee: List<Double>
        get() = cart.orderCharges.surcharges.map { it.price.orZero() }

    override val eta: Int?
        get() = cart.etaMinutes

    override val orderTotal: Double
        get() = cart.orderCharges.total

    /**
     * Null product types and names become empty strings, which keeps these lists index-aligned
     * with prices and quantities.
     */
    override val productFamilies: List<String>
        get() = cart.productList.map { it.productType ?: "" }

    override val productNames: List<String>
        get() = cart.productList.map { it.name ?: "" }

    override val productPriceList: List<Double>
        get() = cart.productList.map { it.price }

    override val productQuantities: List<Int>
        get() = cart.productList.map { it.quantity }

    override val savings: Double
        get() = cart.orderSummary.youSaved

    override val subTotal: Double
        get() = cart.orderSummary.subTotal

    override val tax: Double
        get() = cart.orderCharges.tax

    override fun onCartUpdated(cart: Cart) {
        // Stored before the map is built because every getter below reads this.cart, not the
        // parameter; in the reverse order the event would report the previous cart.
        this.cart = cart

        analyticsInteractor.trackAndPersist(
            event = AnalyticsEvent.CART_CHANGE,
            properties = mapOf(
                AnalyticsProperties.PRODUCT_PRICES.raw to EventData.DoubleList(productPriceList),
                AnalyticsProperties.ORDER_SUBTOTAL.raw to EventData.Double(subTotal),
                AnalyticsProperties.ORDER_SAVINGS.raw to EventData.Double(savings),
                AnalyticsProperties.PRODUCT_NAMES.raw to EventData.StringList(productNames),
                AnalyticsProperties.PRODUCT_FAMILIES.raw to EventData.StringList(productFamilies),
                AnalyticsProperties.PRODUCT_QUANTITIES.raw to EventData.IntList(productQuantities),
                AnalyticsProperties.ORDER_GRAND_TOTAL.raw to EventData.Double(orderTotal),
                AnalyticsProperties.COUPON_CODES.raw to EventData.StringList(dealCodes),
                AnalyticsProperties.EST_SERVICE_TIME_MIN.raw to EventData.Int(eta.orZero()),
                AnalyticsProperties.ORDER_DELIVERY_FEE.raw to EventData.DoubleList(deliveryFee),
                AnalyticsProperties.ORDER_TAX.raw to EventData.Double(tax),
                AnalyticsProperties.ORDER_SIZE.raw to EventData.Int(cartSize)
            )
        )
    }
    override fun start() {
        // Each call launches its own collector on this scope, and the collector runs until the
        // scope's job is cancelled.
        launch {
            // The first emission always passes through, since distinctUntilChanged has no earlier
            // value to compare it with.
            cartInteractor.getCartUpdatedFlow().distinctUntilChanged(::distinctByAnalyticsProperties).collect {
                onCartUpdated(it)
            }
        }
    }
}
