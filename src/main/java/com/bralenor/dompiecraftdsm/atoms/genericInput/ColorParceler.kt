/*
 * Lets Parcelize store a Compose Color as four floats and rebuild a Color from them.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import android.os.Parcel
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.Parceler

@ExcludeFromJacocoGeneratedReport
object ColorParceler : Parceler<Color> {
    /**
     * Reads red, green, blue and alpha in the order write emits them, and the rebuilt color is
     * always tagged sRGB.
     */
    override fun create(parcel: Parcel): Color = Color(
        red = parcel.readFloat(),
        green = parcel.readFloat(),
        blue = parcel.readFloat(),
        alpha = parcel.readFloat(),
        colorSpace = ColorSpaces.Srgb,
    )

    override fun Color.write(parcel: Parcel, flags: Int) {
        parcel.writeFloat(red)
        parcel.writeFloat(green)
        parcel.writeFloat(blue)
        parcel.writeFloat(alpha)
    }
}
