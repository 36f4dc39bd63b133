package com.bralenor.tracker.piepass.presentation

/**
 * The Pie Pass dialogs of the check-in screen: a check-in tapped too early, and a check-in that failed.
 */
enum class PiePassDialogType {
    EARLY_CHECK_IN,
    CHECK_IN_FAILED
}
