/*
 * Shows a registration form for a new customer, checks the entries locally, and submits them
 * through CreateProfileViewModel. The view model reports progress on two LiveData streams, one for
 * registration and one for loyalty enrollment. Until a stream emits OnSuccess, the fragment shows
 * loading. OnSuccess carries a Response, and the fragment attaches a callback to it and executes
 * it. A successful registration records analytics, may start an email opt-in, stores the refresh
 * token and clears the password fields. It then either finishes at once or first runs loyalty
 * enrollment. Every path that finishes the flow calls FragmentListener.onCreateProfileSuccess on
 * the host.
 */
package com.bralenor.fragments.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.viewmodel.CreateProfileViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.analytics.crashlytics.CrashlyticsUtil
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.CustomerLoyaltyEnrollCallback
import com.bralenor.ecommerce.order.manager.callback.RegisterCustomerCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.helper.LoyaltyHelper
import com.bralenor.inputfilters.NameInputFilter
import com.bralenor.inputfilters.SpacesInputFilter
import com.bralenor.utils.AlertType
import com.bralenor.utils.EmailValidator
import com.bralenor.utils.OAuthUtil
import com.bralenor.views.PasswordFieldView
import com.bralenor.views.custom.PhoneNumberEditText

/**
 * Fragment that presents to the user fields required to create a profile. This is for
 * registering a customer, related to the Pizza profile
 */
class CreateProfileFragment : BaseFragment() {

    /**
     * Read from the arguments and attached to the customer as the enrollment source tag just
     * before loyalty enrollment. It stays null when the argument is absent.
     */
    private var mEnrollmentTag: String? = null
    /**
     * These lateinit views are bound in onAfterViews. Touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFirstName: EditText
    private lateinit var mLastName: EditText
    private lateinit var mPhoneNumber: PhoneNumberEditText
    private lateinit var mPhoneExtension: EditText
    private lateinit var mEmail: EditText
    private lateinit var mConfirmEmail: EditText
    private lateinit var mPassword: PasswordFieldView
    private lateinit var mConfirmPassword: PasswordFieldView
    private lateinit var mCheckBoxEmailOptIn: CheckBox
    private var mLoyaltyEnrollView: View? = null
    /**
     * Holds the host only while it is attached and implements FragmentListener. Every call goes
     * through ?., so finishing the flow does nothing when there is no such host.
     */
    private var mListener: FragmentListener? = null
    /**
     * Scoped to this fragment by setUpViewModel. It is created at the end of onAfterViews, before
     * the register button can be tapped.
     */
    private lateinit var mCreateProfileViewModel: CreateProfileViewModel
    /**
     * Taken from the arguments and false by default, because Bundle.getBoolean returns false for a
     * missing key.
     */
    private var loyaltyEnrollmentFlow = false

