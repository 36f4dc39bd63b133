/*
 * Converts a nullable string to an AddressType, defaulting to HOUSE.
 */
package com.bralenor.domservicemethod.presentation.extFun

import com.bralenor.domcommons.domain.models.AddressType

fun String?.toAddressType(): AddressType {
    return AddressType.safeValueOf(this) ?: AddressType.HOUSE
}
