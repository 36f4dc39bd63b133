/*
 * Carries a selected option across an Android Parcel: its group, part, portion and a list of
 * selected values that may itself be null or hold null entries. The private parcel constructor
 * must read exactly what writeToParcel writes, in the same order: three strings, a list-present
 * flag, the size, then each flagged entry. Entry bytes are handled by SelectedValueParcelable,
 * which must read back just what it wrote.
 */
package com.bralenor.domproduct.presentation.data

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectedOptionParcelable(
    val optionGroup: String?,
    val part: String? = null,
    val portion: String? = null,
    val values: List<SelectedValueParcelable?>?,
) : Parcelable {
    /**
     * Constructor arguments are evaluated left to right, so the three reads follow the order in
     * which writeToParcel wrote optionGroup, part and portion; swapping them would silently mix up
     * the fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<SelectedValueParcelable?>(size)
            for (i in 0 until size) {
                // Each entry's flag decides between building a value from the parcel or adding
                // null, so null entries keep their positions in the list.
                list.add(if (parcel.readInt() == 0) null else SelectedValueParcelable.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(optionGroup)
        dest.writeString(part)
        dest.writeString(portion)
        // Copied to a local val so the null check below smart-casts it.
        val values = values
        if (values == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(values.size)
        // Each entry is preceded by a presence flag: 0 for null, 1 for a written value
        for (value in values) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Example: values = [a, null] writes 1, 2, 1, the fields of a, and then 0.
                value.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, which this named companion
     * supplies.
     */
    companion object CREATOR : Parcelable.Creator<SelectedOptionParcelable> {
        override fun createFromParcel(parcel: Parcel): SelectedOptionParcelable {
            return SelectedOptionParcelable(parcel)
        }

        override fun newArray(size: Int): Array<SelectedOptionParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
