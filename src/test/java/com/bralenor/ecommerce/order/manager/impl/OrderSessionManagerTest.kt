/*
 * Drives the SDK's order manager through creating a carryout order, pricing it and placing it,
 * checking the amounts and ids on the session after each step. It also checks that a product the
 * store does not sell reaches the caller as a price error code. Each step's execute is followed at
 * once by assertions on variables its callback set, so the callbacks must run before execute
 * returns. Future ordering is switched on by the first test and always switched off after each
 * test in the shared configuration.
 */
package com.bralenor.ecommerce.order.manager.impl

import android.app.Application
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.error.PlaceOrderErrorCode
import com.bralenor.ecommerce.order.error.PriceOrderErrorCode
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.PlaceOrderCallback
import com.bralenor.ecommerce.order.manager.callback.PriceOrderCallback
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.models.dto.BraintreePaymentsPlaceOrderDTO
import com.bralenor.ecommerce.order.models.dto.PricePlaceOrderDTO
import com.bralenor.ecommerce.order.models.order.DPZSource
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.payment.Payment
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.payment.PaymentType
import com.bralenor.ecommerce.order.models.store.StoreProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.springframework.web.client.RestTemplate
import stubs.server.AppServerStandIn

/**
 * The older generation's ordering SDK: a carryout order started, priced and placed through the SDK's order manager against the
 * ordering service of the app-server stand-in, reached on the setting as the app's SDK setup (SDKSetup) reaches it
 * ("<root>/power/"). The SDK needs no application of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderSessionManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    @Before
    fun orderingService() {
        // Reads the server root from the app.server.url system property and appends /power/, the
        // path the SDK's calls go under.
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), System.getProperty("app.server.url") + "/power/"))
    }

    @After
    fun presentOrdersOnly() {
        // The configuration is shared, so future ordering is reset after each test, whichever test
        // switched it on.
        DominosSDK.getConfiguration().isFutureOrderEnabled = false
    }

    /** A guest's cart of two medium Pepperoni Feasts (or what [variantCode] names). */
    private fun session(variantCode: String = "PEPPERONI_FEAST_12") = MultiCustomerSession().apply {
        // Fixed guest contact details. No login is involved.
        customer = Customer().apply { firstName = "Ada"; lastName = "Byron"; email = "ada@example.com"; phone = "2175550199" }
        // Quantity 2 drives the price checks below: 2 x 15.99 = 31.98.
        orderProducts = mutableListOf(OrderProduct().apply { this.variantCode = variantCode; quantity = 2 })
    }

    /**
     * Every callback throws by default, so a test overrides only the outcome it expects, and any
     * other outcome fails with a message naming it. The class is open so anonymous subclasses can
     * override it.
     */
    private open class FailingPriceCallback : PriceOrderCallback {
        override fun onPriceSuccess(): Unit = throw AssertionError("priced")
        override fun onPriceFailure(errorCode: PriceOrderErrorCode, dto: PricePlaceOrderDTO): Unit = throw AssertionError("price failure $errorCode")
        override fun onPriceWarning(errorCodes: MutableList<PriceOrderErrorCode>, dto: PricePlaceOrderDTO): Unit = throw AssertionError("warning $errorCodes")
        override fun onPriceRequestFailure(): Unit = throw AssertionError("price request failure")
    }

    @Test
    fun carryoutOrderPricedAndPlacedHoldsTheServersTotalsAndOrderId() {
        val session = session()
        val orders = DominosSDK.getManagerFactory().getOrderManager(session)
        // A closed store still takes the order, for later (the test must not depend on the store's hours).
        DominosSDK.getConfiguration().isFutureOrderEnabled = true
        var removedLines: List<OrderProduct>? = null
        // Only onOrderCreated is allowed. It records the products removed from the cart for store
        // 4301.
        orders.createOrderForCarryout("4301").setCallback(object : NewCarryoutOrderCallback {
            override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>, removedOrderCoupons: List<OrderCoupon>) {
                removedLines = removedOrderProducts
            }
            override fun onNewOrderRequestFailure(): Unit = throw AssertionError("new order request failure")
            override fun onStoreCarryoutUnavailable(phoneNumber: String): Unit = throw AssertionError("carryout unavailable")
            override fun onStoreClosed(): Unit = throw AssertionError("closed")
            override fun onStoreOffline(phoneNumber: String): Unit = throw AssertionError("offline")
        }).execute()
        // An empty list means no cart line was removed. null would mean onOrderCreated never ran
        // before execute returned.
        assertEquals(emptyList<OrderProduct>(), removedLines)
        // Creating the order leaves the chosen store's profile on the session.
        assertEquals("4301", session.storeProfile.storeId)

        var priced = false
        // Overrides only onPriceSuccess, so failures, warnings and request failures still throw.
        orders.priceOrder(DPZSource.PRICE_ORDER, null).setCallback(object : FailingPriceCallback() {
            override fun onPriceSuccess() {
                priced = true
            }
        }).execute()

        assertTrue(priced)
        // 2 x 15.99, tax 8.25 % of 31.98 = 2.64
        assertEquals(31.98, session.orderData.amountsBreakdown.foodAndBeverage, 0.001)
        // Total = 31.98 + 2.64 = 34.62.
        assertEquals(34.62, session.orderData.amountsBreakdown.total, 0.001)
        // The line's price covers both items, 31.98, not the unit price of 15.99.
        assertEquals(31.98, session.orderProducts[0].price, 0.001)
        // Pricing assigns the order id. The place step is checked to keep it unchanged.
        val orderId = session.orderData.orderId
        assertNotNull(orderId)

        // Pays the order in cash before placing it.
        session.payments = listOf(Payment(PaymentType.CASH))
        var placed = false
        // Only onOrderPlaced is allowed. Every other outcome throws with its error code or a
        // label.
        orders.placeOrder(null, DPZSource.PLACE_ORDER).setCallback(object : PlaceOrderCallback {
            override fun onOrderPlaced() {
                placed = true
            }
            override fun onOrderPlaceFailure(errorCode: PlaceOrderErrorCode, dto: PricePlaceOrderDTO) = throw AssertionError("$errorCode")
            override fun onOrderPlaceWarning(errorCode: PlaceOrderErrorCode, dto: PricePlaceOrderDTO) = throw AssertionError("$errorCode")
            override fun onPaymentGetawayFailure(dto: BraintreePaymentsPlaceOrderDTO) = throw AssertionError("gateway")
            override fun onPlaceOrderRequestFailure() = throw AssertionError("place request failure")
        }).execute()

        assertTrue(placed)
        // After placing, the order id and total match the priced values, and the store order id
        // carries the store number followed by #.
        assertEquals(orderId, session.orderData.orderId)
        assertTrue(session.orderData.storeOrderID.startsWith("4301#"))
        assertEquals(34.62, session.orderData.amountsBreakdown.total, 0.001)
    }

    @Test
    fun productTheStoreDoesNotSellReachesThePriceCallbackAsTheSdksError() {
        var failure: PriceOrderErrorCode? = null
        // PEPPERONI_FEAST_99 is the variant the test expects the store not to sell. The store and
        // carryout method are set directly, skipping createOrderForCarryout.
        val session = session("PEPPERONI_FEAST_99").apply {
            storeProfile = StoreProfile().apply { storeId = "4301" }
            orderData.serviceMethod = ServiceMethod.CARRYOUT
        }
        DominosSDK.getManagerFactory().getOrderManager(session).priceOrder(DPZSource.PRICE_ORDER, null)
            .setCallback(object : FailingPriceCallback() {
                // Records the code instead of throwing. Every other callback still throws.
                override fun onPriceFailure(errorCode: PriceOrderErrorCode, dto: PricePlaceOrderDTO) {
                    failure = errorCode
                }
            }).execute()

        // The server's rejection of the product reaches the caller as the SDK's
        // UNKNOWN_PRODUCT_ERROR code.
        assertEquals(PriceOrderErrorCode.UNKNOWN_PRODUCT_ERROR, failure)
    }
}
