/*
 * Holds what is needed to set an auto check-in geofence later: the order id, the store coordinates
 * and the location-permission state. It can be written to and read back from a Parcel.
 * permissionRequested is the only mutable field, and DCDHelper flips it when it shows the
 * permission prompt.
 */
package com.bralenor.storecheckin.duc.geofence

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.ecommerce.order.models.store.StoreCoordinates

/**
 * A simple model class to store coordinates of a store and other related info.
 */
data class AutoCheckInGeofenceInfo(val orderId: String, val coordinate: StoreCoordinates,
                                   val permissionGranted: Boolean, var permissionRequested: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them in exactly this
     * order. The two booleans are stored as ints, 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeSerializable(coordinate)
        dest.writeInt(if (permissionGranted) 1 else 0)
        dest.writeInt(if (permissionRequested) 1 else 0)
    }

    class Creator : Parcelable.Creator<AutoCheckInGeofenceInfo> {
        /**
         * Reads fields back in the order writeToParcel wrote them, and any nonzero int decodes as
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
                AutoCheckInGeofenceInfo(parcel.readString()!!, parcel.readSerializable() as StoreCoordinates,
                        parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<AutoCheckInGeofenceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoCheckInGeofenceInfo> = Creator()
    }
}
