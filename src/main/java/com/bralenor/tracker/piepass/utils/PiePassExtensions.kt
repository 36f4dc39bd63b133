/*
 * Holds Pie Pass helpers for the order tracker: a remote-config gate, status checks on
 * TrackerOrderStatus, and fragment-manager calls that add the check-in fragment and show the
 * dialogs. handlePiePassCheckIn drives the flow. After the feature check it adds the check-in
 * fragment, then hands the order to the repository, and may show the confirmation dialog. The
 * check-in fragment is found by tag, so a second call does not add another.
 */
package com.bralenor.tracker.piepass.utils

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.bralenor.R
import com.bralenor.android.sdk.common.DateUtil
import com.bralenor.config.ConfigKey
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.factory.Factory
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.bralenor.tracker.piepass.presentation.PiePassCheckInFragment
import com.bralenor.tracker.piepass.presentation.PiePassConfirmationDialogFragment
import com.bralenor.tracker.piepass.presentation.PiePassDialogFragment
import com.bralenor.tracker.piepass.presentation.PiePassDialogType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val KEY_PIE_PASS_DIALOG_TYPE = "key-pie-pass-dialog-type"
const val KEY_PIE_PASS_DIALOG_LOBBY = "key-pie-pass-dialog-lobby"
/**
 * 60 × 1000 = 60,000 ms in a minute, kept as Int and widened to Long where it is multiplied.
 */
const val MINUTE_IN_MILLI_SECONDS = 60 * 1000
const val CHECK_CONFIRMATION_AFTER = 3000L
const val CHECK_IN_CONFIRMATION_TIMEOUT = 10000L
const val RACK_TIME_EXPIRATION_IN_MINUTES = 45

fun isPiePassAllowed(): Boolean {
    return Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.PIE_PASS)
}

fun TrackerOrderStatus.isPiePassEligible(): Boolean {
    return serviceMethod == ServiceMethod.CARRYOUT
}

/**
 * A null receiver gives false, because null never equals a status. IN_THE_OVEN, ON_THE_RACK and
 * COMPLETE count as ready.
 */
fun TrackerOrderStatus?.isOrderReadyForCheckIn() = this?.orderStatus == OrderStatus.IN_THE_OVEN || isOrderReadyForPickup()

fun TrackerOrderStatus?.isOrderReadyForPickup() = this?.orderStatus == OrderStatus.ON_THE_RACK || this?.orderStatus == OrderStatus.COMPLETE

/**
 * 45 × 60,000 = 2,700,000 ms are passed to dateAfter with the rack time. A COMPLETE order without
 * a rackTime gives null from let, which is not true, so the result is false.
 */
fun TrackerOrderStatus?.isCheckInTimeExpired() = this?.orderStatus == OrderStatus.COMPLETE && this?.rackTime?.let {
    DateUtil.dateAfter(it.time, RACK_TIME_EXPIRATION_IN_MINUTES * MINUTE_IN_MILLI_SECONDS.toLong())
} == true

fun AppCompatButton.setButtonColor(color: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, color)
}

fun handlePiePassCheckIn(activity: TrackerActivity, trackerInfo: TrackerInfo, placeOrderTrackerInfo: PlaceOrderTrackerInfo?, trackerOrderStatus: TrackerOrderStatus?, shouldShowPiePassDialog: Boolean) {
    // With the feature off, nothing is added, loaded or shown.
    if (isPiePassAllowed()) {
        activity.supportFragmentManager.showPiePassCheckInFragment()
        if (placeOrderTrackerInfo == null) {
            // The repository call runs in a coroutine on GlobalScope, so this function returns
            // before the tracked order is processed.
            GlobalScope.launch {
                Factory.piePassCheckInRepository.onTrackOrder(activity.session, trackerInfo, trackerOrderStatus, activity.session.storeProfile)
            }
        } else {
            Factory.piePassCheckInRepository.onOrderPlaced(placeOrderTrackerInfo, activity.session.storeProfile)
            // getAndSet runs before shouldShowPiePassDialog is checked, so the flag is cleared
            // even when the dialog suppresses the popup. The popup therefore appears at most once
            // per time the flag is set.
            if (Factory.piePassCheckInRepository.getAndSetShowConfirmationPopup.getAndSet(false) && !shouldShowPiePassDialog) {
                PiePassConfirmationDialogFragment().show(activity.supportFragmentManager, "PiePassConfirmationDialogFragment")
            }
        }
    }
}

fun FragmentManager.showPiePassCheckInFragment(): Int {
    // A check-in fragment already under the tag (added by an earlier call, or restored with a
    // recreated activity) is kept, and no second one is added.
    if (findFragmentByTag("PiePassCheckInFragment") != null) return -1
    // commit returns a negative id here because addToBackStack is not called. Both paths therefore
    // return a negative number.
    return beginTransaction()
            .add(R.id.layoutMain, PiePassCheckInFragment(), "PiePassCheckInFragment")
            .commit()
}

fun FragmentManager.showPiePassDialog(dialogType: PiePassDialogType, isLobbyClosed: Boolean) {
    PiePassDialogFragment()
            .apply {
                // The dialog type and lobby flag travel in the arguments bundle under these two
                // keys, so they survive the dialog being recreated.
                arguments = bundleOf(KEY_PIE_PASS_DIALOG_TYPE to dialogType, KEY_PIE_PASS_DIALOG_LOBBY to isLobbyClosed)
            }.show(this, "PiePassDialogFragment")
}
