/*
 * Carries a required survey id plus an optional URL, trigger, date strings and tile texts, and is
 * excluded from Jacoco coverage.
 */
package com.bralenor.domtracker.domain.model

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SurveyInfo(
	val surveyId: String,
	val surveyUrl: String?,
	val displayTrigger: String?,
	val startDate: String?,
	val endDate: String?,
	val ctaText: String?,
	val tileTitle: String?,
)
