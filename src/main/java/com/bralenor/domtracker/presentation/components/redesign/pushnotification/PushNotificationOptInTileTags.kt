/*
 * Holds the test tag strings that PushNotificationOptInTile attaches to its card, icon, title,
 * description and button, so UI tests can locate each element by the same constant.
 */
package com.bralenor.domtracker.presentation.components.redesign.pushnotification

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
internal object PushNotificationOptInTileTags {
    const val PUSH_OPT_IN_CONTENT_TAG = "PushOptInContent"
    const val PUSH_OPT_IN_TITLE_TAG = "PushOptInTitle"
    const val PUSH_OPT_IN_DESCRIPTION_TAG = "PushOptInDescription"
    const val PUSH_OPT_IN_ICON_TAG = "PushOptInIcon"
    const val PUSH_OPT_IN_BUTTON_TAG = "PushOptInButton"
}
