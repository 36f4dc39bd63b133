/*
 * Shows a promo code, a description that includes the user's email and a terms link that opens in
 * a browser, all read from the arguments set by newInstance. The close button logs an analytics
 * tap event and then dismisses. The binding follows the usual pattern: it is set in onCreateView
 * and cleared in onDestroyView.
 */
package com.bralenor.tracker.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bralenor.analytics.Analytics
import com.bralenor.common.BaseDialogFragment
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.vallerel.R
import com.vallerel.databinding.YouTipWeTipDialogBinding

/**
 * Dialog that shows the You Tip We Tip promo code and a link to its terms.
 */
class YouTipWeTipDialogFragment : BaseDialogFragment() {

    private var _binding: YouTipWeTipDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * No title bar, and touching outside does not close the dialog, so the close button is the way
     * out.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = YouTipWeTipDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }


    /**
     * Applied after super.onStart shows the dialog, so the window spans the full width and wraps
     * its height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onAfterViews(savedInstance: Bundle?) {
        // Each argument is optional. A missing value leaves the layout default in place, and a
        // missing terms URL leaves the link with no click action.
        arguments?.let { args ->
            args.getString(ARG_PROMO_CODE)?.let { code -> binding.youTipWeTipPromoCode.text = code }
            // The email fills the format argument of the description string resource.
            args.getString(ARG_EMAIL)?.let { email -> binding.youTipWeTipDescription.text = requireContext().getString(R.string.earn_dominos_modal_description, email) }
            args.getString(ARG_TERMS_URL)?.let { termsUrl ->
                binding.youTipWeTipTermsLink.setOnClickListener {
                    requireContext().openOnlyBrowserImplicitIntent(termsUrl)
                }
            }
        }
        binding.youTipWeTipCloseButton.setOnClickListener { closeYouTipWeTipDialog() }
    }

    /**
     * The event is tracked before dismiss, so it is logged even though the dialog closes right
     * away.
     */
    private fun closeYouTipWeTipDialog() {
        Analytics.trackEvent(
            Analytics.Builder("You Tip We Tip Pop Up", "X", "Tap")
                .build()
        )
        dismiss()
    }

    companion object {
        private const val ARG_PROMO_CODE = "arg.promo.code"
        private const val ARG_EMAIL = "arg.email"
        private const val ARG_TERMS_URL = "arg.terms.url"

        /**
         * Creates the dialog with the promo code, email and terms URL stored as string arguments.
         */
        fun newInstance(promoCode: String, email: String, termsUrl: String) = YouTipWeTipDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PROMO_CODE, promoCode)
                putString(ARG_EMAIL, email)
                putString(ARG_TERMS_URL, termsUrl)
            }
        }
    }
}
