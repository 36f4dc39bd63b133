/*
 * Returns a remembered launcher that requests a single runtime permission and sends the true or
 * false result to either onGranted or onDenied.
 */
package com.bralenor.domservicemethod

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun LocationPermissionHandler(
    onGranted: () -> Unit,
    onDenied: () -> Unit
): ActivityResultLauncher<String> {

    // This contract is rebuilt on every recomposition, but the launcher still registers only once.
    val permission = ActivityResultContracts.RequestPermission()

    // Handle result without rebuilding lambda on every recomposition
    val callback = remember(onGranted, onDenied) {
        { isGranted: Boolean ->
            if (isGranted) {
                onGranted()
            } else {
                onDenied()
            }
        }
    }

    // The caller launches with a permission name, and callback receives the result.
    return rememberLauncherForActivityResult(
        contract = permission,
        onResult = callback
    )
}
