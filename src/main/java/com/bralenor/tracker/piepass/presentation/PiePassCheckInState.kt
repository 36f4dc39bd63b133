/*
 * Lists each check-in stage; the fragment maps each one to root visibility and a flipper panel.
 */
package com.bralenor.tracker.piepass.presentation

enum class PiePassCheckInState {
    LOADING,
    NOT_ELIGIBLE,
    CHECK_IN_DISABLED,
    CHECK_IN_ENABLED,
    SENDING_CHECK_IN_REQUEST,
    NOT_READY_FOR_PICKUP,
    READY_FOR_PICKUP,
    CHECK_IN_TIME_EXPIRED,
    WAITING_CONFIRMATION,
    CHECK_IN_FAILED,
    NOT_PRE_PAID
}
