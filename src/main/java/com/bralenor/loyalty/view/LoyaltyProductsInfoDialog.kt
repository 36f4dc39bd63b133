/*
 * Dialog fragment showing loyalty product info, where a close button dismisses it and an
 * HTML-formatted terms text opens the terms page through navigateToTerms. The view binding is set
 * in onCreateView, used in onAfterViews and cleared in onDestroyView, so it is non-null only
 * between those calls. onStart widens the window to full width with content height.
 */
package com.bralenor.loyalty.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.bralenor.common.BaseDialogFragment
import com.vallerel.R
import com.vallerel.databinding.ConstraintTextImageButtonBinding

class LoyaltyProductsInfoDialog : BaseDialogFragment() {
    private var binding: ConstraintTextImageButtonBinding? = null

    /**
     * Does nothing if the binding is null.
     */
    override fun onAfterViews(savedInstance: Bundle?) {
        with(binding) {
            this?.let {
                val databind = it
                databind.closeButton.setOnClickListener(::onDismissClick)
                // The string resource is parsed as HTML with legacy mode, which needs API 24 or
                // later.
                databind.titleText.text = Html.fromHtml(resources.getString(R.string.loyalty_products_info_dialog_terms_text),
                                                        Html.FROM_HTML_MODE_LEGACY)
                databind.titleText.setOnClickListener(::onTermsClick)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.constraint_text_image_button, container,
                                        false)
        binding = ConstraintTextImageButtonBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        // Cleared so no reference to the destroyed view outlives it.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun onTermsClick(view: View) {
        // Uses the session held by the base fragment.
        requireContext().navigateToTerms(mSession)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    companion object {
        /**
         * The class's simple name is used as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            LoyaltyProductsInfoDialog().show(fragmentManager, LoyaltyProductsInfoDialog::class.java.simpleName)
        }
    }
}
