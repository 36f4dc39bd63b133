/*
 * Declares suspending lookups for an application configuration and its version record, keyed by
 * app version, both nullable.
 */
package com.bralenor.cdn

import com.bralenor.android.sdk.core.models.ApplicationConfigVersion
import com.bralenor.android.sdk.core.models.ApplicationConfiguration

interface CDNMobileDataSource {
    suspend fun getConfig(appVersion: String): ApplicationConfiguration?

    suspend fun getConfigVersion(appVersion: String): ApplicationConfigVersion?
}
