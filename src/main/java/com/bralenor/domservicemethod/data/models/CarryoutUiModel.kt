/*
 * Parcelable carryout UI state pairing a nullable availability flag with available-hours text,
 * writable to a Parcel.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class CarryoutUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = "",
) : Parcelable
