package com.bralenor.pizzapoints.activity

import android.Manifest
import android.graphics.Bitmap
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralenor.App
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.pizzapoints.fragment.P4PCaptchaFragment
import com.bralenor.pizzapoints.fragment.P4PPhoneVerificationFragment
import com.bralenor.pizzapoints.fragment.P4PPizzaScanFragment
import com.bralenor.pizzapoints.fragment.P4PSuccessFragment
import com.bralenor.pizzapoints.manager.PromoPresentationManager
import com.bralenor.pizzapoints.viewmodel.PromotionP4PViewModel
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.AppServerStandIn

/** Points for any pizza (P4PMainActivity) after the older start: a scanned pizza is claimed for its points; an unverified phone is verified first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class P4PMainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Started once for the whole class, before any test builds an activity.
            AppServerStandIn.start()
        }
    }

    @Before
    fun olderStart() {
        OlderStart.toHome()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Logs in on the same session the activity and loadPointsForPies later read. A login error,
     * OAuth failure or unauthenticated answer throws AssertionError and fails the test at once;
     * success needs no action.
     */
    private fun signIn(email: String, password: String) {
        val session = Factory.appManager.session
        DominosSDK.getManagerFactory().getCustomerManager(session)
            .login(OAuthCredentialsRequest("older-app", email, password, listOf("customer:profile:read:basic")))
            .setCallback(object : CustomerLoginCallback {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) {}
                override fun onLoginError(): Unit = throw AssertionError("login error")
                override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth failure $exception")
                override fun onUnauthenticated(exception: Exception): Unit = throw AssertionError("unauthenticated $exception")
            }).execute()
    }

    /**
     * Returns null until that step's fragment is added under its simple class name, which is what
     * the settleUntil waits below poll for.
     */
    private inline fun <reified T : Fragment> P4PMainActivity.step(): T? =
        supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T?

    /** The flow for a signed-in customer, past its captcha: reCAPTCHA's token (Play services' SafetyNet gives none here) handed on as the captcha's observer does. */
    private fun pastTheCaptcha(email: String, password: String): P4PMainActivity {
        signIn(email, password)
        // setup() takes the activity through create, start and resume, so the captcha step's
        // fragment is already added when it is looked up.
        val screen = Robolectric.buildActivity(P4PMainActivity::class.java).setup().get()
        val captcha = screen.step<P4PCaptchaFragment>()
        assertNotNull(captcha)
        // The view model is scoped to the captcha fragment and gets the same session the customer
        // signed in on.
        ViewModelProvider(captcha!!).get(PromotionP4PViewModel::class.java).loadPointsForPies(Factory.appManager.session, "captcha-token")
        return screen
    }

    @Test
    fun anUnverifiedPhoneIsVerifiedBeforeScanning() {
        val screen = pastTheCaptcha("newmember@example.com", "Crust5678")
        // This member's phone is unverified, so the flow shows phone verification instead of the
        // scan step.
        settleUntil { screen.step<P4PPhoneVerificationFragment>() != null }
        assertNotNull(screen.step<P4PPhoneVerificationFragment>())
    }

    @Test
    fun scannedPizzaIsClaimedForItsPoints() {
        // Granted before the activity starts, so the scan step's camera is not held back by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // frames only as the clock moves (the confetti never ends); animations off, as Lottie plays only in a visible window
        ShadowChoreographer.setPaused(true)
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val screen = pastTheCaptcha("member@example.com", "Pizza1234")
        settleUntil { screen.findViewById<android.view.View>(R.id.tap_to_scan_button) != null }
        // The button is clicked only after settleUntil finds it, because the scan screen appears
        // only once the points load has finished.
        screen.findViewById<android.view.View>(R.id.tap_to_scan_button).performClick()
        // the scan box is drawn once the warm-up has set scanning up; then the camera's frame scored as pizza reaches the activity
        settleUntil { screen.step<P4PPizzaScanFragment>()?.view?.findViewById<android.view.ViewGroup>(R.id.drawing_layout)?.childCount == 1 }
        val frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
        // Called directly with a blank 320×240 bitmap as both arguments, in place of a frame that
        // the camera would have scored as pizza.
        screen.onPizzaFound(frame, frame)
        settleUntil { screen.step<P4PSuccessFragment>() != null }
        assertNotNull(screen.step<P4PSuccessFragment>())
        // The claim is expected to leave 10 points pending on the promotion held by the
        // PromoPresentationManager singleton.
        assertEquals(10, PromoPresentationManager.getInstance().promotion.pendingBalance)
    }
}
