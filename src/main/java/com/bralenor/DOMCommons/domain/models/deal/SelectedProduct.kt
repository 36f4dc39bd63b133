/*
 * Carries one chosen product through a Parcel with hand-written code instead of @Parcelize.
 * writeToParcel writes the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order. Adding or moving a field needs the same change in both.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectedProduct(
    val quantity: Int,
    val id: String,
    val name: String?,
    val productCode: String?,
    val description: String?,
    val imageUrl: String?,
    val tileType: String?,
    val sides: List<Side>?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(quantity)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(productCode)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(tileType)
        // -1 marks a null list, otherwise the count precedes the sides.
        dest.writeInt(sides?.size ?: -1)
        // Each Side is written together with its class name, which readParcelable needs to rebuild
        // it.
        sides?.forEach { side -> dest.writeParcelable(side, flags) }
    }

    class Creator : Parcelable.Creator<SelectedProduct> {
        override fun createFromParcel(parcel: Parcel): SelectedProduct {
            val quantity = parcel.readInt()
            // id is a non-null String, so writeToParcel always writes a value and the !! holds for
            // parcels it produced.
            val id = parcel.readString()!!
            val name = parcel.readString()
            val productCode = parcel.readString()
            val description = parcel.readString()
            val imageUrl = parcel.readString()
            val tileType = parcel.readString()
            val count = parcel.readInt()
            // A count of -1 restores null, while 0 gives an empty list.
            val sides = if (count < 0) null else List(count) {
                parcel.readParcelable<Side>(Side::class.java.classLoader)!!
            }
            return SelectedProduct(quantity, id, name, productCode, description, imageUrl, tileType, sides)
        }

        override fun newArray(size: Int): Array<SelectedProduct?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedProduct> = Creator()
    }
}
