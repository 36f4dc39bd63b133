/*
 * Edit callbacks for the confirm-location card; both default to no-ops.
 */
package com.bralenor.dompiecraftdsm.components.confirmLocationCard

data class ConfirmLocationCardActionState(
    val onEditServiceMethodClicked: () -> Unit = {},
    val onEditAddressClicked: () -> Unit = {},
)
