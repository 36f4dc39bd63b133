package com.bralenor.domservicemethod.data.deliveryaddressform

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressType
import com.bralenor.domservicemethod.domain.model.CampusRegion

/**
 * Callbacks only; the Int arguments are positions within the given CampusRegion's sites and
 * buildings, so they must match that region's lists.
 */
@ExcludeFromJacocoGeneratedReport
data class DeliveryAddressFormSectionAction(
    val onChangeAddressType: (AddressType) -> Unit,
    val onChangeCampusRegion: (CampusRegion) -> Unit,
    val onChangeCampusSites: (CampusRegion, Int) -> Unit,
    val onChangeCampusBuilding: (CampusRegion, Int, Int) -> Unit,
)
