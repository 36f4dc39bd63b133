/*
 * Shows one target offer in either of two brandings, chosen by isCobb, and switches the screen
 * between an offer view and a claimed view. newInstance packs the inputs into the arguments
 * bundle, and onCreate reads them back. onAfterViews then wires the view model observers and picks
 * a layout branch by type. Pressing submit logs an analytics event and asks the view model to
 * claim the offer. The view model's targetOfferTypes result then either shows the claimed view or
 * opens a branded dialog.
 */
package com.bralenor.tracker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.custom.TextView

class CobbAaaAbTestExpCFragment : BaseFragment() {

    private val targetOffersViewModel : TargetOffersViewModel by viewModels()

    /**
     * When false, setupFlow swaps in the aaa logo and text and the claim request is sent as "aaa";
     * when true, the layout's own image and text stay and "cobb" is sent.
     */
    private var isCobb = false

    /**
     * These lateinit fields are filled only in onCreate from arguments, so a fragment built
     * without newInstance throws when onAfterViews reads type.
     */
    private lateinit var type : TargetOfferTypes

    private lateinit var pulseOrderId : String

    private lateinit var email : String

    private var aaaLegal : String? = null

    companion object {

        private const val ARG_IS_COBB = "com.bralenor.tracker.fragment.ARG_IS_COBB"

        private const val ARG_TYPE = "com.bralenor.tracker.fragment.ARG_TYPE"

        private const val ARG_PULSE_ID = "com.bralenor.tracker.fragment.ARG_PULSE_ID"

        private const val ARG_EMAIL = "com.bralenor.tracker.fragment.ARG_EMAIL"

        private const val ARG_AAA_LEGAL = "com.bralenor.tracker.fragment.ARG_AAA_LEGAL"

        private const val COBB = "cobb"

        private const val AAA = "aaa"

        /**
         * Values go into the arguments bundle rather than fields so they survive the fragment
         * being recreated; type goes in as a Serializable and comes back through getSerializable.
         */
        fun newInstance(isCobb: Boolean, type: TargetOfferTypes, pulseOrderId: String, email: String, aaaLegal: String? = null): CobbAaaAbTestExpCFragment = CobbAaaAbTestExpCFragment().apply {
            arguments = bundleOf(
                ARG_IS_COBB to isCobb,
                ARG_TYPE to type,
                ARG_PULSE_ID to pulseOrderId,
                ARG_EMAIL to email,
                ARG_AAA_LEGAL to aaaLegal
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_cobb_aaa_ab_test_exp_c, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            isCobb = it.getBoolean(ARG_IS_COBB)
            // The cast and the two !! below throw if the bundle lacks these keys.
            type = it.getSerializable(ARG_TYPE) as TargetOfferTypes
            pulseOrderId = it.getString(ARG_PULSE_ID)!!
            email = it.getString(ARG_EMAIL)!!
            // Null is allowed here; setupFlow then leaves the legal text as the layout defines it.
            aaaLegal = it.getString(ARG_AAA_LEGAL)
        }
    }

    override fun onAfterViews() {
        setUpViewModel()

        // Any type other than FLOW or CLAIM leaves the inflated layout unchanged.
        when(type) {
            TargetOfferTypes.FLOW -> setupFlow()
            TargetOfferTypes.CLAIM -> setupClaim()
            else -> {
                // No Branch
            }
        }
    }

    private fun setUpViewModel() {
        targetOffersViewModel.apply {
            // Observed with the view lifecycle owner, so this observer is removed when this
            // fragment's view is destroyed.
            aaaCobbLoading.observe(viewLifecycleOwner) { status ->
                if (status == LoadingDataStatus.IN_PROGRESS) {
                    showLoading()
                }
                else {
                    hideLoading()
                }
            }

            // A CLAIM result switches this screen to the claimed view. Any other result opens a
            // dialog with that type, a Cobb dialog when isCobb is true, otherwise an Aaa dialog.
            targetOfferTypes.observe(viewLifecycleOwner) { type ->
                if(type == TargetOfferTypes.CLAIM) {
                    setupClaim()
                } else {
                    if (isCobb) {
                        CobbDialogFragment.newInstance(
                            type = type,
                            pulseOrderId = pulseOrderId,
                            email = email
                        ).show(parentFragmentManager, "CobbDialogFragment")
                    } else {
                        AaaDialogFragment.newInstance(
                            type = type,
                            pulseOrderId = pulseOrderId,
                            email = email
                        ).show(parentFragmentManager, "AaaDialogFragment")
                    }
                }
            }
        }
    }

    /**
     * view?.apply makes this a no-op returning null if the view does not exist yet.
     */
    private fun setupFlow() = view?.apply {
        if (!isCobb) {
            findViewById<ImageView>(R.id.imageView).apply {
                setImageResource(R.drawable.ic_aaa_logo)
                contentDescription = getString(R.string.content_desc_img_aaa)
            }

            findViewById<TextView>(R.id.learnMoreTextView).text = getString(R.string.aaa_offer_body_part_3)
        }

        findViewById<Button>(R.id.submitButton).setOnClickListener {
            Analytics.trackEvent(
                Analytics.Builder(
                    "Order Confirmation")
                    .eventName("Claim Offer Now")
                    .build())
            // The result of this request arrives later through the targetOfferTypes observer, not
            // as a return value.
            targetOffersViewModel.claimOffer(if (isCobb) COBB else AAA, pulseOrderId)
        }

        findViewById<TextView>(R.id.emailTextView).text = email

        // The legal text is only overwritten when a value was passed in.
        aaaLegal?.let {
            findViewById<TextView>(R.id.aaaLegalTextView).text = it
        }
    }

    /**
     * Hides the offer view and shows the claimed view, filling it from offerClaimSuccess; when
     * that is null, the email and promo code fields get null text.
     */
    private fun setupClaim() = view?.apply {
        findViewById<TextView>(R.id.promoTextView).apply {
            setText(R.string.your_promo_code_is)
        }

        findViewById<View>(R.id.mainViewFlow).setViewGone()

        findViewById<View>(R.id.mainViewClaimed).setViewVisible()

        findViewById<TextView>(R.id.customerEmailTextView).text = targetOffersViewModel.offerClaimSuccess?.customerEmail

        findViewById<TextView>(R.id.promoCodeTextView).text = targetOffersViewModel.offerClaimSuccess?.promoCode

        // Builds "<expires> <active date> - <expiration date>" with both dates passed through
        // FormatUtil.formatDateAaa.
        findViewById<TextView>(R.id.expDateTextView).text = "${getString(R.string.expires)} ${FormatUtil.formatDateAaa(targetOffersViewModel.offerClaimSuccess?.activeDate)} - ${FormatUtil.formatDateAaa(targetOffersViewModel.offerClaimSuccess?.expirationDate)}"
    }
}
