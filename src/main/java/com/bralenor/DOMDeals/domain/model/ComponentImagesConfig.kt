/*
 * Carries a component's id, name and optional Sm value across Android Parcels. writeToParcel and
 * Creator.createFromParcel must use the same field order: two strings, then an int flag, then the
 * Sm payload only when the flag is 1.
 */
package com.bralenor.domdeals.domain.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ComponentImagesConfig(
    val componentId: String?,
    val componentName: String?,
    val sm: Sm?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentId)
        dest.writeString(componentName)
        // The presence flag tells the reader whether Sm bytes follow; without it, a null Sm could
        // not be told apart from a present one on read.
        dest.writeInt(if (sm == null) 0 else 1)
        sm?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentImagesConfig> = Creator()
    }

    class Creator : Parcelable.Creator<ComponentImagesConfig> {
        override fun createFromParcel(parcel: Parcel): ComponentImagesConfig {
            return ComponentImagesConfig(
                componentId = parcel.readString(),
                componentName = parcel.readString(),
                sm = if (parcel.readInt() != 0) parcelableCreator<Sm>().createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<out ComponentImagesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
