/*
 * Holds a store's next open and close times, its time zone and its service method availability,
 * written to a Parcel by hand. Reading mirrors writing field by field: the flag marker, two
 * nullable strings, the time zone, then the nested availability model.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
public data class StoreAvailabilityUiModel(
    val isNextOpenTimeWithinFutureOrderLimit: Boolean?,
    val nextOpenDateTime: String?,
    val nextCloseDateTime: String?,
    val timeZoneCode: String,
    val serviceMethodAvailability: ServiceMethodAvailabilityUiModel,
    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAvailabilityUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<StoreAvailabilityUiModel> {
        override fun createFromParcel(parcel: Parcel) = StoreAvailabilityUiModel(
            // A leading 0 marks a null Boolean, otherwise the value follows
            isNextOpenTimeWithinFutureOrderLimit = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            nextOpenDateTime = parcel.readString(),
            nextCloseDateTime = parcel.readString(),
            timeZoneCode = parcel.readString()!!,
            serviceMethodAvailability = ServiceMethodAvailabilityUiModel.CREATOR.createFromParcel(parcel),
        )
        override fun newArray(size: Int) = arrayOfNulls<StoreAvailabilityUiModel?>(size)
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Uses the same marker scheme as PickupUiModel: null writes a single 0, and true writes 1
        // then 1.
        if (isNextOpenTimeWithinFutureOrderLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNextOpenTimeWithinFutureOrderLimit) 1 else 0)
        }
        // Parcel.writeString accepts null and readString returns it, so both times come back as
        // null.
        dest.writeString(nextOpenDateTime)
        dest.writeString(nextCloseDateTime)
        // This is written non-null, which is what lets the reader assert non-null with !!.
        dest.writeString(timeZoneCode)
        serviceMethodAvailability.writeToParcel(dest, flags)
    }
}
