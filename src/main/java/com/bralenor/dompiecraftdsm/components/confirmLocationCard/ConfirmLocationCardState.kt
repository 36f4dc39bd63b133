/*
 * Display state for a location confirmation card: address parts, delivery-type title and icon
 * resource, edit flag, and a dispatch type that defaults to carryout.
 */
package com.bralenor.dompiecraftdsm.components.confirmLocationCard

import com.bralenor.dompiecraftdsm.components.tracker.DispatchType

data class ConfirmLocationCardState(
    val title: String = "",
    val bottomSectionTitle: String = "",
    val addressType: String = "",
    val address: String = "",
    val city: String = "",
    val region: String = "",
    val zipCode: String = "",
    val isEditEnabled: Boolean = false,
    val deliveryTypeTitle: String,
    val deliveryTypeIcon: Int,
    val dispatchType: DispatchType = DispatchType.CARRYOUT
) {
    /**
     * Computed once at construction. City "A", empty region and zip "B" give "A, B"; all empty
     * gives "".
     */
    val secondaryAddressInformation: String = concatenateNotEmptyStrings(city, region, zipCode).trim()
}

/**
 * Drops empty parts before joining, so no stray ", " separators appear.
 */
private fun concatenateNotEmptyStrings(vararg strings: String): String =
    strings.filter { it.isNotEmpty() }.joinToString(", ")
