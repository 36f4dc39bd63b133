/*
 * Moves the Re-Pizza prompt text and its previous-order pizzas through an Android Parcel.
 * writeToParcel writes the four strings, a size count, then each pizza inline, and
 * createFromParcel reads the same sequence back, so both orders must change together.
 */
package com.bralenor.domproduct.presentation.data.rePizza

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import java.util.ArrayList

/**
 * View data for Re-Pizza.
 *
 * @param heading Heading text
 * @param description Description text
 * @param acceptText Text for the accept button
 * @param declineText Text for the decline button
 * @param previousOrderPizzaList List of previous order pizzas
 */
@ExcludeFromJacocoGeneratedReport
data class RePizzaViewDataParcelable(
    val heading: String?,
    val description: String?,
    val acceptText: String?,
    val declineText: String?,
    val previousOrderPizzaList: List<PreviousOrderPizzaViewDataParcelable> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(description)
        dest.writeString(acceptText)
        dest.writeString(declineText)
        // The count tells the reader how many nested pizzas follow, since they are written inline
        // with no markers of their own; an empty list writes 0 and nothing else.
        dest.writeInt(previousOrderPizzaList.size)

        previousOrderPizzaList.forEach {
            // Each pizza writes its own four strings here, which is why createFromParcel reads
            // pizzas through that class's CREATOR directly.
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RePizzaViewDataParcelable> {
        override fun createFromParcel(parcel: Parcel): RePizzaViewDataParcelable {
            val heading = parcel.readString()
            val description = parcel.readString()
            val acceptText = parcel.readString()
            val declineText = parcel.readString()
            // A count of 2 means eight more strings follow, four per pizza.
            val previousOrderPizzaListSize = parcel.readInt()
            val previousOrderPizzaList = ArrayList<PreviousOrderPizzaViewDataParcelable>(previousOrderPizzaListSize)

            repeat(previousOrderPizzaListSize) {
                previousOrderPizzaList.add(PreviousOrderPizzaViewDataParcelable.createFromParcel(parcel))
            }

            return RePizzaViewDataParcelable(
                heading,
                description,
                acceptText,
                declineText,
                previousOrderPizzaList
            )
        }

        override fun newArray(size: Int): Array<RePizzaViewDataParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
