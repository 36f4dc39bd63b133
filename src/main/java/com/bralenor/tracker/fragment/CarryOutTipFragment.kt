/*
 * Shows a carry-out tip panel for one order and, depending on the offer type passed in, either
 * lets the user claim the tip or shows it as already claimed. In the claim flow, the button asks
 * TargetOffersViewModel to claim the offer, and the fragment reacts to that view model's loading
 * status and result type. A CLAIM result switches to the claimed view, and ERRORS shows an alert
 * chosen by the recorded failure. Some alerts remove the fragment on dismiss and post an empty
 * fragment result keyed by this class name, so the parent can react.
 */
package com.bralenor.tracker.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralenor.R
import com.bralenor.analytics.Analytics
import com.bralenor.common.kt.BaseFragment
import com.bralenor.common.kt.model.LoadingDataStatus
import com.bralenor.targetoffers.model.OfferClaimErrorTypes
import com.bralenor.targetoffers.model.TargetOfferTypes
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import com.bralenor.utils.AlertType
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible

class CarryOutTipFragment : BaseFragment() {
    /**
     * Assigned only in setupPreClaim, so setupErrors and the claim button depend on the FLOW path
     * having run first.
     */
    private lateinit var targetOffersViewModel: TargetOffersViewModel
    private lateinit var pulseOrderId: String
    private lateinit var type: TargetOfferTypes

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.carryout_tip_pane, container, false)

    override fun onAfterViews() {
        // The !! fails at once if the order id argument is missing; newInstance always supplies
        // it.
        pulseOrderId = requireArguments().getString(ARG_PULSE_ID)!!
        val bundle = requireArguments()
        // The typed getSerializable overload is only available from API 33 on
        type = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(ARG_TYPE, TargetOfferTypes::class.java)
        } else {
            bundle.getSerializable(ARG_TYPE) as? TargetOfferTypes
        }!!
        // Only FLOW starts the claim flow; any other type shows the claimed state straight away.
        if (type == TargetOfferTypes.FLOW) {
            setupPreClaim()
        } else {
            setupPostClaim()
        }
    }

    private fun setupPreClaim() {
        // Scoped to this fragment, so the view model and its claim state live as long as the
        // fragment does.
        targetOffersViewModel = ViewModelProvider(this).get(TargetOffersViewModel::class.java)
        // The loading indicator is shown only while a claim is IN_PROGRESS and is hidden for every
        // other status.
        targetOffersViewModel.aaaCobbLoading.observe(this, Observer {
            if (it == LoadingDataStatus.IN_PROGRESS) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        // Drives the screen from the claim outcome; other types leave the panel unchanged.
        targetOffersViewModel.targetOfferTypes.observe(this, Observer {
            when (it) {
                TargetOfferTypes.CLAIM -> {
                    setupPostClaim()
                }
                TargetOfferTypes.ERRORS -> {
                    setupErrors()
                }
                else -> {
                    // Do nothing
                }
            }
        })

        requireView().findViewById<Button>(R.id.carryout_tip_button).setOnClickListener {
            Analytics.trackEvent(Analytics.Builder().pageName("Order Confirmation").eventName("Claim Your $3 Tip").build())
            // The same offer id and order id are sent again on retry from the technical-problem
            // alert.
            targetOffersViewModel.claimOffer("carryouttip", pulseOrderId)
        }
    }

    private fun setupErrors() {
        // Null when no failure is recorded or it has no error type, which falls to the else branch
        // and shows no alert.
        val errorType: OfferClaimErrorTypes? = targetOffersViewModel.offerClaimFailure?.errorType
        when (errorType) {
            OfferClaimErrorTypes.ORDER_CANCELED -> {
                generateSimpleAlertDialog(AlertType.CARRYOUT_TIPS_ORDER_CANCELLED)
                    .setDismissListener { removeFragment() }
                    .show(childFragmentManager)
            }
            OfferClaimErrorTypes.ALREADY_CLAIMED -> {
                generateSimpleAlertDialog(AlertType.CARRYOUT_TIPS_ALREADY_CLAIMED)
                    .setDismissListener { removeFragment() }
                    .show(childFragmentManager)
            }
            // Unlike the other two errors, this alert keeps the panel and lets the positive button
            // resend the claim, whose result arrives again through the targetOfferTypes observer.
            OfferClaimErrorTypes.CLAIM_FAILURE -> {
                generateSimpleAlertDialog(AlertType.CARRYOUT_TIPS_TECHNICAL_PROBLEM)
                    .setPositiveButtonListener {
                        targetOffersViewModel.claimOffer("carryouttip", pulseOrderId)
                    }
                    .show(childFragmentManager)
            }
            else -> { /*Do nothing*/
            }
        }
    }

    /**
     * Swaps the claim controls for the confirmation text, either on start for non-FLOW types or
     * after a CLAIM result.
     */
    private fun setupPostClaim() {
        val tipGroup = requireView().findViewById<View>(R.id.carryout_tip_group)
        tipGroup.setViewGone()
        val tipTextView = requireView().findViewById<View>(R.id.carryout_tip_text_view)
        tipTextView.setViewVisible()
    }

    private fun removeFragment() {
        // The bundle is empty; the class name acts as the request key, so a listener registered
        // under it only learns that the panel closed.
        parentFragmentManager.setFragmentResult(CarryOutTipFragment::class.java.name, Bundle())
        requireActivity().supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commit()
    }

    companion object {
        private const val ARG_PULSE_ID = "com.bralenor.tracker.fragment.ARG_PULSE_ID"
        private const val ARG_TYPE = "com.bralenor.tracker.fragment.ARG_TYPE"

        /**
         * Builds the fragment with both arguments that onAfterViews requires; the type is read
         * back with getSerializable.
         */
        fun newInstance(pulseOrderId: String, type: TargetOfferTypes): CarryOutTipFragment {
            return CarryOutTipFragment().apply {
                arguments = bundleOf(
                    ARG_PULSE_ID to pulseOrderId,
                    ARG_TYPE to type
                )
            }
        }
    }
}
