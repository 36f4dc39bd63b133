/*
 * Holds the flags and optional store hours that drive what the future-time section shows.
 */
package com.bralenor.domservicemethod.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Fullscreen mode defaults to off and storeHours to null.
 */
@ExcludeFromJacocoGeneratedReport
data class ConfirmServiceMethodFutureTimeSectionData(
    val isOrderTimingEnabled: Boolean,
    val shouldShowFutureTimeDateAndTime: Boolean,
    val isLaterOptionSelected: Boolean,
    val isFullscreenMode: Boolean = false,
    val storeHours: String? = null,
)
