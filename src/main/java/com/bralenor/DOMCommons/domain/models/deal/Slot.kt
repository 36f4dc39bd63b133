/*
 * Describes one slot of a deal and carries it between Android components through a Parcel.
 * writeToParcel puts the fields into the parcel in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so the two must change together. Booleans travel as ints,
 * and each nullable nested object is preceded by an int presence flag.
 */
package com.bralenor.domcommons.domain.models.deal

import android.os.Parcel
import android.os.Parcelable

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class Slot (
    val code: String,
    val action: DealSlotAction,
    val actionId: String?,
    val actionLabel: String?,
    val callout: String?,
    val disabled: Boolean,
    val canEdit: Boolean,
    val canRemove: Boolean,
    val selectedProduct: SelectedProduct?,
    val upsellDealImage: String,
    val dealSlotSection: DealSlotSection?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror createFromParcel field for field, because a swapped or added write
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        action.writeToParcel(dest, flags)
        dest.writeString(actionId)
        dest.writeString(actionLabel)
        dest.writeString(callout)
        // Booleans become 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeInt(if (canEdit) 1 else 0)
        dest.writeInt(if (canRemove) 1 else 0)
        // A lone 0 marks a null product, while a 1 is followed by the product's own fields, for
        // example 1 and then the SelectedProduct data.
        if (selectedProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedProduct.writeToParcel(dest, flags)
        }
        dest.writeString(upsellDealImage)
        if (dealSlotSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dealSlotSection.writeToParcel(dest, flags)
        }
    }

    class Creator: Parcelable.Creator<Slot> {
        override fun createFromParcel(parcel: Parcel): Slot {
            // code and upsellDealImage are non-null, so reading a null string here throws
            // NullPointerException from the !! operator.
            val code = parcel.readString()!!
            val action = DealSlotAction.CREATOR.createFromParcel(parcel)
            val actionId = parcel.readString()
            val actionLabel = parcel.readString()
            val callout = parcel.readString()
            val disabled = parcel.readInt() != 0
            val canEdit = parcel.readInt() != 0
            val canRemove = parcel.readInt() != 0
            // The presence flag is read first, and only a nonzero flag goes on to read the nested
            // SelectedProduct fields.
            val selectedProduct = if (parcel.readInt() == 0) null else SelectedProduct.CREATOR.createFromParcel(parcel)
            val upsellDealImage = parcel.readString()!!
            val dealSlotSection = if (parcel.readInt() == 0) null else DealSlotSection.CREATOR.createFromParcel(parcel)

            return Slot(
                code = code,
                action = action,
                actionId = actionId,
                actionLabel = actionLabel,
                callout = callout,
                disabled = disabled,
                canEdit = canEdit,
                canRemove = canRemove,
                selectedProduct = selectedProduct,
                upsellDealImage = upsellDealImage,
                dealSlotSection = dealSlotSection
            )
        }

        override fun newArray(size: Int): Array<Slot?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Slot> = Creator()
    }
}
