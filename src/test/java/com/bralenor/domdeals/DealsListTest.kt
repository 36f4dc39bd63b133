/*
 * Checks the deals list that DealsViewModel builds for store 4303. The store is saved, the list
 * fetch is dispatched, and the main looper is idled in a loop until the state is Success. The
 * local deals are then compared, in order, as pairs of code and formatted price.
 */
package com.bralenor.domdeals

import android.os.Looper
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domdeals.presentation.viewModel.DealsEvent
import com.bralenor.domdeals.presentation.state.DealsState
import com.bralenor.domdeals.presentation.uiModel.formatPrice
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel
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

/** The Deals tab's view model, as the app's Koin builds it, lists the located store's deals at their prices. */
@RunWith(RobolectricTestRunner::class)
class DealsListTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    /**
     * Stopping Koin after each test lets the next test's application start it afresh.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun dealsTabListsTheStoresDealsAtTheirPrices() = runBlocking {
        val koin = GlobalContext.get()
        // Only a store is saved here; no cart is created before the list is fetched.
        koin.get<StorageInteractor>().saveStore(
            StoreInfo(
                "4303", "3201 Freedom Dr, Springfield, IL 62704", "10", null, "Springfield", "3201 Freedom Dr", "IL", "62704",
                null, true, serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT,
            )
        )
        val viewModel = koin.get<DealsViewModel>()

        viewModel.dispatch(DealsEvent.FetchDealsList)
        // Waits at most 60 s; on timeout the cast below throws ClassCastException and fails the
        // test.
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.state.value !is DealsState.Success && System.currentTimeMillis() < end) {
            // Main-looper work runs only when the looper is idled under Robolectric, so each pass
            // drains it and then sleeps 20 ms for other threads.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The expected list is ordered, so a change in the order of the deals fails the assertion
        // just as a wrong price would.
        val deals = (viewModel.state.value as DealsState.Success).uiModel.localDeals
        // store 4303 offers carryout only: every deal has a carryout option; rewards are not listed
        assertEquals(
            listOf("MIXMATCH" to "$6.99", "LARGE2" to "$23.99", "CARRYOUT7" to "$7.99"),
            deals.map { it.code to it.price?.formatPrice() },
        )
    }
}
