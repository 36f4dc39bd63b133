/*
 * Holds the use-other section's display state.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState

/**
 * Selection defaults to false, and fieldsState accepts only the Success variant, so loaded fields
 * are required.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFormUseOtherSectionData(
    val useOtherSelected: Boolean = false,
    val fieldsState: DeliveryAddressFormFieldsState.Success,
)
