package com.bralenor.domservicemethod.data.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

/**
 * This sealed class represents the events for the order settings screen.
 */
@ExcludeFromJacocoGeneratedReport
sealed class OrderSettingsEvent {

    /**
     * Event to initialize the order settings screen with the selected order timing and future time state.
     */
    data class Initialize(
        val isLaterOptionSelected: Boolean,
        val futureTimeState: FutureTimeState,
    ) : OrderSettingsEvent()

    /**
     * Event triggered when the dates for future time are changed.
     *
     * @param futureTimeState The current state of future time available options.
     */
    data class OnFutureTimeChangedDate(
        val futureTimeState: FutureTimeState,
        val dateInMilliSec: Long?
    ) : OrderSettingsEvent()

    /**
     * Event triggered when a time is changed in the calendar.
     *
     * @param futureTimeState The current state of future time available options.
     * @param time The new time selected as a String.
     */
    data class OnFutureTimeChangedTime(
        val futureTimeState: FutureTimeState,
        val time: String,
    ) : OrderSettingsEvent()

    /**
     * Event triggered when the order timing changes.
     *
     * @param isLaterSelected Indicates if the 'Later' option is selected.
     * @param eventNameForAnalytics The event name for analytics purposes.
     */
    data class OnOrderTimingChanged(
        val isLaterSelected: Boolean,
        val eventNameForAnalytics: String? = null,
    ) : OrderSettingsEvent()


    /**
     * Event triggered when the user confirms to remove a deal that is not valid for Carryout service method.
     */
    data object OnConfirmCarryoutRemovingDeal : OrderSettingsEvent()

    /**
     * Event triggered to ClearNotification
     */
    data object ClearNotification : OrderSettingsEvent()

    /**
     * Event triggered to ClearAll
     */
    object ClearAll : OrderSettingsEvent()
}
