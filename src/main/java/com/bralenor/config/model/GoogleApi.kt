package com.bralenor.config.model

/**
 * The Google API keys of the remote configuration's "api-config" JSON (ConfigKey.API_CONFIG), read with
 * RemoteConfiguration.getJsonValue: directions (driver route), geocoding, distance matrix (hotspots) and speech (bot).
 * A key the configuration does not hold stays null.
 */
data class GoogleApi(
        val direction: String? = null,
        val geoCoder: String? = null,
        val distanceMatrix: String? = null,
        val speech: String? = null
)
