/*
 * Drives CCPAOptOutActivity through its steps. Setup passes the older start, proceeds past the
 * information step, enters the same e-mail twice and waits for the code-entry fragment. Each test
 * then types a code into that fragment. One code leads through the submission fragment to the
 * confirmation fragment and a stored opted-out flag. The other brings back the incorrect-code
 * alert while the code step stays. shown and alertShown read the fragment container and the tagged
 * dialog, and settleUntil waits between the steps.
 */
package com.bralenor.ccpa

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.bralenor.App
import com.bralenor.ccpa.view.activities.CCPAOptOutActivity
import com.bralenor.ccpa.view.fragments.OptOut2FAFragment
import com.bralenor.ccpa.view.fragments.OptOutConfirmationFragment
import com.bralenor.ccpa.view.fragments.OptOutSubmissionFragment
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.helper.PreferenceProvider
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.utils.AlertType
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older privacy opt-out (CCPAOptOutActivity): information, e-mail, the mailed code, submission, confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderPrivacyOptOutTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once for the class, before any test's setup, so every test in the class talks
            // to the same local server.
            AppServerStandIn.start()
        }
    }

    /**
     * Assigned in openOptOut before each test. Reading it before that throws, because it is
     * lateinit.
     */
    private lateinit var screen: CCPAOptOutActivity

    /** The older start (legacy flag forced), then the opt-out screen, proceeded past its information step with an e-mail. */
    @Before
    fun openOptOut() {
        // The flag server's bot-detection token, which the privacy requests send when reCAPTCHA gives none.
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
        val app = RuntimeEnvironment.getApplication()
        screen = Robolectric.buildActivity(CCPAOptOutActivity::class.java, Intent(app, CCPAOptOutActivity::class.java)).setup().get()
        // The e-mail fields exist only after proceed has replaced the information step, so the
        // wait below is on first_input.
        screen.findViewById<View>(R.id.proceed).performClick()
        settleUntil { screen.findViewById<View>(R.id.first_input) != null }
        // The same address goes into both fields, the second one confirming the first.
        screen.findViewById<EditText>(R.id.first_input).setText("optout@example.com")
        screen.findViewById<EditText>(R.id.second_input).setText("optout@example.com")
        screen.findViewById<View>(R.id.submit_button).performClick()
        // Setup returns only once the code-entry fragment fills the container, so each test starts
        // on that step.
        settleUntil { shown() is OptOut2FAFragment }
    }

    @After
    fun tearDown() {
        // Removes the flag property set in setup, so that it does not reach later tests in the
        // same JVM.
        System.clearProperty("launchdarkly.flags")
        stopKoin()
    }

    /**
     * The fragment currently in the activity's container, or null when the container is empty.
     */
    private fun shown(): Fragment? = screen.supportFragmentManager.findFragmentById(R.id.fl_fragment_container)

    /**
     * Finds the dialog by its tag in the shown fragment's manager and reads the alert type from
     * its arguments. Gives null when there is no fragment, no dialog or no such argument.
     */
    private fun alertShown(): AlertType? =
        (shown()?.parentFragmentManager?.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?)?.arguments?.getSerializable("EXTRA_ALERT_TYPE") as AlertType?

    @Test
    fun optOutIsSubmittedAfterTheMailedCode() {
        screen.findViewById<EditText>(R.id.code_edit_text).setText("123456")
        // Submits the code, which the server accepts.
        screen.findViewById<View>(R.id.submit_button).performClick()
        settleUntil { shown() is OptOutSubmissionFragment }
        // The secondary button on the submission step sends the opt-out, and the confirmation
        // fragment follows.
        screen.findViewById<View>(R.id.secondary_button).performClick()
        settleUntil { shown() is OptOutConfirmationFragment }
        assertTrue(shown() is OptOutConfirmationFragment)
        // The app keeps the customer's opt-out, which its analytics and marketing helpers read.
        assertTrue(PreferenceProvider.getPreferencesHelper().isCCPACustomerOptedOut)
    }

    @Test
    fun aWrongCodeIsRefused() {
        // A code other than the accepted one above.
        screen.findViewById<EditText>(R.id.code_edit_text).setText("654321")
        screen.findViewById<View>(R.id.submit_button).performClick()
        // Waits for the alert dialog instead of a fragment change, since the refusal arrives as an
        // alert.
        settleUntil { alertShown() != null }
        assertEquals(AlertType.CCPA_RESPONSE_401_INCORRECT_VERIFICATION_CODE, alertShown())
        // The refusal keeps the customer on the code step.
        assertTrue(shown() is OptOut2FAFragment)
    }
}
