package com.bralenor.domlocationsdk.extension

import androidx.annotation.DrawableRes
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.domain.model.Location

/**
 * A map marker at this point showing the given drawable; no marker without a point.
 */
fun LatLng?.createLocation(@DrawableRes drawableIcon: Int): Location? =
    this?.let { Location(latLng = it, icon = drawableIcon) }
