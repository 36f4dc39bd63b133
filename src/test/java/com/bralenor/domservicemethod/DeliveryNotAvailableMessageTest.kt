package com.bralenor.domservicemethod

import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.data.ConfirmDeliveryAddressActionState
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewAction
import com.bralenor.domservicemethod.data.choosecarryoutstore.ChooseCarryoutStoreViewData
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressEvent
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFullAddressData
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServerStandIn

/** A delivery address no store delivers to: the flow turns to carryout with its zip code, and the store list shows the app's message. */
@RunWith(RobolectricTestRunner::class)
class DeliveryNotAvailableMessageTest {
    @get:Rule
    val rule = createComposeRule()

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aDeliveryAddressNoStoreDeliversToShowsDeliveryNotAvailableOnTheCarryoutStores() {
        val confirm = GlobalContext.get().get<ConfirmDeliveryAddressViewModel>()
        val address = DeliveryAddressFullAddressData(addressType = AddressType.HOUSE, street = "1 Main St", zipCode = "61602", city = "Peoria", state = "IL")
        confirm.dispatch(ConfirmDeliveryAddressEvent.Initialize(address))
        val start = System.currentTimeMillis()
        while (confirm.actionState.value !is ConfirmDeliveryAddressActionState.ChangeToCarryout && System.currentTimeMillis() - start < 20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val redirect = (confirm.actionState.value as ConfirmDeliveryAddressActionState.ChangeToCarryout).deliveryAddress

        // the carryout store list the flow opens for that zip code, told that delivery is not available
        rule.setContent {
            ChooseCarryoutStoreView(
                ChooseCarryoutStoreViewData(zipCode = redirect.zipCode, state = "", city = "", isDeliveryNotAvailable = true),
                ChooseCarryoutStoreViewAction(onStoreSelected = {}, onBackPressed = {}, redirectToDeliveryAddressForm = {}),
                koinViewModel(),
                koinViewModel(),
            )
        }
        // the clock is moved by hand: the list's loading animations would keep compose from ever going idle
        rule.mainClock.autoAdvance = false
        val end = System.currentTimeMillis() + 20_000
        while (!shown("delivery_not_available") && System.currentTimeMillis() < end) {
            rule.mainClock.advanceTimeBy(250)
            Thread.sleep(20)
        }
        assertTrue(shown("delivery_not_available"))
        assertTrue(shown("showing_results_for 61602"))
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
