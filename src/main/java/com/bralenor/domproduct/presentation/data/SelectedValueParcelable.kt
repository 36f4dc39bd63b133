/*
 * Carries an optional option string plus a SelectedValueItemParcelable across an Android Parcel,
 * with writeToParcel and CREATOR acting as a matched pair.
 */
package com.bralenor.domproduct.presentation.data

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectedValueParcelable(
    val option: String?,
    val value: SelectedValueItemParcelable
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The option goes first because createFromParcel reads the string before handing the same
        // parcel to the item's CREATOR; changing either order misaligns every later field.
        dest.writeString(option)
        value.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedValueParcelable> =
            object : Parcelable.Creator<SelectedValueParcelable> {
                override fun createFromParcel(parcel: Parcel): SelectedValueParcelable = SelectedValueParcelable(
                    parcel.readString(),
                    SelectedValueItemParcelable.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<SelectedValueParcelable?> = arrayOfNulls(size)
            }
    }
}
