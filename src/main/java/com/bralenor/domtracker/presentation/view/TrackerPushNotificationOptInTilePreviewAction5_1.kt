/*
 * Private object usable wherever a String-to-Unit callback is expected; invoke drops its argument
 * and carries the Jacoco exclusion annotation.
 */
package com.bralenor.domtracker.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object TrackerPushNotificationOptInTilePreviewAction5 : (String) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: String) = Unit
}
