/*
 * Groups a dialog's nullable title, initialDesc, ack and list of DialogContent entries, which can
 * travel through Parcels or Java serialization.
 */
package com.bralenor.contactless.dto

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Keep
@Parcelize
data class DialogData(
    val ack: String?,
    val content: List<DialogContent>?,
    val initialDesc: String?,
    val title: String?
) : Parcelable, Serializable
