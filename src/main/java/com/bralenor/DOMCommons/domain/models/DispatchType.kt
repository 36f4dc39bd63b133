/*
 * Delivery-or-carryout choice that travels through Android Parcels as its constant name and is
 * rebuilt with valueOf.
 */
package com.bralenor.domcommons.domain.models

import android.os.Parcel
import android.os.Parcelable

enum class DispatchType : Parcelable {
    DELIVERY,
    CARRYOUT;

    fun isDelivery() = this == DELIVERY
    fun isCarryout() = this == CARRYOUT

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object CREATOR : Parcelable.Creator<DispatchType> {
        // Throws on a null or unknown name, so this read must match writeToParcel's single string.
        override fun createFromParcel(dest: Parcel) = valueOf(dest.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DispatchType>(size)
    }
}
