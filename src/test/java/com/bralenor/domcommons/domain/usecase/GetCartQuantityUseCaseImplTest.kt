/*
 * Checks that GetCartQuantityUseCaseImpl sums line quantities from a cart fetched by id and saves
 * the cart's estimated wait, or passes a network error through untouched. A proxy stands in for
 * the cart provider and a recording object stands in for the wait-saving use case. Each test gets
 * a fresh class instance, so the recorded list starts empty.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domnetworksdk.graphql.model.CartByIdQuery
import com.bralenor.domnetworksdk.graphql.model.fragment.CartProductFragment
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class GetCartQuantityUseCaseImplTest {

    private val savedWaits = mutableListOf<String>()
    private val saveWait = object : SaveCartEstimatedWaitMinutesUseCase {
        override suspend fun execute(estimatedWaitMinutes: String) { savedWaits += estimatedWaitMinutes }
    }

    /**
     * The proxy answers only getCartById, with the fixed result; any other call throws, which
     * fails the test if the use case reaches for another provider method.
     */
    private fun cartAnswering(result: NetworkResult<CartByIdQuery.Data>) = Proxy.newProxyInstance(
        CartProvider::class.java.classLoader, arrayOf(CartProvider::class.java),
    ) { _, method, _ -> if (method.name == "getCartById") result else throw UnsupportedOperationException(method.name) } as CartProvider

    /**
     * The quantity also forms the id, so lines with different quantities have distinct ids.
     */
    private fun product(quantity: Int) = CartByIdQuery.Product(
        "Product",
        CartProductFragment(quantity, "sku", null, null, null, null, null, "id$quantity", null, null, null, null, null, null, null, null),
    )

    /**
     * The wait string sits in the slot the use case reads for the estimated wait; the other fields
     * are left empty or zero.
     */
    private fun cart(products: List<CartByIdQuery.Product>?, wait: String?) = CartByIdQuery.Data(
        CartByIdQuery.GetCart(
            "cart", products, null, emptyList(), null, null, CartByIdQuery.SummaryCharges(0.0, null, null), null, null,
            wait, null, null, null, null, CartByIdQuery.Timing(null, null), null, null, null, null,
        )
    )

    /**
     * Dispatchers.Unconfined runs the use case's work on the calling thread inside runBlocking, so
     * no other dispatcher is needed.
     */
    private fun quantityOf(result: NetworkResult<CartByIdQuery.Data>) =
        runBlocking { GetCartQuantityUseCaseImpl(cartAnswering(result), saveWait, Dispatchers.Unconfined).execute() }

    @Test
    fun sumsQuantitiesWithNullsAsZeroAndSavesTheWait() {
        @Suppress("UNCHECKED_CAST")
        val withNull = listOf(product(2), null, product(3)) as List<CartByIdQuery.Product>
        // The null line counts as zero: 2 + 0 + 3 = 5.
        assertEquals(DomainResult.Success(5), quantityOf(NetworkResult.Success(cart(withNull, "25"))))
        assertEquals(DomainResult.Success(0), quantityOf(NetworkResult.Success(cart(null, null))))
        // The null wait of the second cart is saved as an empty string; both calls recorded, in
        // order.
        assertEquals(listOf("25", ""), savedWaits)
    }

    @Test
    fun passesTheErrorThrough() {
        val error = DOMHandlingError(mapOf(DOMError.Unknown to "down"))
        val result = quantityOf(NetworkResult.Error(error))
        assertSame(error, (result as DomainResult.Error).error)
        // On error the wait is never saved.
        assertEquals(emptyList<String>(), savedWaits)
    }
}
