/*
 * Parcelable wrapper around a single upsell code string; writeToParcel and the Creator handle that
 * one string in the same position.
 */
package com.bralenor.domdeals.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealPopupUpsell(
    val code: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DealPopupUpsell> = Creator()
    }

    class Creator : Parcelable.Creator<DealPopupUpsell> {
        /**
         * Because code is non-null, the non-null assertion holds for parcels written by
         * writeToParcel; a parcel holding null at that position throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DealPopupUpsell {
            return DealPopupUpsell(
                code = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out DealPopupUpsell?> {
            return arrayOfNulls(size)
        }
    }
}
