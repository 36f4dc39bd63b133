/*
 * Shows and edits a customer's first name, last name, phone, extension and email. It edits either
 * a customer passed in the arguments, with the email locked, or the session's customer. Saving
 * validates every field. saveUserToOrder only copies the values into the Customer and closes,
 * while saveUser, when something changed, copies the values, shows loading and asks
 * PersonalInformationViewModel to update the customer remotely. The view model's LiveData result
 * comes back through saveUserResponse, which routes each outcome to a toast, an alert, the login
 * dialog or closing the fragment. onAfterViews must run first, since it binds the lateinit views
 * and the view model used by every save path.
 */
package com.bralenor.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.analytics.Analytics
import com.bralenor.common.EditableFragment
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.ecommerce.order.manager.callback.CustomerUpdateCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.models.customer.Customer
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.inputfilters.SpacesInputFilter
import com.bralenor.utils.AlertType
import com.bralenor.utils.EmailValidator
import com.bralenor.utils.markComponentAsEditText
import com.bralenor.views.EmailEditView
import com.bralenor.views.LabelTextFieldView
import com.bralenor.views.custom.PhoneNumberEditText

class PersonalInformationFragment : EditableFragment(), TextView.OnEditorActionListener {
    /**
     * Customer being edited, taken from the arguments or the session; the save, validation and
     * comparison paths dereference it with !!, so it must be non-null before any of them runs.
     */
    private var mCustomer: Customer? = null
    /**
     * Read from the arguments only; when true, Done on the extension field calls saveUserToOrder
     * instead of saveUser.
     */
    private var mEditUser = false
    private lateinit var mFirstName: LabelTextFieldView
    private lateinit var mLastName: LabelTextFieldView
    private lateinit var mPhoneNumber: PhoneNumberEditText
    private lateinit var mEmail: EmailEditView
    private var mConfirmEmail: EmailEditView? = null
    /**
     * Its visibility is the switch that tells validateFields whether the confirmation email must
     * be checked.
     */
    private lateinit var mConfirmEmailContainer: LinearLayout
    private lateinit var mPhoneExtension: LabelTextFieldView
    private lateinit var mViewModel : PersonalInformationViewModel

    companion object {
        const val TAG = "PersonalInformationFragment"
        /**
         * Used both to find a login dialog that survived recreation and to avoid showing a second
         * one.
         */
        private const val TAG_LOGIN_DIALOG = "login_dialog_fragment_payment_fragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_personal_info, container, false)
    }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        Analytics.trackPageView(
            Analytics.Builder(
                "Personal Information",
                "/pizza_profile/personal_info"
            ).build()
        )

        mFirstName = getViewById(R.id.txt_first_name) as LabelTextFieldView
        mLastName = getViewById(R.id.txt_last_name) as LabelTextFieldView
        mPhoneNumber = getViewById(R.id.txt_phone_number) as PhoneNumberEditText
        mEmail = getViewById(R.id.txt_email) as EmailEditView
        mConfirmEmail = getViewById(R.id.txt_confirm_email) as EmailEditView
        mConfirmEmailContainer = getViewById(R.id.lay_confirm_email) as LinearLayout
        mPhoneExtension = getViewById(R.id.txt_extension) as LabelTextFieldView
        // The extension field is the one whose Done action triggers a save through onEditorAction.
        mPhoneExtension.setOnEditorActionListener(this)

        val spacesInputFilter = SpacesInputFilter(activity)

        // EditText for customer's Email
        mEmail.filters = arrayOf<InputFilter>(spacesInputFilter)

