/*
 * Shows the drive-up carryout check-in panel on an order tracker screen. It reads the order, store
 * and opt-in arguments, waits for the store profile, then picks one of three view states by
 * toggling visibility: the "here" button, the pickup-window option, or the checked-in
 * hazard-lights message. Tapping "here" or the pickup-window option shows a progress state and
 * calls viewModel.checkIn; checkedInLiveData then switches to the hazard message, or restores the
 * buttons and shows a failure dialog. The binding exists only between onCreateView and
 * onDestroyView, and every show method dereferences it with !!, so they must run only while the
 * view exists.
 */
package com.bralenor.storecheckin.duc.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.store.LanguageTranslations
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.ecommerce.order.models.tracker.FulfillmentState
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment.DucDialogType
import com.bralenor.storecheckin.duc.dialogs.picker.AppPickerDialogFragment
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.utils.PermissionUtil
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewInvisible
import com.bralenor.utils.setViewVisible
import com.vallerel.R
import com.vallerel.databinding.FragmentTrackerDucBinding

/**
 * Acts as the listener for both the maps app picker and the check-in dialogs, so their results
 * come back through onPackageClicked and the onDucDialog callbacks.
 */
class TrackerDucFragment : TrackerDucBaseFragment(),
        AppPickerDialogFragment.AppPickerListener,
        DucDialogFragment.DucDialogListener {

    /**
     * Null before onCreateView and after onDestroyView; callbacks that may fire outside that
     * window use binding?. and skip their work.
     */
    private var binding: FragmentTrackerDucBinding? = null
    /**
     * Null means no carside order yet, which handleDcd treats the same as ORDER_PLACED, so
     * check-in is still offered.
     */
    private var carsideOrderStatus: CarsideOrder? = null
    private var storeId: String? = null
    private var pulseOrderGuid: String? = null
    /**
     * Set only by the pickup-window tap; showHazardMessage reads it to choose the pickup hazard
     * text.
     */
    private var isPUWCheckIn = false
    /**
     * Feeds both the information text and the "here" button width in setAutoCheckInMessage.
     */
    private var dcdAutoCheckInOptedIn = false

    override fun onDestroyView() {
        // Cleared before super so that later callbacks find null rather than views that are being
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onAfterViews() {
        // Hides all content until handleDcd chooses a state.
        showProgressBar()
        with(requireArguments()) {
            storeId = get("STORE_ID") as String?
            pulseOrderGuid = get("PULSE_ORDER_GUID") as String?
            carsideOrderStatus = get("CHECK_IN_STATUS") as CarsideOrder?
            dcdAutoCheckInOptedIn = getBoolean("AUTO_CHECKIN_OPTED_IN")
            // When the profile is already loaded, handleDcd runs at once; otherwise the observer
            // below waits for it.
            storeProfile = trackerViewModel.storeProfileData.value
        }
        if (storeProfile != null) {
            handleDcd()
        } else {
            // Observes with the fragment as owner, and handleDcd runs again on each emission,
            // re-registering its click listeners and observers.
            trackerViewModel.storeProfileData.observe(this) { storeProfile ->
                this.storeProfile = storeProfile
                handleDcd()
            }
        }
        DCDHelper.requestPermissionIfNotGranted(session, this)
    }

    private fun handleDcd() {
        // A null status or ORDER_PLACED means the customer can still check in; any later state
        // goes straight to the hazard message.
        if (carsideOrderStatus == null || carsideOrderStatus?.status == FulfillmentState.ORDER_PLACED) {
            // The pickup-window option needs both the store flag and the remote feature flag; if
            // either is missing, only the plain "here" button is shown.
            if (storeProfile!!.isAllowPickupWindowOrders &&
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DRIVE_UP_CARRYOUT_PUW_ENABLED)
            ) {
                showPUW()
            } else {
                showHereButton()
            }
            // A non-blank DCD_FUTURE_ORDER means the order can't be checked in yet.
            if (StringUtil.isNotBlank(requireArguments().getString("DCD_FUTURE_ORDER"))) {
                binding?.run {
                    ducHereButton.isEnabled = false
                    ducPUWTextView.isEnabled = false
                    ducInformationTextView.text = getString(R.string.drive_up_carryout_future_order)
                }
            }
            // Enables check-in once the order is no longer a future order, and switches to the
            // hazard message once the carside order moves past ORDER_PLACED.
            trackerViewModel.trackerStatusData.observe(this, object : Observer<TrackerOrderStatus> {
                override fun onChanged(trackerOrderStatus: TrackerOrderStatus) {
                    binding?.let { currentBinding ->
                        if (currentBinding.ducHereButton.visibility != View.VISIBLE) {
                            trackerViewModel.trackerStatusData.removeObserver(this)
                            return
                        }
                        // For example, FUTURE disables both buttons and shows the future-order
                        // text, while any other status enables them and shows the normal info
                        // text.
                        val isEnabled = trackerOrderStatus.orderStatus != OrderStatus.FUTURE
                        currentBinding.ducHereButton.isEnabled = isEnabled
                        currentBinding.ducPUWTextView.isEnabled = isEnabled
                        currentBinding.ducInformationTextView.text = getString(
                                if (isEnabled) R.string.drive_up_carryout_dcd_info else R.string.drive_up_carryout_future_order
                        )
                    }
                    // Runs even when binding is null, so a carside order that moves past
                    // ORDER_PLACED still ends observation.
                    trackerOrderStatus.carsideOrder?.status?.let {
                        if (it != FulfillmentState.ORDER_PLACED) {
                            showHazardMessage()
                            trackerViewModel.trackerStatusData.removeObserver(this)
                        }
                    }
                }
            })
        } else {
            showHazardMessage()
        }

        // Registered in every branch, including the hazard state, where the directions view is
        // gone.
        binding!!.ducDirectionsTextView.setOnClickListener {
            val appPickerDialogFragment = AppPickerDialogFragment()
            // Copies mapAppData so the list handed to the dialog does not track later changes to
            // the source.
            val applications = ArrayList(mapAppData)

            when {
                applications.isEmpty() -> Toast.makeText(context, R.string.duc_no_maps, Toast.LENGTH_LONG).show()

                // With MIN_APP_DATA_SIZE at 2, exactly one installed maps app is launched directly
                // with no picker.
                applications.size < MIN_APP_DATA_SIZE -> {
                    val packageName = applications.first().packageName
                    onPackageClicked(packageName)
                }

                else -> {
                    // Two or more apps open the picker with the list under KEY_DIALOG_APP_LIST;
                    // the user's choice returns through onPackageClicked.
                    appPickerDialogFragment.apply {
                        arguments = bundleOf(
                                KEY_DIALOG_APP_LIST to applications
                        )
                    }.show(childFragmentManager, "AppPickerDialogFragment")
                }
            }
        }

        // Captured once so that both click lambdas call checkIn on the same view model instance.
        val viewModel = this.viewModel

        binding!!.ducPUWTextView.setOnClickListener {
            showProgressBar()
            isPUWCheckIn = true
            // Passes the pickup order type; the "here" button below calls the two-argument form
            // instead.
            viewModel.checkIn(pulseOrderGuid, storeId, getString(R.string.dcd_pulse_order_type_pickup))
        }

        binding!!.ducHereButton.setOnClickListener {
            Analytics.trackEvent(
                    Analytics.Builder()
                            .pageName("Order Confirmation")
                            .eventName("Im_Here")
                            .group("Drive Up Carryout").build())
            showProgressBar()
            viewModel.checkIn(pulseOrderGuid, storeId)
        }

        // True switches to the hazard message. False or null rebuilds the same button state that
        // handleDcd picked and shows the failure dialog, whose yes press is tracked in
        // onDucDialogYesPressed.
        viewModel.checkedInLiveData.observe(viewLifecycleOwner) { checkedIn ->
            if (checkedIn == true) {
                showHazardMessage()
            } else {
                if (storeProfile!!.isAllowPickupWindowOrders &&
                    Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DRIVE_UP_CARRYOUT_PUW_ENABLED)
                ) {
                    showPUW()
                } else {
                    showHereButton()
                }
                DucDialogFragment.show(
                        childFragmentManager,
                        R.string.duc_here_call_failed_title,
                        R.string.duc_here_call_failed_message,
                        DucDialogType.HERE_CALL_FAILED
                )
            }
        }

        // Forwards each auto check-in status together with the order guid; a null emission is not
        // expected here.
        viewModel.autoCheckInLiveData.observe(viewLifecycleOwner) { statusDto ->
            viewModel.onReceivedAutoCheckInStatus(pulseOrderGuid, statusDto!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentTrackerDucBinding.inflate(inflater, container, false)
        // Kept so onDestroyView can release it.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDucDialogNoPressed(type: DucDialogType) {
        super.onDucDialogNoPressed(type)
    }

    override fun onDucDialogYesPressed(type: DucDialogType) {
        // Only the failed-arrival dialog records an analytics event on yes; other dialog types do
        // nothing.
        if (type == DucDialogType.HERE_CALL_FAILED) {
            Analytics.trackEvent(
                    Analytics.Builder().pageName("Order Confirmation").eventName("Arrival_Error").group(
                        "Drive Up Carryout").build())
        }
    }

    override fun onDucDialogDismissed(type: DucDialogType) {
        super.onDucDialogDismissed(type)
    }

    override fun onPackageClicked(packageName: String) {
        Analytics.trackEvent(
                Analytics.Builder()
                        .pageName("Order Confirmation")
                        .eventName("Need_directions")
                        .group("Drive Up Carryout").build())
        // Nothing starts if there is no store profile or it returns no intent for the chosen
        // package.
        storeProfile?.let { it.getNavigationIntent(packageName) }?.let { startActivity(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume so the text and button width reflect the location
        // permission as it stands on return.
        setAutoCheckInMessage()
        DCDHelper.setGeofenceIfPermissionGranted(requireContext(), session)
    }

    private fun setAutoCheckInMessage() {
        // The information text is replaced only when the helper returns a resource id; otherwise
        // it keeps its current text.
        DCDHelper.getInformationText(requireContext(), carsideOrderStatus, dcdAutoCheckInOptedIn)?.let { resId: Int ->
            binding?.run {
                ducInformationTextView.setText(resId)
            }
        }
        binding?.run {
            // Example: with autoCheckInEnabled true but background location denied, the width
            // stays 0 and the button fills its weighted share.
            val layoutParams: ViewGroup.LayoutParams = ducHereButton.layoutParams
            // The here button takes its weighted share of the row (zero width) unless auto check-in
            // is active (enabled on the order or opted in) with background location granted: then
            // it wraps its word, as the geofence will check in for the customer.
            layoutParams.width =
                    if ((carsideOrderStatus?.autoCheckInEnabled == true || dcdAutoCheckInOptedIn) &&
                            PermissionUtil.isBackgroundLocationPermissionGranted(ducHereButton.context)) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            // Assigning the params back is what requests a new layout; changing the width field
            // alone would not.
            ducHereButton.layoutParams = layoutParams
        }
    }

    /**
     * Hides every content view and shows only the spinner; the parking instructions are removed
     * from layout, not just hidden.
     */
    private fun showProgressBar() {
        binding!!.run {
            ducInformationTextView.setViewGone()
            ducInformationImageView.setViewGone()
            ducCheckedInTextView.setViewInvisible()
            ducHereButton.setViewInvisible()
            ducDirectionsTextView.setViewInvisible()
            ducPreferTextView.setViewInvisible()
            ducPUWTextView.setViewInvisible()
            ducProgressBar.setViewVisible()
            ducParkingInstructionsTitleTextView.setViewGone()
            ducParkingInstructionsTextView.setViewGone()
        }
    }

    /**
     * Shows both the "here" button and the pickup-window option with the prefer label, hiding
     * directions.
     */
    private fun showPUW() {
        binding!!.run {
            ducInformationTextView.setViewVisible()
            ducInformationImageView.setViewVisible()
            ducCheckedInTextView.setViewInvisible()
            ducHereButton.setViewVisible()
            ducDirectionsTextView.setViewGone()
            ducPreferTextView.setViewVisible()
            ducPUWTextView.setViewVisible()
            ducHazardLightsTextView.setViewInvisible()
            ducHelpFindYouTextView.setViewInvisible()
            ducProgressBar.setViewInvisible()
            showCarsideParkingInstructions()
        }
    }

    /**
     * Hides the pickup-window views and shows directions, then restores the auto check-in text,
     * which the future-order path may have changed.
     */
    private fun showHereButton() {
        binding!!.run {
            ducInformationTextView.setViewVisible()
            ducInformationImageView.setViewVisible()
            ducCheckedInTextView.setViewInvisible()
            ducHereButton.setViewVisible()
            ducDirectionsTextView.setViewVisible()
            ducPreferTextView.setViewGone()
            ducPUWTextView.setViewGone()
            ducHazardLightsTextView.setViewInvisible()
            ducHelpFindYouTextView.setViewInvisible()
            ducProgressBar.setViewInvisible()
            setAutoCheckInMessage()
            showCarsideParkingInstructions()
        }
    }

    /**
     * Only ever makes the instruction views visible; hiding them is left to showProgressBar.
     */
    private fun showCarsideParkingInstructions() {
        binding!!.run {
            val carsideParkingInstructionsTextView = ducParkingInstructionsTextView
            storeProfile?.languageTranslations?.let { translations: LanguageTranslations ->
                val locationLanguage = if (LocalizationUtil.isSpanishLocale()) {
                    translations.es ?: translations.en
                } else {
                    translations.en
                }
                if (locationLanguage != null && !locationLanguage.carsideParkingInstruction.isNullOrEmpty()) {
                    carsideParkingInstructionsTextView.text = locationLanguage.carsideParkingInstruction
                    ducParkingInstructionsTitleTextView.setViewVisible()
                    carsideParkingInstructionsTextView.setViewVisible()
                }
            }
        }
    }

    /**
     * Shows the checked-in state: all check-in controls are hidden and the hazard lights text is
     * shown.
     */
    private fun showHazardMessage() {
        binding!!.run {
            // Inside apply, the receiver is ducHelpFindYouTextView, so the unqualified setViewGone
            // and setViewVisible calls below toggle that view.
            ducHelpFindYouTextView.apply {
                val informationTextView = this@run.ducInformationTextView
                informationTextView.setViewGone()
                ducInformationImageView.setViewGone()
                ducCheckedInTextView.setViewVisible()
                ducHereButton.setViewInvisible()
                ducDirectionsTextView.setViewGone()
                ducPreferTextView.setViewGone()
                ducPUWTextView.setViewGone()
                ducHazardLightsTextView.setViewVisible()
                val hazardLightsText: UInt
                // A pickup order, whether tapped this session or marked by its orderPlacement,
                // hides the help-find-you text and uses the pickup hazard wording.
                if (isPUWCheckIn || carsideOrderStatus?.orderPlacement == getString(R.string.dcd_pulse_order_type_pickup)) {
                    setViewGone()
                    hazardLightsText = R.string.duc_turn_on_hazard_lights_pickup.toUInt()
                } else {
                    setViewVisible()
                    hazardLightsText = R.string.duc_turn_on_hazard_lights.toUInt()
                }
                ducHazardLightsTextView.text = getString(hazardLightsText.toInt())
                ducProgressBar.setViewInvisible()
                // Replaces the checked-in label when either the view model or the carside order
                // reports an automatic check-in.
                if (viewModel.isAutoCheckedIn(pulseOrderGuid) || carsideOrderStatus?.autoCheckedIn == true) {
                    ducCheckedInTextView.setText(R.string.drive_up_carryout_auto_checked_in)
                }
            }
        }
    }

    companion object {

        const val KEY_DIALOG_APP_LIST = "KEY_DIALOG_APP_LIST"
        /**
         * Threshold below which the directions link skips the picker.
         */
        private const val MIN_APP_DATA_SIZE = 2

        fun newInstance(
            pulseOrderGuid: String?,
            storeId: String?,
            carsideOrderStatus: CarsideOrder?,
            dcdAutoCheckInOptedIn: Boolean,
            dcdFutureOrder: String?
        ) = TrackerDucFragment().apply {
            // These keys must match the ones read in onAfterViews, plus DCD_FUTURE_ORDER, which
            // handleDcd reads.
            arguments = bundleOf(
                    "PULSE_ORDER_GUID" to pulseOrderGuid,
                    "STORE_ID" to storeId,
                    "CHECK_IN_STATUS" to carsideOrderStatus,
                    "AUTO_CHECKIN_OPTED_IN" to dcdAutoCheckInOptedIn,
                    "DCD_FUTURE_ORDER" to dcdFutureOrder
            )
        }
    }
}
