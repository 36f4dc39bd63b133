/*
 * Drives the older account screens end to end under Robolectric, against the server that
 * AppServerStandIn.start() runs once for the class. It covers sign-in, sign-up, password reset and
 * change, settings, profile edits, saved addresses and cards, the news feed, reorders and the
 * cart. Each test builds its activity, fills views by id and clicks, then polls with settleUntil
 * until an alert, a toast, a started activity or list rows appear, and checks them. Tests that
 * call signIn first depend on the session that sign-in leaves in App.getInstance().
 */
package com.bralenor.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.bralenor.App
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.utils.AlertType
import com.bralenor.views.PasswordFieldView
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
import org.robolectric.shadows.ShadowToast
import stubs.server.AppServerStandIn

/** The older generation's account screens, opened after the older start has set the older SDK up. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderAccountTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // This runs in @BeforeClass, so every test in the class talks to the same server and
            // shares whatever state it keeps between tests.
            AppServerStandIn.start()
        }
    }

    /** The older start (InitialLaunchActivity, legacy flag forced), as OlderStartTest runs it, up to the older home's intent. */
    @Before
    fun olderStart() {
        // The flag server's bot-detection token, which the sign-in and privacy requests send when reCAPTCHA gives none.
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        // Runs before each test, after the flags property is set, so the property is already
        // present for the start and for everything the test does next.
        OlderStart.toHome()
    }

    @After
    fun tearDown() {
        // System properties are global to the JVM, so the flag is removed to keep it from reaching
        // later test classes.
        System.clearProperty("launchdarkly.flags")
        // Clears the global Koin context so the next test's start does not find one still running.
        stopKoin()
    }

    /**
     * Builds the activity from a plain explicit intent and runs it through its lifecycle up to
     * visible with setup, returning the live instance. Screens that need extras build their
     * intents through their own factories instead.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    /**
     * Looks up the dialog by its tag and reads the alert type from its arguments. It returns null
     * when no dialog is shown or the dialog has no arguments or type, which is the condition
     * settleUntil polls on.
     */
    private fun alertShown(activity: FragmentActivity): AlertType? =
        (activity.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?)?.arguments?.getSerializable("EXTRA_ALERT_TYPE") as AlertType?

    @Test
    fun resetPasswordSendsTheMail() {
        val screen = open(ResetPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.emailAddress).setText("member@example.com")
        screen.findViewById<android.view.View>(R.id.resetPassword).performClick()
        // The reply arrives asynchronously, so the test waits for any alert and only then checks
        // that it is the success one rather than an error.
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.RESET_PASSWORD_SUCCESS, alertShown(screen))
    }

    @Test
    fun resetPasswordRefusesABadAddress() {
        val screen = open(ResetPasswordActivity::class.java)
        // The address has no domain, so the alert that appears must be INVALID_EMAIL and not the
        // success one.
        screen.findViewById<EditText>(R.id.emailAddress).setText("member@")
        screen.findViewById<android.view.View>(R.id.resetPassword).performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.INVALID_EMAIL, alertShown(screen))
    }

    @Test
    fun settingsSendsAGuestToSignIn() {
        val screen = open(SettingsActivity::class.java)
        // No member has signed in yet, so the profile link must start LoginActivity.
        screen.findViewById<android.view.View>(R.id.pizza_profile_link_tv).performClick()
        // peekNextStartedActivity leaves the intent queued, so the nextStartedActivity call below
        // still returns it.
        settleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun settingsSavesTheDealsNotificationsChoice() {
        val screen = open(SettingsActivity::class.java)
        // The !! fails the test if no Button carries the marketing push text. After one click,
        // PushHelper must report marketing push as off.
        button(screen.window.decorView, screen.getString(R.string.marketing_push))!!.performClick()
        assertEquals(false, com.bralenor.helper.PushHelper.isMarketingPushEnabled())
    }

    @Test
    fun legalPageOpensItsAddress() {
        // A bare Activity acts only as the caller, so the intent that openActivity starts can be
        // captured and used to build TextWebActivity.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TextWebActivity.openActivity(caller, "https://www.shop.example/legal")
        val screen = Robolectric.buildActivity(TextWebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The WebView shadow records the last address given to loadUrl. The test waits until one
        // is recorded, then requires it to be the exact address passed in.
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
        // Waits for the asynchronous sign-in reply to raise an alert before checking its type.
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.SIGN_IN_FAILURE, alertShown(screen))
        // with the sign-in failure's own title and text
        val info = (screen.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog)
            .requireArguments().getParcelable<com.bralenor.model.AlertInfo>("bundle.key.ALERT_INFO")!!
        // Compares the dialog's own title and message as well, so a failure mapped to the right
        // type but with the wrong texts still fails the test.
        assertEquals(listOf("Sign In Failed", "The email or password you entered is incorrect. Please try again."), listOf(info.title, info.message))
    }

    @Test
    fun newsFeedShowsItsCards() {
        val screen = open(com.bralenor.news.activity.NewsFeedActivity::class.java)
        val cards = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listOfCards)
        // The feed fills asynchronously, so the test waits for a non-empty adapter and then
        // requires exactly two cards.
        settleUntil { (cards.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, cards.adapter?.itemCount)
    }

    /** The member signs in on the older sign-in screen (LoginActivity, as the home's "Sign In" opens it). */
    private fun signIn(email: String = "member@example.com", password: String = "Pizza1234"): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        screen.findViewById<EditText>(R.id.email_address_text_view).setText(email)
        screen.findViewById<PasswordFieldView>(R.id.password_field).setPassword(password)
        screen.findViewById<android.view.View>(R.id.sign_in_button).performClick()
        // Stops waiting on either outcome: the screen finishing, which means success, or an alert,
        // which means failure. Callers then check which one happened; several callers use only the
        // session it leaves behind.
        settleUntil { screen.isFinishing || alertShown(screen) != null }
        return screen
    }

    /**
     * Searches the view tree depth-first for the first Button whose text equals the given text
     * exactly. It returns null when none matches, and the callers' !! turns that into a failure.
     */
    private fun button(root: android.view.View, text: String): android.view.View? = when {
        root is android.widget.Button && root.text.toString() == text -> root
        root is android.view.ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { button(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun loginSignsTheMemberIn() {
        val screen = signIn()
        assertEquals(null, alertShown(screen))
        // A finished screen with no alert is the success path, and the session must now belong to
        // a profiled customer.
        assertTrue(screen.isFinishing)
        assertTrue(com.bralenor.utils.CustomerUtil.isProfiledCustomer(App.getInstance().session))
        // the older home greets the member in its drawer's header
        val home = open(com.bralenor.loadingscreen.HomeActivity::class.java)
        // The expected text comes from formatting the home_hi resource with PAT, so the test
        // follows the resource and does not hard-code the greeting.
        assertEquals(home.getString(R.string.home_hi, "PAT"), home.findViewById<android.widget.TextView>(R.id.header_profiled_title).text.toString())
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
        // Clicking register sends every field filled above, including the matching email and
        // password confirmations.
        screen.findViewById<android.view.View>(R.id.create_profile_register_button).performClick()
        // Success means the screen finishes with no alert. Any validation or server alert fails
        // the next assertion.
        settleUntil { screen.isFinishing || alertShown(screen) != null }
        assertEquals(null, alertShown(screen))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun profileSavesTheNewName() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_personal_information).performClick()
        // Idles the main looper so the page opened by the menu click is in place before
        // txt_first_name is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<com.bralenor.views.LabelTextFieldView>(R.id.txt_first_name).setValue("Patricia")
        button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
        // Waits for either a toast or an alert, so a refusal ends the wait too and fails on the
        // toast text.
        settleUntil { ShadowToast.getTextOfLatestToast() != null || alertShown(screen) != null }
        assertEquals(screen.getString(R.string.msg_success_save_user_info), ShadowToast.getTextOfLatestToast())
    }

    /** Another member than the other tests' (the stand-in keeps the new password until its next start). */
    @Test
    fun changePasswordAsksToSignInWithTheNewOne() {
        // The old password entered below must equal this sign-in password for the change to go
        // through.
        signIn("newmember@example.com", "Crust5678")
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_change_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<PasswordFieldView>(R.id.oldPassword).setPassword("Crust5678")
        screen.findViewById<PasswordFieldView>(R.id.newPassword).setPassword("Crust9012")
        screen.findViewById<PasswordFieldView>(R.id.confirmNewPassword).setPassword("Crust9012")
        button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
        settleUntil { alertShown(screen) != null }
        val info = (screen.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog)
            .requireArguments().getParcelable<com.bralenor.model.AlertInfo>("bundle.key.ALERT_INFO")!!
        // After a password change, the alert must ask the member to sign in again; the test checks
        // its title and message.
        assertEquals(listOf("Password Changed", "Your password was changed. Please sign in again with your new password."), listOf(info.title, info.message))
    }

    @Test
    fun profileRefusesAnEmptyFirstName() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_personal_information).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A single space must count as empty, so the save is refused with
        // MISSING_FIELDS_USER_INFO.
        screen.findViewById<com.bralenor.views.LabelTextFieldView>(R.id.txt_first_name).setValue(" ")
        button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
        settleUntil { alertShown(screen) != null }
        assertEquals(AlertType.MISSING_FIELDS_USER_INFO, alertShown(screen))
    }

    @Test
    fun savedAddressesAndCardsShowTheMembers() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        // Idles the looper, then measures with MeasureSpec 0 (unspecified) and lays the list out
        // at 1080 by 4000 pixels by hand so the RecyclerView creates child rows. Each row becomes
        // its child TextViews' texts joined with spaces; any child that is not a TextView throws
        // ClassCastException.
        fun rows(id: Int): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            return (0 until list.childCount).map { (list.getChildAt(it) as android.view.ViewGroup).let { row ->
                (0 until row.childCount).joinToString(" ") { (row.getChildAt(it) as android.widget.TextView).text } } }
        }
        screen.findViewById<android.view.View>(R.id.profile_menu_saved_addresses).performClick()
        // Only the first row's start is checked, so any text after the street is allowed.
        assertTrue(rows(R.id.fragment_saved_address_recycler).first().startsWith("401 S 2nd St"))
        // Goes back before the payments entry is clicked, and the looper is idled so the back step
        // completes first.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<android.view.View>(R.id.profile_menu_saved_payments).performClick()
        assertTrue(rows(R.id.fragment_saved_payment_recycler_view).first().startsWith("My Visa"))
    }

    /** A saved card's edit: a month and a year picked and saved, read back on reopening; another customer's card is refused. */
    @Test
    fun savedCardEditIsReadBack() {
        signIn()
        val screen = open(ProfileActivity::class.java)
        screen.findViewById<android.view.View>(R.id.profile_menu_saved_payments).performClick()
        // Opens the editor of the first saved card and returns the view of the fragment tagged
        // EditSavedPaymentFragment. The !! fails the test if that fragment was not added under
        // this tag.
        fun editor(): android.view.View {
            shadowOf(Looper.getMainLooper()).idle()
            val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.fragment_saved_payment_recycler_view)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            list.getChildAt(0).performClick()
            // the month's listener is set a second after the editor opens
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            return screen.supportFragmentManager.findFragmentByTag("EditSavedPaymentFragment")!!.requireView()
        }
        fun save() {
            // Resets the recorded toasts first, so a toast from an earlier save cannot end the
            // wait.
            ShadowToast.reset()
            button(screen.window.decorView, screen.getString(R.string.button_save))!!.performClick()
            settleUntil { ShadowToast.getTextOfLatestToast() != null || alertShown(screen) != null }
        }
        val edit = editor()
        // Month index 1 is chosen first. The idle that follows lets the month's selection callback
        // run before the year changes.
        val month = edit.findViewById<android.widget.Spinner>(R.id.payment_details_expiration_month).apply { setSelection(1) }
        shadowOf(Looper.getMainLooper()).idle()
        val year = edit.findViewById<android.widget.Spinner>(R.id.payment_details_expiration_year).apply { setSelection(5) }
        // Captures the selected items rather than their indices, so the reopened editor is
        // compared by the values it shows.
        val picked = listOf(month.selectedItem, year.selectedItem)
        save()
        assertEquals(screen.getString(R.string.enter_payment_success), ShadowToast.getTextOfLatestToast())
        val reopened = editor()
        // The reopened editor must show the same month and year, which proves the save survived
        // reopening and was not only kept in the old view.
        assertEquals(picked, listOf(R.id.payment_details_expiration_month, R.id.payment_details_expiration_year)
            .map { reopened.findViewById<android.widget.Spinner>(it).selectedItem })
        // newmember's card, with the member's token
        screen.onUpdateFragmentToBackStack(com.bralenor.fragments.profile.EditSavedPaymentFragment.newInstance(
            com.bralenor.ecommerce.order.models.payment.CreditCardPayment().apply { cardId = "card-1002-1"; expirationMonth = 6; expirationYear = 2030 }),
            "EditSavedPaymentFragment")
        // Runs the back-stack transaction so the foreign card's editor is showing before save is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle()
        save()
        // Saving a card id that does not belong to the signed-in member must end in the general
        // credit card error rather than the success toast.
        assertEquals(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG, alertShown(screen))
    }

    /** The recent orders list shown alone is restored once when the screen is recreated (a rotation), not stacked with a new one. */
    @Test
    fun reorderKeepsOneRecentOrdersListWhenRecreated() {
        signIn()
        val controller = Robolectric.buildActivity(com.bralenor.reorders.activity.ReorderActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), com.bralenor.reorders.activity.ReorderActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the current instance from the controller on every call, because recreate replaces
        // the activity.
        fun lists() = controller.get().supportFragmentManager.fragments.filterIsInstance<com.bralenor.reorders.fragment.RecentOrdersFragment>().size
        assertEquals(1, lists())
        // recreate destroys the activity and rebuilds it from its saved state. A count that stays
        // at 1 shows the restored fragment is not joined by a newly added one.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, lists())
    }

    /** The home's "Your Orders" opens ReorderActivity; a past order's Reorder fills the cart with its lines. */
    @Test
    fun reorderOpensThePastOrderInTheCart() {
        signIn()
        val screen = open(com.bralenor.reorders.activity.ReorderActivity::class.java)
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recent_orders_recycler)
        settleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Clears the activities started so far, so the intent read below is the one the Reorder
        // button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.recent_order_reorder_button).performClick()
        // Waits for either a started activity or an alert, so a failed reorder ends the wait and
        // fails on the null alert check.
        settleUntil { shadowOf(screen).peekNextStartedActivity() != null || alertShown(screen) != null }
        assertEquals(null, alertShown(screen))
        val cartIntent = shadowOf(screen).nextStartedActivity
        assertEquals(com.bralenor.cart.CartMainActivity::class.java.name, cartIntent.component?.className)
        // The past order's two lines must now be in the session's order products, in this order,
        // matched by variant code.
        assertEquals(listOf("BUILD_YOUR_OWN_14", "WINGS_8PC"), App.getInstance().session.orderProducts.map { it.variantCode })
        // the member's cart opens, its rewards widget's footer titled
        val cart = Robolectric.buildActivity(com.bralenor.cart.CartMainActivity::class.java, cartIntent).setup().get()
        // The title fills in asynchronously. The safe calls and == true let the poll see a missing
        // view or text as not ready instead of throwing.
        settleUntil { cart.findViewById<android.widget.TextView>(R.id.loyalty_products_title_text_view)?.text?.isNotEmpty() == true }
        assertEquals("View Rewards", cart.findViewById<android.widget.TextView>(R.id.loyalty_products_title_text_view).text.toString())
        // Remove on the wings, Yes: the wings go, the pizza stays
        fun remove(v: android.view.View): android.view.View? = if (v.id == R.id.product_line_remove_button && v.contentDescription?.contains("Wings") == true) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { remove(g.getChildAt(it)) } }
        // Finds, depth-first, the first remove button whose content description mentions Wings and
        // clicks it. The !! fails the test if there is none.
        remove(cart.window.decorView)!!.performClick()
        // The confirmation is a child fragment of one of the cart's fragments, so the lookup
        // flattens each fragment's child manager. It yields null until the dialog exists.
        val ask = OlderStart.await { cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SimpleAlertDialog>().firstOrNull() }
        (ask!!.dialog as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Removal is asynchronous, so the wait ends once fewer than two products remain. Then
        // exactly the BUILD_YOUR_OWN_14 line must be left.
        settleUntil { App.getInstance().session.orderProducts.size < 2 }
        assertEquals(listOf("BUILD_YOUR_OWN_14"), App.getInstance().session.orderProducts.map { it.variantCode })
    }
}
