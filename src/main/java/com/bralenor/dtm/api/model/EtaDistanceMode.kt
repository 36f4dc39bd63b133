/*
 * Pairs optional ETA and distance text with their travel mode.
 */
package com.bralenor.dtm.api.model

data class EtaDistanceMode(
    val eta: String?,
    val distance: String?,
    val mode: RouteTravelMode
)
