/*
 * Fixed set of address-form field keys, used as InputField.id to tell fields apart.
 */
package com.bralenor.domcommons.domain.models

enum class InputFieldID {
    ADDRESS_NAME,
    APARTMENT_NAME,
    BUSINESS_NAME,
    CITY,
    HOTEL_NAME,
    ROOM_NUMBER,
    STATE,
    CAMPUS_REGION,
    CAMPUS,
    BUILDING,
    STREET,
    SUITE_APT,
    UNIT_NUMBER,
    ZIP_CODE,
    ADDRESS_TYPE
}
