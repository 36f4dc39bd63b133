package com.bralenor.android.sdk.core.models

import java.io.Serializable

/**
 * The CDN's version of the older app's configuration (config_version.cfg): a changed code makes the app fetch the
 * configuration again instead of using the cached one (LoaderTaskHelper); the share of users the redesigned screens
 * are rolled out to (InitialLaunchViewModel), in percent.
 */
data class ApplicationConfigVersion(
    var configVersionCode: Int = 0,
    var redesignRolloutPercentage: Int? = null
) : Serializable
