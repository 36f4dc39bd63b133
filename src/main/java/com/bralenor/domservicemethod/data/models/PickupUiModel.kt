/*
 * Holds pickup availability and its hours text, and writes them to a Parcel and reads them back by
 * hand. writeToParcel and the Creator must keep the same field order: a presence int, then a value
 * int for the nullable flag, then the hours string.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class PickupUiModel(
    val isAvailable: Boolean?,
    val availableHours: String = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupUiModel> = Creator()
    }

    class Creator : Parcelable.Creator<PickupUiModel> {
        override fun createFromParcel(parcel: Parcel) = PickupUiModel(
            // A leading 0 marks a null Boolean, otherwise the value follows
            isAvailable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            availableHours = parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<PickupUiModel?>(size)
    }
    override fun describeContents() = 0
    /**
     * The flag is written as a marker int plus an optional value int. False writes 1 then 0, and
     * null writes a single 0, so the reader's first int decides whether a second int follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isAvailable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isAvailable) 1 else 0)
        }
        dest.writeString(availableHours)
    }
}
