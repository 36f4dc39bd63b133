/*
 * Turns one service method type into a radio button cell, copying its icon, title and subtitle and
 * passing the service method's name as the clicked value.
 */
package com.bralenor.domcommons.domain.mappers

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData

class ServiceMethodMapper : Mapper<ServiceMethodType, RadioButtonCellData> {
    override fun map(from: ServiceMethodType): RadioButtonCellData {
        return RadioButtonCellData(
            iconRes = from.iconRes,
            titleText = from.title,
            subTitleText = from.subTitle,
            valueClicked = from.serviceMethod.name
        )
    }
}
