/*
 * Carries optional order and product lists, a points string and a coupon code, and makes them
 * Parcelable by hand. writeToParcel and createFromParcel must stay in lockstep: each nullable
 * boolean or list is written as a 0/1 presence flag followed by its value, and the two strings go
 * last.
 */
package com.bralenor.bandjumper.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.ecommerce.order.models.menu.Product
import com.bralenor.ecommerce.order.models.order.OrderProduct

data class WingBonusInformation(
    val isTenPiece: Boolean? = null,
    val orderProduct: List<OrderProduct>?,
    val products: List<Product>?,
    val points: String?,
    val couponCode: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag 0 means null; otherwise a second int holds the value, so true is written
        // as 1,1 and false as 1,0.
        if (isTenPiece == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTenPiece) 1 else 0)
        }
        // A list goes out as flag, size, then each element serialized, so an empty list writes 1,0
        // and stays distinct from null's single 0.
        if (orderProduct == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderProduct.size)
            for (product in orderProduct) {
                parcel.writeSerializable(product)
            }
        }
        if (products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                parcel.writeSerializable(product)
            }
        }
        parcel.writeString(points)
        parcel.writeString(couponCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WingBonusInformation> {
        /**
         * Reads in exactly the write order; List(n) runs its lambda n times, consuming each
         * serialized element in sequence.
         */
        override fun createFromParcel(parcel: Parcel): WingBonusInformation = WingBonusInformation(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readSerializable() as OrderProduct },
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readSerializable() as Product },
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<out WingBonusInformation?> = arrayOfNulls(size)
    }
}
