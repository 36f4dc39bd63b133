/*
 * Converts this module's LatLng into the location SDK's LatLng, passing coordinates and dropping
 * the bearing.
 */
@file:JvmName("LatLngKt")

package com.bralenor.domcommons.domain.models

internal fun LatLng.toLocationLatLng(): com.bralenor.domlocationsdk.domain.model.LatLng {
    return com.bralenor.domlocationsdk.domain.model.LatLng(
        latitude,
        longitude
    )
}
