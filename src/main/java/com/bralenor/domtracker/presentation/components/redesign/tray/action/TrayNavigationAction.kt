/*
 * Holds the two tray callbacks: one for reporting an issue and one that receives a survey string.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.action

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class TrayNavigationAction(
    val onReportIssueButtonClicked: () -> Unit,
    val onSurveyButtonClicked: (String) -> Unit
)
