package com.bralenor.dompiecraftdsm.components.addresscell

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * An [AddressCellActionState] is used to pass action callbacks to the addressCell component
 * @property onClick a function that provides the logic for the AddressCell.
 */
@ExcludeFromJacocoGeneratedReport
data class AddressCellActionState(
    val onClick: () -> Unit,
)
