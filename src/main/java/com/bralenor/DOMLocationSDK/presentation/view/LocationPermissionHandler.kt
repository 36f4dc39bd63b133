package com.bralenor.domlocationsdk.presentation.view

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * A launcher that asks for one location permission (launch it with e.g. ACCESS_FINE_LOCATION) and then runs
 * [onPermissionGranted] or [onPermissionDenied].
 */
@Composable
fun locationPermissionHandler(
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
): ManagedActivityResultLauncher<String, Boolean> =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onPermissionResult(onPermissionGranted, onPermissionDenied, granted)
    }

fun onPermissionResult(onPermissionGranted: () -> Unit, onPermissionDenied: () -> Unit, granted: Boolean) {
    if (granted) onPermissionGranted() else onPermissionDenied()
}
