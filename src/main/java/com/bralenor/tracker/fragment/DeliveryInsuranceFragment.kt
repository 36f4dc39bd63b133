/*
 * Shows a delivery insurance banner with a claim button and a terms link, taking its texts and
 * URLs from the cached application configuration. An order status arrives first in the fragment
 * arguments and later from the activity-scoped TrackerViewModel. Each status goes through
 * updateTrackerOrderStatus, which colors the button and stores its enabled state in the button
 * tag. A claim click logs that state and opens a browser at a URL ending in the order GUID.
 * onAfterViews must load the configuration before any status is applied, because the time check
 * reads it.
 */
package com.bralenor.tracker.fragment

import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bralenor.activities.TextWebActivity
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.android.sdk.common.HttpUtil
import com.bralenor.android.sdk.core.models.ApplicationConfiguration
import com.bralenor.common.kt.BaseFragment
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.tracker.TrackerUtil
import com.bralenor.tracker.viewmodel.TrackerViewModel
import com.bralenor.utils.ConfigUtil
import com.bralenor.utils.openOnlyBrowserImplicitIntent
import com.vallerel.R
import com.vallerel.databinding.LinearButtonTextBinding
import java.util.Date
import java.util.Locale

class DeliveryInsuranceFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls work only while the
     * view exists.
     */
    private var binding: LinearButtonTextBinding? = null

    /**
     * Holds the latest status that passed the checks in updateTrackerOrderStatus. Its GUID is used
     * before pulseOrderGuid when the claim URL is built.
     */
    private var trackerOrderStatus: TrackerOrderStatus? = null

    private lateinit var configuration: ApplicationConfiguration
    private var pulseOrderGuid: String? = null

    /**
     * Compares the milliseconds since routeTime with the configured dispatch time, which is in
     * minutes, or with ten minutes when that setting is zero or less. For example, a setting of 15
     * needs 900000 ms, so a route time 12 minutes ago (720000 ms) returns false.
     */
    private fun isRouteTimeGoodToEnableButton(routeTime: Date): Boolean {
        val elapsed = Date().time - routeTime.time
        return if (configuration.deliveryInsuranceDispatchTime > 0) {
            elapsed >= configuration.deliveryInsuranceDispatchTime * 60 * 1000
        } else {
            elapsed >= TEN_MINUTES
        }
    }

    private fun openBrowserToClaim() {
        // Uses the GUID from the arguments when the stored status has none, and an empty string
        // when neither is set.
        val pulseOrderGuidToUse = trackerOrderStatus?.pulseOrderGuid ?: pulseOrderGuid ?: ""
        // The root, the localized insurance path and the GUID are joined with no separator.
        val url = String.format(
            Locale.US, "%s%s%s",
            TrackerUtil.getRootURLForDominosWebSite(),
            HttpUtil.getLocalizedUrl(configuration.deliveryInsuranceUrl),
            pulseOrderGuidToUse
        )
        requireActivity().openOnlyBrowserImplicitIntent(url)
    }

    private fun updateTrackerOrderStatus(trackerOrderStatus: TrackerOrderStatus) {
        // A status that lacks a route time, an order status or a GUID is ignored, and the button
        // and the stored status stay as they were.
        if (trackerOrderStatus.routeTime != null && trackerOrderStatus.orderStatus != null &&
            trackerOrderStatus.pulseOrderGuid.isNullOrEmpty().not()
        ) {
            // A completed order enables the button even before the dispatch delay has passed.
            if (isRouteTimeGoodToEnableButton(trackerOrderStatus.routeTime!!) ||
                trackerOrderStatus.orderStatus == OrderStatus.COMPLETE
            ) {
                binding!!.actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                // onClaimClick reads this tag for its analytics label. The click listener stays
                // active whether the button is enabled or not.
                binding!!.actionButton.tag = true
            } else {
                binding!!.actionButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_600))
                binding!!.actionButton.tag = false
            }

            this.trackerOrderStatus = trackerOrderStatus
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LinearButtonTextBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onAfterViews() {
        // This must run before the status below is applied, because isRouteTimeGoodToEnableButton
        // reads configuration. The !! throws if no configuration is cached.
        configuration = ConfigProvider.getCachedConfiguration()!!
        configuration.deliveryInsuranceCTA?.let {
            binding!!.actionButton.text = ConfigUtil.getLangSpecificString(it)
        }
        configuration.deliveryInsuranceMessage?.let {
            binding!!.titleText.text = ConfigUtil.getLangSpecificString(it)
        }
        val bundle = requireArguments()
        // On API 33 and up the typed getSerializable is used. On older versions the value is cast,
        // and as? gives null when it is missing or of another type.
        trackerOrderStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ARG_EXTRA_TRACKER_STATUS, TrackerOrderStatus::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_EXTRA_TRACKER_STATUS) as? TrackerOrderStatus
        }
        pulseOrderGuid = requireArguments().getString(ARG_EXTRA_PULSE_ORDER_GUID)

        trackerOrderStatus?.let { updateTrackerOrderStatus(it) }

        binding!!.actionButton.run {
            tag = false
            setOnClickListener(::onClaimClick)
        }

        binding!!.detailText.run {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onInsuranceTermsClick)
        }

        // The view model is scoped to the activity, so statuses published there reach this
        // fragment through onTrackerStatusChanged.
        requireActivity().viewModels<TrackerViewModel>().value.trackerStatusData
            .observe(this, ::onTrackerStatusChanged)
    }

    companion object {
        private const val ARG_EXTRA_TRACKER_STATUS = "ARG_EXTRA_TRACKER_STATUS"
        private const val ARG_EXTRA_PULSE_ORDER_GUID = "ARG_EXTRA_PULSE_ORDER_GUID"
        const val VIEW_ON_TOP = "TOP"
        const val VIEW_ON_BOTTOM = "BOTTOM"
        private const val TEN_MINUTES = 600000

        fun newInstance(trackerOrderStatus: TrackerOrderStatus?, pulseOrderGuid: String?): DeliveryInsuranceFragment {
            return DeliveryInsuranceFragment().also {
                it.arguments = Bundle().apply {
                    putSerializable(ARG_EXTRA_TRACKER_STATUS, trackerOrderStatus)
                    putString(ARG_EXTRA_PULSE_ORDER_GUID, pulseOrderGuid)
                }
            }
        }
    }

    private fun onInsuranceTermsClick(view: View) {
        // If no terms URL is configured, the click does nothing and logs no event.
        if (configuration.deliveryInsuranceTermsUrl.isNullOrEmpty()) return
        Analytics.trackEvent(
            Analytics.Builder("Order Confirmation")
                .eventName("Delivery Insurance Terms & Conditions").build()
        )
        TextWebActivity.openActivity(activity, HttpUtil.getLocalizedUrl(configuration.deliveryInsuranceTermsUrl))
    }

    /**
     * Logs the enabled state read from the tag, then opens the claim page in either state.
     */
    private fun onClaimClick(view: View) {
        Analytics.trackEvent(
            Analytics.Builder("Order Confirmation").eventName("Make a Claim")
                .eventLabel(if (view.tag as Boolean) "Button Enabled" else "Button Disabled")
                .build()
        )
        openBrowserToClaim()
    }

    private fun onTrackerStatusChanged(trackerOrderStatus: TrackerOrderStatus?) {
        updateTrackerOrderStatus(trackerOrderStatus!!)
    }
}
