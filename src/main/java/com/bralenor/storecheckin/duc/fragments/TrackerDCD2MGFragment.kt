package com.bralenor.storecheckin.duc.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer

import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.DateFormatUtil
import com.bralenor.android.sdk.common.DeviceCapabilities
import com.bralenor.android.sdk.common.LocalizationUtil
import com.bralenor.common.kt.BaseActivity
import com.bralenor.common.kt.permission.CallStorePermission
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.ecommerce.order.models.tracker.CarsideOrder
import com.bralenor.ecommerce.order.models.tracker.FulfillmentState
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.ecommerce.order.util.StringUtil
import com.bralenor.factory.Factory
import com.bralenor.storecheckin.duc.dialogs.Dcd2MgDetailsDialog
import com.bralenor.storecheckin.duc.dialogs.Dcd2mgPuwConfirmationDialogFragment
import com.bralenor.storecheckin.duc.dialogs.DucDialogFragment
import com.bralenor.storecheckin.duc.dto.Dcd2MGState
import com.bralenor.storecheckin.duc.dto.Dcd2MgData
import com.bralenor.storecheckin.duc.dto.DucGeofenceCheckInStatusDto
import com.bralenor.storecheckin.duc.geofence.DCDHelper
import com.bralenor.utils.setViewGone
import com.bralenor.utils.setViewVisible
import com.bralenor.views.ParkingInstructionsView
import com.vallerel.R

/**
 * Acts as the listener for the arrival-error dialog and for the pickup window confirmation dialog,
 * and shows both through childFragmentManager.
 */
