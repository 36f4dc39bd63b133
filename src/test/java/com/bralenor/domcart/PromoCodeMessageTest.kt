/*
 * Checks that the cart view model, taken from the running Koin context, trims the submitted coupon
 * code and, with no store chosen, reports as its error the CMS string stored under
 * PLEASE_SELECT_A_STORE.
 */
package com.bralenor.domcart

import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domconfiguration.cms.setCMSString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** A coupon code submitted before a store is chosen is answered with the app's own message. */
@RunWith(RobolectricTestRunner::class)
class PromoCodeMessageTest {

    @After
    fun tearDown() {
        // Stops the global Koin context so the next test does not reuse this one's view model or
        // state.
        stopKoin()
    }

    @Test
    fun couponWithoutAStoreGetsTheAppsSelectAStoreMessage() = runBlocking {
        setCMSString(DOMCMSEnumKeys.PLEASE_SELECT_A_STORE, "Please select a store first.")
        val viewModel = GlobalContext.get().get<CartViewModel>()

        viewModel.setPromoCode(" SAVE10 ")
        viewModel.onSubmitPromoCode()

        assertEquals("SAVE10", viewModel.dealUIState.value.promoCode)
        assertEquals("Please select a store first.", viewModel.dealUIState.value.errorInfo?.errorMessage)
    }
}
