/*
 * Enumerates the deal slot sections. Each section is parcelled as its name string, and reading it
 * back rebuilds the constant with valueOf; fromString is the lenient way to parse a name.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class DealSlotSection : Parcelable {
    BUILD_YOUR_DEAL,
    ADD_MORE_ITEMS_TO_YOUR_DEAL,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DealSlotSection> {
        override fun createFromParcel(source: Parcel): DealSlotSection =
            valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<DealSlotSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealSlotSection> = Creator()

        fun fromString(value: String?): DealSlotSection {
            // Both a null value and an unmatched name give UNKNOWN instead of throwing.
            return runCatching { valueOf(value ?: "UNKNOWN") }.getOrElse { UNKNOWN }
        }
    }
}
