/*
 * Shows a loyalty campaign card whose text, image and button depend on the customer's campaign
 * state. The view model loads that state into two LiveData streams: an initial status and the
 * result of an activation request. setUpObservers registers an observer on each stream and then
 * requests the data, and both observers hand successful results to updateUi. updateUi picks one of
 * three activated layouts by counting completed display entries, or otherwise shows the
 * not-activated layout with an activate button. All rendering goes through the nullable binding,
 * which is set in onCreateView and cleared in onDestroyView.
 */
package com.bralenor.bandjumper.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.bralenor.analytics.Analytics
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.bandjumper.viewmodel.BandJumperViewModel
import com.bralenor.common.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent
import com.bralenor.ecommerce.order.models.customer.AuthorizedCustomer
import com.bralenor.utils.AlertType
import com.bralenor.utils.FormatUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.FragmentBandJumperBinding

class BandJumperFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every access below uses !!, so it must
     * be set whenever an observer or click handler runs.
     */
    private var binding: FragmentBandJumperBinding? = null
    private val viewModel: BandJumperViewModel by viewModels()

    /**
     * Not activated, or a null customer, gives "Activate". Activated with 1 COMPLETED entry gives
     * "One Order" and with 2 gives "Campaign Complete". Any other count, including 0, 3 or more,
     * or a null count, gives "Activated". For example, entries with statuses COMPLETED, PENDING
     * and COMPLETED give "Campaign Complete".
     */
    private fun getAnalyticsTag(campaignCustomer: CampaignCustomer?): String {
        return if (campaignCustomer?.bonusActivated == true) {
            // The safe calls make the count null when displayAttributes or displayEntries is null,
            // and a null count falls to the else branch.
            when(campaignCustomer.displayAttributes?.displayEntries?.count { displayEntry -> displayEntry.status == COMPLETED }){
                1 -> "Band Jumper - One Order"
                2 -> "Band Jumper - Campaign Complete"
                else -> "Band Jumper - Activated"
            }
        } else {
            "Band Jumper - Activate"
        }
    }

    /**
     * Both observers are registered before getBandJumperData is called, so they receive the
     * results of that request.
     */
    private fun setUpObservers() {
        // The activation observer is tied to the view lifecycle; the status observer is tied to
        // the fragment lifecycle, so it can outlive a destroyed view.
        viewModel.bandJumperActivation.observe(viewLifecycleOwner) { pair ->
            when(pair.first){
                LoadingDataStatus.IN_PROGRESS -> {
                    binding!!.bandJumperProgress.setViewVisible()
                }
                LoadingDataStatus.SUCCESS -> {
                    binding!!.bandJumperProgress.setViewGone()
                    // On SUCCESS the second value must be a CampaignCustomer; any other type
                    // throws ClassCastException here.
                    updateUi(pair.second as CampaignCustomer)
                }
                else -> {
                    binding!!.bandJumperProgress.setViewGone()
                    // On any status other than IN_PROGRESS or SUCCESS, the second value must be an
                    // AlertType.
                    val alertType = pair.second as AlertType
                    // Only the multiple-activation alert gets its own event name; every other
                    // alert type shares the generic failure name.
                    val eventName = if(alertType == AlertType.BAND_JUMPER_MULTIPLE_ACTIVATION_ERROR) {
                        "Band Jumper – Activation failed multiple times"
                    } else {
                        "Band Jumper – Activation failed"
                    }
                    // Passing null makes the tag "Band Jumper - Activate", which matches the
                    // not-yet-activated state the user was in.
                    Analytics.trackEvent(Analytics.Builder(getAnalyticsTag(null)).eventName(eventName).build())
                    showAlert(alertType, "BandJumperFragment")
                }
            }
        }
        // Uses the fragment as owner, so removeObservers(this) below detaches exactly this
        // observer.
        viewModel.bandJumperStatus.observe(this) { pair ->
            when(pair.first){
                LoadingDataStatus.IN_PROGRESS -> {
                    binding!!.bandJumperProgress.setViewVisible()
                }
                LoadingDataStatus.SUCCESS -> {
                    binding!!.bandJumperProgress.setViewGone()
                    updateUi(pair.second!!)
                    // Stops listening after the first successful status so later emissions don't
                    // re-render; from then on, changes arrive only through bandJumperActivation.
                    viewModel.bandJumperStatus.removeObservers(this)
                }
                else -> {
                    // Hide the whole container when the status can't be loaded
                    (binding!!.root.parent as FragmentContainerView).setViewGone()
                    // The failure branch hides the parent container, and onAfterViews makes it
                    // visible again.
                    binding!!.bandJumperProgress.setViewGone()
                }
            }
        }
        // Throws ClassCastException if the session's customer is not an AuthorizedCustomer.
        val customer = CustomerAgent.getCustomer(mSession) as AuthorizedCustomer
        val campaignName = mSession.applicationConfiguration.loyaltyCampaignName
        viewModel.getBandJumperData(customer, campaignName)
    }

    private fun updateUi(campaignCustomer: CampaignCustomer) {
        binding!!.let { binding ->
            if (campaignCustomer.bonusActivated == true) {
                when(campaignCustomer.displayAttributes?.displayEntries?.count { displayEntry -> displayEntry.status == COMPLETED }){
                    1 -> {
                        binding.bandJumperTvTitle.text = getString(R.string.loyalty_bandjumper_you_re_incredible_bonus_points_activated)
                        // When endAt is null, the description keeps whatever text it had before.
                        if (campaignCustomer.endAt != null) {
                            val expiry = FormatUtil.formatDateBandJumper(campaignCustomer.endAt!!, false)
                            val firstBold = getString(R.string.loyalty_bandjumper_stay_on_track_single_order, expiry)
                            val secondBold = getString(R.string.loyalty_bandjumper_single_order_secondbold, campaignCustomer.pointsAvailable.toString())
                            val boldText = "$firstBold $secondBold"
                            val spannable = SpannableString(boldText)
                            // The span runs from the space after firstBold to the end of the text.
                            // For example, with firstBold 10 chars and secondBold 5, the text is
                            // 16 chars and 10..16 is colored, so firstBold itself stays uncolored.
                            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.bandJumperTvDescription.context, R.color.color_primary
                                            )), firstBold.length, firstBold.length + secondBold.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.bandJumperTvDescription.text = spannable
                        }
                        binding.bandJumperIvBoost.setImageResource(R.drawable.ic_boost_half_earned)
                    }
                    2 -> {
                        binding.bandJumperTvTitle.text = getString(R.string.loyalty_bandjumper_all_24_points_earned)
                        if (campaignCustomer.endAt != null) {
                            val fullText = getString(R.string.loyalty_bandjumper_you_scored_all_24, campaignCustomer.pointsAvailable.toString())
                            val boldText = getString(R.string.loyalty_bandjumper_thankyou, campaignCustomer.pointsAvailable.toString())
                            val spannable = SpannableString(fullText)
                            // The coloring assumes fullText contains boldText, both formatted with
                            // the same points value; indexOf returns -1 otherwise.
                            val startIndex = fullText.indexOf(boldText)
                            val endIndex = startIndex + boldText.length
                            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.bandJumperTvDescription.context, R.color.color_primary
                                            )), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.bandJumperTvDescription.text = spannable
                        }
                        binding.bandJumperIvBoost.setImageResource(R.drawable.ic_boost_available)
                    }
                    else -> {
                        binding.bandJumperTvTitle.text = getString(R.string.loyalty_bandjumper_you_re_incredible_bonus_points_activated)
                        if (campaignCustomer.endAt != null) {
                            val expiry = FormatUtil.formatDateBandJumper(campaignCustomer.endAt!!, false)
                            val firstBold = getString(R.string.loyalty_bandjumper_firstbold, expiry)
                            val secondBold = getString(R.string.loyalty_bandjumper_placeorderby_secondbold, campaignCustomer.pointsAvailable.toString())
                            val boldText = "$firstBold $secondBold"
                            val spannable = SpannableString(boldText)
                            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(binding.bandJumperTvDescription.context, R.color.color_primary
                                            )), firstBold.length, firstBold.length + secondBold.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            binding.bandJumperTvDescription.text = spannable
                        }
                        binding.bandJumperIvBoost.setImageResource(R.drawable.ic_boost_earned)
                    }
                }
                // Any activated layout hides the button and drops its listener, so a click cannot
                // request activation again.
                binding.bandJumperIvBoost.setViewVisible()
                binding.bandJumperBtnActivate.setViewGone()
                binding.bandJumperBtnActivate.setOnClickListener(null)
            } else {
                // The title and description are built only from pointsAvailable and the formatted
                // endAt.
                binding.bandJumperTvTitle.text = getString(R.string.loyalty_bandjumper_place_3_orders_earn_points, campaignCustomer.pointsAvailable.toString())
                binding.bandJumperTvDescription.text =
                    getString(R.string.loyalty_bandjumper_place_3_orders_earn_points2, campaignCustomer.endAt?.let { FormatUtil.formatDateBandJumper(it, false)}
                    )
                binding.bandJumperBtnActivate.setViewVisible()
                // The listener captures this campaignCustomer, and because it is not activated,
                // the tag is "Band Jumper - Activate".
                binding.bandJumperBtnActivate.setOnClickListener {
                    Analytics.trackEvent(Analytics.Builder(getAnalyticsTag(campaignCustomer)).eventName("Band Jumper – Activation").build())
                    // Activation results arrive through the bandJumperActivation observer, which
                    // calls updateUi again on success.
                    viewModel.activateBandJumper(CustomerAgent.getCustomer(mSession) as AuthorizedCustomer)
                }
            }
            // Sent on every updateUi call, so once for the initial status and again after a
            // successful activation. The same tag is also the custom loyalty_test_flag value.
            Analytics.trackPageView(Analytics.Builder(getAnalyticsTag(campaignCustomer)).custom("loyalty_test_flag", getAnalyticsTag(campaignCustomer)).build())
            binding.bandJumperTvLearnMore.setViewVisible()
            binding.bandJumperTvLearnMore.setOnClickListener {
                Analytics.trackEvent(Analytics.Builder(getAnalyticsTag(campaignCustomer)).eventName("Band Jumper – Learn More").build())
                // The dialog receives the same campaignCustomer this render used.
                BandJumperDialog.show(childFragmentManager, campaignCustomer)
            }
        }
    }

    /**
     * Re-shows the parent container that the status failure branch may have hidden, then starts
     * loading.
     */
    override fun onAfterViews(savedInstance: Bundle?) {
        (binding!!.root.parent as FragmentContainerView).setViewVisible()
        setUpObservers()
    }

    /**
     * Inflates without attaching to the container and keeps the binding for later access.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentBandJumperBinding.inflate(inflater, container, false).also { binding = it }.root


    override fun onDestroyView() {
        // Cleared before super, so nothing holds view references after the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Compared with each display entry's status to count finished orders.
         */
        private const val COMPLETED = "COMPLETED"
    }

}
