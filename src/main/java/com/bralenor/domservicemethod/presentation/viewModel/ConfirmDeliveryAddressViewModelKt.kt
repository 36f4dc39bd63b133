/*
 * Defines two shared constants for the delivery address view model: an ordered list of address
 * types and a set of input field IDs.
 */
@file:JvmName("ConfirmDeliveryAddressViewModelKt")

package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domcommons.domain.models.InputFieldID

/**
 * Kept as a list, so the five types stay in this order, from HOUSE to OTHER.
 */
internal val typeaheadLocationTypeOptions = listOf(
    AddressType.HOUSE,
    AddressType.APARTMENT,
    AddressType.BUSINESS,
    AddressType.HOTEL,
    AddressType.OTHER
)

/**
 * Kept as a set of nine field IDs, so membership checks do not depend on order.
 */
internal val typeaheadResolvedFieldIds = setOf(
    InputFieldID.ADDRESS_NAME,
    InputFieldID.ADDRESS_TYPE,
    InputFieldID.STREET,
    InputFieldID.ZIP_CODE,
    InputFieldID.CITY,
    InputFieldID.STATE,
    InputFieldID.CAMPUS_REGION,
    InputFieldID.CAMPUS,
    InputFieldID.BUILDING
)
