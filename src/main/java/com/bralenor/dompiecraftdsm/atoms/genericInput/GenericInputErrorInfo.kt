/*
 * Parcelable error settings for a generic input: disabled by default, with no message and the
 * DomColor red800 color.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@ExcludeFromJacocoGeneratedReport
@Parcelize
data class GenericInputErrorInfo(
    val enabled: Boolean = false,
    val errorColor: @WriteWith<ColorParceler> Color = DomColor.red800,
    val errorMessage: String? = null,
) : Parcelable
