/*
 * Drives HomeViewModel, and in one test the whole HomeActivity, with AppServerStandIn started and
 * Koin taken from the running app. Each step first changes stored state (a sign-in, a saved local
 * order, or a guest cart built through CartInteractor). It then dispatches a Home fetch or opens a
 * screen, and polls the main looper until the expected card or header value appears. The third
 * test finds Compose semantics nodes by walking the tree under the activity's content view, and
 * clicks them by invoking their OnClick action directly.
 */
package com.bralenor.domhomepage

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import com.bralenor.dommain.presentation.HomeActivity
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn
import java.time.Duration

/** Home, through its view model as the app's Koin builds it: a signed-in customer's order in progress puts the tracker card first; without one Home shows the order-online card and no tracker card. The header's cart count is the cart's, signed in or not, and is read again when the cart opened from the header closes. */
@RunWith(RobolectricTestRunner::class)
class HomeTrackerCardTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    /**
     * Koin is stopped after each test so that the next test's application can start it anew.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Checks done every 20 ms for at most 60 s, idling the main looper on each pass so that work
     * posted to it runs. It returns quietly on timeout, so each wait is followed by an assertion
     * or a cast that fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the cards only from a Success state; any other state gives an empty list, so any() is
     * false and none() is true until the cards load.
     */
    private fun HomeViewModel.cards() = (cardState.value as? HomeCardState.Success)?.cards.orEmpty()

    @Test
    fun trackerCardWhileTheSignedInCustomerHasAnOrderInProgressElseOrderOnline() {
        val koin = GlobalContext.get()
        val signIn = koin.get<SignInViewModel>()
        // Validations from the application context are handed in before the form is filled and
        // submitted.
        signIn.updateValidations(ApplicationProvider.getApplicationContext<Context>().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        signIn.onSignIn()
        // Waits until the sign-in request reaches Success; the assertion that follows turns a
        // timeout into a failure.
        idleUntil { signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success }
        assertTrue(signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success)

        val home = koin.get<HomeViewModel>()
        home.dispatch(HomeEvent.FetchHomeData(false))
        // The order-online card is awaited first; the check for no tracker pill after it only
        // means something once the cards have loaded.
        idleUntil { home.cards().any { it is CardUIModel.OrderOnline } }
        assertTrue(home.cards().any { it is CardUIModel.OrderOnline })
        assertTrue(home.cards().none { it is CardUIModel.TrackerPill })

        runBlocking {
            // Called inside runBlocking because this test body is not a coroutine; the order is
            // saved with status "OVEN" and DELIVERY dispatch.
            koin.get<LocalOrderUseCase>().saveLocalOrder("1", "2024-01-01#7", "4336", "cart", "5555550100", "", orderStatus = "OVEN", dispatchType = "DELIVERY")
        }
        // Home is fetched again because the earlier cards were built before the order existed.
        home.dispatch(HomeEvent.FetchHomeData(false))
        idleUntil { home.cards().firstOrNull() is CardUIModel.TrackerPill }
        // The saved status text "OVEN" must come back as OrderStatus.OVEN on the first card; after
        // a timeout, this cast fails instead.
        assertEquals(OrderStatus.OVEN, (home.cards().first() as CardUIModel.TrackerPill).orderStatus)
    }

    /** A guest's carryout cart at store 4301 holding one wings and two breadsticks. */
    private suspend fun guestCartWithWingsAndBreadsticks() {
        val koin = GlobalContext.get()
        koin.get<ClearSessionUseCase>().clearAll() // a guest: no customer, store or cart left from an earlier test
        val storage = koin.get<StorageInteractor>()
        // The store is written before the cart is created, and both use store 4301 and carryout.
        storage.saveStore(
            StoreInfo(
                id = "4301", address = "120 S 5th St, Springfield, IL 62701", eta = "15", estimatedWaitMinutes = null, city = "Springfield",
                street = "120 S 5th St", region = "IL", postalCode = "62701", openLabel = null, isOpen = true,
                serviceMethodType = ServiceMethodType.IN_STORE, dispatchType = DispatchType.CARRYOUT, phone = "217-555-0101",
            )
        )
        val created = koin.get<CartDataProvider>().createCart(4301, ServiceMethod.CARRYOUT, Optional.Absent, null, false)
        storage.saveCartId((created as NetworkResult.Success).data.createCart!!.id)
        // As the header counts in the last test show, the third argument is the quantity set and
        // the fourth is the one before it. Wings go from 0 to 1 here and breadsticks from 0 to 2
        // below, 3 items in all.
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 1, 0, null, null)
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 2, 0, null, null)
    }

    @Test
    fun aGuestsHeaderCountsTheCartOnceTheOrderOnlineCardIsKnown() = runBlocking {
        val koin = GlobalContext.get()
        // The guest cart is built before Home is taken from Koin, so Home's first fetch finds it.
        guestCartWithWingsAndBreadsticks()

        val home = koin.get<HomeViewModel>()
        // Gives the header model only while the header state is ShowHeader and null otherwise, so
        // the waits below stay false until the header shows.
        val header = { (home.headerState.value as? HomeHeaderState.ShowHeader)?.homeHeaderUIModel }
        home.dispatch(HomeEvent.FetchHomeData(false))
        // The sign-in header marks a guest; no assertion follows, so if it never appears, the
        // later wait and the count check fail instead.
        idleUntil { header()?.cardUIModel is CardUIModel.SignInHeader }
        // fetchOrderOnline is called only after the first fetch has produced the header.
        home.fetchOrderOnline()
        idleUntil { header()?.let { it.isLocated && !it.isSigned } == true }
        // 3 is the sum of the quantities: one wings plus two breadsticks.
        assertEquals(3, header()?.cartQuantity)
    }

    @Test
    fun theCartOpenedFromHomesHeaderIsCountedAgainWhenItCloses() = runBlocking {
        val koin = GlobalContext.get()
        // the main screen is up and its first start has cleared any earlier session's cart before the order starts
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits up to 20 s, in 50 ms steps, for the stale cart id to be cleared, since a cart
        // built before then could have its id cleared too. withTimeout throws if that never
        // happens.
        withTimeout(20_000) { while (!koin.get<StorageInteractor>().isStaleCartIdCleared()) delay(50) }
        guestCartWithWingsAndBreadsticks()
        // Takes the Compose root as the first child of the first child of android.R.id.content; a
        // different view layout makes the cast throw.
        val compose = (home.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        // Lists a node and all its descendants, each parent before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Finds the first node in the unmerged tree that carries the tag; first throws
        // NoSuchElementException when no node does.
        fun tagged(tag: String) = all(compose.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        // Runs eight rounds of a 150 ms sleep, one second of main-looper time and a
        // measure-and-layout pass. That is about 1.2 s of wall time and 8 s of looper time per
        // call.
        fun settle() = repeat(8) { Thread.sleep(150); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); compose.measureAndLayoutForTest() }
        // Invokes the OnClick action of the first clickable node at or under the tagged node, as a
        // tap would, then settles.
        fun click(tag: String) { all(tagged(tag)).first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke(); settle() }
        // Collects all content descriptions under the header's cart icon into one flat list.
        fun headerCart() = all(tagged("nonProfiledRPTCartIcon")).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Allows up to ten settles for the header to read exactly the one description. The return
        // inside the inlined repeat leaves assertHeaderReads as soon as it matches; otherwise the
        // final assertEquals reports the last reading.
        fun assertHeaderReads(count: String) {
            repeat(10) { if (headerCart() == listOf(count)) return; settle() }
            assertEquals(listOf(count), headerCart())
        }
        // Home's cart icon opens the cart over Home; a change made there shows in Home's header once the cart closes,
        // by the back key and by the header's close
        settle()
        click("nonProfiledRPTCartIcon")
        // Breadsticks go from 2 to 0 while the cart is open, leaving one wings.
        koin.get<CartInteractor>().updateProductMenuQuantity("BREADSTICKS", null, 0, 2, null, null)
        home.onBackPressedDispatcher.onBackPressed()
        assertHeaderReads("Cart, 1 item")
        click("nonProfiledRPTCartIcon")
        // With the cart reopened, wings go from 1 to 2 and breadsticks stay at 0, so the count
        // becomes 2.
        koin.get<CartInteractor>().updateProductMenuQuantity("WINGS", null, 2, 1, null, null)
        // This time the cart closes through its header's close button rather than the back key.
        click("IconCloseButton")
        assertHeaderReads("Cart, 2 items")
    }
}
