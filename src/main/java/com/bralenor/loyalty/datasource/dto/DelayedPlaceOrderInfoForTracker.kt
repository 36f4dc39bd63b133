/*
 * Bundles tracker info, place-order tracker info and a store profile into one Parcelable.
 * writeToParcel and createFromParcel must handle the three fields in the same order. TrackerInfo
 * goes through its own Parcelable methods, and the other two go through Java serialization.
 */
package com.bralenor.loyalty.datasource.dto

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.ecommerce.order.models.store.StoreProfile
import com.bralenor.model.TrackerInfo
import com.bralenor.tracker.model.PlaceOrderTrackerInfo

internal data class DelayedPlaceOrderInfoForTracker(val trackerInfo: TrackerInfo,
                                                    val placeOrderTrackerInfo: PlaceOrderTrackerInfo,
                                                    val storeProfile: StoreProfile) :  Parcelable{
    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // TrackerInfo's fields are written inline with no class name, so reading must call
        // TrackerInfo.CREATOR directly.
        trackerInfo.writeToParcel(dest, flags)
        dest.writeSerializable(placeOrderTrackerInfo)
        dest.writeSerializable(storeProfile)
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator <DelayedPlaceOrderInfoForTracker> = object : Parcelable.Creator <DelayedPlaceOrderInfoForTracker> {
            override fun createFromParcel(parcel: Parcel): DelayedPlaceOrderInfoForTracker {
                val trackerInfo = TrackerInfo.CREATOR.createFromParcel(parcel)
                // The reads follow the write order; any other order breaks these casts.
                val placeOrderTrackerInfo = parcel.readSerializable() as PlaceOrderTrackerInfo
                val storeProfile = parcel.readSerializable() as StoreProfile
                return DelayedPlaceOrderInfoForTracker(trackerInfo,placeOrderTrackerInfo,storeProfile)
            }

            override fun newArray(size: Int): Array<DelayedPlaceOrderInfoForTracker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
