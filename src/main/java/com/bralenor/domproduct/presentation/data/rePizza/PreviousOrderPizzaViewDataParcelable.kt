package com.bralenor.domproduct.presentation.data.rePizza

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Data model for previous order pizza view
 *
 * @param name Name of the previous order pizza
 * @param description Description of the previous order pizza
 * @param productKey Product key of the previous order pizza
 * @param imageUrl Image URL of the previous order pizza
 */
@ExcludeFromJacocoGeneratedReport
data class PreviousOrderPizzaViewDataParcelable(
    val name: String,
    val description: String,
    val productKey: String,
    val imageUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order that createFromParcel reads back in the same order;
     * reordering or adding a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(productKey)
        dest.writeString(imageUrl)
    }

    /**
     * Named CREATOR so Android finds it as the static creator field when unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<PreviousOrderPizzaViewDataParcelable> {
        override fun createFromParcel(parcel: Parcel): PreviousOrderPizzaViewDataParcelable {
            // The non-null assertions require every field to have been written as a non-null
            // string; a missing or null value throws instead of building the object.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val productKey = parcel.readString()!!
            val imageUrl = parcel.readString()!!

            return PreviousOrderPizzaViewDataParcelable(
                name,
                description,
                productKey,
                imageUrl
            )
        }

        override fun newArray(size: Int): Array<PreviousOrderPizzaViewDataParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
