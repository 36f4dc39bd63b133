/*
 * Parcelable customer vehicle make, model and color, each defaulting to an empty string.
 */
package com.bralenor.storecheckin.duc.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerVehicleDto(
    var make: String = "",
    var model: String = "",
    var color: String = ""
) : Parcelable
