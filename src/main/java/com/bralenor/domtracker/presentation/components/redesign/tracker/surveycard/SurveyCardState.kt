/*
 * Holds the survey card's title, button label and click callback, which SurveyCard reads.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.surveycard

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SurveyCardState(
    val title: String,
    val buttonText: String,
    val onClick: () -> Unit,
)
