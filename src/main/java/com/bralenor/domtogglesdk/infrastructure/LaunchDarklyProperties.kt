/*
 * Fixed LaunchDarkly property keys, where value holds the exact string, for example APP_VERSION
 * maps to "version".
 */
package com.bralenor.domtogglesdk.infrastructure

internal enum class LaunchDarklyProperties(
    val value: String,
) {
    MARKET("marketCode"),
    LANGUAGE("language"),
    STORE_ID("storeId"),
    PLATFORM("platform"),
    OS_VERSION("osVersion"),
    X_DPZ_D("X-DPZ-D"),
    APP_VERSION("version"),
}
