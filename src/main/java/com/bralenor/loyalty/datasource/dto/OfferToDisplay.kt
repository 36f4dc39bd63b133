/*
 * Lets one offer travel through an Android Parcel. writeToParcel writes id, type, description,
 * then a presence flag, an entry count and key/value pairs. CREATOR reads them back in that same
 * order.
 */
package com.bralenor.loyalty.datasource.dto

import android.os.Parcel
import android.os.Parcelable

data class OfferToDisplay(
    val id: String?,
    val type: String?,
    val description: String?,
    val metaData: Map<String, String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel exactly. For example, a two-entry map
     * writes 1, then 2, then four strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(type)
            writeString(description)
            // A leading 0/1 marks whether the map is present
            metaData.let { map ->
                if (map == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(map.size)
                    map.forEach { (key, value) ->
                        writeString(key)
                        writeString(value)
                    }
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OfferToDisplay> {
        override fun createFromParcel(parcel: Parcel): OfferToDisplay {
            return OfferToDisplay(
                id = parcel.readString(),
                type = parcel.readString(),
                description = parcel.readString(),
                metaData = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The map is sized to the written count, and LinkedHashMap keeps entries in
                    // the order they were written.
                    LinkedHashMap<String, String>(size).apply {
                        repeat(size) {
                            // The key is read before the value. The !! throws if either comes back
                            // null.
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                }
            )
        }

        /**
         * Supplies empty slots for arrays of this type.
         */
        override fun newArray(size: Int): Array<OfferToDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
