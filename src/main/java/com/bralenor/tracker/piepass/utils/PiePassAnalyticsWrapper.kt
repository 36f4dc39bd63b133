/*
 * Sends Pie Pass analytics events. The click handlers pick an event name from the repository's
 * check-in state or from the dialog type. Each of them then calls trackPiePassEvent, which builds
 * one Analytics event in the "Pie Pass" group. Two names are private, so only this file's check-in
 * handler can send them.
 */
package com.bralenor.tracker.piepass.utils

import com.bralenor.analytics.Analytics
import com.bralenor.factory.Factory
import com.bralenor.tracker.piepass.presentation.PiePassDialogType

const val EVENT_INFORMATIONAL = "Informational"
const val EVENT_ORDER_CONFIRMATION_TRACKER = "Orderconfirmation_Tracker"
const val EVENT_ORDER_CONFIRMATION_EXIT = "Orderconfirmation_Exit"
private const val EVENT_CHECKIN = "Checkin"
const val EVENT_CHECKIN_LOADING = "Checkin_Loading"
private const val EVENT_EARLY_CHECKIN = "Early_Checkin_Attempt"
const val EVENT_EARLY_CHECKIN_ACKNOWLEDGMENT = "Early_Checkin_Acknowledgement"
const val EVENT_EARLY_CHECKIN_EXIT = "Early_Checkin_Exit"
internal const val EVENT_CHECKIN_FAILURE_ACKNOWLEDGMENT = "Checkin_Failure_Acknowledgement"
internal const val EVENT_CHECKIN_FAILURE_EXIT = "Checkin_Failure_Exit"
const val PIE_PASS_CONFIRMATION_PAGE = "confirmation"

fun trackPiePassCheckInButtonClick() {
    val currentOrderStatus = Factory.piePassCheckInRepository.currentOrderStatus
    // Checkin is sent when the repository reports check-in enabled, otherwise
    // Early_Checkin_Attempt. With no current order status, both the order id and the tracker
    // status are null and are left out of the event.
    val eventName = if (Factory.piePassCheckInRepository.isCheckInEnabled()) EVENT_CHECKIN else EVENT_EARLY_CHECKIN
    trackPiePassEvent(eventName = eventName, pulseOrderId = currentOrderStatus?.pulseOrderGuid, trackerStatus = currentOrderStatus?.orderStatus?.name)
}

fun trackPiePassDialogCloseButtonClick(dialogType: PiePassDialogType) {
    // The when is used as a value, so it must cover every PiePassDialogType; adding a type fails
    // to compile until it gets an event here and in the OK handler.
    val eventName = when (dialogType) {
        PiePassDialogType.EARLY_CHECK_IN -> EVENT_EARLY_CHECKIN_EXIT
        PiePassDialogType.CHECK_IN_FAILED -> EVENT_CHECKIN_FAILURE_EXIT
    }
    trackPiePassEvent(eventName)
}

fun trackPiePassDialogOkButtonClick(dialogType: PiePassDialogType) {
    val eventName = when (dialogType) {
        PiePassDialogType.EARLY_CHECK_IN -> EVENT_EARLY_CHECKIN_ACKNOWLEDGMENT
        PiePassDialogType.CHECK_IN_FAILED -> EVENT_CHECKIN_FAILURE_ACKNOWLEDGMENT
    }
    trackPiePassEvent(eventName)
}

fun trackPiePassEvent(eventName: String, pageName: String = "Pizza Tracker", pulseOrderId: String? = null, trackerStatus: String? = null) {
    // Page name defaults to "Pizza Tracker". The order id and label are set only when non-null,
    // and trackerStatus becomes the event label, e.g. "ON_THE_RACK" for an order on the rack.
    Analytics.trackEvent(Analytics
            .Builder()
            .eventName(eventName)
            .pageName(pageName)
            .group("Pie Pass")
            .apply { pulseOrderId?.let { pulseOrderId(it) } }
            .apply { trackerStatus?.let { eventLabel(it) } }
            .build())
}

/**
 * Events of the Pie Pass A/B test's screens (the pre-pay dialog of experience C), sent like the other
 * Pie Pass events.
 */
fun trackPiePassAbTestEvent(eventName: String) {
    // The defaults apply here, so these events carry the "Pizza Tracker" page and no order id or
    // label.
    trackPiePassEvent(eventName)
}
