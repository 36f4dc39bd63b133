package com.bralenor.domsettings

import android.os.Looper
import com.bralenor.domsettings.presentation.viewModel.LegalAndDisclosureViewModel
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

/** More's legal and disclosure page, through its view model as the app's Koin builds it, shows what the server serves. */
@RunWith(RobolectricTestRunner::class)
class LegalPageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        // Stops the global Koin context after each test so state held in its definitions does not
        // carry into the next test.
        stopKoin()
    }

    @Test
    fun theLegalPageShowsTheServedEntriesInTheirOrder() {
        val viewModel = GlobalContext.get().get<LegalAndDisclosureViewModel>()

        viewModel.load()
        // Deadline of 60 000 ms. If content is still empty when it passes, the loop ends and the
        // assertion below fails, showing an empty list.
        val end = System.currentTimeMillis() + 60_000
        while (viewModel.uiState.value.content.isEmpty() && System.currentTimeMillis() < end) {
            // Idling the main looper runs the work posted to it, such as state updates. The 20 ms
            // sleep gives work on other threads time to finish between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(
            listOf("Prices and participation", "Nutrition information", "Allergens"),
            viewModel.uiState.value.content.map { it.title },
        )
    }
}
