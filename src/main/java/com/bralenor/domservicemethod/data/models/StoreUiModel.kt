/*
 * Holds one store's display data and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel and createFromParcel must handle fields in the same order: ten
 * strings, then two booleans as ints, then the coordinate pair as a Serializable, then a presence
 * flag and, if set, the nested availability model. Adding or reordering a property means changing
 * both sides together.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport



@ExcludeFromJacocoGeneratedReport
data class StoreUiModel(
    val id: String,
    val etaMinutes: String,
    val estimatedWaitMinutes: String?,
    val address: String,
    val phone: String?,
    val city: String,
    val region: String,
    val street: String,
    val postalCode: String?,
    val openLabel: String?,
    val isOpen: Boolean,
    val isOnlineNow: Boolean,
    val latLng: Pair<Double, Double>?,
    val storeAvailabilityUIModel: StoreAvailabilityUiModel?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(etaMinutes)
        dest.writeString(estimatedWaitMinutes)
        dest.writeString(address)
        dest.writeString(phone)
        dest.writeString(city)
        dest.writeString(region)
        dest.writeString(street)
        dest.writeString(postalCode)
        dest.writeString(openLabel)
        // Booleans go out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (isOnlineNow) 1 else 0)
        dest.writeSerializable(latLng)
        // A 0 or 1 marker tells the reader whether the nested availability model follows; a null
        // model writes only the 0.
        if (storeAvailabilityUIModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storeAvailabilityUIModel.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreUiModel> {
        override fun createFromParcel(parcel: Parcel): StoreUiModel {
            // Values are read back in write order, and the non-null properties use !!, so a null
            // string in any of those slots throws NullPointerException.
            return StoreUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as Pair<Double, Double>?,
                if (parcel.readInt() == 0) null
                else
                    StoreAvailabilityUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StoreUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
