/*
 * Lets a signed-in customer change their password. changePassword checks the three
 * PasswordFieldView inputs locally, then passes the session with the current and new passwords to
 * PasswordViewModel. The view model's changePasswordStatus LiveData feeds handleResult, which
 * executes the returned Response with a callback that maps each outcome to an alert. Dismissing
 * the success alert clears the field references and notifies a host implementing
 * ChangePasswordListener. An unauthorized outcome opens a login dialog, and onAttach gives this
 * fragment's listener to any dialog that already exists under the same tag.
 */
package com.bralenor.fragments.profile

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bralenor.R
import com.bralenor.activities.ProfileActivity
import com.bralenor.activities.viewmodel.PasswordViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.dialogs.LoginDialogFragment
import com.bralenor.ecommerce.order.manager.callback.CustomerChangePasswordCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.PasswordFieldView

class ChangePasswordFragment : BaseFragment() {
    /**
     * These are bound in onAfterViews and set to null after the success alert is dismissed; the !!
     * reads below need them still bound.
     */
    private var mCurrentPassword: PasswordFieldView? = null
    private var mNewPassword: PasswordFieldView? = null
    private var mConfirmNewPassword: PasswordFieldView? = null

    private val mPasswordViewModel: PasswordViewModel by viewModels()

    /**
     * Set only when the host context implements the interface, and cleared in onDetach.
     */
    private var mPasswordListener: ChangePasswordListener? = null

    private fun setUpViewModel() {
        mPasswordViewModel.changePasswordStatus.observe(this, ::handleResult)
    }

    /**
     * Only Result.OnSuccess hides loading and runs the response; any other Result variant shows
     * the loading indicator.
     */
    private fun handleResult(result: Result<*>) = when (result) {
        is Result.OnSuccess -> {
            hideLoading()
            handleChangePasswordResponse(result.value as Response<CustomerChangePasswordCallback>)
        }

        else -> showLoading()
    }

    private fun handleChangePasswordResponse(customerResetPasswordCallback: Response<CustomerChangePasswordCallback>) {
        // Generic failure and invalid password show the same INVALID_PASSWORD alert; an
        // unauthorized outcome opens the login dialog instead of an alert.
        customerResetPasswordCallback.setCallback(
            object : CustomerChangePasswordCallback {
                override fun onChangePasswordFailure() {
                    showAlert(AlertType.INVALID_PASSWORD, TAG)
                }

                override fun onChangePasswordInvalidEmail() {
                    showAlert(AlertType.INVALID_EMAIL, TAG)
                }

                override fun onChangePasswordInvalidPassword() {
                    showAlert(AlertType.INVALID_PASSWORD, TAG)
                }

                override fun onChangePasswordRepeatedPassword() {
                    showAlert(AlertType.REPEATED_PASSWORD, TAG)
                }

                override fun onChangePasswordSucess() {
                    // Only this path registers the fragment as alert listener, so
                    // NEW_PASSWORD_REQUIRED dismissals come from a successful change.
                    showAlert(AlertType.NEW_PASSWORD_REQUIRED, TAG)
                        .setOnAlertDialogListener(this@ChangePasswordFragment)
                }

                override fun onUnauthenticated(exception: Exception?) {
                }

                override fun onUnauthorized(exception: Exception?) {
                    promptUserToLogin()
                }
            }
        ).execute()
    }

    fun changePassword() {
        // Nothing is sent unless validation passes, and the check shows its own alert when it
        // fails.
        if (!isValidPassword) {
            return
        }
        mPasswordViewModel.changePassword(
            mSession,
            mCurrentPassword!!.password,
            mNewPassword!!.password
        )
    }

