/*
 * Shows one of three screens for a promo offer claim (a prompt to claim the code, a claim error,
 * or a claim success), chosen by the TargetOfferTypes value passed in the arguments. newInstance
 * packs the arguments into a Bundle. onCreate reads the type and variant flag, onCreateView
 * inflates the one binding that matches the type, and onAfterViews fills that binding from
 * cobbConfig and the activity-scoped TargetOffersViewModel. The error and success screens read
 * offerClaimFailure and offerClaimSuccess from that view model, so a claim result must be stored
 * there before those types are shown. Each button logs an analytics event and dismisses, and the
 * claim and try-again buttons also call claimOffer.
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
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.core.models.features.CobbConfig
import com.bralenor.common.kt.BaseDialogFragment
import com.bralenor.targetoffers.model.OfferClaimErrorTypes.ALREADY_CLAIMED
import com.bralenor.targetoffers.model.OfferClaimErrorTypes.CLAIM_FAILURE
import com.bralenor.targetoffers.model.OfferClaimErrorTypes.OFFER_EXPIRED
import com.bralenor.targetoffers.model.OfferClaimErrorTypes.ORDER_CANCELED
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.targetoffers.model.TargetOfferTypes.CLAIM
import com.bralenor.targetoffers.model.TargetOfferTypes.ERRORS
import com.bralenor.targetoffers.model.TargetOfferTypes.FLOW
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.FormatUtil
import com.vallerel.databinding.ItemDetailBinding
import com.vallerel.databinding.RelativeImageButtonBinding
import com.vallerel.databinding.ScrollDetailBinding

class CobbDialogFragment : BaseDialogFragment() {

    //Set COBB static strings
    private val cobbConfig: CobbConfig by lazy {
        // The arguments are positional, so this order must match CobbConfig's constructor. Being
        // lazy, getString runs on first use in onAfterViews or a setup method, when the fragment
        // is attached; the built instance is then mutated for the second variant.
        CobbConfig(
            getString(R.string.cobb_already_claimed),
            getString(R.string.cobb_already_claimed_msg),
            getString(R.string.cobb_offer_expired),
            getString(R.string.cobb_offer_expired_msg),
            getString(R.string.cobb_offer_cancelled),
            getString(R.string.cobb_offer_cancelled_msg),
            getString(R.string.cobb_got_it_thanks),
            getString(R.string.cobb_congratulations),
            getString(R.string.cobb_email_code),
            getString(R.string.cobb_pizza_offer),
            getString(R.string.cobb_get_code),
            getString(R.string.cobb_here_promocode),
            getString(R.string.cobb_legal),
            getString(R.string.cobb_next_week),
            getString(R.string.cobb_order_placed),
            getString(R.string.cobb_promo_code),
            getString(R.string.cobb_thank_you),
            getString(R.string.cobb_title),
            getString(R.string.cobb_valid),
            getString(R.string.cobb_valid_email),
            getString(R.string.cobb_we_emailed)
        )
    }

    /**
     * Set in onCreate and read by onCreateView, onAfterViews and onCancel; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var type: TargetOfferTypes
    /**
     * The non-null assertion throws if the key is absent; newInstance always puts both this and
     * the email.
     */
    private val pulseOrderId by lazy { requireArguments().getString(ARG_PULSE_ID)!! }
    private val email by lazy { requireArguments().getString(ARG_EMAIL)!! }
    /**
     * Chooses the claim key passed to claimOffer (COBB2 or COBB) and whether onAfterViews swaps in
     * the second-variant strings.
     */
    private var isCobb2 = false
    private lateinit var expirationDate: String

    private lateinit var targetOffersViewModel: TargetOffersViewModel
    /**
     * Only the binding matching type is ever inflated, so at most one of these three is non-null;
     * all are cleared in onDestroyView.
     */
    private var flowBinding: ScrollDetailBinding? = null
    private var errorBinding: RelativeImageButtonBinding? = null
    private var clamBinding: ItemDetailBinding? = null

    //Clicks On Dialog
    private fun onFlowGetCodeClick(view: View) {
        Analytics.trackEvent(Analytics.Builder("COBB Claim Overlay OCP").eventName("Get Code").build())
        dismiss()
        // The claim is keyed by variant and by the order id taken from the arguments, the same
        // call the try-again button makes.
        targetOffersViewModel.claimOffer(if (isCobb2) COBB2 else COBB, pulseOrderId)
    }

    private fun onFlowCloseClick(view: View) {
        Analytics.trackEvent(Analytics.Builder("COBB Claim Overlay OCP").eventName("Close").build())
        dismiss()
    }

    private fun onErrorTryAgainClick(view: View) {
        Analytics.trackEvent(Analytics.Builder("COBB Claim Error – Unknown Error").eventName("Try Again").build())
        dismiss()
        targetOffersViewModel.claimOffer(if (isCobb2) COBB2 else COBB, pulseOrderId)
    }

    private fun onErrorCloseClick(view: View) {
        // A null or unlisted error type logs nothing but still dismisses.
        when (targetOffersViewModel.offerClaimFailure?.errorType) {
            ORDER_CANCELED -> Analytics.trackProductSelected("COBB Claim Error - Canceled", "Close")
            ALREADY_CLAIMED -> Analytics.trackProductSelected("COBB Claim Error - Already Claimed", "Close")
            OFFER_EXPIRED -> Analytics.trackProductSelected("COBB Claim Error - Claim Expired", "Close")
            CLAIM_FAILURE -> Analytics.trackProductSelected("COBB Claim Error – Unknown Error", "Close")
            else -> {}
        }
        dismiss()
    }

    private fun onClaimGotItClick(view: View) {
        Analytics.trackEvent(Analytics.Builder("COBB Successful Claim Overlay OCP").eventName("Got it Thanks").build())
        dismiss()
    }

    private fun onClaimCloseClick(view: View) {
        Analytics.trackEvent(Analytics.Builder("COBB Successful Claim Overlay OCP").eventName("Close").build())
        dismiss()
    }

    /**
     * If no flow view exists, the let block skips all text and listener setup.
     */
    private fun setupFlow() {
        Analytics.trackPageView(Analytics.Builder("COBB Claim Overlay OCP").build())
        val binding = flowBinding
        binding?.let {
            val actionButton = it.actionButton
            it.footerText.text = cobbConfig.title
            it.totalText.text = cobbConfig.orderPlaced
            it.statusText.text = cobbConfig.thankYou
            it.priceText.text = cobbConfig.pizzaOffer
            it.quantityText.text = cobbConfig.nextWeek
            it.noteText.text = cobbConfig.promoCode
            actionButton.text = cobbConfig.getCode
            it.subtitleText.text = cobbConfig.emailCode
            it.detailText.text = cobbConfig.legal
            // The title field shows the email from the arguments, not a config string.
            it.titleText.text = email

            actionButton.setOnClickListener { view -> onFlowGetCodeClick(view) }
            it.closeButton.setOnClickListener { view -> onFlowCloseClick(view) }
        }
    }

    private fun setupError() {
        // Relies on onCreateView having inflated the error layout, which happens only when type is
        // ERRORS.
        val binding = errorBinding!!
        binding.detailText.text = cobbConfig.legal
        binding.iconButton.setOnClickListener { view -> onErrorCloseClick(view) }

        // Only CLAIM_FAILURE makes the action button visible as a retry; the other cases set texts
        // from cobbConfig and leave the button as the layout defines it.
        when (targetOffersViewModel.offerClaimFailure?.errorType) {
            CLAIM_FAILURE -> {
                Analytics.trackPageView(Analytics.Builder("COBB Claim Error – Unknown Error").build())
                binding.apply {
                    subtitleText.visibility = View.INVISIBLE
                    // INVISIBLE hides the subtitle but keeps its space in the layout.
                    titleText.text = getString(R.string.aaa_error_message)

                    binding.actionButton.visibility = View.VISIBLE
                    binding.actionButton.setOnClickListener { view -> onErrorTryAgainClick(view) }
                }
            }
            ORDER_CANCELED -> {
                Analytics.trackPageView(Analytics.Builder("COBB Claim Error - Canceled").build())
                binding.subtitleText.text = cobbConfig.orderCancelled
                binding.titleText.text = cobbConfig.orderCancelledMsg
            }
            ALREADY_CLAIMED -> {
                Analytics.trackPageView(Analytics.Builder("COBB Claim Error - Already Claimed").build())
                binding.subtitleText.text = cobbConfig.alreadyClaimed
                binding.titleText.text = cobbConfig.alreadyClaimedMsg
            }
            OFFER_EXPIRED -> {
                Analytics.trackPageView(Analytics.Builder("COBB Claim Error - Claim Expired").build())
                binding.subtitleText.text = cobbConfig.offerExpired
                binding.titleText.text = cobbConfig.offerExpiredMsg
            }
            else -> {}
        }
    }

    /**
     * Fills the success screen from the claim result stored in the shared view model.
     */
    private fun setupClaim() {
        Analytics.trackPageView(Analytics.Builder("COBB Successful Claim Overlay OCP").build())
        val binding = clamBinding
        binding?.let {
            with(it) {
                val titleText = it.titleText
                val actionButton = it.actionButton
                noteText.text = cobbConfig.title
                subtitleText.text = cobbConfig.congratulations
                quantityText.text = cobbConfig.herePromocode
                footerText.text = cobbConfig.weEmailed
                labelText.text = cobbConfig.validEmail
                actionButton.text = cobbConfig.claimButton
                titleText.text = " "
                // GONE removes the title from layout entirely, so its blank text is never seen.
                titleText.visibility = View.GONE

                totalText.text = cobbConfig.legal
                // Safe calls mean a missing offerClaimSuccess leaves these fields empty rather
                // than throwing.
                detailText.text = targetOffersViewModel.offerClaimSuccess?.customerEmail
                priceText.text = targetOffersViewModel.offerClaimSuccess?.promoCode
                // Built as "<valid> <formatted active date> - <formatted expiration date>", both
                // dates passed through FormatUtil.formatDateAaa.
                statusText.text = "${cobbConfig.valid} ${FormatUtil.formatDateAaa(targetOffersViewModel.offerClaimSuccess?.activeDate)} - ${FormatUtil.formatDateAaa(targetOffersViewModel.offerClaimSuccess?.expirationDate)}"

                actionButton.setOnClickListener { view -> onClaimGotItClick(view) }
                it.closeButton.setOnClickListener { view -> onClaimCloseClick(view) }
            }
        }
    }

    override fun onAfterViews() {
        // Scoped to the activity, so this is the same instance that the activity and its other
        // fragments use to store claim results; the assertion throws if the fragment is detached.
        targetOffersViewModel = ViewModelProvider(activity!!).get(TargetOffersViewModel::class.java)

        // Must run before the setup call below so the screens read the second-variant title,
        // thank-you, offer, next-week, legal and emailed strings.
        if (isCobb2) {
            cobbConfig.apply {
                title = getString(R.string.cobb2_title)
                thankYou = getString(R.string.cobb2_thank_you)
                pizzaOffer = getString(R.string.cobb2_pizza_offer)
                nextWeek = getString(R.string.cobb2_next_week)
                legal = getString(R.string.cobb2_legal)
                weEmailed = getString(R.string.cobb2_we_emailed)
            }
        }

        // Each type is routed to the setup for the layout that onCreateView inflated for it.
        when (type) {
            CLAIM -> setupClaim()
            ERRORS -> setupError()
            FLOW -> setupFlow()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Maps the current screen to its analytics name and logs a "Back" event; an error screen
        // with an unlisted or null error type yields null and logs nothing.
        val param = when (type) {
            FLOW -> "COBB Claim Overlay OCP"
            CLAIM -> "COBB Successful Claim Overlay OCP"
            ERRORS -> when (targetOffersViewModel.offerClaimFailure?.errorType) {
                ORDER_CANCELED -> "COBB Claim Error - Canceled"
                ALREADY_CLAIMED -> "COBB Claim Error - Already Claimed"
                OFFER_EXPIRED -> "COBB Claim Error - Claim Expired"
                CLAIM_FAILURE -> "COBB Claim Error – Unknown Error"
                else -> null
            }
            else -> null
        }
        // apply runs only when param is non-null, with this bound to the screen name.
        param?.apply { Analytics.trackProductSelected(this, "Back") }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which onCreate precedes.
        setStyle(STYLE_NORMAL, com.bralenor.R.style.AppThemeDialog)
        // API 33 and above use the typed getSerializable; older versions cast the untyped result.
        // In both cases the assertion throws if the type is missing or of another class.
        type = (if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getSerializable(ARG_TYPE, TargetOfferTypes::class.java)
        } else {
            arguments?.getSerializable(ARG_TYPE) as? TargetOfferTypes
        })!!
        // A missing flag reads as false, and a missing expiration date becomes an empty string.
        isCobb2 = arguments?.getBoolean(ARG_IS_COBB_2) ?: false
        expirationDate = arguments?.getString(EXPIRATION_DATE) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // The title feature is requested here, before any content is set on the dialog window.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With outside taps disabled, onCancel is reached by the back action rather than by
            // tapping outside.
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The else branch covers FLOW; each branch stores its binding so the matching setup method
        // can find it.
        return when (type) {
            ERRORS -> {
                RelativeImageButtonBinding.inflate(inflater, container).also {
                    errorBinding = it
                }.rootLayout
            }
            CLAIM -> {
                ItemDetailBinding.inflate(inflater, container).also {
                    clamBinding = it
                }.rootView
            }
            else -> {
                ScrollDetailBinding.inflate(inflater, container).also {
                    flowBinding = it
                }.rootScroll
            }
        }
    }

    /**
     * Clearing the bindings drops view references once the view is gone; the null-safe setups then
     * do nothing.
     */
    override fun onDestroyView() {
        errorBinding = null
        clamBinding = null
        flowBinding = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and the readers in onCreate and the lazy properties.
         */
        private const val ARG_TYPE = "Type"
        private const val ARG_PULSE_ID = "pulseOrderId"
        private const val ARG_EMAIL = "email"
        private const val ARG_IS_COBB_2 = "isCobb2"
        private const val EXPIRATION_DATE = "expiration_date"
        /**
         * Variant keys passed to claimOffer, chosen by isCobb2.
         */
        private const val COBB = "cobb"
        private const val COBB2 = "cobb2"

        @JvmStatic
        fun newInstance(type: TargetOfferTypes, pulseOrderId: String, email: String, isCobb2: Boolean = false, expirationDate: String = ""): CobbDialogFragment {
            return CobbDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_TYPE, type)
                    putString(ARG_PULSE_ID, pulseOrderId)
                    putString(ARG_EMAIL, email)
                    putBoolean(ARG_IS_COBB_2, isCobb2)
                    putString(EXPIRATION_DATE, expirationDate)
                }
            }
        }
    }
}
