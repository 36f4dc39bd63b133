/*
 * Holds the context constants and start-up wait times used by the client provider, plus an
 * extension that copies package details into the builder's application info.
 */
package com.bralenor.domtogglesdk.infrastructure

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder

internal const val MARKET = "US"

internal const val PLATFORM = "Android"

/**
 * Used by getClient, so the first init does not wait for start-up.
 */
internal const val START_WAIT_SECONDS = 0

internal const val START_MAX_WAIT_SECONDS = 5

internal fun LDConfig.Builder.setApplicationInfo(
    packageInfo: PackageInfo,
    packageManager: PackageManager
): LDConfig.Builder = apply {
    val applicationId: String = packageInfo.packageName
    // This is an empty string when the package has no applicationInfo.
    val applicationName =
        packageInfo.applicationInfo?.let { packageManager.getApplicationLabel(it).toString() }
            .orEmpty()
    // The long version code is sent as the application version, and versionName is sent separately
    // as the version name.
    val applicationVersionCode = packageInfo.longVersionCode.toString()
    val applicationVersionName = packageInfo.versionName
    applicationInfo(ApplicationInfoBuilder().apply {
        applicationId(applicationId)
        applicationName(applicationName)
        applicationVersion(applicationVersionCode)
        applicationVersionName(applicationVersionName)
    })
}
