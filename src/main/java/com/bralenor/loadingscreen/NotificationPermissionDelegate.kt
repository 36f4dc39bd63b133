/*
 * Runs the notification permission flow at most once per app version, and only on Android 13+ when
 * the permission is not yet granted. showingNotificationPermission records the version and shows
 * an in-app dialog. A grant in that dialog launches the system request, and a denial within 500 ms
 * of launch opens device settings instead. Every path that begins with the dialog ends in
 * listener.onNotificationPermissionFlowDone. Both launchers are registered in the constructor, so
 * the delegate must be created before the activity is started, as the Activity Result API
 * requires.
 */
package com.bralenor.loadingscreen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat

import com.bralenor.dialogs.NotificationsPermissionsDialog
import com.bralenor.helper.PreferenceProvider
import com.bralenor.utils.BuildConfigUtil
import com.bralenor.utils.navigateToDeviceSettingsIntent

class NotificationPermissionDelegate(
    private val activity: HomeActivity,
    private val listener: Listener
) {
    /**
     * Time of the last system permission request, used to detect an instant denial.
     */
    private var requestTime = 0L

    private val launcher =
        activity.registerForActivityResult(RequestPermission(), ::handlePermissionResult)
    private val settingsLauncher =
        activity.registerForActivityResult(StartActivityForResult(), ::handleSettingsResult)

    /**
     * Returns true only when the dialog was shown; the caller should then wait for the listener.
     * The version is saved before showing, so a dismissed dialog is not offered again in this
     * version.
     */
    fun showingNotificationPermission(): Boolean {
        // Checking if permission is required and if already shown for this version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            == PackageManager.PERMISSION_GRANTED ||
            BuildConfigUtil.getVersionName() == PreferenceProvider.getPreferencesHelper()
                .notificationPermissionShownVersion
        ) {
            return false
        }
        PreferenceProvider.getPreferencesHelper()
            .setNotificationPermissionShownVersion(BuildConfigUtil.getVersionName())

        activity.supportFragmentManager.setFragmentResultListener(
            "NotificationsPermissionsDialog",
            activity,
            ::handlePermissionDialogResult
        )

        NotificationsPermissionsDialog.newInstance().show(
            activity.supportFragmentManager,
            "NotificationsPermissionsDialog"
        )

        return true
    }

    private fun handlePermissionResult(success: Boolean?) {
        // Example: a denial 300 ms after launch opens settings, while one after 800 ms ends the
        // flow. A null result also ends the flow.
        if (success == false && System.currentTimeMillis() - requestTime <= 500L) {
            // A denial arriving right away means no system dialog was shown, so open the settings instead.
            settingsLauncher.launch(navigateToDeviceSettingsIntent(activity))
        } else {
            listener.onNotificationPermissionFlowDone()
        }
    }

    private fun handleSettingsResult(result: ActivityResult) {
        listener.onNotificationPermissionFlowDone()
    }

    private fun handlePermissionDialogResult(requestKey: String, result: Bundle) {
        // A missing key counts as not granted, which ends the flow without a system request.
        val permissionGranted =
            result.getBoolean("NotificationsPermissionsDialog_Key", false)
        if (permissionGranted) {
            requestTime = System.currentTimeMillis()
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            listener.onNotificationPermissionFlowDone()
        }
    }

    fun interface Listener {
        fun onNotificationPermissionFlowDone()
    }
}