    /**
     * Checks run in order and the first one that fails supplies the only message: blank current or
     * new password, new password shorter than 8, blank confirmation, mismatch. For example, new
     * "abc12" (5 chars) with a blank confirmation gives only the length message, because the
     * confirmation is read only once the new password is long enough.
     */
    private val isValidPassword: Boolean
        get() {
            val builder = StringBuilder()
            val newPassword: String = mNewPassword!!.password
            val oldPassword: String = mCurrentPassword!!.password
            if (StringUtil.isBlank(newPassword) || StringUtil.isBlank(oldPassword)) {
                builder.append(getString(R.string.current_password_and_new_password_is_required))
            } else if (newPassword.length < MIN_PASSWORD_CHAR_LENGTH) {
                builder.append(getString(R.string.invalid_password_alert_descrption))
            } else {
                val confirmPassword: String = mConfirmNewPassword!!.password
                if (StringUtil.isBlank(confirmPassword)) {
                    builder.append(getString(R.string.enter_confirm_password))
                } else if (!confirmPassword.equals(newPassword)) {
                    builder.append(getString(R.string.reenter_same_new_password))
                }
            }

            // A non-blank message means a check failed; that text becomes the alert body under
            // MISSING_PASSWORD_FIELDS, whichever check it was.
            if (StringUtil.isNotBlank(builder.toString())) {
                Analytics.trackError("Change Password", "Registration error, email already used")
                val alertType = AlertType.MISSING_PASSWORD_FIELDS
                val alertInfo = AlertHelper.createAlertInfo(
                    alertType,
                    builder.toString(),
                    activity
                )
                showAlert(
                    alertType,
                    alertInfo,
                    TAG
                )
                return false
            }

            return true
        }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        Analytics.trackPageView(
            Analytics.Builder(
                "Change Password", "/pizza_profile/change_password"
            ).build()
        )

        mCurrentPassword = getViewById(R.id.oldPassword) as PasswordFieldView
        mNewPassword = getViewById(R.id.newPassword) as PasswordFieldView
        mConfirmNewPassword = getViewById(R.id.confirmNewPassword) as PasswordFieldView

        mCurrentPassword!!.setHintText(R.string.current_password)
        mNewPassword!!.setHintText(R.string.new_password)
        mConfirmNewPassword!!.setHintText(R.string.confirm_new_password)
        // Observing starts only after the fields are bound.
        setUpViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_change_password, parent, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ChangePasswordListener) {
            mPasswordListener = context
        }
        // A login dialog already present under the tag gets this fragment's listener again, so its
        // actions reach the current fragment instance.
        val fragment = parentFragmentManager.findFragmentByTag(
            TAG_LOGIN_DIALOG
        )
        if (null != fragment) {
            (fragment as LoginDialogFragment).setOnActionListener(mLoginDialogListener)
        }
    }

    /**
     * Sign-out and cancel both clear the OAuth token and close a ProfileActivity host; continuing
     * as guest does nothing.
     */
    private val mLoginDialogListener: LoginDialogFragment.OnActionListener = object : LoginDialogFragment.OnActionListener {
        override fun onLoginSuccess() {
            showLongToast(getString(R.string.valid_credentials))
        }

        override fun onLoginFailed() {
            showShortToast(getString(R.string.invalid_credentials))
        }

        override fun onSignOut() {
            logOutCustomer()
        }

        override fun onCanceled() {
            logOutCustomer()
        }

        override fun onContinueAsGuest() {
        }

        private fun logOutCustomer() {
            (CustomerAgent.getCustomer(mSession) as AuthorizedCustomer).setOauthToken(null)
            if (activity is ProfileActivity) {
                activity!!.finish()
            }
        }
    }

    override fun onDetach() {
        mPasswordListener = null
        super.onDetach()
    }

    private fun promptUserToLogin() {
        val fragmentManager = parentFragmentManager
        // The tag lookup keeps a second login dialog from opening while one is already shown.
        if (null == fragmentManager.findFragmentByTag(TAG_LOGIN_DIALOG)
        ) {
            val loginDlg: LoginDialogFragment = LoginDialogFragment.newInstance(
                null, null,
                false, false, mLoginDialogListener
            )
            loginDlg.show(fragmentManager, TAG_LOGIN_DIALOG)
        }
    }

    interface ChangePasswordListener {
        fun onPasswordChanged(rememberMe: Boolean)
    }

    override fun onSimpleAlertDismissed(alertType: AlertType, data: Any?) {
        // The field references are cleared first, then the host is told whether the customer is
        // remembered; no host is notified if none implements ChangePasswordListener.
        if (alertType === AlertType.NEW_PASSWORD_REQUIRED) {
            mConfirmNewPassword = null
            mCurrentPassword = null
            mNewPassword = null
            if (mPasswordListener != null) {
                mPasswordListener!!.onPasswordChanged(CustomerUtil.isCustomerRemembered())
            }
        }
    }

    companion object {
        const val TAG = "ChangePassword"
        /**
         * onAttach and promptUserToLogin both look up the login dialog by this tag.
         */
        private const val TAG_LOGIN_DIALOG: String = "login_dialog_fragment_payment_fragment"
        /**
         * isValidPassword enforces this minimum on the new password only.
         */
        private const val MIN_PASSWORD_CHAR_LENGTH = 8
    }
}
