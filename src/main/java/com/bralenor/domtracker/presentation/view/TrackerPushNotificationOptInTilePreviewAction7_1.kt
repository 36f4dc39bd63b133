/*
 * Private singleton no-argument callback that does nothing when invoked, with its invoke annotated
 * for exclusion from Jacoco reports.
 */
package com.bralenor.domtracker.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object TrackerPushNotificationOptInTilePreviewAction7 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = Unit
}
