/*
 * Runs the cart's view models and use cases as the app's Koin graph builds them, against
 * AppServerStandIn, which is started once per class. Most tests build a carryout cart through
 * cartWithBreadsticksAndWings and then poll the view model's uiState with await, which idles the
 * main looper between reads so work posted there can run. The compose tests set content through
 * the rule and step its clock by hand. Koin is stopped after each test.
 */
package com.bralenor.domcart

import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import com.apollographql.apollo.api.Optional
import com.bralenor.domcart.presentation.view.CartView
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys as CheckoutKeys
import com.bralenor.domcheckout.presentation.components.ACTION_PLACER_ORDER_COMPONENT_TAG
import com.bralenor.domcheckout.presentation.state.CheckoutViewState
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutView
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isLoading
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellActionState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAnalyticAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellEvent
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellState
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.components.quantityEditor.PLUS_CONTENT_DESCRIPTION
import com.bralenor.domtogglesdk.data.FeatureConfigEnum
import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import com.launchdarkly.sdk.LDValue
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
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.KoinContext
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** The cart's jobs through the running app's Koin (CartViewModel, domcommons' cart use cases) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    /**
     * The rule is created for every test, but only the compose tests set content on it.
     */
    @get:Rule
    val rule = createComposeRule()

    /**
     * A getter, so each use reads the Koin running now rather than one captured before the test's
     * application started.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() {
        // Stopping Koin after each test lets the next test's application start its own graph
        // without a clash with an already started one.
        stopKoin()
    }

    /**
     * Store details only; its id 4301 matches the store number passed to createCart.
     */
    private val store4301 = StoreInfo(
        id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
        street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
        serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
    )

    /** The cart view model over a carryout cart at store 4301 holding two breadsticks and one wings, added as the menu adds them. */
    private suspend fun cartWithBreadsticksAndWings(): CartViewModel {
        koin.get<ClearSessionUseCase>().clear() // a new session: no cart left from an earlier test
        val storage = koin.get<StorageInteractor>()
        storage.saveStore(store4301)
        // Creates a carryout cart for store 4301 on the server. The cast fails the test with a
        // ClassCastException if the result is not a success.
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        // Saving the id makes this the session's cart, so the quantity updates below go to it.
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        // Quantity goes from 0 to 2, with no deal code or slot.
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 1, 0, null, null)
        // A CartViewModel from the same graph; callers still wait for its cart with cartWhen.
        return koin.get()
    }

    /** Waits (up to 20 s) for [read] to give a value, running the main looper's work meanwhile. */
    private fun <T : Any> await(read: () -> T?): T {
        // 400 tries with 50 ms of sleep each give the 20 s limit; the looper is idled before each
        // read so that posted results are applied.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("nothing came within 20 s")
    }

    /**
     * Polls until the view model's cart meets the condition and returns that cart; takeIf gives
     * null while it does not.
     */
    private fun CartViewModel.cartWhen(condition: (Cart) -> Boolean): Cart = await { uiState.value.cart.takeIf(condition) }

    @Test
    fun withNoStoreTheCartIsEmptyNotFailedWhileAnUnreadableCartFails() = runBlocking {
        koin.get<ClearSessionUseCase>().clear() // a new guest, or one signed out: no store, no cart yet
        val viewModel = koin.get<CartViewModel>()
        viewModel.fetchCart()
        // Waits until the request state leaves loading. With no store saved, the fetch ends in
        // success rather than in an error.
        assertTrue(await { viewModel.uiState.value.updateCartRequestState?.takeUnless { it.isLoading() } }.isSuccess())

        // with a store, a cart the server does not know is a failed read: the retry view shows
        koin.get<StorageInteractor>().run { saveStore(store4301); saveCartId("NOSUCHCART") }
        // The same view model, now with a store and a cart id the server does not know.
        viewModel.fetchCart()
        // Waits for the error state, then checks the flag that shows the retry view.
        assertTrue(await { viewModel.uiState.value.takeIf { it.updateCartRequestState.isError() } }.showFailureView)
    }

    @Test
    fun changingAQuantityAndRemovingAnItemChangeTheTotals() = runBlocking {
        val viewModel = cartWithBreadsticksAndWings()
        // Breadsticks at quantity 2 and wings at 1 total 24.87.
        val start = viewModel.cartWhen { it.productModelList.size == 2 }
        assertEquals(24.87, start.orderSummary.total, 0.001)

        val breadsticks = start.productModelList.first { it.productCode == "BREADSTICKS" }
        // prevQuantity 2 and quantity 3 add one breadstick to what the cart already holds.
        viewModel.updateCartProductQuantity(breadsticks, prevQuantity = 2, quantity = 3, onSuccess = {}, onError = {})
        // Waits for the cart showing quantity 3; until the update returns, uiState still holds the
        // old cart.
        val more = viewModel.cartWhen { cart -> cart.productModelList.any { it.quantity == 3 } }
        // One more breadstick moves the total from 24.87 to 32.43, a rise of 7.56.
        assertEquals(32.43, more.orderSummary.total, 0.001)

        val wings = more.productModelList.first { it.productCode == "WINGS" }
        viewModel.removeCartProduct(wings, quantity = 1, onSuccess = {}, onError = {})
        // Removing the wings from the 32.43 cart takes off 9.73, leaving 22.70 for three
        // breadsticks.
        assertEquals(22.70, viewModel.cartWhen { it.productModelList.size == 1 }.orderSummary.total, 0.001)
    }

    @Test
    fun aCouponCodeTheStoreDoesNotKnowGetsTheAppsOwnMessage() = runBlocking {
        // The assertion expects {phone} to be filled with store4301's phone, 217-555-0101.
        setCMSString(DOMCMSEnumKeys.ERROR_CALL_STORE_AT, "Something went wrong. Please call the store at {phone}.")
        val viewModel = cartWithBreadsticksAndWings()
        viewModel.cartWhen { it.productModelList.size == 2 }

        // a members-only code is unknown to a guest
        for (code in listOf("NOSUCHDEAL", "MEMBER20")) {
            viewModel.setPromoCode(code)
            viewModel.onSubmitPromoCode()

            // Waits up to 20 s for the first toast that arrives after this submit.
            val toast = withTimeout(20_000) { viewModel.toastQueue.first() }
            assertEquals("Something went wrong. Please call the store at 217-555-0101.", toast.text)
        }
        // Neither refused code changes the cart's products or their order.
        assertEquals(listOf("BREADSTICKS", "WINGS"), viewModel.uiState.value.cart.productModelList.map { it.productCode })
    }

    @Test
    fun theWaterfallUpsellOffersWhatTheCartLacksAndAddsIt() = runBlocking {
        val viewModel = cartWithBreadsticksAndWings()
        viewModel.cartWhen { it.productModelList.size == 2 }
        // The product waterfall shows with its release flag on and the experiment's second experience.
        koin.get<FeatureSettingsProvider>().productWaterfallUpsellEnabled = true
        // The experiment value is set on the client that the app's LaunchDarkly provider hands
        // out, so the upsell reads it.
        koin.get<LaunchDarklyClientProvider>().getClient()!!.setFlagValue(FeatureConfigEnum.WATERFALL_UPSELL_AB_TEST.key, LDValue.of("ORN-22995-ExpB"))
        // The upsell view model takes its analytics callbacks as a Koin parameter; three no-op
        // lambdas are passed here.
        val upsell = koin.get<WaterfallUpsellViewModel> { parametersOf(WaterfallUpsellAnalyticAction({ _, _ -> }, { _, _ -> }, { _, _ -> })) }

        upsell.dispatch(WaterfallUpsellEvent.Initialize(isProductUpsell = true))
        val offer = await { upsell.uiState.value as? WaterfallUpsellState.ProductUpsell }
        // Offers only products the cart lacks: COLA and BROWNIE, in that order.
        assertEquals(listOf("COLA", "BROWNIE"), offer.data.products.map { it.code })

        upsell.dispatch(WaterfallUpsellEvent.OnAddProduct("COLA", "Cola", "COLA"))
        assertEquals(WaterfallUpsellActionState.Added("Cola"), await { upsell.actionState.value })
        // Adding the cola makes three products and raises the total from 24.87 to 27.56, which is
        // 2.69 more.
        assertEquals(27.56, viewModel.cartWhen { it.productModelList.size == 3 }.orderSummary.total, 0.001)
    }

    @Test
    fun theCartScreenShowsItsUpsellDealWhoseAddPutsTheDealInTheCart() = runBlocking {
        val viewModel = cartWithBreadsticksAndWings()
        // the cart screen as the cart's destination shows it
        rule.setContent {
            // rememberNavController must be called in composition, so both controllers are built
            // inside setContent for CartView's navigation parameter.
            val mainNavController = rememberNavController()
            val cartNavController = rememberNavController()
            CartView(
                viewModel,
                koinInject(parameters = { parametersOf(mainNavController, cartNavController) }),
                koinInject<FullScreenDelegate>(),
                koinViewModel(),
                koinViewModel(parameters = { parametersOf(WaterfallUpsellAnalyticAction({ _, _ -> }, { _, _ -> }, { _, _ -> })) }),
                koinInject(),
            )
        }
        // the clock is moved by hand: the cart's loading animations would keep compose from ever going idle
        rule.mainClock.autoAdvance = false
        // Steps the clock 250 ms per try until the upsell deal's Build Your Own Pizza text
        // appears; the unmerged tree also finds text inside merged cards.
        await { rule.mainClock.advanceTimeBy(250); rule.onAllNodesWithText("Build Your Own Pizza", useUnmergedTree = true).fetchSemanticsNodes().firstOrNull() }

        rule.onNodeWithContentDescription("Add deal").performClick()
        // After the add, MIXMATCH is the only deal in the cart.
        assertEquals(listOf("MIXMATCH"), viewModel.cartWhen { it.cartDeal.isNotEmpty() }.cartDeal.map { it.code })

        // the menu's quick add fills the deal's first slot; plus on that pizza in the cart: its price shows again, 2 x $6.99
        koin.get<CartInteractor>().updateProductMenuQuantity("BUILD_YOUR_OWN", null, 1, 0, "MIXMATCH", "1")
        // Restricts matches to nodes inside the first deal row, tagged cartDeal0, so the plus
        // button of a loose product is not the one pressed.
        val inDeal = hasAnyAncestor(hasTestTag("cartDeal0"))
        val plus = hasTestTag("quantityEditor_roundButton_$PLUS_CONTENT_DESCRIPTION") and inDeal
        await { rule.mainClock.advanceTimeBy(250); rule.onAllNodes(plus).fetchSemanticsNodes().firstOrNull() }
        rule.onAllNodes(plus).onFirst().performClick()
        // Waits until the view model shows the deal's pizza at quantity 2 before checking the
        // screen.
        viewModel.cartWhen { cart -> cart.cartDeal.any { deal -> deal.productModels.any { it.quantity == 2 } } }
        // Eight steps of 250 ms give the screen 2 s of clock, with the looper idled after each
        // step, so the new price can be drawn.
        repeat(8) { rule.mainClock.advanceTimeBy(250); shadowOf(Looper.getMainLooper()).idle() }
        // 2 x 6.99 = 13.98, and exactly one node inside the deal row shows that price.
        assertEquals(1, rule.onAllNodes(hasText("$13.98") and inDeal, useUnmergedTree = true).fetchSemanticsNodes().size)
    }

    @Test
    fun theCheckoutOpenedBeforeItsCartLoadsShowsTheCartsTotalOnceItLoads() {
        // The assertion expects {{ amount }} to be filled with this cart's total, 24.87.
        setCMSString(CheckoutKeys.PLACE_ORDER_AMOUNT, "PLACE ORDER {{ amount }}")
        // The view model's loaded cart, which is handed to CheckoutView by hand further down.
        val loaded = runBlocking { cartWithBreadsticksAndWings() }.cartWhen { it.productModelList.size == 2 }
        // the Cart tab's check out opens the cart flow straight into checkout, first shown with the flow's empty cart:
        // in the regular layout, then in the stepped one, which its release flag gives a checkout made once it is set
        var cart by mutableStateOf(Cart())
        // Flipping withSteps changes the key below, so the checkout view and its view model are
        // built again.
        var withSteps by mutableStateOf(false)
        // Set during composition to the view model built for the current key.
        lateinit var checkout: CheckoutViewModel
        rule.setContent {
            // compose keeps the first Koin it meets in a run, an earlier test's: this test's is handed to it
            @Suppress("DEPRECATION") KoinContext(koin) {
                key(withSteps) {
                    val cartNavController = rememberNavController()
                    // A key that differs per layout makes Koin build a new view model for the
                    // stepped run instead of reusing the first one.
                    checkout = koinViewModel(key = "withSteps=$withSteps")
                    CheckoutView(cart, null, checkout, koinViewModel(), koinInject(parameters = { parametersOf(cartNavController) }))
                }
            }
        }
        rule.mainClock.autoAdvance = false
        // Each pass first shows the checkout with an empty cart and then hands it the loaded one.
        for (steps in listOf(false, true)) {
            if (steps) {
                // The flag is set before withSteps flips, so the checkout built for the new key
                // sees it as on.
                koin.get<LaunchDarklyClientProvider>().getClient()!!.setFlagValue(FeatureConfigEnum.CHECKOUT_WITH_STEPS.key, LDValue.of(true))
                cart = Cart()
                withSteps = true
                // Waits until the new checkout's state is the stepped layout before the cart
                // changes.
                await { rule.mainClock.advanceTimeBy(250); checkout.viewState.value as? CheckoutViewState.WithSteps }
            }
            rule.mainClock.advanceTimeBy(250)
            // Replacing the empty cart with the loaded one should make the place-order button show
            // 24.87.
            cart = loaded
            val placeOrder = hasTestTag(ACTION_PLACER_ORDER_COMPONENT_TAG) and hasText("PLACE ORDER $24.87")
            await { rule.mainClock.advanceTimeBy(250); rule.onAllNodes(placeOrder).fetchSemanticsNodes().firstOrNull() }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Firebase sessions' background thread fails with no bound service under the compose rule: keep the JVM running
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught on ${thread.name}: $e") }
            AppServerStandIn.start()
        }
    }
}
