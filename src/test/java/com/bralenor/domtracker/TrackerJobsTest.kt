package com.bralenor.domtracker

import com.bralenor.domcommons.domain.state.ExternalTrackerDetails
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domtracker.domain.model.BounceBackOfferType
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.infrastructure.di.DOMTrackerDI
import com.bralenor.domtracker.navigation.TrackerRoutes
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.TrackOrderComponent
import com.bralenor.domtracker.presentation.listOrders.ListOrdersActions
import com.bralenor.domtracker.presentation.listOrders.ListOrdersComponent
import com.bralenor.domtracker.presentation.listOrders.ListOrdersState
import com.bralenor.domtracker.presentation.listOrders.TRACK_ORDER_LIST_ORDER_TAKE_TAG
import com.bralenor.domtracker.presentation.state.TrackerState
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel
import com.bralenor.domtracker.session.TrackerSession
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.domlocationsdk.domain.model.LatLng
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn
import stubs.server.TrackerStandInClock

/** The tracker's jobs through the app's Koin (DOMTrackerDI's view models, use cases and session) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrackerJobsTest {
    private val koin get() = GlobalContext.get()

    @get:Rule
    val rule = createComposeRule()

    @Before
    fun loadTracker() {
        koin.get<TrackerSession>().onAppForeground()
    }

    @After
    fun tearDown() {
        TrackerStandInClock.extraMinutes = 0
        stopKoin()
    }

    /** Waits for a state the condition accepts, letting the main looper run the results the view models post to it. */
    private fun <S> StateFlow<S>.valueWhen(condition: (S) -> Boolean): S {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value.takeIf(condition)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no state as expected: $value")
    }

    /** Seed order 4301#501 (delivery, placed 8 minutes ago) is in the oven; five minutes on it is in quality check. */
    @Test
    fun theTrackerShowsTheOrdersStepAndTheNextOneOnceItsStatusMovesOn() {
        val viewModel = koin.get<TrackerPageViewModel>()
        viewModel.startTrackerPolling("4301#501", "", "5551234567", "", "tracker/4301-seed-501")
        val oven = viewModel.uiState.valueWhen { it.orderTrackerDetails != null }.orderTrackerDetails!!
        assertEquals(OrderStatus.OVEN, oven.orderStatus)
        assertEquals("Bake", oven.majorStatusMessage)

        TrackerStandInClock.extraMinutes = 5
        viewModel.detachTrackerObserver()
        viewModel.startTrackerPolling("4301#501", "", "5551234567", "", "tracker/4301-seed-501")
        viewModel.uiState.valueWhen { it.orderTrackerDetails?.orderStatus == OrderStatus.ROUTING_STATION }
    }

    /**
     * Find my order: the phone number of two orders opens the order list with both, each button showing when its order
     * was placed ("03/07/2024 at 11:41 AM"); an order's button opens its tracker, headed in words.
     */
    @Test
    fun findMyOrderListsTheOrdersOfThePhoneNumber() {
        val viewModel = koin.get<TrackerViewModel>()
        viewModel.checkCustomerTrackers(ExternalTrackerDetails.TrackerMultipleOrders("5551234567", null))
        val state = viewModel.uiState.valueWhen { it.startDestination != null }
        assertEquals(TrackerRoutes.OrderList, state.startDestination)
        assertEquals(listOf("4301#502", "4301#501"), state.orderTrackerInfoList.map { it.storeOrderId }) // newest first

        rule.setContent {
            val details = viewModel.uiState.collectAsState().value.orderTrackerDetails
            if (details == null) {
                ListOrdersComponent(ListOrdersState(state.orderTrackerInfoList), ListOrdersActions({}, { order, _ -> viewModel.fetchTrackerDetails(order) }))
            } else {
                TrackOrderComponent(TrackerState(details.dispatchType, details.serviceMethodType, details, fallbackLocation = LatLng(0.0, 0.0)), TrackerActionState())
            }
        }
        val times = state.orderTrackerInfoList.map { it.orderTakeCompleteTime.orEmpty() }
        times.forEach { time ->
            assertTrue(time, Regex("""\d{2}/\d{2}/\d{4} at \d{1,2}:\d{2} [AP]M""").matches(time))
            rule.onNodeWithTag("$TRACK_ORDER_LIST_ORDER_TAKE_TAG-$time").assertTextEquals(time.uppercase()) // the button's capitals
        }
        rule.onNodeWithTag("$TRACK_ORDER_LIST_ORDER_TAKE_TAG-${times[1]}").performClick()
        viewModel.uiState.valueWhen { it.orderTrackerDetails != null }
        rule.onNodeWithTag("TrackerPillRegisteredTitle").assertTextEquals("Order Tracker")
    }

    /** "I'm here" reaches the store of a carside order. */
    @Test
    fun checkInReachesTheStoreOfACarsideOrder() {
        val carside = koin.get<TrackerPageViewModel>()
        carside.notifyIamHereV2("4301", "tracker/4301-seed-502")
        assertEquals(NotifyStoreAction.DUC_CUSTOMER_ARRIVED, carside.uiState.valueWhen { it.requestState != null }.notifyStoreAction)
    }

    /**
     * The order confirmation offers the order's post-order offer, through the bounce-back offer or (its flag on) the order
     * confirmation page's offers with their texts; its terms open, and claiming it gives the order's promo code.
     */
    @Test
    fun theOrderConfirmationOffersAPostOrderCodeAndClaimsIt() {
        for (pageOffers in listOf(false, true)) {
            koin.get<FeatureSettingsProvider>().apply {
                bounceBackOfferEnabled = true
                orderConfirmationPageOffersEnabled = pageOffers
            }
            val viewModel = koin.get<TrackerPageViewModel>()
            val order = OrderInformation(
                orderId = "order-501", storeOrderId = "4301#501", storeOrderGuid = "4301-seed-501",
                serviceMethod = "DELIVERY", email = "member@example.com",
            )
            viewModel.fetchInitialData(order, null, null, null, "tracker/4301-seed-501", null, "4301")
            val offer = viewModel.uiState.valueWhen { it.showBounceBackOffer }.bounceBackOfferEligibility
            assertEquals(BounceBackOfferType.COBB, offer?.bounceBackOfferId)
            if (pageOffers) assertEquals("Thanks for your order!", offer?.cmsContent?.heading)
            else { // the offer's terms link asks for the terms its eligibility lacks
                viewModel.bounceBackOfferTermsConditions()
                assertEquals("One use per customer. Carryout only. Valid for the days shown after claiming.",
                    viewModel.uiState.valueWhen { it.bounceBackOfferTermsConditions != null }.bounceBackOfferTermsConditions?.termsAndConditions)
            }

            viewModel.claimBounceBackOffer()
            assertEquals("COBB-501", viewModel.uiState.valueWhen { it.bounceBackOfferClaim != null }.bounceBackOfferClaim?.promoCode)
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }
}
