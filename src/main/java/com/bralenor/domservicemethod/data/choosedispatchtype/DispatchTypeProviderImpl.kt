/*
 * Builds a fixed list of two dispatch types, delivery then carryout, each with a CMS title and an
 * Android string resource description, and returns it as DomainResult.Success.
 */
package com.bralenor.domservicemethod.data.choosedispatchtype

import android.content.Context
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.R

class DispatchTypeProviderImpl(private val context: Context) : DispatchTypeProvider {

    override suspend fun fetchDispatchTypeData(): DomainResult<List<DispatchTypeData>> {
        // These dispatchType strings go to DispatchType.valueOf, and each option must match a
        // branch of toDispatchTypeOptionEnum, or mapping throws; DELIVERY yields no option cards.
        return listOf(
            DispatchTypeData(
                dispatchType = "DELIVERY",
                dispatchTitle = DOMCMSStrings.get(DOMCMSEnumKeys.DELIVERY),
                dispatchDescription = context.getString(R.string.dom_service_method_delivery_description),
                dispatchTypeOptionsList = emptyList()
            ),
            DispatchTypeData(
                dispatchType = "CARRYOUT",
                dispatchTitle = DOMCMSStrings.get(DOMCMSEnumKeys.CARRYOUT),
                dispatchDescription = context.getString(R.string.dom_service_method_carryout_description),
                dispatchTypeOptionsList = listOf("CAR_SIDE", "IN_STORE", "PICKUP_WINDOW")
            )
        ).let { DomainResult.Success(it) }
    }
}
