/*
 * Defines the kinds of delivery address and builds, for each kind, the ordered list of input
 * fields on its address form. AddressType is a Parcelable enum: it is parceled by its constant
 * name, but text lookups go through its display id and ignore case. Each form builder in the
 * companion calls the private per-field factories. Those factories call stringFromCMS on every
 * call, so each new map fetches its hint and error texts again. The tag constants become each
 * field's testTag, and dropdown fields use the bottom sheet tags instead.
 */
package com.bralenor.domcommons.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.extensions.requiredField
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
import com.bralenor.dompiecraftdsm.validations.NotEmptyValidation

/**
 * Test tags for the text inputs, each passed as testTag by exactly one field factory below.
 */
const val HOTEL_NAME_INPUT_TAG = "HotelNameInput"
const val ROOM_NUMBER_INPUT_TAG = "RoomNumberInput"

const val ADDRESS_NAME_INPUT_TAG = "AddressNameInput"
const val CITY_INPUT_TAG = "CityInput"
const val STREET_ADDRESS_INPUT_TAG = "StreetAddressInput"
const val SUITE_APT_INPUT_TAG = "SuiteAptInput"
const val ZIPCODE_INPUT_TAG = "ZipCodeInput"

const val APARTMENT_NAME_INPUT_TAG = "ApartmentNameInput"

const val BUSINESS_NAME_INPUT_TAG = "BusinessNameInput"

const val UNIT_NUMBER_INPUT_TAG = "UnitNumberInput"

// Bottom sheet tags
const val DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET = "deliveryAddressTypeBottomSheet"
const val DELIVERY_BUILDING_BOTTOM_SHEET = "deliveryBuildingBottomSheet"
const val DELIVERY_CAMPUS_BOTTOM_SHEET = "deliveryCampusBottomSheet"
/**
 * Used by both buildState and buildCampusRegion, so this tag alone can match either dropdown; only
 * their ids tell them apart.
 */
const val DELIVERY_STATE_BOTTOM_SHEET = "deliveryStateBottomSheet"

/**
 * id is the display and lookup text, separate from the constant name; for example CAMPUS_BASE has
 * id "Campus/Base".
 */
enum class AddressType(val id: String) : Parcelable {
    HOUSE("House"),
    APARTMENT("Apartment"),
    BUSINESS("Business"),
    HOTEL("Hotel"),
    CAMPUS_BASE("Campus/Base"),
    OTHER("Other");

