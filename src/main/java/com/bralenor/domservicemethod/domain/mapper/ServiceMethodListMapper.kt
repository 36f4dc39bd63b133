package com.bralenor.domservicemethod.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.radioButtonCell.RadioButtonCellData

/**
 *  ServiceMethodListMapper :
 *   This class serves as a mapper to convert a list of service method domain objects
 *   into a list of data objects suitable for presentation in a radio button cell list.
 */
class ServiceMethodListMapper : Mapper<List<ServiceMethodType>, List<RadioButtonCellData>> {

    // Map a list of service methods to their presentation data
    override fun map(from: List<ServiceMethodType>): List<RadioButtonCellData> {

        // Order is kept, one cell per service method, so an empty list gives an empty list. The
        // cell id is the raw value of the service method, which lets a selected cell be traced
        // back to its method.
        return from.map { serviceMethod ->

            RadioButtonCellData(
                iconRes = serviceMethod.iconRes,
                titleText = serviceMethod.title,
                subTitleText = serviceMethod.subTitle,
                valueClicked = serviceMethod.serviceMethod.name,
            )
        }
    }
}
