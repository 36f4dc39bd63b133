/*
 * Passes dialog content between Android components by writing its eight string fields to a Parcel
 * in declaration order and rebuilding it through the nested Creator, exposed as CREATOR.
 */
package com.bralenor.contactless.dto

import android.os.Parcel
import android.os.Parcelable

data class ContactlessAboutDialog(
        val title: String,
        val imageUrl: String,
        val resolution: String,
        val ack: String,
        val option1: String?,
        val option2: String?,
        val option3: String?,
        val option4: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Read order in createFromParcel must match this order, since a Parcel stores no field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title);
        out.writeString(imageUrl);
        out.writeString(resolution);
        out.writeString(ack);
        out.writeString(option1);
        out.writeString(option2);
        out.writeString(option3);
        out.writeString(option4);
    }

    class Creator : Parcelable.Creator<ContactlessAboutDialog> {
        override fun createFromParcel(parcel: Parcel): ContactlessAboutDialog {
            // Nulls in the first four fields make these non-null assertions throw
            // NullPointerException.
            return ContactlessAboutDialog(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactlessAboutDialog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactlessAboutDialog> = Creator()
    }
}
