/*
 * Parcelable hotspot UI state with a single nullable availability flag; @Parcelize supplies the
 * Parcel implementation.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parcelize

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class HotspotUiModel(
    val isAvailable: Boolean?
) : Parcelable
