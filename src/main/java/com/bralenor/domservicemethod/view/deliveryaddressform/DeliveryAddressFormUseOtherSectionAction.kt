/*
 * Bundles the use-other section's callbacks into one value.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Data-class equality compares the lambda references, so instances differ unless the same lambda
 * objects are reused.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFormUseOtherSectionAction(
    val onUseOtherSelected: () -> Unit,
    val onChangeAddressType: (String) -> Unit,
    val onChangeCampusRegion: (String?) -> Unit,
    val onChangeCampusSites: (String?, String?) -> Unit,
    val onChangeCampusBuilding: (String?, String?, String?) -> Unit,
)
