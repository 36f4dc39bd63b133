/*
 * Bundles the callbacks the address form raises so they can be passed as one value.
 */
package com.bralenor.domservicemethod.presentation.view.steps.method.delivery

import com.bralenor.domcommons.domain.models.AddressType

data class AddressFormViewActions(
    val onResultDeliveryAddress: () -> Unit,
    val updateAddressTypeSelected: (AddressType) -> Unit,
    val onSMEvent: (SMCampusEvent) -> Unit,
    val updateSelectedCampusId: (String) -> Unit,
    val updateSelectedBuildingId: (String) -> Unit
)
