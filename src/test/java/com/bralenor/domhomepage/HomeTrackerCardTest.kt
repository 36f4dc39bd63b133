package com.bralenor.domhomepage

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeHeaderState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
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
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** Home, through its view model as the app's Koin builds it: a signed-in customer's order in progress puts the tracker card first; without one Home shows the order-online card and no tracker card. The header's cart count is the cart's, signed in or not. */
@RunWith(RobolectricTestRunner::class)
class HomeTrackerCardTest {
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

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun HomeViewModel.cards() = (cardState.value as? HomeCardState.Success)?.cards.orEmpty()

    @Test
    fun trackerCardWhileTheSignedInCustomerHasAnOrderInProgressElseOrderOnline() {
        val koin = GlobalContext.get()
        val signIn = koin.get<SignInViewModel>()
        signIn.updateValidations(ApplicationProvider.getApplicationContext<Context>().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        signIn.onSignIn()
        idleUntil { signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success }
        assertTrue(signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success)

        val home = koin.get<HomeViewModel>()
        home.dispatch(HomeEvent.FetchHomeData(false))
        idleUntil { home.cards().any { it is CardUIModel.OrderOnline } }
        assertTrue(home.cards().any { it is CardUIModel.OrderOnline })
        assertTrue(home.cards().none { it is CardUIModel.TrackerPill })

        runBlocking {
            koin.get<LocalOrderUseCase>().saveLocalOrder("1", "2024-01-01#7", "4336", "cart", "5555550100", "", orderStatus = "OVEN", dispatchType = "DELIVERY")
        }
        home.dispatch(HomeEvent.FetchHomeData(false))
        idleUntil { home.cards().firstOrNull() is CardUIModel.TrackerPill }
        assertEquals(OrderStatus.OVEN, (home.cards().first() as CardUIModel.TrackerPill).orderStatus)
    }

    @Test
    fun aGuestsHeaderCountsTheCartOnceTheOrderOnlineCardIsKnown() = runBlocking {
        val koin = GlobalContext.get()
        koin.get<ClearSessionUseCase>().clearAll() // a guest: no customer, store or cart left from an earlier test
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(
            StoreInfo(
                id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
                street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
                serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
            )
        )
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 1, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)

        val home = koin.get<HomeViewModel>()
        val header = { (home.headerState.value as? HomeHeaderState.ShowHeader)?.homeHeaderUIModel }
        home.dispatch(HomeEvent.FetchHomeData(false))
        idleUntil { header()?.cardUIModel is CardUIModel.SignInHeader }
        home.fetchOrderOnline()
        idleUntil { header()?.let { it.isLocated && !it.isSigned } == true }
        assertEquals(3, header()?.cartQuantity)
    }
}
