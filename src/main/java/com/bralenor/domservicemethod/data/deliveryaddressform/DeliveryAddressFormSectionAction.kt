package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Callbacks only; the arguments are the chosen option ids and names (the address type id; the
 * region id; the site id and name; the building id, name and serving store id).
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFormSectionAction(
    val onChangeAddressType: (String) -> Unit,
    val onChangeCampusRegion: (String?) -> Unit,
    val onChangeCampusSites: (String?, String?) -> Unit,
    val onChangeCampusBuilding: (String?, String?, String?) -> Unit,
)
