/*
 * Shows one modal dialog for a targeted offer. It picks one of three layouts from the offer type
 * passed to newInstance: the offer flow, the claimed promo code, or an error. The arguments bundle
 * carries the type, order GUID, email and AAA flag. onCreate reads the type, onCreateView inflates
 * the matching binding and keeps it in one of three nullable fields, and onAfterViews gets the
 * activity-scoped TargetOffersViewModel and fills that binding. Buttons log analytics and dismiss
 * the dialog; Get Code and Try Again also ask the view model to claim the offer, while the
 * promo-code and error layouts read offerClaimSuccess and offerClaimFailure from it.
 */
package com.bralenor.tracker.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.core.models.features.AaaConfig
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.targetoffers.model.OfferClaimErrorTypes
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.R
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.FormatUtil
import com.vallerel.databinding.ItemDetailBinding
import com.vallerel.databinding.RelativeImageButtonBinding
import com.vallerel.databinding.ScrollDetailBinding

class AaaDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * All inputs go into the arguments bundle so they survive fragment re-creation. isItAAA
         * defaults to false, which selects the cobb expired texts and the "aaa2" offer code.
         */
        fun newInstance(
            type: TargetOfferTypes,
            pulseOrderGuid: String,
            email: String,
            isItAAA: Boolean = false
        ): AaaDialogFragment {
            val dialogFragment = AaaDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_TYPE, type)
            bundle.putString(ARG_PULSE_ID, pulseOrderGuid)
            bundle.putString(ARG_EMAIL, email)
            bundle.putBoolean(ARG_IS_AAA, isItAAA)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        /**
         * Bundle keys shared by newInstance, onCreate and the lazy properties. If a key changes on
         * only one side, the value is missing and the !! reads throw.
         */
        private const val ARG_TYPE = "Type"
        private const val ARG_PULSE_ID = "pulseOrderGuid"
        private const val ARG_EMAIL = "email"
        private const val ARG_IS_AAA = "aaa_or_aaa2"

        /**
         * Offer codes sent to claimOffer: "aaa" when the AAA flag is set, "aaa2" otherwise.
         */
        const val AAA = "aaa"
        const val AAA2 = "aaa2"
        const val COBB = "cobb"
    }

    // Expired-offer texts differ between the AAA and the alternate offer
    private val aaaConfig: AaaConfig by lazy {
        // Built on first access, which must come after the fragment is attached because getString
        // needs a context. isAAA is also lazy, so reading it here works in any order.
        AaaConfig(
            title = getString(R.string.aaa_offer),
            congratulations = getString(R.string.aaa_congrats),
            validEmail = getString(R.string.aaa_email_valid),
            herePromocode = getString(R.string.aaa_code),
            weEmailed = getString(R.string.aaa_next_email),
            minDelivery = getString(R.string.aaa_minimum),
            legal = getString(R.string.aaa_legal),
            claimButton = getString(R.string.aaa_got_it),
            orderPlaced = getString(R.string.aaa_order_placed),
            valid = getString(R.string.aaa_valid),
            orderCancelled = getString(R.string.aaa_error_cancelled),
            orderCancelledMsg = getString(R.string.aaa_error_cancelled_msg),
            offerExipired = getString(if (isAAA) R.string.aaa_error_expired else R.string.cobb_error_expired),
            offerExipiredMsg = getString(if (isAAA) R.string.aaa_error_expired_msg else R.string.cobb_error_expired_msg),
            thankYou = getString(R.string.aaa_thank_you),
            freePizza = getString(R.string.aaa_free_big_pizza),
            nextWeek = getString(R.string.aaa_next_week),
            getCode = getString(R.string.aaa_get),
            promoCode = getString(R.string.aaa_promo_code),
            emailCode = getString(R.string.aaa_email_to),
            alreadyClamied = getString(R.string.aaa_error_already_title),
            alreadyClaimedMsg = getString(R.string.aaa_error_already_msg),
            )
    }
    /**
     * A missing key reads as false. The two String properties below throw on a missing key because
     * of the !!.
     */
    private val isAAA: Boolean by lazy { requireArguments().getBoolean(ARG_IS_AAA) }
    private val pulseOrderGuid: String by lazy { requireArguments().getString(ARG_PULSE_ID)!! }
    private val email: String by lazy { requireArguments().getString(ARG_EMAIL)!! }
    /**
     * Set in onCreate and read by onCreateView, onAfterViews and onCancel.
     */
    private lateinit var type: TargetOfferTypes
    /**
     * Assigned in onAfterViews. onCancel and the click handlers read it, so they depend on that
     * call having run first.
     */
    private lateinit var targetOffersViewModel: TargetOffersViewModel
    /**
     * Between onCreateView and onDestroyView, only the binding that matches type is non-null.
     */
    private var errorBinding: RelativeImageButtonBinding? = null
    private var flowBinding: ScrollDetailBinding? = null
    private var clamBinding: ItemDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate because setStyle must come before the dialog is built in
        // onCreateDialog.
        val style = com.bralenor.tracker.R.style.NoTitleDialogTheme
        setStyle(STYLE_NORMAL, style)
        // On API 33 and later the value comes through ArgumentReader; on older versions it comes
        // from the deprecated getSerializable. In both cases a missing or non-TargetOfferTypes
        // value ends in a NullPointerException from the !!.
        type = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.let { ArgumentReader.getTargetOfferType(it) as? TargetOfferTypes }
        else @Suppress("DEPRECATION") (arguments?.getSerializable(ARG_TYPE)
                as? TargetOfferTypes)) !!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) :
            Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touches outside the dialog do not cancel it, but the back key still cancels and reaches
        // onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle? )
    : View = when (type) {
        TargetOfferTypes.ERRORS ->
            RelativeImageButtonBinding.inflate(inflater, container).also {
                errorBinding = it
            }.rootLayout
        TargetOfferTypes.CLAIM ->
            ItemDetailBinding.inflate(inflater, container).also {
                clamBinding = it
            }.rootView
        else -> ScrollDetailBinding.inflate(inflater, container).also {
            flowBinding = it
        }.rootScroll
    }

    override fun onAfterViews() {
        // The provider is scoped to the activity, so the instance is shared with the activity and
        // outlives this dialog. This lets handlers dismiss first and then call claimOffer.
        // activity!! throws if the fragment is not attached.
        val viewModelStoreOwner = activity!!
        targetOffersViewModel =
            ViewModelProvider(viewModelStoreOwner)[TargetOffersViewModel::class.java]
        when (type) {
            TargetOfferTypes.FLOW -> setupFlow()
            TargetOfferTypes.CLAIM -> setupClaim()
            TargetOfferTypes.ERRORS -> setupError()
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Clearing the bindings drops references to the destroyed view hierarchy while the
        // fragment instance may still live.
        errorBinding = null
        clamBinding = null
        flowBinding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Runs on back-key cancellation but not on dismiss() from the buttons, which is why each
        // close button logs its own event.
        super.onCancel(dialog)
        // Report the back action under the screen name of the shown dialog
        when (type) {
            TargetOfferTypes.FLOW -> "AAA Offer"
            TargetOfferTypes.CLAIM -> "AAA Promo Code"
            // The outer when has no else, so it must cover every TargetOfferTypes value. An absent
            // or unlisted failure type yields null, and the ?.let then logs nothing.
            TargetOfferTypes.ERRORS ->
                when (targetOffersViewModel.offerClaimFailure?.errorType) {
                    OfferClaimErrorTypes.CLAIM_FAILURE -> "AAA Service Error"
                    OfferClaimErrorTypes.OFFER_EXPIRED -> "AAA Offer Expired"
                    OfferClaimErrorTypes.ALREADY_CLAIMED ->
                        "AAA Offer Already Claimed"
                    OfferClaimErrorTypes.ORDER_CANCELED -> "AAA Order Cancelled"
                    else -> null
                }
        }?.let { screenName ->
            Analytics.trackProductSelected(screenName, "Back")
        }
    }

    private fun setupError() {
        // Throws if errorBinding is null; onAfterViews calls this only for ERRORS, whose layout
        // set that field.
        val binding = errorBinding !!
        binding.detailText.text = aaaConfig.legal
        binding.iconButton.setOnClickListener {
            onErrorCloseClick(this, it)
        }
        when (targetOffersViewModel.offerClaimFailure?.errorType) {
            // Only the service failure shows the Try Again button, and it hides the subtitle with
            // INVISIBLE so its space is kept. The other cases fill title and subtitle from
            // aaaConfig and leave the button as inflated.
            OfferClaimErrorTypes.CLAIM_FAILURE -> {
                Analytics.trackPageView(Analytics.Builder("AAA Service Error").build())
                binding.subtitleText.visibility = View.INVISIBLE
                binding.titleText.text = getString(R.string.aaa_error_default)
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener {
                    onTryAgainClick(this, it)
                }
            }
            // For example, with isAAA false these two texts come from the cobb_error_expired
            // strings instead of the aaa ones.
            OfferClaimErrorTypes.OFFER_EXPIRED -> {
                Analytics.trackPageView(Analytics.Builder("AAA Offer Expired").build())
                binding.subtitleText.text = aaaConfig.offerExipired
                binding.titleText.text = aaaConfig.offerExipiredMsg
            }
            OfferClaimErrorTypes.ALREADY_CLAIMED -> {
                Analytics.trackPageView(Analytics.Builder("AAA Offer Already Claimed").build())
                binding.subtitleText.text = aaaConfig.alreadyClamied
                binding.titleText.text = aaaConfig.alreadyClaimedMsg
            }
            OfferClaimErrorTypes.ORDER_CANCELED -> {
                Analytics.trackPageView(Analytics.Builder("AAA Order Cancelled").build())
                binding.subtitleText.text = aaaConfig.orderCancelled
                binding.titleText.text = aaaConfig.orderCancelledMsg
            }
            else -> {}
        }
    }

    private fun setupFlow() {
        Analytics.trackPageView(Analytics.Builder("AAA Offer").build())
        // ?.apply skips setup when flowBinding is null. Inside apply, this is the binding, so the
        // handlers pass this@AaaDialogFragment explicitly.
        flowBinding?.apply {
            val actionButton = actionButton
            footerText.text = aaaConfig.title
            totalText.text = aaaConfig.orderPlaced
            statusText.text = aaaConfig.thankYou
            priceText.text = aaaConfig.freePizza
            quantityText.text = aaaConfig.nextWeek
            noteText.text = aaaConfig.promoCode
            actionButton.text = aaaConfig.getCode
            subtitleText.text = aaaConfig.emailCode
            detailText.text = aaaConfig.legal
            // The email from the arguments fills the title.
            titleText.text = email
            actionButton.setOnClickListener {
                onGetCodeClick(this@AaaDialogFragment, it)
            }
            closeButton.setOnClickListener {
                onFlowCloseClick(this@AaaDialogFragment, it)
            }
        }
    }

    private fun setupClaim() {
        Analytics.trackPageView(Analytics.Builder("AAA Promo Code").build())
        // Setup is skipped when clamBinding is null.
        clamBinding?.apply {
            val actionButton = actionButton
            titleText.text = aaaConfig.minDelivery
            titleText.visibility = View.VISIBLE
            noteText.text = aaaConfig.title
            totalText.text = aaaConfig.legal
            // If offerClaimSuccess is null, this and the promo code text get null, which a
            // TextView shows as empty.
            detailText.text =
                targetOffersViewModel.offerClaimSuccess?.customerEmail
            priceText.text =
                targetOffersViewModel.offerClaimSuccess?.promoCode
            quantityText.text = aaaConfig.herePromocode
            subtitleText.text = aaaConfig.congratulations
            footerText.text = aaaConfig.weEmailed
                labelText.text = aaaConfig.validEmail
            // Joins the valid label, the formatted active date, " - " and the formatted expiration
            // date, so a label "Valid" with dates A and B gives "Valid A - B". How null dates
            // render depends on FormatUtil.formatDateAaa.
            statusText.text = aaaConfig.valid + " " + FormatUtil.formatDateAaa(
                targetOffersViewModel.offerClaimSuccess?.activeDate
            ) + " - " + FormatUtil.formatDateAaa(
                targetOffersViewModel.offerClaimSuccess?.expirationDate
            )
            actionButton.text = aaaConfig.claimButton
            actionButton.setOnClickListener {
                onClaimGotItClick(this@AaaDialogFragment, it)
            }
            closeButton.setOnClickListener {
                onClaimCloseClick(this@AaaDialogFragment, it)
            }
        }
    }

    /**
     * The screen name follows the current failure type, using the same mapping as onCancel. An
     * unlisted type logs nothing but still dismisses.
     */
    private fun onErrorCloseClick(fragment: AaaDialogFragment, view: View) {
        when (fragment.targetOffersViewModel.offerClaimFailure?.errorType) {
            OfferClaimErrorTypes.CLAIM_FAILURE -> {
                Analytics.trackProductSelected("AAA Service Error", "Close")
            }
            OfferClaimErrorTypes.OFFER_EXPIRED -> {
                Analytics.trackProductSelected("AAA Offer Expired", "Close")
            }
            OfferClaimErrorTypes.ALREADY_CLAIMED -> {
                Analytics.trackProductSelected("AAA Offer Already Claimed", "Close")
            }
            OfferClaimErrorTypes.ORDER_CANCELED -> {
                Analytics.trackProductSelected("AAA Order Cancelled", "Close")
            }
            else -> {}
        }
        fragment.dismiss()
    }

    /**
     * dismiss comes before claimOffer; the activity-scoped view model carries on with the claim
     * after the dialog is gone.
     */
    private fun onTryAgainClick(fragment: AaaDialogFragment, view: View) {
        Analytics.trackEvent(
            Analytics.Builder("AAA Service Error").eventName("Try Again").build())
        fragment.dismiss()
        // Try Again picks the offer code from the AAA flag, the same way as Get Code.
        val offerType = if (fragment.isAAA) AAA else AAA2
        fragment.targetOffersViewModel.claimOffer(offerType, fragment.pulseOrderGuid)
    }

    /**
     * For example, isAAA true calls claimOffer("aaa", pulseOrderGuid), and false calls
     * claimOffer("aaa2", pulseOrderGuid).
     */
    private fun onGetCodeClick(fragment: AaaDialogFragment, view: View) {
        Analytics.trackEvent(
            Analytics.Builder("AAA Offer").eventName("Get Code").build())
        fragment.dismiss()
        val offerType = if (fragment.isAAA) AAA else AAA2
        fragment.targetOffersViewModel.claimOffer(offerType, fragment.pulseOrderGuid)
    }

    /**
     * Closing the offer only logs and dismisses; no claim is started.
     */
    private fun onFlowCloseClick(fragment: AaaDialogFragment, view: View) {
        Analytics.trackEvent(
            Analytics.Builder("AAA Offer").eventName("Close").build())
        fragment.dismiss()
    }

    /**
     * This and onClaimGotItClick both dismiss and differ only in the logged event name.
     */
    private fun onClaimCloseClick(fragment: AaaDialogFragment, view: View) {
        Analytics.trackEvent(
            Analytics.Builder("AAA Promo Code").eventName("Close").build())
        fragment.dismiss()
    }
    private fun onClaimGotItClick(fragment: AaaDialogFragment, view: View) {
        Analytics.trackEvent(
            Analytics.Builder("AAA Promo Code").eventName("Got it Thanks").build())
        fragment.dismiss()
    }
}
