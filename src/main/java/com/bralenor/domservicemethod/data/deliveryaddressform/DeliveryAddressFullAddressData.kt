/*
 * Holds one delivery address as the form collects it and moves it between screens and into the
 * domain model. Instances come from one of two companion builders: one reads the current form
 * input fields, the other copies a saved-address UI model and marks the result as saved. Two
 * extension functions build two display lines chosen by address type, and toAddressInfo maps an
 * instance to AddressInfo, filling gaps from the selected store. writeToParcel and
 * Creator.createFromParcel move all 22 properties through a Parcel in one fixed order, so the two
 * must change together.
 */
package com.bralenor.domservicemethod.data.deliveryaddressform

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.domcommons.domain.models.InputFieldID
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domservicemethod.commons.getInputValue
import com.bralenor.domservicemethod.commons.getInputValueOrNull
import com.bralenor.domservicemethod.domain.model.StoreData

/**
 * As a data class, equals, hashCode and copy cover all 22 constructor properties; only street,
 * zipCode, city, state and campusBuildingLatLng are var and can be changed in place.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFullAddressData(
    val addressName: String? = null,
    val addressType: AddressType? = null,
    var street: String = "",
    var zipCode: String = "",
    var city: String = "",
    var state: String = "",
    val suiteApt: String? = null,
    val apartmentName: String? = null,
    val businessName: String? = null,
    val hotelName: String? = null,
    val roomNumber: String? = null,
    val unitNumber: String? = null,
    val dormBuilding: String? = null,
    val buildingId: String? = null,
    val buildingName: String? = null,
    val campusId: String? = null,
    val campusName: String? = null,
    val storeId: String? = null,
    val campusRegionId: String? = null,
    var campusBuildingLatLng: LatLng? = null,
    val placeId: String? = null,
    val isFromSaved: Boolean = false
) : Parcelable {
    companion object {

        /**
         * Android finds Parcelable creators through a static CREATOR field; JvmField exposes this
         * companion property as that field rather than behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryAddressFullAddressData> = Creator()

        /**
         * Builds the first display line: the street, plus ", " and the type's unit when that unit
         * is non-empty. HOUSE, APARTMENT and BUSINESS use suiteApt, CAMPUS_BASE and HOTEL use
         * roomNumber, and OTHER uses unitNumber. For example, "12 Oak St" with suiteApt "4B" gives
         * "12 Oak St, 4B", and with suiteApt "" gives "12 Oak St". Any other type, null included,
         * gives "".
         */
        fun DeliveryAddressFullAddressData.getAddress(): String {
            val supportingTextLine1 = when (addressType) {
                AddressType.HOUSE, AddressType.APARTMENT, AddressType.BUSINESS -> {
                    suiteApt.let { if (!it.isNullOrEmpty()) street + ", " + suiteApt else street }
                }

                AddressType.CAMPUS_BASE, AddressType.HOTEL -> {
                    roomNumber.let { if (!it.isNullOrEmpty()) street + ", " + roomNumber else street }
                }

                AddressType.OTHER -> {
                    unitNumber.let { if (!it.isNullOrEmpty()) street + ", " + unitNumber else street }
                }

                else -> ""
            }
            return supportingTextLine1
        }

        /**
         * Builds the second display line: an optional name line, then "city, state zip". For
         * example, "Austin", "TX" and "78701" give "Austin, TX 78701". HOUSE and OTHER get only
         * that line, and any unlisted type, null included, gives "".
         */
        fun DeliveryAddressFullAddressData.getAddressDetails(): String {
            val supportingTextLine2 = "$city, $state $zipCode"

            val supportingTextLine1 = when (addressType) {
                AddressType.APARTMENT -> {
                    // takeIf drops both null and "" names, so the elvis falls back to the city
                    // line alone; the BUSINESS and HOTEL branches work the same way.
                    apartmentName.takeIf { it?.isNotEmpty() == true }
                        ?.let { "$apartmentName\n$supportingTextLine2" } ?: supportingTextLine2
                }

                AddressType.BUSINESS -> {
                    businessName.takeIf { it?.isNotEmpty() == true }
                        ?.let { "$businessName\n$supportingTextLine2" } ?: supportingTextLine2
                }

                // Joins campusName and dormBuilding with ", " above the city line; for example,
                // "North Campus" and "Hall 3" give "North Campus, Hall 3\nAustin, TX 78701".
                AddressType.CAMPUS_BASE -> {
                    "${campusName.orEmpty()}, ${dormBuilding.orEmpty()}".trim().ifEmpty { null }
                        ?.let { "$it\n$supportingTextLine2" } ?: supportingTextLine2
                }

                AddressType.HOTEL -> {
                    hotelName.takeIf { it?.isNotEmpty() == true }
                        ?.let { "$hotelName\n$supportingTextLine2" } ?: supportingTextLine2
                }

                AddressType.HOUSE -> supportingTextLine2
                AddressType.OTHER -> supportingTextLine2
                else -> ""
            }

            return supportingTextLine1
        }

        /**
         * Reads each text field from the form by InputFieldID. Campus and building ids passed in
         * take precedence over the form's CAMPUS and BUILDING fields, and the same building value
         * fills both dormBuilding and buildingId. campusBuildingLatLng and placeId keep their null
         * defaults.
         */
        fun createAddressData(
            addressType: AddressType,
            campusRegionId: String?,
            campusSitesId: String?,
            campusName: String?,
            campusBuildingId: String?,
            campusBuildingName: String?,
            storeId: String?,
            currentForm: List<MutableState<InputField>>,
            isFromSaved: Boolean = false
        ): DeliveryAddressFullAddressData {
            val form = mutableStateOf<Iterable<MutableState<InputField>>>(currentForm)
            // The first twelve arguments are positional, so they must stay in constructor order
            // from addressName through unitNumber.
            return DeliveryAddressFullAddressData(
                form.getInputValue(InputFieldID.ADDRESS_NAME),
                addressType,
                form.getInputValue(InputFieldID.STREET),
                form.getInputValue(InputFieldID.ZIP_CODE),
                form.getInputValue(InputFieldID.CITY),
                form.getInputValue(InputFieldID.STATE),
                form.getInputValue(InputFieldID.SUITE_APT),
                form.getInputValueOrNull(InputFieldID.APARTMENT_NAME),
                form.getInputValueOrNull(InputFieldID.BUSINESS_NAME),
                form.getInputValueOrNull(InputFieldID.HOTEL_NAME),
                form.getInputValueOrNull(InputFieldID.ROOM_NUMBER),
                form.getInputValueOrNull(InputFieldID.UNIT_NUMBER),
                dormBuilding = campusBuildingId
                    ?: form.getInputValueOrNull(InputFieldID.BUILDING),
                buildingId = campusBuildingId
                    ?: form.getInputValueOrNull(InputFieldID.BUILDING),
                buildingName = campusBuildingName,
                campusId = campusSitesId
                    ?: form.getInputValueOrNull(InputFieldID.CAMPUS),
                campusName = campusName,
                storeId = storeId,
                campusRegionId = campusRegionId,
                isFromSaved = isFromSaved
            )
        }

        /**
         * Builds [DeliveryAddressFullAddressData] from a [SavedAddressUiModel].
         */
        fun createAddressData(addressInfo: SavedAddressUiModel): DeliveryAddressFullAddressData {
            // dormBuilding fills both dormBuilding and buildingId. buildingName, campusName,
            // storeId, campusRegionId, campusBuildingLatLng and placeId stay null, and isFromSaved
            // is forced to true.
            return DeliveryAddressFullAddressData(
                addressType = addressInfo.addressType,
                addressName = addressInfo.nickname,
                street = addressInfo.streetAddress.orEmpty(),
                zipCode = addressInfo.zipCode.orEmpty(),
                city = addressInfo.city.orEmpty(),
                state = addressInfo.state.orEmpty(),
                suiteApt = addressInfo.suiteApt,
                apartmentName = addressInfo.apartmentName,
                businessName = addressInfo.businessName,
                hotelName = addressInfo.hotelName,
                roomNumber = addressInfo.roomNumber,
                unitNumber = addressInfo.unitNumber,
                dormBuilding = addressInfo.dormBuilding,
                buildingId = addressInfo.dormBuilding,
                campusId = addressInfo.campusId,
                isFromSaved = true
            )
        }

        /**
         * Converts [DeliveryAddressFullAddressData] to domain [AddressInfo].
         * For campus delivery, uses the building name as the street address line
         * and the selected store's zip code.
         */
        fun DeliveryAddressFullAddressData.toAddressInfo(
            currentSelectedStore : StoreData?,
            currentSelectedAddressType : AddressType?
        ): AddressInfo {
            // Blank city/state fall back to the selected store; campus takes the store's zip.
            val storeCity = this.city.ifBlank { currentSelectedStore?.city ?: this.city }
            // For example, state "" with a store whose region is "TX" becomes "TX"; with no store
            // it stays "".
            val storeState = this.state.ifBlank { currentSelectedStore?.region ?: this.state }
            // The campus branches test the currentSelectedAddressType argument, not this
            // instance's own addressType, so the two can disagree. For example, with CAMPUS_BASE
            // selected and a store postalCode of "78705", zipCode "78701" becomes "78705"; with no
            // store, the own zipCode is kept.
            val storeZip = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                currentSelectedStore?.postalCode ?: this.zipCode
            else
                this.zipCode
            // storeId, campusBuildingLatLng, placeId and isFromSaved are not carried into
            // AddressInfo. Under CAMPUS_BASE, a null buildingName falls back to street.
            return AddressInfo(
                addressType = this.addressType,
                streetAddress = if (currentSelectedAddressType == AddressType.CAMPUS_BASE)
                    buildingName ?: this.street
                else this.street,
                zipCode = storeZip,
                city =  storeCity,
                state =  storeState,
                suiteApt = this.suiteApt,
                apartmentName =  this.apartmentName, // Name of the apartment
                hotelName =  this.hotelName, // Name of the hotel
                businessName =  this.businessName, // Name of the business
                roomNumber =  this.roomNumber,
                unitNumber =  this.unitNumber, // Other-type unit number
                dormBuilding = this.dormBuilding,
                campusId = this.campusId,
                campusName = this.campusName,
                nickname = this.addressName,
                buildingId = this.buildingId,
                buildingName = this.buildingName,
                campusRegionId = this.campusRegionId
            )
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes every property in constructor order. Creator.createFromParcel reads them back by
     * position, so adding, removing or reordering a write here needs the same change there, or
     * later fields land in the wrong slots.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(addressName)
        parcel.writeParcelable(addressType, flags)
        parcel.writeString(street)
        parcel.writeString(zipCode)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(suiteApt)
        parcel.writeString(apartmentName)
        parcel.writeString(businessName)
        parcel.writeString(hotelName)
        parcel.writeString(roomNumber)
        parcel.writeString(unitNumber)
        parcel.writeString(dormBuilding)
        parcel.writeString(buildingId)
        parcel.writeString(buildingName)
        parcel.writeString(campusId)
        parcel.writeString(campusName)
        parcel.writeString(storeId)
        parcel.writeString(campusRegionId)
        // LatLng is not Parcelable: its coordinates travel as a nullable double array.
        parcel.writeValue(campusBuildingLatLng?.let { doubleArrayOf(it.latitude, it.longitude) })
        parcel.writeString(placeId)
        // isFromSaved is stored as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isFromSaved) 1 else 0)
    }

    class Creator : Parcelable.Creator<DeliveryAddressFullAddressData> {
        /**
         * Reads values in the order writeToParcel wrote them. street, zipCode, city and state were
         * written from non-null properties, so the !! on those reads holds only while the order
         * matches. The double array becomes coordinates, for example [30.27, -97.74] becomes
         * LatLng(30.27, -97.74), and a null array gives a null campusBuildingLatLng.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryAddressFullAddressData {
            return DeliveryAddressFullAddressData(
                parcel.readString(),
                parcel.readParcelable(DeliveryAddressFullAddressData::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readValue(null) as DoubleArray?)?.let { LatLng(it[0], it[1]) },
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for reading arrays.
         */
        override fun newArray(size: Int): Array<DeliveryAddressFullAddressData?> {
            return arrayOfNulls(size)
        }
    }
}
