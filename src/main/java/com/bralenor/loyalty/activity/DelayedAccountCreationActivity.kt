/*
 * Runs a post-order screen where a guest creates a profile and joins loyalty, in one of two modes
 * chosen by the launch extras. In the regular flow it gets a DelayedPlaceOrderInfoForTracker and
 * leaves by opening the tracker. In the emergency flow (EMG_PIZZA) it gets a PlaceOrderTrackerInfo
 * and leaves by setting an activity result. Order fields (email, names, phone, order id) are read
 * from the emergency info first and fall back to the delayed info. The confirm button validates
 * input and asks LoyaltyViewModel to create the profile; that live data drives loading, alerts
 * and, on success, a points claim whose own live data closes the screen.
 */
package com.bralenor.loyalty.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Parcelable
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import com.bralenor.R
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.common.kt.SessionBaseActivity
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.domcheckout.presentation.view.checkout.CheckoutArgsExtractor
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.fragments.checkout.DominosFormValidationResult
import com.bralenor.loyalty.datasource.dto.ActivityDetail
import com.bralenor.loyalty.datasource.dto.DelayedPlaceOrderInfoForTracker
import com.bralenor.loyalty.viewmodel.LoyaltyViewModel
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.utils.ActivityConstant
import com.bralenor.utils.AlertType
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.EmailValidator
import com.bralenor.utils.makeLink
import com.bralenor.views.PasswordFieldView
import com.bralenor.views.custom.TextView

