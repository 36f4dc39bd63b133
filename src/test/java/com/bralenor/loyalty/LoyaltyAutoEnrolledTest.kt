/*
 * Signs in a member through the older LoginActivity, then opens the older HomeActivity and looks
 * for the auto-enrolment prompt by its fragment tag. The test waits for the prompt, dismisses it,
 * then cycles the home through pause, stop and restart. It expects no second prompt within 20
 * steps. The flag property is set inside the test and cleared after it, along with Koin.
 */
package com.bralenor.loyalty

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.bralenor.App
import com.bralenor.activities.LoginActivity
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.await
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.views.PasswordFieldView
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older home's rewards auto-enrolment prompt: shown to an auto-enrolled member after signing in, once. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class LoyaltyAutoEnrolledTest {
    @After
    fun tearDown() {
        // Cleared so the flag value set in the test does not reach another test in the same JVM.
        System.clearProperty("launchdarkly.flags")
        stopKoin()
    }

    @Test
    fun autoEnrolledMemberSeesThePromptOnce() {
        // Started inside the test rather than in a class-wide setup.
        AppServerStandIn.start()
        // Gives the flag layer a bot-detection token value, which is set before the app start.
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        login.requireViewById<EditText>(R.id.email_address_text_view).setText("newmember@example.com")
        login.requireViewById<PasswordFieldView>(R.id.password_field).setPassword("Crust5678")
        login.requireViewById<android.view.View>(R.id.sign_in_button).performClick()
        // settleUntil gives up silently after 300 steps, so the next line is what fails when
        // sign-in never finishes.
        settleUntil { login.isFinishing }
        assertTrue(login.isFinishing)

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup()
        // Null until the home adds a DialogFragment with this tag.
        fun prompt() = home.get().supportFragmentManager.findFragmentByTag("LoyaltyAutoEnrolledDialog") as DialogFragment?
        val shown = await { prompt() }
        assertNotNull(shown)
        shown!!.requireView().requireViewById<android.view.View>(R.id.dismiss_button).performClick()
        // One step so the dismiss click's work runs before the home's lifecycle is cycled.
        OlderStart.idle()
        // back on the home from another screen: the member's e-mail is saved, no second prompt
        home.pause().stop().restart().start().resume()
        // await gives up after 20 steps and returns null; a prompt shown in that time fails the
        // test.
        assertNull(await(20) { prompt() })
    }
}
