/*
 * Shows a geolocation call-to-action whose tap is first reported as true and then handled by a
 * three-way decision. The tap lambda is remembered, keyed on every value it captures, so it is
 * rebuilt only when one of them changes. handleGeolocationClick continues if location is already
 * granted. It launches the fine-location request if the caller says the request has not yet been
 * made, and otherwise opens the app's settings. The caller owns permissionHandlerWasCalled and
 * must flip it after the first request.
 */
package com.bralenor.domservicemethod.view

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.hasLocationGranted
import com.bralenor.domcommons.extensions.openAppSettings
import com.bralenor.domlocationsdk.presentation.view.locationPermissionHandler
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationAction
import com.bralenor.dompiecraftdsm.atoms.geolocationCTA.GeolocationCTA

/**
 * This preview uses no-op callbacks with permissionHandlerWasCalled = true, so a tap without
 * permission goes to settings.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PermissionRequestButtonPreview() {
    val permissionLauncher = locationPermissionHandler(
        onPermissionGranted = {},
        onPermissionDenied = {}
    )
    PermissionRequestButton(
        permissionLauncher = permissionLauncher,
        permissionHandlerWasCalled = true,
        onGeolocationCTAClickedChanged = {},
        onHasLocationGranted = {}
    )
}

@Composable
internal fun PermissionRequestButton(
    permissionLauncher: ActivityResultLauncher<String>,
    permissionHandlerWasCalled: Boolean,
    onGeolocationCTAClickedChanged: (Boolean) -> Unit,
    onHasLocationGranted: () -> Unit = {},
    isLoading: Boolean = false
) {
    val context = LocalContext.current
    // Leaving any captured value out of these keys would keep an old lambda that acts on stale
    // inputs.
    val onGeolocationCTAClicked = remember(
        onGeolocationCTAClickedChanged,
        permissionHandlerWasCalled,
        context,
        permissionLauncher,
        onHasLocationGranted
    ) {
        {
            // The tap is reported before the permission decision, whatever that decision turns out
            // to be.
            onGeolocationCTAClickedChanged.invoke(true)
            handleGeolocationClick(
                permissionHandlerWasCalled,
                context,
                permissionLauncher,
                onHasLocationGranted
            )
        }
    }
    GeolocationCTA(GeolocationAction(onGeolocationCTAClicked), isLoading)
}

private fun handleGeolocationClick(
    permissionHandlerWasCalled: Boolean,
    context: Context,
    permissionLauncher: ActivityResultLauncher<String>,
    onHasLocationGranted: () -> Unit = {}
) {
    // The order matters. Checking the grant first means a user who already has permission never
    // sees the dialog or settings. Once a request was made, later taps open settings instead of
    // launching it again.
    when {
        context.hasLocationGranted() -> onHasLocationGranted()
        !permissionHandlerWasCalled -> permissionLauncher.launch(ACCESS_FINE_LOCATION)
        else -> context.openAppSettings()
    }
}
