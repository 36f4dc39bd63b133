/*
 * State for the use-other section: its selection flag, false by default, plus the form's field
 * state.
 */
package com.bralenor.domservicemethod.v2.view.deliveryaddressform

import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormFieldsState

data class DeliveryAddressFormUseOtherSectionData(
    val useOtherSelected: Boolean = false,
    val fieldsState: DeliveryAddressFormFieldsState,
)
