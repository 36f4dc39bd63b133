/*
 * Dialog that checks the user's password and then deletes the signed-in customer's account,
 * driving three view-model LiveData streams in sequence. Tapping delete sends the trimmed password
 * and the session customer's email to checkPassword. A successful passwordCheck carries a
 * Response, which is executed with a login callback. Login success hides the keyboard and calls
 * validateToken, whose String result goes to deleteAccount. An OnFinish from deleteAccountRequest
 * then hides the form and shows the deleted message. Alert failures go through
 * handleAuthenticationFailure, which refocuses the password field and shows an alert.
 */
package com.bralenor.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseDialogFragment
import com.bralenor.common.kt.model.Result
import com.bralenor.dialogs.viewmodel.DeleteAccountViewModel
import com.bralenor.ecommerce.order.exception.AccountLockedException
import com.bralenor.ecommerce.order.exception.OAuthRequestFailureException
import com.bralenor.ecommerce.order.manager.callback.CustomerLoginCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.utils.AlertType
import com.bralenor.utils.CustomerUtil
import com.bralenor.views.PasswordFieldView
import com.vallerel.R

class DeleteAccountDialog : BaseDialogFragment() {

  /**
   * Resolved lazily through requireView, so these must not be touched before the fragment has a
   * view.
   */
  private val deleteAccountButton: Button by lazy { requireView().findViewById(R.id.deleteButton) }
  private val passwordField: PasswordFieldView by lazy { requireView().findViewById(R.id.passwordField) }

  /**
   * Created on first access and scoped to this fragment through ViewModelProvider(this).
   */
  private val viewModel: DeleteAccountViewModel by lazy {
    ViewModelProvider(this)[DeleteAccountViewModel::class]
  }

  /**
   * Read from the session on first use, then reused for the password check, the token validation
   * and the deletion call.
   */
  private val customerEmail: String by lazy {
    CustomerAgent.getCustomer(mSession).email
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.dialog_delete_account, container, false)

