/*
 * An immutable value passed into UpdatesTray, holding actionTrack, an isOrderStopped flag and a
 * nullable pollingInterval.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class UpdatesTrayState(
    val actionTrack: String,
    val isOrderStopped: Boolean,
    val pollingInterval: Long?
)
