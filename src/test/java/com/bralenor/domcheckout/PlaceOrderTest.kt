package com.bralenor.domcheckout

import android.app.Application
import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.infrastructure.DOMCheckoutDI
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.graphql.model.type.LocationInput
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domnetworksdk.provider.NetworkResult
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.components.CONTACT_INFORMATION_COMPONENT_TAG
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutWithStepsView
import java.lang.reflect.Proxy
import com.bralenor.dommain.provider.CMSClientProvider
import com.bralenor.domtracker.presentation.view.TrackerViewPage
import com.bralenor.domtracker.presentation.view.TrackerViewPageState
import com.bralenor.domtracker.navigation.TrackerRoutes
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.product.ProductActionState
import com.bralenor.domproduct.presentation.states.product.ProductListState
import com.bralenor.domproduct.presentation.viewmodel.product.ProductEvent
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** Placing an order through the checkout view model (as DOMCheckoutDI builds it) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {
    private val koin get() = GlobalContext.get()

    @get:Rule
    val rule = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The checkout over a delivery cart from store 4301 to 401 S 2nd St with two breadsticks and one wings, filled in by a signed-in rewards member. */
    private suspend fun checkoutOfAFilledCart(): CheckoutViewModel {
        val signIn = koin.get<SignInViewModel>()
        signIn.updateValidations(RuntimeEnvironment.getApplication().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        signIn.onSignIn()
        whileMainRuns { signIn.signInFormState.value.signinRequestState.takeIf { it is PresentationRequestState.Success } }
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.DELIVERY, dispatchType = DispatchType.DELIVERY, phone = "217-555-0101",
        ))
        val home = LocationInput(addressType = "House", streetAddress = "401 S 2nd St", zipCode = "62701", city = "Springfield", state = "IL")
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.DELIVERY, Optional.Present(home), null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 1, 0, null, null)
        val cart = (koin.get<CartDataUseCase>().getCartFromServer() as DomainResult.Success).data

        val checkout = koin.get<CheckoutViewModel>()
        checkout.setupCart(cart, RuntimeEnvironment.getApplication() as Application)
        checkout.setupValidations()
        // The form first fills with the signed-in member's stored details (their phone among them): the contact is changed after.
        val stored = whileMainRuns { checkout.contactInfoFormState.value.takeIf { it.isUserLoggedIn } }
        checkout.onContactInfoStateChanged(stored.copy(
            firstName = "Ada", lastName = "Lovelace", email = "ada@example.com", phoneNumber = "(217) 555-0123", emailOptIn = false,
        ))
        return checkout
    }

    @Test
    fun aMembersDeliveryPaidAtTheDoorReachesTheConfirmationWithItsAddressAndPoints() = runBlocking {
        val checkout = checkoutOfAFilledCart()
        checkout.onPaymentMethodChanged(PaymentMethodItem.CASH)
        val confirmation = async(start = CoroutineStart.UNDISPATCHED) { checkout.checkoutNavigationEvents.first() }

        checkout.onPlaceOrder()

        // The view model hands its results to the main thread: run it until the event comes.
        whileMainRuns { confirmation.takeIf { it.isCompleted } }
        assertEquals(CheckoutNavigationEvent.NavigateToOrderConfirmation, confirmation.await())
        // The view model publishes the success state right after the navigation event.
        val state = whileMainRuns { checkout.uiState.value.takeIf { it.placeOrderRequestState is PresentationRequestState.Success } }
        assertTrue(state.orderInformation.storeOrderId.startsWith("4301#"))
        assertEquals("401 S 2nd St, Springfield, IL, 62701", state.orderInformation.deliveryAddress)
        assertEquals(10, state.orderInformation.loyalty?.rewardedPoints)

        // The order confirmation page, in the app's words (the home loads them): the order's number, as the store and its
        // tracker number it, and the points it earned; the tracker finds the order, and so does find my order by the contact's phone.
        koin.get<CMSClientProvider>().syncCMSJsonFileAndLoadModules()
        val info = state.orderInformation
        // Placing saves the order on the device and then sets the tracker session to fast mode, which stops its polling until a
        // page starts it: the confirmation page opens once the order is saved, so its polling comes after.
        val localOrders = koin.get<LocalOrderUseCase>()
        withTimeout(60_000) { while (localOrders.getLocalOrderByStoreOrderId(info.storeOrderId) == null) delay(50) }
        val tracker = koin.get<TrackerPageViewModel>()
        rule.setContent {
            TrackerViewPage(
                TrackerViewPageState(info, "4301", storeOrderId = info.storeOrderId, actionTrack = "", phoneNumber = "2175550123",
                    phoneExtension = "", serviceMethodType = ServiceMethodType.DELIVERY, dispatchType = DispatchType.DELIVERY),
                tracker,
            )
        }
        rule.waitUntil(60_000) { rule.onAllNodesWithText("10 POINTS").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText("Order #${info.storeOrderId.substringAfter('#')}").fetchSemanticsNodes().isNotEmpty())
        rule.waitUntil(20_000) { tracker.uiState.value.orderTrackerDetails != null }
        // its summary shows each line's name and the size it was ordered in
        val summary = whileMainRuns { tracker.uiState.value.trackerOrderSummary }
        assertEquals(listOf("Breadsticks" to "8 Piece", "Chicken Wings" to "8 Piece"), summary.products.orEmpty().map { it!!.nameOrVariantName() to it.variantNameOrName() })
        val findMyOrder = koin.get<TrackerViewModel>()
        findMyOrder.checkCustomerTrackers(ExternalTrackerDetails.TrackerMultipleOrders("2175550123", null))
        assertEquals(TrackerRoutes.TrackerOrder, whileMainRuns { findMyOrder.uiState.value.startDestination })
        assertEquals(info.storeOrderId, findMyOrder.uiState.value.selectedOrderTrackerInfo?.storeOrderId)

        // A second order: the placed order's store went with its cart, so the menu's quick add asks for the store again.
        val menu = koin.get<ProductListViewModel>()
        menu.dispatch(ProductEvent.Initialize())
        menu.dispatch(ProductEvent.FetchProducts("Pizza"))
        val pizzas = whileMainRuns { menu.productListState.value as? ProductListState.Success }.productList
        whileMainRuns { menu.locationState.value as? LocationState.Success }
        menu.dispatch(ProductEvent.UpdateProductMenuQuantity(pizzas.first { it.code == "PEPPERONI_FEAST" }, 0, 1))
        assertEquals(ProductActionState.ShowServiceMethodFlow, whileMainRuns { menu.actionState.value })
    }

    @Test
    fun placingWithAMissingFirstNameBringsTheContactSectionIntoView() = runBlocking<Unit> {
        val checkout = checkoutOfAFilledCart()
        checkout.onPaymentMethodChanged(PaymentMethodItem.CASH)
        checkout.onContactInfoStateChanged(checkout.contactInfoFormState.value.copy(firstName = ""))
        val actions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DOMCheckoutExternalActions::class.java)) { proxy, method, args ->
            when (method.name) { "equals" -> proxy === args?.get(0); "hashCode" -> 0; else -> null }
        }
        rule.setContent {
            CheckoutWithStepsView(checkout.uiState.value.cart, null, checkout, koin.get(), actions as DOMCheckoutExternalActions)
        }
        rule.waitForIdle()

        // The contact section leads the form; the payment section is further down, out of view.
        checkout.onPlaceOrder()

        rule.waitForIdle()
        rule.onNodeWithTag(CONTACT_INFORMATION_COMPONENT_TAG).assertIsDisplayed()
    }

    /** The app hands its results to the main thread: runs it until [result] gives a value. */
    private suspend fun <T : Any> whileMainRuns(result: () -> T?): T = withTimeout(20_000) {
        var value = result()
        while (value == null) { shadowOf(Looper.getMainLooper()).idle(); delay(50); value = result() }
        value
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }
}