  override fun onAfterViews(savedInstance: Bundle?) {
    passwordField.apply {
      setHintText(R.string.label_hint_password)
      setTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // Re-evaluated after every edit, so the button follows the current password length.
        override fun afterTextChanged(s: Editable) {
          deleteAccountButton.isEnabled = shouldEnableButton()
        }
      })
    }

    requireView().findViewById<ImageView>(R.id.closeIcon).setOnClickListener { dismissOnClick(it) }
    deleteAccountButton.setOnClickListener { submitPassword(it) }

    initObservables()

    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.recovery_password_enter_password)
  }

  private fun dismissOnClick(view: View) {
    dismiss()
  }

  private fun submitPassword(view: View) {
    // Starts the chain. The outcome arrives through the passwordCheck observer, not as a return
    // value.
    viewModel.checkPassword(mSession, passwordField.getPassword().trim(), customerEmail)
  }

  /**
   * Bound to viewLifecycleOwner, so the observers detach when the dialog's view is destroyed.
   */
  private fun initObservables() {
    viewModel.tokenValidation.observe(
      viewLifecycleOwner, ::onTokenValidationResult
    )
    viewModel.deleteAccountRequest.observe(
      viewLifecycleOwner, ::onDeleteAccountResult
    )
    viewModel.passwordCheck.observe(
      viewLifecycleOwner, ::onPasswordCheckResult
    )
  }

  /**
   * Second step. InProgress shows loading. OnSuccess is expected to hold the token String, which
   * goes to deleteAccount with the same email. OnFailure shows a generic error, and any other
   * state only hides loading.
   */
  private fun onTokenValidationResult(result: Result<*>) {
    if (result == Result.InProgress) {
      showLoading()
    } else if (result is Result.OnSuccess) {
      hideLoading()
      viewModel.deleteAccount(result.value as String, customerEmail)
    } else if (result == Result.OnFailure) {
      hideLoading()
      handleAuthenticationFailure(AlertType.GENERIC_ERROR)
    } else {
      hideLoading()
    }
  }

  /**
   * Final step. Success is signalled by OnFinish rather than OnSuccess, so an OnSuccess here only
   * hides loading.
   */
  private fun onDeleteAccountResult(result: Result<*>) {
    if (result == Result.InProgress) {
      showLoading()
    } else if (result == Result.OnFinish) {
      hideLoading()
      updateViewsToSuccessfulAccountDeletion()
    } else if (result == Result.OnFailure) {
      hideLoading()
      handleAuthenticationFailure(AlertType.GENERIC_ERROR)
    } else {
      hideLoading()
    }
  }

  /**
   * First step. The Response must receive the callback before execute, because its outcome is
   * reported only through that callback. Any state other than InProgress or OnSuccess, failure
   * included, only hides loading and shows no alert.
   */
  private fun onPasswordCheckResult(result: Result<*>) {
    if (result == Result.InProgress) {
      showLoading()
    } else if (result is Result.OnSuccess) {
      hideLoading()
      val callback: CustomerLoginCallback = object : CustomerLoginCallback {
        override fun onLoginSuccess(
          authorizedCustomer: AuthorizedCustomer?,
          optionalProcessFailures: Array<CustomerLoginCallback.OptionalProcessFailure>?
        ) {
          closeSoftKeyboard()
          viewModel.validateToken(customerEmail)
        }

        override fun onOAuthRequestFailure(ex: Exception?) {
          when (ex) {
            is OAuthRequestFailureException -> {
              // Only an exact match on this message counts as a wrong password. Any other OAuth
              // failure message shows the generic error.
              if (ex.message == WRONG_PASSWORD_MESSAGE) {
                handleAuthenticationFailure(AlertType.WRONG_PASSWORD)
              } else {
                handleAuthenticationFailure(AlertType.GENERIC_ERROR)
              }
            }
            else -> handleAuthenticationFailure(AlertType.GENERIC_ERROR)
          }
        }

        override fun onUnauthenticated(e: Exception?) {
          when (e) {
            is AccountLockedException -> {
              // A locked account logs the user out and closes the activity once the alert is
              // dismissed.
              val alert = handleAuthenticationFailure(AlertType.ACCOUNT_LOCKED)
              alert.setDismissListener { logoutAndFinish() }
            }
            else -> handleAuthenticationFailure(AlertType.WRONG_PASSWORD)
          }
        }

        override fun onLoginError() {
          handleAuthenticationFailure(AlertType.WRONG_PASSWORD)
        }

        override fun onUnauthorized(e: java.lang.Exception?) {
          handleAuthenticationFailure(AlertType.WRONG_PASSWORD)
        }
      }
      (result.value as Response).setCallback(callback).execute()
    } else {
      hideLoading()
    }
  }

  /**
   * Enabled only at eight or more characters: a seven-character entry leaves it disabled, and
   * typing an eighth enables it.
   */
  private fun shouldEnableButton() = passwordField.password.length > 7

  private fun updateViewsToSuccessfulAccountDeletion() {
    // Hides the form and reuses the title view to show the confirmation text.
    requireView().findViewById<ConstraintLayout>(R.id.contentGroup).visibility = View.GONE
    requireView().findViewById<TextView>(R.id.title).text = getString(R.string.account_deleted_message)
  }

  /**
   * Returns the shown alert so that a caller can attach a dismiss listener, as the locked-account
   * path does.
   */
  private fun handleAuthenticationFailure(alertType: AlertType): SimpleAlertDialog {
    passwordField.requestFocus()
    return showAlert(alertType, "DeleteAccountDialog")
  }

  /**
   * Records the logout event, logs out synchronously, then finishes the host activity rather than
   * only this dialog.
   */
  private fun logoutAndFinish() {
    Analytics.trackFirebaseEvent(
      Analytics.Builder("Firebase").eventName("logout").build()
    )
    CustomerUtil.logoutSynchronized(mSession)
    requireActivity().finish()
  }

  private fun closeSoftKeyboard() {
    val imm = requireActivity()
      .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses the password field's window token, so the field must still be attached for this to take
    // effect.
    imm.hideSoftInputFromWindow(passwordField.windowToken, 0)
  }

  companion object {
    private const val WRONG_PASSWORD_MESSAGE = "OAuth Service error."
  }
}
