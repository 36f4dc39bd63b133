/*
 * Groups availability for five service methods and moves them through a Parcel as one unit.
 * writeToParcel has each child write itself in turn, with no markers between them. The Creator
 * rebuilds the children in that same order, so reordering or adding a field means changing both
 * sides together.
 */
package com.bralenor.domservicemethod.data.models

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.parcelize.parcelableCreator

@ExcludeFromJacocoGeneratedReport
data class ServiceMethodAvailabilityUiModel(
    val carryout: CarryoutUiModel,
    val carside: CarsideUiModel,
    val deliverToMe: DeliverToMeUiModel,
    val pickup: PickupUiModel,
    val hotspot: HotspotUiModel,
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceMethodAvailabilityUiModel> = Creator()
        }

        class Creator : Parcelable.Creator<ServiceMethodAvailabilityUiModel> {
            /**
             * Pickup uses its hand-written CREATOR. The other four use parcelize's
             * parcelableCreator, and each must read exactly the bytes its own writer produced.
             */
            override fun createFromParcel(parcel: Parcel) = ServiceMethodAvailabilityUiModel(
                carryout = parcelableCreator<CarryoutUiModel>().createFromParcel(parcel),
                carside = parcelableCreator<CarsideUiModel>().createFromParcel(parcel),
                deliverToMe = parcelableCreator<DeliverToMeUiModel>().createFromParcel(parcel),
                pickup = PickupUiModel.CREATOR.createFromParcel(parcel),
                hotspot = parcelableCreator<HotspotUiModel>().createFromParcel(parcel),
            )
            override fun newArray(size: Int) = arrayOfNulls<ServiceMethodAvailabilityUiModel>(size)
        }
    override fun describeContents() = 0
    /**
     * No null marker or class name is written, so all five children must be non-null and read back
     * in this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        carryout.writeToParcel(dest, flags)
        carside.writeToParcel(dest, flags)
        deliverToMe.writeToParcel(dest, flags)
        pickup.writeToParcel(dest, flags)
        hotspot.writeToParcel(dest, flags)
    }
}
