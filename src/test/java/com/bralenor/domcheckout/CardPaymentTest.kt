/*
 * Builds a checkout view model from the app's Koin over a cart made on AppServerStandIn,
 * optionally signing a member in first, and drives it through card, cash, Cash App and Google Pay
 * cases. checkoutOfAFilledCart fixes the setup order: the store and cart are saved, the cart is
 * read back from the server, and it is handed to the checkout before validations, contact details
 * and the store profile. whileMainRuns idles the main looper every 50 ms until a state value
 * appears and fails after 20 s.
 */
package com.bralenor.domcheckout

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.activity.result.ActivityResult
import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.presentation.activities.CashAppSupportActivity
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcheckout.presentation.view.checkout.handleCashAppResult
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** Card and wallet payments in the checkout view model (as DOMCheckoutDI builds it) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {
    /**
     * A getter, so each use reads the Koin started for the current test.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's application start a fresh graph.
        stopKoin()
    }

    /**
     * The checkout over a carryout cart at store 4301 with two breadsticks, filled in by a guest (or a signed-in
     * [member], whose saved cards come in first, as the cart fetches them), its store profile loaded.
     */
    private suspend fun checkoutOfAFilledCart(member: Boolean = false): CheckoutViewModel {
        // Signing in first puts the member in the session, so their saved cards reach the
        // checkout.
        if (member) {
            val signIn = koin.get<SignInViewModel>()
            // The sign-in form gets the app's validations before its fields are filled.
            signIn.updateValidations(RuntimeEnvironment.getApplication().signInValidations())
            signIn.updateEmail("member@example.com")
            signIn.updatePassword("Pizza1234")
            signIn.onSignIn()
            // Polls until the sign-in request succeeds; any other state keeps polling until the
            // timeout.
            whileMainRuns { signIn.signInFormState.value.signinRequestState.takeIf { it is PresentationRequestState.Success } }
        }
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(StoreInfo(
            id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
            street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
            serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
        ))
        // Creates a carryout cart for store 4301; the cast fails the test with a
        // ClassCastException on any other result.
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
        // Reads the cart back from the server so the checkout gets it as priced there; the cast
        // fails the test on any other result.
        val cart = (koin.get<CartDataUseCase>().getCartFromServer() as DomainResult.Success).data

        val checkout = koin.get<CheckoutViewModel>()
        // The cart is handed to the checkout before its validations are set up and its info is
        // fetched.
        checkout.setupCart(cart, RuntimeEnvironment.getApplication() as Application)
        checkout.setupValidations()
        // For a member, waits until the saved cards are present before the checkout info and
        // contact details come in.
        if (member) whileMainRuns { checkout.uiState.value.customerCards }
        checkout.fetchCheckoutInfo()
        // Valid contact details; each test then changes only what it needs, such as the phone.
        checkout.onContactInfoStateChanged(checkout.contactInfoFormState.value.copy(
            firstName = "Ada", lastName = "Lovelace", email = "ada@example.com", phoneNumber = "(217) 555-0123", emailOptIn = false,
        ))
        // Waits for the store profile that fetchCheckoutInfo loads.
        whileMainRuns { checkout.uiState.value.storeProfileInfo }
        return checkout
    }

    @Test
    fun aCardNumberBreakingTheCardRulesIsRefusedBeforeAnyRequest() = runBlocking {
        val checkout = checkoutOfAFilledCart()
        checkout.onPaymentMethodChanged(PaymentMethodItem.CREDIT_CARD)
        // A Visa number four digits short; the rest of the card is fine.
        checkout.onCardPaymentChanged(checkout.cardInfoFormState.value.copy(
            cardNumber = "4111 1111 1111", cardExpirationDate = "12/35", cardCvvNumber = "123", billingZipCode = "62701",
        ))
        // Card validations are set up after the card fields are filled and before the order is
        // placed.
        checkout.setupCardInfoValidations()

        checkout.onPlaceOrder()

        // The form shows the app's card-number error and no order request was started.
        val error = whileMainRuns { checkout.cardInfoFormState.value.errorInfo[CardValidationType.CARD_NUMBER]?.takeIf { it.enabled } }
        // Any non-blank message passes; only its presence is checked, not its wording.
        assertTrue(error.errorMessage.orEmpty().isNotBlank())
        // A null place-order request state shows the order was refused before any request started.
        assertNull(checkout.uiState.value.placeOrderRequestState)
    }

    @Test
    fun aMemberWithASavedCardPayingCashSeesNoPaymentErrorWhenTheirPhoneIsRefused() = runBlocking {
        val checkout = checkoutOfAFilledCart(member = true)
        checkout.onPaymentMethodChanged(PaymentMethodItem.CASH)
        // "555" is too short to pass the phone check.
        checkout.onContactInfoStateChanged(checkout.contactInfoFormState.value.copy(phoneNumber = "555"))

        checkout.onPlaceOrder()

        // The phone is refused; the saved cards shown keep their default card selected, so cash is no payment error.
        whileMainRuns { checkout.contactInfoFormState.value.errorInfo[ContactInfoValidationType.PHONE_NUMBER]?.takeIf { it.enabled } }
        // The member's saved card card-1001-1 stays selected.
        assertEquals("card-1001-1", checkout.uiState.value.selectedCustomerCard?.id)
        assertEquals(false, checkout.uiState.value.shouldShowPaymentMethodErrorMessage)

        // With the phone mended the cash order places.
        checkout.onContactInfoStateChanged(checkout.contactInfoFormState.value.copy(phoneNumber = "(217) 555-0123"))
        // Starting undispatched subscribes the collector before the order is placed, so the
        // navigation event cannot be sent before anyone is waiting for it.
        val confirmation = async(start = CoroutineStart.UNDISPATCHED) { checkout.checkoutNavigationEvents.first() }
        checkout.onPlaceOrder()
        // Polls until the event has arrived, idling the main looper meanwhile.
        whileMainRuns { confirmation.takeIf { it.isCompleted } }
        assertEquals(CheckoutNavigationEvent.NavigateToOrderConfirmation, confirmation.await())
    }

    @Test
    fun aDeclinedCashAppPaymentShowsTheAppsOwnMessage() = runBlocking {
        val checkout = checkoutOfAFilledCart()
        checkout.onPaymentMethodChanged(PaymentMethodItem.CASH_APP)
        // The checkout's Cash App step: the Cash App Pay stand-in declines the grant.
        val app = RuntimeEnvironment.getApplication()
        // Starts the Cash App step with the guest's email and an amount of 11.98, with zero for
        // the other two amounts.
        val intent = CashAppSupportActivity.createInstance(app, "ada@example.com", 11.98, 0.0, 0.0)
        val activity = Robolectric.buildActivity(CashAppSupportActivity::class.java, intent).setup().get()
        // Waits for the activity to finish, then builds its result as an activity-result callback
        // would receive it.
        whileMainRuns { activity.takeIf { it.isFinishing } }
        val result = ActivityResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(false, result.resultCode == Activity.RESULT_OK)

        // Hands the declined result to the same handler the checkout view uses.
        handleCashAppResult(checkout, result)

        // The view shows its own "error linking Cash App, choose a different payment method" toast for this flag.
        assertTrue(checkout.thirdPartyUIState.value.cashAppState.shouldShowLinkCashAppErrorMessage)
        assertEquals(false, checkout.thirdPartyUIState.value.isSignedInCashApp)
    }

    @Test
    fun googlePayIsAskedForTheTotalToTheCent() {
        // 19.99 * 100 is 1998.9999999999998 as a Double.
        val request = koin.get<GooglePayViewModel>().buildPaymentDataRequest(19.99)
        // The request's totalPrice must read 19.99; cutting 1998.9999999999998 cents down to whole
        // cents would give 19.98.
        assertEquals("19.99", JSONObject(request.toJson()).getJSONObject("transactionInfo").getString("totalPrice"))
    }

    /** The app hands its results to the main thread: runs it until [result] gives a value. */
    private suspend fun <T : Any> whileMainRuns(result: () -> T?): T = withTimeout(20_000) {
        // Reads once before idling, so a value already present is returned at once.
        var value = result()
        // delay rather than Thread.sleep gives withTimeout a suspension point at which it can
        // cancel the loop after 20 s.
        while (value == null) { shadowOf(Looper.getMainLooper()).idle(); delay(50); value = result() }
        value
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test instance, so the server is up for every test.
            AppServerStandIn.start()
        }
    }
}
