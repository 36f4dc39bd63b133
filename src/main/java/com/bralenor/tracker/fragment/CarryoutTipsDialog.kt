/*
 * Shows the carryout-tips thank-you. newInstance stores the promo code and e-mail as fragment
 * arguments, and onCreate picks a title-less style. onCreateView inflates the layout, then
 * onAfterViews fills the message and makes the button call dismissOnClick, which closes the
 * dialog.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bralenor.common.kt.BaseDialogFragment
import com.vallerel.R

/**
 * The tracker's pop-up for an order placed with carryout tips auto-claimed (tracker.main.PlaceOrderFeaturesDelegate):
 * thanks, the promo code the customer got and the e-mail it was sent to; its button closes it.
 */
class CarryoutTipsDialog : BaseDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before DialogFragment builds its dialog, or it does not
        // apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NoTitleDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_carryout_tips, container, false)

    override fun onAfterViews() {
        val view = requireView()
        // A missing promo code becomes an empty string, so the message never shows the text
        // "null".
        val promoCode = requireArguments().getString(ARG_PROMO_CODE).orEmpty()
        val email = requireArguments().getString(ARG_EMAIL)
        // A null or blank e-mail, such as "  ", picks the code-only wording; otherwise the e-mail
        // fills the second placeholder.
        view.findViewById<TextView>(R.id.carryout_tips_message).text = if (email.isNullOrBlank()) {
            getString(R.string.carryout_tips_tile_code, promoCode)
        } else {
            getString(R.string.carryout_tips_tile_code_email, promoCode, email)
        }
        view.findViewById<Button>(R.id.carryout_tips_button).setOnClickListener { dismissOnClick(this, it) }
    }

    companion object {
        private const val ARG_PROMO_CODE = "promoCode"
        private const val ARG_EMAIL = "email"

        /**
         * The values live in the fragment's argument bundle, so they are read back after the
         * system recreates the dialog.
         */
        fun newInstance(promoCode: String?, email: String?): CarryoutTipsDialog =
            CarryoutTipsDialog().apply { arguments = bundleOf(ARG_PROMO_CODE to promoCode, ARG_EMAIL to email) }

        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun dismissOnClick(dialog: CarryoutTipsDialog, view: View) {
            dialog.dismiss()
        }
    }
}
