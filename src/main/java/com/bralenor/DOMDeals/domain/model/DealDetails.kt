/*
 * Holds a deal's detail data and converts it by hand to and from an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that
 * order, so any field added, removed or reordered in one must be matched in the other, or every
 * later read lands on the wrong value. Booleans are stored as 1/0 ints, enums by name, lists as a
 * count followed by their elements, and nullable nested objects as a 1/0 presence flag followed by
 * their data. The companion CREATOR is how the platform rebuilds an instance.
 */
package com.bralenor.domdeals.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.deal.DealAction
import com.bralenor.domcommons.domain.models.deal.Price
import com.bralenor.domcommons.domain.models.deal.ProductGroup
import com.bralenor.domcommons.domain.models.deal.Slot

@ExcludeFromJacocoGeneratedReport
data class DealDetails(
        val code: String,
        val virtualCode: String?,
        val name: String,
        val action: DealAction,
        val actionId: String?,
        val actionLabel: String?,
        val callout: String,
        val description: String?,
        val legalCopy: String?,
        val termsAndConditions: String?,
        val categoryDisclaimer: String?,
        val hasSlots: Boolean,
        val slotCode: String?,
        val slotsDescription: String?,
        val slotsProgress: String,
        val national: Boolean,
        val price: Price?,
        val detailImageBase: String?,
        val slots: List<Slot>,
        val productGroups: List<ProductGroup>,
        val dealType: DealType,
        val componentImagesConfig: List<ComponentImagesConfig?>? = null,
        val dealPopupUpsell: DealPopupUpsell?,
        val disclaimerIcons: List<String>? = null,
        val dealSlotRedirection: DealSlotRedirection? = null,
        val minimumCustomerAmount: Double? = null
) : Parcelable {
    /**
     * Returning 0 marks the parcel as holding no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(virtualCode)
        parcel.writeString(name)
        // Only the enum name is stored, and the reader calls valueOf on it, so a name the reading
        // side does not know throws IllegalArgumentException.
        parcel.writeString(action.name)
        parcel.writeString(actionId)
        parcel.writeString(actionLabel)
        parcel.writeString(callout)
        parcel.writeString(description)
        parcel.writeString(legalCopy)
        parcel.writeString(termsAndConditions)
        parcel.writeString(categoryDisclaimer)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (hasSlots) 1 else 0)
        parcel.writeString(slotCode)
        parcel.writeString(slotsDescription)
        parcel.writeString(slotsProgress)
        parcel.writeInt(if (national) 1 else 0)
        parcel.writeParcelable(price, flags)
        parcel.writeString(detailImageBase)
        // The count lets the reader know how many elements follow; for example, two slots write 2
        // and then two parcelables.
        parcel.writeInt(slots.size)
        slots.forEach { slot -> parcel.writeParcelable(slot, flags) }
        parcel.writeInt(productGroups.size)
        productGroups.forEach { productGroup -> parcel.writeParcelable(productGroup, flags) }
        parcel.writeString(dealType.name)
        // Nulls are encoded at two levels here: a flag for the list itself, then the size, then a
        // flag before each element. For example, [a, null] writes 1, 2, 1, a's fields, 0, while a
        // null list writes only 0.
        componentImagesConfig?.let { componentImagesConfigList ->
            parcel.writeInt(1)
            parcel.writeInt(componentImagesConfigList.size)
            componentImagesConfigList.forEach { componentImagesConfig ->
                componentImagesConfig?.run {
                    parcel.writeInt(1)
                    writeToParcel(parcel, flags)
                } ?: parcel.writeInt(0)
            }
        } ?: parcel.writeInt(0)

        // Writing dealpopupupsell to parcel
        dealPopupUpsell?.let {
            parcel.writeInt(1)
            // The nested object writes its fields inline instead of going through writeParcelable,
            // so the reader must call its CREATOR directly rather than readParcelable.
            dealPopupUpsell.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // writeStringList stores a null list as length -1, and createStringArrayList turns that
        // back into null.
        parcel.writeStringList(disclaimerIcons)
        dealSlotRedirection?.let {
            parcel.writeInt(1)
            dealSlotRedirection.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // A null amount writes only the 0 flag, with no double after it.
        minimumCustomerAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<DealDetails> {
        override fun createFromParcel(parcel: Parcel): DealDetails {
            // The non-null fields use !!, so a null in the parcel where code, name, callout,
            // slotsProgress or an enum name is expected throws NullPointerException.
            return DealDetails(
                code = parcel.readString()!!,
                virtualCode = parcel.readString(),
                name = parcel.readString()!!,
                action = DealAction.valueOf(parcel.readString()!!),
                actionId = parcel.readString(),
                actionLabel = parcel.readString(),
                callout = parcel.readString()!!,
                description = parcel.readString(),
                legalCopy = parcel.readString(),
                termsAndConditions = parcel.readString(),
                categoryDisclaimer = parcel.readString(),
                hasSlots = parcel.readInt() != 0,
                slotCode = parcel.readString(),
                slotsDescription = parcel.readString(),
                slotsProgress = parcel.readString()!!,
                national = parcel.readInt() != 0,
                price = parcel.readParcelable<Price>(DealDetails::class.java.classLoader),
                detailImageBase = parcel.readString(),
                slots = (0 until parcel.readInt()).map {
                    // A null element in the slots list would throw here because of !!.
                    parcel.readParcelable<Slot>(DealDetails::class.java.classLoader)!!
                },
                productGroups = (0 until parcel.readInt()).map {
                    parcel.readParcelable<ProductGroup>(
                            DealDetails::class.java.classLoader
                    )!!
                },
                dealType = DealType.valueOf(parcel.readString()!!),
                componentImagesConfig = if (parcel.readInt() == 0) {
                    null
                } else {
                    (0 until parcel.readInt()).map {
                        // Each element's flag mirrors the write side: 0 gives a null entry, and
                        // anything else reads a full object.
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ComponentImagesConfig.CREATOR.createFromParcel(parcel)
                        }
                    }
                },
                dealPopupUpsell = if(parcel.readInt() == 0) {
                    null
                } else {
                    DealPopupUpsell.CREATOR.createFromParcel(parcel)
                },
                disclaimerIcons = parcel.createStringArrayList(),
                dealSlotRedirection = if(parcel.readInt() == 0) {
                    null
                } else {
                    DealSlotRedirection.CREATOR.createFromParcel(parcel)
                },
                minimumCustomerAmount = if(parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        /**
         * Gives the platform a correctly typed array, filled with nulls, when it parcels arrays of
         * this type.
         */
        override fun newArray(size: Int): Array<DealDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DealDetails> = Creator()
    }
}