class TrackerDCD2MGFragment : TrackerDucBaseFragment(),
        DucDialogFragment.DucDialogListener,
        Dcd2mgPuwConfirmationDialogFragment.Dcd2mgPuwConfirmationDialogFragmentListener {

    /**
     * Bundle keys shared by newInstance, which writes them, and onAfterViews, which reads them
     * back.
     */
    companion object {
        private const val PULSE_ORDER_GUID = "PULSE_ORDER_GUID"
        private const val STORE_ID = "STORE_ID"
        private const val CHECK_IN_STATUS = "CHECK_IN_STATUS"
        private const val AUTO_CHECKIN_OPTED_IN = "AUTO_CHECKIN_OPTED_IN"
        private const val DCD_FUTURE_ORDER = "DCD_FUTURE_ORDER"

        fun newInstance(
            pulseOrderGuid: String?,
            storeId: String?,
            carsideOrderStatus: CarsideOrder?,
            dcdAutoCheckInOptedIn: Boolean,
            dcdFutureOrder: String?
        ) = TrackerDCD2MGFragment()
            .apply {
                // bundleOf accepts only types a Bundle can hold, so CarsideOrder must be one of
                // them; DCD_FUTURE_ORDER is read only when no carside order was passed.
                arguments = bundleOf(
                    PULSE_ORDER_GUID to pulseOrderGuid,
                    STORE_ID to storeId,
                    CHECK_IN_STATUS to carsideOrderStatus,
                    AUTO_CHECKIN_OPTED_IN to dcdAutoCheckInOptedIn,
                    DCD_FUTURE_ORDER to dcdFutureOrder)
            }
    }

    /**
     * Both are passed unchanged to every check-in, still-waiting and event-stream call on
     * viewModel; a null value is forwarded as is.
     */
    internal var pulseOrderGuid: String? = null
    internal var storeId: String? = null

    /**
     * The carside order from arguments; it picks the first screen in onAfterViews and feeds the
     * auto check-in instruction text.
     */
    private var carsideOrderStatus: CarsideOrder? = null
    private var dcdAutoCheckInOptedIn: Boolean = false
    /**
     * True only when the store allows pickup window orders and the remote pickup window feature is
     * on; it controls whether the pickup window button is shown.
     */
    private var isAllowPickupWindowOrders = false
    /**
     * Taken from the store profile; when false, a pickup window order never shows the timer and
     * guarantee views.
     */
    private var isDcdgPuwGuarantee = false
    /**
     * Set only from the passed carside order, so it stays false when the fragment was created
     * without one.
     */
    private var isPickupWindowOrder = false

    /**
     * Each view is looked up with requireView on first access and then cached by lazy for the life
     * of this fragment instance, so none may be touched before the view exists.
     */
    private val legalCopyContainer by lazy { requireView().findViewById<LinearLayout>(R.id.ll_legal_text_host) }
    private val loadingView by lazy { requireView().findViewById<ProgressBar>(R.id.pb_loading_view) }
    private val imHereView by lazy { requireView().findViewById<View>(R.id.rll_im_here) }
    private val parkingView by lazy { requireView().findViewById<ParkingInstructionsView>(R.id.piv_parking) }
    private val imHereButton by lazy { requireView().findViewById<Button>(R.id.btn_dcg_im_here) }

    private val imHereInstructionTv by lazy { requireView().findViewById<TextView>(R.id.tv_im_here_instruction) }

    private val puwButton by lazy { requireView().findViewById<Button>(R.id.btn_dcg_puw) }
    private val youAreCheckedInView by lazy { requireView().findViewById<ImageView>(R.id.iv_you_are_checked_in) }
    private val almostReadyView by lazy { requireView().findViewById<ImageView>(R.id.iv_order_almost_ready) }
    private val timerView by lazy { requireView().findViewById<View>(R.id.rl_2mg_timer) }
    private val timerViewTimeTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_text) }
    private val timerViewStartAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_start_at) }
    private val timerViewEndAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_end_at) }
    private val timerHereComesView by lazy { requireView().findViewById<View>(R.id.rl_2mg_timer_here_comes) }
    private val timerHereComesTimeTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_here_comes_text) }
    private val timerHereComesStartAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_here_comes_start_at) }
    private val timerHereComesEndAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_here_comes_end_at) }
    private val timerHereComesStoppedTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_here_comes_stopped) }
    private val timerThankYouView by lazy { requireView().findViewById<View>(R.id.rl_2mg_timer_thank_you) }
    private val timerThankYouTimerTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_thank_you_text) }
    private val timerThankYouStartAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_thank_you_start_at) }
    private val timerThankYouEndAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_timer_thank_you_end_at) }
    private val freePizzaView by lazy { requireView().findViewById<View>(R.id.rl_2mg_free_pizza) }
    private val freePizzaStartAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_free_pizza_start_at) }
    private val freePizzaEndAtTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_free_pizza_end_at) }
    /**
     * Views of the still-waiting section inside the end view; handleCustomerStillWaitingTps and
     * handleStillWaitingCTA toggle them.
     */
    internal val freePizzaCustomerExtraTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_free_pizza_customer_extra) }
    internal val freePizzaCallStoreTv by lazy { requireView().findViewById<TextView>(R.id.tv_2mg_free_pizza_call_store) }
    internal val freePizzaCallStoreCta by lazy { requireView().findViewById<TextView>(R.id.tv_dcd_call_store_cta) }
    internal val freePizzaYesNotifyCta by lazy { requireView().findViewById<Button>(R.id.btn_dcd_yes_notify_us) }
    internal val freePizzaNoCta by lazy { requireView().findViewById<Button>(R.id.btn_dcd_no) }

    /**
     * Sets the starting state of the screen. The arguments and store flags must be read before the
     * branches below use them, and handleInitDcd2Mg and handleLegalText must run before any click
     * can arrive.
     */
    override fun onAfterViews() {

        // Reads the values stored by newInstance; a missing auto check-in flag counts as false.
        requireArguments().also {
            storeId = it.get(STORE_ID) as String?
            pulseOrderGuid = it.get(PULSE_ORDER_GUID) as String?
            carsideOrderStatus = it.get(CHECK_IN_STATUS) as CarsideOrder?
            dcdAutoCheckInOptedIn = it.getBoolean(AUTO_CHECKIN_OPTED_IN, false)
        }

        // The two event streams go through the same routing, and the timer, end-state and check-in
        // streams come from calls this fragment makes on viewModel.
        viewModel.sseStatusLiveData.observe(this) { onDcdgStateChanged(it) }
        viewModel.sseDCDStatusLiveData.observe(this) { onDcdgStateReceived(it) }
        viewModel.autoCheckInLiveData.observe(this) { it?.let(::onAutoCheckInStatusReceived) }
        viewModel.dcd2MGTimerLiveData.observe(this) { onTimerTextChanged(it) }
        viewModel.dcd2MGEndStateLiveData.observe(this) { onFreePizzaDataLoaded(it) }
        viewModel.dcd2MGCheckInLiveData.observe(this) { onCheckInStatusLoaded(it) }

        // Uses the profile already loaded by the tracker if there is one; otherwise
        // onStoreProfileLoaded applies the same flags once it arrives.
        storeProfile = trackerViewModel.storeProfileData.value
        // also returns its receiver, so the observer after the elvis is registered only when
        // storeProfile is null, never in addition to this block.
        storeProfile?.also {
            isAllowPickupWindowOrders = it.isAllowPickupWindowOrders && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DRIVE_UP_CARRYOUT_PUW_ENABLED)
            isDcdgPuwGuarantee = it.isAllowDcdgPuw
            showPuwButton(isAllowPickupWindowOrders)
        } ?: trackerViewModel.storeProfileData.observe(this) { onStoreProfileLoaded(it) }

        // Set only on the ORDER_PLACED path, so tracker statuses are watched there only after all
        // views and listeners are set up.
        var shouldWatchTps = false

        carsideOrderStatus?.also {
            // Compares the order placement with the same string resource that onOkayGotItClicked
            // sends when checking in for a pickup window.
            isPickupWindowOrder = it.orderPlacement == getString(R.string.pickup_window_order_placement_type)
            if (it.status == FulfillmentState.ORDER_PLACED) {
                imHereView.setViewVisible()
                setParkingInstructions()
                shouldWatchTps = true
            } else {
                // Any other status means the order is past arrival, so the loading view waits for
                // the first event from the stream, which onDCDGEvent handles.
                loadingView.setViewVisible()
                viewModel.startSseConnectionIfNotAlready(pulseOrderGuid)
            }
        } ?: run {
            imHereView.setViewVisible()
            setParkingInstructions()

            // I-am-here button should be disabled if being viewed as a future DCD order
            if (StringUtil.isNotBlank(requireArguments().getString(DCD_FUTURE_ORDER))) {
                imHereButton.isEnabled = false
                puwButton.isEnabled = false
                imHereInstructionTv.setText(R.string.dcd_checkin_bar_text_future_order)
            }

            // Registered whether or not the order is a future one, so it also starts status
            // watching once the order status is known and not FUTURE.
            handleDcdFutureOrder()
        }

        handleInitDcd2Mg()
        handleLegalText()

        if (shouldWatchTps) {
            handleObservingTps()
        }

        // Runs before setAutoCheckInText below, whose non-null result replaces any instruction
        // text set earlier in this method, including the future-order text.
        DCDHelper.requestPermissionIfNotGranted(session, this)
        setAutoCheckInText()
    }

    /**
     * Shared by all three call-store controls; without a store profile or telephony on the device
     * the tap does nothing.
     */
    private fun callStore() {
        storeProfile?.also {
            if (DeviceCapabilities.hasTelephonyCapabilities(activity)) {
                CallStorePermission(activity as BaseActivity, it.phoneNumber).checkPermissionAndMakeStoreCall()
            }
        }
    }

    /**
     * Updates the still-waiting section of the end view from tracker statuses until COMPLETE, when
     * the observer removes itself.
     */
    private fun handleCustomerStillWaitingTps() {
        trackerViewModel.trackerStatusData.observe(this, object : Observer<TrackerOrderStatus> {
            override fun onChanged(value: TrackerOrderStatus) {
                value.carsideOrder?.also {
                    when (it.status) {
                        FulfillmentState.STILL_WAITING_ASK -> {
                            // Once the call-store control is visible, the customer has already
                            // answered or been past this step, so the yes and no buttons are not
                            // shown again.
                            if (freePizzaCallStoreCta.visibility != View.VISIBLE) {
                                freePizzaYesNotifyCta.setViewVisible()
                                freePizzaNoCta.setViewVisible()
                                freePizzaCallStoreTv.setViewVisible()

                                freePizzaYesNotifyCta.setOnClickListener { onYesNotifyClicked(it) }
                                freePizzaNoCta.setOnClickListener { onNoNotifyClicked(it) }
                            }
                        }
                        // Shows the customer-extra text only if the carside order says the
                        // customer is still waiting.
                        FulfillmentState.STILL_WAITING_RESPONSE -> {
                            handleStillWaitingCTA(it.customerStillWaiting)
                        }
                        FulfillmentState.TEAM_MEMBER_OUT -> {
                            handleStillWaitingCTA(false)
                        }
                        // Calls handleStillWaitingCTA first because it resets
                        // freePizzaCallStoreTv, and then replaces that text with the
                        // delivery-attempted copy.
                        FulfillmentState.DELIVERY_ATTEMPTED -> {
                            handleStillWaitingCTA(true)
                            freePizzaCustomerExtraTv.text = getString(R.string.dcd_customer_extra_delivery_attempted)
                            freePizzaCallStoreTv.text = getString(R.string.dcd_order_delivery_attempted_store_call)
                        }
                        // COMPLETE is the last state handled here, so the observer is removed and
                        // later statuses leave the section as it is.
                        FulfillmentState.COMPLETE -> {
                            handleStillWaitingCTA(false)
                            trackerViewModel.trackerStatusData.removeObserver(this)
                        }
                        else -> {
                            // treat other states as not applicable
                        }
                    }
                }
            }

        })
    }

    /**
     * Updates the UI at once, before the request is sent, so both answers hide the buttons
     * straight away.
     */
    private fun onYesNotifyClicked(view: View) {
        handleStillWaitingCTA(true)
        viewModel.requestCustomerStillWaiting(pulseOrderGuid, storeId, true)
    }

    private fun onNoNotifyClicked(view: View) {
        handleStillWaitingCTA(false)
        viewModel.requestCustomerStillWaiting(pulseOrderGuid, storeId, false)
    }

    private fun handleDcdFutureOrder() {
        trackerViewModel.trackerStatusData.observe(this, object : Observer<TrackerOrderStatus> {
            override fun onChanged(value: TrackerOrderStatus) {
                value.orderStatus?.also {
                    // The first status other than FUTURE enables both buttons, removes this
                    // observer and hands over to handleObservingTps.
                    if (it != OrderStatus.FUTURE) {
                        imHereButton.isEnabled = true
                        puwButton.isEnabled = true
                        imHereInstructionTv.setText(R.string.dcd_checkin_bar_text_not_future_order)
                        trackerViewModel.trackerStatusData.removeObserver(this)
                        handleObservingTps()
                        return
                    }

                    imHereButton.isEnabled = false
                    puwButton.isEnabled = false
                    imHereInstructionTv.setText(R.string.dcd_checkin_bar_text_future_order)
                }
            }
        })
    }

    /**
     * The two timer-area buttons are looked up directly because they have no cached fields; all
     * three handlers just call callStore.
     */
    private fun handleInitDcd2Mg() {
        imHereButton.setOnClickListener { onImHereClicked(it) }

        requireView().findViewById<Button>(R.id.btn_stop_timer).setOnClickListener { onFirstStoreCallClicked(it) }
        requireView().findViewById<Button>(R.id.btn_store_call).setOnClickListener { onSecondStoreCallClicked(it) }
        freePizzaCallStoreCta.setOnClickListener { onThirdStoreCallClicked(it) }
    }

    private fun onImHereClicked(view: View) {
        Analytics.trackEvent(Analytics.Builder()
            .pageName("Order Confirmation")
            .eventName("Im_Here")
            .group("Drive Up Carryout")
            .build())
        // The loading view must be visible, because onDCDGEvent treats a visible loading view as
        // the first event after check-in.
        loadingView.setViewVisible()
        imHereView.setViewGone()
        viewModel.dcd2MGCheckIn(pulseOrderGuid, storeId)
    }

    private fun onFirstStoreCallClicked(view: View) {
        callStore()
    }

    private fun onSecondStoreCallClicked(view: View) {
        callStore()
    }

    private fun onThirdStoreCallClicked(view: View) {
        callStore()
    }

    /**
     * Colors both highlight phrases in the legal copy and makes the second one open the details
     * dialog. Both phrases must appear in the copy, and indexOf uses only their first occurrence.
     */
    private fun handleLegalText() {
        val tvLegalCopy = requireView().findViewById<TextView>(R.id.tv_dcg_legal)
        val legalCopy = getString(R.string.dcg_legal_copy)
        val highlight1 = getString(R.string.dcg_legal_highlight_1)
        val highlight2 = getString(R.string.dcg_legal_highlight_2)
        val spannable = SpannableString(legalCopy)

        // Setting highlights
        var highlight1Start = legalCopy.indexOf(highlight1, startIndex = 0, ignoreCase = false)
        // Each span ends at its start plus the phrase length; for example, "See details" in "Terms
        // apply. See details" starts at 13 and ends at 24.
        var highlight1End = highlight1Start + highlight1.length
        var highlight2Start = legalCopy.indexOf(highlight2, startIndex = 0, ignoreCase = false)
        var highlight2End = highlight2Start + highlight2.length

        // Color for the first highlight
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dominosDarkBlue)), highlight1Start, highlight1End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Color for the second highlight
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dominosRed)), highlight2Start, highlight2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // On click event for second highlight
        val dcd2mgDetailsDialog = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Dcd2MgDetailsDialog().show(childFragmentManager, "Dcd2MgDetailsDialog")
            }
        }
        // The click span covers the same range as the second color span, so only the colored
        // phrase opens Dcd2MgDetailsDialog.
        spannable.setSpan(dcd2mgDetailsDialog, highlight2Start, highlight2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvLegalCopy.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvLegalCopy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleObservingTps() {
        trackerViewModel.trackerStatusData.observe(this, object : Observer<TrackerOrderStatus> {
            override fun onChanged(value: TrackerOrderStatus) {
                if (imHereView.visibility != View.VISIBLE) {
                    // Stop observing once imHereView is no longer visible
                    trackerViewModel.trackerStatusData.removeObserver(this)
                    return
                }

                val carsideOrder = value.carsideOrder
                val fulfillmentState = carsideOrder?.status
                // A null carside order gives a false value here and a null state below, so the
                // update is ignored.
                val isPuwOrder = carsideOrder?.orderPlacement == resources.getString(R.string.pickup_window_order_placement_type)

                fulfillmentState?.let {
                    when (fulfillmentState) {
                        FulfillmentState.ORDER_PLACED -> {
                            // skip order placed state.
                        }
                        else -> {

                            if (isPuwOrder) {
                                youAreCheckedInView.setImageResource(R.drawable.dcd_pickup_box)
                            }
                            imHereView.setViewGone()
                            youAreCheckedInView.setViewVisible()
                            // Uses the placement of this tracker update rather than the
                            // isPickupWindowOrder field, and reads the guarantee flag as it stands
                            // now.
                            handlePuwGuarantee(isPuwOrder, isDcdgPuwGuarantee)

                            trackerViewModel.trackerStatusData.removeObserver(this)
                        }
                    }
                }
            }
        })
    }

    /**
     * Starts the event stream for regular orders and for pickup window orders with a guarantee;
     * for example, a pickup window order with no guarantee gets no stream and loses its legal
     * text.
     */
    private fun handlePuwGuarantee(isPuwOrder: Boolean, isDcdgPuwGuarantee: Boolean) {
        // Only start sse if it is
        // - not a pickup window order, or
        // - pickup window order that is guaranteed
        // otherwise hide the legal copy
        if (isPuwOrder && isDcdgPuwGuarantee || !isPuwOrder) {
            // The stream starts one second after this call, through the main-looper Handler that
            // Handler() binds to when called on the UI thread.
            Handler().postDelayed({
                startSseConnection()
            }, 1000)
        } else {
            legalCopyContainer.setViewGone()
        }
    }

    private fun startSseConnection() {
        viewModel.startSseConnectionIfNotAlready(pulseOrderGuid)
    }

    /**
     * Moves the still-waiting section into its answered layout: the call-store control and text
     * are shown, the yes and no buttons are hidden, and the extra text depends on the flag.
     */
    internal fun handleStillWaitingCTA(customerStillWaiting: Boolean) {
        freePizzaCallStoreCta.setViewVisible()
        freePizzaYesNotifyCta.setViewGone()
        freePizzaNoCta.setViewGone()
        freePizzaCallStoreTv.setViewVisible()

        freePizzaCallStoreTv.setText(R.string.dcd_customer_call_store_extra)
        if (customerStillWaiting) {
            freePizzaCustomerExtraTv.setViewVisible()
        } else {
            freePizzaCustomerExtraTv.setViewGone()
        }
    }

    /**
     * Applies the same flags as the already-loaded branch in onAfterViews, so both ways of loading
     * the profile end in the same state.
     */
    internal fun onStoreProfileLoaded(profile: StoreProfile) {
        this.storeProfile = profile
        isAllowPickupWindowOrders = profile.isAllowPickupWindowOrders && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.DRIVE_UP_CARRYOUT_PUW_ENABLED)
        isDcdgPuwGuarantee = profile.isAllowDcdgPuw
        showPuwButton(isAllowPickupWindowOrders)
    }

    /**
     * result.first says whether check-in succeeded, where null counts as a failure, and
     * result.second says whether it was a pickup window check-in.
     */
    internal fun onCheckInStatusLoaded(result: Pair<Boolean?, Boolean>) {
        loadingView.setViewGone()
        if (result.first == true) {
            // Has been checked in
            if (result.second) {
                youAreCheckedInView.setImageResource(R.drawable.dcd_pickup_box)
            }
            youAreCheckedInView.setViewVisible()
            // result.second is passed as the pickup window flag, so a pickup window check-in
            // without a guarantee does not start the stream.
            handlePuwGuarantee(result.second, isDcdgPuwGuarantee)
        } else {
            // Has not been checked in, error check-in API call, go back to I-am-here checkpoint
            imHereView.setViewVisible()
            setParkingInstructions()
            DucDialogFragment.show(childFragmentManager, R.string.dcd_message_arrival_error, R.string.dcd_button_arrival_error, DucDialogFragment.DucDialogType.HERE_CALL_FAILED)
        }
    }

    /**
     * Null values are filtered out at the observer, so only real status objects are forwarded to
     * viewModel with the order id.
     */
    internal fun onAutoCheckInStatusReceived(dto: DucGeofenceCheckInStatusDto) {
        viewModel.onReceivedAutoCheckInStatus(pulseOrderGuid, dto)
    }

    /**
     * Timer ticks are shown only while the timer view is visible; a tick arriving after the view
     * was hidden stops the timer in viewModel.
     */
    internal fun onTimerTextChanged(s: String) {
        if (timerView.visibility == View.VISIBLE) {
            timerViewTimeTv.text = s
        } else {
            viewModel.stop2MgTimerIfRunning()
        }
    }

    /**
     * Hiding the timer here also makes later ticks stop the timer through onTimerTextChanged,
     * before the end view and its still-waiting watch start.
     */
    internal fun onFreePizzaDataLoaded(data: Dcd2MgData) {
        timerView.setViewGone()
        onFreePizzaEvent(data)
        handleCustomerStillWaitingTps()
    }

    /**
     * Pickup window orders without a guarantee always end in the plain checked-in view, whatever
     * the event contains.
     */
    internal fun onDcdgStateChanged(event: Pair<Dcd2MGState?, Dcd2MgData>) {
        if (!isDcdgPuwGuarantee && isPickupWindowOrder) {
            onPuwNotGuaranteeEvent()
        } else {
            onDCDGEvent(event.first, event.second)
        }
    }

    /**
     * Uses the same routing as onDcdgStateChanged, so both streams follow one rule.
     */
    internal fun onDcdgStateReceived(event: Pair<Dcd2MGState?, Dcd2MgData>) {
        if (!isDcdgPuwGuarantee && isPickupWindowOrder) {
            onPuwNotGuaranteeEvent()
        } else {
            onDCDGEvent(event.first, event.second)
        }
    }

    /**
     * Works as a state machine whose current state is the visible view. The first event after
     * loading picks the entry view, and later events move only forward along the allowed paths.
     */
    private fun onDCDGEvent(dcd2MGState: Dcd2MGState?, dcd2MgData: Dcd2MgData) {
        // A visible loading view means no state view has been chosen yet; an unknown or null state
        // leaves the loading view showing.
        if (loadingView.visibility == View.VISIBLE) {
            // Display the checked-in view or start 2M timer, hide the loading view
            when (dcd2MGState) {
                Dcd2MGState.DRIVE_UP_CARRYOUT, Dcd2MGState.DRIVE_UP_CARRYOUT_STATUS -> {
                    loadingView.setViewGone()
                    almostReadyView.setViewVisible()
                }
                Dcd2MGState.DCDG_TIMER_START -> {
                    loadingView.setViewGone()
                    onStartTimerEvent(dcd2MgData)
                }
                Dcd2MGState.DCDG_TIMER_PAUSE -> {
                    loadingView.setViewGone()
                    onTimerHereComesEvent(dcd2MgData)
                }
                Dcd2MGState.DCDG_TIMER_END -> {
                    loadingView.setViewGone()
                    onFreePizzaEvent(dcd2MgData)
                }
                else -> return
            }
        } else {
            // Display the timer, switch to the timer layout from checked-in view layout
            if (youAreCheckedInView.visibility == View.VISIBLE) {
                // From the checked-in view, only a timer-start event goes straight to the timer;
                // any other event shows the almost-ready view first.
                youAreCheckedInView.setViewGone()

                // Checks run in the order checked-in, almost-ready, timer, timer paused, thank you
                // and end view, and exactly one branch handles each event.
                if (dcd2MGState == Dcd2MGState.DCDG_TIMER_START) {
                    onStartTimerEvent(dcd2MgData)
                } else {
                    almostReadyView.setViewVisible()
                }
                return
            // Hide the almost ready view and start the timer
            } else if (almostReadyView.visibility == View.VISIBLE) {
                // The almost-ready view waits only for a timer start; other events are ignored.
                if (dcd2MGState == Dcd2MGState.DCDG_TIMER_START) {
                    almostReadyView.setViewGone()
                    onStartTimerEvent(dcd2MgData)
                }
            // Start 2M timer, switch to the traffic coming in view, or start 2M free pizza
            } else if (timerView.visibility == View.VISIBLE) {
                // While the timer is shown, a repeated start leaves a running timer alone, a pause
                // swaps to the paused view, and an end goes through viewModel, which is expected
                // to emit the end-state data handled by onFreePizzaDataLoaded.
                when (dcd2MGState) {
                    Dcd2MGState.DCDG_TIMER_START -> {
                        // A start event arriving while the timer is shown does not restart the
                        // timer if it is already running.
                        viewModel.start2MGTimerIfItsNotAlreadyRunning(dcd2MgData)
                    }
                    Dcd2MGState.DCDG_TIMER_PAUSE -> {
                        timerView.setViewGone()
                        onTimerHereComesEvent(dcd2MgData)
                    }
                    Dcd2MGState.DCDG_TIMER_END -> {
                        // Unlike the other transitions, the end view is not shown here directly;
                        // it appears only when viewModel emits the end-state data.
                        viewModel.switchTo2MGEndAfterTimer(dcd2MgData)
                    }
                    else -> return
                }
            // Switch from traffic coming in view to the thank you for ordering view, or start 2M free pizza
            } else if (timerHereComesView.visibility == View.VISIBLE) {
                // In the paused view, status events decide the outcome: COMPLETE swaps to the
                // thank-you view, and DELIVERY_ATTEMPTED adds a notice inside the paused view
                // without leaving it.
                if (dcd2MGState == Dcd2MGState.DRIVE_UP_CARRYOUT_STATUS || dcd2MGState == Dcd2MGState.DRIVE_UP_CARRYOUT) {
                    when (dcd2MgData.status) {
                        FulfillmentState.COMPLETE -> {
                            timerHereComesView.setViewGone()

                            // The thank-you view takes its data from the event passed in.
                            onTimerThankYouEvent(dcd2MgData)
                        }
                        FulfillmentState.DELIVERY_ATTEMPTED -> {
                            // These views are looked up each time, so repeated delivery-attempted
                            // events just show the same notice again.
                            val delivery_attempted = requireView().findViewById<View>(R.id.rl_2mg_timer_here_comes_delivery_attempted)
                            delivery_attempted.setViewVisible()

                            val tvDeliveryAttempted = requireView().findViewById<TextView>(R.id.tv_2mg_timer_here_comes_delivery_attempted)
                            tvDeliveryAttempted.text = getString(R.string.dcd_order_delivery_attempted_store_call)
                        }
                        else -> {
                        } // Treat other states as not applicable
                    }
                } else if (dcd2MGState == Dcd2MGState.DCDG_TIMER_END) {
                    // The timer reaching its end while paused still moves the screen to the end
                    // view.
                    timerHereComesView.setViewGone()
                    onFreePizzaEvent(dcd2MgData)
                }
            // Switch from thank you for ordering view to free 2M pizza view
            } else if (timerThankYouView.visibility == View.VISIBLE) {
                // The thank-you view only waits for a timer-end event.
                if (dcd2MGState == Dcd2MGState.DCDG_TIMER_END) {
                    timerThankYouView.setViewGone()
                    onFreePizzaEvent(dcd2MgData)
                }
            // Handle tps
            } else if (freePizzaView.visibility == View.VISIBLE) {
                // Once the end view is shown, every later event re-runs the still-waiting
                // handling.
                handleCustomerStillWaitingTps()
            }
        }
    }

    /**
     * The start and end times are both formatted from guaranteeStartAt, with the end worked out by
     * the second formatter.
     */
    private fun onFreePizzaEvent(dcd2MgData: Dcd2MgData) {
        freePizzaView.setViewVisible()

        freePizzaStartAtTv.text = getString(R.string.timer_start_at, DateFormatUtil.formatDateForDcd2Mg(dcd2MgData.guaranteeStartAt))
        freePizzaEndAtTv.text = getString(R.string.timer_end_at, DateFormatUtil.formatDateForDcd2MgFreePizzaTime(dcd2MgData.guaranteeStartAt))
    }

    /**
     * Shows the checked-in view with the pickup box image and hides the legal copy, since no
     * guarantee applies.
     */
    private fun onPuwNotGuaranteeEvent() {
        loadingView.setViewGone()
        youAreCheckedInView.setViewVisible()
        legalCopyContainer.setViewGone()
        youAreCheckedInView.setImageResource(R.drawable.dcd_pickup_box)
    }

    /**
     * Asks viewModel to run the timer for this data; its ticks come back through
     * onTimerTextChanged, which fills in the timer text.
     */
    private fun onStartTimerEvent(dcd2MgData: Dcd2MgData) {
        timerView.setViewVisible()

        // The timer view is made visible before the timer starts, so the first tick is not treated
        // as stale by onTimerTextChanged.
        viewModel.timerEvent(dcd2MgData)

        timerViewStartAtTv.text = getString(R.string.timer_start_at, DateFormatUtil.formatDateForDcd2Mg(dcd2MgData.guaranteeStartAt))
        timerViewEndAtTv.text = getString(R.string.timer_end_at, DateFormatUtil.formatDateForDcd2MgFreePizzaTime(dcd2MgData.guaranteeStartAt))
    }

    /**
     * Freezes the display on the paused state: the shown time is worked out by viewModel from the
     * event, and the stopped-at text comes from guaranteePausedAt.
     */
    private fun onTimerHereComesEvent(dcd2MgData: Dcd2MgData) {
        timerHereComesView.setViewVisible()
        // Uses the same calculation as the thank-you view, so both show the same paused time for
        // the same data.
        timerHereComesTimeTv.text = viewModel.calculatePauseAtTimeForPauseEvent(dcd2MgData)
        timerHereComesStartAtTv.text = getString(R.string.timer_start_at, DateFormatUtil.formatDateForDcd2Mg(dcd2MgData.guaranteeStartAt))
        timerHereComesEndAtTv.text = getString(R.string.timer_end_at, DateFormatUtil.formatDateForDcd2MgFreePizzaTime(dcd2MgData.guaranteeStartAt))
        timerHereComesStoppedTv.text = getString(R.string.timer_stopped_at, DateFormatUtil.formatDateForDcd2Mg(dcd2MgData.guaranteePausedAt))
    }

    /**
     * Shows the same start, end and paused-time values as the paused view, taken from the event
     * that completed the order.
     */
    private fun onTimerThankYouEvent(dcd2MgData: Dcd2MgData) {
        timerThankYouView.setViewVisible()
        timerThankYouTimerTv.text = viewModel.calculatePauseAtTimeForPauseEvent(dcd2MgData)
        timerThankYouStartAtTv.text = getString(R.string.timer_start_at, DateFormatUtil.formatDateForDcd2Mg(dcd2MgData.guaranteeStartAt))
        timerThankYouEndAtTv.text = getString(R.string.timer_end_at, DateFormatUtil.formatDateForDcd2MgFreePizzaTime(dcd2MgData.guaranteeStartAt))
    }

    private fun setAutoCheckInText() {
        val textResoure = DCDHelper.getInformationText(requireContext(), carsideOrderStatus, dcdAutoCheckInOptedIn)
        // The returned value is converted to Int and used as a string resource id.
        textResoure?.let { imHereInstructionTv.setText(it.toInt()) }
    }

    /**
     * Picks the Spanish instruction when the locale is Spanish and the English one otherwise,
     * using whatever storeProfile holds at this moment; null is passed through when it is missing.
     */
    private fun setParkingInstructions() {
        val languageTranslations = storeProfile?.languageTranslations
        if (LocalizationUtil.isSpanishLocale()) {
            parkingView.bind(languageTranslations?.es?.carsideParkingInstruction)
        } else {
            parkingView.bind(languageTranslations?.en?.carsideParkingInstruction)
        }
    }

    /**
     * The button is only ever shown here, never hidden, so a store that later reports no pickup
     * windows keeps its default visibility.
     */
    private fun showPuwButton(isPuwAvailable: Boolean) {
        if (isPuwAvailable) {
            puwButton.setViewVisible()
            puwButton.setOnClickListener { onPuwButtonClicked(it) }
        }
    }

    /**
     * The confirmation dialog gets the guarantee flag, and agreeing calls back into
     * onOkayGotItClicked.
     */
    private fun onPuwButtonClicked(view: View) {
        Dcd2mgPuwConfirmationDialogFragment.newInstance(isDcdgPuwGuarantee).show(childFragmentManager, "Dcd2mgPuwConfirmationDialogFragment")
    }

    /**
     * The lazy view fields and onAfterViews rely on the ids in this layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.xlayout_tracker_dcd_2mg_legacy_view, container, false)
    }

    /**
     * Both remaining callbacks defer to the interface defaults; only the yes press adds behavior.
     */
    override fun onDucDialogNoPressed(type: DucDialogFragment.DucDialogType) {
        super<DucDialogFragment.DucDialogListener>.onDucDialogNoPressed(type)
    }

    /**
     * Only the arrival-error dialog records an analytics event; other dialog types do nothing
     * here.
     */
    override fun onDucDialogYesPressed(type: DucDialogFragment.DucDialogType) {
        when (type) {
            DucDialogFragment.DucDialogType.HERE_CALL_FAILED -> {
                Analytics.trackEvent(Analytics.Builder()
                    .pageName("Order Confirmation")
                    .eventName("Arrival_Error")
                    .group("Drive Up Carryout")
                    .build())
            }
            else -> {
                // ignore and do nothing
            }
        }
    }
    override fun onDucDialogDismissed(type: DucDialogFragment.DucDialogType) {
        super<DucDialogFragment.DucDialogListener>.onDucDialogDismissed(type)
    }

    override fun onOkayGotItClicked() {
        loadingView.setViewVisible()
        imHereView.setViewGone()
        viewModel.dcd2MGCheckIn(pulseOrderGuid,
                storeId,
                getString(R.string.pickup_window_order_placement_type))
    }

    /**
     * Refreshes the instruction text and geofence each time the screen returns, since permissions
     * may have changed while it was in the background.
     */
    override fun onResume() {
        super.onResume()
        setAutoCheckInText()

        val context = this.requireContext()
        // Sets the geofence only if location permission is granted, as requested in onAfterViews.
        DCDHelper.setGeofenceIfPermissionGranted(context, session)
    }

    /**
     * onStart and onStop tie the event stream to the visible lifecycle through viewModel.
     */
    override fun onStart() {
        super.onStart()
        viewModel.handleSseOnStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleSseOnStop()
    }
}
