package com.bralenor.domsettings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel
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
import stubs.server.ProfileOperations

/** More opened after the customer signed in shows the signed-in account header (the stored customer, not only later updates). */
@RunWith(RobolectricTestRunner::class)
class MoreAccountHeaderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        ProfileOperations.signOut()
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun moreOpenedAfterSignInShowsTheSignedInCustomer() {
        val signIn = GlobalContext.get().get<SignInViewModel>()
        signIn.updateValidations(ApplicationProvider.getApplicationContext<Context>().signInValidations())
        signIn.updateEmail("member@example.com")
        signIn.updatePassword("Pizza1234")
        signIn.onSignIn()
        idleUntil { signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success }

        val more = GlobalContext.get().get<SettingsViewModel>()
        idleUntil { more.uiState.value.isUserLoggedIn }
        assertTrue(more.uiState.value.isUserLoggedIn)
        assertEquals("PAT", more.uiState.value.userName)
    }
}
