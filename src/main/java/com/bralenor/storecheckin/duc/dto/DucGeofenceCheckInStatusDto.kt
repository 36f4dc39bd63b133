/*
 * Parcelable outcome of a geofence check-in, pairing an order id with a success flag.
 */
package com.bralenor.storecheckin.duc.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DucGeofenceCheckInStatusDto(val orderId: String, val successFull: Boolean) : Parcelable
