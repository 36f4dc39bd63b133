/*
 * Drives the profile flows end to end: sign-up, password and one-time-code sign-in, reset by link,
 * account deletion, personal-info editing and remembered sign-in. Each test resolves view models
 * or use cases from the global Koin context, starts an action, then polls with idleUntil until a
 * state flow reaches its result. Compose tests render screens with createComposeRule and assert on
 * test tags or CMS strings. The server is started once per class, some tests read codes and tokens
 * back from ProfileOperations, and Koin is stopped after each test so no resolved objects carry
 * over.
 */
package com.bralenor.domprofile

import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.assertTextEquals
import androidx.navigation.compose.rememberNavController
import com.bralenor.domcommons.presentation.simplifiedsignup.SimplifiedSignUpData
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.view.sections.RESET_PASSWORD_FORM_SUBTITLE_TAG
import com.bralenor.domprofile.presentation.view.sections.SendResetPasswordForm
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CONGRATULATIONS_SUBTITLE_TAG
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.CONGRATULATIONS_TEXT_TAG
import com.bralenor.domprofile.presentation.view.simplifiedSignUp.SimplifiedSignUpBottomSheet
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domprofile.presentation.utils.PresentationUtils.deleteAccountValidations
import com.bralenor.domprofile.presentation.utils.PresentationUtils.resetPasswordValidations
import com.bralenor.domprofile.presentation.utils.PresentationUtils.signInValidations
import com.bralenor.domprofile.domain.usecase.SignOutUseCase
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsNavigation
import com.bralenor.domprofile.presentation.viewModel.DeleteAccountViewModel
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domprofile.presentation.viewModel.ResetPasswordViewModel
import com.bralenor.domprofile.presentation.viewModel.SendResetPasswordViewModel
import com.bralenor.domprofile.presentation.viewModel.SignInViewModel
import com.bralenor.domprofile.presentation.viewModel.SignUpViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.compose.KoinContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel
import kotlinx.coroutines.runBlocking
import stubs.server.AppServerStandIn
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domprofile.domain.usecase.AutoSignInUseCase
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringOAuthDataSource
import com.bralenor.ecommerce.order.data.spring.SpringPowerDataSource
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.impl.MultiCustomerSession
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthCredentialsRequest
import org.springframework.web.client.RestTemplate
import okhttp3.CookieJar
import okhttp3.HttpUrl.Companion.toHttpUrl
import stubs.server.ProfileOperations
import androidx.navigation.NavHostController
import androidx.compose.ui.test.onNodeWithText
import com.bralenor.domcommons.domain.models.SignInInput
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domprofile.presentation.navigation.ProfileNavigationScreens
import com.bralenor.domprofile.presentation.view.VerifyAccountActions
import com.bralenor.domprofile.presentation.view.VerifyAccountScreen
import com.bralenor.domprofile.presentation.viewModel.VerifyAccountViewModel

