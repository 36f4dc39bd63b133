/*
 * Runs the sign-in screen. It shows either the authentication fragment, for a profiled customer
 * with an email, or the login fragment. It checks the entered credentials and passes them to
 * LoginViewModel, whose LiveData results come back through the observers bound in setUpViewModel.
 * A successful login status carries a Response; this activity attaches a CustomerLoginCallback to
 * it and executes it. That callback may start a loyalty-enrollment round trip through the view
 * model and a second Response. The outcome goes back to the caller through setResult, after which
 * a pending deep-link action runs or the activity finishes. Sign-out also goes through the view
 * model and ends with RESULT_USER_SIGNED_OUT.
 */
package com.bralenor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.viewmodel.LoginViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.deeplink.DeepLinkActionHandler
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.exception.AccountLockedException
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.fragments.customer.LoginFragment
import com.bralenor.fragments.customer.LoginListener
import com.bralenor.fragments.customer.UserAuthFragment
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.utils.EmailValidator

class LoginActivity : BaseActivity(), LoginListener, LoginFragment.LoginFragmentListener,
    UserAuthFragment.UserAuthFragmentListener {
    /**
     * Set in setUpViewModel during onAfterViews; because it is lateinit, any use before that
     * throws.
     */
    private lateinit var mViewModel: LoginViewModel

    /**
     * True only when the caller asked for enrollment and the loyalty manager reports loyalty
     * available; it is read after a successful login to decide whether to enroll.
     */
    private var mEnrollInLoyalty = false

    /**
     * Set once the authentication fragment is chosen; it picks which result code
     * invokeHandleLoginSuccess sends back.
     */
    private var mIsAuthenticationFragment = false

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires; the create-profile result arrives in invokeActivityResult.
     */
    private val launchCreateProfileActivity =
        registerForActivityResult(StartActivityForResult(), ::invokeActivityResult)

    override fun onAfterViews(savedInstanceState: Bundle?) {
        mEnrollInLoyalty = intent.getBooleanExtra(EXTRA_ENROLL_IN_LOYALTY, false)
        onBackPresOverride(::invokeHandleOnBackPress)
        // The extra alone is not enough: an extra of true with isLoyaltyAvailable false leaves the
        // flag false, so a successful login skips enrollment.
        mEnrollInLoyalty = (mEnrollInLoyalty
                && DominosSDK.getManagerFactory().getLoyaltyManager(mSession).isLoyaltyAvailable)
        // Must run before showFragments so that mViewModel is initialized before a fragment can
        // call onLoginClicked or onCustomerSignOut.
        setUpViewModel()
        showFragments()
        title = getString(R.string.profile_login_button_creating_account_text)
        if (intent.getBooleanExtra(EXTRA_LOGIN_HOME_DISABLED, false)) {
            toolbarView.setHomeButtonVisible(false)
        }
        // Asks the deep-link handler to execute any pending action with id 5 once the screen is
        // set up.
        DeepLinkActionHandler.getInstance().executePendingAction(5, this)
        Analytics.trackPageView(
            Analytics.Builder(
                "Pizza Profile Sign In",
                "/pizza_profile/sign_in"
            ).build()
        )
    }

    /**
     * The tag defaults to "HomeScreenSignIn" and is replaced whenever the extras contain the key,
     * even when the stored value is null. The home-disabled and loyalty-check flags are forwarded,
     * and only RESULT_OK from that screen counts as a login.
     */
    override fun onCustomerRegistrationRequested() {
        var enrollmentTag: String? = "HomeScreenSignIn"
        intent.extras?.takeIf { it.containsKey(EXTRA_ENROLLMENT_TAG) }?.let {
            enrollmentTag = it.getString(EXTRA_ENROLLMENT_TAG)
        }
        // This local `intent` shadows the activity's own, so the launch extras are read through
        // getIntent().
        val intent = CreateProfileActivity.getCreateProfileActivityIntent(
            this, getIntent().getBooleanExtra(EXTRA_LOGIN_HOME_DISABLED, false),
            getIntent().getBooleanExtra(
                EXTRA_CHECK_ENROLL_LOYALTY_WHILE_CREATING, false
            ), enrollmentTag, null, false
        )
        launchCreateProfileActivity.launch(intent)
    }

    override fun onCustomerSignOut() {
        mViewModel.logoutCustomerAndFinishActivity(mSession)
    }

    override fun onHomeButtonClick() {
        // Drops the queued deep-link actions when action 4 is among them, before the usual home
        // handling.
        if (mDeepLinkManager.containsAction(4)) {
            mDeepLinkManager.clearActionList()
        }
        super.onHomeButtonClick()
    }

    /**
     * Collects every field problem into one alert instead of stopping at the first. The two email
     * checks exclude each other, so a blank email reports only the blank message. For example, a
     * blank email and a blank password give the enter-email and enter-password texts joined
     * together, and no request is sent.
     */
    override fun onLoginClicked(email: String, password: String) {
        val loginFieldError = StringBuilder()
        when {
            StringUtil.isBlank(email) -> loginFieldError.append(getString(R.string.profile_enter_email))
            !EmailValidator.isValidEmail(email) -> loginFieldError.append(getString(R.string.profile_login_failure_email_not_formatted_correctly))
        }
        if (StringUtil.isBlank(password)) {
            loginFieldError.append(getString(R.string.profile_enter_password))
        }
        if (StringUtil.isNotBlank(loginFieldError.toString())) {
            showAlert(AlertType.MISSING_LOGIN_FIELDS, loginFieldError.toString())
        } else {
            // The outcome arrives asynchronously through loginCustomerStatus in
            // invokeProcessLoginResult.
            mViewModel.processLogin(mSession, email, password)
        }
    }

    /**
     * Observer of enrollCustomerInLoyalty. It executes the enrollment Response; on success it
     * marks the session as a new loyalty member and reports login success. The enrollment, save
     * and request failures all show the same alert and leave the screen open.
     */
    fun saveCustomerWithLoyalty(customerResponse: Response<CustomerLoyaltyEnrollCallback>) {
        hideLoading()
        customerResponse.setCallback(object : CustomerLoyaltyEnrollCallback {
            override fun onLoyaltyEnrollSuccess() {
                LoyaltyHelper(mSession).setNewLoyaltyMemberFlags()
                invokeHandleLoginSuccess()
            }

            override fun onLoyaltyEnrollFailure() {
                showAlert(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR)
            }

            override fun onUnauthenticated(exception: Exception) {}
            override fun onUnauthorized(exception: Exception) {}
            override fun onSaveCustomerFailure() {
                showAlert(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR)
            }

            override fun onRequestFailure() {
                showAlert(AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR)
            }
        }).execute()
    }

    /**
     * Shared by the login error, the OAuth request failure, any auth exception other than a locked
     * account, and every non-success status.
     */
    private fun invokeHandleLoginFailure() {
        hideLoading()
        showAlert(AlertType.SIGN_IN_FAILURE)
    }

    /**
     * The result code tells the caller which view signed the user in: the authentication view or
     * the login view. The original launch intent is passed back as the result data.
     */
    private fun invokeHandleLoginSuccess() {
        val resultIntent = intent
        if (mIsAuthenticationFragment) {
            setResult(ActivityConstant.RESULT_USER_AUTHENTICATION_SUCCESS, resultIntent)
        } else {
            setResult(ActivityConstant.RESULT_USER_LOGGED_IN, resultIntent)
        }
        // When action 4 is pending it runs instead of finish(); the result is already set, so the
        // caller receives it whenever this activity does finish.
        if (mDeepLinkManager.containsAction(4)) {
            DeepLinkActionHandler.getInstance().executePendingAction(4, this)
        } else {
            finish()
        }
    }

    /**
     * Returns true whatever the deep-link state; the only side effect is clearing the action list
     * when action 4 is queued.
     */
    fun invokeHandleOnBackPress(): Boolean {
        if (mDeepLinkManager.containsAction(4)) {
            mDeepLinkManager.clearActionList()
        }
        return true
    }

    fun invokeActivityResult(result: ActivityResult) {
        // Other result codes, including a cancel, leave this screen open with no result set.
        if (result.resultCode == RESULT_OK) {
            invokeHandleLoginSuccess()
        }
    }

    /**
     * Used as the dismiss listener of the account-locked alert: a profiled customer is logged out,
     * which finishes the activity; anyone else stays on the screen.
     */
    fun invokeLogoutIfProfiled() {
        if (CustomerUtil.isProfiledCustomer(mSession)) {
            mViewModel.logoutCustomerAndFinishActivity(mSession)
        }
    }

    fun invokeProcessLoginResult(loginResult: Pair<LoadingDataStatus, Response<CustomerLoginCallback>?>) {
        val loginStatus = loginResult.first
        when {
            loginStatus === LoadingDataStatus.IN_PROGRESS -> showLoading()
            // A SUCCESS status must carry a non-null Response, otherwise the `!!` throws.
            loginStatus === LoadingDataStatus.SUCCESS -> processLogin(loginResult.second!!)
            else -> invokeHandleLoginFailure()
        }
    }

    fun invokeLogoutStatusChange(loginStatus: LoadingDataStatus) {
        when {
            loginStatus === LoadingDataStatus.IN_PROGRESS -> showLoading()
            else -> logoutCustomerAndFinishActivity()
        }
    }

    private fun logoutCustomerAndFinishActivity() {
        hideLoading()
        // Tells the caller that the customer was signed out.
        setResult(ActivityConstant.RESULT_USER_SIGNED_OUT)
        finish()
    }

    private fun invokeOnUnauthorizedOrUnauthenticated(exception: Exception) {
        // A locked account gets its own alert whose dismissal may log the customer out; any other
        // exception gives the generic sign-in failure.
        if (exception is AccountLockedException) {
            hideLoading()
            showAlert(AlertType.ACCOUNT_LOCKED).setDismissListener(::invokeLogoutIfProfiled)
        } else {
            invokeHandleLoginFailure()
        }
    }

    private fun processLogin(customerResponse: Response<CustomerLoginCallback>) {
        // On the enrollment path, loading stays visible until saveCustomerWithLoyalty hides it.
        customerResponse.setCallback(object : CustomerLoginCallback {
            override fun onLoginSuccess(
                customer: AuthorizedCustomer,
                optionalProcessFailures: Array<CustomerLoginCallback.OptionalProcessFailure>
            ) {
                val customerManager = DominosSDK.getManagerFactory()
                    .getCustomerManager(mSession)
                // Enrollment runs only when the flag is set and the customer is not already
                // enrolled; with the flag true and the customer already enrolled, login succeeds
                // straight away.
                if (mEnrollInLoyalty
                    && !customerManager.isCustomerEnrolledInLoyalty
                ) {
                    mViewModel.saveCustomerWithLoyalty(mSession, customerManager)
                } else {
                    hideLoading()
                    invokeHandleLoginSuccess()
                }
            }

            override fun onLoginError() {
                invokeHandleLoginFailure()
            }

            override fun onUnauthenticated(exception: Exception) {
                invokeOnUnauthorizedOrUnauthenticated(exception)
            }

            override fun onUnauthorized(exception: Exception) {
                invokeOnUnauthorizedOrUnauthenticated(exception)
            }

            override fun onOAuthRequestFailure(exception: Exception) {
                invokeHandleLoginFailure()
            }
        }).execute()
    }

    private fun setUpViewModel() {
        val viewModelProvider = ViewModelProvider(this)
        mViewModel = viewModelProvider.get(LoginViewModel::class)
        // Observers are bound to this activity's lifecycle, so results are delivered only while it
        // is at least started.
        mViewModel.loginCustomerStatus.observe(this, ::invokeProcessLoginResult)
        mViewModel.enrollCustomerInLoyalty.observe(this, ::saveCustomerWithLoyalty)
        mViewModel.logoutCustomerStatus.observe(this, ::invokeLogoutStatusChange)
    }

    private fun showAuthenticationFragment() {
        // Reuses a fragment found by tag, for example after recreation, instead of adding a second
        // one.
        var fragment =
            supportFragmentManager.findFragmentByTag(UserAuthFragment.TAG) as UserAuthFragment?
        if (fragment == null) {
            fragment = UserAuthFragment()
            addContentFragment(fragment, UserAuthFragment.TAG)
        }
    }

    private fun showFragments() {
        //Profiled customers with an email get the authentication view instead of the login view
        if (CustomerUtil.isProfiledCustomer(mSession)
            && StringUtil.isNotBlank(CustomerAgent.getCustomer(mSession).email)
        ) {
            showAuthenticationFragment()
            // Set even when an existing fragment is reused, so a recreated activity still returns
            // the authentication result code.
            mIsAuthenticationFragment = true
        } else {
            showLoginFragment()
        }
    }

    private fun showLoginFragment() {
        var fragment = supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as LoginFragment?
        if (fragment == null) {
            fragment = LoginFragment.newInstance()
            addContentFragment(fragment, LoginFragment.TAG)
        }
    }

    companion object {
        /**
         * The keys are private, so callers build the intent through getLoginActivityIntent.
         */
        private const val EXTRA_LOGIN_HOME_DISABLED = "EXTRA_SET_HOME_DISABLED"
        private const val EXTRA_ENROLL_IN_LOYALTY = "ENROLL_IN_LOYALTY"
        private const val EXTRA_CHECK_ENROLL_LOYALTY_WHILE_CREATING =
            "EXTRA_CHECK_ENROLL_LOYALTY_WHILE_CREATING"
        private const val EXTRA_ENROLLMENT_TAG = "EXTRA_ENROLLMENT_TAG"

        /**
         * Returns an Intent which will open the Login activity
         */
        @JvmStatic
        fun getLoginActivityIntent(
            context: Context?,
            setHomeDisabled: Boolean,
            enrollInLoyalty: Boolean,
            checkLoyaltyEligibility: Boolean,
            enrollmentTag: String?
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_LOGIN_HOME_DISABLED, setHomeDisabled)
            intent.putExtra(EXTRA_ENROLL_IN_LOYALTY, enrollInLoyalty)
            intent.putExtra(
                EXTRA_CHECK_ENROLL_LOYALTY_WHILE_CREATING,
                checkLoyaltyEligibility
            )
            // A null tag is still stored under the key, so onCustomerRegistrationRequested passes
            // null rather than the default tag.
            intent.putExtra(EXTRA_ENROLLMENT_TAG, enrollmentTag)
            return intent
        }
    }
}
