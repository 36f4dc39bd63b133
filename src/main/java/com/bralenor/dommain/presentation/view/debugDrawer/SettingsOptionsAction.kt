/*
 * Groups ten no-argument callbacks into one value, so a debug drawer settings screen can receive
 * every option handler together.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.runtime.Stable

/**
 * Data class equality compares each lambda by identity, so two instances are equal only when they
 * hold the same function objects.
 */
@Stable
data class SettingsOptionsAction(
    val onCloseClick: () -> Unit,
    val onEnvHasChanged: () -> Unit,
    val featureFlagsClicked: () -> Unit,
    val analyticsTableClicked: () -> Unit,
    val onAbTestClicked: () -> Unit,
    val onPushTrackOrder: () -> Unit,
    val resetPasswordClicked: () -> Unit,
    val onDeeplinkClicked: () -> Unit,
    val onImageMonitorClicked: () -> Unit,
    val onCMSValidationClicked: () -> Unit
)
