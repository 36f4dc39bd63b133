/*
 * Parcelable record of a deal slot code with an optional action, action id and label. Fields are
 * written and read in one fixed order: slot code, action, id, label. Changing one side without the
 * other misreads every later field.
 */
package com.bralenor.domdeals.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.DealSlotAction

@ExcludeFromJacocoGeneratedReport
data class DealSlotRedirection(
    val slotCode: String,
    val slotAction: DealSlotAction?,
    val actionId: String?,
    val actionLabel: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slotCode)
        // writeParcelable stores the class name before the contents and also handles a null
        // action, which readParcelable returns as null.
        dest.writeParcelable(slotAction, flags)
        dest.writeString(actionId)
        dest.writeString(actionLabel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealSlotRedirection> = Creator()
    }

    class Creator : Parcelable.Creator<DealSlotRedirection> {
        override fun createFromParcel(parcel: Parcel): DealSlotRedirection {
            // readParcelable(ClassLoader) is deprecated from API 33 in favour of the typed
            // overload.
            @Suppress("DEPRECATION")
            return DealSlotRedirection(
                slotCode = parcel.readString()!!,
                slotAction = parcel.readParcelable(DealSlotRedirection::class.java.classLoader),
                actionId = parcel.readString(),
                actionLabel = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<out DealSlotRedirection?> {
            return arrayOfNulls(size)
        }
    }
}
