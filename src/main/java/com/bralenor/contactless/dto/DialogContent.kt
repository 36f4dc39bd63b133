/*
 * Carries three nullable strings as one dialog content entry, which can travel through Parcels or
 * Java serialization.
 */
package com.bralenor.contactless.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class DialogContent(
    val imageUrl: String?,
    val text: String?,
    val resolution: String?
) : Parcelable, Serializable
