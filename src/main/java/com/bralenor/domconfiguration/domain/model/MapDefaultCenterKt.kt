@file:JvmName("MapDefaultCenterKt")

package com.bralenor.domconfiguration.domain.model

/**
 * Fallback coordinates used when no default map center is configured.
 */
const val DEFAULT_FALLBACK_LATITUDE = 39.3789675

/**
 * Used with DEFAULT_FALLBACK_LATITUDE as MapDefaultCenter's default longitude.
 */
const val DEFAULT_FALLBACK_LONGITUDE = -100.3113087