        // Arguments mean editing a customer handed in by the caller. The email is disabled, and no
        // watcher is attached to toggle the confirmation field.
        if (arguments != null) {
            mCustomer = arguments!!.getSerializable("intent.extras.CURRENT_USER") as Customer?
            mEditUser = arguments!!.getBoolean("args.bundle.EDIT_USER")
            mEmail.isEnabled = false
        } else {
            // Without arguments the session customer is edited, and typing a different email
            // reveals the confirmation field.
            mCustomer = CustomerAgent.getCustomer(mSession)
            mConfirmEmail!!.filters = arrayOf<InputFilter>(spacesInputFilter)
            setUpEmailFields()
        }
        // Only non-empty values are written, so empty customer fields leave the views as inflated.
        if (mCustomer != null) {
            if (StringUtil.isNotEmpty(mCustomer!!.firstName)) {
                mFirstName.setValue(mCustomer!!.firstName)
            }
            if (StringUtil.isNotEmpty(mCustomer!!.lastName)) {
                mLastName.setValue(mCustomer!!.lastName)
            }
            if (StringUtil.isNotEmpty(mCustomer!!.email)) {
                mEmail.setText(mCustomer!!.email)
                mEmail.setSelection(mEmail.length())
            }
            if (StringUtil.isNotEmpty(mCustomer!!.phone)) {
                mPhoneNumber.setText(mCustomer!!.phone)
                // The cursor is placed using the length of the field's raw text rather than the
                // displayed text.
                mPhoneNumber.setSelection(mPhoneNumber.rawtext!!.length)
            }
            if (StringUtil.isNotEmpty(mCustomer!!.extension)) {
                mPhoneExtension.setValue(mCustomer!!.extension)
            }
        }
        mConfirmEmail!!.markComponentAsEditText()
        mPhoneExtension.markComponentAsEditText()

