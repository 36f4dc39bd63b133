/*
 * Enumerates checks, each with a string code, and parcels a constant by its enum name rather than
 * by that code. Reading uses valueOf on the name, so renaming a constant breaks reading, and an
 * unknown name throws IllegalArgumentException.
 */
package com.bralenor.domcommons.domain.models.intent

import android.os.Parcel
import android.os.Parcelable

enum class CheckIntent(val check: String) : Parcelable {
    CVV("CVV"),
    RECAPTCHA("RECAPTCHA"),
    LOYALTY_UNAVAILABLE("WARNING_LOYALTY_CURRENTLY_UNAVAILABLE"),
    VERIFICATION_CODE("VERIFICATION_CODE");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CheckIntent> {
        override fun createFromParcel(parcel: Parcel): CheckIntent {
            return CheckIntent.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CheckIntent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckIntent> = Creator()
    }
}
