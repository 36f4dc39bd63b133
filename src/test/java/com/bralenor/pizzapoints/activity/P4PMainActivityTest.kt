package com.bralenor.pizzapoints.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralenor.App
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import com.bralenor.factory.Factory
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.pizzapoints.fragment.P4PCaptchaFragment
import com.bralenor.pizzapoints.fragment.P4PPhoneVerificationFragment
import com.bralenor.pizzapoints.viewmodel.PromotionP4PViewModel
import com.facebook.internal.FacebookInitProvider
import org.junit.After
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.AppServerStandIn
import java.time.Duration

/** Points for any pizza (P4PMainActivity) after the older start: past the captcha, a customer whose phone is not verified yet is sent to verify it before scanning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class P4PMainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @Before
    fun olderStart() {
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean("key_force_legacy_exp", true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        settleUntil { shadowOf(first).peekNextStartedActivity() != null }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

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

    private inline fun <reified T : Fragment> P4PMainActivity.step(): T? =
        supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T?

    /** The flow for a signed-in customer, past its captcha: reCAPTCHA's token (Play services' SafetyNet gives none here) handed on as the captcha's observer does. */
    private fun pastTheCaptcha(email: String, password: String): P4PMainActivity {
        signIn(email, password)
        val screen = Robolectric.buildActivity(P4PMainActivity::class.java).setup().get()
        val captcha = screen.step<P4PCaptchaFragment>()
        assertNotNull(captcha)
        ViewModelProvider(captcha!!).get(PromotionP4PViewModel::class.java).loadPointsForPies(Factory.appManager.session, "captcha-token")
        return screen
    }

    @Test
    fun anUnverifiedPhoneIsVerifiedBeforeScanning() {
        val screen = pastTheCaptcha("newmember@example.com", "Crust5678")
        settleUntil { screen.step<P4PPhoneVerificationFragment>() != null }
        assertNotNull(screen.step<P4PPhoneVerificationFragment>())
    }
}
