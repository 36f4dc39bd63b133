/*
 * Bundles the values for a help tray screen as one immutable data class: store address, phone,
 * optional location and close time, driver phone, display flags, survey entries and a non-null
 * fallback location.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domtracker.domain.model.SurveyInfo

@ExcludeFromJacocoGeneratedReport
data class HelpTrayState(
    val storeAddress: String,
    val storeLocation: LatLng?,
    val storePhone: String,
    val driverPhoneNumber: String,
    val storeCloseTime: String?,
    val shouldShowDigTile: Boolean,
    val showDriverPhoneNumber: Boolean,
    val isTextDriverAvailable: Boolean,
    val surveyInfo: List<SurveyInfo>,
    val fallbackLocation: LatLng
)
