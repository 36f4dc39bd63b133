package com.bralenor.domlocationsdk.presentation.extension

import com.bralenor.domlocationsdk.domain.model.LatLng
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory

/**
 * The Maps SDK's position for this point; bearing and the estimate flag are not part of it.
 */
fun LatLng.toLatLng(): com.google.android.gms.maps.model.LatLng =
    com.google.android.gms.maps.model.LatLng(latitude, longitude)

/**
 * Camera update centring this point at the given zoom; fails (instead of throwing) when the Maps SDK cannot build
 * updates, e.g. before it is initialized.
 */
fun LatLng.updateCameraPosition(zoom: Float): Result<CameraUpdate> =
    runCatching { CameraUpdateFactory.newLatLngZoom(toLatLng(), zoom) }