class DelayedAccountCreationActivity : SessionBaseActivity() {
    /**
     * Evaluated on first read. The !! makes it throw if the intent has no usable TRACKER_INFO
     * extra. In the emergency flow it is reached only when an emergency field is null, because
     * every other use is on the right of an elvis operator or in a regular-flow-only branch.
     */
    private val delayedPlaceOrderTrackerInfo: DelayedPlaceOrderInfoForTracker by lazy {
        intent.let { data ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed lookup goes through CheckoutArgsExtractor. Older versions
                // use the deprecated untyped getter with a safe cast, so an extra of the wrong
                // type becomes null.
                CheckoutArgsExtractor.getDelayedPlaceOrderInfo(data) as DelayedPlaceOrderInfoForTracker?
            } else {
                @Suppress("DEPRECATION")
                data.getParcelableExtra<Parcelable>(TRACKER_INFO) as? DelayedPlaceOrderInfoForTracker
            }
        }!!
    }

    private val loyaltyViewModel: LoyaltyViewModel by viewModels()

    /**
     * Only getDelayedAccountIntent sets this extra; openActivity leaves it absent, so the regular
     * flow reads the default false.
     */
    private val isEmgPizza by lazy { intent.getBooleanExtra(EMG_PIZZA, false) }
    private val emgPlaceOrderInfo: PlaceOrderTrackerInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Stays null in the regular flow because openActivity never puts PLACE_ORDER_INFO,
            // which sends every lookup below to the delayed info.
            CheckoutArgsExtractor.getEmergencyTrackerInfo(intent) as PlaceOrderTrackerInfo?
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(PLACE_ORDER_INFO) as? PlaceOrderTrackerInfo
        }
    }
    /**
     * Uses the emergency order id if present, else the delayed one, and throws if both are null.
     * The outcome arrives through claimPointsLiveData, not as a return value.
     */
    private fun claimPoints() {
        loyaltyViewModel.claimPointsForLoyalty(
            session,
            (emgPlaceOrderInfo?.orderDto?.orderId ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.orderId)!!
        )
    }

    /**
     * Copies Activity, Description and Points one-to-one into the order-model ActivityDetail type
     * that the tracker intent builder takes. An empty list maps to an empty list.
     */
    private fun List<ActivityDetail>.convertToActivityDetailsList(): List<com.bralenor.ecommerce.order.models.loyalty.ActivityDetail> =
        map {
            com.bralenor.ecommerce.order.models.loyalty.ActivityDetail().also { activityDetail ->
                activityDetail.activity = it.Activity
                activityDetail.description = it.Description
                activityDetail.points = it.Points
            }
        }

    private fun navigateToTracker(
        pointActivityDetails: List<ActivityDetail>?,
        enrollmentSuccessful: Boolean
    ): Boolean {
        // Point details are null when called from a cancel or failure path, and converted only
        // after a successful claim.
        startActivity(
            TrackerActivity.IntentBuilder(this, delayedPlaceOrderTrackerInfo.trackerInfo)
                .putDelayedEnrolledAndPoints(
                    enrollmentSuccessful,
                    pointActivityDetails?.convertToActivityDetailsList()
                )
                .putStoreProfile(delayedPlaceOrderTrackerInfo.storeProfile)
                .putPlaceOrderData(delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo)
                .putIsFromDelayedAccountCreation()
                .build()
        )
        // Finishing here removes this screen from the back stack, so going back from the tracker
        // does not reopen the form.
        finish()
        return false
    }

    private fun setResultCanceled(): Boolean {
        // Used only in the emergency flow, so the launching screen receives RESULT_CANCELED when
        // no account was made.
        setResult(Activity.RESULT_CANCELED)
        finish()
        return false
    }

    /**
     * Returns true when at least one message was added, so callers go ahead only on false.
     * Messages pile up, so an email error and a password error appear together in one dialog.
     */
    private fun validateInputs(): Boolean {
        val validationResult = DominosFormValidationResult()
        val email = emailEt.text.toString()

        if (email.isBlank()) {
            validationResult.appendMessage(getString(R.string.error_enter_valid_email))
        } else if (!EmailValidator.isValidEmail(email)) {
            validationResult.appendMessage(getString(R.string.err_invalid_email))
        } else if (email != (emgPlaceOrderInfo?.orderDto?.email ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.email)) {
            validationResult.appendMessage(getString(R.string.err_profiles_cant_be_using_same_email_address))
        }
        val password = this.password.getPassword()
        if (password.isBlank()) {
            validationResult.appendMessage(getString(R.string.label_password_required))
        } else if (password.length < 8) {
            validationResult.appendMessage(getString(R.string.label_password_error_must_be_at_least_8_characters))
        } else {
            val confirmPassword = passwordConfirm.getPassword()
            if (StringUtil.isBlank(confirmPassword)) {
                validationResult.appendMessage(getString(R.string.label_confirm_password_error_required))
            } else if (confirmPassword != password) {
                validationResult.appendMessage(getString(R.string.label_confirm_password_error_not_match))
            }
        }

        if (validationResult.hasError()) {
            generateSimpleAlertDialog(AlertType.MISSING_CHECKOUT_FIELDS, validationResult.getMessage())
                .show(supportFragmentManager)
        }
        return validationResult.hasError()
    }
    /**
     * Assigned in onAfterViews after setContentView. validateInputs reads them, so it may run only
     * after that point, which the button listener ensures.
     */
    private lateinit var termsTv: TextView
    private lateinit var password: PasswordFieldView
    private lateinit var passwordConfirm: PasswordFieldView
    private lateinit var emailEt: EditText

    override fun onAfterViews() {
        Analytics.trackPageView(Analytics.Builder("Create Profile").build())
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_delayed_create_account)
        // Mirrors the toolbar home handling in onOptionsItemSelected: emergency cancels with a
        // result, regular opens the tracker as not enrolled.
        onBackPresOverride {
            Analytics.trackProductSelected("Create Profile", "Cancel")
            if (isEmgPizza) {
                setResultCanceled()
            } else {
                navigateToTracker(null, false)
            }
        }
        setUpToolBar(R.drawable.ic_close, getString(R.string.profile_login_button_creating_account_text))
        termsTv = findViewById(R.id.tv_terms)
        emailEt = findViewById(R.id.et_email)
        password = findViewById(R.id.et_password)
        passwordConfirm = findViewById(R.id.et_conf_password)
        password.updateStyleForLoyaltyAccountCreation()
        passwordConfirm.updateStyleForLoyaltyAccountCreation()
        password.setHintText(R.string.label_enter_password_requirements)
        passwordConfirm.setHintText(R.string.label_enter_password_requirements)
        // Shows the order email the user is asked to reuse, which is the same value validateInputs
        // compares against.
        findViewById<TextView>(R.id.tv_warning).text = emgPlaceOrderInfo?.orderDto?.email ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.email
        termsTv.text = Html.fromHtml(getString(R.string.label_by_continuing_you_agree_terms_of_service), Html.FROM_HTML_MODE_LEGACY)
        // Terms of service opens the loyalty T&C address from the app configuration. The privacy
        // link below opens the configuration's termsUrl. Both are localized by HttpUtil first.
        termsTv.makeLink(getString(R.string.label_term_of_service), View.OnClickListener {
            TextWebActivity.openActivity(
                this,
                HttpUtil.getLocalizedUrl(ConfigUtil.getLoyaltyTC(session.applicationConfiguration))
            )
        }, true, Color.BLUE)
        termsTv.makeLink(getString(R.string.label_privacy_policy), View.OnClickListener {
            TextWebActivity.openActivity(this, HttpUtil.getLocalizedUrl(session.applicationConfiguration.termsUrl))
        }, true, Color.BLUE)
        // In the emergency flow the branch also replaces the screen title as a side effect, and
        // both branches yield the body text for tv_title.
        findViewById<TextView>(R.id.tv_title).text =
            if (isEmgPizza) {
                findViewById<TextView>(R.id.title).text = getText(R.string.message_profile_missing_title_emergency_pizza)
                getText(R.string.message_profile_missing_body_emergency_pizza)
            } else {
                getText(R.string.message_profile_missing_body_first_time_valid_points)
            }
        // Built once at setup and captured by the click listener, so every attempt sends the same
        // order contact data, while email and password are read at each click.
        val customer = Customer()
        customer.firstName = emgPlaceOrderInfo?.orderDto?.firstName ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.firstName
        customer.lastName = emgPlaceOrderInfo?.orderDto?.lastName ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.lastName
        customer.phone = emgPlaceOrderInfo?.orderDto?.phone ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.phone
        customer.extension = emgPlaceOrderInfo?.orderDto?.extension ?: delayedPlaceOrderTrackerInfo.placeOrderTrackerInfo.orderDto.extension
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            Analytics.trackProductSelected("Create Profile", "Create Your Profile")
            if (!validateInputs()) {
                // Passes the confirmation field, which equals the password once validation has
                // passed.
                loyaltyViewModel.createProfileAndEnrollInLoyalty(
                    emailEt.text.toString(),
                    passwordConfirm.getPassword(),
                    customer,
                    session,
                    isEmgPizza
                )
            }
        }
        // The event carries (status, flag) and an optional alert type
        loyaltyViewModel.createProfileAndEnrollLiveData.observe(this) { response ->
            when (response.first.first) {
                LoadingDataStatus.IN_PROGRESS -> showLoading()
                // In the emergency flow, a false second flag ends the screen with
                // RESULT_DELAYED_ACCOUNT_NO_LOYALTY and skips point claiming. Every other success
                // claims points, and that result arrives in the claimPointsLiveData observer below.
                LoadingDataStatus.SUCCESS -> if (isEmgPizza && !response.first.second) {
                    setResult(ActivityConstant.RESULT_DELAYED_ACCOUNT_NO_LOYALTY)
                    finish()
                } else {
                    claimPoints()
                }
                LoadingDataStatus.FAILED -> {
                    hideLoading()
                    // The !! assumes a FAILED event always carries an alert type; the cast throws
                    // otherwise.
                    generateSimpleAlertDialog(response.second!! as AlertType)
                        .setNeutralButtonListener {
                            when (response.second) {
                                // Only these two alert types leave the screen when the alert is
                                // dismissed. Any other failure just closes the dialog and leaves
                                // the form open for another try.
                                AlertType.PHONE_NUMBER_IS_TOO_MANY_TIMES, AlertType.REGISTRATION_ERROR_EMAIL_ALREADY_USED -> {
                                    if (isEmgPizza) {
                                        setResultCanceled()
                                    } else {
                                        navigateToTracker(null, false)
                                    }
                                }
                                else -> {}
                            }
                        }
                        .show(supportFragmentManager)
                }
                // A warning leaves without enrollment, exactly as a cancel would.
                LoadingDataStatus.WARNING -> {
                    hideLoading()
                    if (isEmgPizza) {
                        setResultCanceled()
                    } else {
                        navigateToTracker(null, false)
                    }
                }
                else -> {
                }
            }
        }

        // Reached only after claimPoints. The second element of the event is the list of point
        // activities that the tracker shows, and enrollment is reported as successful.
        loyaltyViewModel.claimPointsLiveData.observe(this) { event ->
            hideLoading()
            if (isEmgPizza) {
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                navigateToTracker(event.second, true)
            }
        }
    }

    /**
     * The toolbar home button shows the close icon set in setUpToolBar. Returning true consumes
     * the event so the default up handling does not also run.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            Analytics.trackProductSelected("Create Profile", "Cancel")
            if (isEmgPizza) {
                setResultCanceled()
            } else {
                navigateToTracker(null, false)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Intent extra keys: TRACKER_INFO serves the regular flow, while PLACE_ORDER_INFO and
         * EMG_PIZZA together select the emergency flow.
         */
        private const val TRACKER_INFO = "com.bralenor.activities.tracker.intent"
        private const val PLACE_ORDER_INFO = "com.bralenor.activities.tracker.emg_info"
        private const val EMG_PIZZA = "com.bralenor.activities.tracker.emg_pizza"

        /**
         * Returns the intent without starting it. In this flow the screen ends with RESULT_OK,
         * RESULT_CANCELED or RESULT_DELAYED_ACCOUNT_NO_LOYALTY set via setResult.
         */
        fun getDelayedAccountIntent(
            context: Context,
            placeOrderTrackerInfo: PlaceOrderTrackerInfo
        ): Intent {
            return Intent(context, DelayedAccountCreationActivity::class.java).apply {
                putExtra(PLACE_ORDER_INFO, placeOrderTrackerInfo)
                putExtra(EMG_PIZZA, true)
            }
        }

        /**
         * Starts the screen directly with no result expected, and since EMG_PIZZA is not put, the
         * regular tracker flow runs.
         */
        internal fun openActivity(context: Context, placeOrderTrackerInfo: DelayedPlaceOrderInfoForTracker) {
            context.startActivity(
                Intent(context, DelayedAccountCreationActivity::class.java).apply {
                    putExtra(TRACKER_INFO, placeOrderTrackerInfo)
                }
            )
        }
    }
}
