/*
 * Runs the verification-code step of the opt-out flow: it shows the email held by the
 * activity-wide view model, copies each edit of the code field into its own view model, and calls
 * verifyUserCode when submit is pressed. Two observed values drive the screen.
 * verifyUserCodeResponse switches the loading state, an alert or the success handoff, and
 * validVerificationCode toggles the submit button. The email and request id must be copied before
 * the user can submit, and the binding is valid only between onCreateView and onDestroyView.
 */
package com.bralenor.ccpa.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.ccpa.viewmodel.OptOut2FAViewModel
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.dismissSoftKeyBordIfAny
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.utils.AlertType
import com.vallerel.databinding.OptOut2FABinding

class OptOut2FAFragment : BaseFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it holds only this screen's
     * code-entry state.
     */
    private lateinit var viewModel: OptOut2FAViewModel
    /**
     * Scoped to the hosting activity, so it is the same instance the other opt-out screens use for
     * the email, the request id and navigation.
     */
    private lateinit var activityViewModel: CCPAOptOutViewModel

    /**
     * Non-null only while the view exists; every binding!! below assumes it is called between
     * onCreateView and onDestroyView.
     */
    private var binding: OptOut2FABinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OptOut2FABinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[OptOut2FAViewModel::class.java]
        activityViewModel = ViewModelProvider(requireActivity())[CCPAOptOutViewModel::class.java]
        return binding!!.root
    }

    override fun onAfterViews() {
        // Copied first because the email text set next, and any later verifyUserCode call, read
        // viewModel's fields and not the activity model's.
        viewModel.email = activityViewModel.email
        viewModel.requestId = activityViewModel.requestId
        binding!!.emailText.text = viewModel.email
        binding!!.codeEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // Each edit overwrites the whole stored code, so viewModel always matches the
                // field's current text.
                viewModel.verificationCode = text.toString()
            }
        })
        binding!!.submitButton.setOnClickListener {view: View -> onVerifyClick(view)  }

        // Joins the hint, the email and the helper text with semicolons into one spoken string;
        // hint "Code" and helper "Sent" around an email E give "Code;E;Sent".
        val accessibilityFormat  = "${binding!!.hintText.text};${viewModel.email};${binding!!.helperText.text}"
        // code edit text on focus should announce the following.
        binding!!.codeEditText.announceForAccessibility(accessibilityFormat)
        binding!!.codeEditText.requestFocus()
        val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the keyboard open for the focused field; handleSubmitEnabled hides it again once
        // the code becomes valid.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        setObservers()
    }


    private fun onVerifyClick(view: View) {
        viewModel.verifyUserCode()
    }

    private fun setObservers() {
        viewModel.verifyUserCodeResponse.observe(this) {
            handleVerifyStatus(it)
        }
        viewModel.validVerificationCode.observe(this) {
            handleSubmitEnabled(it)
        }
    }

    /**
     * first holds the loading status; second holds the alert to show, and it must be set whenever
     * first is FAILED.
     */
    private fun handleVerifyStatus(result: Pair<LoadingDataStatus, AlertType?>) {
        // IN_PROGRESS logs the submit analytics event and shows loading, FAILED and SUCCESS both
        // hide loading first, and any other status changes nothing.
        when (result.first) {
            LoadingDataStatus.IN_PROGRESS -> {
                trackCCPAAnalyticsEvent("CCPA - 2FA", "Submit Code")
                showLoading()
            }
            LoadingDataStatus.FAILED -> {
                hideLoading()
                // Relies on the rule above that an alert always accompanies FAILED.
                generateSimpleAlertDialog(result.second!!).show(parentFragmentManager)
            }
            LoadingDataStatus.SUCCESS -> {
                hideLoading()
                // After a successful check, the shared activity model decides what happens next.
                activityViewModel.onVerificationSuccess()
            }
            else -> {}
        }
    }

    private fun handleSubmitEnabled(enabled: Boolean) {
        binding!!.submitButton.isEnabled = enabled
        if (enabled) {
            // The keyboard is only dismissed when the button turns on; a false value leaves it as
            // it is.
            dismissSoftKeyBordIfAny(requireActivity())
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed views.
        binding = null
        super.onDestroyView()
    }
}
