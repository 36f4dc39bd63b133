/*
 * Lets a customer request a password reset by email. A tap checks the typed address locally and
 * then asks PasswordViewModel to reset it for the session. The fragment observes the view model's
 * status LiveData. On success it executes the returned Response with a listener that shows either
 * an invalid-email alert or a success dialog, and dismissing that dialog finishes the host
 * activity.
 */
package com.bralenor.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.viewModels
import com.bralenor.R
import com.bralenor.activities.viewmodel.PasswordViewModel
import com.bralenor.analytics.Analytics
import com.bralenor.common.EditableFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.manager.callback.CustomerResetPasswordCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.utils.AlertType
import com.bralenor.utils.EmailValidator

class ResetPasswordFragment : EditableFragment() {
    private lateinit var mEmailAddress: EditText
    private val mPasswordViewModel: PasswordViewModel by viewModels()

    /**
     * Each Response from the view model reports here. Failure reuses the invalid-email alert from
     * the local check, so the user sees the same message whether the format check or the reset
     * request failed.
     */
    private val resetPasswordListener = object : CustomerResetPasswordCallback {
        override fun onResetFailure() {
            showAlert(AlertType.INVALID_EMAIL, TAG)
            Analytics.trackError("Forgot Password", "Invalid Email")
        }

        override fun onResetSuccess() {
            showPasswordResetDialog()
        }
    }

    override fun onAfterViews(savedInstanceState: Bundle?) {
        mEmailAddress = getViewById(R.id.emailAddress) as EditText
        val resetPassword = getViewById(R.id.resetPassword) as Button
        resetPassword.setOnClickListener {
            // The tap is logged before validation, so taps with an invalid address are counted
            // too.
            Analytics.trackEvent(Analytics.Builder("Forgot Password", "Request Password Change", "Tap").build())
            resetPassword(mEmailAddress.text.toString())
        }
        setUpViewModel()
    }

    private fun resetPassword(email: String) {
        // Returning early keeps the view model from being called, so no status update and no
        // loading indicator follow an invalid address.
        if (!EmailValidator.isValidEmail(email)) {
            showAlert(AlertType.INVALID_EMAIL, TAG)
            return
        }
        mPasswordViewModel.resetPassword(email, mSession)
    }

    private fun setUpViewModel() {
        // The fragment is the lifecycle owner, so LiveData delivers updates only while it is at
        // least started and drops the observer when it is destroyed.
        mPasswordViewModel.resetPasswordStatus.observe(this, ::handleResult)
    }

    /**
     * Only Result.OnSuccess hides the loading indicator and runs the response; every other Result
     * variant shows loading instead.
     */
    private fun handleResult(result: Result<*>) = when (result) {
        is Result.OnSuccess -> {
            hideLoading()
            handleResetPasswordResponse(result.value as Response<CustomerResetPasswordCallback>)
        }

        else -> showLoading()
    }

    private fun handleResetPasswordResponse(customerResetPasswordCallback: Response<CustomerResetPasswordCallback>) {
        // The listener is attached before execute, so the outcome is reported through
        // resetPasswordListener.
        customerResetPasswordCallback.setCallback(resetPasswordListener).execute()
    }

    private fun showPasswordResetDialog() {
        Analytics.trackAlert("Forgot Password", "Forgot password email sent")
        val alertDialog = showAlert(AlertType.RESET_PASSWORD_SUCCESS, TAG)
        // Registering the fragment lets onSimpleAlertDismissed close the screen once the user
        // dismisses the success alert.
        alertDialog.setOnAlertDialogListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reset_password, parent, false)
    }

    override fun onSimpleAlertDismissed(alertType: AlertType, data: Any?) {
        // Only the success alert closes the screen; dismissing the invalid-email alert leaves the
        // form open for another try.
        if (alertType == AlertType.RESET_PASSWORD_SUCCESS && activity != null) {
            activity!!.finish()
        }
    }

    override fun isTextModified(): Boolean {
        return false
    }

    override fun showDiscardChangesAlert() {
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts as another page view.
        Analytics.trackPageView(
            Analytics.Builder(
                "Forgot Password", "/pizza_profile/forgot_password"
            ).build()
        )
    }

    companion object {
        const val TAG = "ResetPasswordFragment"

        @JvmStatic
        fun newInstance(): ResetPasswordFragment {
            return ResetPasswordFragment()
        }
    }
}
