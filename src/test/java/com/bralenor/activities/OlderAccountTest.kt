package com.bralenor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bralenor.App
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.utils.AlertType
import com.bralenor.views.PasswordFieldView
import com.facebook.internal.FacebookInitProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServerStandIn
import java.time.Duration

/** The older generation's account screens, opened after the older start has set the older SDK up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderAccountTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    /** The older start (InitialLaunchActivity, legacy flag forced), as OlderStartTest runs it, up to the older home's intent. */
    @Before
    fun olderStart() {
        // Firebase sessions' lifecycle client fails on a background thread under Robolectric (its service never binds),
        // and Crashlytics' handler would end the test JVM for it.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        // The flag server's bot-detection token, which the sign-in and privacy requests send when reCAPTCHA gives none.
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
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
        System.clearProperty("launchdarkly.flags")
        stopKoin()
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    private fun alertShown(activity: FragmentActivity): AlertType? =
        (activity.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?)?.arguments?.getSerializable("EXTRA_ALERT_TYPE") as AlertType?

    @Test
    fun resetPasswordSendsTheMail() {
        val screen = open(ResetPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.emailAddress).setText("member@example.com")
        screen.findViewById<android.view.View>(R.id.resetPassword).performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.RESET_PASSWORD_SUCCESS, alertShown(screen))
    }

    @Test
    fun resetPasswordRefusesABadAddress() {
        val screen = open(ResetPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.emailAddress).setText("member@")
        screen.findViewById<android.view.View>(R.id.resetPassword).performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.INVALID_EMAIL, alertShown(screen))
    }

    @Test
    fun settingsSendsAGuestToSignIn() {
        val screen = open(SettingsActivity::class.java)
        screen.findViewById<android.view.View>(R.id.pizza_profile_link_tv).performClick()
        settleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun legalPageOpensItsAddress() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TextWebActivity.openActivity(caller, "https://www.shop.example/legal")
        val screen = Robolectric.buildActivity(TextWebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        settleUntil { shadowOf(screen.findViewById<android.webkit.WebView>(R.id.info_web_view)).lastLoadedUrl != null }
        assertEquals("https://www.shop.example/legal", shadowOf(screen.findViewById<android.webkit.WebView>(R.id.info_web_view)).lastLoadedUrl)
    }

    @Test
    fun loginRefusesAWrongPassword() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        screen.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        screen.findViewById<PasswordFieldView>(R.id.password_field).setPassword("wrong")
        screen.findViewById<android.view.View>(R.id.sign_in_button).performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.SIGN_IN_FAILURE, alertShown(screen))
    }

    @Test
    fun newsFeedShowsItsCards() {
        val screen = open(com.bralenor.news.activity.NewsFeedActivity::class.java)
        val cards = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listOfCards)
        settleUntil { (cards.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, cards.adapter?.itemCount)
    }

    /** The member signs in on the older sign-in screen (LoginActivity, as the home's "Sign In" opens it). */
    private fun signIn(): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        screen.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        screen.findViewById<PasswordFieldView>(R.id.password_field).setPassword("Pizza1234")
        screen.findViewById<android.view.View>(R.id.sign_in_button).performClick()
        settleUntil { screen.isFinishing || alertShown(screen) != null }
        return screen
    }

    private fun button(root: android.view.View, text: String): android.view.View? = when {
        root is android.widget.Button && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { button(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun loginSignsTheMemberIn() {
        val screen = signIn()
        assertEquals(null, alertShown(screen))
        assertTrue(screen.isFinishing)
        assertTrue(com.bralenor.utils.CustomerUtil.isProfiledCustomer(App.getInstance().session))
    }

    @Test
    fun createProfileRegistersANewCustomer() {
        val screen = Robolectric.buildActivity(CreateProfileActivity::class.java, CreateProfileActivity.getCreateProfileActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, "HomeScreenSignIn", null, false)).setup().get()
        screen.findViewById<EditText>(R.id.create_profile_first_name).setText("Ada")
        screen.findViewById<EditText>(R.id.create_profile_last_name).setText("Lovelace")
        screen.findViewById<EditText>(R.id.create_profile_phone).setText("5551234567")
        screen.findViewById<EditText>(R.id.create_profile_email).setText("ada@example.com")
        screen.findViewById<EditText>(R.id.create_profile_confirm_email).setText("ada@example.com")
        screen.findViewById<PasswordFieldView>(R.id.create_profile_password).setPassword("Pizza1234")
        screen.findViewById<PasswordFieldView>(R.id.create_profile_confirm_password).setPassword("Pizza1234")
        screen.findViewById<android.view.View>(R.id.create_profile_register_button).performClick()
        settleUntil { screen.isFinishing || alertShown(screen) != null }
        assertEquals(null, alertShown(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun profileSavesTheNewName() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_personal_information).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<com.bralenor.views.LabelTextFieldView>(R.id.txt_first_name).setValue("Patricia")
        button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null || alertShown(screen) != null }
        assertEquals(screen.getString(R.string.msg_success_save_user_info), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun profileRefusesAnEmptyFirstName() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_personal_information).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<com.bralenor.views.LabelTextFieldView>(R.id.txt_first_name).setValue(" ")
        button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.MISSING_FIELDS_USER_INFO, alertShown(screen))
    }

    @Test
    fun savedAddressesAndCardsShowTheMembers() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        fun rows(id: Int): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).let { row ->
                (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as android.widget.TextView).text } } }
        }
        screen.findViewById<android.view.View>(R.id.profile_menu_saved_addresses).performClick()
        assertTrue(rows(R.id.fragment_saved_address_recycler).first().startsWith("401 S 2nd St"))
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.profile_menu_saved_payments).performClick()
        assertTrue(rows(R.id.fragment_saved_payment_recycler_view).first().startsWith("My Visa"))
    }
}
