/*
 * Checks the deal details the view model produces for deal LARGE2 at store 4301. A store and a
 * fresh carryout cart are stored first, then the details fetch is dispatched and the test polls
 * the main looper until the content state turns Success. The price, the slot progress and each
 * slot's code, action and target are then compared with fixed values.
 */
package com.bralenor.domdeals

import android.os.Looper
import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domdeals.presentation.state.DealDetailsContentState
import com.bralenor.domdeals.presentation.uiModel.formatPrice
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModel
import com.bralenor.domcommons.domain.models.deal.DealSlotAction
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** Deal details, as the app's Koin builds its view model, show the deal's price and a slot for each item to pick. */
@RunWith(RobolectricTestRunner::class)
class DealDetailsSlotsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    /**
     * Clearing the global Koin after each test lets the next test's application start it again
     * without meeting one still running.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dealDetailsOfferEachSlotsProducts() = runBlocking {
        val koin = GlobalContext.get()
        val storage = koin.get<StorageInteractor>()
        // The store number 4301 and carryout here match the createCart call below, so the store
        // and the cart agree.
        storage.saveStore(
            StoreInfo(
                "4301", "120 S 5th St, Springfield, IL 62701", "15", null, "Springfield", "120 S 5th St", "IL", "62701",
                null, true, serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT,
            )
        )
        val cart = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        // The casts and the non-null assertion throw if createCart failed or returned no cart,
        // which fails the test during setup.
        storage.saveCartId((cart as NetworkResult.Success).data.createCart!!.id)
        val viewModel = koin.get<DealDetailsViewModel>()

        viewModel.dispatch(DealDetailsEvent.FetchDealDetails("LARGE2", null))
        // Polls for up to 60 s. Under Robolectric, main-looper work runs only when the test idles
        // the looper, so each pass drains it, and the 20 ms sleep leaves time for work on other
        // threads.
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.contentState.value !is DealDetailsContentState.Success && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // If the loop ran out of time, this cast throws ClassCastException, and that is how a
        // timeout shows up.
        val deal = (viewModel.contentState.value as DealDetailsContentState.Success).contentUiModel
        assertEquals("$23.99", deal.price?.formatPrice())
        // With both slots still empty, as checked below, the progress reads 0 of 2.
        assertEquals("0/2", deal.slotProgress)
        // each of the two large-pizza slots opens the pizza list; nothing is picked yet
        assertEquals(
            listOf(Triple("1", DealSlotAction.PRODUCT_LIST, "Pizza"), Triple("2", DealSlotAction.PRODUCT_LIST, "Pizza")),
            deal.slots.map { Triple(it.code, it.action, it.actionId) },
        )
        assertEquals(listOf(null, null), deal.slots.map { it.selectedProduct })
    }
}
