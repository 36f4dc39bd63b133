package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData

class ServiceMethodListMapper : Mapper<List<ServiceMethodType>, List<RadioButtonCellData>> {

    override fun map(from: List<ServiceMethodType>): List<RadioButtonCellData> {
        // Each service method becomes one radio cell in input order; the service method is passed
        // by its name rather than the type itself.
        return from.map { from ->
            RadioButtonCellData(
                iconRes = from.iconRes,
                titleText = from.title,
                subTitleText = from.subTitle,
                valueClicked = from.serviceMethod.name
            )
        }
    }

}
