/*
 * Shows a post-order promo offer, reading its promo data, order guid and source flag from the
 * arguments in onAfterViews and logging each view and tap under a page name taken from that flag.
 * Redeem is enabled at once when the promo is enabled. Otherwise it stays disabled until the
 * activity-scoped tracker status reports COMPLETE. A Redeem tap asks the activity-scoped
 * PizzaAndMovieViewModel for a claim URL, and the IN_PROGRESS, FAILED and SUCCESS states it posts
 * drive the loading overlay, an error dialog or a browser launch. The URL is then kept in
 * pamClaimUrl so later taps open it directly.
 */
package com.bralenor.tracker.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.models.order.EpixPromo
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.tracker.viewmodel.PizzaAndMovieViewModel
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.AlertHelper
import com.bralenor.utils.AlertType
import com.bralenor.utils.makeLink
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.bralenor.views.custom.FontUtil
import com.bralenor.views.custom.TextView

class PizzaAndMovieFragment : BaseFragment() {
    /**
     * Lazy because getString needs an attached context; this phrase is located inside the offer
     * text so only it gets the bold red styling.
     */
    private val freeAccessText by lazy { getString(R.string.pam_free_access_tv) }
    /**
     * Null until the first SUCCESS result; while null a Redeem tap fetches the URL, afterwards it
     * opens the stored one without a request.
     */
    private var pamClaimUrl: String? = null
    private var orderStatus: OrderStatus? = null
    /**
     * Both lateinit fields are assigned at the start of onAfterViews from the arguments, so
     * reading either earlier throws.
     */
    private lateinit var pamData: EpixPromo
    private lateinit var pulseOrderGuid: String

    /**
     * Besides enabling Redeem, hides the validation text that explains why the button was
     * disabled.
     */
    private fun enableRedeemButton() {
        requireView().findViewById<Button>(R.id.button_pam_redeem_free_access_epix).isEnabled = true
        requireView().findViewById<TextView>(R.id.validation_pam_redeem_free_access_epix).visibility = View.INVISIBLE
    }

