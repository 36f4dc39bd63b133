package com.bralenor.domcheckout

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.domain.checkout.PlaceOrderUseCase
import com.bralenor.domcheckout.domain.model.ContactInfo
import com.bralenor.domcheckout.domain.model.payment.PaymentInfo
import com.bralenor.domcheckout.infrastructure.DOMCheckoutDI
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServerStandIn

/** Placing an order through checkout's PlaceOrderUseCase, as DOMCheckoutDI binds it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anOrderPaidAtTheDoorBecomesTheOrderTheServerMade() = runBlocking {
        // A carryout cart at store 4301 with two breadsticks and one wings: 24.87 with tax.
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
        ))
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 1, 0, null, null)

        val contact = ContactInfo("Ada", "Lovelace", "ada@example.com", "2175550123")
        val cash = listOf(PaymentInfo(amount = 24.87, paymentType = PaymentMethodItem.CASH))
        val result = koin.get<PlaceOrderUseCase>().placeOrder(contact, cash, null, null, null)

        val order = (result as DomainResult.Success).data
        assertTrue(order.orderId.startsWith("order-"))
        assertTrue(order.storeOrderId.startsWith("4301#"))
        assertEquals("ada@example.com", order.email)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }
}
