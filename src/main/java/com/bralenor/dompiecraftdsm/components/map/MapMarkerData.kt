/*
 * Holds a marker's map position, an index, and an optional drawable resource id that defaults to
 * null.
 */
package com.bralenor.dompiecraftdsm.components.map

import androidx.annotation.DrawableRes
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.google.android.gms.maps.model.LatLng

@ExcludeFromJacocoGeneratedReport
data class MapMarkerData(
    val index: Int,
    val latLng: LatLng,
    @DrawableRes val icon: Int? = null,
)