    /**
     * Each tracker status emission is stored; the first COMPLETE enables Redeem, and a later
     * non-complete status does not disable it again.
     */
    private fun setUpDisabledUser() {
        requireView().findViewById<Button>(R.id.button_pam_redeem_free_access_epix).isEnabled = false

        ViewModelProvider(requireActivity()).get(TrackerViewModel::class.java).trackerStatusData
            .observe(this) {
                orderStatus = it.orderStatus
                if (it.orderStatus == OrderStatus.COMPLETE) {
                    enableRedeemButton()
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pizza_and_movie, container, false)
    }

    override fun onAfterViews() {
        // A true flag gives "Order Confirmation", false gives "Pizza Tracker"; this name tags all
        // three analytics events on this screen.
        val pname = if (requireArguments().getBoolean(ARG_EXTRA_IS_FROM)) PNAME_ORDER_CONFIRMATION else PNAME_ORDER_TRACKER
        // The !! and the cast below throw if the fragment was built without newInstance, which
        // always puts all three arguments.
        pulseOrderGuid = requireArguments().getString(ARG_EXTRA_PULSE_ORDER_GUID)!!
        pamData = requireArguments().getSerializable(ARG_EXTRA_PAM_STATUS) as EpixPromo
        Analytics.trackEvent(Analytics.Builder(pname)
            .eventName( if (pamData.isEnabled)  "PAM_offer_shown_Enabled" else "PAM_offer_shown_disabled")
            .build())

        // Activity scope keeps a URL request in flight across a fragment re-creation. The model
        // also keeps its last result, which a new observer receives again: a result is acted on only
        // after this view's Redeem tap or a request it saw in progress, so an old one is not reopened.
        var awaitingUrl = false
        val model = ViewModelProvider(requireActivity()).get(PizzaAndMovieViewModel::class.java).apply {
            getPamUrlLiveData.observe(this@PizzaAndMovieFragment.viewLifecycleOwner) {
                // The pair holds the load status first and, on SUCCESS, the claim URL second.
                when (it.first) {
                    LoadingDataStatus.IN_PROGRESS -> {
                        awaitingUrl = true
                        showLoading()
                    }
                    LoadingDataStatus.FAILED -> if (awaitingUrl) {
                        hideLoading()
                        AlertType.ORDER_GENERIC_PULSE_ERROR.also { alert ->
                            val alertInfo = AlertHelper.createAlertInfo(alert, requireContext())
                            val dialog = SimpleAlertDialog.newInstance(alertInfo, alert, null)
                            dialog.show(parentFragmentManager.beginTransaction(), "SimpleAlertDialog")
                        }
                    }
                    LoadingDataStatus.SUCCESS -> if (awaitingUrl) {
                        hideLoading()
                        // Caching the URL means a second Redeem tap skips the request and loading
                        // overlay.
                        pamClaimUrl = it.second!!
                        requireContext().openOnlyBrowserImplicitIntent(it.second!!)
                    }
                }
            }
        }


        // A disabled promo is not final: setUpDisabledUser re-enables the button once the order is
        // complete.
        if (pamData.isEnabled) enableRedeemButton()
        else setUpDisabledUser()

        val freeAccessTextView = requireView().findViewById<android.widget.TextView>(R.id.tv_pam_free_access_epix)
        // Returning users get a different offer text
        freeAccessTextView.apply {
            if (pamData.isReturning)
                text = getString(R.string.first_free_time_with_pam_tv)
        }
        // Position of the styled phrase in whichever text is now shown, e.g. text "Get FREE ACCESS
        // now" with phrase "FREE ACCESS" gives 4, so the style spans 4 to 15.
        val index = freeAccessTextView.text.indexOf(freeAccessText)

        // The size is 16 sp converted to pixels, e.g. 32 px when scaledDensity is 2.0.
        freeAccessTextView.text = FontUtil.applyFontToWord(
            freeAccessTextView.text.toString(),
            Typeface.createFromAsset(requireContext().assets, "fonts/OneDotCd-Bold.ttf"),
            16 * requireContext().resources.displayMetrics.scaledDensity,
            index,
            index + freeAccessText.length,
            ContextCompat.getColor(requireContext(), R.color.red_typography_enhanced)
        )
        requireView().findViewById<Button>(R.id.button_pam_redeem_free_access_epix).setOnClickListener {
            Analytics.Builder(pname)
                .eventName("Redeem")
                .build()
                .also { Analytics.trackEvent(it) }
            // Marking the request as awaited before starting it lets the observer act on the
            // result this tap produces.
            if (pamClaimUrl == null) {
                awaitingUrl = true
                model.getEpixPromoUrl(pulseOrderGuid)
            } else
                requireContext().openOnlyBrowserImplicitIntent(pamClaimUrl!!)
        }

        // Turns the visible legal address in the text into a link; a tap logs the event and opens
        // the full https address.
        requireView().findViewById<android.widget.TextView>(R.id.pizzaAndMovieLegal).makeLink(EPIX_LEGAL, {
            Analytics.Builder(pname)
                .eventName("EPIX_TC_link")
                .build()
                .also { Analytics.trackEvent(it) }
            requireContext().openOnlyBrowserImplicitIntent(EPIX_LEGAL_LINK)
        }, false, -1)
    }

    companion object {
        private const val ARG_EXTRA_PULSE_ORDER_GUID = "ARG_EXTRA_PULSE_ORDER_GUID"
        private const val ARG_EXTRA_PAM_STATUS = "ARG_EXTRA_PAM_STATUS"
        private const val ARG_EXTRA_IS_FROM = "ARG_EXTRA_IS_FROM_TRACKER"
        private const val EPIX_LEGAL = "epixnow.com/offer/dominos"
        private const val EPIX_LEGAL_LINK = "https://epixnow.com/offer/dominos"
        private const val PNAME_ORDER_CONFIRMATION = "Order Confirmation"
        private const val PNAME_ORDER_TRACKER = "Pizza Tracker"

        /**
         * The only place that fills the three required arguments; isFromPlaceOrder picks the
         * analytics page name.
         */
        fun newInstance(epixPromo: EpixPromo, pulseOrderGuid: String, isFromPlaceOrder: Boolean): PizzaAndMovieFragment {
            return PizzaAndMovieFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_EXTRA_PAM_STATUS, epixPromo)
                    putString(ARG_EXTRA_PULSE_ORDER_GUID, pulseOrderGuid)
                    putBoolean(ARG_EXTRA_IS_FROM, isFromPlaceOrder)
                }
            }
        }
    }
}
