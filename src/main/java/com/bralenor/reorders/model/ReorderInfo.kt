/*
 * Holds a reordered historical order with an optional alert, its extra text and a poi flag, and
 * writes them to a Parcel by hand. Creator.createFromParcel reads the fields back in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package com.bralenor.reorders.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.ecommerce.order.models.order.HistoricalOrder
import com.bralenor.utils.AlertType

/**
 * The model which stores the historicalOrder which was reordered. As well as the alertType if there is one.
 */
data class ReorderInfo(val historicalOrder: HistoricalOrder, val alertType: AlertType?, val alertExtra: String?, val showPoi: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(historicalOrder)
        alertType?.apply {
            // The 1 or 0 marker tells the reader whether an enum name follows; the enum is rebuilt
            // by name with valueOf.
            parcel.writeInt(1)
            parcel.writeString(this.name)
        } ?: parcel.writeInt(0)
        parcel.writeString(alertExtra)
        // The Boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (showPoi) 1 else 0)
    }

    class Creator : Parcelable.Creator<ReorderInfo> {

        override fun createFromParcel(`in`: Parcel): ReorderInfo {
            return ReorderInfo(`in`.readSerializable() as HistoricalOrder,
                if (`in`.readInt() != 0) AlertType.valueOf(`in`.readString()!!) else null,
                `in`.readString(),
                `in`.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ReorderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReorderInfo> = Creator()
    }
}
