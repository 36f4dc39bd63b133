/*
 * Enumerates the actions a deal slot can take and marks two of them as upsells. writeToParcel
 * writes each constant as its name string, and the Creator reads that name back with valueOf.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
enum class DealSlotAction : Parcelable {
    CATEGORY_LIST,
    PRODUCT_LIST,
    PDP,
    EDIT,
    UPSELL_QUICK_ADD,
    UPSELL_PENDING_SLOT,
    UNKNOWN;

    /**
     * Returns true only for UPSELL_QUICK_ADD and UPSELL_PENDING_SLOT.
     */
    fun isUpsell(): Boolean {
        return this == UPSELL_QUICK_ADD || this == UPSELL_PENDING_SLOT
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<DealSlotAction> {
        override fun createFromParcel(source: Parcel): DealSlotAction =
            valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<DealSlotAction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealSlotAction> = Creator()

        fun fromString(value: String?): DealSlotAction {
            // A null value becomes UNKNOWN, and an unmatched name such as "pdp" also gives
            // UNKNOWN.
            return runCatching { valueOf(value ?: "UNKNOWN") }.getOrElse { UNKNOWN }
        }
    }
}
