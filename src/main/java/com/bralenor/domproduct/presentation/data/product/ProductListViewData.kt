/*
 * Holds a product list's category, deal, virtual and slot codes plus a loyalty flag, and writes
 * them to and rebuilds them from a Parcel by hand; the navigation callbacks pass it along.
 */
package com.bralenor.domproduct.presentation.data.product

import android.os.Parcel
import android.os.Parcelable

data class ProductListViewData(
    val categoryId: String?,
    val categoryTitle: String?,
    val dealCode: String?,
    val virtualCode: String?,
    val slotCode: String?,
    val isFromLoyaltyView: Boolean = false,
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(categoryId)
        dest.writeString(categoryTitle)
        dest.writeString(dealCode)
        dest.writeString(virtualCode)
        dest.writeString(slotCode)
        // The flag is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        dest.writeInt(if (isFromLoyaltyView) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductListViewData> {

        /**
         * Reads fields in the exact order writeToParcel wrote them, so reordering either side
         * shifts values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ProductListViewData =
            ProductListViewData(
                categoryId = parcel.readString(),
                categoryTitle = parcel.readString(),
                dealCode = parcel.readString(),
                virtualCode = parcel.readString(),
                slotCode = parcel.readString(),
                isFromLoyaltyView = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ProductListViewData?> =
            arrayOfNulls(size)
    }
}
