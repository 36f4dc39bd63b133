/*
 * Carries the carryout-store search form between Android components by flattening it into a Parcel
 * and rebuilding it in CREATOR. writeToParcel and createFromParcel must walk the fields in the
 * same order: three strings, the store list, the coordinate-pair list, the two customer
 * coordinates, then the search text. Each nullable field is preceded by an int flag, 0 for null
 * and 1 for present. Lists add their size after the flag, so a reader that drifts by one value
 * misreads everything after it.
 */
package com.bralenor.domservicemethod.data.searchcarryoutstore

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.models.StoreUiModel

@ExcludeFromJacocoGeneratedReport
data class SearchCarryoutStoreFormData(
    val zipCode: String = "",
    val city: String = "",
    val state: String = "",
    val storeList: List<StoreUiModel>? = null,
    val latLngList: List<Pair<Double, Double>>? = null,
    val customerLatitude: Double? = null,
    val customerLongitude: Double? = null,
    val searchFieldData: String = "",
): Parcelable {
    /**
     * Adding, removing or reordering a write here needs the same change in createFromParcel, since
     * the Parcel holds no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zipCode)
        dest.writeString(city)
        dest.writeString(state)

        // A null list writes only the flag 0; a list of two stores writes 1, then 2, then each
        // store's own parcel data in turn.
        if (storeList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(storeList.size)
            storeList.forEach { it.writeToParcel(dest, flags) }
        }

        if (latLngList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(latLngList.size)
            // Each pair is written as a Java-serialized object and read back in createFromParcel
            // with readSerializable and a cast.
            latLngList.forEach { dest.writeSerializable(it) }
        }

        // The flag keeps a null coordinate apart from 0.0, which is itself a valid latitude.
        if (customerLatitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(customerLatitude)
        }

        if (customerLongitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(customerLongitude)
        }

        dest.writeString(searchFieldData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchCarryoutStoreFormData> {
        override fun createFromParcel(parcel: Parcel): SearchCarryoutStoreFormData {
            // These strings were written from non-null properties, so readString returns a value
            // here.
            val zipCode = parcel.readString()!!
            val city = parcel.readString()!!
            val state = parcel.readString()!!

            // Any flag other than 0 counts as present. The size read next presizes the list and
            // bounds the loop, so a size of 0 gives an empty list rather than null.
            val storeList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<StoreUiModel>(size).apply {
                    for (i in 0 until size) add(
                        StoreUiModel.CREATOR.createFromParcel(parcel)
                    )
                }
            }

            val latLngList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Pair<Double, Double>>(size).apply {
                    for (i in 0 until size) add(
                        @Suppress("UNCHECKED_CAST")
                        (parcel.readSerializable() as Pair<Double, Double>)
                    )
                }
            }

            val customerLatitude = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }

            val customerLongitude = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val searchFieldData = parcel.readString()!!

            return SearchCarryoutStoreFormData(
                zipCode = zipCode,
                city = city,
                state = state,
                storeList = storeList,
                latLngList = latLngList,
                customerLatitude = customerLatitude,
                customerLongitude = customerLongitude,
                searchFieldData = searchFieldData
            )
        }

        /**
         * Required by Parcelable.Creator for typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<SearchCarryoutStoreFormData?> {
            return arrayOfNulls(size)
        }
    }
}
