package com.bralenor.tracker.piepass.presentation

/**
 * What the tracker's Pie Pass check-in shows after a tap: the "too early" dialog while check-in is
 * not open yet, or the pop-up telling the customer their place is included.
 */
enum class PiePassViewState {
    INACTIVE_DIALOG,
    INFORMATIVE_POPUP
}
