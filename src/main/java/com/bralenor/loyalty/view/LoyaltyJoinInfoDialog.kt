/*
 * Shows a full-width dialog that invites the user to join loyalty, with HTML-formatted sign-in and
 * terms text and a create-profile button. The view binding is created in onCreateView, used by
 * onAfterViews to set text and wire clicks, and cleared in onDestroyView. Every access goes
 * through a safe call, so with no binding nothing is wired. Sign-in and create-profile close the
 * dialog after navigating, while the terms link leaves it open.
 */
package com.bralenor.loyalty.view

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bralenor.common.BaseDialogFragment
import com.bralenor.config.ConfigKey
import com.bralenor.factory.Factory
import com.vallerel.R
import com.vallerel.databinding.FragmentLoyaltyInfoJoinBinding

class LoyaltyJoinInfoDialog : BaseDialogFragment() {

    /**
     * Nulled in onDestroyView so the dialog holds no views after they are destroyed.
     */
    private var binding: FragmentLoyaltyInfoJoinBinding? = null

    companion object {
        fun show(fragmentManager: FragmentManager) {
            LoyaltyJoinInfoDialog().show(fragmentManager, "LoyaltyJoinInfoDialog")
        }
    }

    private fun setupLegacyBreadbites(binding: FragmentLoyaltyInfoJoinBinding) {
        // With the flag off, the layout's own logo stays in place.
        if (!Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.LEGACY_BREADBITES)) return
        val iconRes = R.drawable.loyalty_breadbites_logo
        binding.logoImage.setImageResource(iconRes)

    }

    override fun onAfterViews(savedInstance: Bundle?) {
        binding?.dismissButton?.setOnClickListener { dismiss() }
        // FROM_HTML_MODE_LEGACY turns the resource's markup into styled Spanned text for the
        // TextView.
        val htmlSignIn: Spanned = Html.fromHtml(
            resources.getString(R.string.loyalty_hub_join_click_here_text),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding?.signInText?.text = htmlSignIn
        val htmlTerms: Spanned = Html.fromHtml(
            resources.getString(R.string.loyalty_terms_link_message),
            Html.FROM_HTML_MODE_LEGACY
        )
        binding?.termsText?.text = htmlTerms
        binding?.termsText?.setOnClickListener { requireContext().navigateToTerms(mSession) }
        binding?.signInText?.setOnClickListener {
            requireContext().signInToJoinLoyalty()
            dismiss()
        }
        binding?.createProfileButton?.setOnClickListener {
            requireContext().navigateToCreateProfile()
            dismiss()
        }
        // Swap in the legacy breadbites logo when the remote config flag is on
        binding?.let { setupLegacyBreadbites(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_loyalty_info_join, container, false)
        binding = FragmentLoyaltyInfoJoinBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog has started, so the width is forced to fill the
        // available space here while the height follows the content.
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
