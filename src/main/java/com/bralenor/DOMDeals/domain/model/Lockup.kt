/*
 * Parcelable placement data for a lockup image: a source string plus optional x, y and width. Each
 * nullable Double is sent as an int presence flag, followed by the value only when it is present,
 * because Parcel has no nullable double.
 */
package com.bralenor.domdeals.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Lockup(
    val src: String?,
    val x: Double?,
    val y: Double?,
    val width: Double?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(src)
        // For x=1.5, y=null, width=20.0, the parcel after src holds 1, 1.5, 0, 1, 20.0. The reader
        // consumes a double only after a non-zero flag.
        dest.writeInt(if (x == null) 0 else 1)
        x?.let(dest::writeDouble)
        dest.writeInt(if (y == null) 0 else 1)
        y?.let(dest::writeDouble)
        dest.writeInt(if (width == null) 0 else 1)
        width?.let(dest::writeDouble)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lockup> = Creator()
    }

    class Creator : Parcelable.Creator<Lockup> {
        override fun createFromParcel(parcel: Parcel): Lockup {
            return Lockup(
                src = parcel.readString(),
                x = if (parcel.readInt() != 0) parcel.readDouble() else null,
                y = if (parcel.readInt() != 0) parcel.readDouble() else null,
                width = if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<out Lockup?> {
            return arrayOfNulls(size)
        }
    }
}