/** Sign up, sign in (password or one-time code), the reset-password link and account deletion through the profile part's view models as the app's Koin builds them, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInFlowTest {
    /**
     * The server starts once, before any test in the class runs, and all tests share it. Tests
     * that need fresh accounts therefore make unique emails.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppServerStandIn.start()
        }
    }

    /**
     * Only the tests that call setContent use this rule; the others drive view models directly.
     */
    @get:Rule
    val rule = createComposeRule()

    @After
    fun tearDown() {
        // Stops the global Koin context so view models and singletons resolved in one test are not
        // reused in the next.
        stopKoin()
    }

    /**
     * Polls done until it returns true or 60 000 ms pass, checking about every 20 ms, so at most
     * about 3 000 rounds. A timeout returns silently, so callers assert the state afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs the work posted to the main looper. Without this, results delivered on the main
            // thread would never arrive while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns once the request has ended either way, so callers decide whether Success or Error is
     * expected. It resolves a fresh SignInViewModel each time.
     */
    private fun signIn(email: String, password: String): SignInViewModel {
        val viewModel = GlobalContext.get().get<SignInViewModel>()
        // Validations are set before the fields are filled, so onSignIn can check the email and
        // password against them.
        viewModel.updateValidations(ApplicationProvider.getApplicationContext<android.content.Context>().signInValidations())
        viewModel.updateEmail(email)
        viewModel.updatePassword(password)
        viewModel.onSignIn()
        // A null state means no request has started, and Loading means one is in flight. Waiting
        // past both ends with the finished result.
        idleUntil { viewModel.signInFormState.value.signinRequestState.let { it != null && it !is PresentationRequestState.Loading } }
        return viewModel
    }

    /**
     * By default it resolves a new SignUpViewModel. The sheet test passes the instance its UI is
     * bound to, so the screen sees the sign-up finish.
     */
    private fun signUp(email: String, password: String, signUp: SignUpViewModel = GlobalContext.get().get()) {
        // Runs before updateState because the update copies the current form state, which has to
        // be the initial one.
        signUp.setupInitialState()
        signUp.updateState(
            signUp.signUpFormState.value.copy(
                email = email, password = password, confirmPassword = password,
                firstName = "Jo", lastName = "Baker", phoneNumber = "(217) 555-0199", emailOptIn = true,
            )
        )
        signUp.updateValidations(password)
        signUp.signUp()
        // Waits for signupFinished; the assert below fails the test if the 60-second poll ran out
        // first.
        idleUntil { signUp.signUpFormState.value.signupFinished }
        assertTrue(signUp.signUpFormState.value.signupFinished)
    }

    @Test
    fun signUpThenSignInWithTheSamePasswordShowsTheSignedInProfile() {
        // the More tab is up before its sign-in item opens the profile flow
        val more = GlobalContext.get().get<SettingsViewModel>()
        // nanoTime makes each email unique, so sign-ups on the shared server never hit an existing
        // account.
        val email = "jo.${System.nanoTime()}@mail.example"
        signUp(email, "Oven4321x")
        // Sign-out comes before waiting for More to report logged out, so the sign-in below starts
        // from a signed-out state.
        runBlocking { GlobalContext.get().get<SignOutUseCase>().signOut() }
        idleUntil { !more.uiState.value.isUserLoggedIn }

        val signIn = signIn(email, "Oven4321x")

        // signIn returns at any finished state, so this checks that it ended in Success and not in
        // Error.
        assertTrue(signIn.signInFormState.value.signinRequestState is PresentationRequestState.Success)
        // More's logged-in flag and name change without the screen being reopened. The expected
        // name is the sign-up first name in upper case.
        idleUntil { more.uiState.value.isUserLoggedIn }
        assertTrue(more.uiState.value.isUserLoggedIn)
        assertEquals("JO", more.uiState.value.userName)
    }

    @Test
    fun profileSettingsAndMoreOpenedAfterSignInShowTheCustomersName() {
        // This account already exists on the server; the sign-in result is not checked here
        // because the name checks below depend on it.
        signIn("member@example.com", "Pizza1234")

        val settings = GlobalContext.get().get<ProfileSettingsViewModel>()
        // The settings view model is resolved after sign-in. Its name fills in asynchronously, so
        // the test waits for it to become non-empty.
        idleUntil { settings.uiState.value.userName.isNotEmpty() }

        // Expects the first name and last initial with a period, upper-cased.
        assertEquals("PAT T.", settings.uiState.value.userName)
        // More opened after the sign-in shows the stored customer in its account header, not only later updates
        val more = GlobalContext.get().get<SettingsViewModel>()
        idleUntil { more.uiState.value.isUserLoggedIn }
        // More shows only the first name, upper-cased.
        assertEquals("PAT", more.uiState.value.userName)
    }

    /** Personal information saved after the password is asked for again goes back to the profile page. */
    @Test
    fun aPersonalInfoSaveConfirmedWithThePasswordReturnsToTheProfilePage() {
        // Sign-up leaves the customer signed in, which the profile navigation needs to open
        // personal information.
        signUp("pi.${System.nanoTime()}@mail.example", "Oven4321x")
        val signIn = GlobalContext.get().get<SignInViewModel>()
        // The same SignInViewModel is handed to the navigation, so the password prompt below uses
        // it.
        rule.setContent { ProfileSettingsNavigation({}, {}, signInViewModel = signIn) }
        rule.onNodeWithTag("PersonalInfoItemToggle").performClick()
        // Waits until the stored last name is on screen, so a late load cannot overwrite the
        // replaced text.
        idleUntil { rule.onAllNodes(hasTestTag("personal_info_last_name") and hasText("Baker")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("personal_info_last_name").performTextReplacement("Testerson")
        // Scrolls to the save button first so the click lands on a displayed node.
        rule.onNodeWithTag("personal_info_save_button").performScrollTo().performClick()
        // Saving asks for the password again through the sign-in form's fields, which is why
        // sign-in tags appear here.
        rule.onNodeWithTag("signInPassword").performTextReplacement("Oven4321x")
        rule.onNodeWithTag("signInButton").performClick()
        // Passes once the profile page's tag is back in the tree after the save.
        idleUntil { rule.onAllNodesWithTag("profileSettingsTag").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithTag("profileSettingsTag").assertExists()
    }

    @Test
    fun theSendResetPasswordFormExplainsBelowItsHeading() {
        // Renders the form with its default state and no-op callbacks. Only the subtitle's text
        // under the heading is compared with the CMS string.
        rule.setContent { SendResetPasswordForm(SendResetPasswordFormState(), { _, _ -> }, {}) }
        rule.onNodeWithTag(RESET_PASSWORD_FORM_SUBTITLE_TAG).assertTextEquals(stringFromCMS(DOMCMSEnumKeys.CONFIRM_EMAIL_INSTRUCTIONS))
    }

    /** The sign-up sheet's congratulations show the claim message's congratulations as headline and its enrolment line below. */
    @Test
    fun theSimplifiedSignUpSheetShowsTheClaimMessageOnceSignedUp() {
        // Resolved before setContent so the sheet and the signUp call below share one view model.
        val signUp = GlobalContext.get().get<SignUpViewModel>()
        rule.setContent {
            // compose keeps the first Koin it meets in a run: this test's is handed to it, so later tests get theirs
            @Suppress("DEPRECATION") KoinContext(GlobalContext.get()) {
                SimplifiedSignUpBottomSheet({}, { _, _ -> }, viewModel = signUp,
                    data = SimplifiedSignUpData(shouldDisplayBottomSheet = true), bottomNavHostController = rememberNavController())
            }
        }
        // Lets the sheet compose before sign-up starts, so it is already observing when the state
        // changes.
        rule.waitForIdle()
        // Passes the sheet's view model instead of letting signUp resolve a new one.
        signUp("cs.${System.nanoTime()}@mail.example", "Oven4321x", signUp)
        // The congratulations text only appears after sign-up finishes, so the test waits for the
        // node to exist.
        idleUntil { rule.onAllNodesWithTag(CONGRATULATIONS_TEXT_TAG).fetchSemanticsNodes().isNotEmpty() }

        rule.onNodeWithTag(CONGRATULATIONS_SUBTITLE_TAG).assertTextEquals("Congratulations! Your profile has been created.")
        rule.onNodeWithTag(CONGRATULATIONS_TEXT_TAG).assertTextEquals("You are enrolled in Rewards.")
    }

    /** The session cookie a sign-in gets from the GraphQL endpoint goes with requests to the server's other paths too. */
    @Test
    fun theSignInSessionCookieIsSentToTheServersOtherPaths() {
        signIn("member@example.com", "Pizza1234")

        // start() is called again for the server's base URL. The cookie jar is asked which cookies
        // it would send to /account there, which is a path other than where sign-in got the
        // cookie.
        val cookies = GlobalContext.get().get<CookieJar>().loadForRequest("${AppServerStandIn.start()}/account".toHttpUrl())
        assertTrue(cookies.any { it.name == "session" })
    }

    /** The sign-up form closes the sheet; a terms page goes back to the form. */
    @Test
    fun theSimplifiedSignUpSheetClosesFromItsFormAndGoesBackFromTheTerms() {
        // The first callback sets dismissed, and navController is assigned during composition, so
        // both are only read after setContent.
        var dismissed = false
        lateinit var navController: NavHostController
        rule.setContent {
            @Suppress("DEPRECATION") KoinContext(GlobalContext.get()) {
                navController = rememberNavController()
                SimplifiedSignUpBottomSheet({ dismissed = true }, { _, _ -> }, viewModel = GlobalContext.get().get(), navController = navController,
                    data = SimplifiedSignUpData(shouldDisplayBottomSheet = true), bottomNavHostController = rememberNavController())
            }
        }
        // performClick waits for idle, so the dismiss callback has run before the assert.
        rule.onNodeWithTag("CloseButton").performClick()
        assertTrue(dismissed)

        // Navigation runs on the UI thread inside runOnIdle; the back button should then pop to
        // the sign-up route checked below.
        rule.runOnIdle { navController.navigate(ProfileNavigationScreens.TermsOfUse.route) }
        rule.onNodeWithTag("BackButton").performClick()
        rule.runOnIdle { assertEquals(ProfileNavigationScreens.SimplifiedSignUp.route, navController.currentDestination?.route) }
    }

    /** A verify-account sign-in failing without a message (a server failure) shows the try-again text. */
    @Test
    fun aVerifyAccountFailureWithoutAMessageShowsTheTryAgainText() {
        // Always returns an error built from DOMHandlingError() with no arguments, so the screen
        // has no server message to show.
        val failing = object : SignInUseCase {
            override suspend fun login(input: SignInInput) = DomainResult.Error(DOMHandlingError())
        }
        // The first constructor dependency comes from Koin and the sign-in use case is replaced by
        // the failing one.
        val model = VerifyAccountViewModel(GlobalContext.get().get(), failing)
        rule.setContent { VerifyAccountScreen(model, VerifyAccountActions({}, {})) }
        rule.waitForIdle()
        model.onPasswordChanged("Pizza1234")
        model.login()
        // Waits until the view model reports Error; then the fallback text is expected on screen.
        idleUntil { model.uiState.value.requestState is PresentationRequestState.Error }

        rule.onNodeWithText(stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)).assertExists()
    }

    @Test
    fun aWrongPasswordShowsTheInvalidCredentialsMessage() {
        val signIn = signIn("member@example.com", "NotThePassword1")

        // The cast throws if sign-in did not end in Error, which fails the test too.
        val error = signIn.signInFormState.value.signinRequestState as PresentationRequestState.Error
        // The message is looked up in the error's map by the INVALID_CREDENTIALS key.
        assertEquals(
            "The email or password you entered is incorrect. Please try again.",
            error.handlingError.messages[DOMError.INVALID_CREDENTIALS],
        )
    }

    @Test
    fun aOneTimeCodeSentByEmailSignsInAnAccountWithoutAPhone() {
        val viewModel = GlobalContext.get().get<SignInViewModel>()
        viewModel.updateValidations(ApplicationProvider.getApplicationContext<android.content.Context>().signInValidations())
        // This account has no phone, so texting the code must not be offered.
        viewModel.updateOTCEmail("newmember@example.com")
        // the masked phone opens the choice of how to send the code; with no phone there is nothing to text
        viewModel.fetchOtcMaskedPhone()
        // The masked-phone request is expected to succeed even with no phone to mask.
        idleUntil { viewModel.signInFormState.value.maskedPhoneRequestState.let { it != null && it !is PresentationRequestState.Loading } }
        assertTrue(viewModel.signInFormState.value.maskedPhoneRequestState is PresentationRequestState.Success)
        // showOTCTextMe is forced on in a copy, and shouldShowTextMeOption still stays false
        // because there is no phone.
        assertFalse(viewModel.signInFormState.value.copy(showOTCTextMe = true).shouldShowTextMeOption)
        viewModel.sendEmailMeOTPMethod()
        // Waits until the email method has been chosen, after which a code exists for this email.
        idleUntil { viewModel.signInFormState.value.chooseOtpRequestState is PresentationRequestState.Success }

        // The code is read from ProfileOperations; !! fails the test if none was issued for this
        // email.
        viewModel.updateState(viewModel.signInFormState.value.copy(oneTimePasscode = ProfileOperations.oneTimeCodeFor("newmember@example.com")!!))
        viewModel.signInWithPasscode()
        idleUntil { viewModel.signInFormState.value.signInWithPasscodeRequestState is PresentationRequestState.Success }

        assertTrue(viewModel.signInFormState.value.signInWithPasscodeRequestState is PresentationRequestState.Success)
    }

    @Test
    fun theResetLinksTokenSetsANewPassword() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Sending the reset email is what gives ProfileOperations a token to return below.
        val send = GlobalContext.get().get<SendResetPasswordViewModel>()
        send.setupValidations()
        send.updateState(send.forgetPasswordFormState.value.copy(email = "newmember@example.com"))
        send.onSendEmail()
        idleUntil { send.forgetPasswordFormState.value.sendEmailFinished }
        // !! fails here if the send did not register a token for the email.
        val token = ProfileOperations.resetTokenFor("newmember@example.com")!!

        val reset = GlobalContext.get().get<ResetPasswordViewModel>()
        reset.validateToken(token)
        // The token counts as accepted once the form state holds it.
        idleUntil { reset.resetPasswordFormState.value.token == token }
        // The same new password is given for both fields, so they match.
        reset.updateValidations("Fresh5678x", "Fresh5678x", context.resetPasswordValidations("Fresh5678x"))
        reset.onResetPassword()
        idleUntil { reset.resetPasswordFormState.value.resetPasswordFinished }

        assertTrue(reset.resetPasswordFormState.value.resetPasswordFinished)
        // Signing in with the new password proves the reset reached the account.
        assertTrue(signIn("newmember@example.com", "Fresh5678x").signInFormState.value.signinRequestState is PresentationRequestState.Success)
    }

    @Test
    fun deletingTheAccountWithItsPasswordRemovesIt() {
        // A unique email so the deleted account is one this test created.
        val email = "del.${System.nanoTime()}@mail.example"
        signUp(email, "Oven4321x")
        val delete = GlobalContext.get().get<DeleteAccountViewModel>()
        delete.updateValidations(ApplicationProvider.getApplicationContext<android.content.Context>().deleteAccountValidations())
        delete.updateState(delete.uiState.value.copy(password = "Oven4321x"))
        // The confirmation phrase is passed with the password already set in the state.
        delete.confirmDeleteAccount("DELETE MY ACCOUNT")
        // Waits until the request has ended either way, then expects Success.
        idleUntil { delete.uiState.value.requestState.let { it != null && it !is PresentationRequestState.Loading } }

        assertTrue(delete.uiState.value.requestState is PresentationRequestState.Success)
        // After deletion, the same credentials are expected to fail with INVALID_CREDENTIALS.
        val error = signIn(email, "Oven4321x").signInFormState.value.signinRequestState as PresentationRequestState.Error
        assertTrue(error.handlingError.messages.containsKey(DOMError.INVALID_CREDENTIALS))
    }

    /**
     * The older app's remembered sign-in (the refresh token of its OAuth sign-in, kept in the app's settings) signs the
     * customer in when the current home starts; a token the server never gave out leaves a guest.
     */
    @Test
    fun theOlderAppsRememberedSignInSignsTheCustomerInOnTheCurrentHome() = runBlocking {
        // The server address comes from a system property, and both data sources point at its
        // power path.
        val root = System.getProperty("app.server.url")
        DataProvider.setOAuthDataSource(SpringOAuthDataSource(RestTemplate(), "$root/power/"))
        DataProvider.setPowerDataSource(SpringPowerDataSource(RestTemplate(), "$root/power/"))
        var older: AuthorizedCustomer? = null
        // Signs in through the order SDK's customer manager the way the older app did, to get a
        // real refresh token. older!! below relies on execute() having run the success callback
        // before it returns.
        DominosSDK.getManagerFactory().getCustomerManager(MultiCustomerSession())
            .login(OAuthCredentialsRequest("older-app", "member@example.com", "Pizza1234", listOf("customer:profile:read:basic")))
            .setCallback(object : CustomerLoginCallback {
                override fun onLoginSuccess(customer: AuthorizedCustomer, failures: Array<CustomerLoginCallback.OptionalProcessFailure>) { older = customer }
                // Either failure callback throws, which ends the test with the reason.
                override fun onLoginError(): Unit = throw AssertionError("login error")
                override fun onOAuthRequestFailure(exception: Exception): Unit = throw AssertionError("oauth $exception")
            }).execute()
        // Mode 0 is MODE_PRIVATE; this is the preferences file the remembered token is read from.
        val settings = ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("com.vallerel_preferences", 0)
        val customerInfo = GlobalContext.get().get<CustomerInfoInteractor>()

        // commit writes synchronously, so autoSignIn sees the token. A token the server never
        // issued must leave no customer.
        settings.edit().putString("oauth_token", "not-given-out").commit()
        GlobalContext.get().get<AutoSignInUseCase>().autoSignIn()
        assertNull(customerInfo.getCustomerInfo())

        // The refresh token from the sign-in above signs in the member, whose email is then
        // stored.
        settings.edit().putString("oauth_token", older!!.oauthToken.refreshToken).commit()
        GlobalContext.get().get<AutoSignInUseCase>().autoSignIn()
        assertEquals("member@example.com", customerInfo.getCustomerInfo()?.email)
    }
}