    /**
     * This method just register listener
     *
     * @param context is a required param to register the listener
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener is ignored, so completion calls are silently
        // dropped for it.
        if (context is FragmentListener) {
            mListener = context
        }
    }

    /**
     * This method just inflate the Create Profile View
     *
     * @param inflater           is a required param, used to inflate the view.
     * @param container          the parent the view is inflated for
     * @param savedInstanceState saved state, not used here
     * @return the inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_create_profile, container, false)
    }

    /**
     * The order of the steps matters here. handleCustomerInfo may only run after the first five
     * fields are bound, because it writes to exactly those. handleMandatoryFields needs
     * mConfirmEmail bound. setUpViewModel comes last, so the observers never see unbound views.
     */
    override fun onAfterViews(savedInstanceState: Bundle?) {
        // initialize views
        mFirstName = getViewById(R.id.create_profile_first_name) as EditText
        mLastName = getViewById(R.id.create_profile_last_name) as EditText
        mPhoneNumber = getViewById(R.id.create_profile_phone) as PhoneNumberEditText
        mPhoneExtension = getViewById(R.id.create_profile_phone_ext) as EditText
        mEmail = getViewById(R.id.create_profile_email) as EditText
        // arguments is null only when the fragment was not built through newInstance. In that case
        // the form starts empty and the enrollment tag stays null.
        val args = arguments
        if (args != null) {
            // A customer stored as null by newInstance comes back as null and prefills nothing.
            val customer = args.getSerializable(EXTRA_KEY_CUSTOMER) as Customer?
            if (customer != null) {
                handleCustomerInfo(customer)
            }
            mEnrollmentTag = args.getString(EXTRA_KEY_ENROLLMENT_TAG)
            loyaltyEnrollmentFlow =
                args.getBoolean(EXTRA_KEY_LOYALTY_ENROLLMENT_FLOW)
        }
        mConfirmEmail =
            getViewById(R.id.create_profile_confirm_email) as EditText
        mPassword =
            getViewById(R.id.create_profile_password) as PasswordFieldView
        mConfirmPassword =
            getViewById(R.id.create_profile_confirm_password) as PasswordFieldView
        mCheckBoxEmailOptIn =
            getViewById(R.id.create_profile_email_opt_in) as CheckBox
        // Both password fields get hints, a loyalty style, and spoken descriptions for the confirm
        // field's show and hide buttons.
        mPassword.setHintText(R.string.label_password_hint)
        mConfirmPassword.setHintText(R.string.confirm_password_hint)
        mPassword.updateStyleForLoyaltyAccountCreation()
        mConfirmPassword.updateStyleForLoyaltyAccountCreation()
        mConfirmPassword.setShowButtonContentDescription(R.string.show_confirm_password_hint)
        mConfirmPassword.setHideButtonContentDescription(R.string.hide_confirm_password_hint)
        // Requires mSession to be non-null, because the URLs are read with !!.
        setupTermsAndConditions()
        val registerButton =
            getViewById<View>(R.id.create_profile_register_button)
        // A tap records analytics, runs validateFields, and calls createProfile only if validation
        // passes.
        registerButton.setOnClickListener { view: View ->
            this@CreateProfileFragment.handleRegisterButtonClick(
                view
            )
        }
        // Checks the email format only when the field loses focus, so typing is not interrupted.
        mEmail.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
                handleEmailFocusChange(
                    view,
                    hasFocus
                )
            }
        handleMandatoryFields()
        // The observers follow the fragment's own lifecycle. LiveData delivers its latest value to
        // a newly registered observer.
        setUpViewModel()
    }

    /**
     * Tracks the registration form page view when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so returning to the screen records the page view again.
        Analytics.trackPageView(
            Analytics.Builder("Create Profile", "/pizza_profile/account_registration_form")
                .group("User Account")
                .subgroup("Registration Form")
                .build()
        )
    }

    private fun setUpViewModel() {
        // ViewModelProvider(this) returns the same view model for as long as this fragment's
        // ViewModelStore lives.
        mCreateProfileViewModel = ViewModelProvider(this)[CreateProfileViewModel::class.java]
        mCreateProfileViewModel.getRegisterCustomerStatus().observe(this) { result ->
            handleRegisterCustomerStatus(result)
        }
        mCreateProfileViewModel.getEnrollInLoyaltyStatus().observe(this) { result ->
            handleLoyaltyEnrollStatus(result)
        }
    }

    private fun setupTermsAndConditions() {
        val strCreateProfileCheckBox = getString(R.string.create_profile_checkbox)
        val spannableString = SpannableString(strCreateProfileCheckBox)
        val strTermsOfUseHyperLink = getString(R.string.create_profile_terms_of_use_hyperlink)
        val strLoyaltyHyperlink = getString(R.string.create_profile_loyalty_faqs_hyperlink)
        val startIndexOfTCLink: Int = strCreateProfileCheckBox.indexOf(strTermsOfUseHyperLink)
        val startIndexOfFAQLink: Int = strCreateProfileCheckBox.indexOf(strLoyaltyHyperlink)

        // Opens the localized terms URL from the application configuration.
        spannableString.setSpan(
            clickableSpan(HttpUtil.getLocalizedUrl(mSession!!.applicationConfiguration.termsUrl)),
            startIndexOfTCLink,
            startIndexOfTCLink + strTermsOfUseHyperLink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Covers the loyalty link text with the localized loyaltyRefreshTCUrl.
        spannableString.setSpan(
            clickableSpan(HttpUtil.getLocalizedUrl(mSession!!.applicationConfiguration.loyaltyRefreshTCUrl)),
            startIndexOfFAQLink,
            startIndexOfFAQLink + strLoyaltyHyperlink.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val termsTextView = getViewById(
            R.id.create_profile_terms_of_use_tv
        ) as TextView
        termsTextView.linksClickable = true
        // LinkMovementMethod is what passes taps through to the ClickableSpan objects. Without it,
        // the spans draw but do nothing.
        termsTextView.movementMethod = LinkMovementMethod.getInstance()
        termsTextView.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Each span opens its URL through showHtmlText. updateDrawState keeps the default link styling
     * from super and replaces only the color.
     */
    private fun clickableSpan(url: String): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                showHtmlText(url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // context!! throws if the span is drawn while the fragment is detached.
                ds.color = context!!.getColor(R.color.loyalty_terms_and_refs_link_color)
            }
        }
    }

    /**
     * Gather all field values and register the new customer through the view model.
     * The result is handled by the register customer status observer.
     */
    private fun createProfile() {
        // Sends the confirm email and the confirm password, not the primary fields. validateFields
        // has already required each pair to match exactly, and the email is then trimmed. The
        // phone value is the digits-only text.
        val newCustomer = AuthorizedCustomer()
        val firstName = mFirstName.text.toString().trim()
        val lastName = mLastName.text.toString().trim()
        val email = mConfirmEmail.text.toString().trim()
        val phone = mPhoneNumber.getDigitsText()
        val extension = mPhoneExtension.text.toString().trim()
        val password = mConfirmPassword.password

        // Terms of use and minimum age are always sent as accepted.
        newCustomer.setAgreeToTermsOfUse(true)
        newCustomer.setAge13OrOlder(true)
        newCustomer.email = email
        newCustomer.firstName = firstName
        newCustomer.lastName = lastName
        newCustomer.phone = phone
        newCustomer.extension = extension
        newCustomer.password = password
        // Returns at once. The outcome arrives on the register status stream and reaches
        // handleRegisterCustomerStatus.
        mCreateProfileViewModel.registerCustomer(mSession, newCustomer)
    }

    /**
     * Attaches a callback to the enrollment Response and executes it. Every outcome ends the flow.
     * Success and both auth callbacks call the listener directly. The three failure callbacks show
     * an alert with this fragment as its listener, so dismissing that alert reaches
     * onSimpleAlertDismissed, which also calls the listener.
     */
    private fun enrollInLoyalty(emailOptIn: Response<CustomerLoyaltyEnrollCallback>) {
        emailOptIn.setCallback(object : CustomerLoyaltyEnrollCallback {
            override fun onLoyaltyEnrollSuccess() {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll success"
                )
                Analytics.postLoyaltyEnrolledEvent("Create Profile")
                // Records new-member flags for the session through LoyaltyHelper before the flow
                // completes.
                LoyaltyHelper(mSession).setNewLoyaltyMemberFlags()
                mListener?.onCreateProfileSuccess()
            }

            override fun onLoyaltyEnrollFailure() {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll fail"
                )
                Analytics.trackError(
                    "Create Profile",
                    "Failed to enroll new user in loyalty"
                )
                // Registering this fragment on the alert is what lets dismissal finish the flow.
                showAlert(
                    AlertType.NEW_CUSTOMER_LOYALTY_ENROLL_FAIL,
                    TAG
                ).setOnAlertDialogListener(this@CreateProfileFragment)
            }

            override fun onSaveCustomerFailure() {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll customer fail"
                )
                showAlert(
                    AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR, TAG
                )
                    .setOnAlertDialogListener(this@CreateProfileFragment)
            }

            override fun onUnauthenticated(cause: Exception) {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll authentication needed"
                )
                mListener?.onCreateProfileSuccess()
            }

            override fun onUnauthorized(cause: Exception) {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll authorization needed"
                )
                mListener?.onCreateProfileSuccess()
            }

            override fun onRequestFailure() {
                LogUtil.d(
                    TAG,
                    "Loyalty enroll error"
                )
                Analytics.trackError(
                    "Create Profile",
                    "Failed to enroll new user in loyalty"
                )
                showAlert(
                    AlertType.NEW_CUSTOMER_LOYALTY_ENROLL_FAIL,
                    TAG
                ).setOnAlertDialogListener(this@CreateProfileFragment)
            }
        }).execute()
    }

    /**
     * Prefills the five fields bound first in onAfterViews. Confirm email and passwords are left
     * for the user to type.
     */
    private fun handleCustomerInfo(customer: Customer) {
        mFirstName.setText(customer.firstName)
        mLastName.setText(customer.lastName)
        mPhoneNumber.setText(customer.phone)
        mPhoneExtension.setText(customer.extension)
        mEmail.setText(customer.email)
    }

    /**
     * Applies name filtering to both name fields and space filtering to both email fields. Each
     * array replaces any filters already set on those fields.
     */
    private fun handleMandatoryFields() {
        val nameInputFilter = arrayOf<InputFilter>(NameInputFilter(activity))
        mFirstName.filters = nameInputFilter
        mLastName.filters = nameInputFilter
        val spacesInputFilter = arrayOf<InputFilter>(SpacesInputFilter(activity))
        mEmail.filters = spacesInputFilter
        mConfirmEmail.filters = spacesInputFilter
    }

    /**
     * Runs after the server confirms registration. The session customer must be an
     * AuthorizedCustomer, or the as-cast throws ClassCastException. The email opt-in starts before
     * loyalty, based on the checkbox state passed in. When loyalty is available, completion is
     * deferred to enrollInLoyalty's callbacks. Otherwise the flow finishes here.
     */
    private fun handleOnCustomerRegistered(isSubscribed: Boolean, unused: Boolean) {
        val customer = CustomerAgent.getCustomer(mSession) as AuthorizedCustomer
        // Removes the password from the cached session customer now that registration is done.
        customer.setPassword(null)
        Analytics.trackEvent(
            Analytics.Builder("Pizza Profile", "Account Created", "Tap")
                .group("User Account")
                .subgroup("Registration Complete")
                .build()
        )
        CrashlyticsUtil.setUserLoggedIn()
        if (isSubscribed) {
            Analytics.trackEvent(
                Analytics.Builder("Pizza Profile", "Subscribe To Email", "Tap").build()
            )
            mCreateProfileViewModel.emailOptIn(mSession)
        }
        // Stores the refresh token taken from the newly registered customer.
        OAuthUtil.setRefreshOAuthToken(customer.oauthToken)
        clearPasswordFields()
        // The enrollment source tag and org URI are set on the customer only on this branch, right
        // before the view model sends it.
        if (DominosSDK.getManagerFactory().getLoyaltyManager(mSession).isLoyaltyAvailable) {
            customer.setEnrollmentSourceTag(mEnrollmentTag)
            customer.setEnrollmentSourceOrgUri("android.bralenor.com")
            mCreateProfileViewModel.enrollInLoyalty(mSession, customer)
            // This is a multi-step process. Return until we get a final response and then
            // return.
            return
        }
        mListener?.onCreateProfileSuccess()
    }

    /**
     * Registration reported an OAuth or login failure. The user sees a toast and is sent to
     * LoginActivity. FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing LoginActivity
     * in the task.
     */
    private fun handleOnOAuthFailure() {
        showLongToast(getString(R.string.create_profile_login_failed))
        val intent = Intent(activity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    /**
     * Maps each registration outcome to a user response and then executes the Response.
     */
    private fun handleSaveCustomerResponse(callbackResponse: Response<RegisterCustomerCallback>) {
        callbackResponse.setCallback(object : RegisterCustomerCallback {
            override fun onCustomerRegistered() {
                // The opt-in checkbox is read when the callback fires, not when the form was
                // submitted.
                handleOnCustomerRegistered(
                    mCheckBoxEmailOptIn.isChecked,
                    false
                )
            }

            override fun onCustomerRegisteredOAuthRequestFailure(cause: Exception) {
                handleOnOAuthFailure()
            }

            override fun onCustomerRegisteredLoginFailed(cause: Exception) {
                handleOnOAuthFailure()
            }

            override fun onUnauthenticated(cause: Exception) {}
            override fun onUnauthorized(cause: Exception) {}
            // A duplicate customer is reported as an email already in use.
            override fun onCustomerDuplicated() {
                showEmailAlreadyUsedAlert()
            }

            override fun onCustomerRegistrationFailure() {
                showShortToast(getString(R.string.error_creating_customer))
            }

            override fun onCustomerPhoneNumberUsedTooManyTimes() {
                showAlert(AlertType.PHONE_NUMBER_IS_TOO_MANY_TIMES, TAG)
            }

            // Invalid email and invalid password both show the same message.
            override fun onInvalidCustomerEmail() {
                showShortToast(getString(R.string.phone_or_email_field_invalid))
            }

            override fun onInvalidCustomerPassword() {
                showShortToast(getString(R.string.phone_or_email_field_invalid))
            }
        }).execute()
    }

    /**
     * Analytics is recorded before validation, so every tap is counted, including failed ones.
     */
    private fun handleRegisterButtonClick(view: View) {
        Analytics.trackEvent(
            Analytics.Builder("Create Profile", "Create Profile", "Tap")
                .group("User Account")
                .subgroup("Register")
                .build()
        )
        if (validateFields()) {
            createProfile()
        }
    }

    /**
     * The error message view is looked up on each focus loss. EmailValidator decides whether it is
     * shown for the current text.
     */
    private fun handleEmailFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val msg = getViewById(
                R.id.create_profile_email_invalid_error_msg
            ) as TextView
            EmailValidator.changeEmailErrorMessageVisibility(
                msg,
                mEmail.text.toString()
            )
        }
    }

    /**
     * Any Result other than OnSuccess shows loading. OnSuccess hides it and handles the Response.
     * The generic cast checks only the Response class, so a wrong callback type would fail later,
     * when the callback is used.
     */
    private fun handleRegisterCustomerStatus(response: Result<*>) {
        if (response is Result.OnSuccess<*>) {
            hideLoading()
            val callbackResponse =
                response.value as Response<RegisterCustomerCallback>
            handleSaveCustomerResponse(callbackResponse)
        } else {
            showLoading()
        }
    }

    /**
     * Mirrors handleRegisterCustomerStatus for the loyalty enrollment stream. It feeds
     * enrollInLoyalty.
     */
    private fun handleLoyaltyEnrollStatus(response: Result<*>) {
        if (response is Result.OnSuccess<*>) {
            hideLoading()
            val emailOptIn =
                response.value as Response<CustomerLoyaltyEnrollCallback>
            enrollInLoyalty(emailOptIn)
        } else {
            showLoading()
        }
    }

    /**
     * Focuses the email field and selects all of its text, so the user can type a different
     * address straight away.
     */
    private fun showEmailAlreadyUsedAlert() {
        Analytics.trackError("Create Profile", "Registration error, email already used")
        showAlert(AlertType.REGISTRATION_ERROR_EMAIL_ALREADY_USED, TAG)
        mEmail.requestFocus()
        mEmail.selectAll()
    }

    /**
     * This method just change the text color of the hint text to red
     */
    private fun changeEditTextHintTextColorRed() {
        // Turns every field's hint red, whichever field failed. context!! requires the fragment to
        // be attached.
        val context = context
        val redTextColor = ContextCompat.getColor(context!!, R.color.red)
        mFirstName.setHintTextColor(redTextColor)
        mLastName.setHintTextColor(redTextColor)
        mPhoneNumber.setHintTextColor(redTextColor)
        mEmail.setHintTextColor(redTextColor)
        mConfirmEmail.setHintTextColor(redTextColor)
        mPassword.setHintTextColor(redTextColor)
        mConfirmPassword.setHintTextColor(redTextColor)
    }

    /**
     * This method just change the text color of the entered text to black
     */
    private fun changeTextColorToDefault() {
        // Runs at the start of each validation, so only fields that fail this pass end up with red
        // text.
        val context = context
        val defaultTextColor = ContextCompat.getColor(context!!, android.R.color.black)
        mFirstName.setTextColor(defaultTextColor)
        mLastName.setTextColor(defaultTextColor)
        mPhoneNumber.setTextColor(defaultTextColor)
        mEmail.setTextColor(defaultTextColor)
        mConfirmEmail.setTextColor(defaultTextColor)
        mPassword.setTextColor(defaultTextColor)
        mConfirmPassword.setTextColor(defaultTextColor)
    }

    /**
     * This method just check that all fields are filled and valid
     *
     * @return a boolean indicating the validation of all fields
     */
    private fun validateFields(): Boolean {
        changeTextColorToDefault()
        // Messages and views are added in check order. This makes viewList[0] the first failing
        // field in the order first name, last name, phone, email, confirm email, password, confirm
        // password.
        val errorMsg = StringBuilder()
        val viewList = ArrayList<View>()
        // Check user Name
        val firstName = mFirstName.text.toString()
        if (StringUtil.isBlank(firstName)) {
            errorMsg.append(getString(R.string.error_first_name_empty))
            viewList.add(mFirstName)
        }

        // Check user LastName
        val lastName = mLastName.text.toString()
        if (StringUtil.isBlank(lastName)) {
            errorMsg.append(getString(R.string.last_name_empty_error))
            viewList.add(mLastName)
        }

        // Check user Phone
        val rawNumber = mPhoneNumber.getDigitsText()
        // The phone is compared as digits only and must be exactly PHONE_NUMBER_LENGTH long. For
        // example, nine digits give a format error and ten pass.
        if (StringUtil.isBlank(rawNumber)) {
            errorMsg.append(getString(R.string.phone_empty_error))
            viewList.add(mPhoneNumber)
        } else if (rawNumber.trim { it <= ' ' }.length != PHONE_NUMBER_LENGTH) {
            errorMsg.append(getString(R.string.phone_format_error))
            mPhoneNumber.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
            viewList.add(mPhoneNumber)
        }


        // Check for correct e-mail format
        val email = mEmail.text.toString()
        if (StringUtil.isBlank(email)) {
            errorMsg.append(getString(R.string.label_email_blank))
            viewList.add(mEmail)
        } else if (!EmailValidator.isValidEmail(email)) {
            errorMsg.append(getString(R.string.invalid_email_error))
            mEmail.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
            viewList.add(mEmail)
        } else {
            val confEmail = mConfirmEmail.text.toString()
            if (StringUtil.isBlank(confEmail)) {
                errorMsg.append(getString(R.string.error_reg_android_create_account_cnfrmtn_eml_blank))
                viewList.add(mConfirmEmail)
            } else if (!EmailValidator.isValidEmail(confEmail)) {
                errorMsg.append(getString(R.string.conf_email_invalid_error))
                mConfirmEmail.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.red
                    )
                )
                viewList.add(mConfirmEmail)
            } else if (confEmail != email) {
                errorMsg.append(getString(R.string.email_mismatch_error))
                mConfirmEmail.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
                viewList.add(mConfirmEmail)
            }
        }

        // Check for correct password match
        val password = mPassword.password
        // A password of only spaces counts as blank. Length is checked next: 7 characters fail and
        // 8 pass. The confirm field is checked only after the password itself passes.
        if (StringUtil.isBlank(password)) {
            errorMsg.append(getString(R.string.password_empty_error))
            viewList.add(mPassword)
        } else if (password.length < PASSWORD_MIN_LENGTH) {
            errorMsg.append(getString(R.string.password_length_error))
            mPassword.setTextColor(ContextCompat.getColor(activity!!, R.color.red))
            viewList.add(mPassword)
        } else {
            val confirmPassword = mConfirmPassword.password
            if (StringUtil.isBlank(confirmPassword)) {
                errorMsg.append(getString(R.string.confirm_password_empty_error))
                viewList.add(mConfirmPassword)
            } else if (confirmPassword != password) {
                errorMsg.append(getString(R.string.password_mismatch_error))
                mConfirmPassword.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.red
                    )
                )
                viewList.add(mConfirmPassword)
            }
        }
        // Every branch that appends a message also adds a view. So viewList is never empty here,
        // and viewList[0] cannot throw.
        if (!StringUtil.isBlank(errorMsg.toString())) {
            showAlert(
                AlertType.MISSING_REGISTRATION_FIELDS,
                errorMsg.toString(),
                TAG
            )
            Analytics.trackError("Create Profile", "Registration error, missing fields")
            viewList[0].requestFocus()
            val inputManager = activity!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED opens the keyboard on the first failing field even when the system would
            // not open it on its own.
            inputManager.showSoftInput(viewList[0], InputMethodManager.SHOW_FORCED)
            changeEditTextHintTextColorRed()
            return false
        }
        return true
    }

    /**
     * Called after successful registration, so the entered passwords do not stay in the fields.
     */
    private fun clearPasswordFields() {
        mPassword.password = ""
        mConfirmPassword.password = ""
    }

    override fun onSimpleAlertDismissed(alertType: AlertType, data: Any?) {
        when (alertType) {
            // Dismissing either loyalty failure alert completes the flow, just as a successful
            // enrollment would. All other alerts go to the base class.
            AlertType.NEW_CUSTOMER_LOYALTY_ENROLL_FAIL, AlertType.LOYALTY_PROFILED_USER_ACTIVATE_ERROR ->
                mListener?.onCreateProfileSuccess()
            else -> super.onSimpleAlertDismissed(alertType, data)
        }
    }

    /**
     * Clears the listener when the fragment is detached.
     */
    override fun onDetach() {
        // Cleared so that late callbacks cannot reach a host that is no longer attached.
        mListener = null
        super.onDetach()
    }

    /**
     * Notified when the profile creation flow is finished.
     */
    interface FragmentListener {
        /**
         * Called once the flow ends. This includes loyalty failures after their alert is
         * dismissed, and enrollment auth callbacks.
         */
        fun onCreateProfileSuccess()
    }

    companion object {
        private const val TAG = "CreateProfileFragment"
        /**
         * These keys link newInstance to onAfterViews, and both sides must use the same values.
         */
        private const val EXTRA_KEY_CUSTOMER = "key_extra_customer"
        private const val EXTRA_KEY_ENROLLMENT_TAG = "key_extra_enrollment_tag"
        private const val EXTRA_KEY_LOYALTY_ENROLLMENT_FLOW = "key_loyalty_enrollment_flow"
        private const val PASSWORD_MIN_LENGTH = 8
        private const val PHONE_NUMBER_LENGTH = 10

        /**
         * Always sets arguments, so fragments built here never see null arguments. A null customer
         * or tag is stored as null and skipped when read.
         */
        @JvmStatic
        fun newInstance(
            customer: Customer?,
            enrollmentTag: String?,
            loyaltyEnrollmentFlow: Boolean
        ): CreateProfileFragment {
            val fragment = CreateProfileFragment()
            val args = Bundle()
            args.putSerializable(EXTRA_KEY_CUSTOMER, customer)
            args.putString(EXTRA_KEY_ENROLLMENT_TAG, enrollmentTag)
            args.putBoolean(
                EXTRA_KEY_LOYALTY_ENROLLMENT_FLOW,
                loyaltyEnrollmentFlow
            )
            fragment.arguments = args
            return fragment
        }
    }
}
