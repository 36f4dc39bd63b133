package com.bralenor.domdeals

import android.os.Looper
import com.apollographql.apollo.api.Optional
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domdeals.presentation.state.DealDetailsActionState
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModel
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.productBuilder.domain.AddProductToCartUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/**
 * A deal whose slots are all filled from the builder, added from its details, goes into the cart at the deal's price;
 * a product's edit in the cart keeps it in the deal as rebuilt; the cart's plus on one of its products keeps the deal.
 */
@RunWith(RobolectricTestRunner::class)
class DealAddedToCartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun fillingEverySlotAndAddingTheDealPutsItInTheCartAtItsPriceAndPlusOnItsProductKeepsIt() = runBlocking {
        val koin = GlobalContext.get()
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(
            StoreInfo(
                "4301", "120 S 5th St, Springfield, IL 62701", "15", null, "Springfield", "120 S 5th St", "IL", "62701",
                null, true, serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT,
            )
        )
        val cart = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((cart as NetworkResult.Success).data.createCart!!.id)
        // The builder's add for a deal: each large pizza fills the deal's next slot.
        repeat(2) {
            koin.get<AddProductToCartUseCase>().execute(
                dealCode = "LARGE2", quantity = 1, productCode = "PEPPERONI_FEAST", sizeCode = "14", baseCode = "HANDTOSS",
                selectedOptions = emptyList(), selectedCookingInstructions = emptyList(),
            )
        }
        val viewModel = koin.get<DealDetailsViewModel>()

        viewModel.dispatch(DealDetailsEvent.AddDealToCart("LARGE2"))
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.actionState.value != DealDetailsActionState.DealAdded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val inCart = (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!
        assertEquals(listOf("LARGE2") to 23.99, inCart.cartDeals.orEmpty().map { it.code } to inCart.charges?.subtotal)
        // The deal lists the products its slots hold.
        val products = inCart.cartDeals!!.single()!!.products!!.map { it!!.cartProductFragment.productCode }
        assertEquals(listOf("PEPPERONI_FEAST", "PEPPERONI_FEAST"), products)

        // The cart's edit of the deal's first pizza, saved on pan: it stays in the deal at its share, and opens again as saved at the slot's size.
        val id = inCart.cartDeals!!.single()!!.products!!.first()!!.cartProductFragment.id
        assertTrue(koin.get<UpdateCartProductUseCase>().execute(id, AddToCartInputData("PAN", "PEPPERONI_FEAST", 1, "14")) is DomainResult.Success)
        val edit = (koin.get<GetProductBuilderUseCase>().builder("PEPPERONI_FEAST", productInstanceId = id) as DomainResult.Success).data
        assertEquals(listOf("14") to "PAN", edit.sizes.orEmpty().map { it.code } to edit.selectedBase)
        assertEquals(23.99, (koin.get<CartProvider>().getCartById() as NetworkResult.Success).data.getCart!!.charges?.subtotal)

        // The cart's plus on the deal's first pizza: no question about the deal, the pizza at 2 (its share of the price twice).
        val cartViewModel = koin.get<CartViewModel>()
        fun <T : Any> await(read: () -> T?): T {
            repeat(400) { shadowOf(Looper.getMainLooper()).idle(); read()?.let { return it }; Thread.sleep(50) }
            throw AssertionError("nothing came within 20 s")
        }
        val pizza = await { cartViewModel.uiState.value.cart.cartDeal.firstOrNull()?.productModels?.first() }
        cartViewModel.updateCartProductQuantity(pizza, prevQuantity = 1, quantity = 2, onSuccess = {}, dealUUID = "LARGE2", onError = {})
        val more = await { cartViewModel.uiState.value.cart.takeIf { cart -> cart.cartDeal.any { deal -> deal.productModels.any { it.quantity == 2 } } } }
        assertFalse(cartViewModel.dealUIState.value.showRemoveProductDialog)
        assertEquals(listOf("LARGE2") to 35.99, more.cartDeal.map { it.code } to more.orderCharges.subTotal)
    }
}
