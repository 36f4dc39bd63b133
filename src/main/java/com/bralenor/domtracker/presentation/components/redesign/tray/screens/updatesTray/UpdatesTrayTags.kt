/*
 * String constants used as Compose test tags, so UI tests can locate tray nodes by name.
 * UPDATES_TRAY_LIST_TAG is the tag that UpdatesTrayContent attaches to its LazyColumn.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object UpdatesTrayTags {
    const val UPDATES_TRAY_LIST_TAG = "UpdatesTrayList"

    const val UPDATES_TRAY_ITEM_TAG = "UpdatesTrayContainer"
    const val UPDATES_TRAY_TEXT_TITLE_TAG = "UpdatesTrayTitle"
    const val UPDATES_TRAY_TEXT_DESCRIPTION_TAG = "UpdatesTrayDescription"
    const val UPDATES_TRAY_TEXT_TIME_TAG = "UpdatesTrayTime"
}
