/*
 * Holds the test tag strings that RealTimeUpdateView puts on its card, title, description, phone
 * field and button, so UI tests can find each node through these same constants.
 */
package com.bralenor.domtracker.presentation.components.redesign.realtime

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal object RealTimeUpdateViewTags {
    internal const val REAL_TIME_UPDATE_VIEW_CONTENT_TAG = "RealTimeUpdateViewContent"
    internal const val REAL_TIME_UPDATE_VIEW_TITLE_TAG = "RealTimeUpdateViewTitle"
    internal const val REAL_TIME_UPDATE_VIEW_DESCRIPTION_TAG = "RealTimeUpdateViewDescription"
    internal const val REAL_TIME_UPDATE_VIEW_BUTTON_TAG = "RealTimeUpdateViewButton"
    internal const val REAL_TIME_UPDATE_VIEW_FIELD_TAG = "RealTimeUpdateViewField"
}
