package com.bralenor.domtogglesdk.infrastructure

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.launchdarkly.sdk.android.h0
import com.launchdarkly.sdk.android.integrations.a

internal const val MARKET = "US"

internal const val PLATFORM = "Android"

/**
 * Zero means start without waiting for flag values.
 */
internal const val START_WAIT_SECONDS = 0

internal const val START_MAX_WAIT_SECONDS = 5

internal fun h0.setApplicationInfo(
    packageInfo: PackageInfo,
    packageManager: PackageManager
): h0 = apply {
    // These values describe the app to the flag service.
    val applicationId: String = packageInfo.packageName
    // An application without applicationInfo gets an empty name instead of null.
    val applicationName =
        packageInfo.applicationInfo?.let { packageManager.getApplicationLabel(it).toString() }
            .orEmpty()
    // The long version code keeps the full 64-bit value.
    val applicationVersionCode = packageInfo.longVersionCode.toString()
    val applicationVersionName = packageInfo.versionName
    c = a(0).apply {
        l(applicationId)
        m(applicationName)
        n(applicationVersionCode)
        o(applicationVersionName)
    }
}