        // Runs after the views are bound, because the observer it registers calls
        // saveUserResponse, which uses them.
        setupViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener object belongs to this fragment instance, so a dialog restored by the
        // fragment manager is given the new one here.
        val fragment = parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG)
        if (fragment != null) {
            (fragment as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
        }
    }

    /**
     * Overwrites mCustomer's fields with the trimmed view values. saveUser records the old values
     * first so that the view model can restore them if the update fails.
     */
    private fun fillInformationToCustomer() {
        mCustomer!!.firstName = StringUtil.trim(mFirstName.getValue())
        mCustomer!!.lastName = StringUtil.trim(mLastName.getValue())
        mCustomer!!.email = StringUtil.trim(mEmail.getText().toString())
        mCustomer!!.phone = StringUtil.trim(mPhoneNumber.getText())
        mCustomer!!.extension = StringUtil.trim(mPhoneExtension.getValue())
    }

    /**
     * Shows the login dialog only when none with the tag is already present.
     */
    private fun promptUserToLogin() {
        var fragment =
            parentFragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG) as LoginDialogFragment?
        if (fragment == null) {
            fragment = LoginDialogFragment.newInstance(null, null, false, false, mLoginDialogListener)
            fragment.show(parentFragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    private val mLoginDialogListener: LoginDialogFragment.OnActionListener = object : LoginDialogFragment.OnActionListener {
        // Clears the OAuth token on the session customer, then finishes the host only when it is a
        // ProfileActivity.
        private fun onCanceledOrSignOut() {
            (CustomerAgent.getCustomer(mSession) as AuthorizedCustomer).oauthToken = null

            if (activity is ProfileActivity) {
                activity!!.finish()
            }
        }
        override fun onCanceled() {
            onCanceledOrSignOut()
        }

        override fun onContinueAsGuest() {
            // empty not used
        }

        override fun onLoginFailed() {
            showShortToast(getString(R.string.login_failed_try_again))
        }

        override fun onLoginSuccess() {
            showLongToast(getString(R.string.successfully_signed_in))
        }

        override fun onSignOut() {
            onCanceledOrSignOut()
        }
    }

    /**
     * Handles the result of saving the user details remotely
     */
    private fun saveUserResponse(
        response: Response<CustomerUpdateCallback>
    ) {
        // Loading is hidden before the outcome is dispatched, so every outcome starts with the
        // spinner gone.
        hideLoading()

        // The handler is attached before execute() is called on the same response.
        response.setCallback(object : CustomerUpdateCallback {

            override fun onUnauthorized(throwable: Exception) {
                promptUserToLogin()
            }

            override fun onUnauthenticated(throwable: Exception) {
                // do nothing for now
            }

            override fun onUpdateSucess() {
                // A non-blank requested email on the session customer means an email change awaits
                // confirmation, so an alert names the new address instead of the plain success
                // toast.
                if (StringUtil.isNotBlank(CustomerAgent.getCustomer(mSession).emailRequested)) {
                    showAlert(
                        AlertType.CONFIRM_EMAIL_UPDATE,
                        resources.getString(R.string.msg_alert_confirm_email_update, mCustomer!!.email), TAG
                    )
                    Analytics.trackEvent(Analytics.Builder(
                        "Personal Information",
                        "Update Email",
                        "Alert",
                        "None",
                        "Pop up"
                    ).build())
                } else {
                    showShortToast(getString(R.string.msg_success_save_user_info))
                }

                // This path closes with null, whereas the other success paths pass mCustomer.
                if (mCloseEditableFragmentListener != null) {
                    mCloseEditableFragmentListener.onEditableFragmentDone(null)
                }
            }

            override fun onUpdateFailure() {
                showShortToast(getString(R.string.msg_failed_save_user_info))
            }

            override fun onDuplicateEmailFailure() {
                showAlert(AlertType.CHANGE_EMAIL_ALREADY_USED, TAG)
            }

            override fun onPhoneNumberUpdateFailure() {
                showAlert(AlertType.PHONE_NUMBER_IS_TOO_MANY_TIMES, TAG)
            }
        }).execute()
    }

    private fun setUpEmailFields() {        // listen for changes in mEmail field
        mEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (StringUtil.equals(StringUtil.trim(mEmail.getText().toString()), mCustomer!!.email)) {
                    mConfirmEmailContainer.visibility = View.GONE
                }else {
                    mConfirmEmailContainer.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setupViewModel()
    {
        mViewModel = ViewModelProvider(this).get(PersonalInformationViewModel::class.java)
        // The observer is bound to the view lifecycle. Because LiveData hands its latest value to
        // a new active observer, a recreated view also receives the last posted response.
        mViewModel.saveCustomerResponse.observe(viewLifecycleOwner) { response -> saveUserResponse(response) };

    }

    /**
     * Returns the collected error messages; empty when all fields are valid
     */
    private fun validateFields(): String {
        // Collects at most one message per field, appended without separators; a field is written
        // back trimmed only when it passes. An empty first name plus a nine-character phone yields
        // the first-name message followed by the too-short message.
        val builder = StringBuilder()
        val firstName = StringUtil.trim(mFirstName.getValue())
        if (StringUtil.isEmpty(firstName)) {
            builder.append(getString(R.string.error_first_name_required))
        } else {
            mFirstName.setValue(StringUtil.trim(firstName))
        }
        val lastName = StringUtil.trim(mLastName.getValue())
        if (StringUtil.isEmpty(lastName)) {
            builder.append(getString(R.string.error_last_name_required))
        } else {
            mLastName.setValue(StringUtil.trim(lastName))
        }
        val phone = StringUtil.trim(mPhoneNumber.getText())
        if (StringUtil.isEmpty(phone)) {
            builder.append(getString(R.string.error_phone_number_required))
        } else if (phone.trim().length < 10) {
            builder.append(getString(R.string.error_phone_number_too_short))
        } else {
            mPhoneNumber.setText(StringUtil.trim(phone))
        }
        val email = StringUtil.trim(mEmail.getText().toString())
        if (StringUtil.isEmpty(email)) {
            builder.append(getString(R.string.error_email_required))
        } else if (!EmailValidator.isValidEmail(email)) {
            builder.append(getString(R.string.error_email_invalid))
        } else if (mConfirmEmailContainer.visibility == View.VISIBLE) {
            val confirmEmail = StringUtil.trim(mConfirmEmail!!.getText().toString())
            if (StringUtil.isEmpty(confirmEmail)) {
                builder.append(getString(R.string.error_confirm_email_required))
            } else if (!EmailValidator.isValidEmail(confirmEmail)) {
                builder.append(getString(R.string.error_confirm_email_invalid))
            } else if (confirmEmail != email) {
                builder.append(getString(R.string.error_emails_do_not_match))
            }
        }
        return builder.toString()
    }

    override fun onEditorAction(v: TextView, action: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE is consumed (true); other actions return false so the default
        // editor handling still runs.
        when (action) {
            EditorInfo.IME_ACTION_DONE -> {
                if (mEditUser) {
                    saveUserToOrder()
                } else {
                    saveUser()
                }
                return true
            }
        }
        return false
    }

    override fun isTextModified(): Boolean {
        // True when any of the five trimmed fields differs from mCustomer under
        // StringUtil.equalsIgnoreCase; when false, saveUser skips the remote update.
        return (!StringUtil.equalsIgnoreCase(mCustomer!!.lastName, StringUtil.trim(mLastName.getValue()))
                ||!StringUtil.equalsIgnoreCase(mCustomer!!.firstName, StringUtil.trim(mFirstName.getValue())) || !StringUtil.equalsIgnoreCase(
            mCustomer!!.phone,
            StringUtil.trim(mPhoneNumber.getText())
        )
                || !StringUtil.equalsIgnoreCase(mCustomer!!.email, StringUtil.trim(mEmail.getText().toString())) || !StringUtil.equalsIgnoreCase(
            mCustomer!!.extension,
            StringUtil.trim(mPhoneExtension.getValue())
        ))
    }

    override fun onSimpleAlertPositiveButtonClicked(
        type: AlertType,
        data: Any?
    ) {
        when (type) {
            // Confirming discard closes with mCustomer, whose fields are only overwritten once a
            // save copies the view values into it.
            AlertType.DISCARD_CHANGES -> mCloseEditableFragmentListener.onEditableFragmentDone(mCustomer)
            else -> {}
        }
    }

    override fun showDiscardChangesAlert() {
        val dialog = showAlert(AlertType.DISCARD_CHANGES, TAG)
        // Registering the fragment as the listener is what routes the positive click to
        // onSimpleAlertPositiveButtonClicked.
        dialog.setOnAlertDialogListener(this)
    }

    fun saveUser() {
        // Invalid input stops here with an alert listing every message, before anything is copied
        // into mCustomer.
        val message = validateFields()
        if (StringUtil.isNotEmpty(message)) {
            Analytics.trackError(
                "Edit Pizza Profile",
                "Edit profile, missing fields"
            )
            showAlert(AlertType.MISSING_FIELDS_USER_INFO, StringUtil.trim(message), TAG)
            return
        }

        if (isTextModified()) {

            // Captured before fillInformationToCustomer overwrites them, so that the view model
            // can roll the customer back on a failed update.
            val oldFirstName = mCustomer!!.firstName
            val oldLastName = mCustomer!!.lastName
            val oldEmail = mCustomer!!.email
            val oldPhone = mCustomer!!.phone
            val oldPhoneExtension = mCustomer!!.extension

            fillInformationToCustomer()
            showLoading()
            mViewModel.saveUser(
                mCustomer!!,
                mSession,
                oldFirstName,
                oldLastName,
                oldEmail,
                oldPhone,
                oldPhoneExtension
            )
        } else {
            if (StringUtil.isNotEmpty(validateFields())) {
                showAlert(AlertType.MISSING_FIELDS_USER_INFO, StringUtil.trim(message), TAG)
                return
            }

            // Nothing changed, so no network call is made: the user gets the success toast and the
            // fragment closes with the unchanged customer.
            showShortToast(getString(R.string.msg_success_save_user_info))
            mCloseEditableFragmentListener?.onEditableFragmentDone(mCustomer)
        }
    }

    /**
     * Order-edit save with no network call; validated values are copied into mCustomer and that
     * same object is handed to the close listener.
     */
    fun saveUserToOrder() {
        val message = validateFields()
        if (StringUtil.isNotEmpty(message)) {
            showAlert(AlertType.MISSING_FIELDS_USER_INFO, StringUtil.trim(message), TAG)
            return
        }

        fillInformationToCustomer()

        showShortToast(getString(R.string.msg_success_save_user_info))
        mCloseEditableFragmentListener.onEditableFragmentDone(mCustomer)
    }
}
