/*
 * Shows the profile notification settings screen as a lazy list. The ViewModel's UI state is
 * collected and copied into a data holder, and its callbacks go into an action holder. Both are
 * handed to a stateless content composable that only reads them. A lifecycle-keyed effect reloads
 * the settings whenever the screen reaches STARTED or RESUMED. Two private composables drive the
 * same content with fixed data and no-op actions, after registering each CMS string it shows.
 */
package com.bralenor.domprofile.presentation.view.settings.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.setCMSString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domprofile.DOMCMSEnumKeys
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettings
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsAction
import com.bralenor.domprofile.presentation.components.notificationsSetting.NotificationSettingsState
import com.bralenor.domprofile.presentation.viewModel.ProfileNotificationSettingsViewModel
import androidx.compose.foundation.lazy.LazyColumn

@Composable
fun ProfileNotificationSettingsView(
    viewModel: ProfileNotificationSettingsViewModel
) {
    // Every new emission of uiState triggers recomposition, which rebuilds the data and action
    // holders below from the latest values.
    val uiState by viewModel.uiState.collectAsState()
    // Called on every recomposition, but its effect only restarts when the lifecycle state
    // changes, not when uiState changes.
    RefreshNotificationSettings(viewModel)

    val data = ProfileNotificationSettingsData(
        showDeviceSettings = uiState.showDeviceSettings,
        deviceSettingsEnabled = uiState.deviceSettingsEnabled,
        specialOfferAndDealsChecked = uiState.specialOfferAndDealsChecked,
        pizzaTrackerChecked = uiState.pizzaTrackerChecked,
        notificationSettingEnabled = uiState.notificationSettingEnabled
    )

    // The device-settings callback is wrapped in a lambda rather than a function reference; the
    // other two are passed straight through as references.
    val action = ProfileNotificationSettingsAction(
        onSpecialOfferAndDealsCheckedChange = viewModel::onSpecialOfferAndDealsCheckedChange,
        onPizzaTrackerCheckedChange = viewModel::onPizzaTrackerCheckedChange,
        onDeviceSettingsClicked = { viewModel.onOpenNotificationPermissionSettings() }
    )

    ProfileNotificationSettingsContent(data = data, action = action)
}

@Composable
private fun ProfileNotificationSettingsContent(
    data: ProfileNotificationSettingsData,
    action: ProfileNotificationSettingsAction
) {
    // The test tag is public so UI tests can find the whole screen container.
    val profileNotificationSettingsModifier = Modifier
        .background(color = DomColor.backgroundPrimary, shape = RectangleShape)
        .fillMaxSize()
        .testTag(NOTIFICATION_SETTINGS_CONTAINER_TAG)

    // Every item has a distinct constant key, so the device settings row can appear or disappear
    // without the items around it losing their identity.
    LazyColumn(profileNotificationSettingsModifier) {

        item(key = NOTIFICATION_HEADER_KEY) {
            ComposableSingletonsProfileNotificationSettingsViewKt.notificationsHeader(this)
        }

        item(key = MANAGE_NOTIFICATION_SECTION_TITLE_KEY) {
            ComposableSingletonsProfileNotificationSettingsViewKt.manageNotificationsTitle(this)
        }

        // When showDeviceSettings is false the row is left out entirely. The header, section title
        // and notification settings items always render, in that order.
        if (data.showDeviceSettings) {
            item(key = DEVICE_SETTINGS_KEY) {
                // Both enabled and checked come from deviceSettingsEnabled, so the switch shows as
                // checked exactly when it is enabled.
                DeviceSettings(
                    enabled = data.deviceSettingsEnabled,
                    checked = data.deviceSettingsEnabled,
                    onDeviceSettingsClicked = action.onDeviceSettingsClicked
                )
            }
        }

        item(key = NOTIFICATION_SETTINGS_KEY) {
            // The screen-level data and actions are repacked into the component's own state and
            // action types; the device settings fields are not passed on.
            NotificationSettings(
                state = NotificationSettingsState(
                    isEnabled = data.notificationSettingEnabled,
                    specialOfferAndDealsChecked = data.specialOfferAndDealsChecked,
                    pizzaTrackerChecked = data.pizzaTrackerChecked
                ),
                action = NotificationSettingsAction(
                    onSpecialOfferAndDealsCheckedChange = action.onSpecialOfferAndDealsCheckedChange,
                    onPizzaTrackerCheckedChange = action.onPizzaTrackerCheckedChange
                )
            )
        }
    }
}

