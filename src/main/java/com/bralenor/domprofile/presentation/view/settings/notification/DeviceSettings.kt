/*
 * Renders the device-settings row of the notification settings screen: a full-width column with a
 * background fill, holding one notification item whose title and description come from CMS. The
 * caller supplies whether the toggle is checked and enabled, and gets a no-argument callback on
 * any toggle change. The tag constants let UI tests find each part. Two previews seed the CMS
 * strings before drawing the enabled and disabled states.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItem
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemAction
import com.bralenor.domprofile.presentation.components.notificationItem.NotificationItemState

@Composable
internal fun DeviceSettings(
    enabled: Boolean,
    checked: Boolean,
    onDeviceSettingsClicked: () -> Unit
) {
    // The container's children are merged into a single semantics node marked as a heading, so
    // accessibility services treat the section as one titled block.
    val modifier = Modifier
        .background(DomColor.backgroundPrimary, RectangleShape)
        .fillMaxWidth()
        .testTag(DEVICE_SETTINGS_SECTION_TAG)
        .semantics(mergeDescendants = true) {
            heading()
        }

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toggle's new value is dropped here: the callback only signals that a change was
        // requested, and the shown state still comes from the caller through checked.
        NotificationItem(
            state = NotificationItemState(
                title = cmsString(key = DOMCMSEnumKeys.DEVICE_SETTINGS),
                description = cmsString(key = DOMCMSEnumKeys.NOTIFICATIONS_OFF_DESCRIPTION),
                isChecked = checked,
                isEnabled = enabled,
                titleTag = DEVICE_SETTINGS_SECTION_TITLE_TAG,
                descriptionTag = DEVICE_SETTINGS_SECTION_DESCRIPTION_TAG,
                toggleTag = DEVICE_SETTINGS_TOGGLE_TAG,
            ),
            action = NotificationItemAction(onCheckedChange = {
                onDeviceSettingsClicked()
            })
        )
    }
}

/**
 * Test tags for finding the container, title, description and toggle in UI tests.
 */
internal const val DEVICE_SETTINGS_SECTION_TAG = "NotificationSettingsContainer"
internal const val DEVICE_SETTINGS_SECTION_TITLE_TAG = "DeviceSettingsSectionTitle"
internal const val DEVICE_SETTINGS_SECTION_DESCRIPTION_TAG = "DeviceSettingsSectionDescription"
internal const val DEVICE_SETTINGS_TOGGLE_TAG = "DeviceSettingsToggle"

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeviceSettingsEnabled() {
    setupStrings()
    DeviceSettings(
        enabled = true,
        checked = true,
        onDeviceSettingsClicked = {}
    )
}
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun DeviceSettingsDisabled() {
    setupStrings()
    DeviceSettings(
        enabled = false,
        checked = false,
        onDeviceSettingsClicked = {}
    )
}

/**
 * Seeds the two CMS keys that DeviceSettings reads, so the previews show readable text rather than
 * depending on a lookup with no value set.
 */
private fun setupStrings() {
    setCMSString(DOMCMSEnumKeys.DEVICE_SETTINGS, "Device Settings")
    setCMSString(
        DOMCMSEnumKeys.NOTIFICATIONS_OFF_DESCRIPTION,
        "Notifications are currently turned off. You can turn them on in the Device Settings"
    )
}
