/*
 * Holds tracker click callbacks, each a no-op by default; only the survey callback receives a
 * String.
 */
package com.bralenor.domtracker.presentation

data class TrackerActionState(
    val onImHereClick: () -> Unit = {},
    val onImHereClickV2: () -> Unit = {},
    val onImGoingClick: () -> Unit = {},
    val onReportIssueButtonClicked: () -> Unit = {},
    val onSurveyButtonClicked: (String) -> Unit = {},
    val onTextYourDriverClick: () -> Unit = {},
)
