/*
 * Collects an email and its confirmation, sends them to OptOutAuthenticationViewModel for
 * authentication, and reports the outcome. Text watchers copy each edit into the view model, whose
 * emailsMatchingAndValidCaptcha stream enables the submit button. A click starts authentication,
 * and the status stream toggles loading, shows an alert on failure, or on success hands the email
 * and the returned string to the activity-scoped CCPAOptOutViewModel. The title text also carries
 * a link that opens a mail app addressed to the privacy contact.
 */
package com.bralenor.ccpa.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import com.bralenor.ccpa.viewmodel.CCPAOptOutViewModel
import com.bralenor.ccpa.viewmodel.OptOutAuthenticationViewModel
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.utils.AlertType
import com.bralenor.utils.makeLink
import com.vallerel.R
import com.vallerel.databinding.NestedFormBinding

class OptOutAuthenticationFragment : BaseFragment() {

    companion object {
        private const val CCPA_EMAIL = "privacy@mail.example"
        private const val MAIL_TO = "mailto:"
        private const val CCPA_OPT_OUT = "CCPA Opt-Out"
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! accesses throw if they run while no
     * view exists.
     */
    private var binding: NestedFormBinding? = null
    private val viewModelDelegate = lazy { ViewModelProvider(this)[OptOutAuthenticationViewModel::class.java] }
    private val viewModel: OptOutAuthenticationViewModel
        get() = viewModelDelegate.value

    override fun onAfterViews() = binding!!.run {
        submitButton.setOnClickListener { viewModel.onClickAuthenticateUser() }
        firstInput.addTextChangedListener(
            afterTextChanged = {
                viewModel.email = it.toString()
            }
        )
        secondInput.addTextChangedListener(
            afterTextChanged = {
                viewModel.emailConfirmation = it.toString()
            }
        )
        titleText.makeLink(CCPA_EMAIL, {
            trackCCPAAnalyticsEvent("CCPA - Authentication", "CCPA Email Address")
            // SENDTO with a bare mailto URI limits the chooser to email apps, while the recipient
            // and subject travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(MAIL_TO)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(CCPA_EMAIL))
            intent.putExtra(Intent.EXTRA_SUBJECT, CCPA_OPT_OUT)
            startActivity(intent)
        })
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.nested_form, container, false)
        binding = NestedFormBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun setupObservers() = viewModel.run {
        authenticateUserResponse.observe(this@OptOutAuthenticationFragment) { (status, data) ->
            when (status) {
                LoadingDataStatus.IN_PROGRESS -> showLoading()
                LoadingDataStatus.FAILED -> {
                    hideLoading()
                    // On failure the payload is expected to be an AlertType; any other type makes
                    // this cast throw.
                    generateSimpleAlertDialog(data as AlertType).show(parentFragmentManager)
                }
                LoadingDataStatus.SUCCESS -> {
                    hideLoading()
                    // The activity's provider returns the instance the hosting activity observes,
                    // so this call lets the flow move past authentication.
                    ViewModelProvider(requireActivity())[CCPAOptOutViewModel::class.java]
                        .onAuthenticationSuccess(email, data as String)
                }
                else -> {}
            }
        }
        emailsMatchingAndValidCaptcha.observe(this@OptOutAuthenticationFragment) {
            binding!!.submitButton.isEnabled = it!!
        }
    }
}
