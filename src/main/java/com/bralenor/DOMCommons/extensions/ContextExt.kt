/*
 * Extension helpers on Android contexts that find the activity behind a context, check location
 * and notification permissions, and open system screens through intents: app settings,
 * notification settings, maps, dialer, SMS and URLs. Each launcher builds an intent and calls
 * startActivity at once. Only openPhone catches ActivityNotFoundException.
 */
package com.bralenor.domcommons.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

/**
 * Unwraps nested ContextWrapper layers recursively until an Activity is found. A context whose
 * base chain ends without an activity, such as the application context, yields null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

/**
 * Returns true when either fine or coarse location is granted, so approximate-only access also
 * counts.
 */
fun Context.hasLocationGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isNotificationPermissionGranted(): Boolean {
    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions report it as
    // granted.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
}

fun Context.openAppSettings() {
    // Opens this app's details page in system settings, addressed by a package URI built from
    // packageName.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}

fun Context.openMaps(lat: Double, lon: Double) {
    val gmmIntentUri = "https://www.google.com/maps/search/?api=1&query=$lat,$lon"
    Intent(Intent.ACTION_VIEW, gmmIntentUri.toUri()).also {
        startActivity(it)
    }
}

fun Context.openMapsWithRoute(startLat: Double, startLon: Double, endLat: Double, endLon: Double) {
    val gmmIntentUri = "https://www.google.com/maps/dir/?api=1&origin=$startLat,$startLon&destination=$endLat,$endLon&travelmode=driving"
    Intent(Intent.ACTION_VIEW, gmmIntentUri.toUri()).also {
        startActivity(it)
    }
}

fun Context.openNotificationSettings() {
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        // NEW_TASK lets the intent start from a non-activity context such as the application.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        startActivity(it)
    }
}

fun Context.openPhone(phoneNumber: String) {
    Intent(Intent.ACTION_DIAL).apply {
        data = "tel:$phoneNumber".toUri()
    }.also {
        // If no dialer app is installed, the exception is ignored and the call does nothing.
        try {
            startActivity(it)
        } catch (e: ActivityNotFoundException) {
        }
    }
}

fun Context.openSms(phoneNumber: String) {
    Intent(Intent.ACTION_VIEW).apply {
        data = "smsto:$phoneNumber".toUri()
    }.also {
        startActivity(it)
    }
}

fun Context.openUrl(url: String) {
    Intent(Intent.ACTION_VIEW, url.toUri()).also {
        startActivity(it)
    }
}

/**
 * Check whether a rationale should be shown before requesting the notification permission.
 */
fun Activity.shouldShowRequestPermissionRationale(): Boolean {
    val permission = Manifest.permission.POST_NOTIFICATIONS
    return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
}
