package com.bralenor.domcheckout

import android.app.Application
import android.os.Looper
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCaseImpl
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domnetworksdk.graphql.model.UpdateCustomerStJudeRoundUpMutation
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domtogglesdk.data.FeatureConfigEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** The charity round-up card of the checkout view model (as DOMCheckoutDI builds it) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StJudeRoundUpTest {
    /**
     * A getter rather than a stored value, so each read resolves whatever Koin context is current
     * at that moment.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // Stopping Koin after every test keeps objects built in one test's container out of the
        // next.
        stopKoin()
    }

    /** The checkout over a carryout cart at store 4301 with two breadsticks, filled in by a guest, its store profile loaded. */
    private suspend fun checkoutOfAFilledCart(): CheckoutViewModel {
        val storage = koin.get<StorageInteractor>()
        // Store 4301 is saved as the current store, with in-store service and carryout dispatch to
        // match the carryout cart created next.
        storage.saveStore(StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
        ))
        // Carryout needs no delivery location, so the address is passed as Optional.Absent and
        // left out of the request.
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        // The cast and the non-null assertion throw if cart creation failed, which fails the test
        // during setup. The saved id is the cart that the interactor calls below act on.
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
        // The cart is read back from the server, so the view model starts from the server's lines
        // and totals.
        val cart = (koin.get<CartDataUseCase>().getCartFromServer() as DomainResult.Success).data

        val checkout = koin.get<CheckoutViewModel>()
        checkout.setupCart(cart, RuntimeEnvironment.getApplication() as Application)
        checkout.setupValidations()
        // Starts the load whose store profile the helper waits for on its last step.
        checkout.fetchCheckoutInfo()
        // Copies the current form state so that fields not named here keep the values the form
        // already had.
        checkout.onContactInfoStateChanged(checkout.contactInfoFormState.value.copy(
            firstName = "Ada", lastName = "Lovelace", email = "ada@example.com", phoneNumber = "(217) 555-0123", emailOptIn = false,
        ))
        // The returned profile is discarded; the wait only makes sure it has arrived before the
        // tests use the checkout.
        whileMainRuns { checkout.uiState.value.storeProfileInfo }
        return checkout
    }

    @Test
    fun roundingUpTodayPutsTheRoundUpInTheCartAndShowsTheAppsToast() = runBlocking {
        val checkout = checkoutOfAFilledCart()
        // Without the release flag set in startServer the card would not be offered, and the wait
        // below would time out after 20 seconds.
        checkout.getStJudeRoundUpCheckoutData()
        whileMainRuns { checkout.stJudeCheckoutCardState.value.takeIf { it.shouldShowStJudeRoundUpCartOnCheckout } }

        // Acts only once the card is showing, so the action runs against a loaded card state.
        checkout.stJudeRoundUpAction()

        // The card goes, the app's "donation added" toast shows and the checkout's cart holds the round-up.
        val state = whileMainRuns { checkout.stJudeCheckoutCardState.value.takeIf { it.showStAddingSuccessToast } }
        assertFalse(state.shouldShowStJudeRoundUpCartOnCheckout)
        assertTrue(checkout.uiState.value.cart.productModelList.any { it.productCode == "STJUDE" })
        // two breadsticks and their tax come to $15.13: the untaxed round-up brings the total to $16.00
        assertEquals(16.0, checkout.uiState.value.cart.orderSummary.total, 0.001)
    }

    @Test
    fun anAlwaysRoundUpUpdateTheServerDidNotApplyIsReportedAsFailed() = runBlocking {
        // The real provider from Koin. The object below delegates every member to it except
        // update.
        val network = koin.get<NetworkProvider>()
        // The server answers the mutation, but its payload says the setting was not updated.
        val notApplied = object : NetworkProvider by network {
            // The cast is unchecked because T is only known at each call site. Every mutation sent
            // through this provider gets the same payload whose flag is false.
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : Mutation.Data> update(mutation: Mutation<T>, headers: Map<String, String>): NetworkResult<T> =
                NetworkResult.Success(UpdateCustomerStJudeRoundUpMutation.Data(false) as T)
        }
        // The use case is built by hand with the wrapped provider in the second position; the
        // other two dependencies come from Koin.
        val useCase = StJudeCartRoundUpUseCaseImpl(koin.get(), notApplied, koin.get())

        // The network call succeeds, yet the result must be false because the payload's flag is
        // false.
        assertFalse(useCase.updateStJudeCartRoundUpSetting(true))
    }

    /** The app hands its results to the main thread: runs it until [result] gives a value. */
    private suspend fun <T : Any> whileMainRuns(result: () -> T?): T = withTimeout(20_000) {
        // Checks once before idling, so a value that is already there returns without running the
        // looper.
        var value = result()
        // Idling the Robolectric main looper runs the tasks the app queued on it; the 50 ms delay
        // gives other coroutines time to post more. If no value comes within 20 seconds,
        // withTimeout throws and the test fails.
        while (value == null) { shadowOf(Looper.getMainLooper()).idle(); delay(50); value = result() }
        value
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
            // The round-up card's release flag, as the flag service would send it.
            System.setProperty("launchdarkly.flags", "${FeatureConfigEnum.ST_JUDE_CHECKOUT_ROUNDUP.key}=true")
        }

        @AfterClass
        @JvmStatic
        fun clearFlags() {
            // Clearing the property keeps the flag out of test classes that run later in the same
            // JVM.
            System.clearProperty("launchdarkly.flags")
        }
    }
}
