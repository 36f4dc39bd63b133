/*
 * Lists the two values a TrackerPollingData can carry in its trackerIdentifier field.
 */
package com.bralenor.domcommons.common.pollingmanager

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class TrackerIdentifier{
    HOME,
    TRACKER
}
