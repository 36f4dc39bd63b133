package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData

/**
 * Builds the same cell as ServiceMethodListMapper does per item, so both mappers must change
 * together to keep single cells and list cells alike.
 */
class ServiceMethodMapper : Mapper<ServiceMethodType, RadioButtonCellData> {

    /**
     * Maps a service method type to presentation RadioButtonCellData.
     * @param from The service method type.
     * @return The presentation RadioButtonCellData.
     */
    override fun map(from: ServiceMethodType): RadioButtonCellData {
        // The id carries the raw service method value.
        return RadioButtonCellData(
            titleText = from.title,
            subTitleText = from.subTitle,
            iconRes = from.iconRes,
            valueClicked = from.serviceMethod.name
        )
    }
}
