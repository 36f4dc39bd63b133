/*
 * Carries one selected value across an Android Parcel, with an optional part, portion, side option
 * quantity and customizations. writeToParcel and the private parcel constructor must handle the
 * fields in the same order: three strings, a flagged Int, then customizations.
 */
package com.bralenor.domproduct.presentation.data

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectedValueItemParcelable(
    val part: String? = null,
    val portion: String? = null,
    val value: String?,
    val sideOptionQuantity: Int? = null,
    val customizations: String? = null,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(part)
        dest.writeString(portion)
        dest.writeString(value)
        // Example: a quantity of 3 writes 1 then 3; a null quantity writes only 0, so the reader
        // consumes no quantity.
        if (sideOptionQuantity != null) {
            dest.writeInt(1)
            dest.writeInt(sideOptionQuantity)
        } else {
            dest.writeInt(0)
        }
        // Written after the quantity block, to match the last read in the constructor.
        dest.writeString(customizations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedValueItemParcelable> {
        override fun createFromParcel(parcel: Parcel): SelectedValueItemParcelable {
            return SelectedValueItemParcelable(parcel)
        }

        override fun newArray(size: Int): Array<SelectedValueItemParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