@Composable
private fun RefreshNotificationSettings(viewModel: ProfileNotificationSettingsViewModel) {
    // currentStateAsState turns the lifecycle into Compose state, so each transition changes the
    // key of the effect below.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateAsState()

    // Each state change cancels and relaunches the effect. Coming back to the foreground moves
    // through STARTED and then RESUMED, so the reload can run up to twice.
    LaunchedEffect(lifecycleState) {
        if (lifecycleState == Lifecycle.State.STARTED ||
            lifecycleState == Lifecycle.State.RESUMED
        ) {
            // Refresh preferences when the lifecycle is started or resumed
            viewModel.loadDefaultSettings()
        }
    }
}


@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProfileNotificationSettingsViewDisabled() {
    setupStrings()
    // All defaults are used here, so this shows whichever state ProfileNotificationSettingsData
    // defaults to.
    val data = ProfileNotificationSettingsData()
    // The three no-op lambdas fill, in order, the special offers, pizza tracker and device
    // settings callbacks.
    val action = ProfileNotificationSettingsAction({}, {}, {})
    ProfileNotificationSettingsContent(data, action)
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProfileNotificationSettingsViewEnabled() {
    setupStrings()
    // Only the two toggles and showDeviceSettings are set; deviceSettingsEnabled and
    // notificationSettingEnabled keep their defaults.
    val data = ProfileNotificationSettingsData(
        specialOfferAndDealsChecked = true,
        pizzaTrackerChecked = true,
        showDeviceSettings = true
    )
    val action = ProfileNotificationSettingsAction({}, {}, {})
    ProfileNotificationSettingsContent(data, action)
}

@ExcludeFromJacocoGeneratedReport
private fun setupStrings() {
    setCMSString(
        DOMCMSEnumKeys.NOTIFICATIONS,
        "Notifications"
    )
    setCMSString(
        DOMCMSEnumKeys.PROFILE,
        "Profile"
    )
    setCMSString(
        DOMCMSEnumKeys.RECEIVE_UPDATES_GREAT_DEALS_YOU_WONT_MISS,
        "Receive updates about great deals you won’t want to miss."
    )
    setCMSString(
        DOMCMSEnumKeys.MANAGE_DELIVERY_AND_PROMOTIONAL_NOTIFICATION,
        "Manage delivery and promotional notifications"
    )
    setCMSString(
        DOMCMSEnumKeys.DEVICE_SETTINGS,
        "Device Settings"
    )
    setCMSString(
        DOMCMSEnumKeys.SPECIAL_OFFERS_AND_DEALS,
        "Special Offers & Deals"
    )
    setCMSString(
        DOMCMSEnumKeys.PIZZA_TRACKER_TITLE,
        "Pizza Tracker"
    )
    setCMSString(
        DOMCMSEnumKeys.PIZZA_TRACKER_DESCRIPTION,
        "Receive timely updates to track your order every step of the way."
    )
}

/**
 * The list item keys below are private; they only need to be unique within this LazyColumn.
 */
private const val MANAGE_NOTIFICATION_SECTION_TITLE_KEY = "ManageNotificationSectionTitleKey"
private const val DEVICE_SETTINGS_KEY = "DeviceSettingsKey"
private const val NOTIFICATION_SETTINGS_KEY = "NotificationSettingsKey"
private const val NOTIFICATION_HEADER_KEY = "NotificationTileHeaderKey"
/**
 * This tag is not used in this file but is public, so other code can refer to it.
 */
const val MANAGE_NOTIFICATION_SECTION_TITLE_TAG = "ManageNotificationSectionTitle"
const val NOTIFICATION_SETTINGS_CONTAINER_TAG = "NotificationSettingsContainer"
