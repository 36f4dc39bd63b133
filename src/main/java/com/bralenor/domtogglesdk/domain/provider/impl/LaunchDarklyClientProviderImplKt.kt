/*
 * Attaches application metadata to a LaunchDarkly config builder and defines the startup wait
 * times and context constants used by the client provider.
 */
@file:JvmName("LaunchDarklyClientProviderImplKt")

package com.bralenor.domtogglesdk.domain.provider.impl

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.launchdarkly.sdk.android.LDConfig
import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder

/**
 * Fills an application info block with the package name, label, long version code and version
 * name, sets it on this builder, and returns the same builder for chaining.
 */
internal fun LDConfig.Builder.setApplicationInfo(
    packageInfo: PackageInfo,
    packageManager: PackageManager,
    appVersion: String,
): LDConfig.Builder {
    val applicationMetaHeader = ApplicationInfoBuilder().apply {
        applicationId(packageInfo.packageName)
        // The label lookup is skipped when applicationInfo is null, leaving an empty application
        // name.
        applicationName(packageInfo.applicationInfo?.let {
            packageManager.getApplicationLabel(it).toString()
        }.orEmpty())
        // The numeric version code is sent as text, e.g. 42 becomes "42", while the readable
        // version name goes separately below.
        applicationVersion(packageInfo.longVersionCode.toString())
        applicationVersionName(appVersion)
    }
    applicationInfo(applicationMetaHeader)
    return this
}

/**
 * Seconds LDClient.init may wait: 0 returns at once for getClient, and 5 is the longer wait for
 * the suspend getter.
 */
internal const val START_WAIT_SECONDS = 0
internal const val START_MAX_WAIT_SECONDS = 5

internal const val USER = "user"
internal const val PLATFORM = "Android"