    override fun describeContents() = 0
    /**
     * Writes the constant name rather than id, because CREATOR reads it back with enumValueOf;
     * CAMPUS_BASE is written as "CAMPUS_BASE", not "Campus/Base".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        // Compares the input with each id, ignoring case, so "campus/base" gives CAMPUS_BASE,
        // while "CAMPUS_BASE" matches no id and throws.
        fun fromString(id: String) = AddressType.entries.firstOrNull {
            it.id.equals(id, ignoreCase = true)
        } ?: throw IllegalArgumentException("Unknown AddressType id")

        // Uses the same case-insensitive id match as fromString but returns null instead of
        // throwing; a null argument never equals a non-null id, so it also gives null.
        fun safeValueOf(name: String?): AddressType? = AddressType.entries.firstOrNull {
            it.id.equals(name, ignoreCase = true)
        }

        // Lists all six types in declaration order, the order the pickers get them in.
        fun addressTypeOptionList(): List<AddressType> = listOf(
            HOUSE,
            APARTMENT,
            BUSINESS,
            HOTEL,
            CAMPUS_BASE,
            OTHER
        )

        // Returns the same six types in the same order as addressTypeOptionList.
        fun searchAddressTypeOptionList(): List<AddressType> = listOf(
            HOUSE,
            APARTMENT,
            BUSINESS,
            HOTEL,
            CAMPUS_BASE,
            OTHER
        )

        // @JvmField exposes CREATOR as a static Java field, where Android's Parcelable mechanism
        // looks it up by that name.
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressType> {
            // The !! throws if the parcel holds a null string, and enumValueOf throws
            // IllegalArgumentException for a name that is not a constant, so parcel and
            // writeToParcel must stay in step.
            override fun createFromParcel(parcel: Parcel) = enumValueOf<AddressType>(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<AddressType>(size)
        }

        // An exhaustive when, so adding a constant without a branch here fails to compile; each
        // type maps to the CMS key of the same name.
        fun AddressType.enumKey() : DOMCMSEnumKeys = when (this) {
            HOUSE -> DOMCMSEnumKeys.HOUSE
            APARTMENT -> DOMCMSEnumKeys.APARTMENT
            BUSINESS -> DOMCMSEnumKeys.BUSINESS
            HOTEL -> DOMCMSEnumKeys.HOTEL
            CAMPUS_BASE -> DOMCMSEnumKeys.CAMPUS_BASE
            OTHER -> DOMCMSEnumKeys.OTHER
        }

        // Compared with buildAddressForms, every list puts the address type dropdown second, and
        // APARTMENT requires suite/apt. CAMPUS_BASE uses the campus region dropdown and has no
        // zip, city or state. The LinkedHashMap keeps the keys in insertion order from HOUSE to
        // OTHER. Entries are nullable because of the first field: with showAddressName = false,
        // HOUSE still has 7 entries and the first is null.
        fun buildAddressFormsV2(showAddressName: Boolean = true): LinkedHashMap<AddressType, List<InputField?>> = linkedMapOf(
            HOUSE to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildStreetAddress(),
                buildSuiteApt(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            APARTMENT to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildApartmentName(),
                buildStreetAddress(),
                buildSuiteApt(required = true),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            BUSINESS to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildBusinessName(),
                buildStreetAddress(),
                buildSuiteApt(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            HOTEL to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildHotelName(),
                buildStreetAddress(),
                buildRoom(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            CAMPUS_BASE to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildCampusRegion(),
                buildCampus(),
                buildBuilding(),
                buildRoom(isRequired = false)
            ),
            OTHER to arrayListOf(
                buildAddressName(showAddressName),
                buildAddressType(),
                buildStreetAddress(),
                buildUnit(),
                buildZipCode(),
                buildCity(),
                buildState()
            )
        )

        // Has no address type dropdown, and APARTMENT's suite/apt stays optional. CAMPUS_BASE uses
        // the plain state dropdown (id STATE) before campus, building and an optional room. With
        // showAddressName = true, HOUSE has 6 fields.
        fun buildAddressForms(showAddressName: Boolean = true): LinkedHashMap<AddressType, List<InputField?>> = linkedMapOf(
            HOUSE to arrayListOf(
                buildAddressName(showAddressName),
                buildStreetAddress(),
                buildSuiteApt(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            APARTMENT to arrayListOf(
                buildAddressName(showAddressName),
                buildApartmentName(),
                buildStreetAddress(),
                buildSuiteApt(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            BUSINESS to arrayListOf(
                buildAddressName(showAddressName),
                buildBusinessName(),
                buildStreetAddress(),
                buildSuiteApt(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            HOTEL to arrayListOf(
                buildAddressName(showAddressName),
                buildHotelName(),
                buildStreetAddress(),
                buildRoom(),
                buildZipCode(),
                buildCity(),
                buildState()
            ),
            CAMPUS_BASE to arrayListOf(
                buildAddressName(showAddressName),
                buildState(),
                buildCampus(),
                buildBuilding(),
                buildRoom(isRequired = false)
            ),
            OTHER to arrayListOf(
                buildAddressName(showAddressName),
                buildStreetAddress(),
                buildUnit(),
                buildZipCode(),
                buildCity(),
                buildState()
            )
        )

        // Returns null instead of dropping the entry, so every list keeps the same length and
        // positions whether or not the name is shown.
        private fun buildAddressName(showAddressName: Boolean) =
            if (showAddressName) {
                // Optional field with no validations and no error message.
                InputField(
                    id = InputFieldID.ADDRESS_NAME,
                    type = InputFieldType.INPUT,
                    hint = stringFromCMS(DOMCMSEnumKeys.ADDRESS_NAME_OPTIONAL),
                    testTag = ADDRESS_NAME_INPUT_TAG,
                    fieldRequired = FieldRequiredState.NOT_REQUIRED
                )
            } else {
                null
            }

        // NOT_REQUIRED dropdown with no validations; its test tag is the address type bottom sheet
        // tag.
        private fun buildAddressType() = InputField(
            id = InputFieldID.ADDRESS_TYPE,
            type = InputFieldType.DROPDOWN,
            hint = stringFromCMS(DOMCMSEnumKeys.ADDRESS_TYPE),
            testTag = DELIVERY_ADDRESS_TYPE_BOTTOM_SHEET,
            fieldRequired = FieldRequiredState.NOT_REQUIRED
        )

        // Required fields set four things together: the hint marked by requiredField(),
        // NotEmptyValidation, an error message and the REQUIRED state.
        private fun buildStreetAddress() = InputField(
            id = InputFieldID.STREET,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.STREET_ADDRESS).requiredField(),
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.STREET_ADDRESS_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = STREET_ADDRESS_INPUT_TAG
        )

        // The required flag switches all four required properties together. When it is false there
        // are no validations, the error message is null and the hint is unmarked; only the V2
        // APARTMENT form passes true.
        private fun buildSuiteApt(required: Boolean = false) = InputField(
            id = InputFieldID.SUITE_APT,
            type = InputFieldType.INPUT,
            hint = if (required)
                stringFromCMS(DOMCMSEnumKeys.SUITE_APT).requiredField()
            else
                stringFromCMS(DOMCMSEnumKeys.SUITE_APT),
            errorMessage = if (required) {
                stringFromCMS(DOMCMSEnumKeys.SUITE_APT_REQUIRED)
            } else {
                null
            },
            fieldRequired = if (required) {
                FieldRequiredState.REQUIRED
            } else {
                FieldRequiredState.NOT_REQUIRED
            },
            validations = if (required) {
                listOf(
                    NotEmptyValidation()
                )
            } else {
                emptyList()
            },
            testTag = SUITE_APT_INPUT_TAG
        )

        // Public, unlike most factories here; GenericInputMask.ZIP_CODE formats the input and
        // maxLength caps it at 5 characters.
        fun buildZipCode() = InputField(
            id = InputFieldID.ZIP_CODE,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.ZIP_CODE).requiredField(),
            mask = GenericInputMask.ZIP_CODE,
            validations = listOf(
                NotEmptyValidation()
            ),
            maxLength = 5,
            errorMessage = stringFromCMS(DOMCMSEnumKeys.ZIP_CODE_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = ZIPCODE_INPUT_TAG
        )

        fun buildCity() = InputField(
            id = InputFieldID.CITY,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.CITY).requiredField(),
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.CITY_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = CITY_INPUT_TAG
        )

        // A read-only dropdown with a placeholder shown before a choice is made;
        // NotEmptyValidation checks the selected value.
        fun buildState() = InputField(
            id = InputFieldID.STATE,
            type = InputFieldType.DROPDOWN,
            placeHolder = stringFromCMS(DOMCMSEnumKeys.SELECT_A_STATE),
            hint = stringFromCMS(DOMCMSEnumKeys.STATE).requiredField(),
            readOnly = true,
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.STATE_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = DELIVERY_STATE_BOTTOM_SHEET
        )

        private fun buildHotelName() = InputField(
            id = InputFieldID.HOTEL_NAME,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.HOTEL_NAME),
            testTag = HOTEL_NAME_INPUT_TAG,
            fieldRequired = FieldRequiredState.NOT_REQUIRED
        )

        // Only the hint marker and the validations depend on isRequired, while errorMessage and
        // fieldRequired = REQUIRED are set in both cases; the campus forms pass false.
        private fun buildRoom(isRequired: Boolean = true) = InputField(
            id = InputFieldID.ROOM_NUMBER,
            type = InputFieldType.INPUT,
            hint = if(isRequired) stringFromCMS(DOMCMSEnumKeys.ROOM_NUMBER).requiredField() else stringFromCMS(DOMCMSEnumKeys.ROOM_NUMBER),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.ROOM_NUMBER_REQUIRED),
            validations = if(isRequired) listOf(
                NotEmptyValidation()
            ) else emptyList(),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = ROOM_NUMBER_INPUT_TAG
        )

        // Uses the same placeholder, hint, error and test tag texts as buildState; only the id
        // CAMPUS_REGION differs.
        private fun buildCampusRegion() = InputField(
            id = InputFieldID.CAMPUS_REGION,
            type = InputFieldType.DROPDOWN,
            placeHolder = stringFromCMS(DOMCMSEnumKeys.SELECT_A_STATE),
            hint = stringFromCMS(DOMCMSEnumKeys.STATE).requiredField(),
            readOnly = true,
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.STATE_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = DELIVERY_STATE_BOTTOM_SHEET
        )

        // Required read-only dropdown whose placeholder and hint both come from the
        // CAMPUS_BASE_FIELD text.
        private fun buildCampus() = InputField(
            id = InputFieldID.CAMPUS,
            type = InputFieldType.DROPDOWN,
            placeHolder = stringFromCMS(DOMCMSEnumKeys.CAMPUS_BASE_FIELD),
            hint = stringFromCMS(DOMCMSEnumKeys.CAMPUS_BASE_FIELD).requiredField(),
            readOnly = true,
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.CAMPUS_BASE_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = DELIVERY_CAMPUS_BOTTOM_SHEET
        )

        // Required read-only dropdown for the building, which follows the campus field in both
        // campus forms.
        private fun buildBuilding() = InputField(
            id = InputFieldID.BUILDING,
            type = InputFieldType.DROPDOWN,
            placeHolder = stringFromCMS(DOMCMSEnumKeys.DORM_BUILDING_FIELD),
            hint = stringFromCMS(DOMCMSEnumKeys.DORM_BUILDING_FIELD).requiredField(),
            readOnly = true,
            validations = listOf(
                NotEmptyValidation()
            ),
            errorMessage = stringFromCMS(DOMCMSEnumKeys.DORM_BUILDING_REQUIRED),
            fieldRequired = FieldRequiredState.REQUIRED,
            testTag = DELIVERY_BUILDING_BOTTOM_SHEET
        )

        // Optional free-text field placed before the street in both APARTMENT forms.
        private fun buildApartmentName() = InputField(
            id = InputFieldID.APARTMENT_NAME,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.APARTMENT_NAME),
            testTag = APARTMENT_NAME_INPUT_TAG,
            fieldRequired = FieldRequiredState.NOT_REQUIRED
        )

        // Optional free-text field placed before the street in both BUSINESS forms.
        private fun buildBusinessName() = InputField(
            id = InputFieldID.BUSINESS_NAME,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.BUSINESS_NAME),
            testTag = BUSINESS_NAME_INPUT_TAG,
            fieldRequired = FieldRequiredState.NOT_REQUIRED
        )

        // Optional free-text field that takes the place of suite/apt in both OTHER forms.
        private fun buildUnit() = InputField(
            id = InputFieldID.UNIT_NUMBER,
            type = InputFieldType.INPUT,
            hint = stringFromCMS(DOMCMSEnumKeys.UNIT_NUMBER),
            testTag = UNIT_NUMBER_INPUT_TAG,
            fieldRequired = FieldRequiredState.NOT_REQUIRED
        )
    }
}
