/*
 * Shows a dialog in one of two modes, chosen by the TargetOfferTypes argument: FLOW offers a
 * carry-out tip that the user can claim or decline, while CLAIM shows the promo code from the
 * shared view model's successful claim and the email it was sent to. newInstance packs the type,
 * order id and email into the arguments, and lazy properties read them back on first use.
 * onCreateView picks the layout by type, then onAfterViews wires that layout's buttons and
 * analytics. Dismissing a FLOW dialog without claiming posts an empty fragment result keyed by
 * this class's name.
 */
package com.bralenor.tracker.fragment

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.common.BaseDialogFragment
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.setViewInvisible
import com.bralenor.utils.setViewVisible

class CarryOutTipDialog : BaseDialogFragment() {

    /**
     * Set only when the user taps claim, so that onDismiss can tell a claim apart from a plain
     * close.
     */
    private var isClaiming = false

    private val type: TargetOfferTypes by lazy {
        requireArguments().run {
            // API 33 and above use the type-checked overload; older versions cast the result
            // instead, and a missing or wrong-typed value makes the !! throw.
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(ARG_TYPE, TargetOfferTypes::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(ARG_TYPE) as? TargetOfferTypes
            }!!
        }
    }

    /**
     * Scoped to the activity, so a claim started here can be read later by a CLAIM-mode dialog or
     * any other fragment of the same activity.
     */
    private val targetOffersViewModel by lazy {
        ViewModelProvider(requireActivity())[TargetOffersViewModel::class.java]
    }

    /**
     * Throws if the argument is absent; newInstance always supplies it.
     */
    private val pulseOrderId: String by lazy {
        requireArguments().getString(ARG_PULSE_ID)!!
    }

    private val email: String by lazy {
        requireArguments().getString(ARG_EMAIL)!!
    }

    override fun onAfterViews(savedInstance: Bundle?) {
        // Types other than FLOW and CLAIM get a layout but no wiring.
        when (type) {
            TargetOfferTypes.FLOW -> setupPreClaim()
            TargetOfferTypes.CLAIM -> setupClaim()
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every type other than FLOW inflates the claim layout.
        return if (type == TargetOfferTypes.FLOW) {
            inflater.inflate(R.layout.bottom_sheet, container, false)
        } else {
            inflater.inflate(R.layout.bottom_sheet_claim, container, false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only a declined FLOW dialog reports back, and the result bundle is always empty; a claim
        // sets isClaiming before it calls dismiss, so no result is posted.
        if (type == TargetOfferTypes.FLOW && !isClaiming) {
            parentFragmentManager.setFragmentResult(CarryOutTipDialog::class.java.name, Bundle())
        }
        super.onDismiss(dialog)
    }

    private fun setupPreClaim() {
        // In a Spanish locale, the default bubble image is hidden and the Spanish one is shown in
        // its place.
        if (LocalizationUtil.isSpanishLocale()) {
            requireView().findViewById<View>(R.id.iv_bubble_tip).setViewInvisible()
            requireView().findViewById<View>(R.id.iv_bubble_tip_espanol).setViewVisible()
        }
        Analytics.trackPageView(Analytics.Builder("COBB3 Offer Overlay").build())
        requireView().findViewById<ImageButton>(R.id.ib_close).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("COBB3 Offer Overlay").eventName("X").build())
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btn_claim_tip).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("COBB3 Offer Overlay").eventName("Claim Your \$3 Tip").build())
            // The claim outcome arrives through the view model, not through this dialog.
            targetOffersViewModel.claimOffer(CARRYOUT_TIP, pulseOrderId)
            isClaiming = true
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_no_thanks).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("COBB3 Offer Overlay").eventName("No Thanks").build())
            dismiss()
        }
    }

    private fun setupClaim() {
        Analytics.trackPageView(Analytics.Builder("COBB3 Successful Claim").build())
        requireView().findViewById<ImageButton>(R.id.ib_close_claim).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("COBB3 Successful Claim").eventName("X").build())
            dismiss()
        }

        // If no successful claim is stored, the code view is given null and shows no text.
        requireView().findViewById<TextView>(R.id.tv_code_claim).text =
            targetOffersViewModel.offerClaimSuccess?.promoCode

        requireView().findViewById<TextView>(R.id.tv_email_claim).text =
            getString(R.string.code_email_sent, email)

        requireView().findViewById<Button>(R.id.btn_thanks_tip).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("COBB3 Successful Claim").eventName("Got It. Thanks").build())
            dismiss()
        }
    }

    companion object {
        private const val ARG_TYPE = "Type"
        private const val ARG_PULSE_ID = "pulseOrderId"
        private const val ARG_EMAIL = "email"
        /**
         * The offer id sent to claimOffer when the user claims the tip.
         */
        const val CARRYOUT_TIP = "carryouttip"

        fun newInstance(type: TargetOfferTypes, pulseOrderId: String, email: String): CarryOutTipDialog {
            return CarryOutTipDialog().apply {
                arguments = bundleOf(
                    ARG_TYPE to type,
                    ARG_PULSE_ID to pulseOrderId,
                    ARG_EMAIL to email
                )
            }
        }
    }
}
